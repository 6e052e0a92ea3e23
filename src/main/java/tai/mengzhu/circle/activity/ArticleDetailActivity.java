/*
 * Opens one recipe by passing a Serializable DataModel in the intent, then reads it back to fill
 * the title bar, the picture and the text.
 */
package tai.mengzhu.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.entity.DataModel;

/**
 * One recipe: its title, picture, ingredients and text.
 */
public class ArticleDetailActivity extends BaseActivity {
    public static void start(Context context, DataModel model) {
        Intent starter = new Intent(context, ArticleDetailActivity.class);
        // The key "model" must match the one read in initView, and the model can travel as an
        // extra because DataModel is Serializable.
        starter.putExtra("model", model);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        // Assumes the extra was set by start; without it, model is null and the next line throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        initTopBar(model.title);
        Glide.with(this).load(model.path).into((ImageView) findViewById(R.id.iv));
        ((TextView) findViewById(R.id.text)).setText("用料：" + model.ingredients + "\n\n" + model.text);
    }
}
