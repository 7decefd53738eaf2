/*
 * Hosts two tabs that swap ZstkFragment and ZztkFragment inside R.id.content. Switching uses hide
 * and show transactions, and each tab tap also changes the backgrounds of the two tab buttons. A
 * popup list offers two publish actions; each one checks the stored login state and then opens
 * either the matching release screen or the login screen. onCreate looks up the fragments by tag
 * first, so setTabSelection reuses existing fragments instead of adding duplicates.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Fragment.ZstkFragment;
import app.garberen.qd.com.newindustry.Fragment.ZztkFragment;
import app.garberen.qd.com.newindustry.moudle.GroupAdapter;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Investmentandhire extends Activity implements View.OnClickListener{
	private ListView lv_group;
	private PopupWindow listaddpop;
	private FragmentManager fragmentManager;
	private ZstkFragment zstkFragment;
	private ZztkFragment zztkFragment;
	private RelativeLayout list_add;
	private TextView dynamice;
	private TextView answer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_investmentandhire);
		fragmentManager = getFragmentManager();
		// After the activity is recreated, the fragment manager still holds the earlier fragments
		// under these tags. Reusing them keeps a second copy from being stacked in the container.
		zstkFragment = (ZstkFragment) fragmentManager.findFragmentByTag("zstkFragment");
		zztkFragment = (ZztkFragment) fragmentManager.findFragmentByTag("zztkFragment");
		// Selecting the tab before init is possible because setTabSelection never uses the text
		// views. Their backgrounds are set only after init has assigned them.
		setTabSelection(0);
		init();
		dynamice.setBackgroundResource(R.drawable.userdynamice);
		answer.setBackgroundResource(R.drawable.useranswer);
	}

	private void init() {
		ImageView back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		dynamice = (TextView) findViewById(R.id.dynamics);
		answer = (TextView) findViewById(R.id.answer);
		dynamice.setOnClickListener(this);
		answer.setOnClickListener(this);
	}

	/**
	 * Every call first hides both fragments. It then either adds the chosen fragment once, under
	 * the tag onCreate looks for, or shows the existing one.
	 */
	private void setTabSelection(int index)
	{
		// 开启一个Fragment事务
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		//先隐藏掉所有的fragment，以防止有多个fragment显示在界面上的情况
		hideFragments(transaction);
		// Any index other than 0 or 1 commits a transaction that only hides both fragments.
		switch (index)
		{
			case 0:
				if (zstkFragment == null)
				{
					// 如果zstkFragment为空，则创建一个并添加到界面上
					zstkFragment = new ZstkFragment();
					transaction.add(R.id.content, zstkFragment, "zstkFragment");
				} else
				{
					// 如果zstkFragment不为空，则直接将它显示出来
					transaction.show(zstkFragment);
				}
				break;
			case 1:
				if (zztkFragment == null)
				{
					// 如果zztkFragment为空，则创建一个并添加到界面上
					zztkFragment = new ZztkFragment();
					transaction.add(R.id.content, zztkFragment, "zztkFragment");
				} else
				{
					// 如果zztkFragment不为空，则直接将它显示出来
					transaction.show(zztkFragment);
				}
				break;
		}
		// commit schedules the transaction to run on the main thread; it is not applied
		// immediately.
		transaction.commit();
	}
	//隐藏所有的fragment，以防止有多个fragment显示在界面上的情况
	private void hideFragments(FragmentTransaction transaction)
	{
		if (zstkFragment != null)
		{
			transaction.hide(zstkFragment);
		}
		if (zztkFragment != null)
		{
			transaction.hide(zztkFragment);
		}
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back:
				finish();
				break;
			case R.id.listadd:
				ShowWindows(v);
				break;
			// The "dynamics" tab gets its selected background, "answer" gets its unselected one,
			// and then the first fragment is shown.
			case R.id.dynamics:
				dynamice.setBackgroundResource(R.drawable.userdynamice);
				answer.setBackgroundResource(R.drawable.useranswer);
				setTabSelection(0);
				break;
			// The opposite style pair is used here, and the second fragment is shown.
			case R.id.answer:
				dynamice.setBackgroundResource(R.drawable.userdy_left_unselect);
				answer.setBackgroundResource(R.drawable.useranswer_right_select);
				setTabSelection(1);
				break;
		}
	}

	private void ShowWindows(View v) {
		// The popup and its two-item list are built on the first call only. Later calls reuse the
		// same window and adapter.
		if (listaddpop == null) {
			LayoutInflater inflate = (LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE);
			View view1 = inflate.inflate(R.layout.kopu_group_list, null);
			lv_group = (ListView) view1.findViewById(R.id.lvGroup);
			List<String> groups = new ArrayList<String>();
			groups.add("发布招商");
			groups.add("发布招租");
			GroupAdapter adapter = new GroupAdapter(getApplicationContext(), groups);
			lv_group.setAdapter(adapter);
			// The popup is 200 pixels wide, and its height wraps the list.
			listaddpop = new PopupWindow(view1, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		listaddpop.setFocusable(true);
		listaddpop.setOutsideTouchable(true);
		// A background drawable lets touches outside the popup, and the back key, dismiss it.
		listaddpop.setBackgroundDrawable(new BitmapDrawable());
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		// The horizontal offset is half the screen width; on a 1080-pixel-wide screen the popup
		// appears 540 px to the right of the anchor's left edge.
		int xpos = manager.getDefaultDisplay().getWidth() / 2;
		listaddpop.showAsDropDown(v, xpos, 0);
		// The item listener is attached again on every show, and it replaces the previous one.
		lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Login state is read fresh on each tap. "200" counts as logged in; any other
				// value shows a toast and opens VerificationLogin.
				Map<String,String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
				if (position == 0) {
					if(userinfo.get("loginState").equals("200")){
						Intent intent = new Intent(getApplicationContext(), zstkRelease.class);
						startActivity(intent);
					}else{
						Toast.makeText(getApplicationContext(),"您还没登录，请先登录....",Toast.LENGTH_LONG).show();
						Intent intent = new Intent(getApplicationContext(),VerificationLogin.class);
						startActivity(intent);
					}
				}else if(position == 1){
					if(userinfo.get("loginState").equals("200")){
						Intent intent = new Intent(getApplicationContext(),zztkRelease.class);
						startActivity(intent);
					}else{
						Toast.makeText(getApplicationContext(),"您还没登录，请先登录....",Toast.LENGTH_LONG).show();
						Intent intent = new Intent(getApplicationContext(),VerificationLogin.class);
						startActivity(intent);
					}
				}
				// The popup closes after any item tap, whichever screen was started.
				if (listaddpop != null){
					listaddpop.dismiss();
				}
			}
		});
	}
}
