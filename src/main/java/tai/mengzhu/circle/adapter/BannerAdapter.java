/*
 * Feeds a list of recipes to a banner, loading each slide's image from the recipe's path with
 * Glide.
 */
package tai.mengzhu.circle.adapter;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

import tai.mengzhu.circle.entity.DataModel;

/**
 * A banner slide for each recipe's picture.
 */
public class BannerAdapter extends BannerImageAdapter<DataModel> {
    public BannerAdapter(List<DataModel> models) {
        super(models);
    }

    @Override
    public void onBindView(BannerImageHolder holder, DataModel data, int position, int size) {
        // The slide depends only on data; position and size are not used.
        Glide.with(holder.itemView).load(data.path).into(holder.imageView);
    }
}
