/*
 * Wallet screen that loads the user's balance on a worker thread and sends taps to the withdrawal,
 * account-management and detail screens. init wires the four views to this activity's onClick and
 * calls getData, which starts run only when a userId is saved. run fetches user info through
 * AppServiceImp, turns it into a map with JsonTools, stores the balance in sj and posts the label
 * updates back through handler. onClick then uses sj to choose between opening the withdrawal form
 * and showing the popup built by Showpop, whose own views also report to onClick.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.util.HashMap;
import java.util.Map;

public class WithdrawCash extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_withdraw_cash);
		init();	
	}
	/**
	 * Holds the popup from the last Showpop call, so the cancel_pop case can dismiss it.
	 */
	private PopupWindow listaddpop;
	private void init(){
		TextView zhanghaoguanli=(TextView) findViewById(R.id.zhanghaoguanli);
		Button buttontixian=(Button) findViewById(R.id.buttontixian);
		Button buttonmx=(Button) findViewById(R.id.buttonmx);
		ImageView back=(ImageView) findViewById(R.id.back);
		zhanghaoguanli.setOnClickListener(this);
		buttontixian.setOnClickListener(this);
		buttonmx.setOnClickListener(this);
		back.setOnClickListener(this);
		getData();
	}
	private String userid;
	private void getData(){
		Map<String, String> map=SaveGetUserInfo.getUserinfo(getApplicationContext());
		userid=map.get("userId");
		// With no saved user id no request is made, sj stays null, and the withdraw button does
		// nothing.
		if(userid!=null){
			new Thread(run).start();
	
		}
		
	}
	
 private Runnable run=new Runnable() {		
	@Override
	public void run() {
		AppServiceImp service=new AppServiceImp();
		String userinfo=service.userinfo(userid, getApplicationContext(), handler);
		HashMap<String,  String> map=JsonTools.userinfo(userinfo, getApplicationContext(), handler);
		 // The views and both strings are kept in fields so the Runnable posted below can read
		 // them on the main thread.
		 tixian=(TextView) findViewById(R.id.tixian);
		 shenhe=(TextView) findViewById(R.id.shenhe);
		 sj=map.get("shangjin");
		 sjq=map.get("shangjinqu");
		// A missing shangjin value shows a toast instead of updating either label.
		if(sj!=null){
			handler.post(new Runnable() {
				@Override
				public void run() {
					tixian.setText(sj);
					// An empty shangjinqu is shown as "0.0" rather than as a blank.
					if(sjq.equals("")){
						shenhe.setText("0.0");
					}else{
						shenhe.setText(sjq);
					}
					
				
				}
			});
			
		}else{
			handler.post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(getApplicationContext(), "赏金为null", Toast.LENGTH_LONG).show();
				}
			});
		}
		
	}
};
	private TextView tixian;
	private TextView shenhe;
	/**
	 * Created while the activity's fields are initialized on the main thread, so posts from the
	 * worker thread run on the UI thread.
	 */
	Handler handler=new Handler();
	/**
	 * Balance text from the last load; it is null until run finishes or when the map had no
	 * shangjin entry.
	 */
	private String sj;
	private String sjq;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zhanghaoguanli:
			startActivity(new Intent(getApplicationContext(), ActivityZHGL.class));
			break;
		case R.id.buttontixian:
			// Only the exact text "0.0" counts as zero. For example, "12.5" opens
			// ActivityCashWithdrawal with it as the "reward" extra, "0.0" shows the popup, and "0"
			// would also open the form.
			if(sj!=null&&!sj.equals("0.0")){
				Intent intent=new Intent(getApplicationContext(),ActivityCashWithdrawal.class);
				intent.putExtra("reward", sj);
				startActivity(intent);
			}else if(sj!=null&&sj.equals("0.0")){
				listaddpop = Showpop(v, this, this);
			}
			break;
		case R.id.buttonmx:
			//提现明细
			startActivity(new Intent(getApplicationContext(), CashDetailed.class));
			break;
		case R.id.back:
			finish();
			break;
		// cancel_pop, chakan and zhuanqian are views inside the popup; they arrive here because
		// Showpop passes this activity as their listener.
		case R.id.cancel_pop:
			listaddpop.dismiss();
			break;
		case R.id.chakan:
			startActivity(new Intent(getApplicationContext(), ActivityZS.class));
			break;
			case R.id.zhuanqian:
				startActivity(new Intent(getApplicationContext(), TuikeMenu.class));
			break;
		default:
			break;
		}
	}
	/**
	 * Inflates wallet_dialog, attaches buttonOnClick to its three actions and shows it focusable
	 * and centered over parent. It dims the activity window to alpha 0.7; the dismiss listener
	 * sets it back to 1.0.
	 */
	private PopupWindow Showpop(View parent, final Activity activity,
			View.OnClickListener buttonOnClick) {
		LayoutInflater inflater = LayoutInflater.from(activity);
		View view = inflater.inflate(R.layout.wallet_dialog, null);
		ImageView cancelpop = (ImageView) view.findViewById(R.id.cancel_pop);
		TextView looksy = (TextView) view.findViewById(R.id.chakan);
		TextView transfer = (TextView) view.findViewById(R.id.zhuanqian);
		cancelpop.setOnClickListener(buttonOnClick);
		looksy.setOnClickListener(buttonOnClick);
		transfer.setOnClickListener(buttonOnClick);
		PopupWindow popupWindow = new PopupWindow(view,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		// 点击其他地方消失
		popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));
		// 关闭时恢复窗口透明度
		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (!popupWindow.isShowing()) {
					WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
					lp.alpha = 1.0f;
					activity.getWindow().setAttributes(lp);
				}
			}
		});
		// The dimming is applied after the popup is shown, and any later dismissal runs the
		// listener above that undoes it.
		popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
		popupWindow.setAnimationStyle(R.style.popwin_anim_center);
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.7f;
		activity.getWindow().setAttributes(lp);
		popupWindow.update();
		return popupWindow;
	}
}
