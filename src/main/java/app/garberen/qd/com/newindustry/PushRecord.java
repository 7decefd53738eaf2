/*
 * Shows one promoter application that is waiting for review. onCreate formats the application time
 * from the intent and sets the state label to pending. It then asks the user-info service about
 * the applicant; the reply is parsed with Gson off the main thread, and the promoter name is set
 * back on the UI thread.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.getStrTime;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * A promoter's application still under review (state 1): the applicant passed as "Flag" and the
 * application time passed as "Time".
 */
public class PushRecord extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.state)
    TextView state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_record);
        ButterKnife.bind(this);
        String addTime = getIntent().getStringExtra("Time");
        // The first six and last two characters are dropped before formatting, so more than eight
        // are needed to leave at least one. For example, a 12-character value keeps characters 6
        // to 9.
        if (addTime != null && addTime.length() > 8) {
            time.setText("申请时间：" + getStrTime.getStrTime(addTime.substring(6, addTime.length() - 2)));
        }
        state.setText("待审核");
        new BaseGetData().GetUserInfo(getIntent().getStringExtra("Flag"), "https://api.service.example/api/Account/UserInfo").enqueue(new Callback() {
            // A failed lookup leaves the username label unset.
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                UserInfoBean userInfoBean = new Gson().fromJson(response.body().string(), UserInfoBean.class);
                if (userInfoBean != null && userInfoBean.getData() != null) {
                    String name = userInfoBean.getData().getLinkpeople();
                    // The contact name is used when it is non-empty; otherwise the account name is
                    // shown.
                    runOnUiThread(() -> username.setText("推广员：" + (name != null && !"".equals(name) ? name : userInfoBean.getData().getAccount())));
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
