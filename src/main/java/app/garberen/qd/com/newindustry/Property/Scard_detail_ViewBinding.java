/*
 * Binds the views of a Scard_detail screen into its fields and sends clicks on nine of them to its
 * single onViewClicked method, then undoes both on unbind. The constructor finds each view by id
 * inside a source view and casts it to the field's type. It stores each view on the target, and
 * for the clickable ones also keeps its own reference. unbind nulls the target's fields and
 * detaches every listener, and it may succeed only once: a second call throws
 * IllegalStateException.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class Scard_detail_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value marks the bindings as already
   * cleared, which is what makes a repeated unbind throw.
   */
  private Scard_detail target;

  /**
   * Holds the back view apart from target.back, so unbind can still remove its click listener
   * after the target's fields have been nulled.
   */
  private View view2131296669;

  /**
   * This field and the ones below each keep one clickable view for the same reason: the
   * Navigation, day, hour, button_call, addNew, changeNew, appointment and talk_S views, in that
   * order.
   */
  private View view2131297287;

  private View view2131296414;

  private View view2131296495;

  private View view2131296400;

  private View view2131296409;

  private View view2131296410;

  private View view2131296383;

  private View view2131297241;

  public Scard_detail_ViewBinding(Scard_detail target) {
    // Defaults the search root to the activity window's decor view, so ids are looked up across
    // the whole window; it needs the target's content view to be set first, or every required
    // lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public Scard_detail_ViewBinding(final Scard_detail target, View source) {
    this.target = target;

    View view;
    // The description text is used only in the exception message raised when the id is not found
    // in the source view.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    // castView checks the found view against the field's type, so a layout that puts another
    // widget class under this id fails here rather than later in the activity.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    view2131296669 = view;
    // The debouncing listener filters rapid repeated clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every one of the nine listeners calls the same onViewClicked with the clicked view, so
        // Scard_detail has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step; no extra reference is kept
    // because there is no listener to remove later.
    target.aboutinfo = Utils.findRequiredViewAsType(source, R.id.aboutinfo, "field 'aboutinfo'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Navigation, "field 'Navigation' and method 'onViewClicked'");
    target.Navigation = Utils.castView(view, R.id.Navigation, "field 'Navigation'", LinearLayout.class);
    view2131297287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Access = Utils.findRequiredViewAsType(source, R.id.Access, "field 'Access'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.day, "field 'day' and method 'onViewClicked'");
    target.day = Utils.castView(view, R.id.day, "field 'day'", TextView.class);
    view2131296414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hour, "field 'hour' and method 'onViewClicked'");
    target.hour = Utils.castView(view, R.id.hour, "field 'hour'", TextView.class);
    view2131296495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerOff = Utils.findRequiredViewAsType(source, R.id.recycler_off, "field 'recyclerOff'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.button_call, "field 'buttonCall' and method 'onViewClicked'");
    target.buttonCall = Utils.castView(view, R.id.button_call, "field 'buttonCall'", LinearLayout.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.row = Utils.findRequiredViewAsType(source, R.id.row, "field 'row'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.addNew, "field 'addNew' and method 'onViewClicked'");
    target.addNew = Utils.castView(view, R.id.addNew, "field 'addNew'", TextView.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.changeNew, "field 'changeNew' and method 'onViewClicked'");
    target.changeNew = Utils.castView(view, R.id.changeNew, "field 'changeNew'", TextView.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.appointment, "field 'appointment' and method 'onViewClicked'");
    target.appointment = Utils.castView(view, R.id.appointment, "field 'appointment'", ImageView.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Evaluate = Utils.findRequiredViewAsType(source, R.id.Evaluate, "field 'Evaluate'", LinearLayout.class);
    target.evaluateLine = Utils.findRequiredViewAsType(source, R.id.evaluate_line, "field 'evaluateLine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.talk_S, "field 'talkS' and method 'onViewClicked'");
    target.talkS = Utils.castView(view, R.id.talk_S, "field 'talkS'", LinearLayout.class);
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Type = Utils.findRequiredViewAsType(source, R.id.Type, "field 'Type'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field before doing any work, so a second call
    // sees null and throws instead of touching an activity that is already half cleared.
    Scard_detail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.aboutinfo = null;
    target.title = null;
    target.address = null;
    target.Navigation = null;
    target.Access = null;
    target.banner = null;
    target.day = null;
    target.hour = null;
    target.recyclerOff = null;
    target.buttonCall = null;
    target.row = null;
    target.addNew = null;
    target.changeNew = null;
    target.appointment = null;
    target.Evaluate = null;
    target.evaluateLine = null;
    target.talkS = null;
    target.Type = null;

    // Listeners are removed through the kept references because the target's fields are already
    // null; this also drops each view's hold on the anonymous listener, which captures the target.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131297287.setOnClickListener(null);
    view2131297287 = null;
    view2131296414.setOnClickListener(null);
    view2131296414 = null;
    view2131296495.setOnClickListener(null);
    view2131296495 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
  }
}
