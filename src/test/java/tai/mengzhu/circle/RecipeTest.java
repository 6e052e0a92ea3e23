/*
 * Robolectric tests for recipe browsing across the home tab, the search tab and SearchActivity.
 * Expected counts and items come from ContentRepository, so they follow the asset file rather than
 * fixed numbers, except where a window's size is fixed. The home tests cover the category strip,
 * the picture grid and the banner. The search-tab tests cover the query box, the eight shortcuts
 * and the hot list. Later tests open SearchActivity by type and ArticleDetailActivity from a
 * tapped result.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static tai.mengzhu.circle.TestSupport.idle;
import static tai.mengzhu.circle.TestSupport.item;
import static tai.mengzhu.circle.TestSupport.latestTip;
import static tai.mengzhu.circle.TestSupport.nextStarted;
import static tai.mengzhu.circle.TestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.youth.banner.Banner;
import com.yq.xiaocanguan.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activity.ArticleDetailActivity;
import tai.mengzhu.circle.activity.MainActivity;
import tai.mengzhu.circle.activity.SearchActivity;
import tai.mengzhu.circle.adapter.PictureAdapter;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.util.ContentRepository;

@RunWith(RobolectricTestRunner.class)
public class RecipeTest {
    /**
     * Builds and sets up MainActivity, clicks the given tab, then calls idle before returning it.
     */
    private MainActivity main(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(tab).performClick();
        idle();
        return activity;
    }

    private static RecyclerView list(android.app.Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    private static void pressEnter(EditText box, String text) {
        box.setText(text);
        // A full key press is sent as a down event then an up event.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idle();
    }

    private static SearchActivity search(Intent intent) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        // Advances the main looper clock by one second, so work posted with a delay up to that
        // long runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static String title(android.app.Activity activity) {
        return ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }

    @Test
    public void homeTabShowsPicturesAndOpensThePreviewAfterTheAd() throws InterruptedException {
        MainActivity activity = main(R.id.tab_home);
        RecyclerView categories = list(activity, R.id.checkList);
        RecyclerView grid = list(activity, R.id.rv);
        Banner banner = activity.findViewById(R.id.banner);
        // Waits, because the grid fills some time after the tab shows. It starts with the "动物"
        // keyword.
        waitFor(() -> count(grid) == ContentRepository.loadImages("动物").size());
        assertEquals(5, banner.getRealCount());
        assertEquals(5, count(categories));
        // Category 2 is the "二次元" keyword. Selecting it clears the selection on category 0 and
        // refills the grid.
        item(categories, 2).performClick();
        idle();
        assertTrue(item(categories, 2).isSelected());
        assertFalse(item(categories, 0).isSelected());
        assertEquals(ContentRepository.loadImages("二次元").size(), count(grid));
        assertTrue(((PictureAdapter) grid.getAdapter()).getItem(3).categories.contains("二次元"));

        item(grid, 3).performClick();
        // The tap alone starts nothing; the preview intent appears only after idle.
        assertNull(nextStarted());
        idle();
        Intent preview = nextStarted();
        assertEquals(Intent.ACTION_VIEW, preview.getAction());
        assertEquals(ContentRepository.loadImages("二次元").get(3).path, preview.getDataString());

        // The banner's ViewPager2 keeps its pages in a RecyclerView child, so the current slide is
        // tapped through it.
        RecyclerView slides = (RecyclerView) banner.getViewPager2().getChildAt(0);
        item(slides, banner.getCurrentItem()).performClick();
        idle();
        assertEquals(Intent.ACTION_VIEW, nextStarted().getAction());
    }

    @Test
    public void searchTabOpensResultsForAQueryAndATipForAnEmptyBox() {
        MainActivity activity = main(R.id.tab_search);
        EditText box = activity.findViewById(R.id.search);
        pressEnter(box, "");
        assertEquals("未输入关键词", latestTip());
        assertNull(nextStarted());

        pressEnter(box, "鸡");
        Intent intent = nextStarted();
        // Typed queries use type 8; the shortcuts use types 0 to 7.
        assertEquals(8, intent.getIntExtra("type", -1));
        SearchActivity results = search(intent);
        assertEquals("鸡搜索结果", title(results));
        assertEquals(ContentRepository.search("鸡").size(), count(list(results, R.id.rv)));
    }

    @Test
    public void searchTabShortcutsOpenTheirTypes() {
        MainActivity activity = main(R.id.tab_search);
        int[] shortcuts = {R.id.qib1, R.id.qib2, R.id.qib3, R.id.qib4, R.id.qib5, R.id.qib6, R.id.qib7, R.id.qib8};
        // Shortcut index equals the type it sends: qib1 sends 0 and qib8 sends 7.
        for (int type = 0; type < shortcuts.length; type++) {
            activity.findViewById(shortcuts[type]).performClick();
            idle();
            Intent intent = nextStarted();
            assertEquals(SearchActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(type, intent.getIntExtra("type", -1));
        }
    }

    @Test
    public void hotListShowsFiftyHotDishesAndOpensTheTappedOne() throws InterruptedException {
        MainActivity activity = main(R.id.tab_search);
        RecyclerView hot = list(activity, R.id.rv1);
        waitFor(() -> count(hot) == 50);
        item(hot, 4).performClick();
        idle();
        DataModel model = (DataModel) nextStarted().getSerializableExtra("model");
        // The fifth row (index 4) is the fifth "热菜" article.
        assertEquals(ContentRepository.loadArticles("热菜").get(4).title, model.title);
        assertTrue(model.categories.contains("热菜"));
    }

    @Test
    public void searchScreenShowsEachTypesWindow() {
        // The index is the type. Type 8 is skipped because it needs a query title. The window
        // sizes differ: for example, type 9 shows 30 and type 11 shows 32 instead of 40.
        String[] titles = {"主食", "凉菜", "热菜", "小吃", "下饭菜", "元气早餐", "营养午餐", "养生晚餐", null, "低卡食堂", "简单素食", "甜食"};
        int[] sizes = {40, 40, 40, 40, 40, 40, 40, 40, 0, 30, 40, 32};
        for (int type = 0; type < titles.length; type++) {
            if (type != 8) {
                SearchActivity activity = search(new Intent().putExtra("type", type));
                assertEquals(titles[type], title(activity));
                assertEquals(sizes[type], count(list(activity, R.id.rv)));
            }
        }
    }

    @Test
    public void searchScreenShowsTheEmptyViewAndOpensATappedRecipe() {
        // Type 8 with a title that matches no recipe shows a single row holding the empty text.
        SearchActivity none = search(new Intent().putExtra("title", "不存在的菜").putExtra("type", 8));
        assertEquals("暂无内容", ((TextView) item(list(none, R.id.rv), 0)).getText().toString());

        SearchActivity staples = search(new Intent().putExtra("type", 0));
        item(list(staples, R.id.rv), 3).performClick();
        Intent intent = nextStarted();
        ArticleDetailActivity detail = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // Type 0 lists "主食" in repository order, so row 3 opens the fourth recipe in that
        // category.
        assertEquals(ContentRepository.getByCategory("主食").get(3).title, title(detail));
        assertTrue(((TextView) detail.findViewById(R.id.text)).getText().toString().contains("糖"));
    }
}
