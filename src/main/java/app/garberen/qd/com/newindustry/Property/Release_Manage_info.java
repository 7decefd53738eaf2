/*
 * Shows one published need. On creation it reads the need passed in the intent, queries the server
 * for the full record, and fills the detail views. It then shows either the myrow or the row
 * button group, depending on whether the signed-in user published the need. Network replies arrive
 * on OkHttp's callback thread, so each view change is posted with runOnUiThread. Once the detail
 * is shown, queryC loads the user's collection state into shouC, which the collect button toggles
 * through addc. Taps other than back are ignored until the detail reply has set release_Userid,
 * and a successful delete sends a local refresh broadcast before closing.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 发布的需求详情
 */
public class Release_Manage_info extends BaseActivity {

	/**
	 * ButterKnife fills these fields during ButterKnife.bind in onCreate, so they are null before
	 * then; they stay non-private so the generated binder can assign them.
	 */
	@BindView(R.id.back)
	ImageView back;
	@BindView(R.id.title)
	TextView title;
	@BindView(R.id.Tips)
	TextView Tips;
	@BindView(R.id.examine)
	TextView examine;
	@BindView(R.id.feekback)
	TextView feekback;
	@BindView(R.id.feedbackLine)
	LinearLayout feedbackLine;
	@BindView(R.id.time)
	TextView time;
	@BindView(R.id.username)
	TextView username;
	@BindView(R.id.phone)
	TextView phone;
	@BindView(R.id.region)
	TextView region;
	@BindView(R.id.details)
	TextView details;
	@BindView(R.id.collection)
	LinearLayout collection;
	@BindView(R.id.apply)
	LinearLayout apply;
	@BindView(R.id.appointment)
	ImageView appointment;
	@BindView(R.id.row)
	LinearLayout row;
	@BindView(R.id.delete)
	LinearLayout delete;
	@BindView(R.id.edit_)
	LinearLayout edit;
	@BindView(R.id.myrow)
	LinearLayout myrow;
	@BindView(R.id.shoucang)
	ImageView shoucang;
	/**
	 * Builds the request calls; each method below enqueues one and handles its reply on a
	 * background thread.
	 */
	private BaseGetData baseGetData = new BaseGetData();
	/**
	 * One holder is passed to every JsonUtil.hasError check on this screen, so the detail,
	 * collection and delete replies all share it.
	 */
	private TryResultObject raw = new TryResultObject();
	/**
	 * The signed-in user's id, read once in initview; it is sent with collection calls and
	 * compared with the publisher's id.
	 */
	private String Userid;
	/**
	 * The publisher id from the detail reply. It stays null until that reply has been applied on
	 * the UI thread, and onViewClicked uses the null to ignore early taps.
	 */
	private String release_Userid;
	private LoadingDialog loadingDialog;
	/**
	 * The id sent to the detail, collection-query and collection-update calls: the passed need's
	 * others value when it is present, else its PK_GUID.
	 */
	private String PKID;
	/**
	 * Collection state: null until queryC answers, then the first record's INDUSTRYID or "0".
	 * After addc succeeds it is exactly "1" or "0", and only "1" makes the collect button offer to
	 * cancel.
	 */
	private String shouC;
	private Gson gson = new Gson();
	/**
	 * Records from the detail reply; only index 0 is read. release_Userid is set from that element
	 * after the list is filled, so the click guard means the list is non-empty whenever an action
	 * runs.
	 */
	private List<PK_Bean.Data> mObjList = new ArrayList<>();
	private AppPush appPush;
	/**
	 * This check gates every action except back; when it returns false the tap does nothing here.
	 */
	LoginUtil loginUtil = new LoginUtil();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release__manage_info);
		ButterKnife.bind(this);
		appPush = (AppPush) getApplication();
		initview();
	}

	/**
	 * Shows the blocking loading dialog, resolves the user id and query id, then starts the detail
	 * request. The intent must carry a serializable PK_Bean.Data under "data".
	 */
	private void initview() {
		String flag = getIntent().getStringExtra("flag");
		loadingDialog = new LoadingDialog(this, R.style.TransparentDialog);
		loadingDialog.setCancelable(false);
		loadingDialog.setCanceledOnTouchOutside(false);
		// The dialog cannot be dismissed by the user. parsedData dismisses it whatever the reply
		// holds, and a failed request dismisses it too.
		loadingDialog.show();

		// The user id comes from stored user info at index 0, under the key "userId".
		Userid = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
		Intent intent = getIntent();
		PK_Bean.Data data = (PK_Bean.Data) intent.getSerializableExtra("data");

		// 优先使用 others 字段作为查询 id
		PKID = data.getothers() == null ? data.getPK_GUID() : data.getothers();

		getData();

	}

	/**
	 * Enqueues the detail query for PKID. A failure only dismisses the dialog; a reply hands the
	 * whole body to parsedData while still on the callback thread.
	 */
	private void getData() {
		baseGetData.QueryRd(PKID, "", "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_PROJECTNEED").enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				runOnUiThread(() -> loadingDialog.dismiss());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// string() reads and closes the body, so each response can be read only once.
				String json = response.body().string();
				parsedData(json);
			}
		});
	}

	/**
	 * When hasError returns "false", the body is parsed into PK_Bean and the views are filled from
	 * the first record. Any other string counts as an error and, like an empty data list, only
	 * closes the loading dialog.
	 */
	private void parsedData(String json) {
		//  true是有错    false是没有错
		String b = JsonUtil.hasError(json, raw);
		if ("false".equals(b)) {
			PK_Bean siteSelectionData = gson.fromJson(json, PK_Bean.class);

			// The list is filled off the UI thread, before the posted runnable reads element 0.
			mObjList.addAll(siteSelectionData.getData());
			if (siteSelectionData.getData().size() > 0) {
				runOnUiThread(() -> {
					PK_Bean.Data data = mObjList.get(0);
					release_Userid = data.getUSERID();
					// 显示是不是自己发布的信息
					if (release_Userid.equals(Userid)) {
						myrow.setVisibility(View.VISIBLE);
						row.setVisibility(View.GONE);
					} else {
						// Visitors see neither contact name, phone nor feedback. The owner keeps
						// them and gets myrow in place of row.
						username.setVisibility(View.GONE);
						phone.setVisibility(View.GONE);
						feedbackLine.setVisibility(View.GONE);
					}
					loadingDialog.dismiss();
					title.setText(data.getPROJECTNAME());
					Tips.setText(data.getRequType());
					// The substring keeps the first ten characters, so "yyyy-MM-dd HH:mm:ss" shows
					// as "yyyy-MM-dd". The value must be at least ten characters long.
					time.setText("发布时间：" + data.getAPPLYTIME().substring(0, 10));
					username.setText("联系人：" + data.getCONTACT());
					phone.setText("联系电话：" + data.getCONTACTNUMBER());
					// For example, city A and district B show as "需求区域：A,B".
					region.setText("需求区域：" + data.getCityName() + "," + data.getDistrictName());
					details.setText(data.getDETAIL());

					feekback.setText(data.getREMARK());
					// 查看报名-收藏状态
					queryC();
					// Review status codes: "1" shows 已通过 in blue, "2" shows 未通过 in red, and "3"
					// shows 待审核 in orange. Any other value leaves examine as the layout draws it.
					switch (data.getVERIFYSTATUS()) {
						case "1":
							examine.setBackgroundResource(R.drawable.cash_bg3);
							examine.setText("已通过");
							examine.setTextColor(Color.parseColor("#4192F2"));
							break;
						case "2":

							examine.setBackgroundResource(R.drawable.cash_bg2);
							examine.setText("未通过");
							examine.setTextColor(Color.parseColor("#E8364F"));
							break;
						case "3":
							examine.setBackgroundResource(R.drawable.cash_bg1);
							examine.setText("待审核");
							examine.setTextColor(Color.parseColor("#F88E40"));
							break;

					}


				});
			} else {
				runOnUiThread(() -> {
					loadingDialog.dismiss();
				});
			}

		} else {
			runOnUiThread(() -> loadingDialog.dismiss());
		}

	}

	/**
	 * Asks whether Userid has a record for PKID. A non-empty reply stores the first record's
	 * INDUSTRYID in shouC and shows evaluate_star; an empty one stores "0" and shows collection_1.
	 * A failure or an error reply leaves shouC and the icon unchanged.
	 */
	private void queryC() {
		baseGetData.QueryC(PKID, Userid, "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_RECORDS").enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String Str = response.body().string();
				//  true是有错    false是没有错
				String b = JsonUtil.hasError(Str, raw);
				if ("false".equals(b)) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Unlike parsedData, this reply is parsed on the UI thread.
							PK_Bean bean = gson.fromJson(Str, PK_Bean.class);
							if (bean.getData().size() > 0) {
								shouC = bean.getData().get(0).getINDUSTRYID();
								shoucang.setImageResource(R.mipmap.evaluate_star);
							} else {
								shouC = "0";
								shoucang.setImageResource(R.mipmap.collection_1);
							}
						}
					});

				}

			}
		});
	}

	/**
	 * The generated binder routes these six ids here and debounces repeated taps.
	 */
	@OnClick({R.id.back, R.id.collection, R.id.apply, R.id.appointment,R.id.delete, R.id.edit_})
	public void onViewClicked(View view) {
		// Until the detail load has returned the need there is nothing to act on but back.
		if (view.getId() != R.id.back && release_Userid == null) return;
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.collection:

				if (loginUtil.LoginUtil(getApplicationContext())) {
					if (release_Userid.equals(Userid)) {
						ToastUtil.show(getApplicationContext(), "无法收藏自己发布的信息");
						return;
					}
					// Only the exact string "1" opens the cancel dialog. A null (query not back
					// yet), "0" or any other INDUSTRYID value falls through to addc("1").
					if ("1".equals(shouC)) {
						new android.app.AlertDialog.Builder(this)
								.setIcon(R.mipmap.logoo)
								.setTitle("")
								.setMessage("取消收藏")
								.setPositiveButton("确定", (dialogInterface, i) -> {
									addc("0");
								})
								.setNegativeButton("取消", (dialogInterface, i) -> {
									dialogInterface.dismiss();
								}).create().show();
						return;
					}
					addc("1");
				}
				break;
			case R.id.apply:

				if (loginUtil.LoginUtil(getApplicationContext())) {
					if (release_Userid.equals(Userid)) {
						ToastUtil.show(getApplicationContext(), "无法申请自己发布的信息");
						return;
					}
					Intent intent = new Intent(getApplicationContext(), Demand_Docking.class);
					// The docking screen receives the record loaded from the server, not the one
					// passed in the intent.
					intent.putExtra("list", mObjList.get(0));
					startActivity(intent);
				}
				break;
			case R.id.appointment:

				if (loginUtil.LoginUtil(getApplicationContext())) {
					if (release_Userid.equals(Userid)) {
						ToastUtil.show(getApplicationContext(), "无法对接自己发布的信息");
						return;
					}
					//      请注意：对自己发布的信息不能进行对接。
					if (ButtonUtil.isFastClick()) {
						new AlertDialog.Builder(this)
								.setIcon(R.mipmap.logoo)
								.setTitle("")
								.setMessage("联系电话：12300000000")
								.setPositiveButton("拨打", (dialogInterface, i) -> {
									// docall receives the same fixed number shown in the dialog
									// message.
									BaseDoCall baseDoCall = new BaseDoCall();
									baseDoCall.docall(getApplicationContext(),"12300000000");
								})
								.setNegativeButton("取消", (dialogInterface, i) -> {
									dialogInterface.dismiss();
								}).create().show();
					}
				}

				break;

			// Opens Release_ with the loaded record and "change" set to "c", under request code 1;
			// this branch makes no owner comparison.
			case R.id.edit_:  // 编辑
				if (loginUtil.LoginUtil(getApplicationContext())) {
					Intent intent = new Intent(getApplicationContext(), Release_.class);
					intent.putExtra("list", mObjList.get(0));
					intent.putExtra("change", "c");
					startActivityForResult(intent, 1);
				}
				break;
			case R.id.delete:  // 删除
				if (loginUtil.LoginUtil(getApplicationContext())) {
					// del asks for confirmation before any request is sent.
					del();
				}
				break;
		}
	}

	/**
	 * Sends the collection update, with state ("1" collect, "0" cancel) placed in two parameter
	 * slots. On a non-error reply, shouC and the icon follow state, so the next tap offers the
	 * opposite action. A failure changes nothing and the icon keeps its old state.
	 */
	private void addc(String state) {
		// state 1收藏 0取消
		baseGetData.InsertC(PKID, Userid, "", state, "", state, "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.InsertKPCY_RECORDS").enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				String Str = response.body().string();
				//  true是有错    false是没有错
				String b = JsonUtil.hasError(Str, raw);
				if ("false".equals(b)) {
					runOnUiThread(() -> {
						if ("1".equals(state)) {
							shouC = "1";
							shoucang.setImageResource(R.mipmap.evaluate_star);
						} else {
							shouC = "0";
							shoucang.setImageResource(R.mipmap.collection_1);
						}


					});
				}
			}
		});
	}

	/**
	 * After confirmation, deletes by the loaded record's PK_GUID, which differs from PKID when
	 * others was set. On success it broadcasts "SendAction" with Release_Manage_info set to
	 * "refresh" through LocalBroadcastManager, so a registered list can reload, then finishes. A
	 * failed request leaves the screen open.
	 */
	private void del() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
		builder.setMessage("确定删除该需求?");
		builder.setTitle("提示");
		builder.setPositiveButton("确定", (dialog, which) -> {
			baseGetData.orderDel(mObjList.get(0).getPK_GUID(), "https://webapi.industry.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.DeleteKPCY_PROJECTNEED").enqueue(new Callback() {
				@Override
				public void onFailure(Call call, IOException e) {
				}

				@Override
				public void onResponse(Call call, Response response) throws IOException {
					String Str = response.body().string();
					//  true是有错    false是没有错
					String b = JsonUtil.hasError(Str, raw);
					if ("false".equals(b)) {
						// 发送广播，刷新列表
						Intent intent = new Intent("SendAction");
						intent.putExtra("Release_Manage_info", "refresh");
						LocalBroadcastManager.getInstance(Release_Manage_info.this.getApplicationContext()).sendBroadcast(intent);
						finish();
					}

				}
			});
		});
		// Cancel only closes the dialog.
		builder.setNegativeButton("取消", (dialogInterface, i) -> {
		});
		builder.create().show();
	}
}
