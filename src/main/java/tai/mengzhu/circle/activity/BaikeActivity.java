/*
 * Displays a description string passed in the intent under the key "description", and is started
 * through the static Launcher.
 */
package tai.mengzhu.circle.activity;

import android.content.Context;
import android.widget.TextView;

import com.yq.xiaocanguan.R;

import kotlin.Pair;
import kotlin.TuplesKt;

import org.jetbrains.anko.internals.AnkoInternals;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Shows the baike description of a recognition result.
 */
public class BaikeActivity extends BaseActivity {
    public static final Launcher launcher = new Launcher();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initView() {
        initTopBar("百科");
        ((TextView) findViewById(R.id.text)).setText(getIntent().getStringExtra("description"));
    }

    public static final class Launcher {
        public void start(Context context, String description) {
            // A null context makes start do nothing rather than launch the screen.
            if (context != null) {
                // Anko builds the intent from the class and the key-value pairs, so this key must
                // match the one initView reads.
                AnkoInternals.internalStartActivity(context, BaikeActivity.class, new Pair[]{TuplesKt.to("description", description)});
            }
        }
    }
}
