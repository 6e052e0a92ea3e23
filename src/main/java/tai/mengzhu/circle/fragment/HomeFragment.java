/*
 * Builds a home screen with a feed ad, a looping banner of five pictures, a horizontal row of five
 * category chips and a two-column picture grid. Taps on the banner or the grid do not open the
 * picture at once. They store its path in pendingPath and ask for an interstitial ad, and
 * onAdClosed later runs openPending to show the preview. Choosing a category sets category and
 * reloads the grid through loadContent, fetchData and updateAdapter, which put at most 100
 * pictures in the adapter. initView needs the bound fields, so views must be bound before it runs.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.youth.banner.Banner;
import com.youth.banner.indicator.DrawableIndicator;
import com.yq.xiaocanguan.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.activity.FanyiActivity;
import tai.mengzhu.circle.activity.PhotographActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.BannerAdapter;
import tai.mengzhu.circle.adapter.CategoryAdapter;
import tai.mengzhu.circle.adapter.PictureAdapter;
import tai.mengzhu.circle.decoration.SpaceItemDecoration;
import tai.mengzhu.circle.util.ContentRepository;
import tai.mengzhu.circle.entity.DataModel;

public class HomeFragment extends AdFragment {
    private CategoryAdapter categoryAdapter;
    private PictureAdapter itemAdapter;
    /**
     * Search term for the grid. It starts as the term for position 0, and onCategoryClick replaces
     * it.
     */
    private String category = "动物";
    /**
     * Chip labels in position order 0 to 4. onCategoryClick maps each position to its own search
     * term, and for positions 0 and 2 that term differs from the label.
     */
    private String[] categoryNames = {"宠物", "可爱", "动漫", "炫酷", "游戏"};
    /**
     * Current grid contents. fetchData replaces it with a subList view of the repository result
     * rather than a copy.
     */
    private List<DataModel> items = new ArrayList<>();

    @BindView(R.id.checkList)
    RecyclerView checkList;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    DrawableIndicator indicator;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zd1;
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);

        // subList(0, 5) needs at least five images from the repository or it throws
        // IndexOutOfBoundsException. The banner advances every 4000 ms.
        banner.setAdapter(new BannerAdapter(ContentRepository.loadImages("猫").subList(0, 5)));
        banner.setLoopTime(4000);
        banner.setIndicator(indicator, false);
        // The banner passes its bound data item, which onBannerClick casts to DataModel.
        banner.setOnBannerListener((data, position) -> onBannerClick(data, position));

        checkList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        categoryAdapter = new CategoryAdapter(Arrays.asList(categoryNames));
        checkList.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((adapter, view, position) -> onCategoryClick(adapter, view, position));

        rv.setLayoutManager(new GridLayoutManager(context, 2));
        // A gap of 19 dp, converted to pixels for this device, is used for both spacing arguments
        // of the two-column decoration.
        rv.addItemDecoration(new SpaceItemDecoration(2, QMUIDisplayHelper.dp2px(context, 19), QMUIDisplayHelper.dp2px(context, 19)));
        itemAdapter = new PictureAdapter();
        rv.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
        // Fills the grid with the starting category once both adapters exist.
        loadContent(category);
    }

    /**
     * Deferred actions are stored here before an interstitial is shown, and openPending uses them
     * up. A pendingIndex of -1 means no index is pending.
     */
    private String pendingPath;
    private int pendingIndex = -1;

    // Runs the action that was deferred until the ad finished
    private void openPending() {
        // A stored picture path wins over pendingIndex. The path is cleared after the preview
        // starts, so a later ad close does not reopen it.
        if (pendingPath != null) {
            ImagePreview builder = ImagePreview.getInstance();
            builder.setContext(requireContext());
            builder.setImage(pendingPath);
            builder.M(true);
            builder.N(true);
            builder.start();
            pendingPath = null;
        } else if (pendingIndex != -1) {
            switch (pendingIndex) {
                case 1:
                    startActivity(new Intent(activity, PhotographActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(context, FanyiActivity.class));
                    break;
            }
        }
        // Reset after every branch, so each deferred action runs at most once.
        pendingIndex = -1;
    }

    @Override
    protected void onAdClosed() {
        // Posting to rv runs openPending on a later turn of the UI message queue instead of inside
        // the ad's close callback.
        rv.post(() -> openPending());
    }

    private void onBannerClick(Object data, int position) {
        DataModel model = (DataModel) data;
        pendingPath = model.path;
        showInterstitialAd();
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the chip before reloading. A position outside 0 to 4 falls to default, which keeps
        // the previous term and still reloads.
        categoryAdapter.setCheckedPosition(position);
        switch (position) {
            default:
                break;
            case 0:
                category = "动物";
                break;
            case 1:
                category = "可爱";
                break;
            case 2:
                category = "二次元";
                break;
            case 3:
                category = "炫酷";
                break;
            case 4:
                category = "游戏";
                break;
        }
        loadContent(category);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DataModel item = itemAdapter.getItem(position);
        pendingPath = item.path;
        showInterstitialAd();
    }

    private void loadContent(String cat) {
        // View.post queues fetchData on the UI thread's message queue, so it runs after the
        // current callback returns.
        rv.post(() -> fetchData(cat));
    }

    private void fetchData(String cat) {
        // At most the first 100 pictures of the category.
        List<DataModel> found = ContentRepository.loadImages(cat);
        // Caps the grid: 30 found pictures give subList(0, 30), 250 give subList(0, 100), and an
        // empty result gives an empty list.
        items = found.subList(0, Math.min(100, found.size()));
        activity.runOnUiThread(() -> updateAdapter());
    }

    private void updateAdapter() {
        itemAdapter.setList(items);
    }
}
