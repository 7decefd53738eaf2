/*
 * Shows one application record passed in the launching intent and lets the user view its project
 * or call the applicant. onCreate reads the record and, when it is present, runs Viewed and then
 * getData. Viewed sets the status badge from the record and, for status "0", asks the server to
 * change it to "1". getData loads the project detail and fills the views on the UI thread.
 * changeIspass posts a status change and, when the reply has no error, sends a local "SendAction"
 * broadcast with extra "Sqdetail" = "refresh". The call dialog also marks the record "2".
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.garberen.qd.com.newindustry.ProJectDetailActivity;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class Sqdetail extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.GridViewOnClick)
    LinearLayout GridViewOnClick;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.info)
    TextView info;
    @BindView(R.id.ispass)
    TextView ispass;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.tips)
    TextView tips;
    /**
     * baseGetData builds the OkHttp calls; raw is the result holder JsonUtil reads replies into,
     * and it is shared by both parse paths.
     */
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private TryResultObject raw = new TryResultObject();

    /**
     * Set once in onCreate and read by every other method; onCreate starts the badge and network
     * work only when it is non-null.
     */
    private PK_Bean.Data mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqdetail);
        ButterKnife.bind(this);
        // The extra under "data" must be a Serializable PK_Bean.Data; anything else makes the cast
        // throw.
        mData = (PK_Bean.Data) getIntent().getSerializableExtra("data");
        if (mData != null) {
            // Viewed runs first so the badge shows from the local record before the detail request
            // returns.
            Viewed();
            getData(mData.getProjectID());
        }

    }

    /**
     * Posts the new status for this record's PK_GUID; the reply is handled on OkHttp's background
     * thread.
     */
    private void changeIspass(String $Status) {
        baseGetData.ChangeSqInfo(
                mData.getPK_GUID(),
                $Status,
                "https://webapi.sample-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.UpdateKPCY_Projectinfo"
        ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // JsonUtil.hasError returns the string "false" when the reply carries no error,
                // and only then is the refresh broadcast sent.
                String str = JsonUtil.hasError(response.body().string(), raw);
                if ("false".equals(str)) {
                    Intent intent = new Intent("SendAction");
                    intent.putExtra("Sqdetail", "refresh");
                    LocalBroadcastManager.getInstance
                            (Sqdetail.this.getApplicationContext()).sendBroadcast(intent);
                }
            }
        });
    }

    /**
     * mData's own status is never updated here, which is why status "0" still gets the blue
     * "viewed" badge after the "1" request is sent. For example, status "0" gives a request with
     * "1" and the blue badge, and "2" gives the green badge. Any other value leaves the badge as
     * the layout defines it.
     */
    private void Viewed() {
        if ("0".equals(mData.getOrderStatus())) {
            changeIspass("1");
        }
        if ("0".equals(mData.getOrderStatus()) || "1".equals(mData.getOrderStatus())) {
            ispass.setBackgroundResource(R.drawable.cash_bg3);
            ispass.setText("已查看");
            ispass.setTextColor(Color.parseColor("#4192F2"));
        } else if ("2".equals(mData.getOrderStatus())) {
            ispass.setBackgroundResource(R.drawable.cash_bg_5);
            ispass.setText("已对接");
            ispass.setTextColor(Color.parseColor("#47BA25"));
        }
    }

    private void getData(String Id) {
        baseGetData.ThreadServicerD(Id,
                "YOUR_ORDER_API_KEY",
                "http://webapi.sample-com.example/api/Orders/orderDetail").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is read here on the network thread and
                // only the string is handed to the UI thread.
                String str = response.body().string();
                // parsedData sets view text, so it must run on the main thread.
                runOnUiThread(() -> {
                    parsedData(str);
                });
            }
        });
    }

    /**
     * The parameter shadows the field, so this.raw is the result holder and raw is the JSON text.
     */
    private void parsedData(String raw) {
        String msg = JsonUtil.tryParseJsonToObjectWithMessage(raw, this.raw);
        if ("成功".equals(msg)) {
            orderDetailBean Bean = gson.fromJson(raw, orderDetailBean.class);
            if (Bean != null) {
                // Only the part before the first "&" is used as the file name; "a.jpg&b.jpg" loads
                // "a.jpg".
                if (Bean.getData().getOther1() != null && !"".equals(Bean.getData().getOther1())) {
                    ImageLoader.getInstance().displayImage("http://webapi.sample-com.example/Upload/Order/" + Bean.getData().getOther1().split("&")[0], bitmap);
                }
                title.setText(Bean.getData().getTitle());
                // The tips line is taken from the second related entry, so it needs at least two
                // entries; otherwise it keeps its layout text.
                if(Bean.getRelatedList().size()>1){
                    tips.setText(Bean.getRelatedList().get(1).getName());
                }
                count.setText("浏览量 :" + Bean.getData().getHitsCount());
                area.setText(Bean.getData().getQu());
                info.setText(Bean.getData().getProjectDetail());
            }

            // The applicant and time come from the passed record, not from the reply, and are set
            // even if the reply parses to null. The time shows its first ten characters.
            name.setText("申请人:" + mData.getOther2());
            time.setText("申请时间:" + mData.getPayTime().substring(0, 10));
        }
    }

    @OnClick({R.id.back, R.id.GridViewOnClick, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.GridViewOnClick:
                Intent intent = new Intent(getApplicationContext(), ProJectDetailActivity.class);
                // The project detail screen receives the project ID under the key "Flag".
                intent.putExtra("Flag", mData.getProjectID());
                startActivity(intent);
                break;
            case R.id.button:
                // The dialog opens only when ButtonUtil.isFastClick returns true. A null Other3
                // shows no dialog.
                if (ButtonUtil.isFastClick()) {
                    if (mData.getOther3() != null) {
                        String Acount;
                        // When Other3 is "1" or "2", the number is taken from Other4. Any other
                        // non-null value shows the fixed number.
                        if ("1".equals(mData.getOther3()) || "2".equals(mData.getOther3())) {
                            Acount = mData.getOther4();
                        } else {
                            Acount = "13800000000";
                        }

                        AlertDialog Ad = new AlertDialog.Builder(this).setIcon(R.mipmap.logoo)
                                .setTitle("")
                                .setMessage("联系电话：" + Acount)
                                .setPositiveButton("拨打", (dialogInterface, i) -> {
                                    BaseDoCall doCall = new BaseDoCall();
                                    doCall.docall(this.getApplicationContext(), Acount);
                                    // The badge is switched at once, without waiting for the
                                    // server reply. A record already at "2" sends no new request.
                                    if (!"2".equals(mData.getOrderStatus())) {
                                        changeIspass("2");
                                        ispass.setBackgroundResource(R.drawable.cash_bg_5);
                                        ispass.setText("已对接");
                                        ispass.setTextColor(Color.parseColor("#47BA25"));
                                    }
                                }).setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss()).create();
                        Ad.show();
                    }
                }
                break;
        }
    }
}
