/*
 * Feedback screen that checks the typed text on submit, showing a tip when it is blank and
 * otherwise a thank-you toast before closing.
 */
package tai.mengzhu.circle.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * A text box and a submit button; empty text shows a tip and stays.
 */
public class FeedbackActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        initTopBar("意见反馈");
        EditText content = findViewById(R.id.content);
        findViewById(R.id.submit).setOnClickListener(v -> {
            // Trimming first means text made only of spaces counts as empty.
            if (TextUtils.isEmpty(content.getText().toString().trim())) {
                showTip(v, QMUITipDialog.Builder.ICON_TYPE_INFO, "请输入反馈内容");
            } else {
                Toast.makeText(this, "反馈已收到，谢谢", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
