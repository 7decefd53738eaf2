/*
 * Renders a carrier dashboard: the user's name and avatar, three earnings figures, three
 * order-count badges, and the first two property listings as cards. onCreateView binds the views,
 * shows a blocking dialog and starts the listing request through getData, which dismisses the
 * dialog when its response arrives or the request fails. getUserStatus then fires the
 * verification, login-log, earnings and badge requests. Each response arrives on an OkHttp thread
 * and is posted to the main thread, where a null-view check makes late responses after
 * onDestroyView do nothing. Three fields tie the methods together: Examine gates every click in
 * onViewClicked, mObjList backs the two cards, and uid lets setUserVisibleHint refresh the badges.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Property.BearingManager;
import app.garberen.qd.com.newindustry.Property.ChangeUserStatus;
import app.garberen.qd.com.newindustry.Property.LoadBearing;
import app.garberen.qd.com.newindustry.Property.MyCarrierOrderList;
import app.garberen.qd.com.newindustry.Property.Scard_detail;
import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import ezy.ui.view.BadgeButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class ScardP extends Fragment {

    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which clears the
     * bound view fields.
     */
    Unbinder unbinder;
    /**
     * Builds the OkHttp calls used here; each request method in this class enqueues exactly one
     * call and handles the reply in an anonymous Callback.
     */
    private BaseGetData baseGetData = new BaseGetData();
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.identity)
    TextView identity;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.addNew)
    TextView addNew;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.money_extract)
    TextView moneyExtract;
    @BindView(R.id.money_record)
    TextView moneyRecord;
    @BindView(R.id.order_1)
    LinearLayout order1;
    @BindView(R.id.order_2)
    LinearLayout order2;
    @BindView(R.id.order_3)
    LinearLayout order3;
    @BindView(R.id.order_4)
    LinearLayout order4;
    @BindView(R.id.other_1)
    LinearLayout other1;
    @BindView(R.id.other_2)
    LinearLayout other2;
    @BindView(R.id.other_3)
    LinearLayout other3;
    @BindView(R.id.moneyA)
    TextView moneyA;
    @BindView(R.id.moneyB)
    TextView moneyB;
    @BindView(R.id.moneyC)
    TextView moneyC;
    @BindView(R.id.change_button)
    Button changeButton;
    /**
     * Badges for order tiles 2, 3 and 4 are set by getBadgeCount from the to-be-used,
     * to-be-confirmed and finished counts respectively.
     */
    @BindView(R.id.order1_BadgeCount)
    BadgeButton order1BadgeCount;
    @BindView(R.id.order2_BadgeCount)
    BadgeButton order2BadgeCount;
    @BindView(R.id.order3_BadgeCount)
    BadgeButton order3BadgeCount;
    @BindView(R.id.order4_BadgeCount)
    BadgeButton order4BadgeCount;
    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.Scard_info1)
    LinearLayout ScardInfo1;

    @BindView(R.id.Scard_info2)
    LinearLayout ScardInfo2;
    @BindView(R.id.bg)
    RoundImageView bg;
    @BindView(R.id.tip1)
    TextView tip1;
    @BindView(R.id.Sc_bitmap_1)
    RoundImageView ScBitmap1;
    @BindView(R.id.Sc_title_1)
    TextView ScTitle1;
    @BindView(R.id.Sc_info_1)
    TextView ScInfo1;
    @BindView(R.id.order_status1)
    TextView orderStatus1;
    @BindView(R.id.tip2)
    TextView tip2;
    @BindView(R.id.Sc_bitmap_2)
    RoundImageView ScBitmap2;
    @BindView(R.id.Sc_title_2)
    TextView ScTitle2;
    @BindView(R.id.Sc_info_2)
    TextView ScInfo2;
    @BindView(R.id.order_status2)
    TextView orderStatus2;
    /**
     * Created and shown in onCreateView; only getData's two callbacks dismiss it, so every path of
     * that request must reach a dismiss or the screen stays blocked.
     */
    private LoadingDialog loadingDialog;
    /**
     * Listings appended by parsedData; index 0 backs the first card and index 1 the second, both
     * for display and for the detail page opened on click. It is cleared only when a result code
     * of 2 comes back, just before the reload.
     */
    private List<PK_Bean.Data> mObjList = new ArrayList();
    private Gson gson = new Gson();
    /**
     * Verification status written by getExamine's callback and read by onViewClicked. It starts
     * empty, so until that response arrives every status-gated click takes the default branch and
     * opens ChangeUserStatus.
     */
    private String Examine = "";
    /**
     * Null until getUserStatus has run; setUserVisibleHint uses it as the sign that the first load
     * has happened and the user id is known.
     */
    private String uid;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_scard2, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The dialog cannot be cancelled by back or by an outside touch, so the screen stays
        // blocked until getData's request ends one way or the other.
        loadingDialog = new LoadingDialog(getActivity(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        // The listing request is started first; its callbacks are the only place the loading
        // dialog is dismissed.
        getData(1);
        // Must run after ButterKnife.bind, because it writes straight into userName and bitmap.
        getUserStatus();
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.i("Check", "hidden========" + isVisibleToUser);
        if (isVisibleToUser && uid != null) {
            getBadgeCount();
        }
    }

    /**
     * Sends uid to the order-count action. On a reply that JsonUtil reports as error-free, it
     * parses UserInfoBean and writes each of three counts onto its badge, hiding a badge whose
     * count is 0. Example: ToBeComfirm 5 shows "5" on the order-3 badge, while 0 hides that badge.
     * A failed request is ignored and the badges keep their previous state.
     */
    private void getBadgeCount() {
        baseGetData.UserInfo(uid, "https://api.industry.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryPropertyOrderCount")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read once here on the callback thread and the resulting
                        // string is captured by the lambda, since a response body can be consumed
                        // only once.
                        String resStr = response.body().string();
                        TryResultObject raw = new TryResultObject();
                        // hasError returns text; only the exact string "false" counts as success,
                        // and any other value skips the update entirely.
                        boolean Flag = "false".equals(JsonUtil.hasError(resStr, raw));
                        if (Flag) {
                            Activity activity = getActivity();
                            if (activity != null) activity.runOnUiThread(() -> {
                                // The view may have been destroyed between sending the request and
                                // running this post; after unbind the bound fields are null, so
                                // checking one of them stands in for all.
                                if (order3BadgeCount == null) {
                                    return;
                                }
                                UserInfoBean getUserInfoBean = gson.fromJson(resStr, UserInfoBean.class);
                                if (getUserInfoBean.getData() != null) {
                                    if (getUserInfoBean.getData().getToBeComfirm() != 0) {
                                        order3BadgeCount.setBadgeVisible(true);
                                        // The int is concatenated onto "" so that setText receives
                                        // a String; passing the int itself would make setText
                                        // treat it as a string resource id.
                                        order3BadgeCount.setText("" + getUserInfoBean.getData().getToBeComfirm());
                                    } else {
                                        order3BadgeCount.setBadgeVisible(false);
                                    }

                                    if (getUserInfoBean.getData().getToBeUsed() != 0) {
                                        order2BadgeCount.setBadgeVisible(true);
                                        order2BadgeCount.setText("" + getUserInfoBean.getData().getToBeUsed());
                                    } else {
                                        order2BadgeCount.setBadgeVisible(false);
                                    }
                                    if (getUserInfoBean.getData().getFinished() != 0) {
                                        order4BadgeCount.setBadgeVisible(true);
                                        order4BadgeCount.setText("" + getUserInfoBean.getData().getFinished());
                                    } else {
                                        order4BadgeCount.setBadgeVisible(false);
                                    }
                                }
                            });

                        }

                    }
                });

    }

    /**
     * Sends the user id to the earnings action and, on an error-free reply, writes the arrived,
     * not-yet-arrived and total amounts into moneyA, moneyB and moneyC. A failed request leaves
     * the three fields as they were.
     */
    private void getMoney(String uid) {
        baseGetData.UserInfo(uid, "https://api.industry.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryRentByUserid")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String resStr = response.body().string();
                        TryResultObject raw = new TryResultObject();
                        boolean Flag = "false".equals(JsonUtil.hasError(resStr, raw));
                        if (Flag) {
                            Activity activity = getActivity();
                            if (activity != null) activity.runOnUiThread(() -> {
                                if (moneyA == null) {
                                    return;
                                }
                                UserInfoBean getUserInfoBean = gson.fromJson(resStr, UserInfoBean.class);
                                if (getUserInfoBean.getData() != null) {
                                    // Extracts the reply's data part as text; the three amounts
                                    // are written only when that text is not the literal "{}", so
                                    // an empty data object leaves the fields unchanged.
                                    String result = JsonUtil.tryParseJsonToObjectWithdata(resStr, raw);
                                    if (!"{}".equals(result)) {
                                        moneyA.setText(getUserInfoBean.getData().getArrived());
                                        moneyB.setText(getUserInfoBean.getData().getHasnotarrived());
                                        moneyC.setText(getUserInfoBean.getData().getTotal());
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * 登陆状态
     */
    private void LoginStatus(String Userid) {
        // Posts the user id together with "1" to the login-log action. The reply body is read only
        // so the step can be logged; the result is not used anywhere.
        baseGetData.Qurey(Userid, "1", "https://api.industry.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.InsertUSERLOGINLOG")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String result = response.body().string();
                            Log.i("Check", "InsertUSERLOGINLOG ==== 载体");
                        }
                        // close runs on both branches, so an unsuccessful response's body is
                        // released as well.
                        response.close();

                    }
                });

    }


    private void getUserStatus() {
        // Reads the stored user record from slot 0; the same lookup is repeated in getData, so
        // both methods work from the same stored values.
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        String userId = map.get("userId");
        String headImage = map.get("headImage");
        String account = map.get("account");
        String linkP = map.get("linkP");
        String UserName;
        // The display name prefers linkP and falls back to account only when linkP is exactly
        // empty. Example: linkP "" and account "abc " gives "abc" once trimmed.
        if (!"".equals(linkP)) {
            UserName = linkP;
        } else {
            UserName = account;
        }
        userName.setText(UserName.trim());
        // The stored avatar path has its first two characters dropped before it is appended to the
        // media host. Example: "xx/a.png" becomes "/a.png". A null or blank path leaves the
        // default image in place.
        if (headImage != null && !"".equals(headImage.trim())) {
            ImageLoader.getInstance()
                    .displayImage("http://media.industry.example" + headImage.substring(2, headImage.length()), bitmap);
        }
        // Four independent requests follow; their replies can arrive in any order, since none of
        // them waits for another.
        getExamine(userId);
        LoginStatus(userId);
        getMoney(userId);
        // uid is assigned before getBadgeCount, which reads the field rather than taking a
        // parameter; from here on setUserVisibleHint can also refresh the badges.
        this.uid = userId;
        getBadgeCount();
    }


    /**
     * 查询认证状态 Examine：1 待审核 2 通过 3 未通过
     */
    private void getExamine(String Userid) {
        // A null or empty id returns early, leaving Examine at its previous value. Otherwise the
        // profile action is queried and the VERIFYSTATUS of the first returned record becomes
        // Examine.
        if (Userid == null || "".equals(Userid)) {
            return;
        }
        baseGetData.UserInfo(Userid, "https://api.industry.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_PROPERTYUSER").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String resStr = response.body().string();

                    // When the data list is empty, Examine is reset to "", which onViewClicked
                    // treats the same as a user who has not applied. Examine is written here on
                    // the OkHttp thread and read on the main thread.
                    PK_Bean pk_bean = gson.fromJson(resStr, PK_Bean.class);
                    if (pk_bean.getData().size() > 0) {
                        Examine = pk_bean.getData().get(0).getVERIFYSTATUS();
                    } else {
                        Examine = "";
                    }
                    Log.i("Check", "载体认证的状态 =======" + Examine);
                }
                response.close();
            }
        });
    }

    /**
     * The branch depends on resultCode, not requestCode, so any screen started for a result can
     * return 1 or 2 no matter which request code launched it. A result of 1 reruns the full user
     * refresh (name, status, earnings, badges); a result of 2 reloads the listings.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1) {
            getUserStatus();
        }
        if (resultCode == 2) {
            // The list is cleared first because parsedData appends to it; without this, the old
            // entries would stay at indexes 0 and 1 and the cards would keep showing them.
            mObjList.clear();
            getData(1);
        }

    }

    /**
     * The user id is read from stored info here rather than from uid, because onCreateView calls
     * this method before getUserStatus has set uid. L and the literal arguments are passed to
     * Scard_List unchanged.
     */
    private void getData(int L) {
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        String userId = map.get("userId");
        baseGetData.Scard_List("", "", "", L, "", 2, "", userId, "", "https://api.industry.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_PROPERTY")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The failure path must also dismiss the dialog, because it cannot be
                        // cancelled and would otherwise block the screen for good.
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(() -> {
                            loadingDialog.dismiss();
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            String resStr = response.body().string();
                            parsedData(resStr);
                        }
                        // The response is closed and the dialog dismissed whether or not the reply
                        // succeeded; parsedData has already posted its own UI work by this point.
                        response.close();
                        Activity activity = getActivity();
                        if (activity != null) activity.runOnUiThread(() -> {
                            loadingDialog.dismiss();
                        });
                    }
                });
    }

    /**
     * Called from the OkHttp callback thread, so filling the list and the view updates are both
     * posted to the main thread. Only the first two entries are drawn, into the two cards;
     * further entries are kept in mObjList but never shown.
     */
    private void parsedData(String resStr) {
        // Returns at once if the fragment is detached. The activity is captured once, so the
        // success post and the error toast both use the same instance.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        try {
            PK_Bean pk_bean = gson.fromJson(resStr, PK_Bean.class);
            // An empty data list returns without a message and leaves both cards unchanged;
            // malformed JSON or a missing data list throws and is handled by the catch below.
            if (pk_bean.getData().size() > 0) {
                activity.runOnUiThread(() -> {
                    if (tip1 == null) {
                        return;
                    }
                    // The list is appended inside the main-thread post, so mObjList is changed
                    // only on the thread where onViewClicked reads it.
                    mObjList.addAll(pk_bean.getData());

                    // The loop walks every entry, but only the i == 0 and i == 1 branches do
                    // anything.
                    for (int i = 0; i < mObjList.size(); i++) {
                        if (i == 0) {
                            // Maps the property type code to a label: "0" all, "1" business
                            // district, "2" commercial district, "3" science and education
                            // district, "4" industrial district; any other code shows "other".
                            switch (mObjList.get(i).getPROPERTYTYPE()) {
                                case "0":
                                    tip1.setText("全部");
                                    break;
                                case "1":
                                    tip1.setText("商务区");
                                    break;
                                case "2":
                                    tip1.setText("商业区");
                                    break;
                                case "3":
                                    tip1.setText("科教区");
                                    break;
                                case "4":
                                    tip1.setText("工业区");
                                    break;
                                default:
                                    tip1.setText("其他");
                                    break;

                            }
                                String ImageUrlList;
                                // When ImageUrlList is empty the entry's ImageUrlList1 is used
                                // instead. Only the first comma-separated URL is shown; for
                                // example "a.jpg,b.jpg" displays "a.jpg".
                                if ("".equals(mObjList.get(i).getImageUrlList())) {
                                    ImageUrlList = mObjList.get(i).getImageUrlList1();
                                } else {
                                    ImageUrlList = mObjList.get(i).getImageUrlList();
                                }
                           String URL=ImageUrlList.split(",")[0];
                           ImageLoader.getInstance().displayImage(URL,ScBitmap1);
                            ScTitle1.setText(mObjList.get(i).getNAME());
                            ScInfo1.setText(mObjList.get(i).getDETAILEDADDRESS());

                            // Verification label and colour: "1" under review in orange, "2"
                            // approved in blue, "3" rejected in red. Any other code clears the
                            // text but leaves the previous colour in place.
                            switch (mObjList.get(i).getVERIFYSTATUS()) {
                                case "1":
                                    orderStatus1.setText("审核中");
                                    orderStatus1.setTextColor(Color.parseColor("#F88E40"));
                                    break;
                                case "2":
                                    orderStatus1.setText("审核通过");
                                    orderStatus1.setTextColor(Color.parseColor("#63B8FF"));
                                    break;
                                case "3":
                                    orderStatus1.setText("审核失败");
                                    orderStatus1.setTextColor(Color.parseColor("#E8364F"));
                                    break;
                                default:
                                    orderStatus1.setText("");
                                    break;
                            }

                        } else if (i == 1) {
                            // Mirrors the first-card branch for the second entry, writing to the
                            // tip2, ScBitmap2, ScTitle2, ScInfo2 and orderStatus2 views.
                            switch (mObjList.get(i).getPROPERTYTYPE()) {
                                case "0":
                                    tip2.setText("全部");
                                    break;
                                case "1":
                                    tip2.setText("商务区");
                                    break;
                                case "2":
                                    tip2.setText("商业区");
                                    break;
                                case "3":
                                    tip2.setText("科教区");
                                    break;
                                case "4":
                                    tip2.setText("工业区");
                                    break;
                                default:
                                    tip2.setText("其他");
                                    break;

                            }
                            String ImageUrlList;
                            if ("".equals(mObjList.get(i).getImageUrlList())) {
                                ImageUrlList = mObjList.get(i).getImageUrlList1();
                            } else {
                                ImageUrlList = mObjList.get(i).getImageUrlList();
                            }
                            String URL=ImageUrlList.split(",")[0];
                            ImageLoader.getInstance().displayImage(URL,ScBitmap2);
                            ScTitle2.setText(mObjList.get(i).getNAME());
                            ScInfo2.setText(mObjList.get(i).getDETAILEDADDRESS());

                            switch (mObjList.get(i).getVERIFYSTATUS()) {
                                case "1":
                                    orderStatus2.setText("审核中");
                                    orderStatus2.setTextColor(Color.parseColor("#F88E40"));
                                    break;
                                case "2":
                                    orderStatus2.setText("审核通过");
                                    orderStatus2.setTextColor(Color.parseColor("#63B8FF"));
                                    break;
                                case "3":
                                    orderStatus2.setText("审核失败");
                                    orderStatus2.setTextColor(Color.parseColor("#E8364F"));
                                    break;
                                default:
                                    orderStatus2.setText("");
                                    break;
                            }

                        }
                    }

                });

            }

        } catch (Exception e) {
            // Parse failures are reported to the user as "no more data", posted to the main
            // thread.
            e.printStackTrace();
            activity.runOnUiThread(() -> {
                ToastUtil.show(activity, "没有更多数据");
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null; network callbacks that arrive later see this and
        // return without touching the views.
        unbinder.unbind();
    }

    /**
     * Most targets share one pattern keyed on Examine: "1" shows an under-review toast, "3" or any
     * other value (including "" before the status loads) opens ChangeUserStatus for request 1, and
     * "2" performs the item's own action. Some cases go ahead only when ButtonUtil.isFastClick()
     * returns true.
     */
    @OnClick({R.id.Scard_info1, R.id.addNew, R.id.Scard_info2, R.id.other_1, R.id.other_2, R.id.other_3, R.id.order_1, R.id.order_2, R.id.change_button, R.id.order_3, R.id.order_4, R.id.more, R.id.message, R.id.money_extract, R.id.money_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Scard_info1:
                // When approved, the first card opens Scard_detail with mObjList's entry 0 and a
                // "change" extra, for request 1; if the list is still empty, the tap does nothing.
                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过
                        if (mObjList != null && mObjList.size() > 0) {
                            Intent intent = new Intent(getActivity(), Scard_detail.class);
                            intent.putExtra("data", mObjList.get(0));
                            intent.putExtra("change", "xx01");
                            startActivityForResult(intent, 1);
                        }
                        break;
                    case "3":
                        Intent intent = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        //未申请
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                }
                break;
            case R.id.Scard_info2:
                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过
                        if (mObjList != null && mObjList.size() > 1) {
                            Intent intent = new Intent(getActivity(), Scard_detail.class);
                            intent.putExtra("data", mObjList.get(1));
                            intent.putExtra("change", "xx01");
                            startActivityForResult(intent, 1);
                        }
                        break;
                    case "3":
                        Intent intent = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        //未申请
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                }
                break;
            // When approved, the add action opens LoadBearing for request 1; the result screen's
            // code then decides what gets refreshed here.
            case R.id.addNew:
                if (ButtonUtil.isFastClick()) {
                    switch (Examine) {
                        case "1":
                            //审核中
                            ToastUtil.show(getActivity(), "认证正在审核中");
                            break;
                        case "2":
                            Intent intent = new Intent(getActivity(), LoadBearing.class);
                            startActivityForResult(intent, 1);
                            break;
                        case "3":
                            Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                            startActivityForResult(intent1, 1);
                            break;
                        default:
                            //未申请
                            Intent intent2 = new Intent(getActivity(), ChangeUserStatus.class);
                            startActivityForResult(intent2, 1);
                            break;
                    }
                }
                break;
            // The only action that does not check Examine. It starts Service_Card with Status "2"
            // and TAG "ScardP", shows a toast saying the identity is switching to investment user,
            // and then calls the host activity's onBackPressed.
            case R.id.change_button:
                if (ButtonUtil.isFastClick()) {
                    Intent intent = new Intent(getActivity(), Service_Card.class);
                    intent.putExtra("Status", "2");
                    intent.putExtra("TAG", "ScardP");
                    startActivity(intent);
                    ToastUtil.show(getActivity(), "切换身份为招商用户");
                    getActivity().onBackPressed();
                }

                break;

            // The message, earnings and other targets do nothing when the status is "2"; only the
            // other statuses trigger a toast or the ChangeUserStatus screen.
            case R.id.message:
                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过
                        break;
                    case "3":
                        Intent intent = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        //未申请
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                }

                break;
            case R.id.money_extract:

                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过


                        break;
                    case "3":
                        Intent intent = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        //未申请
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                }
                break;
            case R.id.money_record:
                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过


                        break;
                    case "3":
                        Intent intent = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        //未申请
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                }
                break;
            // When approved, "more" opens BearingManager for request 1.
            case R.id.more:
                if (ButtonUtil.isFastClick()) {
                    switch (Examine) {
                        case "1":
                            //审核中
                            ToastUtil.show(getActivity(), "认证正在审核中");
                            break;
                        case "2":
                            //审核通过
                            Intent intent = new Intent(getActivity(), BearingManager.class);
                            startActivityForResult(intent, 1);

                            break;
                        case "3":
                            Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                            startActivityForResult(intent1, 1);
                            break;
                        default:
                            //未申请
                            Intent intent2 = new Intent(getActivity(), ChangeUserStatus.class);
                            startActivityForResult(intent2, 1);
                            break;
                    }
                }
                break;
            // The order tiles open MyCarrierOrderList with status "1" and a type of "" for tile 1,
            // "4" for tile 2, "3" for tile 3 and "6" for tile 4, each for request 9. Only tile 1
            // is wrapped in the isFastClick check.
            case R.id.order_1:
                if (ButtonUtil.isFastClick()) {
                    switch (Examine) {
                        case "1":
                            //审核中
                            ToastUtil.show(getActivity(), "认证正在审核中");
                            break;
                        case "2":
                            //审核通过
                            Intent intent = new Intent(getActivity(), MyCarrierOrderList.class);
                            intent.putExtra("status", "1");
                            intent.putExtra("type", "");
                            startActivityForResult(intent, 9);
                            break;
                        case "3":
                            Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                            startActivityForResult(intent1, 1);
                            break;
                        default:
                            //未申请
                            Intent intent2 = new Intent(getActivity(), ChangeUserStatus.class);
                            startActivityForResult(intent2, 1);
                            break;
                    }
                }
                break;
            case R.id.order_2:
                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过
                        Intent intent = new Intent(getActivity(), MyCarrierOrderList.class);
                        intent.putExtra("status", "1");
                        intent.putExtra("type", "4");
                        startActivityForResult(intent, 9);
                        break;
                    case "3":
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                    default:
                        //未申请
                        Intent intent2 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent2, 1);
                        break;
                }
                break;
            case R.id.order_3:
                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过
                        Intent intent = new Intent(getActivity(), MyCarrierOrderList.class);
                        intent.putExtra("status", "1");
                        intent.putExtra("type", "3");
                        startActivityForResult(intent, 9);
                        break;
                    case "3":
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                    default:
                        //未申请
                        Intent intent2 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent2, 1);
                        break;
                }
                break;
            case R.id.order_4:
                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过
                        Intent intent = new Intent(getActivity(), MyCarrierOrderList.class);
                        intent.putExtra("status", "1");
                        intent.putExtra("type", "6");
                        startActivityForResult(intent, 9);
                        break;
                    case "3":
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                    default:
                        //未申请
                        Intent intent2 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent2, 1);
                        break;
                }
                break;
            // The three "other" tiles follow the shared status pattern, and their approved branch
            // does nothing.
            case R.id.other_1:
                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过


                        break;
                    case "3":
                        Intent intent = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        //未申请
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                }
                break;
            case R.id.other_2:
                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过


                        break;
                    case "3":
                        Intent intent = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        //未申请
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                }
                break;
            case R.id.other_3:
                switch (Examine) {
                    case "1":
                        //审核中
                        ToastUtil.show(getActivity(), "认证正在审核中");
                        break;
                    case "2":
                        //审核通过


                        break;
                    case "3":
                        Intent intent = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent, 1);
                        break;
                    default:
                        //未申请
                        Intent intent1 = new Intent(getActivity(), ChangeUserStatus.class);
                        startActivityForResult(intent1, 1);
                        break;
                }
                break;
        }
    }
}
