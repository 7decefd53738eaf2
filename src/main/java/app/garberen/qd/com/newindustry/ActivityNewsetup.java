/*
 * Settings screen for one user: it takes the user id from the launching Intent, starts a fetch of
 * the account's WECHAT and QQ identifiers, and shows the app version name. Clicks arrive by two
 * routes: onClick, registered by hand in onCreate for back, profile, password and logout, and
 * onViewClicked, wired through ButterKnife for the agreements, unbinding and account deletion. The
 * id field is shared by the requests that name a user. WECHAT and QQ are written on an OkHttp
 * worker thread by getSomeData and read only later, when an unbind row is tapped, so a tap before
 * that response arrives sees null and gets the not-bound toast. Unbinding runs showdialog, then
 * Relievethis, then a Gson-parsed code check on the UI thread.
 */
package app.garberen.qd.com.newindustry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.bean.TeamBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.headimg.getPath;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ActivityNewsetup extends BaseActivity implements View.OnClickListener {
    private LinearLayout ziliao, mima, tuichu;
    /**
     * User id from the launching Intent's "id" extra; state() sends no request when it is null or
     * empty.
     */
    private String id;
    private Gson gson = new Gson();
    /**
     * Value parsed from the UserType response in state(); written on the worker thread before the
     * UI-thread runnable reads it.
     */
    private String TYPE;
    /**
     * Bound identifiers copied from the UserInfo response on a worker thread; both stay null until
     * that response has been parsed.
     */
    private String WECHAT, QQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsetup);
        // Binds the @BindView fields and the @OnClick handler; the remaining rows are wired by
        // findViewById below.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // Starts the identifier fetch at once; its result arrives later on a worker thread, not
        // before onCreate returns.
        getSomeData(id);
        ziliao = findViewById(R.id.ziliao);
        mima = findViewById(R.id.mima);
        tuichu = findViewById(R.id.tuichu);
        ziliao.setOnClickListener(this);
        mima.setOnClickListener(this);
        tuichu.setOnClickListener(this);
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        TextView Edition = (TextView) findViewById(R.id.Edition);
        // If the package lookup throws, appVersion stays null and the label reads "Version:null".
        String appVersion = null;
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Edition.setText("Version:" + appVersion);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick can return no Intent; returning here avoids calling getData on null.
        if (data == null) {
            return;
        }
        // Only request code 1 with RESULT_OK is handled: the content Uri is resolved to a path by
        // getPath, and the file is uploaded under its own name only if it exists.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                getPath getPath = new getPath();
                String path = getPath.getThisPath(this, uri);
                if (path != null) {
                    File file = new File(path);
                    if (file.exists()) {
                        String filePath = file.toString();
                        uploadFile(file, file.getName());
                    }
                }
            }
        }
    }

    /**
     * Posts the file as a multipart form to OrderFileAdd with fixed orderId, dataSource and
     * verification fields, putting the file in the standbyA part with a wildcard media type. The
     * outcome is only logged under the "Check" tag; no view is updated.
     */
    private void uploadFile(File file, String filename) {

        OkHttpClient okHttpClient = new OkHttpClient();
        MediaType mediaType = MediaType.parse("*/*");
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        multipartBodyBuilder.addFormDataPart("orderId", "1820");
        multipartBodyBuilder.addFormDataPart("dataSource", "2");
        multipartBodyBuilder.addFormDataPart("verification", "ORDER_VERIFICATION_PLACEHOLDER");
        multipartBodyBuilder.addFormDataPart("standbyA", filename, RequestBody.create(mediaType, file));

        Request request = new Request.Builder()
                .url("http://api.backend.example/api/Orders/OrderFileAdd")
                .post(multipartBodyBuilder.build())
                .build();
        // enqueue runs both callbacks on an OkHttp worker thread, so nothing in them may touch
        // views directly.
        okHttpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("Check", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On success string() reads the whole body and closes it; on other statuses the
                // response is closed explicitly.
                if (response.isSuccessful()) {
                    Log.i("Check", "onResponse: " + response.body().string());
                } else {
                    Log.i("Check", "onResponse: " + response.message());
                    response.close();
                }
            }
        });
    }

    /**
     * Fetches the account through BaseGetData.GetUserInfo and copies its QQ and WECHAT identifiers
     * into the fields that onViewClicked tests before offering to unbind.
     */
    private void getSomeData(String id) {
        BaseGetData baseGetData = new BaseGetData();
        Call call = baseGetData.GetUserInfo(id, "https://api.backend.example/api/Account/UserInfo");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A toast must be shown on the UI thread, so the failure message is posted there
                // from this worker callback.
                runOnUiThread(() -> Toast.makeText(ActivityNewsetup.this, "获取绑定信息失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String string = response.body().string();
                // Gson maps the JSON body onto UserInfoBean; both identifiers are read from its
                // data object.
                UserInfoBean userInfoBean = gson.fromJson(string, UserInfoBean.class);
                QQ = userInfoBean.getData().getQQIdentifier();
                WECHAT = userInfoBean.getData().getWxIdentifier();
            }
        });
    }

    /**
     * Posts the user id to UserType and keeps the parsed value in TYPE. The UI-thread branch then
     * tells "0", marked as personal certification, from any other value, marked as enterprise
     * certification.
     */
    private void state() {
        if (id == null || "".equals(id)) {
        } else {
            OkHttpClient okHttpClient = new OkHttpClient();
            FormBody requestBody = new FormBody.Builder()
                    .add("userid", id)
                    .add("verification", "USER_TYPE_VERIFICATION_PLACEHOLDER")
                    .build();
            Request request = new Request.Builder()
                    .url("http://api.backend.example/api/User/UserType")
                    .post(requestBody)
                    .build();
            Call call = okHttpClient.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {

                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String string = response.body().string();
                    TryResultObject result = new TryResultObject();
                    // TYPE is set here on the worker thread, before the runnable below is posted,
                    // so the runnable sees the new value.
                    TYPE = JsonUtil.tryParseJsonToObjectWithdata(string, result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if ("0".equals(TYPE)) {
                                //个人认证情况
                            } else {
                                //企业认证
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Handles the rows registered in onCreate; the ButterKnife-bound rows go through onViewClicked
     * instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //资料
            case R.id.ziliao:
                // Passes the same id extra on to Activitysetup.
                Intent intent = new Intent(getApplicationContext(), Activitysetup.class);
                intent.putExtra("id", id);
                startActivity(intent);
                break;
            //密码
            case R.id.mima:
                Intent intent1 = new Intent(getApplicationContext(), ForgetPassword.class);
                startActivity(intent1);
                break;
            // Logout: stored user info is cleared first, then AppPush.exitAllActivity is called,
            // and MainFragment is started.
            case R.id.tuichu:
                SaveGetUserInfo.clear1(ActivityNewsetup.this);
                AppPush.getInstance().exitAllActivity();
                startActivity(new Intent(ActivityNewsetup.this, MainFragment.class));
                break;

        }
    }

    /**
     * Kept as a field but rebuilt on every showdialog call.
     */
    private AlertDialog.Builder builder;

    /**
     * Which binding the last unbind tap asked for: 1 for WECHAT, 2 for QQ, as set in
     * onViewClicked.
     */
    private int Relievevalue;

    /**
     * Confirms an unbind. Only values 1 and 2 reach Relievethis; for any other value the positive
     * button just closes the dialog.
     */
    private void showdialog(final int value) {
        builder = new AlertDialog.Builder(this).setIcon(R.mipmap.logoo).setTitle("提示").setMessage("是否确定解除相关绑定号码?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (value == 1) {
                            Relievethis(1);
                        } else if (value == 2) {
                            Relievethis(2);
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Sends id and binding type i to CleanWxOrQQ through BaseGetData. The body is read on the
     * worker thread, then parsed on the UI thread: code 200 shows success and finishes this
     * screen, any other code shows the failure toast.
     */
    private void Relievethis(int i) {
        BaseGetData baseGetData = new BaseGetData();
        final Call call = baseGetData.Relievethis(id, i, "USER_VERIFICATION_PLACEHOLDER"
                , "https://api.backend.example/api/User/CleanWxOrQQ");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> Toast.makeText(ActivityNewsetup.this, "解除失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads from the network, so it is called here on the worker thread
                // rather than inside the UI runnable.
                String string = response.body().string();
                runOnUiThread(() -> {
                    TeamBean teamBean = gson.fromJson(string, TeamBean.class);
                    if (teamBean.getCode() == 200) {
                        Toast.makeText(ActivityNewsetup.this, "解除成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(ActivityNewsetup.this, "解除失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Posts the user id to DelOrganization. Both callbacks post to the UI thread: a failure toasts
     * and finishes this screen, while any response, whatever its status code, toasts success and
     * opens MainFragment.
     */
    private void uploadOrganization() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder()
                .add("userid", this.id)
                .add("verification", "DEL_ORGANIZATION_VERIFICATION_PLACEHOLDER")
                .build();
        Request request = new Request.Builder()
                .url("http://api.backend.example/api/User/DelOrganization")
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityNewsetup.this, "退出失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityNewsetup.this, "退出成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), MainFragment.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Same flow as uploadOrganization, sent to the DelBroker endpoint with its own verification
     * value.
     */
    private void uploadAgent() {
        OkHttpClient okHttpClient = new OkHttpClient();
        FormBody requestBody = new FormBody.Builder()
                .add("userid", this.id)
                .add("verification", "DEL_BROKER_VERIFICATION_PLACEHOLDER")
                .build();
        Request request = new Request.Builder()
                .url("http://api.backend.example/api/User/DelBroker")
                .post(requestBody)
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityNewsetup.this, "退出失败", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }

            @Override
            public void onResponse(final Call call, Response response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ActivityNewsetup.this, "退出成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), MainFragment.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    //监听隐私协议和服务协议
    @BindView(R.id.Privacy)
    TextView Privacy;
    @BindView(R.id.wechat)
    LinearLayout wechat;
    @BindView(R.id.qq)
    LinearLayout qq;
    @BindView(R.id.deleteUserinfo)
    LinearLayout deleteUserinfo;
    @BindView(R.id.Service)
    TextView Service;

    /**
     * One handler for the five bound views, chosen by view id.
     */
    @OnClick({R.id.Privacy, R.id.wechat, R.id.qq, R.id.deleteUserinfo, R.id.Service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Privacy:
                Intent intent = new Intent(getApplicationContext(), ActivityAgreement.class);
                // The xy extra picks the agreement: 1 here for privacy, 2 in the Service case
                // below.
                intent.putExtra("xy", 1);
                startActivity(intent);
                break;
            case R.id.wechat:
                Relievevalue = 1;
                // A length above 1 counts as bound, so null, empty and one-character values all
                // give the not-bound toast; a WECHAT still null because getSomeData has not
                // answered lands there too.
                if (WECHAT != null && WECHAT.length() > 1) {
                    showdialog(Relievevalue);
                } else {
                    ToastUtil.show(getApplicationContext(), "你没有绑定微信");
                }
                break;
            case R.id.qq:
                Relievevalue = 2;
                if (QQ != null && QQ.length() > 1) {
                    showdialog(Relievevalue);
                } else {
                    ToastUtil.show(getApplicationContext(), "你没有绑定QQ");
                }
                break;
            case R.id.deleteUserinfo:
                // On confirm it runs the same local steps as logout in onClick: clear stored info,
                // call AppPush.exitAllActivity, start MainFragment.
                new AlertDialog.Builder(ActivityNewsetup.this)
                        .setIcon(R.mipmap.logoo)
                        .setTitle("注销账号")
                        .setMessage("请务必谨慎操作!如您确定注销账号,我们将会在15日内删除您的所有数据")
                        .setPositiveButton("确定", (dialog, which) -> {
                            SaveGetUserInfo.clear1(ActivityNewsetup.this);
                            AppPush.getInstance().exitAllActivity();
                            startActivity(new Intent(ActivityNewsetup.this, MainFragment.class));
                        })
                        .setNegativeButton("取消", (dialog, which) -> dialog.dismiss())
                        .create()
                        .show();
                break;
            case R.id.Service:
                // Reuses the intent variable declared in the Privacy case, since all cases of a
                // switch share one scope.
                intent = new Intent(getApplicationContext(), ActivityAgreement.class);
                intent.putExtra("xy", 2);
                startActivity(intent);
                break;
        }
    }

}
