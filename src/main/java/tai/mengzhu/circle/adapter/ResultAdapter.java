/*
 * Shows each recognition result as one text row holding the name and the raw score, separated by
 * two spaces.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.TextView;

import com.yq.xiaocanguan.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.RecognitionResult;

/**
 * A row for each recognition result: its name and score.
 */
public class ResultAdapter extends BaseQuickAdapter<RecognitionResult.Item> {
    public ResultAdapter() {
        super(R.layout.item_text);
    }

    /**
     * The root of item_text must be a TextView; the double prints in Java's default form, so a
     * score of 0.8 shows as 0.8.
     */
    @Override
    protected void convert(View view, RecognitionResult.Item item) {
        ((TextView) view).setText(item.getName() + "  " + item.getScore());
    }
}
