/*
 * Wires the views of NewMainA. Each required view is looked up in the source hierarchy by id, cast
 * to its field type and stored on the target. Clickable views also get a debouncing listener that
 * forwards to target.onViewClicked. The constructor does all the binding at once. unbind must then
 * be called exactly once to null the target's fields and detach the listeners, so the view tree no
 * longer references the activity.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class NewMainA_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private NewMainA target;

  /**
   * Each clickable view is kept so that unbind can remove its listener after the target's fields
   * are nulled.
   */
  private View textClickView;
  private View shareClickView;
  private View edSearchClickView;
  private View mainA1ClickView;
  private View mainA2ClickView;
  private View mainA3ClickView;
  private View moreClickView;

  public NewMainA_ViewBinding(final NewMainA target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method and is used in the exception message
    // when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id._text, "field 'Text' and method 'onViewClicked'");
    target.Text = Utils.castView(view, R.id._text, "field 'Text'", TextView.class);
    textClickView = view;
    // DebouncingOnClickListener ignores rapid repeat taps that arrive while an earlier click is
    // still pending, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same handler, which has to tell the views apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onViewClicked'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", TextView.class);
    edSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one call and need no stored
    // reference.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.mainA_1, "field 'mainA1' and method 'onViewClicked'");
    target.mainA1 = Utils.castView(view, R.id.mainA_1, "field 'mainA1'", LinearLayout.class);
    mainA1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainA_2, "field 'mainA2' and method 'onViewClicked'");
    target.mainA2 = Utils.castView(view, R.id.mainA_2, "field 'mainA2'", LinearLayout.class);
    mainA2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mainA_3, "field 'mainA3' and method 'onViewClicked'");
    target.mainA3 = Utils.castView(view, R.id.mainA_3, "field 'mainA3'", LinearLayout.class);
    mainA3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.more, "field 'more' and method 'onViewClicked'");
    target.more = Utils.castView(view, R.id.more, "field 'more'", TextView.class);
    moreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewMainA target = this.target;
    // A second call to unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy is used for the remaining resets.
    this.target = null;

    target.Text = null;
    target.share = null;
    target.edSearch = null;
    target.banner = null;
    target.mainA1 = null;
    target.mainA2 = null;
    target.mainA3 = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.more = null;

    // Removing each listener releases the anonymous class, which holds a reference to the target.
    textClickView.setOnClickListener(null);
    textClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    edSearchClickView.setOnClickListener(null);
    edSearchClickView = null;
    mainA1ClickView.setOnClickListener(null);
    mainA1ClickView = null;
    mainA2ClickView.setOnClickListener(null);
    mainA2ClickView = null;
    mainA3ClickView.setOnClickListener(null);
    mainA3ClickView = null;
    moreClickView.setOnClickListener(null);
    moreClickView = null;
  }
}
