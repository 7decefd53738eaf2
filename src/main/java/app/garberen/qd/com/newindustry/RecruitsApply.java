/*
 * Lets the user apply for an investment-promotion item by entering an address, a contact name and
 * a mobile number, requesting an SMS code for that number, and submitting. Clicks are handled on
 * the main thread. The SMS request (ver) and the submission (lorunable) each run on a new
 * background thread and post UI changes back through handler. The code text from the SMS reply is
 * kept in message, and validate passes only once the typed code equals it, so a code must be
 * requested before submitting. The four ids arrive as Intent extras and are passed unchanged to
 * the apply call.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AccountLoginImp;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招商引资—————报名
 */

public class RecruitsApply extends Activity implements  View.OnClickListener{

	private EditText dizhi;
	private EditText people;
	private EditText phonenumber;
	private EditText Verification;
	private Button btn;
	private Button buttonyz;
	// 提交获取Id
	private String zcyzId;
	
	/**
	 * Read from the launching Intent's ProID, Cid and DistrictID extras, and passed untouched to
	 * zcyzApply.
	 */
	private String shengId;
	
	private String sheId;
	
	private String quId;
	
	// 返回箭头
	private ImageView back;
	
	/**
	 * These hold trimmed field text and are overwritten from the EditTexts each time validate,
	 * yanzhengma or a runnable runs.
	 */
	private String address;
	private String username;
	private String phone;
	/**
	 * Holds the data string from the last parsed SMS reply. While it is null, validate rejects
	 * every typed code.
	 */
	private String message;
	
