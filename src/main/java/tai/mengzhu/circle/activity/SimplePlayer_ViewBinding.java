/*
 * Binds SimplePlayer's videoPlayer, topBar and bannerView fields to the views with matching ids
 * under source.
 */
package tai.mengzhu.circle.activity;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.yq.xiaocanguan.R;

/**
 * The fields are set once in the constructor, and no reference to the target is kept afterwards.
 */
public class SimplePlayer_ViewBinding implements Unbinder {
  /**
   * Each lookup throws if the id is missing or the view has another type, so the layout must hold
   * all three views.
   */
  public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", NiceVideoPlayer.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
  }
}
