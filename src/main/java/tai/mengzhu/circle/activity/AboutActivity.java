/*
 * Screen that fills the shared text layout with the app name and the installed package's version
 * name under a titled top bar.
 */
package tai.mengzhu.circle.activity;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * The app's name and its version from the package.
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        initTopBar("关于我们");
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        ((TextView) findViewById(R.id.text)).setText(getString(R.string.app_name) + "\n版本 " + version);
    }
}
