/*
 * Shows the signed-in user's current membership and lets them browse six membership tiers in a
 * swipeable pager, each with a buy button. onCreate reads the saved user type and id, then starts
 * a worker thread that runs vipload. vipload fetches and parses the user's profile and posts
 * avatar and membership text to the UI through handler. The pager pages come from the fixed list
 * built by getData. Each buy button opens PayDemoActivity with the amount and title of the page
 * visible at click time, and user_type decides whether the first three tiers can be bought.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.Tools.ViewpageVIP;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.paydemo.PayDemoActivity;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyvipActivity extends Activity implements View.OnClickListener {
	TextView getviptitle,vipname,count;
	RelativeLayout backa;
	/**
	 * Raw membership type, level and count strings from the profile; vipload writes them on the
	 * worker thread and only its posted runnable reads them.
	 */
	String vip,vipdata,countt;
	  ViewPager viewpage;
	  RoundImageView mImage;
		List<ViewpageVIP> mData;
		VAdapter mVAdapter;
		ViewpageVIP mVIP;
		/**
		 * id is sent with the profile request; user_type gates the first three tiers in the buy
		 * handler.
		 */
		String id;
		String user_type;
		/**
		 * Created during construction on the main thread, so runnables posted from the worker
		 * thread run on the UI thread.
		 */
		Handler handler = new Handler();
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_buyvip);
			getviptitle=(TextView)findViewById(R.id.getviptitle);
			vipname=(TextView)findViewById(R.id.vipname);
			count=(TextView)findViewById(R.id.count);
			mImage=(RoundImageView)findViewById(R.id.mImage);
			Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());// 拿到保存的用户信息
			user_type = userinfo.get("user_type");
			id = userinfo.get("userId");
			// Starts after mImage, vipname, getviptitle and count are found, because the posted
			// runnable writes to those views; backa and viewpage are not used by vipload.
			new Thread(vipload).start();
			backa=(RelativeLayout)findViewById(R.id.backa);
			backa.setOnClickListener(this);
			viewpage = (ViewPager) findViewById(R.id.viewpage);
			// getData assigns mData itself and also returns it, so the field and the adapter hold
			// the same list.
			mData = getData();
			mVAdapter = new VAdapter(getApplicationContext(), mData);
			viewpage.setAdapter(mVAdapter);
		}
		  /**
		   * Indices 0-2 are the investment tiers at 3000, 5000 and 10000, and 3-5 are the
		   * enterprise tiers at 30000, 50000 and 90000. Only the enterprise entries set
		   * Info6-Info8, the sub-member count and its labels. The list order must match the index
		   * branches in the buy button handler.
		   */
		  private List<ViewpageVIP> getData() {
		        mData = new ArrayList<ViewpageVIP>();
		        mVIP = new ViewpageVIP();
		        mVIP.setInfo1("招商会员版");
		        mVIP.setInfo2("3000");
		        mVIP.setInfo3("5");
		        mVIP.setInfo4("10");
		        mVIP.setInfo5("2");
		        mVIP.setInfo9("2");
		        mData.add(mVIP);
		        
		        mVIP = new ViewpageVIP();
		        mVIP.setInfo1("招商商务版");
		        mVIP.setInfo2("5000");
		        mVIP.setInfo3("8");
		        mVIP.setInfo4("15");
		        mVIP.setInfo5("2");
		        mVIP.setInfo9("4");
		        mData.add(mVIP);
		        
		        mVIP = new ViewpageVIP();
		        mVIP.setInfo1("招商VIP版");
		        mVIP.setInfo2("10000");
		        mVIP.setInfo3("10");
		        mVIP.setInfo4("20");
		        mVIP.setInfo5("2");
		        mVIP.setInfo9("6");
		        mData.add(mVIP);
		        
		        mVIP = new ViewpageVIP();
		        mVIP.setInfo1("企业会员版");
		        mVIP.setInfo2("30000");
		        mVIP.setInfo3("5");
		        mVIP.setInfo4("10");
		        mVIP.setInfo5("2");
		        mVIP.setInfo6("3");
		        mVIP.setInfo7("4、子会员：");
		        mVIP.setInfo8("个");
		        mVIP.setInfo9("2");
		        mData.add(mVIP);
		        
		        mVIP = new ViewpageVIP();
		        mVIP.setInfo1("企业商务版");
		        mVIP.setInfo2("50000");
		        mVIP.setInfo3("8");
		        mVIP.setInfo4("15");
		        mVIP.setInfo5("2");
		        mVIP.setInfo6("5");
		        mVIP.setInfo7("4、子会员：");
		        mVIP.setInfo8("个");
		        mVIP.setInfo9("4");
		        mData.add(mVIP);
		        
		        mVIP = new ViewpageVIP();
		        mVIP.setInfo1("企业VIP版");
		        mVIP.setInfo2("90000");
		        mVIP.setInfo3("10");
		        mVIP.setInfo4("20");
		        mVIP.setInfo5("2");
		        mVIP.setInfo6("10");
		        mVIP.setInfo7("4、子会员：");
		        mVIP.setInfo8("个");
		        mVIP.setInfo9("6");
		        mData.add(mVIP);
		        
		        
		        
		        return mData;
		    }
		  
		/**
		 * Every page is inflated anew in instantiateItem and removed in destroyItem; the page view
		 * itself is the key object, which is why isViewFromObject compares by identity.
		 */
		private class VAdapter extends PagerAdapter {
	        LayoutInflater mInflater;
	        List<ViewpageVIP> mData;

	        public VAdapter(Context context, List<ViewpageVIP> data) {
	            this.mInflater = LayoutInflater.from(context);
	            mData = data;
	        }

	        @Override
	        public int getCount() {
	            return mData.size();
	        }

	        @Override
	        public boolean isViewFromObject(View view, Object object) {
	            return view == object;
	        }

	        @Override
	        public void destroyItem(ViewGroup container, int position, Object object) {
	            container.removeView((View) object);
	        }

	        @Override
	        public Object instantiateItem(ViewGroup container, final int position) {
	            // Inflated without a parent and added to container by hand below.
	            View view = mInflater.inflate(R.layout.viewpagevip, null);
	        Button b=(Button)view.findViewById(R.id.button);
	          TextView title=(TextView)view.findViewById(R.id.viptitle);
	          TextView price=(TextView)view.findViewById(R.id.price);
	          TextView number1=(TextView)view.findViewById(R.id.number1);
	          TextView number2=(TextView)view.findViewById(R.id.number2);
	          TextView number3=(TextView)view.findViewById(R.id.number3);
	          TextView number4=(TextView)view.findViewById(R.id.number4);
	          TextView number5=(TextView)view.findViewById(R.id.number5);
	          TextView zihuiyuan=(TextView)view.findViewById(R.id.zihuiyuan);
	          TextView zihuiyuan2=(TextView)view.findViewById(R.id.zihuiyuan2);
	          // Info1 fills the title, Info2 the price, Info3-Info5 number1-number3, Info6
	          // number4, Info9 number5, and Info7/Info8 the sub-member labels.
	          title.setText(mData.get(position).getInfo1());
	          price.setText(mData.get(position).getInfo2());
	          number1.setText(mData.get(position).getInfo3());
	          number2.setText(mData.get(position).getInfo4());
	          number3.setText(mData.get(position).getInfo5());
	          number4.setText(mData.get(position).getInfo6());
	          number5.setText(mData.get(position).getInfo9());
	          zihuiyuan.setText(mData.get(position).getInfo7());
	          zihuiyuan2.setText(mData.get(position).getInfo8());
	          // The listener does not use position; it reads viewpage.getCurrentItem(), so the
	          // page visible at click time picks the amount and title.
	          b.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// On pages 0-2, a user_type of "2" shows a toast instead of opening payment;
					// pages 3-5 open payment for any user type. For example, with user_type "2",
					// page 1 shows the toast and page 4 starts payment with payMoney "50000".
					if (viewpage.getCurrentItem()==0) {
						if (!user_type.equals("2")) {   //不为企业
							Intent p=new Intent(getApplicationContext(),PayDemoActivity.class);
							// Amount and title repeat the values from getData as strings, so a
							// tier change must update both places.
							p.putExtra("payMoney", "3000");
							p.putExtra("ptitle", "招商会员版");
							startActivity(p);
						}else {
							Toast.makeText(getApplicationContext(), "您已是企业会员，只能购买企业会员", Toast.LENGTH_SHORT).show();
						}
					}else if (viewpage.getCurrentItem()==1) {
						if (!user_type.equals("2")) {   //不为企业
							Intent p=new Intent(getApplicationContext(),PayDemoActivity.class);
							p.putExtra("payMoney", "5000");
							p.putExtra("ptitle", "招商商务版");
							startActivity(p);
						}else {
							Toast.makeText(getApplicationContext(), "您已是企业会员，只能购买企业会员", Toast.LENGTH_SHORT).show();
						}
					}else if (viewpage.getCurrentItem()==3) {
						Intent p=new Intent(getApplicationContext(),PayDemoActivity.class);
						p.putExtra("payMoney", "30000");
						p.putExtra("ptitle", "企业会员版");
						startActivity(p);
					}else if (viewpage.getCurrentItem()==4) {
						Intent p=new Intent(getApplicationContext(),PayDemoActivity.class);
						p.putExtra("payMoney", "50000");
						p.putExtra("ptitle", "企业商务版");
						startActivity(p);
					}else if (viewpage.getCurrentItem()==5) {
						Intent p=new Intent(getApplicationContext(),PayDemoActivity.class);
						p.putExtra("payMoney", "90000");
						p.putExtra("ptitle", "企业VIP版");
						startActivity(p);
					}else if (viewpage.getCurrentItem()==2) {
						if (!user_type.equals("2")) {   //不为企业
							Intent p=new Intent(getApplicationContext(),PayDemoActivity.class);
							p.putExtra("payMoney", "10000");
							p.putExtra("ptitle", "招商VIP版");
							startActivity(p);
						}else {
							Toast.makeText(getApplicationContext(), "您已是企业会员，只能购买企业会员", Toast.LENGTH_SHORT).show();
						}
					}
				}
			});
	        // PagerAdapter needs the view added to container before it is returned as the page
	        // key.
	        container.addView(view);
	            return view;
	        }

	    }

		
			 /**
			  * Runs on the worker thread. It fetches the profile by id, parses it into a map,
			  * builds the avatar URL and copies the membership fields, then posts the view
			  * updates. A null result posts a "failed" toast instead.
			  */
			 private Runnable vipload = new Runnable() {
					@Override
					public void run() {
						AppServiceImp ss = new AppServiceImp();
						String result = ss.userinfo(id,getApplicationContext(),handler);
						if (result != null) {
							final HashMap<String, String> user = JsonTools.userinfo(result, getApplicationContext(), handler);
								 // This assignment covers an empty headImage. A non-empty value is
								 // replaced below with one that drops its first two characters, so
								 // "~/a.png" becomes the base plus "/a.png".
								 pimage = "http://webapi.example" + user.get("headImage");
								 /*去掉头像路径的前两个字符后再拼接*/
									if (!user.get("headImage").equals("")) {
										pimage = "http://webapi.example" + user.get("headImage")
												.substring(2, user.get("headImage").length());
									}
									// Set before handler.post, so the posted runnable sees these
									// values.
									vip=user.get("Viptype");
									vipdata=user.get("Viprole");
									countt=user.get("Downcount");
								handler.post(new Runnable() {
									@Override
									public void run() {
										//放头像
										ImageLoader.getInstance().displayImage(pimage, mImage);
										// vip "1" selects the personal labels and "2" the
										// enterprise ones, and vipdata "1"-"3" picks the level
										// title. Other values leave those texts as they were.
										if (vip.equals("1")) {
											vipname.setText("个人vip");
											if (vipdata.equals("1")) {
												getviptitle.setText("招商会员版");
											}else if(vipdata.equals("2")) {
												getviptitle.setText("招商商务版");
											}else if(vipdata.equals("3")) {
												getviptitle.setText("招商vip版");
											}

										}else if (vip.equals("2")) {
											vipname.setText("企业vip");
											if (vipdata.equals("1")) {
												getviptitle.setText("企业会员版");
											}else if(vipdata.equals("2")) {
												getviptitle.setText("企业商务版");
											}else if(vipdata.equals("3")) {
												getviptitle.setText("企业vip版");
											}
											
										}
										// Set whatever the membership type is.
										count.setText(countt);
									}
								});
							
						}else {
							// The toast must be posted to handler because this code runs off the
							// UI thread.
							handler.post(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(getApplicationContext(), "failed", Toast.LENGTH_SHORT).show();
								}
							});
						}
					}
				};

		/**
		 * Written on the worker thread before the post and read by the posted runnable when it
		 * loads the avatar.
		 */
		String pimage;
		@Override
		public void onClick(View v) {
			// Only backa registers this activity as its listener, so other ids do nothing.
			switch (v.getId()) {
			case R.id.backa:
				finish();
				break;
			}
		}
}
