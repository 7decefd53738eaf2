/*
 * Builds the workbench screen of a business user and routes its taps to other screens.
 * onCreateView binds the views, reads the stored user id and starts an asynchronous UserInfo
 * request. The request's callback stores the user type and invitation code in fields and then
 * fills the name, code and photo on the UI thread. onViewClicked maps each tapped view to an
 * Intent. Some of those Intents carry the user id, user type or invitation code as extras, so
 * their values depend on whether the UserInfo response has already arrived. onDestroyView unbinds
 * the views, and the callback checks for that before it touches them.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.ActivityCashWithdrawal;
import app.garberen.qd.com.newindustry.ActivityMessageList;
import app.garberen.qd.com.newindustry.ActivityNewsetup;
import app.garberen.qd.com.newindustry.Activity_Lately;
import app.garberen.qd.com.newindustry.Activity_spread;
import app.garberen.qd.com.newindustry.AgentJoinActivity;
import app.garberen.qd.com.newindustry.AreaReleaseList;
import app.garberen.qd.com.newindustry.Institutional_synopsis;
import app.garberen.qd.com.newindustry.Order_Record;
import app.garberen.qd.com.newindustry.PersonInfo;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.ReceiptListActivity;
import app.garberen.qd.com.newindustry.ReceiptList_Audit;
import app.garberen.qd.com.newindustry.ReceiptList_Service;
import app.garberen.qd.com.newindustry.ReceiptList_Wait;
import app.garberen.qd.com.newindustry.ReceiptList_end;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.TeamListFragment;
import app.garberen.qd.com.newindustry.UserCode;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.stx.xmarqueeview.XMarqueeView;

import ezy.ui.view.BadgeButton;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Workbench of a business user: the user's name, photo and invitation code, the order states,
 * and the same tiles as Personal_Workbench. Mechanism_Workbench shows it for an institution.
 */
