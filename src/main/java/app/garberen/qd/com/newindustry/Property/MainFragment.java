/*
 * Builds the app's four-tab main screen. On create it reads the stored login and, with a network
 * available, requests the user profile and separately fetches an administrator id into the
 * application object. Every branch of the profile step posts message 123 to the handler: success,
 * failure, no login, and an empty user id. The handler then runs initview on the main thread, so
 * the pager is built only after identity and VIP have been set. Only the fourth page depends on
 * identity and VIP. It is swapped later through the identity dialog callback, which rebuilds the
 * tab views and reinstalls the single tab listener.
 */
package app.garberen.qd.com.newindustry.Property;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.AppPush;
import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.vipFragment1;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;
import app.garberen.qd.com.newindustry.VerificationLogin;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.dataBean;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.Change_identity_dialog;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;
import app.garberen.qd.com.newindustry.util.checkPermission;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class MainFragment extends BaseAppCompatActivity implements Change_identity_dialog.OnDialogListener {
    /**
     * Role code that picks the fourth page in initview; it starts at "2" and is overwritten from
     * stored values when the profile request finishes, and by changeIdentity after a dialog
     * choice.
     */
    private String identity = "2";
    /**
     * Membership level read from storage; under identity "3", the values "1" and "2" select
     * vipFragment1 instead of NewMainM_Qzti.
     */
    private String VIP = "0";
    @BindView(R.id.vp_container)
    CustomViewPager vpContainer;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    private Gson gson = new Gson();
    private List<String> Ltitles = new ArrayList<>();
    private String UserId;
    private Map<String, String> map;
    /**
     * Unselected icons, indexed like Ltitles, so each icon array needs one entry per title, four
     * in all.
     */
    private int[] Limg = {R.mipmap.mainicon_0, R.mipmap.mainicon_3, R.mipmap.mainicon_2, R.mipmap.mainicon_5};
    /**
     * Selected icons, at the same indexes as Limg.
     */
    private int[] Limgn = {R.mipmap.mainicon_1, R.mipmap.mainicon_7, R.mipmap.mainicon_6, R.mipmap.mainicon_9};
    /**
     * Index of the tab selected when the pager is built: 0 by default, 3 when the launching intent
     * carries a non-empty Status extra.
     */
    private int ItemWhat = 0;
    private TryResultObject raw = new TryResultObject();
    AppFragmentPageAdapter appFragmentPageAdapter;
    private AppPush app;
    /**
     * Kept so addOnTabSelectedListener can remove the previous listener before adding a new one.
     */
    private TabLayout.OnTabSelectedListener tabListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On Lollipop and later, lays content out behind the status bar; the status bar colour is
        // set after the layout is attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
        }
        setContentView(R.layout.activity_main_fragment);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, 0, true);
        // The cast holds only if the manifest's application class is AppPush; that instance later
        // receives the administrator id.
        app = (AppPush) getApplication();
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())){
            getUserInfo();
            getAdminID();
        }else
            ToastUtil.show(getApplicationContext(),"网络未连接，请检查网络");
    }

    //获取管理员ID
    private void getAdminID() {
        // Asynchronous query. When the reply's error flag reads "false", the first record's
        // APPLYID is stored on the application object. An empty data list leaves the stored id
        // unchanged, and failures are ignored.
        new BaseGetData().somepic(1,"1","https://webapi.service.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_APPID").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This runs on an OkHttp worker thread, so nothing here touches views.
                String data = response.body().string();
                if ("false".equals(JsonUtil.hasError(data, raw))) {
                    PK_Bean pk_bean = gson.fromJson(data, PK_Bean.class);
                    if (pk_bean.getData().size() > 0)
                        app.setAdminId(pk_bean.getData().get(0).getAPPLYID());//管理员的ID
                }
            }
        });
    }
    private void getUseridentity(){
        // Null, "0" and empty all count as no role chosen, and each opens the identity dialog.
        if(identity == null ||"0".equals(identity) ||"".equals(identity)) {
            Dialog();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    //控件初始化
    private void initview() {
        String s=getIntent().getStringExtra("Status");
        // A non-empty Status extra opens the pager on the fourth tab instead of the first.
        if(!(s==null||"".equals(s)))
        {
            ItemWhat=3;//确定跳出的页面位置
        }
        // Titles must stay in the order of the fragments below and of both icon arrays, because
        // ItemSelect and ItemNoSelect find an icon by matching the tab text to its title index.
        Ltitles.add("首页");
        Ltitles.add("区域");
        Ltitles.add("项目");
        Ltitles.add("工作台");
        List<Fragment> list = new ArrayList<>();
        list.add(new NewMainF());
        list.add(new NewMainA());
        list.add(new NewMainP());
        // Only the fourth page varies. For example, identity "3" with VIP "2" gives vipFragment1,
        // identity "3" with VIP "0" gives NewMainM_Qzti, and any value outside "1" to "3" gives
        // NewMainV.
        switch (identity) {
            case "1":
                list.add(new NewMainM());
                break;
            case "2":
                list.add(new NewMainM_Jgou());
                break;
            case "3":
                if ("1".equals(VIP) || "2".equals(VIP)) {
                    list.add(new vipFragment1());
                } else {
                    list.add(new NewMainM_Qzti());
                }
                break;
            default:
                list.add(new NewMainV());
                break;
        }
        appFragmentPageAdapter = new AppFragmentPageAdapter(getSupportFragmentManager(), list, Ltitles);
        vpContainer.setAdapter(appFragmentPageAdapter);
        // With swiping off, pages change only through the tabs; with four pages, an offscreen
        // limit of 4 keeps every page alive once it has been created.
        vpContainer.setNoScroll(true);
        vpContainer.setOffscreenPageLimit(4);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager creates the tabs from the adapter titles, so custom views can only be
        // set after this call.
        tabCollect.setupWithViewPager(vpContainer);
        TabLayout.Tab tab = tabCollect.getTabAt(ItemWhat);
        // getTabAt returns null when ItemWhat is out of range; requireNonNull turns that into an
        // immediate exception.
        Objects.requireNonNull(tab).select();
        // The selection above happened before any custom view existed, so getTabView itself paints
        // the ItemWhat tab as selected.
        for (int i = 0; i < tabCollect.getTabCount(); i++) {
            getTabView(i);
        }
        // The listener is added when no user id is stored, or when the role is neither "0" nor
        // empty; meeting both conditions still leaves one listener, because each add first removes
        // the previous one.
        if (UserId == null || "".equals(UserId)) {
            addOnTabSelectedListener();
        }
        if (!"0".equals(identity) && !"".equals(identity))
            addOnTabSelectedListener();
    }

    private void addOnTabSelectedListener() {
        if (tabListener != null)
            tabCollect.removeOnTabSelectedListener(tabListener);
        tabListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ItemSelect(tab);
                vpContainer.setCurrentItem(tab.getPosition());

                // The fourth tab is still shown, but a stored login state other than "200" opens
                // the login screen over it.
                if (tab.getPosition() == 3) {
                    map = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
                    if (!"200".equals(map.get("loginState"))) {
                        startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                        ToastUtil.show(getApplicationContext(), "请先登录");
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ItemNoSelect(tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the fourth tab repeats the login check, so tapping it again while
                // logged out prompts again.
                if (tab.getPosition() == 3) {
                    map = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
                    if (!"200".equals(map.get("loginState"))) {
                        startActivity(new Intent(getApplicationContext(), VerificationLogin.class));
                        ToastUtil.show(getApplicationContext(), "请先登录");
                    }
                }
            }
        };
        tabCollect.addOnTabSelectedListener(tabListener);
    }


    private void Dialog(){
        Change_identity_dialog dialog=new Change_identity_dialog(MainFragment.this,"");
        // The dialog cannot be cancelled; this activity implements its OnDialogListener, and
        // onDialogClick handles the choice.
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(),"MainFragment");
    }
    //获取角色，VIP信息
    public String getIDE() {
        // Returns the in-memory value, which is the default "2" until the profile callback or a
        // dialog choice has run.
        return identity;
    }

    public String getVIP() {
        // Returns "0" until the profile callback has read the stored level.
        return VIP;
    }

    /**
     * Paints the tab text navy and picks the selected icon from the title's index; for example,
     * text "项目" matches index 2 and gets Limgn[2]. Text that matches no title leaves the icon
     * unchanged.
     */
    private void ItemSelect(TabLayout.Tab tab) {
        // This needs the custom view installed by getTabView; without it, getCustomView returns
        // null.
        View view = Objects.requireNonNull(tab).getCustomView();
        TextView Tv = (TextView) view.findViewById(R.id.item_text);
        ImageView Iv = (ImageView) view.findViewById(R.id.item_img);
        Tv.setTextColor(ContextCompat.getColor(this,R.color.Navyblue));
        String s = Tv.getText().toString();
        for (int i = 0; i < Ltitles.size(); i++) {
            if (Ltitles.get(i).equals(s)) {
                Iv.setImageResource(Limgn[i]);
            }
        }
    }

    /**
     * Same lookup as ItemSelect, but it sets grey text and the unselected icon from Limg.
     */
    private void ItemNoSelect(TabLayout.Tab tab) {
        View view = Objects.requireNonNull(tab).getCustomView();
        TextView Tv = (TextView) view.findViewById(R.id.item_text);
        ImageView Iv = (ImageView) view.findViewById(R.id.item_img);
        Tv.setTextColor(ContextCompat.getColor(this,R.color.gary));
        String s = Tv.getText().toString();
        for (int i = 0; i < Ltitles.size(); i++) {
            if (Ltitles.get(i).equals(s)) {
                Iv.setImageResource(Limg[i]);
            }
        }
    }

    /**
     * Inflates a fresh view on each call and replaces the tab's custom view. Calling it again
     * after an identity change therefore resets every tab to the unselected look except the
     * ItemWhat tab.
     */
    public void getTabView(int currentPosition) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        TextView Tv = (TextView) v.findViewById(R.id.item_text);
        Tv.setText(Ltitles.get(currentPosition));
        ImageView Iv = (ImageView) v.findViewById(R.id.item_img);
        Iv.setImageResource(Limg[currentPosition]);
        //当前选中项使用选中图标
        if (currentPosition == ItemWhat) {
            Iv.setImageResource(Limgn[currentPosition]);
            Tv.setTextColor(ContextCompat.getColor(this,R.color.Navyblue));

        }
        tabCollect.getTabAt(currentPosition).setCustomView(v);
    }

    //获取并保存当前用户的信息
    private void getUserInfo() {
        map = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0);
        if ("200".equals(map.get("loginState"))) {
            UserId = map.get("userId");
            if (UserId != null && !"".equals(UserId)) {
                new BaseGetData().getUserInfo(UserId, "http://203.0.113.10:9991/api/UserManager/GetUserManagerById").enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // On failure, the role and VIP fall back to the values already stored on
                        // the device.
                        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
                        VIP = SaveGetUserInfo.getVIP(getApplicationContext(), 0);
                        handler.sendEmptyMessage(123);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String data = response.body().string();
                        // A non-success status reuses onFailure with a null exception, taking the
                        // same stored-values path.
                        if (!response.isSuccessful()) {
                            onFailure(call, null);
                            return;
                        }
                        dataBean user = new Gson().fromJson(data, dataBean.class);
                        if (user != null) {
                            SaveGetUserInfo.saveUserInfo(getApplicationContext(), "200", user.getData().getId(), user.getData().getPhone(), user.getData().getAccount(), user.getData().getAccount(), user.getData().getHeadImage());
                        } else {
                            // The toast is posted to the UI thread because this callback runs on
                            // an OkHttp thread.
                            runOnUiThread(() -> ToastUtil.show(getApplicationContext(), "获取用户资料失败"));
                        }
                        // Role and VIP are reread from storage, not taken from the response.
                        identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
                        VIP = SaveGetUserInfo.getVIP(getApplicationContext(), 0);
                        // The handler was created on the main thread, so this message moves
                        // initview off the network thread.
                        handler.sendEmptyMessage(123);
                    }
                });
            } else handler.sendEmptyMessage(123);
        } else
            handler.sendEmptyMessage(123);
    }

    private String getWXName(UserInfoBean user) {
        // Uses the response's contact name if IsEmpty.emp accepts it, otherwise the stored linkP
        // value, otherwise an empty string.
        return IsEmpty.emp(user.getData().getLinkpeople()) ? user.getData().getLinkpeople() : IsEmpty.emp(map.get("linkP")) ? map.get("linkP") : "";
    }

    private String getWXHearImage(UserInfoBean user) {
        // Same fallback chain as getWXName, applied to the head image and the stored headImage
        // value.
        return IsEmpty.emp(user.getData().getHeadImage()) ? user.getData().getHeadImage() : IsEmpty.emp(map.get("headImage")) ? map.get("headImage") : "";
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 123:
                    initview();
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not happen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //点击返回按钮时回到桌面，应用置于后台运行而不是退出
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    private void CheckPermission() {
        // Requests both storage permissions only when checkPermission1 reports that they are not
        // granted. A partial grant, or a denial that can still be asked again, shows a toast; a
        // permanent denial (never true) shows nothing.
        String[] permission_array={Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
        boolean granted=checkPermission.checkPermission1(getApplicationContext(),permission_array);
        if(!granted)
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            if(!all)
                                ToastUtil.show(getApplicationContext(),"获取部分权限成功，但部分权限未正常授予");
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            if (!never)
                                ToastUtil.show(getApplicationContext(),"获取权限失败，无法使用部分功能");
                        }
                    });
    }

    @Override
    public void onDialogClick(String selectIdentity) {
        changeIdentity(selectIdentity);
    }

    /**
     * Needs initview to have run, because the adapter and tabs are created there. Each role choice
     * sends the change to the server, sets identity at once without waiting for the reply, and
     * swaps page 3. "cancel" or an unknown value changes nothing. In every case the tab views and
     * listener are rebuilt.
     */
    private void changeIdentity(String selectIdentity) {
        switch (selectIdentity) {
            case "cancel":
                break;
            case "1":
                change("1");
                identity = "1";
                appFragmentPageAdapter.replaceFragment(3, new NewMainM());
                break;
            case "2":
                change("2");
                identity = "2";
                appFragmentPageAdapter.replaceFragment(3, new NewMainM_Jgou());
                break;
            case "3":
                change("3");
                identity = "3";
                appFragmentPageAdapter.replaceFragment(3, new NewMainM_Qzti());
                break;
        }
        for (int i = 0; i < tabCollect.getTabCount(); i++) {
            getTabView(i);
        }
        addOnTabSelectedListener();
    }

    private void change(String newIdentity) {
        // Sends UserId and the new role; the reply only produces a log line when its message is
        // "成功", and a failure does nothing.
        new BaseGetData().ChangeUserInfo(UserId, newIdentity, "standbyO", "https://webapi.account.example/api/Account/ChangeUserInfo1").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String s = JsonUtil.tryParseJsonToObjectWithMessage(response.body().string(), raw);
                if ("成功".equals(s))
                    Log.i("Check", "haserror========" + s);
            }
        });
    }
}
