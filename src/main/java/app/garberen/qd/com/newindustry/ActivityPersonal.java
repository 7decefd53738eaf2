/*
 * Profile screen that shows the user's stored name, phone, company, address, account and head
 * image from SaveGetUserInfo. The head image loads through ImageLoader. Each clickable row opens
 * another screen, the setup row opens only when IsNetWorkAvailable reports a network, and the
 * button calls SaveGetUserInfo.clear1 and then opens VerificationLogin.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Map;

public class ActivityPersonal extends Activity implements View.OnClickListener {

    RelativeLayout back;
    LinearLayout zsxiangmuguanli;
    LinearLayout jiaoyijilu;
    LinearLayout xiazaijilu;
    LinearLayout zsxiangmufabu;
    LinearLayout zxsqjilu;
    LinearLayout zcsqjilu;
    LinearLayout ziyuanguanli;
    Button btn;
    RelativeLayout setup;
    TextView alias;
    RoundImageView mImage;
    TextView buyvip;
    TextView tvusername, tvphone, tvcompany, tvaddress;
    String pimage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        alias = (TextView) findViewById(R.id.asname);

        btn = (Button) findViewById(R.id.button);

        btn.setOnClickListener(this);

        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);

        zsxiangmuguanli = (LinearLayout) findViewById(R.id.zsxiangmuguanli);
        zsxiangmuguanli.setOnClickListener(this);
        jiaoyijilu = (LinearLayout) findViewById(R.id.jiaoyijilu);
        jiaoyijilu.setOnClickListener(this);

        xiazaijilu = (LinearLayout) findViewById(R.id.xiazaijilu);
        xiazaijilu.setOnClickListener(this);
        zsxiangmufabu = (LinearLayout) findViewById(R.id.zsxiangmufabu);
        zsxiangmufabu.setOnClickListener(this);
        zxsqjilu = (LinearLayout) findViewById(R.id.zxsqjilu);
        zxsqjilu.setOnClickListener(this);

        setup = (RelativeLayout) findViewById(R.id.setup);
        setup.setOnClickListener(this);

        tvusername = (TextView) findViewById(R.id.textusername);
        tvphone = (TextView) findViewById(R.id.textphone);
        tvcompany = (TextView) findViewById(R.id.textcompany);
        tvaddress = (TextView) findViewById(R.id.textaddress);

        mImage = (RoundImageView) findViewById(R.id.mImage);

        //获取用户信息。
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        // nickName and account are trimmed, so trim throws a NullPointerException if either key is
        // absent from the map.
        tvusername.setText(userinfo.get("nickName").trim());
        tvphone.setText(userinfo.get("phone"));
        tvcompany.setText(userinfo.get("company"));
        tvaddress.setText(userinfo.get("address"));
        // With an empty headImage the URL is just the fixed prefix. Otherwise the first two
        // characters of the stored path are dropped before the prefix is added, so "xx/a.jpg"
        // becomes prefix + "/a.jpg".
        pimage = "http://webapi.provider.example" + userinfo.get("headImage");

        if (!userinfo.get("headImage").equals("")) {
            pimage = "http://webapi.provider.example" + userinfo.get("headImage").substring(2, userinfo.get("headImage").length());
        }

        ImageLoader.getInstance().displayImage(pimage, mImage);

        alias.setText(userinfo.get("account").trim());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.setup:

                // Without a network only a toast is shown and the setup screen is not opened.
                if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
                    startActivity(new Intent(getApplicationContext(), Activitysetup.class));
                } else {
                    Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.jiaoyijilu:
                startActivity(new Intent(getApplicationContext(), Transactionrecord.class));
                break;

            case R.id.xiazaijilu:
                startActivity(new Intent(getApplicationContext(), Downloadrecord.class));
                break;
            case R.id.zsxiangmufabu:
                startActivity(new Intent(getApplicationContext(), ZSXMRelease.class));
                break;
            case R.id.zxsqjilu:
                startActivity(new Intent(getApplicationContext(), Dockingrecord.class));
                break;

            case R.id.zsxiangmuguanli:
                startActivity(new Intent(getApplicationContext(), ReleaseManage.class));
                break;
            // Clears the stored user info and opens the login screen; this activity is not
            // finished here, so it stays on the back stack.
            case R.id.button:
                SaveGetUserInfo.clear1(this);
                Intent intent2 = new Intent(ActivityPersonal.this, VerificationLogin.class);
                startActivity(intent2);

                break;
            default:
                break;
        }

    }
}
