/*
 * Drives a search screen with a text box, eight shortcut views, a list of hot articles and a feed
 * ad. Each user action only records what to open (pendingQuery, pendingButton or pendingModel) and
 * then shows an interstitial ad. onAdClosed posts openPending, which opens the highest-priority
 * recorded target and clears all three. The hot list loads on a new thread in loadHotData, which
 * keeps at most 50 articles and hands them to the UI thread through updateHotList. initView uses
 * the bound views, so binding must happen first.
 */
package tai.mengzhu.circle.fragment;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.yq.xiaocanguan.R;

import java.util.List;

import tai.mengzhu.circle.activity.ArticleDetailActivity;
import tai.mengzhu.circle.activity.SearchActivity;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.DataModelAdapter;
import tai.mengzhu.circle.util.ContentRepository;
import tai.mengzhu.circle.entity.DataModel;

public class SearchFragment extends AdFragment {
    private DataModelAdapter hotAdapter;
    /**
     * Written on the loader thread and read on the UI thread in updateHotList.
     */
    private List<DataModel> hotList;

    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.qib1)
    TextView qib1;
    @BindView(R.id.qib2)
    TextView qib2;
    @BindView(R.id.qib3)
    TextView qib3;
    @BindView(R.id.qib4)
    TextView qib4;
    @BindView(R.id.qib5)
    TextView qib5;
    @BindView(R.id.qib6)
    ImageView qib6;
    @BindView(R.id.qib7)
    ImageView qib7;
    @BindView(R.id.qib8)
    ImageView qib8;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.rv1)
    RecyclerView rv1;


    /**
     * Deferred targets that openPending uses up. Null, or -1 for pendingButton, means nothing is
     * pending.
     */
    private DataModel pendingModel;
    private String pendingQuery;
    private int pendingButton = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zd2;
    }

    private void startLoadHot()
    {
        // ContentRepository is read off the UI thread. The thread ends once loadHotData has posted
        // its result.
        new Thread(this::loadHotData).start();
    }

    @Override
    protected void initView() {
        showFeedAd(flFeed);
        search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Checking ACTION_DOWN skips the matching key-up, so one press triggers once.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN){
                    pendingQuery = search.getText().toString();
                    QMUIKeyboardHelper.hideKeyboard(search);

                    // An empty query shows a tip and skips the ad, so nothing opens. The empty
                    // pendingQuery stays until the next openPending clears it.
                    if (TextUtils.isEmpty(pendingQuery)){
                        showTip("未输入关键词");
                    }else {
                        showInterstitialAd();
                    }
                }
                // Returning false lets the EditText still handle the key itself.
                return false;
            }
        });

        rv1.setLayoutManager(new LinearLayoutManager(context));
        hotAdapter = new DataModelAdapter();
        rv1.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener((adapter, view, position) -> onHotItemClick(adapter, view, position));
        postLoad();
    }

    private void postLoad()
    {
        // Posting to flFeed starts the loader after initView has finished.
        flFeed.post(this::startLoadHot);
    }

    @OnClick({R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6, R.id.qib7, R.id.qib8})
    public void onClick(View v) {
        // Stores the view id, not an index. openPending maps ids qib1 to qib8 to search types 0 to
        // 7.
        pendingButton = v.getId();
        showInterstitialAd();
    }

    @Override
    protected void onAdClosed() {
        flFeed.post(() -> openPending());
    }

    // Runs the action that was deferred until the ad finished
    private void openPending()
    {
        // The order is pendingModel, then pendingButton, then pendingQuery. A free-text search
        // uses type 8, one past the last shortcut type.
        if (pendingModel != null) {
            ArticleDetailActivity.start(context, pendingModel);
        } else if (pendingButton != -1) {
            switch (pendingButton) {
                default:
                    break;
                case R.id.qib1:
                    SearchActivity.start(context, 0);
                    break;
                case R.id.qib2:
                    SearchActivity.start(context, 1);
                    break;
                case R.id.qib3:
                    SearchActivity.start(context, 2);
                    break;
                case R.id.qib4:
                    SearchActivity.start(context, 3);
                    break;
                case R.id.qib5:
                    SearchActivity.start(context, 4);
                    break;
                case R.id.qib6:
                    SearchActivity.start(context, 5);
                    break;
                case R.id.qib7:
                    SearchActivity.start(context, 6);
                    break;
                case R.id.qib8:
                    SearchActivity.start(context, 7);
                    break;
            }
        } else if (pendingQuery != null) {
            SearchActivity.startWithTitle(context, pendingQuery, 8);
        }
        // All three are cleared whichever branch ran, so a later ad close does not reopen an old
        // target.
        pendingQuery = null;
        pendingButton = -1;
        pendingModel = null;
    }

    private void onHotItemClick(BaseQuickAdapter adapter, View view, int position) {
        pendingModel = hotAdapter.getItem(position);
        showInterstitialAd();
    }

    private void loadHotData() {
        // Runs on the worker thread; at most the first 50 articles.
        List<DataModel> articles = ContentRepository.loadArticles("热菜");
        // 80 articles give subList(0, 50), and 20 give all 20.
        hotList = articles.subList(0, Math.min(50, articles.size()));
        activity.runOnUiThread(this::updateHotList);
    }

    private void updateHotList() {
        hotAdapter.setList(hotList);
    }
}
