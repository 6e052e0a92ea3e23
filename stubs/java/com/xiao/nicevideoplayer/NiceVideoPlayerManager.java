/*
 * Stand-in for the video player library's manager, which is not served: instance is the single
 * one and releaseNiceVideoPlayer releases the player that is playing.
 */
package com.xiao.nicevideoplayer;

public class NiceVideoPlayerManager {
    private static final NiceVideoPlayerManager INSTANCE = new NiceVideoPlayerManager();
    NiceVideoPlayer playing;

    public static NiceVideoPlayerManager instance() {
        return INSTANCE;
    }

    public void releaseNiceVideoPlayer() {
        if (playing != null) {
            playing.release();
            playing = null;
        }
    }
}
