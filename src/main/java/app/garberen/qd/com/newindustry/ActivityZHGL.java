/*
 * Shows one of three account panels in a shared container behind a three-tab bar, and offers a
 * centred popup for adding an account. The launching intent's chooseCode extra picks the starting
 * tab. For "0", "1" or "2" the other two tabs lose their click listeners, so the screen stays on
 * that panel; any other value, or none, opens tab 0 with all tabs usable. Tab switching goes
 * through setTabSelection, which hides every created panel and adds or shows the chosen one in one
 * transaction. The add button opens the popup, whose option rows and close icon report back to
 * this activity's onClick.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Fragment.Weixin;
import app.garberen.qd.com.newindustry.Fragment.Yinhangka;
import app.garberen.qd.com.newindustry.Fragment.Zhifubao;

public class ActivityZHGL extends Activity implements View.OnClickListener {
	private Zhifubao zhifubao;
	private Yinhangka yinhangka;
	private Weixin weixin;
	private FragmentManager fragmentManager;
	private TextView ziti1,ziti2,ziti3;
	private ImageView img1,img2,img3;
	/**
	 * Holds the most recently opened popup so the close icon's click, routed through onClick, can
	 * dismiss it; each add click replaces it with a new window.
	 */
	private PopupWindow listaddpop;
	/**
	 * Tab rows are kept as fields so onCreate can remove the listeners of the tabs that a
	 * chooseCode locks out.
	 */
	LinearLayout zhifubaoL,weixinL,yinhangkaL;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zhgl);
		((ImageView) findViewById(R.id.back)).setOnClickListener(this);
		fragmentManager = getFragmentManager();
		// Tags must match those used in setTabSelection so panels restored after recreation are
		// reused instead of added again.
		zhifubao = (Zhifubao) fragmentManager.findFragmentByTag("zhifubao");
		weixin = (Weixin) fragmentManager.findFragmentByTag("weixin");
		yinhangka = (Yinhangka) fragmentManager.findFragmentByTag("yinhangka");
		// Null when the launcher adds no such extra; the null checks below send that case, like
		// any unknown value, to the default branch.
		String chooseCode = getIntent().getStringExtra("chooseCode");
		// init must run before the branches below, which use the tab rows and colour views it
		// looks up.
		init();
		if(chooseCode != null&&chooseCode.equals("0")) {
			setTabSelection(0);
			ziti1.setTextColor(Color.parseColor("#58A1FF"));
			ziti2.setTextColor(Color.parseColor("#222222"));
			ziti3.setTextColor(Color.parseColor("#222222"));
			img1.setBackgroundColor(Color.parseColor("#58A1FF"));
			img2.setBackgroundColor(Color.parseColor("#E6E6E6"));
			img3.setBackgroundColor(Color.parseColor("#E6E6E6"));
			// With these listeners removed, clicks on the other two tabs reach no handler, so a
			// launch with "0" cannot leave the first panel, unlike the default branch.
			weixinL.setOnClickListener(null);
			yinhangkaL.setOnClickListener(null);
		}else if(chooseCode != null&&chooseCode.equals("1")) {
			setTabSelection(1);
			zhifubaoL.setOnClickListener(null);
			yinhangkaL.setOnClickListener(null);
			ziti1.setTextColor(Color.parseColor("#222222"));
			ziti2.setTextColor(Color.parseColor("#58A1FF"));
			ziti3.setTextColor(Color.parseColor("#222222"));
			img1.setBackgroundColor(Color.parseColor("#E6E6E6"));
			img2.setBackgroundColor(Color.parseColor("#58A1FF"));
			img3.setBackgroundColor(Color.parseColor("#E6E6E6"));
		}else if(chooseCode != null&&chooseCode.equals("2")) {
			setTabSelection(2);
			ziti1.setTextColor(Color.parseColor("#222222"));
			ziti2.setTextColor(Color.parseColor("#222222"));
			ziti3.setTextColor(Color.parseColor("#58A1FF"));
			img1.setBackgroundColor(Color.parseColor("#E6E6E6"));
			img2.setBackgroundColor(Color.parseColor("#E6E6E6"));
			img3.setBackgroundColor(Color.parseColor("#58A1FF"));
			zhifubaoL.setOnClickListener(null);
			weixinL.setOnClickListener(null);
		}else {
			setTabSelection(0);
			ziti1.setTextColor(Color.parseColor("#58A1FF"));
			ziti2.setTextColor(Color.parseColor("#222222"));
			ziti3.setTextColor(Color.parseColor("#222222"));
			img1.setBackgroundColor(Color.parseColor("#58A1FF"));
			img2.setBackgroundColor(Color.parseColor("#E6E6E6"));
			img3.setBackgroundColor(Color.parseColor("#E6E6E6"));
		}
	}
	/**
	 * Panels are added to R.id.frameperson once, tagged to match the lookups in onCreate, and
	 * afterwards only hidden or shown, so each keeps its state between tab switches; an index
	 * outside 0 to 2 leaves every panel hidden.
	 */
	private void setTabSelection(int index) {
		// 每次选中之前先清楚掉上次的选中状态
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
		case 0:
			if (zhifubao == null) {
				// 如果Zhifubao为空，则创建一个并添加到界面上
				zhifubao = new Zhifubao();
				transaction.add(R.id.frameperson, zhifubao, "zhifubao");
			} else {
				// 如果Zhifubao不为空，则直接将它显示出来
				transaction.show(zhifubao);
			}
			break;
		case 1:
			if (weixin == null) {
				// 如果Weixin为空，则创建一个并添加到界面上
				weixin = new Weixin();
				transaction.add(R.id.frameperson, weixin, "weixin");
			} else {
				// 如果Weixin不为空，则直接将它显示出来
				transaction.show(weixin);
			}
			break;
		case 2:
			if (yinhangka == null) {
				// 如果Yinhangka为空，则创建一个并添加到界面上
				yinhangka = new Yinhangka();
				transaction.add(R.id.frameperson,yinhangka, "yinhangka");
			} else {
				// 如果yinhangka不为空，则直接将它显示出来
				transaction.show(yinhangka);
			}
			break;
		}
		transaction.commit();
	}
	/**
	 * Hides every panel created so far; the show or add that follows in the same transaction
	 * decides which one ends up visible.
	 */
	private void hideFragments(FragmentTransaction ft) {
		if (zhifubao != null) {
			ft.hide(zhifubao);
		}
		if (weixin != null) {
			ft.hide(weixin);
		}
		if (yinhangka != null) {
			ft.hide(yinhangka);
		}
	}

	private void init(){
		ziti1 = (TextView) findViewById(R.id.ziti1);
		ziti2 = (TextView) findViewById(R.id.ziti2);
		ziti3 = (TextView) findViewById(R.id.ziti3);
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		zhifubaoL=(LinearLayout) findViewById(R.id.zhifubao);
		weixinL=(LinearLayout) findViewById(R.id.weixin);
		yinhangkaL=(LinearLayout) findViewById(R.id.yinhangka);
		zhifubaoL.setOnClickListener(this);
		weixinL.setOnClickListener(this);
		yinhangkaL.setOnClickListener(this);
		((TextView) findViewById(R.id.add)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.zhifubao:
				ziti1.setTextColor(Color.parseColor("#58A1FF"));
				ziti2.setTextColor(Color.parseColor("#222222"));
				ziti3.setTextColor(Color.parseColor("#222222"));
				img1.setBackgroundColor(Color.parseColor("#58A1FF"));
				img2.setBackgroundColor(Color.parseColor("#E6E6E6"));
				img3.setBackgroundColor(Color.parseColor("#E6E6E6"));
				setTabSelection(0);
				break;
			case R.id.weixin:
				ziti1.setTextColor(Color.parseColor("#222222"));
				ziti2.setTextColor(Color.parseColor("#58A1FF"));
				ziti3.setTextColor(Color.parseColor("#222222"));
				img1.setBackgroundColor(Color.parseColor("#E6E6E6"));
				img2.setBackgroundColor(Color.parseColor("#58A1FF"));
				img3.setBackgroundColor(Color.parseColor("#E6E6E6"));
				setTabSelection(1);
				break;
			case R.id.yinhangka:
				ziti1.setTextColor(Color.parseColor("#222222"));
				ziti2.setTextColor(Color.parseColor("#222222"));
				ziti3.setTextColor(Color.parseColor("#58A1FF"));
				img1.setBackgroundColor(Color.parseColor("#E6E6E6"));
				img2.setBackgroundColor(Color.parseColor("#E6E6E6"));
				img3.setBackgroundColor(Color.parseColor("#58A1FF"));
				setTabSelection(2);
				break;
			case R.id.back:
				finish();
				break;
			// Showpop wires the popup's rows to this same listener, so their ids are handled here
			// alongside the screen's own views.
			case R.id.add:
				listaddpop = Showpop(v, this, this);
				break;
			// Each option opens ActivityaddAccount with type "1", "2" or "3"; the popup is not
			// dismissed here and stays open while that screen starts.
			case R.id.test1:
				Intent intent = new Intent(getApplicationContext(), ActivityaddAccount.class);
				intent.putExtra("type", "1");
				startActivity(intent);
				break;
			case R.id.test2:
				Intent intent1 = new Intent(getApplicationContext(), ActivityaddAccount.class);
				intent1.putExtra("type", "2");
				startActivity(intent1);
				break;
			case R.id.test3:
				Intent intent2 = new Intent(getApplicationContext(), ActivityaddAccount.class);
				intent2.putExtra("type", "3");
				startActivity(intent2);
				break;
			// Reachable only after Showpop has run, since the close icon exists only in the
			// popup's layout, so listaddpop has been set by then.
			case R.id.cancel_pop:
				listaddpop.dismiss();
				break;
		}
	}
	/**
	 * Inflates add_account without a parent and attaches the given listener to the close icon and
	 * the three option rows. It then shows a focusable wrap-content window centred over the screen
	 * and dims the activity window until the popup is dismissed.
	 */
	private PopupWindow Showpop(View sl, final Activity context, View.OnClickListener CancleOnclick) {
		// 一个自定义的布局，作为显示的内容
		View view = LayoutInflater.from(context).inflate(R.layout.add_account, null);
		ImageView imageView = (ImageView) view.findViewById(R.id.cancel_pop);
		LinearLayout test1 = (LinearLayout) view.findViewById(R.id.test1);
		LinearLayout test2 = (LinearLayout) view.findViewById(R.id.test2);
		LinearLayout test3 = (LinearLayout) view.findViewById(R.id.test3);
		imageView.setOnClickListener(CancleOnclick);
		test1.setOnClickListener(CancleOnclick);
		test2.setOnClickListener(CancleOnclick);
		test3.setOnClickListener(CancleOnclick);
		// 创建一个PopupWindow
		final PopupWindow window = new PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);
		window.setBackgroundDrawable(new BitmapDrawable(null, ""));
		window.setOnDismissListener(new PopupWindow.OnDismissListener() {

			@Override
			public void onDismiss() {
				// Restores full opacity on the activity window that Showpop dimmed when the popup
				// opened.
				if (!window.isShowing()) {
					// 设置屏幕透明度
					WindowManager.LayoutParams lp = context.getWindow().getAttributes();
					lp.alpha = 1f;
					context.getWindow().setAttributes(lp);
				}
			}
		});
		window.showAtLocation(sl, Gravity.CENTER, 0, 0);
		// The animation style is set after showAtLocation, and the update call below applies the
		// changed window state to the popup already on screen.
		window.setAnimationStyle(R.style.popwin_anim_center);
		// 设置屏幕透明度
		WindowManager.LayoutParams lp = context.getWindow().getAttributes();
		// Dims everything behind the popup to 0.7 alpha; the dismiss listener above resets it to
		// 1.
		lp.alpha = 0.7f;
		context.getWindow().setAttributes(lp);
		window.update();
		return window;
	}
}
