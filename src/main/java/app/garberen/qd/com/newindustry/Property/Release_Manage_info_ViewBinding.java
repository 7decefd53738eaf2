/*
 * Wires Release_Manage_info's views for ButterKnife. The constructor finds each required view
 * under the source root, casts it to the field's type and stores it in the activity. The six
 * clickable views also get a DebouncingOnClickListener that forwards to onViewClicked. unbind
 * reverses this once, nulling the fields and removing the listeners. The one-argument form
 * searches the window's decor view, so it works only after the layout has been set.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Release_Manage_info_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private Release_Manage_info target;

  /**
   * The clickable views are kept separately so unbind can remove their listeners after the
   * activity's fields are cleared.
   */
  private View backView;

  private View collectionView;

  private View applyView;

  private View appointmentView;

  private View deleteView;

  private View editView;

  public Release_Manage_info_ViewBinding(Release_Manage_info target) {
    // Searches the whole window content, the same root the activity's setContentView filled.
    this(target, target.getWindow().getDecorView());
  }

  public Release_Manage_info_ViewBinding(final Release_Manage_info target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // A debounced click blocks further debounced clicks until its posted reset runs, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling use findRequiredViewAsType, which finds and casts in one step.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.Tips = Utils.findRequiredViewAsType(source, R.id.Tips, "field 'Tips'", TextView.class);
    target.examine = Utils.findRequiredViewAsType(source, R.id.examine, "field 'examine'", TextView.class);
    target.feekback = Utils.findRequiredViewAsType(source, R.id.feekback, "field 'feekback'", TextView.class);
    target.feedbackLine = Utils.findRequiredViewAsType(source, R.id.feedbackLine, "field 'feedbackLine'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.region = Utils.findRequiredViewAsType(source, R.id.region, "field 'region'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection, "field 'collection' and method 'onViewClicked'");
    target.collection = Utils.castView(view, R.id.collection, "field 'collection'", LinearLayout.class);
    collectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.apply, "field 'apply' and method 'onViewClicked'");
    target.apply = Utils.castView(view, R.id.apply, "field 'apply'", LinearLayout.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onViewClicked'");
    target.appointment = Utils.castView(view, R.id.appointment, "field 'appointment'", ImageView.class);
    appointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", LinearLayout.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id edit_ is bound to the field named edit.
    view = Utils.findRequiredView(source, R.id.edit_, "field 'edit' and method 'onViewClicked'");
    target.edit = Utils.castView(view, R.id.edit_, "field 'edit'", LinearLayout.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myrow = Utils.findRequiredViewAsType(source, R.id.myrow, "field 'myrow'", LinearLayout.class);
    target.shoucang = Utils.findRequiredViewAsType(source, R.id.shoucang, "field 'shoucang'", ImageView.class);
  }

  @Override
  public void unbind() {
    Release_Manage_info target = this.target;
    // A second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later access to these fields in the activity sees null.
    target.back = null;
    target.title = null;
    target.Tips = null;
    target.examine = null;
    target.feekback = null;
    target.feedbackLine = null;
    target.time = null;
    target.username = null;
    target.phone = null;
    target.region = null;
    target.details = null;
    target.collection = null;
    target.apply = null;
    target.appointment = null;
    target.row = null;
    target.delete = null;
    target.edit = null;
    target.myrow = null;
    target.shoucang = null;

    // Listeners are removed through the kept references, since the activity's fields were just
    // cleared.
    backView.setOnClickListener(null);
    backView = null;
    collectionView.setOnClickListener(null);
    collectionView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    appointmentView.setOnClickListener(null);
    appointmentView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
