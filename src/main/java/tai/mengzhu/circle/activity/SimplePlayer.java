/*
 * Plays one video, identified by the "rawId" extra, in a NiceVideoPlayer titled from the "title"
 * extra. initPlayer sets up the player and a TxVideoPlayerController before calling start. Back
 * presses go to the player first.
 */
package tai.mengzhu.circle.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;
import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.ad.BaseAdActivity;

public class SimplePlayer extends BaseAdActivity {
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.banner_view)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initView() {
        initPlayer();
    }

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        String rawId = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        // Closing is a right-side top bar button that finishes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(222);
        // Player type and source are set before the controller is attached and before start is
        // called.
        videoPlayer.setUp(rawId, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy, while the activity is still alive.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void handleBackPress() {
        // In full screen, back only leaves full screen and the activity stays open; otherwise the
        // base class handles the press.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
        } else {
            super.handleBackPress();
        }
    }
}
