/*
 * Hosts three switchable panels in one container, with a tab bar of three label and indicator
 * pairs that marks the active one. Each tab click recolours the labels and indicators and then
 * calls setTabSelection. setTabSelection hides every panel created so far, then adds the chosen
 * panel the first time or shows it again, so panels are created lazily, kept alive and never
 * replaced. onCreate looks panels up by tag before the first selection, so panels the
 * FragmentManager restores after recreation are reused rather than added a second time.
 */
package app.garberen.qd.com.newindustry;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Fragment.WeinxinTixian;
import app.garberen.qd.com.newindustry.Fragment.YinhangkaTixian;
import app.garberen.qd.com.newindustry.Fragment.ZhifubaoTixian;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

public class ActivityTiXian extends BaseActivity implements View.OnClickListener,View.OnLongClickListener{
	//定义fragment控件
	private ZhifubaoTixian zhifubaoTixian;
	/**
	 * Panel fields stay null until their tab is first chosen or a restored instance is found by
	 * tag; null means that panel has not been added to the container yet.
	 */
	private WeinxinTixian weinxinTixian;
	private YinhangkaTixian yinhangkaTixian;
	private FragmentManager fragmentManager;
	private TextView ziti1,ziti2,ziti3;
	private ImageView img1,img2,img3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ti_xian);
		fragmentManager = getFragmentManager();
		// These tags must match the ones passed to transaction.add in setTabSelection, otherwise a
		// restored panel is not found and a second copy gets added over it.
		zhifubaoTixian = (ZhifubaoTixian) fragmentManager.findFragmentByTag("zhifubaoTixian");
		weinxinTixian = (WeinxinTixian) fragmentManager.findFragmentByTag("weinxinTixian");
		yinhangkaTixian = (YinhangkaTixian) fragmentManager.findFragmentByTag("yinhangkaTixian");
		// setTabSelection only uses fragmentManager and the panel fields, so it can run before
		// init; the colour calls below need the views that init looks up and must come after it.
		setTabSelection(0);
		init();
		// Selected tab gets #58A1FF for its label and indicator; the other labels get #222222 and
		// the other indicators #E6E6E6, the same scheme onClick applies for each tab.
		ziti1.setTextColor(Color.parseColor("#58A1FF"));
		ziti2.setTextColor(Color.parseColor("#222222"));
		ziti3.setTextColor(Color.parseColor("#222222"));
		img1.setBackgroundColor(Color.parseColor("#58A1FF"));
		img2.setBackgroundColor(Color.parseColor("#E6E6E6"));
		img3.setBackgroundColor(Color.parseColor("#E6E6E6"));
	}

	/**
	 * Index 0, 1 or 2 picks the panel; any other index hides every panel and commits with nothing
	 * shown. All steps go into one transaction, so the hides and the show or add take effect
	 * together on commit.
	 */
	private void setTabSelection(int index) {
		// 每次选中之前先清楚掉上次的选中状态
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		hideFragments(transaction);
		switch (index) {
			case 0:
				if (zhifubaoTixian == null) {
					// 如果ZhifubaoTixian为空，则创建一个并添加到界面上
					zhifubaoTixian = new ZhifubaoTixian();
					transaction.add(R.id.frameperson, zhifubaoTixian, "zhifubaoTixian");
				} else {
					// 如果ZhifubaoTixian不为空，则直接将它显示出来
					transaction.show(zhifubaoTixian);
				}
				break;
			case 1:
				if (weinxinTixian == null) {
					// 如果WeinxinTixian为空，则创建一个并添加到界面上
					weinxinTixian = new WeinxinTixian();
					transaction.add(R.id.frameperson, weinxinTixian, "weinxinTixian");
				} else {
					// 如果WeinxinTixian不为空，则直接将它显示出来
					transaction.show(weinxinTixian);
				}
				break;
			case 2:
				if (yinhangkaTixian == null) {
					// 如果YinhangkaTixian为空，则创建一个并添加到界面上
					yinhangkaTixian = new YinhangkaTixian();
					transaction.add(R.id.frameperson,yinhangkaTixian, "yinhangkaTixian");
				} else {
					// 如果YinhangkaTixian不为空，则直接将它显示出来
					transaction.show(yinhangkaTixian);
				}
				break;
		}
		transaction.commit();
	}
	/**
	 * Hides each panel that exists, including the one about to be shown; the later show call in
	 * the same transaction makes that one visible again.
	 */
	private void hideFragments(FragmentTransaction ft) {
		if (zhifubaoTixian != null) {
			ft.hide(zhifubaoTixian);
		}
		if (weinxinTixian != null) {
			ft.hide(weinxinTixian);
		}
		if (yinhangkaTixian != null) {
			ft.hide(yinhangkaTixian);
		}
	}

	private void init(){
		ziti1 = (TextView) findViewById(R.id.ziti1);
		ziti2 = (TextView) findViewById(R.id.ziti2);
		ziti3 = (TextView) findViewById(R.id.ziti3);
		img1 = (ImageView) findViewById(R.id.img1);
		img2 = (ImageView) findViewById(R.id.img2);
		img3 = (ImageView) findViewById(R.id.img3);
		((ImageView) findViewById(R.id.back)).setOnClickListener(this);
		LinearLayout zhifubao=(LinearLayout) findViewById(R.id.zhifubao);
		LinearLayout weixin=(LinearLayout) findViewById(R.id.weixin);
		LinearLayout yinhangka=(LinearLayout) findViewById(R.id.yinhangka);
		zhifubao.setOnClickListener(this);
		weixin.setOnClickListener(this);
		yinhangka.setOnClickListener(this);

		((ImageView) findViewById(R.id.testcode)).setOnLongClickListener(this);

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
			case R.id.back:
				finish();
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
		}
	}

	/**
	 * Returning false reports the long press as not handled.
	 */
	@Override
	public boolean onLongClick(View v) {
		return false;
	}
}
