/*
 * Shows the shared text layout with only a titled top bar and no text set.
 */
package tai.mengzhu.circle.activity;

import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.base.BaseActivity;

public class FanyiActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        initTopBar("翻译");
    }
}
