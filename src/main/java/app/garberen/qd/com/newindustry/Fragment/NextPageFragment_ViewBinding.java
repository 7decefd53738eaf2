/*
 * Connects NextPageFragment to its inflated layout. The constructor looks up each of the seven
 * tiles, stores it in the matching fragment field, and attaches a click listener that forwards to
 * onViewClicked. Each looked-up view is also kept in a field here so that unbind can detach its
 * listener. unbind clears the fragment fields and listeners, and can run only once per binding.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.view.View;
import android.widget.ImageView;

import app.garberen.qd.com.newindustry.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NextPageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private NextPageFragment target;

  /**
   * Each view field below keeps one bound tile so unbind can remove its listener.
   */
  private View view7F090046;

  private View view7F09006B;

  private View view7F09006C;

  private View view7F09007C;

  private View view7F090082;

  private View view7F090084;

  private View view7F090083;

  public NextPageFragment_ViewBinding(final NextPageFragment target, View source) {
    this.target = target;

    View view;
    // The description text is used to build the error message if the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.brand_service, "field 'brandService' and method 'onViewClicked'");
    target.brandService = Utils.castView(view, R.id.brand_service, "field 'brandService'", ImageView.class);
    view7F090046 = view;
    // The debounced listener forwards the clicked view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_service, "field 'businessService' and method 'onViewClicked'");
    target.businessService = Utils.castView(view, R.id.business_service, "field 'businessService'", ImageView.class);
    view7F09006B = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manpower_service, "field 'manpowerService' and method 'onViewClicked'");
    target.manpowerService = Utils.castView(view, R.id.manpower_service, "field 'manpowerService'", ImageView.class);
    view7F09006C = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Commerce_service, "field 'CommerceService' and method 'onViewClicked'");
    target.CommerceService = Utils.castView(view, R.id.Commerce_service, "field 'CommerceService'", ImageView.class);
    view7F090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Law_service, "field 'LawService' and method 'onViewClicked'");
    target.LawService = Utils.castView(view, R.id.Law_service, "field 'LawService'", ImageView.class);
    view7F09007C = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Finance_service, "field 'FinanceService' and method 'onViewClicked'");
    target.FinanceService = Utils.castView(view, R.id.Finance_service, "field 'FinanceService'", ImageView.class);
    view7F090082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.science_technology, "field 'scienceTechnology' and method 'onViewClicked'");
    target.scienceTechnology = Utils.castView(view, R.id.science_technology, "field 'scienceTechnology'", ImageView.class);
    view7F090083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NextPageFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on fields already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so the state is already marked unbound.
    this.target = null;

    // Nulling the fragment fields stops the fragment from holding views after its view is
    // destroyed.
    target.brandService = null;
    target.businessService = null;
    target.manpowerService = null;
    target.CommerceService = null;
    target.LawService = null;
    target.FinanceService = null;
    target.scienceTechnology = null;

    // Removing each listener drops the reference from the view back to the fragment through the
    // anonymous listener.
    view7F090046.setOnClickListener(null);
    view7F090046 = null;
    view7F09006B.setOnClickListener(null);
    view7F09006B = null;
    view7F09006C.setOnClickListener(null);
    view7F09006C = null;
    view7F090084.setOnClickListener(null);
    view7F090084 = null;
    view7F09007C.setOnClickListener(null);
    view7F09007C = null;
    view7F090082.setOnClickListener(null);
    view7F090082 = null;
    view7F090083.setOnClickListener(null);
    view7F090083 = null;
  }
}
