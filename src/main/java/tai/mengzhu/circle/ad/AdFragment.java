/*
 * Base for ad-showing fragments: subclasses supply a layout and their setup, and override
 * onAdClosed to act after an interstitial, which showInterstitialAd hands to the ad network as its
 * close callback.
 */
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import adnetwork.AdNetwork;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Inflates getLayoutId, binds the views through ButterKnife and calls initView. An interstitial ad
 * ends in onAdClosed.
 */
public abstract class AdFragment extends Fragment {
    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context and activity are set before initView, so subclasses can use them there.
        context = getContext();
        activity = getActivity();
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding comes before initView, because subclasses read their bound views in it.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    protected void showTip(String msg) {
        // Relies on getView, which is set only after onCreateView has returned, so this cannot
        // show a tip from inside initView.
        BaseActivity.showTip(getView(), QMUITipDialog.Builder.ICON_TYPE_INFO, msg);
    }

    protected void showFeedAd(FrameLayout container) {
        AdNetwork.loadInto(container);
    }

    protected void showInterstitialAd() {
        AdNetwork.showInterstitial(this::onAdClosed);
    }

    protected void onAdClosed() {
    }
}
