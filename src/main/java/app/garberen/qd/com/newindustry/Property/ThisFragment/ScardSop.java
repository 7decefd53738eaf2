/*
 * Fragment screen for a user's card. When its view is created it reads the stored user id and
 * account, then asks the server for the user's cards through OkHttp callbacks. If a main card
 * comes back, its id goes to MAINCARDID, its share records are appended to mData, and its balance
 * and card code fill the views. Otherwise the first share card's id goes to SHARECARDID, oneLine1
 * is hidden and the share record id is fetched into PKID. Callbacks run off the main thread, so
 * each view change is posted with runOnUiThread. onDestroyView releases the ButterKnife bindings.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Interface.AccountLoginImp;
import app.garberen.qd.com.newindustry.Property.NewMainP_List;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.Property.Space_Service;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class ScardSop extends Fragment {
    /**
     * Created with the thread the fragment is built on, so Register can post its toast back to
     * that thread from a worker thread.
     */
    private Handler handler = new Handler();
    Unbinder unbinder;
    /**
     * Userid and acc are set in onCreateView. MAINCARDID and SHARECARDID are set by getMainCardID,
     * and PKID by getShareCardInfo, which CancelShare then sends. rows keeps the last record count
     * string from getCardRecord.
     */
    private String Userid, rows, acc, MAINCARDID, SHARECARDID,PKID;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * One holder shared by the JsonUtil checks in the card and record callbacks. CancelShare and
     * Register each create their own instance instead.
     */
    private TryResultObject raw = new TryResultObject();
    private Gson gson = new Gson();
    /**
     * Share records of the main card; getCardRecord only ever appends to this list.
     */
    private List<PK_Bean.Data> mData = new ArrayList<>();
    /**
     * Replaced only by parsedDataLYT, and only when the server reports no error and returns at
     * least one record.
     */
    private PK_Bean Hotdata;
    /**
     * These fields are filled by ScardSop_ViewBinding when ButterKnife.bind runs and are set back
     * to null by unbind. That is why the UI lambdas check money and cardID for null.
     */
    @BindView(R.id.S_card)
    ImageView SCard;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.money)
    TextView money;
    @BindView(R.id.pay)
    LinearLayout pay;
    @BindView(R.id.discount)
    LinearLayout discount;
    @BindView(R.id.upgrade)
    LinearLayout upgrade;
    @BindView(R.id.oneLine1)
    LinearLayout oneLine1;
    @BindView(R.id.expense)
    LinearLayout expense;
    @BindView(R.id.exercise)
    LinearLayout exercise;
    @BindView(R.id.space_share)
    LinearLayout spaceShare;
    @BindView(R.id.oneLine2)
    LinearLayout oneLine2;
    @BindView(R.id.other_1)
    LinearLayout other1;
    @BindView(R.id.other_2)
    LinearLayout other2;
    @BindView(R.id.other_3)
    LinearLayout other3;
    @BindView(R.id.other_4)
    LinearLayout other4;
    @BindView(R.id.Isshare)
    TextView Isshare;
    @BindView(R.id.cardID)
    TextView cardID;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_scard_sop, container, false);
        //绑定黄油刀
        unbinder = ButterKnife.bind(this, view);
        //得到用户信息
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        // Userid must be read before getMainCardID, since every request below sends it.
        Userid = userinfo.get("userId");
        acc = userinfo.get("account");
        //默认名字
        if ("".equals(acc.trim())) {
            acc = "demo用户";
        }
        // The card request starts only after binding, so its callback can write to money and
        // cardID.
        getMainCardID();
        return view;
    }

    private void getLYTData() {
        // Failures are ignored. A response body goes to parsedDataLYT on the OkHttp callback
        // thread.
        baseGetData.querylyt(1, "1", "2", "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_LYT").enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string for the error check
                // and for Gson.
                String string = response.body().string();
                parsedDataLYT(string);

            }
        });
    }

    private void parsedDataLYT(String string) {
        // The JSON is parsed before the error check. On an error, or on an empty data list,
        // Hotdata keeps its previous value.
        PK_Bean bean = gson.fromJson(string, PK_Bean.class);
        String hasError = JsonUtil.hasError(string, raw);
        if ("false".equals(hasError)) {
            if (bean.getData().size() > 0) {
                Hotdata = bean;

            }
        }
    }

    //    获取卡
    private void getMainCardID() {
        // Sends Userid to the card query. A main card takes priority; the share card branch runs
        // only when the main card is null. A failure or server error only shows a toast.
        baseGetData.UserInfo(Userid, "https://api.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_CARDByUSERID").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Activity activity = getActivity();
                if (activity != null) {
                    // The activity is held in a local variable so the lambda uses the same
                    // non-null reference it was checked against.
                    activity.runOnUiThread(() -> ToastUtil.show(activity, "请求服务器失败，请稍后重试"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                String s = JsonUtil.hasError(string, raw);
                if ("false".equals(s)) {
                    UserInfoBean bean = gson.fromJson(string, UserInfoBean.class);
                    if (bean.getData().getMaincard() != null) {
                        //拿到真主卡id
                        MAINCARDID = bean.getData().getMaincard().getPK_GUID();
                        // The record request starts before the UI update is posted, so both
                        // proceed at the same time.
                        getCardRecord();
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // The view may have been destroyed and unbound before this runs,
                                // which leaves these fields null.
                                if (money == null || cardID == null) return;
                                money.setText(bean.getData().getMaincard().getCARDBALANCE());
                                cardID.setText(bean.getData().getMaincard().getCARDCODE());
                            });
                        }
                    } else if (bean.getData().getSharecard() != null && bean.getData().getSharecard().size() > 0) {
                        // Only the first share card is used. With two share cards, the one at
                        // index 0 decides SHARECARDID.
                        SHARECARDID = bean.getData().getSharecard().get(0).getCARDID();
                        Log.i("Check", "子卡号========" + SHARECARDID);
                        //判断是否是分享卡用户
                        if (SHARECARDID != null) {
                            // Hiding oneLine1, relabelling Isshare and starting getShareCardInfo
                            // all happen on the UI thread, so PKID is fetched only for share-card
                            // users.
                            getActivity().runOnUiThread(() -> {
                                oneLine1.setVisibility(View.GONE);
                                Isshare.setText("取消分享");
                                getShareCardInfo();
                            });
                        }
                    }
                } else {
                    // The error text is read and shown as a toast.
                    String error = JsonUtil.Error(string, raw);
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> ToastUtil.show(activity, error));
                    }
                }


            }
        });
    }

    //    获取记录
    private void getCardRecord() {
        // Asks for the main card's share records. A rows value of "0" means none, and anything
        // else is parsed as PK_Bean. Network failures are ignored.
        baseGetData.UserInfo(Userid, "https://api.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_SHARE").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                rows = JsonUtil.Rows(string, raw);
                if (!"0".equals(rows)) {
                    PK_Bean bean = gson.fromJson(string, PK_Bean.class);
                    mData.addAll(bean.getData());
                }


            }
        });
    }

    //   获取子卡信息得到卡id
    private void getShareCardInfo() {
        // Fetches the share record of a share-card user and keeps the first record's PK_GUID as
        // PKID. It stays unset on a failure, an error or an empty list.
        baseGetData.UserInfo(Userid, "https://api.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_BSHARE").enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                String s = JsonUtil.hasError(string, raw);
                if ("false".equals(s)) {
                    PK_Bean bean = gson.fromJson(string, PK_Bean.class);
                    if (bean.getData() != null && bean.getData().size() > 0) {
                        PKID = bean.getData().get(0).getPK_GUID();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the view fields. It can run only once per bind, because a second call
        // throws IllegalStateException.
        unbinder.unbind();
    }

    //    按钮点击事件
    @OnClick({R.id.pay, R.id.discount, R.id.upgrade, R.id.expense, R.id.exercise, R.id.space_share, R.id.other_1, R.id.other_2, R.id.other_3, R.id.other_4})
    public void onViewClicked(View view) {
        // other_1 opens NewMainP_List with IsVip "1". other_2 to other_4 open Space_Service with
        // sp_card equal to the entry number, for example other_3 sends "3". pay, discount,
        // upgrade, expense and exercise reach default and do nothing here.
        switch (view.getId()) {
            case R.id.other_1:
                Intent intent1 = new Intent(getActivity(), NewMainP_List.class);
                intent1.putExtra("IsVip", "1");
                startActivity(intent1);
                break;
            case R.id.other_2:
                Intent intent2 = new Intent(getActivity(), Space_Service.class);
                intent2.putExtra("sp_card", "2");
                startActivity(intent2);
                break;
            case R.id.other_3:
                Intent intent3 = new Intent(getActivity(), Space_Service.class);
                intent3.putExtra("sp_card", "3");
                startActivity(intent3);
                break;
            case R.id.other_4:
                Intent intent4 = new Intent(getActivity(), Space_Service.class);
                intent4.putExtra("sp_card", "4");
                startActivity(intent4);
                break;

            case R.id.space_share:
                // 只做防重复点击检查
                ButtonUtil.isFastClick();
                break;
            default:
                break;
        }
    }

    private void CancelShare() {
        // Sends PKID to the cancel-share endpoint. On success it shows a toast, stores the card
        // state "未开通", opens Service_Card and leaves this screen. On a server error it shows the
        // server's error text.
        new BaseGetData().orderDel(PKID, "https://api.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.CancelSharedCard").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> ToastUtil.show(activity, "请求服务器失败，请稍后重试"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // A fresh holder is used here rather than the shared raw field.
                TryResultObject jsonObject = new TryResultObject();
                String b = JsonUtil.hasError(data, jsonObject);
                if ("false".equals(b)) {
                    getActivity().runOnUiThread(() -> {
                        ToastUtil.show(getActivity(), "已取消主卡的分享");
                        SaveGetUserInfo.saveCard(getActivity(), "未开通");
                        // Service_Card is started before onBackPressed, so the new screen is
                        // already requested when this one is popped.
                        startActivity(new Intent(getActivity(), Service_Card.class));
                        getActivity().onBackPressed();
                    });
                } else {
                    String error = JsonUtil.Error(data, jsonObject);
                    getActivity().runOnUiThread(() -> ToastUtil.show(getActivity(), error));
                }

            }
        });
    }

    private void goWechat() {
        // The values are concatenated as they stand. For example, Userid "7", acc "demo用户" and
        // MAINCARDID "abc" give "...?shareuserid=7&name=demo用户&kjid=abc". MAINCARDID is set only
        // after getMainCardID's callback.
        String path = "Spacecard/readyShare/index?shareuserid=" + Userid + "&name=" + acc + "&kjid=" + MAINCARDID;
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID"; // 填小程序原始id
        req.path = path;                  // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 0为正式版，1为开发版，2为体验版
        api.sendReq(req);
    }

    /**
     * Runs the login call on its own thread. On status 200, the message "注册成功" sends the JSON to
     * the registration parser; any other message sends it to the login parser, which takes the
     * first entry's id. A null login list posts a toast through handler, because Toast cannot be
     * shown from this worker thread.
     */
    private void Register(final String inputStr) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                //调用Server层Json数据解析类获取Json字符串
                String json = new AccountLoginImp().newLogin(inputStr, "1", "", "",
                        "", getActivity(), handler);
                String result_Code;
                TryResultObject tryResultObject = new TryResultObject();
                if (JsonUtil.tryParseJsonToObjectWithStatus(json, tryResultObject) == 200) {
                    String disText = JsonUtil.tryParseJsonToObjectWithMessage(json, tryResultObject);
                    //Json解析--注册返回的Json字符串
                    if (disText.equals("注册成功")) {
                        HashMap<String, String> hashMap = JsonTools.accountLoginJsonPare1(json, getActivity(), handler);
                        if (hashMap != null) {
                            result_Code = hashMap.get("id");
                        }
                    } else {
                        //Json解析--登录返回的Json字符串
                        List<HashMap<String, String>> list1 = JsonTools.accountLoginJsonPare2(json, getActivity(), handler);
                        if (list1 != null) {
                            result_Code = list1.get(0).get("id");
                        } else {
                            handler.post(() -> Toast.makeText(getActivity(), "请求服务器失败，请稍后重试", Toast.LENGTH_SHORT).show());
                        }
                    }
                }
            }
        }.start();
    }


}
