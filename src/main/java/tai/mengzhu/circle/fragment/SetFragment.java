/*
 * Shows a settings page with a feed ad, entries that open PrivacyActivity with type 0 or 1,
 * AboutActivity and FeedbackActivity, and a personalized-ad switch. The switch icon follows
 * AdSettings.isPersonalizedAdEnabled when the view is built and after each tap, and each tap flips
 * the stored setting.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.activity.AboutActivity;
import tai.mengzhu.circle.activity.FeedbackActivity;
import tai.mengzhu.circle.activity.PrivacyActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.ad.AdSettings;

public class SetFragment extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_set;
    }

    @Override
    protected void initView() {
        // The icon is read from the stored setting each time the view is built, so it matches
        // after the fragment is recreated.
        qibPersonalizedAd.setImageResource(AdSettings.isPersonalizedAdEnabled() ? R.mipmap.set_personalized_open : R.mipmap.set_personalized_closed);
        showFeedAd(flFeed);
    }


    @OnClick({R.id.qib_advice, R.id.qib_private, R.id.qib_user, R.id.qib_about, R.id.qib_personalized_ad})
    public void viewClick(View v) {
        Intent intent;
        // The toggle returns early and never reaches startActivity. The icon and the stored value
        // are changed together so they stay in step.
        if (v.getId() == R.id.qib_personalized_ad) {
            if (AdSettings.isPersonalizedAdEnabled()) {
                qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_closed);
                AdSettings.setPersonalizedAdEnabled(false);
                Toast.makeText(activity, "个性化广告已关闭", Toast.LENGTH_SHORT).show();
            } else {
                qibPersonalizedAd.setImageResource(R.mipmap.set_personalized_open);
                AdSettings.setPersonalizedAdEnabled(true);
                Toast.makeText(activity, "个性化广告已开启", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        switch (v.getId()) {
            case R.id.qib_private:
                // Both privacy entries open the same activity with a different type argument and
                // return, since they build no intent.
                PrivacyActivity.start(activity, 0);
                return;
            case R.id.qib_user:
                PrivacyActivity.start(activity, 1);
                return;
            case R.id.qib_about:
                intent = new Intent(activity, AboutActivity.class);
                break;
            case R.id.qib_advice:
                intent = new Intent(activity, FeedbackActivity.class);
                break;
            // default returns, so intent is always assigned before startActivity, as Java's
            // definite-assignment rule requires.
            default:
                return;
        }
        startActivity(intent);
    }


}
