/*
 * Shows a release menu of five service buttons and a popup for joining, or switching between, a
 * project-manager identity and an organization identity. init reads the cached user id, current
 * identity and multiple-identity code. It then starts two asynchronous status requests, whose
 * callbacks store their parsed results in JoinType and type. onClick reads those two fields when a
 * popup option is tapped, so what the user sees depends on whether the replies have arrived.
 * ShowPop builds the popup from businessType, and ChangeIdentity sends an identity switch and
 * reports the outcome on the UI thread.
 */
package app.garberen.qd.com.newindustry;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 发布菜单页
 */
public class MainServiceMenu extends BaseActivity  implements View.OnClickListener{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.service_release1)
    ImageView serviceRelease1;
    @BindView(R.id.service_release2)
    ImageView serviceRelease2;
    @BindView(R.id.service_release3)
    ImageView serviceRelease3;
    @BindView(R.id.service_release4)
    ImageView serviceRelease4;
    @BindView(R.id.service_release5)
    ImageView serviceRelease5;

    /**
     * Created anew by each ShowPop call; the cancel case in onClick and ChangeIdentity both
     * dismiss the popup that was built last.
     */
    private PopupWindow popupWindow;
    private BaseGetData baseGetData;
    /**
     * Passed to every JsonUtil parse call in this class, so the two status callbacks and
     * ChangeIdentity share one instance.
     */
    private TryResultObject raw;
    /**
     * Starts as "0", the value onClick treats as an application still under review, until the
     * IsBroker reply replaces it; null means that request failed.
     */
    private String JoinType="0";
    /**
     * Same scheme as JoinType, but for the IsOrganization reply: "0" until answered, and null
     * after a failed request.
     */
    private String type="0";

    private String IsUserId;//用户唯一标识
    private String IsUserType;//用户类型
    /**
     * Code 0 to 3 from businessOrmechanism, fixed once in init; ShowPop reads it to decide which
     * popup rows show as joined.
     */
    private int businessType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_service_menu);
        ButterKnife.bind(this);

        init();

    }

    private void init() {
        // IsUserId keys every request made here, so both lookups must run before the two status
        // calls below.
        IsUserId = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        IsUserType = SaveGetUserInfo.getCurrentidentity(getApplicationContext()).get("Currentidentity");
        businessType= businessOrmechanism();
        baseGetData = new BaseGetData();
        raw = new TryResultObject();
        // Both calls use OkHttp's enqueue, so their callbacks set JoinType and type later on a
        // background thread, after init has returned.
        JoinState(IsUserId);
        State(IsUserId);

        serviceRelease1.setOnClickListener(this);
        serviceRelease2.setOnClickListener(this);
        serviceRelease3.setOnClickListener(this);
        serviceRelease4.setOnClickListener(this);
        serviceRelease5.setOnClickListener(this);
        back.setOnClickListener(this);
    }
    /**
     * 获取用户是否通过机构认证
     * @param userId
     */
    private void  State(String userId){
        // On failure type is cleared to null, so onClick asks for it again.
        baseGetData.Urlencoded(userId,"http://api.example/api/User/IsOrganization").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                type = null;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                // The parsed data string replaces type; for example "0" makes the organization
                // option show the waiting-for-review toast.
                type= JsonUtil.tryParseJsonToObjectWithdata(s, raw);
            }
        });
    }

    /**
     * 是否加盟过
     * @param userId 用户唯一标识
     */
    private void JoinState(String userId){
        // On failure JoinType is cleared to null, so onClick asks for it again.
        baseGetData.Urlencoded(userId,"YOUR_BROKER_API_KEY","http://api.example/api/User/IsBroker").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                JoinType = null;
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = response.body().string();
                // The parsed data string replaces JoinType, which the project-manager option
                // checks before opening the join page.
                JoinType= JsonUtil.tryParseJsonToObjectWithdata(s, raw);
            }
        });
    }


    /**
     * 获取用户认证过几种
     * @return
     */
    private int businessOrmechanism(){

        int Type = 0;
        String multipleType = SaveGetUserInfo.getmultipleidentity(getApplicationContext()).get("multipleType");
        // Maps the stored multipleType string to an int: "1", "2" and "3" become 1, 2 and 3, and
        // any other text gives 0. For example "3" yields 3, which ShowPop shows as both identities
        // joined.
        switch (multipleType){
            case "1":
                Type = 1;
                break;
            case "2":
                Type = 2;
                break;
            case "3":
                Type = 3;
                break;
            default:
                Type = 0;
                break;
        }
        return Type;
    }

    /**
     * Inflates pop_release into a full-screen focusable popup, routes its five tappable views to
     * this activity's onClick, and fills the two status rows from businessType.
     */
    private  void ShowPop( View parent) {

        View view = ((LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.pop_release,null);

        TextView Prove1 = view.findViewById(R.id.switch_Prove1);//项目经理认证状态
        TextView Prove2 = view.findViewById(R.id.switch_Prove2);//机构认证状态
        TextView allow1= view.findViewById(R.id.switch_allow1);//项目经理切换文本显示
        TextView allow2= view.findViewById(R.id.switch_allow2);//机构切换文本显示

        LinearLayout release1= view.findViewById(R.id.switch_release1);//项目经理发布选项
        LinearLayout release2= view.findViewById(R.id.switch_release2);//机构发布选项
        ImageView cancel = view.findViewById(R.id.cancel);//取消
        release1.setOnClickListener(this);
        release2.setOnClickListener(this);
        allow1.setOnClickListener(this);
        allow2.setOnClickListener(this);
        cancel.setOnClickListener(this);
        popupWindow = new PopupWindow(view, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,true);

        // A background drawable is set so the popup can be dismissed by touching outside it or
        // pressing back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));

        // Case 1 marks the organization row joined and offers switching to it, and case 2 does the
        // same for the project-manager row. Case 3 does both, and case 0 shows both rows as
        // uncertified with the switch text hidden. A joined row's release option is made
        // unclickable.
        switch (businessType){
            case 0://均未加盟项目经理或认证机构
                release1.setClickable(true);
                release2.setClickable(true);
                Prove1.setText("未认证,点击进行认证");
                Prove2.setText("未认证,点击进行认证");
                allow1.setVisibility(View.GONE);
                allow2.setVisibility(View.GONE);
                break;
            case 1://机构选项显示已加盟
                    Prove2.setText("已加盟 !");
                    allow2.setVisibility(View.VISIBLE);
                    allow2.setText("可切换");
                    release2.setClickable(false);
                break;
            case 2://项目经理选项显示已加盟
                Prove1.setText("已加盟 !");
                allow1.setVisibility(View.VISIBLE);
                allow1.setText("可切换");
                release1.setClickable(false);
                break;
            case 3://两重认证均认证
                Prove1.setText("已加盟 !");
                allow1.setVisibility(View.VISIBLE);
                allow1.setText("可切换");
                Prove2.setText("已加盟 !");
                allow2.setVisibility(View.VISIBLE);
                allow2.setText("可切换");
                release1.setClickable(false);
                release2.setClickable(false);
                break;
        }

        popupWindow.showAtLocation(parent.getRootView(), Gravity.CENTER, 0, 0);
        popupWindow.setAnimationStyle(R.style.popwin_anim_bottom);

        // Dims the activity window to 70% opacity behind the popup; the dismiss listener below
        // restores full opacity, so every dismissal path undims the screen.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.7f;
        getWindow().setAttributes(lp);

        popupWindow.update();
        popupWindow.setOnDismissListener(() -> {
            if(!popupWindow.isShowing()) {
                WindowManager.LayoutParams lp1 = getWindow().getAttributes();
                lp1.alpha = 1f;
                getWindow().setAttributes(lp1);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One handler serves the activity's six bound views and the five views inside the popup.
        Intent intent;
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            // Each of the five release buttons opens ReleaseService_Organization with a fixed Type
            // code and an AboutTitle from 1 to 5; button 5 sends Type 116, not the next value
            // after the 11 to 14 run.
            case R.id.service_release1:
                intent = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                intent.putExtra("Type","11");
                intent.putExtra("AboutTitle","1");
                startActivity(intent);
                break;
            case R.id.service_release2:
                intent = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                intent.putExtra("Type","12");
                intent.putExtra("AboutTitle","2");
                startActivity(intent);
                break;
            case R.id.service_release3:
                intent = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                intent.putExtra("Type","13");
                intent.putExtra("AboutTitle","3");
                startActivity(intent);
                break;
            case R.id.service_release4:
                intent = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                intent.putExtra("Type","14");
                intent.putExtra("AboutTitle","4");
                startActivity(intent);
                break;
            case R.id.service_release5:
                intent = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                intent.putExtra("Type","116");
                intent.putExtra("AboutTitle","5");

                startActivity(intent);
                break;

                case R.id.switch_release1://跳转到项目经理申请页面
                    // Null means the IsBroker request failed, so it is re-sent and the user is
                    // asked to check the network. A later tap, after that request succeeds,
                    // reaches one of the other two branches.
                    if (JoinType == null){
                        JoinState(IsUserId);
                        Toast.makeText(getApplicationContext(),"请检查网络...",Toast.LENGTH_SHORT).show();
                    }else if ("0".equals(JoinType)){//表示正在审核还未通过,不能进入
                        Toast.makeText(getApplicationContext(),"你已提交过申请,请等待审核",Toast.LENGTH_SHORT).show();
                    }else {
                          Intent intentJoin = new Intent(getApplicationContext(), AgentJoinActivity.class);
                          startActivity(intentJoin);
                    }
                    break;
                case R.id.switch_release2://跳转到机构申请页面
                    // Same three-way check as the project-manager option, but against the
                    // organization status; a null value re-sends the IsOrganization request.
                    if (type == null){
                        State(IsUserId);
                        Toast.makeText(getApplicationContext(),"请检查网络...",Toast.LENGTH_SHORT).show();
                    }else if ("0".equals(type)){//表示正在审核还未通过,不能进入
                        Toast.makeText(getApplicationContext(),"你已提交过申请,请等待审核",Toast.LENGTH_SHORT).show();
                    }else {

                        Intent intentOrganization = new Intent(getApplicationContext(), ActivityOrganization.class);
                        startActivity(intentOrganization);
                     }
                    break;

               // Identity codes sent to ChangeIdentity: "1" for project manager and "2" for
               // organization.
               case R.id.switch_allow1://切换为项目经理
                    ChangeIdentity("1");
                    break;

               case R.id.switch_allow2://切换到机构
                    ChangeIdentity("2");
                    break;

            case R.id.cancel:
                popupWindow.dismiss();
                break;
        }
    }


    /**
     * 发布--切换身份
     */
    private void ChangeIdentity(String status){
        //刷新用户归属类型
        String str =  baseGetData.JsongetData(IsUserId,status,"YOUR_BROKER_API_KEY","http://api.example/api/User/changeUserType");
        // A null reply gives no feedback. Otherwise only status 200 counts as success, which
        // closes the popup and updates IsUserType in memory; any other status shows the failure
        // toast. Both outcomes are posted to the UI thread.
        if (str!=null){
            int success = JsonUtil.tryParseJsonToObjectWithStatus(str, raw);
            if (success==200){
                runOnUiThread(() -> {
                    popupWindow.dismiss();
                    IsUserType =status;
                    ToastUtil.show(getApplicationContext(),"切换成功");
                });
            }else {
                runOnUiThread(() -> {
                    Toast.makeText(getApplicationContext(),"切换失败,请稍后再试",Toast.LENGTH_LONG).show();
                });

            }
        }
    }
}
