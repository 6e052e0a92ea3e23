/*
 * Adds banner-ad loading and two tip helpers, one with an info icon and one with a failure icon,
 * on top of BaseActivity.
 */
package tai.mengzhu.circle.ad;

import android.view.View;
import android.widget.FrameLayout;

import adnetwork.AdNetwork;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import tai.mengzhu.circle.base.BaseActivity;

public abstract class BaseAdActivity extends BaseActivity {
    protected void loadBannerAd(FrameLayout adLayout, FrameLayout container) {
        AdNetwork.loadInto(container);
    }

    protected void showNoticeTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    /**
     * Both tip helpers go through BaseActivity.showTip, so each tip dismisses itself after 1.5
     * seconds.
     */
    protected void showErrorTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }
}
