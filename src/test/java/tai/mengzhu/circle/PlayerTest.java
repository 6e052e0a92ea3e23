/*
 * Robolectric tests for SimplePlayer. Before each test the raw-resource URI is registered with
 * ShadowMediaPlayer, and each created player's shadow is captured. The activity is then launched
 * with a title and that URI as "rawId". The tests check the top bar title, the data source and the
 * started state, that back and the right top-bar button finish the screen, and that destroying the
 * activity ends the player.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static tai.mengzhu.circle.TestSupport.idle;

import android.content.Intent;
import android.net.Uri;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yq.xiaocanguan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import tai.mengzhu.circle.activity.SimplePlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private static final String SOURCE = "android.resource://com.yq.xiaocanguan/raw/1";
    private ShadowMediaPlayer player;

    @Before
    public void registerSource() {
        // MediaInfo takes a duration of 1000 ms and a preparation delay of 0, so this source is
        // known to the shadow player.
        ShadowMediaPlayer.addMediaInfo(source(), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Keeps the shadow of the most recently created player. Each test reads it after the
        // activity has made its player.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = shadow);
    }

    private static DataSource source() {
        // Built from the same URI string as the intent extra, so it equals the player's data
        // source in the assertion.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(SOURCE), null);
    }

    private static ActivityController<SimplePlayer> play() {
        Intent intent = new Intent().putExtra("title", "做菜视频").putExtra("rawId", SOURCE);
        return Robolectric.buildActivity(SimplePlayer.class, intent).setup();
    }

    @Test
    public void playerShowsTitleAndPlaysTheSource() {
        SimplePlayer activity = play().get();
        idle();
        assertEquals("做菜视频", ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        assertEquals(source(), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    @Test
    public void backAndTheRightButtonCloseTheScreen() {
        SimplePlayer activity = play().get();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // A second activity is needed because the first is already finishing after back.
        SimplePlayer other = play().get();
        assertFalse(other.isFinishing());
        other.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void leavingReleasesThePlayer() {
        // destroy runs the activity through its full lifecycle. END is the shadow state after the
        // player is released.
        play().destroy();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
    }
}
