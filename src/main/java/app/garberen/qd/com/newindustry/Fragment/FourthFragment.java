/*
 * Profile and workbench tab for the signed-in user. It shows the avatar and name from stored login
 * info, reloads withdrawable, pending and commission amounts and a message badge on each entry,
 * and routes taps to other screens. initview reads the stored info once from onCreateView and
 * binds every tappable view to onClick. onCreateAnimator is the refresh trigger: on an entering
 * transition while isGetData is false, it starts getdata and getMessageData on worker threads, and
 * each posts its UI updates through handler. The reward fetched by getdata is later forwarded to
 * the withdrawal screen.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.animation.Animator;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.ActivityMessageList;
import app.garberen.qd.com.newindustry.ActivityNewsetup;
import app.garberen.qd.com.newindustry.ActivityZS;
import app.garberen.qd.com.newindustry.ActivityZZ;
import app.garberen.qd.com.newindustry.Activity_Lately;
import app.garberen.qd.com.newindustry.Activity_Record;
import app.garberen.qd.com.newindustry.Activity_Signin;
import app.garberen.qd.com.newindustry.CashDetailed;
import app.garberen.qd.com.newindustry.InstitutionWithdrawals;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.OtherManagement;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RegionalManagement;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.TaxPolicyList;
import app.garberen.qd.com.newindustry.TechnicalManagement;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import ezy.ui.view.BadgeButton;

import java.util.HashMap;
import java.util.Map;

public class FourthFragment extends Fragment implements View.OnClickListener {

    private View view;
    /**
     * Worker threads post their view updates through this handler.
     */
    private Handler handler=new Handler();
    /**
     * reward is written by the getdata thread and read in onClick; it stays null until a fetch
     * returns a value.
     */
    private String reward,userid;
    private BadgeButton item;
    /**
     * Makes one entering transition start one fetch. An exit transition or onPause resets it, so
     * the next entry fetches again.
     */
    private boolean isGetData=false;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fourth,container,false);
        initview();
        return view;
    }

    /**
     * Used as an enter/exit hook, not to supply an animator; data is fetched only when userid is
     * non-empty.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if(enter&&!isGetData){
            isGetData=true;
            if((userid!=null)&&(!userid.equals(""))) {
                getdata();
                getMessageData();
            }
        }else{
            // Any exit, or a repeated enter while a fetch is already flagged, lands here and
            // clears the flag.
            isGetData=false;
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Override
    public void onPause() {
        super.onPause();
        isGetData=false;
    }

    private void initview(){
        // userid comes from stored login info; a null or empty value disables both fetches.
        Map<String,String> map = SaveGetUserInfo.getUserinfo(getActivity());
        userid = map.get("userId");
        ImageView usersetup= (ImageView) view.findViewById(R.id.usersetup);
        usersetup.setOnClickListener(this);
        item= (BadgeButton) view.findViewById(R.id.badge);
        RoundImageView  mImage = (RoundImageView) view.findViewById(R.id.mImage);
        TextView mname = (TextView) view.findViewById(R.id.username);
        // headImage must be non-null. When it is non-empty, the first two characters are dropped
        // and the web API host is prefixed; otherwise the layout's default image stays.
        if(!map.get("headImage").equals("")) {
            String head = "http://webapi.backend.example" + map.get("headImage").substring(2, map.get("headImage").length());
            ImageLoader.getInstance().displayImage(head, mImage);
        }
        // The name falls back from linkpeople to account to a placeholder text, trimming whichever
        // value is used.
        if (map.get("linkpeople")==null||map.get("linkpeople").equals("")){
            if ((map.get("account") == null)||map.get("account").equals("")){
                mname.setText("未填写昵称");
            }else {
                mname.setText(map.get("account").trim());
            }
        }else {
            mname.setText(map.get("linkpeople").trim());
        }
      // Four workbench tiles, each opening its own screen in onClick.
      LinearLayout Tv1,Tv2,Tv3,Tv4;
        //业务管理
       Tv1= (LinearLayout) view.findViewById(R.id.workbench1);
       Tv2= (LinearLayout) view.findViewById(R.id.workbench2);
       Tv3= (LinearLayout) view.findViewById(R.id.workbench3);
       Tv4= (LinearLayout) view.findViewById(R.id.workbench4);
        //设置点击事件
       Tv1.setOnClickListener(this);
       Tv2.setOnClickListener(this);
       Tv3.setOnClickListener(this);
       Tv4.setOnClickListener(this);
        //六个点击事件
       LinearLayout  wb1 = (LinearLayout) view.findViewById(R.id.wb1);
       LinearLayout  wb2= (LinearLayout) view.findViewById(R.id.wb2);
       LinearLayout  wb3 = (LinearLayout) view.findViewById(R.id.wb3);
       LinearLayout  wb4 = (LinearLayout) view.findViewById(R.id.wb4);
       LinearLayout wb5= (LinearLayout) view.findViewById(R.id.wb5);
       LinearLayout  wb6 = (LinearLayout) view.findViewById(R.id.wb6);
        wb1.setOnClickListener(this);
        wb2.setOnClickListener(this);
        wb3.setOnClickListener(this);
        wb4.setOnClickListener(this);
        wb5.setOnClickListener(this);
        wb6.setOnClickListener(this);
        RelativeLayout userbonusdetail = (RelativeLayout) view.findViewById(R.id.userbonusdetail);
        userbonusdetail.setOnClickListener(this);

        ImageView servicestaff = (ImageView) view.findViewById(R.id.servicestaff);
        servicestaff.setOnClickListener(this);

        ImageView  signin= (ImageView) view.findViewById(R.id.signin);
        signin.setOnClickListener(this);

    }
     /*
     设置可提现金额、审核中金额、提成
      */
