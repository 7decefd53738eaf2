/*
 * Submits a request for the current user to become a referral agent for a service provider, then
 * opens Spread_ready. onCreate reads the FLAG, ShareFlag, userID and genUsertype extras and hides
 * parts of the layout by FLAG. Unless FLAG is "3", it fills in the provider name and license
 * image. These come from a detail query when ShareFlag is "NewSer", otherwise from the
 * Serializable data extra. Each button sets f and enqueues requests: click1 sends the
 * provider-specific application and, when f is 0, chains into click2 after a 200 code. click2
 * sends the general application and starts Spread_ready on success.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.getDataBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Activity_spread extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.Tv_Service)
    TextView TvService;
    @BindView(R.id.button1)
    Button button1;
    @BindView(R.id.button2)
    Button button2;
    @BindView(R.id.button3)
    Button button3;
    @BindView(R.id.Part2)
    LinearLayout Part2;
    @BindView(R.id.Part1)
    LinearLayout Part1;
    @BindView(R.id.bitmap)
    ImageView bitmap;
    @BindView(R.id.thistitle)
    TextView thistitle;
    @BindView(R.id.comname)
    TextView comname;
    /**
     * Set only on the non-NewSer path; when it is null, click1 falls back to the userID extra as
     * the provider id.
     */
    private SeekServiceBean.Data data;

    /**
     * button3 sets f to 0, which makes click1 chain into click2.
     */
    private int f;//初级还是高级，初级1，高级2
    private String target;//判断哪个跳过来的
    private Gson gson;
    private BaseGetData baseGetData;
    private Map<String, String> map;
    /**
     * Sent as the user type in click1: extra "1" stays "1", "2" becomes "3", and any other value
     * leaves it null.
     */
    private String genUsertype;
    private String userID = "";
    private String ShareFlag;//判断是不是新服务的跳转

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spread);
        ButterKnife.bind(this);
        baseGetData = new BaseGetData();
        gson = new Gson();
        target = getIntent().getStringExtra("FLAG");
        ShareFlag = getIntent().getStringExtra("ShareFlag");
        userID = getIntent().getStringExtra("userID");
        String type = getIntent().getStringExtra("genUsertype");
        // Type "1" also rewrites the intro text and the first button's label.
        if ("1".equals(type)) {
            TvService.setText("申请成为Acme服务推客，\n赚取服务佣金");
            button1.setText("成为Acme服务推客");
            genUsertype = "1";
        } else if ("2".equals(type)) {
            genUsertype = "3";
        }
        map = SaveGetUserInfo.getUserinfo(getApplicationContext());

        // FLAG "2" hides Part2 and button3, and FLAG "3" hides Part1 and button3; "1" or any other
        // value keeps everything visible.
        if (!"1".equals(target)) {
            if ("2".equals(target)) {
                Part2.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);

            } else if ("3".equals(target)) {
                Part1.setVisibility(View.GONE);
                button3.setVisibility(View.GONE);
            }
        }
        // FLAG "3" skips the provider details entirely, so data stays null.
        if (!"3".equals(target)) {
            if ("NewSer".equals(ShareFlag)) {//服务商对象申请成为推客
                String userinfo = queryInfo(userID);
                UserInfoBean bean = gson.fromJson(userinfo, UserInfoBean.class);
                String s = "";
                // Falls back to otherA only when the organization name equals the empty string.
                if ("".equals(bean.getData().getOrganizationName())) {
                    s = bean.getData().getOtherA();
                } else {
                    s = bean.getData().getOrganizationName();
                }
                comname.setText(s);
                // The license field can hold several file names joined by &, and only the first is
                // shown; for example, "a.jpg&b.jpg" loads a.jpg. Values of length 0 or 1 are
                // skipped.
                if (bean.getData().getBusinesslicense() != null && bean.getData().getBusinesslicense().length() > 1) {
                    String url = "http://webapi.service.example/Uploads/ZhangShang/" + bean.getData().getBusinesslicense().split("&")[0];
                    ImageLoader.getInstance().displayImage(url, bitmap);
                }
            } else {//服务商对象申请成为推客
                data = (SeekServiceBean.Data) getIntent().getSerializableExtra("data");
                // Uses the first OrganizationInfo entry and the first &-separated license name
                // from it.
                String img = data.getOrganizationInfo().get(0).getBusinesslicense().split("&")[0];
                String url = "http://webapi.service.example/Uploads/ZhangShang/" + img;
                ImageLoader.getInstance().displayImage(url, bitmap);
                String s = "";
                if ("".equals(data.getOrganizationInfo().get(0).getOrganizationName())) {
                    s = data.getOrganizationInfo().get(0).getOtherA();
                } else {
                    s = data.getOrganizationInfo().get(0).getOrganizationName();
                }
                comname.setText(s);
            }
        }
    }

    /**
     * Fetches the provider's details for userID as a JSON string, which onCreate parses into
     * UserInfoBean.
     */
    private String queryInfo(String userID) {
        return baseGetData.ServicerJsongetData(userID, "YOUR_ORDERS_KEY",
                "http://webapi.service.example/api/Orders/SeverDetail");
    }

    @OnClick({R.id.back, R.id.button1, R.id.button2, R.id.button3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            // Each button finishes the activity right after enqueuing; the callbacks still run
            // afterwards, showing toasts and starting Spread_ready through the application
            // context.
            case R.id.button2:
                f = 2;
                click2();
                finish();
                break;
            case R.id.button1:
                f = 1;
                click1();
                finish();
                break;
            case R.id.button3:
                // With f at 0, click1 runs first and click2 follows only from its success
                // callback.
                f = 0;
                click1();
                finish();
                break;
        }

    }

    private void click1() {
        // The provider id is the first organization's userid when data is set, otherwise the
        // userID extra.
        Call call = baseGetData.GeneralizeUserAdd("0", data != null ? data.getOrganizationInfo().get(0).getUserid() : userID,
                map.get("userId"), genUsertype
                , map.get("phone"), map.get("account"), "2", "2", "YOUR_GENERALIZE_KEY", "http://webapi.service.example/api/Generalize/GeneralizeUserAdd");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    ToastUtil.show(getApplicationContext(), "提交失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // OkHttp calls this on a background thread; the body is read once as a whole
                // string before parsing.
                String result = response.body().string();
                getDataBean bean = gson.fromJson(result, getDataBean.class);
                if (bean.getCode() == 200) {
                    runOnUiThread(() -> {
                        ToastUtil.show(getApplicationContext(), "已提交申请");
                    });
                    // Chaining here means click2 runs only after click1 returns code 200; any
                    // other code shows nothing.
                    if (f == 0) {
                        click2();
                    }
                }
            }
        });

    }


    private void click2() {
        // Unlike click1, this sends a fixed provider id "0" and user type "2".
        Call call = baseGetData.GeneralizeUserAdd("0", "0", map.get("userId"), "2", map.get("phone"), map.get("account"),
                "2", "2", "YOUR_GENERALIZE_KEY", "http://webapi.service.example/api/Generalize/GeneralizeUserAdd");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    ToastUtil.show(getApplicationContext(), "提交失败");
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                getDataBean bean = gson.fromJson(result, getDataBean.class);
                if (bean.getCode() == 200) {
                    // Forwards f, userID, ShareFlag and data so that Spread_ready can tell which
                    // path led here.
                    Intent intent = new Intent(getApplicationContext(), Spread_ready.class);
                    intent.putExtra("f", f);
                    intent.putExtra("userID", userID);
                    intent.putExtra("ShareFlag", ShareFlag);
                    intent.putExtra("data", data);

                    startActivity(intent);

                }
            }

        });
    }
}
