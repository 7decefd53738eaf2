/*
 * Wires the views of the save and share screen to the activity's fields and sends every button tap
 * to its onViewClicked. The constructor looks up each required view by id and casts it, and it
 * attaches a debouncing click listener to the five clickable views. It keeps those five views so
 * that unbind can detach their listeners. unbind then clears the activity's view fields and can
 * run only once.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import org.raphets.roundimageview.RoundImageView;

public class Spread_SaveBitmapToPhoto_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. Null afterwards marks the binding as cleared.
   */
  private Spread_SaveBitmapToPhoto target;

  /**
   * Held only so that unbind can remove the click listeners from these views.
   */
  private View backView;
  private View savebuttonView;
  private View wechatShareView;
  private View wxcircleShareView;
  private View qqShareView;

  public Spread_SaveBitmapToPhoto_ViewBinding(Spread_SaveBitmapToPhoto target) {
    // With an activity alone, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Spread_SaveBitmapToPhoto_ViewBinding(final Spread_SaveBitmapToPhoto target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming this field and method when the layout lacks the
    // id.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    // Every click listener forwards the tapped view to the same handler, which tells the buttons
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and image views are bound without a click listener.
    target.thistitle = Utils.findRequiredViewAsType(source, R.id.thistitle, "field 'thistitle'", TextView.class);
    target.bitmap = Utils.findRequiredViewAsType(source, R.id.bitmap, "field 'bitmap'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.Savebutton, "field 'Savebutton' and method 'onViewClicked'");
    target.Savebutton = Utils.castView(view, R.id.Savebutton, "field 'Savebutton'", Button.class);
    savebuttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatShare, "field 'wechatShare' and method 'onViewClicked'");
    target.wechatShare = Utils.castView(view, R.id.wechatShare, "field 'wechatShare'", ImageView.class);
    wechatShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxcircleShare, "field 'wxcircleShare' and method 'onViewClicked'");
    target.wxcircleShare = Utils.castView(view, R.id.wxcircleShare, "field 'wxcircleShare'", ImageView.class);
    wxcircleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qqShare, "field 'qqShare' and method 'onViewClicked'");
    target.qqShare = Utils.castView(view, R.id.qqShare, "field 'qqShare'", ImageView.class);
    qqShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Spread_SaveBitmapToPhoto target = this.target;
    // A second call to unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.thistitle = null;
    target.bitmap = null;
    target.Savebutton = null;
    target.wechatShare = null;
    target.wxcircleShare = null;
    target.qqShare = null;

    // Removing the listeners stops the views from calling into the activity after unbinding.
    backView.setOnClickListener(null);
    backView = null;
    savebuttonView.setOnClickListener(null);
    savebuttonView = null;
    wechatShareView.setOnClickListener(null);
    wechatShareView = null;
    wxcircleShareView.setOnClickListener(null);
    wxcircleShareView = null;
    qqShareView.setOnClickListener(null);
    qqShareView = null;
  }
}
