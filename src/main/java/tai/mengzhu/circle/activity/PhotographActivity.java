/*
 * Shows the activity_text layout as a screen whose only setup is a top bar titled 拍照识图 with a back
 * button.
 */
package tai.mengzhu.circle.activity;

import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.base.BaseActivity;

public class PhotographActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        initTopBar("拍照识图");
    }
}
