/*
 * Hosts three tabs; each click swaps a new fragment into the container and marks the matching tab
 * selected, so the tab array must be filled before showTab runs.
 */
package tai.mengzhu.circle.activity;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.yq.xiaocanguan.R;

import tai.mengzhu.circle.base.BaseActivity;
import tai.mengzhu.circle.fragment.HomeFragment;
import tai.mengzhu.circle.fragment.SearchFragment;
import tai.mengzhu.circle.fragment.SetFragment;

/**
 * The launcher: three tabs for home, search and settings, home first.
 */
public class MainActivity extends BaseActivity {
    private TextView[] tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        tabs = new TextView[]{findViewById(R.id.tab_home), findViewById(R.id.tab_search), findViewById(R.id.tab_set)};
        for (int i = 0; i < tabs.length; i++) {
            // A copy of i is needed because a lambda can only capture an effectively final
            // variable.
            int index = i;
            tabs[i].setOnClickListener(v -> showTab(index));
        }
        showTab(0);
    }

    private void showTab(int index) {
        // Any index other than 0 or 1 falls through to the settings fragment, and each call builds
        // a fresh instance.
        Fragment fragment = index == 0 ? new HomeFragment() : index == 1 ? new SearchFragment() : new SetFragment();
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        // Exactly one tab is selected afterwards, the one whose index matches.
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }
}
