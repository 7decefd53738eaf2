/*
 * Binds the views of a Service_Case screen to its fields and sends clicks on seven of them to its
 * onViewClicked. The constructor finds each required view in the source view, casts it and assigns
 * it to the target; for the clickable ones it also keeps the view in a field and attaches a
 * DebouncingOnClickListener. unbind reverses this by nulling all fifteen target fields and
 * removing those seven listeners, and may be called only once.
 */
package app.garberen.qd.com.newindustry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.moudle.ExpandGridView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Service_Case_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private Service_Case target;

  /**
   * Each ClickView field keeps a view that got a listener so unbind can remove it later.
   */
  private View backClickView;

  private View chooseAreaClickView;

  private View chooseTypeClickView;

  private View btnOpenGalleryClickView;

  private View buttonClickView;

  private View xieyiClickView;

  private View addpic1ClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist in the activity's
   * current layout.
   */
  public Service_Case_ViewBinding(Service_Case target) {
    this(target, target.getWindow().getDecorView());
  }

  public Service_Case_ViewBinding(final Service_Case target, View source) {
    this.target = target;

    // view is reused for each clickable id: found, cast into the target field, kept, then given a
    // listener.
    View view;
    // findRequiredView fails with this message, naming the field and method, if the id is absent.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view to doClick,
    // which forwards it to the one onViewClicked handler that tells the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in one call.
    target.editServiceName = Utils.findRequiredViewAsType(source, R.id.edit_serviceName, "field 'editServiceName'", EditText.class);
    target.editServicePrice = Utils.findRequiredViewAsType(source, R.id.edit_servicePrice, "field 'editServicePrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.choose_area, "field 'chooseArea' and method 'onViewClicked'");
    target.chooseArea = Utils.castView(view, R.id.choose_area, "field 'chooseArea'", TextView.class);
    chooseAreaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_type, "field 'chooseType' and method 'onViewClicked'");
    target.chooseType = Utils.castView(view, R.id.choose_type, "field 'chooseType'", TextView.class);
    chooseTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editIntroduce = Utils.findRequiredViewAsType(source, R.id.edit_introduce, "field 'editIntroduce'", EditText.class);
    target.editDetail = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'editDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_open_gallery, "field 'btnOpenGallery' and method 'onViewClicked'");
    target.btnOpenGallery = Utils.castView(view, R.id.btn_open_gallery, "field 'btnOpenGallery'", ImageView.class);
    btnOpenGalleryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid is bound as the custom ExpandGridView type, so the layout view must be of that
    // class.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", ExpandGridView.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onViewClicked'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi, "field 'xieyi' and method 'onViewClicked'");
    target.xieyi = Utils.castView(view, R.id.xieyi, "field 'xieyi'", TextView.class);
    xieyiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", MultiImageView.class);
    target.Maintitle = Utils.findRequiredViewAsType(source, R.id.Maintitle, "field 'Maintitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addpic1, "field 'addpic1' and method 'onViewClicked'");
    target.addpic1 = Utils.castView(view, R.id.addpic1, "field 'addpic1'", ImageView.class);
    addpic1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gridview1 = Utils.findRequiredViewAsType(source, R.id.gridview1, "field 'gridview1'", ExpandGridView.class);
  }

  @Override
  public void unbind() {
    Service_Case target = this.target;
    // A second unbind throws, because the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.back = null;
    target.editServiceName = null;
    target.editServicePrice = null;
    target.chooseArea = null;
    target.chooseType = null;
    target.editIntroduce = null;
    target.editDetail = null;
    target.btnOpenGallery = null;
    target.gridview = null;
    target.button = null;
    target.xieyi = null;
    target.image = null;
    target.Maintitle = null;
    target.addpic1 = null;
    target.gridview1 = null;

    // Listeners are removed before the kept views are dropped; this needs all seven to have been
    // set in the constructor.
    backClickView.setOnClickListener(null);
    backClickView = null;
    chooseAreaClickView.setOnClickListener(null);
    chooseAreaClickView = null;
    chooseTypeClickView.setOnClickListener(null);
    chooseTypeClickView = null;
    btnOpenGalleryClickView.setOnClickListener(null);
    btnOpenGalleryClickView = null;
    buttonClickView.setOnClickListener(null);
    buttonClickView = null;
    xieyiClickView.setOnClickListener(null);
    xieyiClickView = null;
    addpic1ClickView.setOnClickListener(null);
    addpic1ClickView = null;
  }
}
