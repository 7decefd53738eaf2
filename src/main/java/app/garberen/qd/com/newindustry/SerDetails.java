/*
 * Shows the detail of one customer record and the order behind it. initview reads a
 * MessageBean.Data and a mode string from the launching Intent and sets the headings by mode. It
 * fills the profile area from an asynchronous OkHttp call whose body parsedUserInfoData applies on
 * the UI thread. It fills the order area from the JSON that getOrderDetail returns, parsed with
 * Gson. The fields data, judged and orderDetailBean are set once in initview and read later by
 * onViewClicked, which opens either ProJectDetailActivity or SerProJectDetail.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.getStrTime;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class SerDetails extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.Title)
    TextView Title;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.avatar)
    RoundImageView avatar;
    @BindView(R.id.Name)
    TextView Name;
    @BindView(R.id.Time)
    TextView Time;
    @BindView(R.id.state)
    Button state;
    @BindView(R.id.UserData)
    TextView UserData;
    @BindView(R.id.companyName)
    TextView companyName;
    @BindView(R.id.companyAddress)
    TextView companyAddress;
    @BindView(R.id.companySynopsis)
    TextView companySynopsis;
    @BindView(R.id.companyPhone)
    TextView companyPhone;
    @BindView(R.id.UserDataList)
    TextView UserDataList;
    @BindView(R.id.bitmap)
    org.raphets.roundimageview.RoundImageView bitmap;
    @BindView(R.id.ListTitle)
    TextView ListTitle;
    @BindView(R.id.ListTip)
    TextView ListTip;
    @BindView(R.id.ListMoney)
    TextView ListMoney;
    @BindView(R.id.onClick)
    LinearLayout onClick;
    /**
     * Mode string from the "judged" extra; it picks the headings here and the click target in
     * onViewClicked.
     */
    private String judged;
    private MessageBean.Data data;
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    /**
     * Parsed order detail; Gson returns null for null input, and then the order views keep their
     * layout values. It is later passed on as the "Detail" extra.
     */
    private orderDetailBean orderDetailBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ser_details);
        // Binding must come before initview, because initview writes to the bound views.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        data = (MessageBean.Data) getIntent().getSerializableExtra("ListDetail");
        judged = getIntent().getStringExtra("judged");
        // judged must not be null, since a switch on a null String throws NullPointerException;
        // any value other than the three cases leaves the headings as laid out.
        switch (judged) {
            case "Consultation":
                Title.setText("咨询客户");
                UserData.setText("TA的资料");
                UserDataList.setText("TA的咨询");
                break;
            case "intention":
                Title.setText("意向客户");
                UserData.setText("TA的资料");
                UserDataList.setText("TA的意向");
                break;
            case "Record":
                Title.setText("对接客户");
                UserData.setText("TA的资料");
                UserDataList.setText("TA想对接");
                // Record mode hides the state button, though its text and color are still set
                // below.
                state.setVisibility(View.GONE);
                break;

        }
        // Keeps the characters of getAddTime from index 6 up to two before the end, dropping a
        // six-character prefix and a two-character suffix; for a 21-character value that is
        // indices 6 to 18, which getStrTime then formats.
        Time.setText("访问时间：" + getStrTime.getStrTime(data.getAddTime().substring(6, data.getAddTime().length() - 2)));
        // IsPicketing 0 shows "waiting for service" in orange; any other value shows "in service"
        // in blue.
        if (data.getIsPicketing() == 0) {
            state.setText("待服务");
            state.setBackgroundColor(Color.parseColor("#F88E40"));
        } else {
            state.setText("服务中");
            state.setBackgroundColor(Color.parseColor("#4192F2"));
        }
        // enqueue delivers the response on an OkHttp worker thread, not the UI thread; a failure
        // is only logged, leaving the profile views unchanged.
        baseGetData.GetUserInfo(data.getReceiveUserId(), "https://service.example/api/Account/UserInfo").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once; the raw string is handed off so the view updates
                // happen in parsedUserInfoData.
                String string = response.body().string();
                parsedUserInfoData(string);
            }
        });
        // Unlike the user info, the order detail is fetched and parsed inline, and the order views
        // are filled in the same pass.
        String orderJson = getOrderDetail(data);
        orderDetailBean = gson.fromJson(orderJson, orderDetailBean.class);
        if (orderDetailBean != null) {
            if (orderDetailBean.getData().getOther1() != null && !("".equals(orderDetailBean.getData().getOther1()))) {
                // Other1 holds image names joined by "&", and only the first is shown; for
                // example, "a.jpg&b.jpg" loads a.jpg from the order upload path.
                ImageLoader.getInstance().displayImage("http://service.example/Upload/Order/" + orderDetailBean.getData().getOther1().split("&")[0], bitmap);
            } else {
                bitmap.setImageResource(R.mipmap.default_logo);
            }
            ListTitle.setText(orderDetailBean.getData().getTitle());
            // A budget of "0.00" is shown as negotiable. getBudget must not return null here.
            if (orderDetailBean.getData().getBudget().equals("0.00")) {
                ListMoney.setText("面议");
            } else {
                ListMoney.setText("¥" + orderDetailBean.getData().getBudget());
            }
            // Only the first related entry's name becomes the tip; a null or empty list leaves
            // ListTip unchanged.
            if (orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0) {
                ListTip.setText(orderDetailBean.getRelatedList().get(0).getName());
            }
        }
    }

    private String getOrderDetail(MessageBean.Data data) {
        String orderId = data.getOrderId();
        return baseGetData.ServicerJsongetData(orderId, "YOUR_ORDER_KEY", "http://service.example/api/Orders/orderDetail");
    }

    /**
     * Gson parses on the calling worker thread, and only the view writes are posted with
     * runOnUiThread, since views may be touched only on the UI thread.
     */
    private void parsedUserInfoData(String json) {
        final UserInfoBean bean = gson.fromJson(json, UserInfoBean.class);
        runOnUiThread(() -> {
            try {
                String headImage = bean.getData().getHeadImage();
                String linkpeople = bean.getData().getLinkpeople();
                String account = bean.getData().getAccount();
                // Drops the first two characters of headImage and appends the rest to the host; a
                // null bean or headImage throws here, and the catch then leaves every profile view
                // unchanged.
                String ImageUrl = ("http://service.example" + headImage.substring(2, headImage.length()));
                ImageLoader.getInstance().displayImage(ImageUrl, avatar);
                // The contact name is preferred; the account is shown when that name is null or
                // empty.
                if (linkpeople != null && !"".equals(linkpeople)) {
                    Name.setText(linkpeople);
                } else {
                    Name.setText(account);
                }
                // The string "0" marks an unfilled company, address or synopsis, and each such
                // field gets a placeholder text; a null value does not match "0" and goes straight
                // to setText.
                if (!"0".equals(bean.getData().getCompany())) {
                    companyName.setText(bean.getData().getCompany());
                } else {
                    companyName.setText("暂未填写公司");
                }
                if (!"0".equals(bean.getData().getAddress())) {
                    companyAddress.setText(bean.getData().getAddress());
                } else {
                    companyAddress.setText("暂未填写地址");
                }
                if (!"0".equals(bean.getData().getOtherO())) {
                    companySynopsis.setText(bean.getData().getOtherO());
                } else {
                    companySynopsis.setText("暂无简介");
                }
                companyPhone.setText(bean.getData().getPhone());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @OnClick({R.id.back, R.id.onClick})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.onClick:
                // Record mode opens ProJectDetailActivity with only the order id under "Flag".
                // Other modes pass the whole parsed orderDetailBean as "Detail", which
                // SerProJectDetail reads back with getSerializableExtra.
                if ("Record".equals(judged)) {
                    Intent intent = new Intent(getApplicationContext(), ProJectDetailActivity.class);
                    intent.putExtra("Flag", data.getOrderId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getApplicationContext(), SerProJectDetail.class);
                    intent.putExtra("Detail", orderDetailBean);
                    startActivity(intent);
                }
                break;
        }
    }
}