private void getdata(){
    final TextView tixian= (TextView) view.findViewById(R.id.tixian);
    final TextView shenhe= (TextView) view.findViewById(R.id.shenhe);
    final TextView ticheng= (TextView) view.findViewById(R.id.ticheng);
    new Thread(){
        @Override
        public void run() {
            super.run();
            AppServiceImp appService = new AppServiceImp();
            String result = appService.userinfo(userid, getActivity(),handler);
            if(result != null) {
                HashMap<String, String> userinfoMap = JsonTools.userinfo(result, getActivity(), handler);
                // Kept in a field so onClick can pass it to the withdrawal screen.
                reward = userinfoMap.get("shangjin");
                final String sjq = userinfoMap.get("shangjinqu");
                final String tc = userinfoMap.get("otherT");
            // The three amounts are updated only when shangjin is present, and sjq and tc must
            // then be non-null.
            if(reward !=null){
                handler.post(new Runnable() {
                    public void run() {
                        // The literal text "null" or an empty string is shown as "0.0"; for
                        // example "12.5" is shown unchanged.
                        if(reward.equals("null")||reward.equals("") ) {
                            tixian.setText("0.0");
                        }else {
                            tixian.setText(reward);
                        }
                        // Unlike reward, only the empty string is replaced by "0.0" here.
                        if(sjq .equals("")){
                            shenhe.setText("0.0");
                        }else {
                            shenhe.setText(sjq);
                        }
                        if(tc.equals("")){
                            ticheng.setText("0.0");
                        }else {
                            ticheng.setText(tc);
                        }
                    }
                });
            }
            }
        }
    }.start();
}
    /*
    有状态为 2 的消息时显示 badgebutton 的角标
     */
    private void getMessageData() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                AppServiceImp impl = new AppServiceImp();
                final String Result = impl.getMessage(userid, 1, 10, "0", getActivity(), handler);
                if (Result != null) {
                    Gson gs = new Gson();
                    MessageBean bean = gs.fromJson(Result, MessageBean.class);
                    int num = 0;
                    for (int i = 0; i < bean.getData().size(); i++) {
                        if (bean.getData().get(i).getState() == 2) {
                            num++;
                        }
                    }
                    // For example, states 1, 2, 2 give num 2 and the badge shows, while all 1s
                    // hide it. The label is set in both branches.
                    if (num >= 1) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                item.setText("消息");
                                item.setBadgeVisible(true);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                item.setText("消息");
                                item.setBadgeVisible(false);
                            }
                        });
                    }
                }
            }
        }.start();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.usersetup:
                Intent intent2 = new Intent(getActivity(), ActivityNewsetup.class);
                intent2.putExtra("id",userid);
                startActivity(intent2);
                break;
            case R.id.userbonusdetail:
                Intent  intent8=new Intent(getActivity(), CashDetailed.class) ;
                startActivity(intent8);
                break;
            case R.id.servicestaff:
                break;
            case R.id.signin:
                Intent intent1=new Intent(getActivity(), Activity_Signin.class) ;
                startActivity(intent1);
                break;
            case R.id.wb1:
                Intent  intent=new Intent(getActivity(), ActivityZS.class) ;
                startActivity(intent);
                break;
            case R.id.wb2:
                Intent  intent3=new Intent(getActivity(), TechnicalManagement.class) ;
                startActivity(intent3);
                break;
            case R.id.wb3:
                Intent  intent4=new Intent(getActivity(), ActivityZZ.class) ;
                startActivity(intent4);
                break;
            case R.id.wb4:
                Intent  intent5=new Intent(getActivity(), RegionalManagement.class) ;
                startActivity(intent5);
                break;
            case R.id.wb5:
                Intent  intent6=new Intent(getActivity(), OtherManagement.class) ;
                intent6.putExtra("id",userid);
                startActivity(intent6);
                break;
            case R.id.wb6:
                Intent  intent7=new Intent(getActivity(), TaxPolicyList.class) ;
                intent7.putExtra("id",userid);
                startActivity(intent7);
                break;
            case R.id.workbench1:
                Intent intent12 = new Intent(getActivity(), ActivityMessageList.class);
                startActivity(intent12);
                break;
            case R.id.workbench2:
                //关注
                Intent intent13 = new Intent(getActivity(), Activity_Lately.class);
                intent13.putExtra("UserId", userid);
                startActivity(intent13);
                break;
            case R.id.workbench3:
                //浏览
                Intent intent14 = new Intent(getActivity(), Activity_Record.class);
                intent14.putExtra("UserId", userid);
                startActivity(intent14);
                break;
            case R.id.workbench4:
                //机构提现
                Intent intent15 = new Intent(getActivity(), InstitutionWithdrawals.class);
                // reward is null if no getdata call has finished yet.
                intent15.putExtra("reward", reward);
                startActivity(intent15);
                break;
            default:break;
        }
    }
}
