/*
 * Lets the signed-in user view and switch among five identity types. On creation it reads the
 * stored user id, wires five selectable rows plus back, skip and submit controls, then asks the
 * server which identity is current and highlights it. Tapping a row records its code "1" to "5" in
 * authentication and repaints all five icons and labels so only that row stands out. Submitting
 * posts the user id and the selected code to the server, and the screen closes once the reply
 * reports status 200; otherwise a toast is shown.
 */
package app.garberen.qd.com.newindustry;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.ButterKnife;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Identity_Authentication extends BaseActivity implements View.OnClickListener{
    /**
     * Selected identity code sent by upload. It starts at "1", so a submit with no row tapped
     * sends the first identity, and each row tap overwrites it.
     */
    private String authentication = "1";
    /**
     * Filled once in onCreate from the stored user info under the key "userId"; both server calls
     * send it.
     */
    private String UserID;
    private ImageView Icon1, Icon2, Icon3, Icon4, Icon5, back;
    private TextView textView1, textView2,textView3, textView4, textView5,Skip;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity__authentication);
        ButterKnife.bind(this);
        // The user id must be read before getAuthentication runs at the end of onCreate, because
        // that request sends it.
        Map<String, String> map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        UserID = map.get("userId");
        Icon1 = findViewById(R.id.Icon1);
        Icon2 = findViewById(R.id.Icon2);
        Icon3 = findViewById(R.id.Icon3);
        Icon4 = findViewById(R.id.Icon4);
        Icon5 = findViewById(R.id.Icon5);
        textView1 = findViewById(R.id.text1);
        textView2 = findViewById(R.id.text2);
        textView3 = findViewById(R.id.text3);
        textView4 = findViewById(R.id.text4);
        textView5 = findViewById(R.id.text5);
        LinearLayout Line1 = findViewById(R.id.Line1);
        LinearLayout Line2 = findViewById(R.id.Line2);
        LinearLayout Line3 = findViewById(R.id.Line3);
        LinearLayout Line4 = findViewById(R.id.Line4);
        LinearLayout Line5 = findViewById(R.id.Line5);
        Line1.setOnClickListener(this);
        Line2.setOnClickListener(this);
        Line3.setOnClickListener(this);
        Line4.setOnClickListener(this);
        Line5.setOnClickListener(this);
        back= findViewById(R.id.back) ;
        back.setOnClickListener(this);
        Skip= findViewById(R.id.Skip) ;
        Skip.setOnClickListener(this);
        Button button=(Button)findViewById(R.id.button);
        button.setOnClickListener(this);
        // Called last so that every view field the response handler touches is already bound when
        // the reply arrives.
        getAuthentication();
    }


    private void getAuthentication(){
        BaseGetData baseGetData = new BaseGetData();
        // BaseGetData.Urlencoded builds the request from the user id, a verification string and
        // the endpoint. enqueue runs it off the main thread and reports back through the callback.
        baseGetData.Urlencoded(UserID,"AUTHENTICATION_VERIFICATION_KEY","https://webapi.service.example/api/Account/UserAuthentication").enqueue(new Callback() {

            // A failed request leaves the icons and labels as the layout draws them; nothing is
            // retried or reported to the user.
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed here on the network thread, so the main thread only
                // receives the finished identity code, or null when parsing yields nothing.
                String tryParseJsonToObjectWithStatus = JsonUtil.tryParseJsonToObjectWithdata(response.body().string(),new TryResultObject());
                // OkHttp calls back on a background thread, so the view changes are posted to the
                // UI thread.
                runOnUiThread(() -> {
                    if(tryParseJsonToObjectWithStatus!=null){
                        // Each code highlights its own row; for example "3" swaps Icon3 to
                        // attestation_8 and colours text3 blue, and "0" is handled like "1". Other
                        // rows are not reset and the authentication field is not changed, so the
                        // code to submit stays "1" until a row is tapped. Codes outside "0" to "5"
                        // change nothing.
                        switch (tryParseJsonToObjectWithStatus) {
                            case "1":
                                Icon1.setImageResource(R.mipmap.attestation_6);
                                textView1.setTextColor(Color.parseColor("#4192F2"));
                                break;
                            case "2":
                                Icon2.setImageResource(R.mipmap.attestation_7);
                                textView2.setTextColor(Color.parseColor("#4192F2"));
                                break;
                            case "3":
                                Icon3.setImageResource(R.mipmap.attestation_8);
                                textView3.setTextColor(Color.parseColor("#4192F2"));
                                break;
                            case "4":
                                Icon4.setImageResource(R.mipmap.attestation_9);
                                textView4.setTextColor(Color.parseColor("#4192F2"));
                                break;
                            case "5":
                                Icon5.setImageResource(R.mipmap.attestation_10);
                                textView5.setTextColor(Color.parseColor("#4192F2"));
                                break;
                            case "0":
                                Icon1.setImageResource(R.mipmap.attestation_6);
                                textView1.setTextColor(Color.parseColor("#4192F2"));
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Back and Skip both just close the screen without sending anything.
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.Skip:
                finish();
                break;
            // Every row case sets all five icons and colours rather than only the new one, so the
            // previous highlight is cleared, including one set by getAuthentication. The selected
            // row uses attestation_6 to attestation_10 with text colour #4192F2, and unselected
            // rows use attestation_1 to attestation_5 with #CCCCCC.
            case R.id.Line1:
                authentication = "1";
                Icon1.setImageResource(R.mipmap.attestation_6);
                Icon2.setImageResource(R.mipmap.attestation_2);
                Icon3.setImageResource(R.mipmap.attestation_3);
                Icon4.setImageResource(R.mipmap.attestation_4);
                Icon5.setImageResource(R.mipmap.attestation_5);
                textView1.setTextColor(Color.parseColor("#4192F2"));
                textView2.setTextColor(Color.parseColor("#CCCCCC"));
                textView3.setTextColor(Color.parseColor("#CCCCCC"));
                textView4.setTextColor(Color.parseColor("#CCCCCC"));
                textView5.setTextColor(Color.parseColor("#CCCCCC"));
                break;
            case R.id.Line2:
                authentication = "2";
                Icon1.setImageResource(R.mipmap.attestation_1);
                Icon2.setImageResource(R.mipmap.attestation_7);
                Icon3.setImageResource(R.mipmap.attestation_3);
                Icon4.setImageResource(R.mipmap.attestation_4);
                Icon5.setImageResource(R.mipmap.attestation_5);
                textView1.setTextColor(Color.parseColor("#CCCCCC"));
                textView2.setTextColor(Color.parseColor("#4192F2"));
                textView3.setTextColor(Color.parseColor("#CCCCCC"));
                textView4.setTextColor(Color.parseColor("#CCCCCC"));
                textView5.setTextColor(Color.parseColor("#CCCCCC"));
                break;
            case R.id.Line3:
                authentication = "3";
                Icon1.setImageResource(R.mipmap.attestation_1);
                Icon2.setImageResource(R.mipmap.attestation_2);
                Icon3.setImageResource(R.mipmap.attestation_8);
                Icon4.setImageResource(R.mipmap.attestation_4);
                Icon5.setImageResource(R.mipmap.attestation_5);
                textView1.setTextColor(Color.parseColor("#CCCCCC"));
                textView2.setTextColor(Color.parseColor("#CCCCCC"));
                textView3.setTextColor(Color.parseColor("#4192F2"));
                textView4.setTextColor(Color.parseColor("#CCCCCC"));
                textView5.setTextColor(Color.parseColor("#CCCCCC"));
                break;
            case R.id.Line4:
                authentication = "4";
                Icon1.setImageResource(R.mipmap.attestation_1);
                Icon2.setImageResource(R.mipmap.attestation_2);
                Icon3.setImageResource(R.mipmap.attestation_3);
                Icon4.setImageResource(R.mipmap.attestation_9);
                Icon5.setImageResource(R.mipmap.attestation_5);
                textView1.setTextColor(Color.parseColor("#CCCCCC"));
                textView2.setTextColor(Color.parseColor("#CCCCCC"));
                textView3.setTextColor(Color.parseColor("#CCCCCC"));
                textView4.setTextColor(Color.parseColor("#4192F2"));
                textView5.setTextColor(Color.parseColor("#CCCCCC"));
                break;
            case R.id.Line5:
                authentication = "5";
                Icon1.setImageResource(R.mipmap.attestation_1);
                Icon2.setImageResource(R.mipmap.attestation_2);
                Icon3.setImageResource(R.mipmap.attestation_3);
                Icon4.setImageResource(R.mipmap.attestation_4);
                Icon5.setImageResource(R.mipmap.attestation_10);
                textView1.setTextColor(Color.parseColor("#CCCCCC"));
                textView2.setTextColor(Color.parseColor("#CCCCCC"));
                textView3.setTextColor(Color.parseColor("#CCCCCC"));
                textView4.setTextColor(Color.parseColor("#CCCCCC"));
                textView5.setTextColor(Color.parseColor("#4192F2"));
                break;
            case R.id.button:

                // Only a non-empty code is submitted; otherwise a toast asks the user to choose a
                // new identity.
                if(authentication!=null&&!"".equals(authentication)){
                    upload();
                }else{
                    Toast.makeText(getApplicationContext(),"请选择一个新身份",Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Posts the identity change as a form and closes the screen on success. Values are read at
     * call time, so the code sent is the one from the last row tapped. A new OkHttpClient is built
     * for each call.
     */
    private void upload() {

        // 声明一个OkHttpClient对象实例
        OkHttpClient client = new OkHttpClient();
        // 创建表单请求体
        FormBody body = new FormBody.Builder()
                .add("userid", UserID)
                .add("authentication", authentication)
                .add("dataSource","1")
                .add("verification","ACCOUNT_VERIFICATION_KEY")
                .build();
        // 创建请求对象
        Request request = new Request.Builder().url("https://webapi.service.example/api/Account/ChangeAuthentication")
                .post(body)//post请求的请求体
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call,IOException e) {//请求失败
                // Network errors such as lost connectivity land here, and the toast must be shown
                // from the UI thread.
                runOnUiThread(new Runnable(){
                    @Override
                    public void run(){
                        Toast.makeText(getApplicationContext(),"切换失败,请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {//请求成功
                // Success needs both a 2xx HTTP status and a status field of 200 in the JSON body.
                // For example, an HTTP 200 reply whose body carries status 500 still shows the
                // failure toast.
                final boolean success = response.isSuccessful()
                        && JsonUtil.tryParseJsonToObjectWithStatus(response.body().string(), new TryResultObject()) == 200;
                // The body has already been consumed into a string, so the response can be closed
                // before handing off to the UI thread, which frees its connection.
                response.close();
                runOnUiThread(new Runnable(){
                    @Override
                    public void run(){
                        if (success) {
                            finish();
                        } else {
                            Toast.makeText(getApplicationContext(),"切换失败,请稍后再试",Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });
    }

}
