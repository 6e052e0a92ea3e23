package tai.mengzhu.circle.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yq.xiaocanguan.R;

/**
 * Sets the content view from getLayoutId, binds the views through ButterKnife and calls initView.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context context;
    protected Activity activity;
    private QMUITipDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
    }

    /**
     * Shows the title on the layout's topBar with a back button that finishes the screen.
     */
    protected void initTopBar(String title) {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    protected void showLoading(String msg) {
        hideLoading();
        loading = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg).create();
        loading.show();
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /**
     * Shows msg as a tip that closes itself after a second and a half.
     */
    public static void showTip(View view, int iconType, String msg) {
        QMUITipDialog tip = new QMUITipDialog.Builder(view.getContext()).setIconType(iconType).setTipWord(msg).create();
        tip.show();
        view.postDelayed(tip::dismiss, 1500);
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    protected void handleBackPress() {
        finish();
    }
}
