/*
 * Settings screen with a single switch for personalized ads, drawn as an open or a closed icon.
 * The icon is set from AdSettings on entry, and each click flips both the icon and the stored
 * value.
 */
package tai.mengzhu.circle.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.ad.AdSettings;
import tai.mengzhu.circle.ad.BaseAdActivity;

public class SetPersonalizedActivity extends BaseAdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_personalized_ad)
    ImageView qibPersonalizedAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_personalized;
    }

    @Override
    protected void initView() {
        topBar.setTitle("设置").setTextColor(Color.BLACK);
        // Back is a right-side image button that finishes the activity.
        topBar.addRightImageButton(R.mipmap.feed_black_back, R.id.top_bar_right_image).setOnClickListener(this::onBackClick);
        boolean adSwitch = AdSettings.isPersonalizedAdEnabled();
        if (adSwitch) {
            qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_close);
        }
    }

    @OnClick({R.id.qib_personalized_ad})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_personalized_ad:
                boolean adSwitch;
                // Reads the current value from AdSettings on each click instead of keeping a copy,
                // so the new value is always the negation of what is stored; for example, enabled
                // becomes false and shows the closed icon.
                if (AdSettings.isPersonalizedAdEnabled()) {
                    qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_close);
                    adSwitch = false;
                } else {
                    qibPersonalizedAd.setImageResource(R.mipmap.icon_set_notice_open);
                    adSwitch = true;
                }
                AdSettings.setPersonalizedAdEnabled(adSwitch);
                break;
        }

    }

    private void onBackClick(View v) {
        finish();
    }
}
