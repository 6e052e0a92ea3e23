/*
 * Stand-in for the video player library's view, which is not served; it hands on to Android's
 * MediaPlayer. setUp sets the source, setController shows the controller, start prepares the
 * source and plays it when prepared. It has no full-screen mode, so isFullScreen is always false
 * and exitFullScreen has nothing to leave.
 */
package com.xiao.nicevideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

public class NiceVideoPlayer extends FrameLayout {
    private String url;
    private Map<String, String> headers;
    private MediaPlayer mediaPlayer;

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Every type plays through Android's MediaPlayer here. */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(TxVideoPlayerController controller) {
        removeAllViews();
        addView(controller);
    }

    public void start() {
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            mediaPlayer.prepareAsync();
            NiceVideoPlayerManager.instance().playing = this;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public boolean isFullScreen() {
        return false;
    }

    public void exitFullScreen() {
    }

    void release() {
        mediaPlayer.release();
    }
}
