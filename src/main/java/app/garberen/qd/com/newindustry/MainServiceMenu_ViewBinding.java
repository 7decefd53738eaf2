/*
 * Binds MainServiceMenu's six ImageView fields to their views by id, and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view. Each lookup names the
 * field in its error if the view is missing or is not an ImageView.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainServiceMenu_ViewBinding implements Unbinder {
  private MainServiceMenu target;

  public MainServiceMenu_ViewBinding(MainServiceMenu target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainServiceMenu_ViewBinding(MainServiceMenu target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.serviceRelease1 = Utils.findRequiredViewAsType(source, R.id.service_release1, "field 'serviceRelease1'", ImageView.class);
    target.serviceRelease2 = Utils.findRequiredViewAsType(source, R.id.service_release2, "field 'serviceRelease2'", ImageView.class);
    target.serviceRelease3 = Utils.findRequiredViewAsType(source, R.id.service_release3, "field 'serviceRelease3'", ImageView.class);
    target.serviceRelease4 = Utils.findRequiredViewAsType(source, R.id.service_release4, "field 'serviceRelease4'", ImageView.class);
    target.serviceRelease5 = Utils.findRequiredViewAsType(source, R.id.service_release5, "field 'serviceRelease5'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainServiceMenu target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a second unbind hits the check above
    // and throws IllegalStateException.
    this.target = null;

    target.back = null;
    target.serviceRelease1 = null;
    target.serviceRelease2 = null;
    target.serviceRelease3 = null;
    target.serviceRelease4 = null;
    target.serviceRelease5 = null;
  }
}