	/**
	 * A new timer is made on each code request, and onDestroy cancels the current one so its
	 * callbacks stop updating buttonyz.
	 */
	private MyCount myCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recruits_apply);
		init();
	}

	@Override
	protected void onDestroy() {
		if (myCount != null) {
			myCount.cancel();
		}
		super.onDestroy();
	}

	private void init() {
		// 获取传递过来的id
		zcyzId = getIntent().getStringExtra("zcyzId");
		
		shengId = getIntent().getStringExtra("ProID");
		
		sheId = getIntent().getStringExtra("Cid");
		
		quId = getIntent().getStringExtra("DistrictID");
		
		dizhi = (EditText) findViewById(R.id.address);
		people = (EditText) findViewById(R.id.people);
		phonenumber = (EditText) findViewById(R.id.phone);
		Verification = (EditText) findViewById(R.id.Verification);
		
		btn = (Button) findViewById(R.id.button);
		btn.setOnClickListener(this);
		// 获得验证码
		buttonyz = (Button) findViewById(R.id.btnyz);
		buttonyz.setOnClickListener(this);
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// 返回
		case R.id.back:
			finish();
			break;
		// 获得验证码
		case R.id.btnyz:
			if (yanzhengma()) {
				if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
					// The timer counts down 60 seconds in 1-second steps. buttonyz stays
					// unclickable until onFinish enables it again, so no second request can start
					// meanwhile.
					myCount = new MyCount(60000, 1000);
					myCount.start();
					buttonyz.setClickable(false);
					new Thread(ver).start();
				} else {
					Toast.makeText(getApplicationContext(), "请检查网络...",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		case R.id.button:
			// 提交点击
			if (validate()) {
				if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
					new Thread(lorunable).start();
				} else {
					Toast.makeText(getApplicationContext(), "请检查网络...",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		}
	}
	
	/**
	 * 拿到注册填写的手机号码，获取验证码
	 */
	private Runnable ver = new Runnable() {
		@Override
		public void run() {
			// The network is checked again on the worker thread. If it is gone, nothing is posted
			// and the countdown simply runs out.
			if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
				phone = phonenumber.getText().toString().trim();
				String accountInfo = new AccountLoginImp().accountSms(phone,
						getApplicationContext(), handler);
				if (accountInfo != null) {
					try {
						JSONObject jsonObject = new JSONObject(accountInfo);
						// getString throws JSONException when data is missing or not a string,
						// which reaches the catch below and shows the daily-limit toast.
						message = jsonObject.getString("data");
						Integer d = JsonTools.sendVerify(accountInfo,
								getApplicationContext(), handler);
						// A result of 1 locks the phone field, keeping the code tied to the number
						// it was sent to; any other result unlocks it.
						if (d == 1) {
							handler.post(new Runnable() {
								@Override
								public void run() {
									phonenumber.setEnabled(false);
								}
							});
						} else {
							handler.post(new Runnable() {
								@Override
								public void run() {
									phonenumber.setEnabled(true);
								}
							});
						}
					} catch (JSONException e) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(
										getApplicationContext(),
										"同一号码一天发送验证码不能超过5条!",
										Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}
		}
	};
	
	private class MyCount extends CountDownTimer {
		public MyCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates, so 59999 ms left shows 59 seconds.
			buttonyz.setText("重新发送(" + millisUntilFinished / 1000 + "秒)");
		}
		
		// 倒计时完毕的方法
		@Override
		public void onFinish() {
			// 设置可以点击
			buttonyz.setClickable(true);
			buttonyz.setText("获取验证码");
		}
	}
	
	/**
	 * 提交填写信息
	 */
	private Runnable lorunable = new Runnable() {
		@Override
		public void run() {
			address = dizhi.getText().toString().trim();
			username = people.getText().toString().trim();
			phone = phonenumber.getText().toString().trim();
			String applyResult = new AppServiceImp().zcyzApply(zcyzId, username, shengId, sheId, quId, address, phone,
					getApplicationContext(), handler);
			// A null reply posts nothing, so the user sees no message.
			if (applyResult != null) {
				TryResultObject tt = new TryResultObject();
				// Only status 200 shows the success toast and closes the screen; any other status
				// keeps the form open with a failure toast.
				if (JsonUtil.tryParseJsonToObjectWithStatus(applyResult, tt).intValue() == 200) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getApplicationContext(), "提交成功!",
									Toast.LENGTH_SHORT).show();
							finish();
						}
					});
				} else {
					handler.post(new Runnable() {
						@Override
						public void run() {
							Toast.makeText(getApplicationContext(), "提交失败!",
									Toast.LENGTH_SHORT).show();
						}
					});
				}
			}
		}
	};
	
	/**
	 * 提交判空
	 */
	private boolean validate() {
		// Checks run in the order phone, code, address, name. The first failure shows its toast
		// and returns false.
		phone = phonenumber.getText().toString().trim();
		String codStr = Verification.getText().toString().trim();
		address = dizhi.getText().toString().trim();
		username = people.getText().toString().trim();
		if (phone.equals("")) {
			Toast.makeText(getApplicationContext(), "手机号不能为空",
					Toast.LENGTH_SHORT).show();
			return false;
		} else {
			// This accepts 11 digits starting with 13, 14, 15, 17, 18 or 19: 13812345678 passes
			// and 16812345678 fails.
			String reg = "^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
			Pattern pat = Pattern.compile(reg);
			Matcher mat = pat.matcher(phone);
			if (phone.length() != 11 || !mat.matches()) {
				Toast.makeText(getApplicationContext(), "手机格式不正确",
						Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		if (codStr.equals("")) {
			Toast.makeText(getApplicationContext(), "验证码不能为空",
					Toast.LENGTH_SHORT).show();
			return false;
		} else {
			// The typed code must equal message exactly, so it only matches the data string from
			// the most recent successful SMS reply.
			if (!codStr.equals(message)) {
				Toast.makeText(getApplicationContext(), "验证码错误",
						Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		if (address.equals("")) {
			Toast.makeText(getApplicationContext(), "地址不能为空",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		if (username.equals("")) {
			Toast.makeText(getApplicationContext(), "姓名不能为空",
					Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	
	/**
	 * This is the phone-only part of validate, run before a code is requested, with its own toast
	 * texts.
	 */
	private boolean yanzhengma() {
		phone = phonenumber.getText().toString().trim();
		if (phone.equals("")) {
			Toast.makeText(getApplicationContext(), "请输入手机号码",
					Toast.LENGTH_SHORT).show();
			return false;
		} else {
			String reg = "^((13[0-9])|(14[0-9])|(15[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
			Pattern pat = Pattern.compile(reg);
			Matcher mat = pat.matcher(phone);
			if (phone.length() != 11 || !mat.matches()) {
				Toast.makeText(getApplicationContext(), "手机格式输入不正确",
						Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}
	
	// 消息处理机制
	Handler handler = new Handler();
}
