/*
 * Binds each recipe to a grid cell whose root view is the image, loaded from the recipe's path
 * with Glide.
 */
package tai.mengzhu.circle.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yq.xiaocanguan.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import tai.mengzhu.circle.entity.DataModel;

/**
 * A grid cell for each recipe: its picture.
 */
public class PictureAdapter extends BaseQuickAdapter<DataModel> {
    public PictureAdapter() {
        super(R.layout.item_picture);
    }

    @Override
    protected void convert(View view, DataModel item) {
        // The cast requires the root view of item_picture to be an ImageView.
        Glide.with(view).load(item.path).into((ImageView) view);
    }
}
