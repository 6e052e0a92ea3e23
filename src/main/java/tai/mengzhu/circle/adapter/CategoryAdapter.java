/*
 * Lists category names and marks the name at the checked position as selected, redrawing every row
 * whenever the check moves.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.TextView;

import com.yq.xiaocanguan.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The category names; the checked one is shown selected.
 */
public class CategoryAdapter extends BaseQuickAdapter<String> {
    /**
     * Starts at 0, so the first name is selected before any click.
     */
    private int checkedPosition;

    public CategoryAdapter(List<String> names) {
        super(R.layout.item_text);
        setList(names);
    }

    public void setCheckedPosition(int position) {
        checkedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(View view, String item) {
        ((TextView) view).setText(item);
        // Compares by name, not by position, so duplicate names would all show as selected.
        view.setSelected(item.equals(getItem(checkedPosition)));
    }
}
