/*
 * Shows one booking order and starts its payment. onCreate reads the order id and the saved user
 * id. getData fetches that user's order list and keeps the row whose PK_GUID matches. show then
 * fills the labels on the UI thread. order is written on the OkHttp thread and read on the UI
 * thread, only after runOnUiThread has posted show.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.kopyPay;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Preview of the booking order created by Appointment_Off ("orderid" extra = its PK_GUID). The
 * order is looked up in the user's order list and paid through kopyPay.
 */
public class PreviewOrder extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.OrderNO)
    TextView OrderNO;
    @BindView(R.id.Ordername)
    TextView Ordername;
    @BindView(R.id.OrderStime)
    TextView OrderStime;
    @BindView(R.id.OrderMoney)
    TextView OrderMoney;
    @BindView(R.id.button)
    Button button;

    /**
     * userID comes from the saved login data. orderId is null when the extra is missing, and then
     * no row can match.
     */
    private String orderId, userID;
    private PK_Bean.Data order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_order);
        ButterKnife.bind(this);
        orderId = getIntent().getStringExtra("orderid");
        userID = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        getData();
    }

    private void getData() {
        new BaseGetData().Carrier_List(userID, 1, 10, "", "",
                "https://webapi.industry.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_ORDER")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure also goes through show, so the user sees the not-found
                        // toast.
                        runOnUiThread(() -> show());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String json = response.body().string();
                        try {
                            PK_Bean bean = new Gson().fromJson(json, PK_Bean.class);
                            // Every row is scanned, so if several rows share the PK_GUID, the last
                            // one wins.
                            for (PK_Bean.Data d : bean.getData()) {
                                if (orderId != null && orderId.equals(d.getPK_GUID())) {
                                    order = d;
                                }
                            }
                        } catch (Exception e) {
                            // A parse failure, including a null body bean or data list, leaves
                            // order null and ends in the not-found toast.
                            e.printStackTrace();
                        }
                        runOnUiThread(() -> show());
                    }
                });
    }

    private void show() {
        if (order == null) {
            ToastUtil.show(getApplicationContext(), "未查询到订单");
            return;
        }
        OrderNO.setText(order.getCODE());
        Ordername.setText(order.getNAME());
        OrderStime.setText(order.getAPPOINTSTARTTIME());
        OrderMoney.setText(order.getORDERPRICE());
        // Without a price there is nothing to pay.
        button.setVisibility(order.getORDERPRICE() != null ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.back, R.id.button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // A tap before the lookup finishes, or after it has missed, does nothing.
                if (order == null) {
                    break;
                }
                // kopyPay takes whole units: "150.00" is paid as 150.
                int money = (int) Double.parseDouble(order.getORDERPRICE());
                new kopyPay().Pay(this, order.getCODE(), money, userID, orderId);
                break;
        }
    }
}
