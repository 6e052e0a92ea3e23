/*
 * Lists recipes for one of twelve fixed views chosen by the integer "type" extra, or search
 * results for the "title" extra, and opens ArticleDetailActivity for a tapped item. initView wires
 * up the list and adapter, then defers loading. loadData runs from the top bar's message queue
 * after initView returns, sets the title and takes a slice of ContentRepository data. The adapter
 * receives that list half a second later.
 */
package tai.mengzhu.circle.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yq.xiaocanguan.R;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.ad.BaseAdActivity;
import tai.mengzhu.circle.adapter.DataModelAdapter;
import tai.mengzhu.circle.util.ContentRepository;
import tai.mengzhu.circle.entity.DataModel;

public class SearchActivity extends BaseAdActivity {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    private String title;
    private int type;
    /**
     * Starts as an empty list, so an unknown type leaves nothing to show.
     */
    private List<DataModel> dataList = new ArrayList<>();
    private DataModelAdapter adapter;
    private DataModel selectedModel;

    /**
     * Meant for every type but 8, which reads the title extra that only startWithTitle supplies.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }
    public static void startWithTitle(Context context,String title,int type) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("title", title);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        title = getIntent().getStringExtra("title");
        // Defaults to -1, which no case in loadData matches, so the title stays unset and the
        // empty list goes to the adapter.
        type = getIntent().getIntExtra("type", -1);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DataModelAdapter();
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        loadDataDeferred();
        // Set up after loading is scheduled, yet still before the data arrives, because loadData
        // runs only after initView returns.
        adapter.setEmptyView(R.layout.empty_view);
    }
    private void onBackClick(View v) {
        finish();
    }

    /**
     * Position indexes the adapter's current items, which are dataList after updateAdapter; the
     * chosen model is kept in selectedModel and passed to ArticleDetailActivity.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedModel =  this.adapter.getItem(position);
        ArticleDetailActivity.start(context, this.selectedModel);
    }

    private void updateAdapter() {
        adapter.setList(dataList);
    }
    private void loadData() {
        switch (type) {
            case 0:
                topBar.setTitle("主食");
                // Each subList takes a fixed window and needs the source list to be at least as
                // long as its end index, or it throws IndexOutOfBoundsException. For example, case
                // 3 needs 80 entries and case 11 needs 112.
                dataList = ContentRepository.getByCategory("主食").subList(0, 40);
                break;
            case 1:
                topBar.setTitle("凉菜");
                dataList =  ContentRepository.getByCategory("凉菜").subList(0, 40);
                break;
            case 2:
                topBar.setTitle("热菜");
                dataList = ContentRepository.getByCategory("热菜").subList(0, 40);
                break;
            case 3:
                topBar.setTitle("小吃");
                dataList = ContentRepository.getByCategory("小吃").subList(40, 80);
                break;
            case 4:
                topBar.setTitle("下饭菜");
                dataList = ContentRepository.getByCategory("下饭菜").subList(0, 40);
                break;
            case 5:
                topBar.setTitle("元气早餐");
                dataList = ContentRepository.getByCategory("早餐").subList(0, 40);
                break;
            case 6:
                topBar.setTitle("营养午餐");
                dataList = ContentRepository.getByCategory("午餐").subList(0, 40);
                break;
            case 7:
                topBar.setTitle("养生晚餐");
                dataList = ContentRepository.getByCategory("晚餐").subList(40, 80);
                break;
            case 8:
                topBar.setTitle(title + "搜索结果");
                // Search results are used whole, with no window.
                dataList = ContentRepository.search(title);
                break;
            case 9:
                topBar.setTitle("低卡食堂");
                dataList = ContentRepository.getByCategory("早餐").subList(50, 80);
                break;
            case 10:
                topBar.setTitle("简单素食");
                dataList = ContentRepository.getByCategory("快手菜").subList(0, 40);
                break;
            case 11:
                topBar.setTitle("甜食");
                dataList = ContentRepository.getByIngredient("糖").subList(80, 112);
                break;
        }
        // Hands the list to the adapter 500 ms after the title is set, on the top bar's handler.
        topBar.postDelayed(
                () ->
                {
                    updateAdapter();
                }, 500);
    }

    /**
     * Posting to topBar runs loadData on the main thread's queue after initView returns, not
     * inside it.
     */
    private void loadDataDeferred() {
        topBar.post(() -> {
            loadData();
        });
    }
}
