/*
 * Connects a NewMainF instance to the views inside a given root view, and later disconnects it.
 * The constructor looks up each view by its resource id, casts it to the declared widget type and
 * stores it in a field of the target. For 24 of those views it also keeps its own reference and
 * installs a debounced click listener that forwards to target.onViewClicked. unbind reverses both
 * steps: it nulls every view field on the target, then detaches each listener through the
 * references this object kept. The constructor needs a root containing every listed id, and unbind
 * may be called once afterwards.
 */
package app.garberen.qd.com.newindustry.Property;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.ViewPagerForScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import org.raphets.roundimageview.RoundImageView;

/**
 * Implements Unbinder so the owner can release every binding with a single unbind call; the object
 * is only useful between construction and that call.
 */
public class NewMainF_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value here is how unbind
   * detects that it has already run.
   */
  private NewMainF target;

  /**
   * Each view* field holds the same View that is also stored in a target field, so unbind can
   * still reach it to remove the click listener after the target's fields have been nulled.
   */
  private View viewEdSearch;

  private View viewMessage;

  private View viewGoScard;

  private View viewScardInfo1;

  private View viewScardInfo2;

  private View viewShowMore;

  private View viewOnClickShow;

  private View viewAreaMore;

  private View viewOnClickArea;

  private View viewIndustryMore;

  private View viewBaseMore;

  private View viewOnClickBase;

  private View viewGoOnline;

  private View viewOnlineInfo1;

  private View viewOnlineInfo2;

  private View viewOnClickArea1;

  private View viewOnClickArea2;

  private View viewOnClickLib1;

  private View viewOnClickLib2;

  private View viewOnClickArea3;

  private View viewOnClickLib3;

  private View viewHomapage1;

  private View viewHomapage2;

  /**
   * Last of the listener-holding references. Every field from viewEdSearch down to here is paired
   * with one setOnClickListener call in the constructor and one clearing call in unbind, so a new
   * clickable view needs an entry in all three places.
   */
  private View viewHomapage3;

  /**
   * source is the root whose hierarchy is searched, and target receives the found views. If an id
   * is absent from that hierarchy, or a view has the wrong class, the Utils calls throw
   * IllegalStateException with a message that includes the quoted field description. Fields and
   * listeners assigned before that point stay in place.
   */
  public NewMainF_ViewBinding(final NewMainF target, View source) {
    this.target = target;

    // One local is reused for every clickable view; it holds the uncast View just long enough to
    // store it in a view* field and attach the listener.
    View view;
    // The description text names both the field and the handler, so a lookup failure reports which
    // binding broke.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onViewClicked'");
    // castView checks the runtime class against TextView, and the same View object ends up in both
    // target.edSearch and viewEdSearch.
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", TextView.class);
    viewEdSearch = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the re-enable it
    // posts to the main thread has run. A quick double tap on this view, or on any other debounced
    // view, therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to this one handler with the clicked View. onViewClicked
        // has only p0 to tell them apart, for example by checking that its id equals
        // R.id.ed_search.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message, "field 'message' and method 'onViewClicked'");
    // message is bound as an ImageView, not a TextView; a layout that declares a different widget
    // class fails the cast here.
    target.message = Utils.castView(view, R.id.message, "field 'message'", ImageView.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call. No separate reference is kept, because unbind only needs to null the target
    // field.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The id keeps the layout's spelling, go_Scard, while the field is goScard. Every lookup here
    // goes by the id constant, so renaming the field alone does not change which view is found.
    view = Utils.findRequiredView(source, R.id.go_Scard, "field 'goScard' and method 'onViewClicked'");
    target.goScard = Utils.castView(view, R.id.go_Scard, "field 'goScard'", ImageView.class);
    viewGoScard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ScardInfo1 and ScardInfo2 are bound as LinearLayout containers; a layout that uses another
    // ViewGroup class for either id fails the cast.
    view = Utils.findRequiredView(source, R.id.Scard_info1, "field 'ScardInfo1' and method 'onViewClicked'");
    target.ScardInfo1 = Utils.castView(view, R.id.Scard_info1, "field 'ScardInfo1'", LinearLayout.class);
    viewScardInfo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Scard_info2, "field 'ScardInfo2' and method 'onViewClicked'");
    target.ScardInfo2 = Utils.castView(view, R.id.Scard_info2, "field 'ScardInfo2'", LinearLayout.class);
    viewScardInfo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // showMore and OnClickShow are separate ids with separate listeners, even though both route to
    // the same handler.
    view = Utils.findRequiredView(source, R.id.show_more, "field 'showMore' and method 'onViewClicked'");
    target.showMore = Utils.castView(view, R.id.show_more, "field 'showMore'", LinearLayout.class);
    viewShowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.OnClick_show, "field 'OnClickShow' and method 'onViewClicked'");
    target.OnClickShow = Utils.castView(view, R.id.OnClick_show, "field 'OnClickShow'", LinearLayout.class);
    viewOnClickShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The area, industry and base entries follow the same three-step pattern: find and cast into
    // the target field, keep the View, attach the forwarding listener.
    view = Utils.findRequiredView(source, R.id.area_more, "field 'areaMore' and method 'onViewClicked'");
    target.areaMore = Utils.castView(view, R.id.area_more, "field 'areaMore'", LinearLayout.class);
    viewAreaMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.OnClick_area, "field 'OnClickArea' and method 'onViewClicked'");
    target.OnClickArea = Utils.castView(view, R.id.OnClick_area, "field 'OnClickArea'", LinearLayout.class);
    viewOnClickArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.industry_more, "field 'industryMore' and method 'onViewClicked'");
    target.industryMore = Utils.castView(view, R.id.industry_more, "field 'industryMore'", LinearLayout.class);
    viewIndustryMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_more, "field 'baseMore' and method 'onViewClicked'");
    target.baseMore = Utils.castView(view, R.id.base_more, "field 'baseMore'", LinearLayout.class);
    viewBaseMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The OnClick_* ids are separate from the *_more ids above; onViewClicked receives a different
    // View for each.
    view = Utils.findRequiredView(source, R.id.OnClick_base, "field 'OnClickBase' and method 'onViewClicked'");
    target.OnClickBase = Utils.castView(view, R.id.OnClick_base, "field 'OnClickBase'", LinearLayout.class);
    viewOnClickBase = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // goOnline is an ImageView, like goScard and message; the other clickable views in this block
    // are LinearLayouts.
    view = Utils.findRequiredView(source, R.id.go_online, "field 'goOnline' and method 'onViewClicked'");
    target.goOnline = Utils.castView(view, R.id.go_online, "field 'goOnline'", ImageView.class);
    viewGoOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_info1, "field 'onlineInfo1' and method 'onViewClicked'");
    target.onlineInfo1 = Utils.castView(view, R.id.online_info1, "field 'onlineInfo1'", LinearLayout.class);
    viewOnlineInfo1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_info2, "field 'onlineInfo2' and method 'onViewClicked'");
    target.onlineInfo2 = Utils.castView(view, R.id.online_info2, "field 'onlineInfo2'", LinearLayout.class);
    viewOnlineInfo2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to LYTc the views are bound for display only. None of them gets a listener, so a
    // tap on one of them does not call onViewClicked through this binding.
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", RoundImageView.class);
    target.t1 = Utils.findRequiredViewAsType(source, R.id.t1, "field 't1'", TextView.class);
    target.i1 = Utils.findRequiredViewAsType(source, R.id.i1, "field 'i1'", TextView.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.tip1, "field 'tip1'", TextView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", RoundImageView.class);
    target.t2 = Utils.findRequiredViewAsType(source, R.id.t2, "field 't2'", TextView.class);
    target.i2 = Utils.findRequiredViewAsType(source, R.id.i2, "field 'i2'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.tip2, "field 'tip2'", TextView.class);
    target.imgF1 = Utils.findRequiredViewAsType(source, R.id.imgF_1, "field 'imgF1'", RoundImageView.class);
    target.TF1 = Utils.findRequiredViewAsType(source, R.id.TF_1, "field 'TF1'", TextView.class);
    target.IF1 = Utils.findRequiredViewAsType(source, R.id.IF_1, "field 'IF1'", TextView.class);
    target.TipF1 = Utils.findRequiredViewAsType(source, R.id.TipF_1, "field 'TipF1'", TextView.class);
    target.imgF2 = Utils.findRequiredViewAsType(source, R.id.imgF_2, "field 'imgF2'", RoundImageView.class);
    target.TF2 = Utils.findRequiredViewAsType(source, R.id.TF_2, "field 'TF2'", TextView.class);
    target.IF2 = Utils.findRequiredViewAsType(source, R.id.IF_2, "field 'IF2'", TextView.class);
    target.TipF2 = Utils.findRequiredViewAsType(source, R.id.TipF_2, "field 'TipF2'", TextView.class);
    target.AFimg1 = Utils.findRequiredViewAsType(source, R.id.AFimg_1, "field 'AFimg1'", ImageView.class);
    target.AFtext1 = Utils.findRequiredViewAsType(source, R.id.AFtext_1, "field 'AFtext1'", TextView.class);
    target.AFimg2 = Utils.findRequiredViewAsType(source, R.id.AFimg_2, "field 'AFimg2'", ImageView.class);
    target.AFtext2 = Utils.findRequiredViewAsType(source, R.id.AFtext_2, "field 'AFtext2'", TextView.class);
    target.LYTdetail = Utils.findRequiredViewAsType(source, R.id.LYTdetail, "field 'LYTdetail'", TextView.class);
    target.LYTphoto = Utils.findRequiredViewAsType(source, R.id.LYTphoto, "field 'LYTphoto'", RoundImageView.class);
    target.LYTtime = Utils.findRequiredViewAsType(source, R.id.LYTtime, "field 'LYTtime'", TextView.class);
    target.LYTc = Utils.findRequiredViewAsType(source, R.id.LYTc, "field 'LYTc'", TextView.class);
    // OnClick_area1 and OnClick_area2 are bound between display-only groups. The binding order has
    // no effect on behavior, except that it decides which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.OnClick_area1, "field 'OnClickArea1' and method 'onViewClicked'");
    target.OnClickArea1 = Utils.castView(view, R.id.OnClick_area1, "field 'OnClickArea1'", LinearLayout.class);
    viewOnClickArea1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.OnClick_area2, "field 'OnClickArea2' and method 'onViewClicked'");
    target.OnClickArea2 = Utils.castView(view, R.id.OnClick_area2, "field 'OnClickArea2'", LinearLayout.class);
    viewOnClickArea2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These text and image views pair with the AF and Lib entries around them and only receive
    // field assignments.
    target.AFtextT1 = Utils.findRequiredViewAsType(source, R.id.AFtext_t1, "field 'AFtextT1'", TextView.class);
    target.AFtextT2 = Utils.findRequiredViewAsType(source, R.id.AFtext_t2, "field 'AFtextT2'", TextView.class);
    target.Libimg1 = Utils.findRequiredViewAsType(source, R.id.Libimg_1, "field 'Libimg1'", ImageView.class);
    target.Lib1Tit = Utils.findRequiredViewAsType(source, R.id.Lib_1_tit, "field 'Lib1Tit'", TextView.class);
    target.LibInfo1 = Utils.findRequiredViewAsType(source, R.id.Lib_info1, "field 'LibInfo1'", TextView.class);
    // Each OnClick_Lib_* container is clickable, while the image, title and info views bound just
    // before it are not.
    view = Utils.findRequiredView(source, R.id.OnClick_Lib_1, "field 'OnClickLib1' and method 'onViewClicked'");
    target.OnClickLib1 = Utils.castView(view, R.id.OnClick_Lib_1, "field 'OnClickLib1'", LinearLayout.class);
    viewOnClickLib1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Libimg2 = Utils.findRequiredViewAsType(source, R.id.Libimg_2, "field 'Libimg2'", ImageView.class);
    target.Lib2Tit = Utils.findRequiredViewAsType(source, R.id.Lib_2_tit, "field 'Lib2Tit'", TextView.class);
    target.LibInfo2 = Utils.findRequiredViewAsType(source, R.id.Lib_info2, "field 'LibInfo2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.OnClick_Lib_2, "field 'OnClickLib2' and method 'onViewClicked'");
    target.OnClickLib2 = Utils.castView(view, R.id.OnClick_Lib_2, "field 'OnClickLib2'", LinearLayout.class);
    viewOnClickLib2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The Base* views mirror the LYT* group above with the same widget types: TextView,
    // RoundImageView, TextView, TextView.
    target.Basedetail = Utils.findRequiredViewAsType(source, R.id.Basedetail, "field 'Basedetail'", TextView.class);
    target.Basephoto = Utils.findRequiredViewAsType(source, R.id.Basephoto, "field 'Basephoto'", RoundImageView.class);
    target.Basetime = Utils.findRequiredViewAsType(source, R.id.Basetime, "field 'Basetime'", TextView.class);
    target.Basec = Utils.findRequiredViewAsType(source, R.id.Basec, "field 'Basec'", TextView.class);
    target.Lib1Det = Utils.findRequiredViewAsType(source, R.id.Lib_1_det, "field 'Lib1Det'", TextView.class);
    target.Lib2Det = Utils.findRequiredViewAsType(source, R.id.Lib_2_det, "field 'Lib2Det'", TextView.class);
    target.AFtextTime1 = Utils.findRequiredViewAsType(source, R.id.AFtext_time1, "field 'AFtextTime1'", TextView.class);
    target.AFtextTime2 = Utils.findRequiredViewAsType(source, R.id.AFtext_time2, "field 'AFtextTime2'", TextView.class);
    target.AFimg3 = Utils.findRequiredViewAsType(source, R.id.AFimg_3, "field 'AFimg3'", ImageView.class);
    target.AFtextT3 = Utils.findRequiredViewAsType(source, R.id.AFtext_t3, "field 'AFtextT3'", TextView.class);
    target.AFtext3 = Utils.findRequiredViewAsType(source, R.id.AFtext_3, "field 'AFtext3'", TextView.class);
    target.AFtextTime3 = Utils.findRequiredViewAsType(source, R.id.AFtext_time3, "field 'AFtextTime3'", TextView.class);
    // OnClick_area3 completes the third AF group bound in the lines just above and gets the same
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.OnClick_area3, "field 'OnClickArea3' and method 'onViewClicked'");
    target.OnClickArea3 = Utils.castView(view, R.id.OnClick_area3, "field 'OnClickArea3'", LinearLayout.class);
    viewOnClickArea3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.Libimg3 = Utils.findRequiredViewAsType(source, R.id.Libimg_3, "field 'Libimg3'", ImageView.class);
    target.Lib3Tit = Utils.findRequiredViewAsType(source, R.id.Lib_3_tit, "field 'Lib3Tit'", TextView.class);
    target.Lib3Det = Utils.findRequiredViewAsType(source, R.id.Lib_3_det, "field 'Lib3Det'", TextView.class);
    target.LibInfo3 = Utils.findRequiredViewAsType(source, R.id.Lib_info3, "field 'LibInfo3'", TextView.class);
    // OnClick_Lib_3 follows the Lib_3 display views in the same way that OnClick_Lib_1 and
    // OnClick_Lib_2 follow theirs.
    view = Utils.findRequiredView(source, R.id.OnClick_Lib_3, "field 'OnClickLib3' and method 'onViewClicked'");
    target.OnClickLib3 = Utils.castView(view, R.id.OnClick_Lib_3, "field 'OnClickLib3'", LinearLayout.class);
    viewOnClickLib3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tabCollect is bound without a listener, so any tab selection handling has to be attached by
    // the target itself.
    target.tabCollect = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'tabCollect'", TabLayout.class);
    // mcContainer is found under R.id.vp_container, not under an id matching its name. It is cast
    // to the app's ViewPagerForScrollView, so the layout must declare that class and not a plain
    // ViewPager.
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.vp_container, "field 'mcContainer'", ViewPagerForScrollView.class);
    // The three homapage_* ids are clickable LinearLayouts and dispatch to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.homapage_1, "field 'homapage1' and method 'onViewClicked'");
    target.homapage1 = Utils.castView(view, R.id.homapage_1, "field 'homapage1'", LinearLayout.class);
    viewHomapage1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homapage_2, "field 'homapage2' and method 'onViewClicked'");
    target.homapage2 = Utils.castView(view, R.id.homapage_2, "field 'homapage2'", LinearLayout.class);
    viewHomapage2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.homapage_3, "field 'homapage3' and method 'onViewClicked'");
    target.homapage3 = Utils.castView(view, R.id.homapage_3, "field 'homapage3'", LinearLayout.class);
    viewHomapage3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // nestsv is the last lookup. If every earlier id resolves but nestsv is missing, construction
    // still aborts, after all 24 listeners have already been attached.
    target.nestsv = Utils.findRequiredViewAsType(source, R.id.nestsv, "field 'nestsv'", NestedScrollView.class);
  }

  /**
   * Releases the target and all listeners; afterwards this object holds no views and cannot be
   * reused.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the rest of the method still
    // writes through the local.
    NewMainF target = this.target;
    // A second call finds null here and throws IllegalStateException instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the target's fields, so a repeated call is caught by the check above.
    this.target = null;

    // Nulling every view field lets the views be collected while the target lives on. Any target
    // code that reads these fields after unbind sees null.
    target.edSearch = null;
    target.message = null;
    target.banner = null;
    target.goScard = null;
    target.ScardInfo1 = null;
    target.ScardInfo2 = null;
    target.showMore = null;
    target.OnClickShow = null;
    target.areaMore = null;
    target.OnClickArea = null;
    target.industryMore = null;
    target.baseMore = null;
    target.OnClickBase = null;
    target.goOnline = null;
    target.onlineInfo1 = null;
    target.onlineInfo2 = null;
    target.img1 = null;
    target.t1 = null;
    target.i1 = null;
    target.tip1 = null;
    target.img2 = null;
    target.t2 = null;
    target.i2 = null;
    target.tip2 = null;
    target.imgF1 = null;
    target.TF1 = null;
    target.IF1 = null;
    target.TipF1 = null;
    target.imgF2 = null;
    target.TF2 = null;
    target.IF2 = null;
    target.TipF2 = null;
    target.AFimg1 = null;
    target.AFtext1 = null;
    target.AFimg2 = null;
    target.AFtext2 = null;
    target.LYTdetail = null;
    target.LYTphoto = null;
    target.LYTtime = null;
    target.LYTc = null;
    // Clickable and display-only fields are cleared together, in the same order they were bound in
    // the constructor.
    target.OnClickArea1 = null;
    target.OnClickArea2 = null;
    target.AFtextT1 = null;
    target.AFtextT2 = null;
    target.Libimg1 = null;
    target.Lib1Tit = null;
    target.LibInfo1 = null;
    target.OnClickLib1 = null;
    target.Libimg2 = null;
    target.Lib2Tit = null;
    target.LibInfo2 = null;
    target.OnClickLib2 = null;
    target.Basedetail = null;
    target.Basephoto = null;
    target.Basetime = null;
    target.Basec = null;
    target.Lib1Det = null;
    target.Lib2Det = null;
    target.AFtextTime1 = null;
    target.AFtextTime2 = null;
    target.AFimg3 = null;
    target.AFtextT3 = null;
    target.AFtext3 = null;
    target.AFtextTime3 = null;
    target.OnClickArea3 = null;
    target.Libimg3 = null;
    target.Lib3Tit = null;
    target.Lib3Det = null;
    target.LibInfo3 = null;
    target.OnClickLib3 = null;
    // tabCollect and mcContainer lose only their field references here; neither had a listener to
    // remove.
    target.tabCollect = null;
    target.mcContainer = null;
    target.homapage1 = null;
    target.homapage2 = null;
    target.homapage3 = null;
    // Last target field; every field assigned in the constructor has now been set to null.
    target.nestsv = null;

    // Listeners are removed through the binding's own references, because the target fields were
    // nulled just above. Each anonymous listener captured target, so leaving it on a view would
    // keep the target reachable from that view.
    viewEdSearch.setOnClickListener(null);
    // The reference is dropped right after its listener is cleared, so this object stops holding
    // the view too.
    viewEdSearch = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewGoScard.setOnClickListener(null);
    viewGoScard = null;
    viewScardInfo1.setOnClickListener(null);
    viewScardInfo1 = null;
    viewScardInfo2.setOnClickListener(null);
    viewScardInfo2 = null;
    viewShowMore.setOnClickListener(null);
    viewShowMore = null;
    viewOnClickShow.setOnClickListener(null);
    viewOnClickShow = null;
    viewAreaMore.setOnClickListener(null);
    viewAreaMore = null;
    viewOnClickArea.setOnClickListener(null);
    viewOnClickArea = null;
    viewIndustryMore.setOnClickListener(null);
    viewIndustryMore = null;
    viewBaseMore.setOnClickListener(null);
    viewBaseMore = null;
    viewOnClickBase.setOnClickListener(null);
    viewOnClickBase = null;
    // Each pair clears the listener first and then the reference; reversing the order would call
    // setOnClickListener on null and throw.
    viewGoOnline.setOnClickListener(null);
    viewGoOnline = null;
    viewOnlineInfo1.setOnClickListener(null);
    viewOnlineInfo1 = null;
    viewOnlineInfo2.setOnClickListener(null);
    viewOnlineInfo2 = null;
    viewOnClickArea1.setOnClickListener(null);
    viewOnClickArea1 = null;
    viewOnClickArea2.setOnClickListener(null);
    viewOnClickArea2 = null;
    viewOnClickLib1.setOnClickListener(null);
    viewOnClickLib1 = null;
    viewOnClickLib2.setOnClickListener(null);
    viewOnClickLib2 = null;
    viewOnClickArea3.setOnClickListener(null);
    viewOnClickArea3 = null;
    viewOnClickLib3.setOnClickListener(null);
    viewOnClickLib3 = null;
    viewHomapage1.setOnClickListener(null);
    viewHomapage1 = null;
    viewHomapage2.setOnClickListener(null);
    viewHomapage2 = null;
    viewHomapage3.setOnClickListener(null);
    // After this the binding holds no references. Every view that received a listener in the
    // constructor has had it cleared, matching the 24 view* fields one for one.
    viewHomapage3 = null;
  }
}
