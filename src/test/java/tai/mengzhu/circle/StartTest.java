/*
 * Checks that MainActivity opens with HomeFragment in the container, and that each tab click puts
 * that tab's fragment there, including the return to home.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.TestSupport.idle;

import com.yq.xiaocanguan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activity.MainActivity;
import tai.mengzhu.circle.fragment.HomeFragment;
import tai.mengzhu.circle.fragment.SearchFragment;
import tai.mengzhu.circle.fragment.SetFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensOnHomeAndEachTabShowsItsFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        activity.findViewById(R.id.tab_search).performClick();
        // idle runs between each click and its check, so that the fragment in the container is the
        // new one.
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SearchFragment);
        activity.findViewById(R.id.tab_set).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SetFragment);
        // Going back to home after the other tabs shows that the home tab can be chosen again.
        activity.findViewById(R.id.tab_home).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }
}
