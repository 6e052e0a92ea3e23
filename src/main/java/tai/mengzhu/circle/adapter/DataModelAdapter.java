/*
 * Binds each recipe to an item_data row, loading its picture from the path with Glide and setting
 * its title.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yq.xiaocanguan.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.DataModel;

/**
 * A row for each recipe: its picture and title.
 */
public class DataModelAdapter extends BaseQuickAdapter<DataModel> {
    public DataModelAdapter() {
        super(R.layout.item_data);
    }

    @Override
    protected void convert(View view, DataModel item) {
        // The row layout must contain iv as an ImageView and title as a TextView, or these casts
        // fail.
        Glide.with(view).load(item.path).into((ImageView) view.findViewById(R.id.iv));
        ((TextView) view.findViewById(R.id.title)).setText(item.title);
    }
}
