/*
 * Binds OldPersonFragment's views to its fields and routes clicks on m1 to m4 to its onViewClicked
 * method, as the binding ButterKnife.bind creates for that fragment. The constructor looks up each
 * view by id, failing if one is missing or of the wrong type. It keeps the four clickable views so
 * that unbind can remove their listeners. unbind nulls the target's view fields and the kept
 * views, and a second call throws because the target reference is cleared first.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.raphets.roundimageview.RoundImageView;

public class OldPersonFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private OldPersonFragment target;

  /**
   * Kept only so unbind can detach the click listeners of the four shortcut views.
   */
  private View viewM1;
  private View viewM2;
  private View viewM3;
  private View viewM4;

  public OldPersonFragment_ViewBinding(final OldPersonFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated layout or the view is
    // not of the given class.
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", RoundImageView.class);
    target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", RoundImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.identity = Utils.findRequiredViewAsType(source, R.id.identity, "field 'identity'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.m1, "field 'm1' and method 'onViewClicked'");
    target.m1 = Utils.castView(view, R.id.m1, "field 'm1'", LinearLayout.class);
    viewM1 = view;
    // ButterKnife's debouncing listener ignores further clicks until the next frame, so a fast
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m2, "field 'm2' and method 'onViewClicked'");
    target.m2 = Utils.castView(view, R.id.m2, "field 'm2'", LinearLayout.class);
    viewM2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m3, "field 'm3' and method 'onViewClicked'");
    target.m3 = Utils.castView(view, R.id.m3, "field 'm3'", LinearLayout.class);
    viewM3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m4, "field 'm4' and method 'onViewClicked'");
    target.m4 = Utils.castView(view, R.id.m4, "field 'm4'", LinearLayout.class);
    viewM4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OldPersonFragment target = this.target;
    // A second unbind throws here instead of running into the already-nulled view references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.bitmap = null;
    target.userName = null;
    target.identity = null;
    target.m1 = null;
    target.m2 = null;
    target.m3 = null;
    target.m4 = null;

    // Removing the listeners drops their hold on the fragment through the captured target.
    viewM1.setOnClickListener(null);
    viewM1 = null;
    viewM2.setOnClickListener(null);
    viewM2 = null;
    viewM3.setOnClickListener(null);
    viewM3 = null;
    viewM4.setOnClickListener(null);
    viewM4 = null;
  }
}
