/*
 * Runs the app's main screen, where a bottom bar of four tabs switches which of four fragments is
 * visible in R.id.content and also recolours the labels and swaps the icons. onCreate ends the
 * whole process when there is no network. Otherwise it requests permissions, loads the stored user
 * map, reattaches any fragments already held by tag and shows tab 0. state() runs from init()
 * during onCreate and again on every onResume. It reads the user type synchronously and the
 * profile asynchronously, and may start an authentication check that opens the identity screen at
 * most once, guarded by Flag. The release button and the fourth tab both send logged-out users to
 * the login screen.
 */
package app.garberen.qd.com.newindustry;

import android.Manifest;
import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import app.garberen.qd.com.newindustry.Fragment.FirstFragment;
import app.garberen.qd.com.newindustry.Fragment.NewGovHot;
import app.garberen.qd.com.newindustry.Fragment.Personal_Workbench;
import app.garberen.qd.com.newindustry.Fragment.SecondFragment;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.GetAndroidDevice;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.MD5Util;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import lrq.com.addpopmenu.PopMenu;
import lrq.com.addpopmenu.PopMenuItem;
import lrq.com.addpopmenu.PopMenuItemListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends Activity implements View.OnClickListener{

    /**
     * Each fragment field stays null until the fragment is found by tag in onCreate or created in
     * setTabSelection, and hideFragments skips the null ones.
     */
    private FirstFragment firstFragment;
    private SecondFragment secondFragment;
    private NewGovHot mNewGovHot;
    private Personal_Workbench mWorkbench;
    private FragmentManager fragmentManager;
    private LinearLayout Line1,Line2,Line3,Line4;
    private ImageView img1,img2,img3,img4;
    private TextView tv1,tv2,tv3,tv4,tv5;
    /**
     * Stored user values, assigned only in onCreate; state() and onClick read its "loginState" and
     * "userId" keys, so it must be set before init() runs.
     */
    private Map<String, String> map;
    private String event_type;
    /**
     * Starts as "0" and is replaced by the parsed result of the user-type request; a value of "0"
     * starts getAuthentication.
     */
    private String TYPE = "0";
    /**
     * Copied from map just before the background thread starts, so that run reads the current id.
     */
    private String userid;
    private ImageView release_new;
    /**
     * Stays 0 until an authentication response first opens Identity_Authentication, then becomes
     * 1, so any later response cannot open that screen again.
     */
    private int Flag;
    /**
     * Hidden while the release pop menu is open and shown again by the menu's close listener.
     */
    @BindView(R.id.Hideview)
     RelativeLayout Hideview;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // On API 21 and above the layout extends under the status bar, and the stable flag keeps
        // insets fixed as the system bars toggle.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // A colour of 0 is fully transparent in ARGB, so the window content shows through the
        // status bar.
        StatusBarCompat.setStatusBarColor(this, 0,true);
        // When offline, finishAffinity closes this task's activities and System.exit ends the
        // process, so nothing below runs and map stays null.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())){
            getPermissionList();
            // Must come before init(), because init() calls state(), which reads map at once.
            map = SaveGetUserInfo.getUserinfo(getApplicationContext());
            fragmentManager = getFragmentManager();
            // After a configuration change or restore, the FragmentManager already holds fragments
            // under these tags. Finding them here stops setTabSelection from adding duplicates,
            // because it creates a fragment only when its field is null.
            firstFragment = (FirstFragment) fragmentManager.findFragmentByTag("firstFragment");
            secondFragment = (SecondFragment) fragmentManager.findFragmentByTag("secondFragment");
            mNewGovHot = (NewGovHot) fragmentManager.findFragmentByTag("mNewGovHot");
            mWorkbench = (Personal_Workbench) fragmentManager.findFragmentByTag("mWorkbench");
            setTabSelection(0);
            init();
            // Only valid after init(), which assigns the img fields; these icon and label settings
            // match the Line1 branch of onClick, so the first tab looks selected.
            img1.setImageResource(R.drawable.ditu1);
            img2.setImageResource(R.drawable.ditu4);
            img3.setImageResource(R.drawable.ditu6new);
            img4.setImageResource(R.drawable.ditu8);
            tv1=(TextView)findViewById(R.id.tv1);
            tv2=(TextView)findViewById(R.id.tv2);
            tv3=(TextView)findViewById(R.id.tv3);
            tv4=(TextView)findViewById(R.id.tv4);
            tv5=(TextView)findViewById(R.id.tv5);
            tv1.setTextColor(Color.parseColor("#2F2F2F"));
            tv2.setTextColor(Color.parseColor("#7F8389"));
            tv3.setTextColor(Color.parseColor("#7F8389"));
            tv4.setTextColor(Color.parseColor("#7F8389"));
            tv5.setTextColor(Color.parseColor("#7F8389"));
            generateIntent();

        }else {
            finishAffinity();
            System.exit(0);
        }

    }

    /**
     * The workbench page (Fragment.Personal_Workbench) reports its unread message count here; the
     * count is kept for the page that shows it.
     */
    int messageCount;

    /**
     * Records the count only when show is true: (true, 5) keeps 5, while (false, 5) keeps 0.
     */
    public void OnShowMessageCount(boolean show, int count) {
        messageCount = show ? count : 0;
    }

    /**
     * Hashes the device id with MD5, sends it with event_type as an activation event, and logs the
     * response body; a failed request is ignored.
     */
    private void toutiao(){
        BaseGetData baseGetData=new BaseGetData();
       final  String imei= MD5Util.getMd5(GetAndroidDevice.getDeviceId(getApplicationContext()));

        Log.i("Check", "=========================" + imei);
        baseGetData.toutiao("YOUR_TOUTIAO_LINK_ID", imei,"","","","",event_type,"https://ad.oceanengine.com/track/activate").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }
            @Override

            public void onResponse(Call call, Response response) throws IOException {

                String res = response.body().string();
                Log.i("Check", "=========================" + res);
            }
        });
    }

    ///构造推送用的 intent 并打印其 URI
    private void generateIntent() {
        // Builds an explicit intent aimed at NoticeInfo, with a "title" extra and a custom action,
        // and only logs its intent-scheme URI; the intent is never started.
        Intent intent = new Intent();
        intent.setPackage("app.garberen.qd.com.newindustry");
        intent.setComponent(new ComponentName("app.garberen.qd.com.newindustry","app.garberen.qd.com.newindustry.NoticeInfo"));
        intent.putExtra("title","title");
        intent.setAction("android.intent.action.oppopush");
        Log.e("Check", intent.toUri(Intent.URI_INTENT_SCHEME));
    }

    /**
     * 进行一些危险权限的申请
     */
    private void getPermissionList() {
        // Runtime permission requests exist only from API 23; on older versions permissions are
        // granted at install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE,Manifest.permission.READ_LOGS,Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.SET_DEBUG_APP,Manifest.permission.SYSTEM_ALERT_WINDOW,Manifest.permission.GET_ACCOUNTS,
                    Manifest.permission.WRITE_APN_SETTINGS},123);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        super.onRequestPermissionsResult(requestCode,permission,grantResult);
        if (requestCode == 123) {
            // Only the first result, for WRITE_EXTERNAL_STORAGE, is checked. An empty array (a
            // cancelled request) or a denial of that one shows the toast, while denials of the
            // others pass silently.
            if (grantResult.length <= 0 || grantResult[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(getApplicationContext(),"获取权限失败，请手动开启",Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Accepts 0 to 3. It hides every existing fragment, then adds or shows the chosen one. For
     * example, the first switch from 0 to 2 hides FirstFragment and adds a new NewGovHot under the
     * tag "mNewGovHot". Any other index leaves all fragments hidden, but the commit still runs.
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new FirstFragment();
                    // The tag string must match the lookup in onCreate, or a restored fragment
                    // would be missed and a second copy added.
                    transaction.add(R.id.content, firstFragment, "firstFragment");
                } else {
                    transaction.show(firstFragment);
                }
                break;
            case 1:
                if (secondFragment == null) {
                    secondFragment = new SecondFragment();
                    transaction.add(R.id.content, secondFragment, "secondFragment");
                } else {
                    transaction.show(secondFragment);
                }
                break;
            case 2:
                if (mNewGovHot == null) {
                    mNewGovHot = new NewGovHot();
                    transaction.add(R.id.content, mNewGovHot, "mNewGovHot");
                } else {
                    transaction.show(mNewGovHot);
                }
                break;
            case 3:
                if (mWorkbench == null) {
                    mWorkbench = new Personal_Workbench();
                    transaction.add(R.id.content, mWorkbench, "mWorkbench");
                } else {
                    transaction.show(mWorkbench);
                }
                break;

        }
        // Hide, add and show are applied together in one transaction, so two fragments are never
        // visible at once.
        transaction.commit();
    }

    /**
     * Hides every fragment created so far, so only the one chosen by setTabSelection stays
     * visible.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (firstFragment != null) {
            transaction.hide(firstFragment);
        }
        if (secondFragment != null) {
            transaction.hide(secondFragment);
        }
        if (mNewGovHot != null) {
            transaction.hide(mNewGovHot);
        }
        if (mWorkbench != null) {
            transaction.hide(mWorkbench);
        }
    }
    /**
     * Looks up the tab bar views, routes their clicks and the release button's clicks to onClick,
     * then calls state().
     */
    private void init(){
         Line1=(LinearLayout)findViewById(R.id.Line1);
         Line2=(LinearLayout)findViewById(R.id.Line2);
        Line3=(LinearLayout)findViewById(R.id.Line3);
        Line4=(LinearLayout)findViewById(R.id.Line4);
        img1=(ImageView)findViewById(R.id.img1);
        img2=(ImageView)findViewById(R.id.img2);
        img3=(ImageView)findViewById(R.id.img3);
        img4=(ImageView)findViewById(R.id.img4);
        Line1.setOnClickListener(this);
        Line2.setOnClickListener(this);
        Line3.setOnClickListener(this);
        Line4.setOnClickListener(this);
        release_new = ((ImageView)findViewById(R.id.release_new));
        release_new.setOnClickListener(this);
        state();
    }
    private void state(){
        // Only a stored login state of "200" counts as logged in; any other value skips both user
        // requests.
        if (map.get("loginState").equals("200")) {
            if ((map.get("userId") != null) && !"".equals(map.get("userId"))) {
                BaseGetData getData = new BaseGetData();
                // Gets the user type on the calling thread. A null result skips the type handling,
                // but the profile request below still runs.
                String  json=getData.JsongetData(map.get("userId"),"YOUR_BROKER_VERIFICATION","https://webapi.example/api/User/SelUserType");
                if (json!=null) {
                    // The parsed value is both kept as TYPE and saved as the current identity; "0"
                    // then triggers the authentication check.
                    String resule = JsonUtil.tryParseJsonToObjectWithdata(json, new TryResultObject());
                    TYPE = resule;
                    SaveGetUserInfo.saveCurrentidentity(getApplicationContext(),TYPE);
                    if ("0".equals(TYPE)) {
                        getAuthentication();
                    }

                }
                final Gson gson = new Gson();
                // This call is queued and its callback runs later on an OkHttp thread, so the
                // saved multiple identity may lag behind this method's return.
                getData.GetUserInfo(map.get("userId"), "https://webapi.example/api/Account/UserInfo").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // Failed HTTP statuses and network failures leave the saved multiple
                        // identity unchanged; only the ServerType field of the parsed data is
                        // stored.
                        if (response.isSuccessful()){
                            UserInfoBean userInfoBean;
                            String Json1=response.body().string();
                            if (Json1 != null) {
                                userInfoBean = gson.fromJson(Json1, UserInfoBean.class);
                                String UserNamemultiple = userInfoBean.getData().getServerType();
                                SaveGetUserInfo.savemultipleidentity(getApplicationContext(),UserNamemultiple);
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Posts the user id and a verification value as a form; the reply is parsed the same way as
     * the user-type result.
     */
    private void getAuthentication() {
        OkHttpClient okHttpClient = new OkHttpClient();    ///实例化OkHttpClient对象
        FormBody body = new FormBody.Builder()
                .add("userid", map.get("userId"))
                .add("verification", "YOUR_AUTH_VERIFICATION")
                .build();
        Request request = new Request.Builder()
                .url("https://webapi.example/api/Account/UserAuthentication")
                .post(body)
                .build();                    //创建Request 对象
        Call call = okHttpClient.newCall(request);                  //创建call 对象
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }
            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // The body is read on OkHttp's callback thread, and a network failure does
                // nothing.
                String str = response.body().string();
                String result = JsonUtil.tryParseJsonToObjectWithdata(str,new TryResultObject());
                // state() runs from both onCreate and onResume, so several authentication replies
                // can arrive on different threads. Checking and setting Flag under the activity
                // lock lets only the first reply of "0" start Identity_Authentication.
                synchronized (MainActivity.this) {
                    if (Flag == 0){
                        if ("0".equals(result)){
                            Flag = 1;
                            startActivity(new Intent(getApplicationContext(), Identity_Authentication.class));
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
       // Each tab branch sets one label to #2F2F2F and the rest to #7F8389, sets the icons, then
       // selects a fragment. Line4 highlights tv5, and Line3 highlights tv4.
       switch (v.getId()){
           case R.id.Line1:
               tv1.setTextColor(Color.parseColor("#2F2F2F"));
               tv2.setTextColor(Color.parseColor("#7F8389"));
               tv3.setTextColor(Color.parseColor("#7F8389"));
               tv4.setTextColor(Color.parseColor("#7F8389"));
               tv5.setTextColor(Color.parseColor("#7F8389"));
               img1.setImageResource(R.drawable.ditu1);
               img2.setImageResource(R.drawable.ditu4);
               img3.setImageResource(R.drawable.ditu6new);
               img4.setImageResource(R.drawable.ditu8);
               setTabSelection(0);
               break;
           case R.id.Line2:
               tv1.setTextColor(Color.parseColor("#7F8389"));
               tv2.setTextColor(Color.parseColor("#2F2F2F"));
               tv3.setTextColor(Color.parseColor("#7F8389"));
               tv4.setTextColor(Color.parseColor("#7F8389"));
               tv5.setTextColor(Color.parseColor("#7F8389"));
               img1.setImageResource(R.drawable.ditu2);
               img2.setImageResource(R.drawable.ditu3);
               img3.setImageResource(R.drawable.ditu6new);
               img4.setImageResource(R.drawable.ditu8);
               setTabSelection(1);
               break;
           case R.id.Line3:
               tv1.setTextColor(Color.parseColor("#7F8389"));
               tv2.setTextColor(Color.parseColor("#7F8389"));
               tv3.setTextColor(Color.parseColor("#7F8389"));
               tv4.setTextColor(Color.parseColor("#2F2F2F"));
               tv5.setTextColor(Color.parseColor("#7F8389"));
               img1.setImageResource(R.drawable.ditu2);
               img2.setImageResource(R.drawable.ditu4);
               img3.setImageResource(R.drawable.ditu5new);
               img4.setImageResource(R.drawable.ditu8);
               setTabSelection(2);
               break;
           case R.id.Line4:
               tv1.setTextColor(Color.parseColor("#7F8389"));
               tv2.setTextColor(Color.parseColor("#7F8389"));
               tv3.setTextColor(Color.parseColor("#7F8389"));
               tv4.setTextColor(Color.parseColor("#7F8389"));
               tv5.setTextColor(Color.parseColor("#2F2F2F"));
               img1.setImageResource(R.drawable.ditu2);
               img2.setImageResource(R.drawable.ditu4);
               img3.setImageResource(R.drawable.ditu6new);
               img4.setImageResource(R.drawable.ditu7);
               // The workbench tab needs a login. If logged in, the profile is refreshed on a new
               // thread while the tab switches at once. If not, the icons and colours have already
               // changed but the shown fragment stays the same, and the login screen opens.
               if (map.get("loginState").equals("200")) {
                   userid=map.get("userId");///取得本地数据
                   new Thread(run).start();
                   setTabSelection(3);

               }else {
                   Toast.makeText(getApplicationContext(),"您还没登录，请先登录....",Toast.LENGTH_LONG).show();
                   startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
               }
               break;
           case R.id.release_new:
               // Unlike the Line4 branch, this comparison puts the constant first, so a missing
               // "loginState" key falls through to the login prompt.
               if ("200".equals(map.get("loginState"))){
                   PopMenu popMenu = new PopMenu.Builder().attachToActivity(this)
                           .addMenuItem(new PopMenuItem("发服务", getResources().getDrawable(R.mipmap.main_service)))
                           .addMenuItem(new PopMenuItem("发产品", getResources().getDrawable(R.mipmap.main_product)))
                           .addMenuItem(new PopMenuItem("发项目", getResources().getDrawable(R.mipmap.main_proj)))
                           .addMenuItem(new PopMenuItem("找合作", getResources().getDrawable(R.mipmap.main_cooperation)))
                           .addMenuItem(new PopMenuItem("发需求", getResources().getDrawable(R.mipmap.main_demand)))
                           .addMenuItem(new PopMenuItem("发区域", getResources().getDrawable(R.mipmap.main_gov)))
                           .setOnItemClickListener(new PopMenuItemListener() {
                               @Override
                               public void onItemClick(PopMenu popMenu, int position) {
                                   // Positions follow the order the menu items were added. Items 1
                                   // and 5 both open ReleaseService_Organization: product uses
                                   // Type "116" with AboutTitle "5", and region uses Type "115"
                                   // with AboutTitle "3".
                                   switch(position){
                                       case 0:
                                           startActivity(new Intent(getApplicationContext(),MainServiceMenu.class));
                                           break;
                                       case 1:
                                           Intent intent1 = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                                           intent1.putExtra("Type", "116");
                                           intent1.putExtra("AboutTitle", String.valueOf(5));
                                           MainActivity.this.startActivity(intent1);
                                           break;
                                       case 2:
                                           startActivity(new Intent(getApplicationContext(), MainProjectMenu.class));
                                           break;
                                       case 3:
                                           startActivity(new Intent(getApplicationContext(), TabFragment.class));
                                           break;
                                       case 4:
                                           startActivity(new Intent(getApplicationContext(), ReleaseDemand.class));
                                           break;
                                       case 5:
                                           Intent intent = new Intent(getApplicationContext(), ReleaseService_Organization.class);
                                           intent.putExtra("Type", "115");
                                           intent.putExtra("AboutTitle", String.valueOf(3));
                                           MainActivity.this.startActivity(intent);
                                           break;

                                   }

                               }
                           })
                           .verticalPadding(20).build();
                   popMenu.setmBackGroundColor(Color.parseColor("#FFFFFF"));
                   // Hidden before show() and restored by the close listener, so the view is
                   // absent exactly while the menu is open.
                   Hideview.setVisibility(View.GONE);
                   popMenu.show();
                   popMenu.setOnMenuCloseListener(new PopMenu.OnMenuCloseListener() {
                       @Override
                       public void onClose(View myView) {
                           Hideview.setVisibility(View.VISIBLE);
                       }
                   });
               }else {
                   Toast.makeText(getApplicationContext(), "请先登录...", Toast.LENGTH_LONG).show();
                   startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
               }
               break;
       }
    }
    /**
     * Created when the activity is constructed on the main thread, so anything posted to it runs
     * on the main looper; it is passed to the service and JSON helpers.
     */
    Handler handler=new Handler();
    /**
     * Runs on the thread started from the Line4 branch. It fetches the profile for userid and
     * saves the fields only when the parsed code is "200". A null result or a null map saves
     * nothing.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            AppServiceImp serviceImp = new AppServiceImp();
            String result = serviceImp.userinfo(userid,getApplicationContext(),handler);
            if (result != null){
                HashMap<String,String> hashMap = JsonTools.userinfo(result,getApplicationContext(),handler);
                if (hashMap != null){
                    if (hashMap.get("code").equals("200")){
                        // The profile is split across three save calls, so a reader running during
                        // this block may see new basic fields with an old other-field or creation
                        // time.
                        SaveGetUserInfo.saveUserInfo1(getApplicationContext(), hashMap.get("code"),hashMap.get("phone"),hashMap.get("linkpeople"),hashMap.get("headImage"),hashMap.get("address"),hashMap.get("id"),hashMap.get("nickName"),hashMap.get("company"),hashMap.get("gender"),hashMap.get("user_type"),hashMap.get("account"));
                        SaveGetUserInfo.saveUserInfo3(getApplicationContext(),hashMap.get("otherO"));
                        SaveGetUserInfo.saveUserInfo4(getApplicationContext(),hashMap.get("creatTime"));
                    }
                }
            }
        }
    };
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Because init() in onCreate already called state(), the first display sends the user-type
        // and profile requests twice, and each later resume sends them again.
        state();
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen instead of finishing, so this activity stays in its task.
        // Returning true consumes the key, so the default finish never happens.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