public class Business_Workbench extends Fragment {
    @BindView(R.id.userposition)
    TextView userposition;
    @BindView(R.id.servicestaff)
    ImageView servicestaff;
    @BindView(R.id.mImage)
    RoundImageView mImage;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.usersetup)
    ImageView usersetup;
    @BindView(R.id.Division)
    ImageView Division;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.usercode)
    LinearLayout usercode;
    @BindView(R.id.jointeam)
    LinearLayout jointeam;
    @BindView(R.id.badge)
    BadgeButton badge;
    @BindView(R.id.workbench1)
    LinearLayout workbench1;
    @BindView(R.id.workbench2)
    LinearLayout workbench2;
    @BindView(R.id.workbench3)
    LinearLayout workbench3;
    @BindView(R.id.workbench4)
    LinearLayout workbench4;
    @BindView(R.id.workbenchLine)
    LinearLayout workbenchLine;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.audit_1_workbench)
    LinearLayout audit1Workbench;
    @BindView(R.id.wait_2_workbench)
    LinearLayout wait2Workbench;
    @BindView(R.id.service_3_workbench)
    LinearLayout service3Workbench;
    @BindView(R.id.end_4_workbench)
    LinearLayout end4Workbench;
    @BindView(R.id.currency_1)
    LinearLayout currency1;
    @BindView(R.id.currency_2)
    LinearLayout currency2;
    @BindView(R.id.currency_3)
    LinearLayout currency3;
    @BindView(R.id.currency_4)
    LinearLayout currency4;
    @BindView(R.id.currency_5)
    LinearLayout currency5;
    @BindView(R.id.workbenchLine2)
    LinearLayout workbenchLine2;
    @BindView(R.id.XMview)
    XMarqueeView XMview;
    @BindView(R.id.choose_identity)
    TextView chooseIdentity;
    Unbinder unbinder;
    /**
     * Read once from SaveGetUserInfo in onCreateView; sent as the "id" extra to ActivityNewsetup
     * and the "UserId" extra to Activity_Lately.
     */
    private String userid;
    /**
     * Set on the OkHttp callback thread from the UserInfo response and read later on the main
     * thread by the workbench3 tap; it is null until that response arrives.
     */
    private String UserType;
    /**
     * Taken from the response's RememberPwd field, shown in the code view and sent as "TKcode" and
     * "CODE" extras; like UserType, it is null until the response arrives.
     */
    private String invitationCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_business__workbench, container, false);
        unbinder = ButterKnife.bind(this, view);
        userid = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        // The request is enqueued, so onCreateView returns the inflated view at once and the user
        // data fills in later; a failure is only printed and leaves the default texts and image in
        // place.
        new BaseGetData().GetUserInfo(userid, "https://webapi.workbench-api.example/api/Account/UserInfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is consumed straight into Gson here.
                UserInfoBean userInfoBean = new Gson().fromJson(response.body().string(), UserInfoBean.class);
                // getActivity() is null once the fragment is detached, so a late response is
                // dropped instead of posting to a missing activity.
                if (userInfoBean == null || userInfoBean.getData() == null || getActivity() == null) {
                    return;
                }
                UserInfoBean.Data data = userInfoBean.getData();
                // Both fields are written here on the background thread, before the UI update is
                // posted, so a tap that comes after this point sees the new values.
                UserType = data.getUserType();
                invitationCode = data.getRememberPwd();
                getActivity().runOnUiThread(() -> {
                    // ButterKnife's unbind sets the bound fields back to null, so a null username
                    // means the view was destroyed while the request was in flight.
                    if (username == null) {
                        return;
                    }
                    String linkpeople = data.getLinkpeople();
                    // Uses the contact name when it is non-empty and otherwise falls back to the
                    // account, so a user with no contact name still sees a label.
                    username.setText(linkpeople != null && !"".equals(linkpeople) ? linkpeople : data.getAccount());
                    code.setText(invitationCode);
                    String headimage = data.getHeadImage();
                    // The first two characters of the path are dropped and the rest is appended to
                    // the host; for example, "xx/img/a.png" becomes the host followed by
                    // "/img/a.png". The length check makes sure something remains after the cut.
                    if (headimage != null && headimage.length() > 2) {
                        ImageLoader.getInstance().displayImage("http://webapi.workbench-api.example" + headimage.substring(2), mImage);
                    }
                });
            }
        });
        return view;
    }

    /**
     * userposition, servicestaff and choose_identity are bound here but match no case below, so
     * for them intent stays null and nothing is started.
     */
    @OnClick({R.id.userposition, R.id.servicestaff, R.id.usersetup, R.id.usercode, R.id.jointeam, R.id.choose_identity, R.id.workbench1, R.id.workbench2, R.id.workbench3, R.id.workbench4, R.id.currency_1, R.id.currency_2, R.id.currency_3, R.id.currency_4, R.id.currency_5, R.id.audit_1_workbench, R.id.wait_2_workbench, R.id.service_3_workbench, R.id.end_4_workbench, R.id.more})
    public void onViewClicked(View view) {
        // Starts out null so that a view id without a case falls through to the null check at the
        // end.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.usersetup:
                intent = new Intent(getActivity(), ActivityNewsetup.class);
                intent.putExtra("id", userid);
                break;
            case R.id.usercode:
                intent = new Intent(getActivity(), UserCode.class);
                intent.putExtra("TKcode", invitationCode);
                break;
            case R.id.jointeam:
                intent = new Intent(getActivity(), AgentJoinActivity.class);
                break;
            case R.id.more:
                intent = new Intent(getActivity(), ReceiptListActivity.class);
                break;
            case R.id.workbench1:
                intent = new Intent(getActivity(), Order_Record.class);
                break;
            case R.id.workbench2:
                intent = new Intent(getActivity(), ActivityMessageList.class);
                break;
            case R.id.workbench3:
                intent = new Intent(getActivity(), TeamListFragment.class);
                intent.putExtra("UserType", UserType);
                intent.putExtra("CODE", invitationCode);
                break;
            case R.id.workbench4:
                intent = new Intent(getActivity(), ActivityCashWithdrawal.class);
                break;
            case R.id.audit_1_workbench:
                intent = new Intent(getActivity(), ReceiptList_Audit.class);
                break;
            case R.id.wait_2_workbench:
                intent = new Intent(getActivity(), ReceiptList_Wait.class);
                break;
            case R.id.service_3_workbench:
                intent = new Intent(getActivity(), ReceiptList_Service.class);
                break;
            case R.id.end_4_workbench:
                intent = new Intent(getActivity(), ReceiptList_end.class);
                break;
            case R.id.currency_1:
                intent = new Intent(getActivity(), Activity_Lately.class);
                intent.putExtra("UserId", userid);
                break;
            case R.id.currency_2:
                intent = new Intent(getActivity(), AreaReleaseList.class);
                break;
            case R.id.currency_3:
                intent = new Intent(getActivity(), PersonInfo.class);
                break;
            case R.id.currency_4:
                intent = new Intent(getActivity(), Activity_spread.class);
                // Activity_spread gets FLAG "3" from this screen.
                intent.putExtra("FLAG", "3");
                break;
            case R.id.currency_5:
                intent = new Intent(getActivity(), Institutional_synopsis.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings and nulls the view fields, which is what the null
        // check inside the UI callback relies on.
        unbinder.unbind();
    }
}
