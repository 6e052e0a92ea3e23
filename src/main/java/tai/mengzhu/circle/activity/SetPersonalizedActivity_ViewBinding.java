/*
 * Binds topBar and qibPersonalizedAd in SetPersonalizedActivity and routes clicks on that image to
 * viewClick.
 */
package tai.mengzhu.circle.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yq.xiaocanguan.R;

public class SetPersonalizedActivity_ViewBinding implements Unbinder {
  public SetPersonalizedActivity_ViewBinding(SetPersonalizedActivity target, View source) {
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    View view = Utils.findRequiredView(source, R.id.qib_personalized_ad, "field 'qibPersonalizedAd' and method 'viewClick'");
    target.qibPersonalizedAd = Utils.castView(view, R.id.qib_personalized_ad, "field 'qibPersonalizedAd'", ImageView.class);
    // A click that follows another before the listener re-enables is dropped, so a quick double
    // tap toggles the setting only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.viewClick(view);
      }
    }
    );
  }

  @Override
  public void unbind() {
  }
}
