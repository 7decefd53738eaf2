/*
 * Drives payment for an order from a bottom dialog offering space card, Alipay, WeChat Pay and
 * cancel. The space card path chains two asynchronous requests: kopuSpacePay loads the user's
 * cards and checks the balance, and only if the balance covers the amount does it call CardPay to
 * charge the order. The WeChat path requests a prepay order through NetWorkFactory, parses the XML
 * reply into the static bean and passes its prepay id to WXPayUtils. The second Pay overload
 * serves delayed orders; its cancel button also deletes the delay order and updates the original
 * order.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.garberen.qd.com.newindustry.Property.Service_Card;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.paydemo.PayDemoActivity;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.NoTypePermission;
import com.thoughtworks.xstream.security.NullPermission;
import com.thoughtworks.xstream.security.PrimitiveTypePermission;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public class kopyPay {
    private BaseGetData baseGetData = new BaseGetData();

    private Gson gson = new Gson();
    /**
     * The same instance is passed to every JsonUtil.hasError and JsonUtil.Error call this object
     * makes, across all of its requests.
     */
    private TryResultObject raw = new TryResultObject();
    /**
     * Static, so it holds the last prepay reply parsed by any instance and is overwritten by each
     * successful WeChat order.
     */
    public static PrepayIdInfo bean;
    /**
     * Money is an int used as is for the card balance check and for Alipay, and multiplied by 100
     * for WeChat. uid and ORDERID go only to the card path, and orderNo goes only to WeChat.
     */
    public void Pay(Context context,String orderNo,int Money,String uid,String ORDERID){
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(context, R.layout.dialog_custom_layout, null);
        dialog.setContentView(inflate);
        //将属性设置给窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //添加动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //设置窗口的大小
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.take_kopupay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The card check runs asynchronously, so the dialog closes before any balance
                // message appears.
                kopuSpacePay(uid,Money,context,ORDERID);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.take_Alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PayDemoActivity.class);
                // The Alipay screen receives Money unchanged as the int extra aliPay; no order
                // number is passed to it.
                intent.putExtra("aliPay",Money);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.take_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat's total_fee is in the smallest currency unit, so a Money of 25 is sent as
                // the string "2500".
                SendpayOrder("支付订单",orderNo,Money*100);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /**
     * 空间卡支付
     */
    public void kopuSpacePay(String uid,int m,Context context,String oid){
        // Callbacks run on an OkHttp worker thread without a Looper, so each toast is posted to
        // the main thread.
        baseGetData.UserInfo(uid,"https://webapi.vendor-two.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.QueryKP_CARDByUSERID")
                .enqueue(new okhttp3.Callback() {
                    // Network failures are ignored, so the user sees no message.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String data = response.body().string();
                        // hasError returns a string. Only the exact text "false" counts as
                        // success; anything else shows the error text extracted by JsonUtil.Error.
                        if("false".equals(JsonUtil.hasError(data,raw))){
                            UserInfoBean bean = gson.fromJson(data,UserInfoBean.class);
                            // The main card is preferred, and shared cards are checked only when
                            // there is no main card at all. A main card whose PK_GUID is null ends
                            // the check with no message.
                            if(bean.getData().getMaincard()!= null){
                                if(bean.getData().getMaincard().getPK_GUID()!=null){
                                    if(bean.getData().getMaincard().getCARDBALANCE() != null){
                                        // The last three characters of the balance are dropped
                                        // before parsing, so "150.00" becomes 150. With m 120 the
                                        // card is charged; with m 200 the low-balance toast is
                                        // shown.
                                        String Card = bean.getData().getMaincard().getCARDBALANCE().substring(0,bean.getData().getMaincard().getCARDBALANCE().length()-3);
                                        if(Integer.parseInt(Card)>=m){
                                            CardPay("maincard",oid,context,bean.getData().getMaincard().getPK_GUID());
                                        }else {
                                            new Handler(Looper.getMainLooper()).post(() -> {
                                            ToastUtil.show(context,"空间卡余额不足，请先充值或使用其他方式支付");
                                            });
                                        }
                                    }else {
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                        ToastUtil.show(context,"空间卡余额不足，请先充值或使用其他方式支付");
                                        });
                                    }
                                }
                            }else if(bean.getData().getSharecard()!= null && bean.getData().getSharecard().size()>0){
                                if(bean.getData().getSharecard().get(0).getCARDID()!= null){
                                    String Card = bean.getData().getSharecard().get(0).getCARDBALANCE();
                                    // A missing balance is treated as insufficient instead of
                                    // being parsed.
                                    String Card1 = Card != null ? Card.substring(0,Card.length()-3) : null;
                                    if(Card1 != null && Integer.parseInt(Card1)>=m){
                                        CardPay("sharecard",oid,context,bean.getData().getSharecard().get(0).getCARDID());
                                    }else {
                                        new Handler(Looper.getMainLooper()).post(() -> {
                                        ToastUtil.show(context,"空间卡余额不足，请先充值或使用其他方式支付");
                                        });
                                    }
                                }
                            }else {
                                // Reached when there is no main card and the shared card list is
                                // null or empty.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                ToastUtil.show(context, "空间卡暂未开通");
                                });
                            }
                        }else {
                            String error = JsonUtil.Error(data,raw);
                            new Handler(Looper.getMainLooper()).post(() -> {
                            ToastUtil.show(context, error);
                            });
                        }
                    }
                });
    }
    /**
     * Charges order oid against cardId. ACCOUNTTYPE is maincard or sharecard, as chosen by
     * kopuSpacePay. A failure of the request itself is ignored, as in kopuSpacePay.
     */
    private void CardPay(String ACCOUNTTYPE,String oid,Context context,String cardId){
        baseGetData.CheckKP_CARD(oid,cardId,ACCOUNTTYPE,"https://webapi.vendor-two.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.PayKP_ORDERBycard")
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String data = response.body().string();
                        if("false".equals(JsonUtil.hasError(data,raw))){
                            new Handler(Looper.getMainLooper()).post(() -> {
                            ToastUtil.show(context, "提交成功");
                            // On success, opens Service_Card.
                            context.startActivity(new Intent(context, Service_Card.class));
                            });
                        }else {
                            String error = JsonUtil.Error(data,raw);
                            new Handler(Looper.getMainLooper()).post(() -> {
                            ToastUtil.show(context, error);
                            });
                        }
                    }
                });
    }
    /**
     * 微信支付
     */
    private void SendpayOrder(String shoppingDesc,String orderNo,int totalMoney) {
        WXPayUtils utils = new WXPayUtils();
        String nonce_str = utils.genNonceStr();
        String total_fee = String.valueOf(totalMoney);

        // A fresh nonce is generated for each order. Apart from the description, the order number
        // and the fee, the remaining arguments are fixed values.
        OrederSendInfo info = new OrederSendInfo("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_MCH_ID",
                nonce_str, shoppingDesc, orderNo, total_fee, "192.168.0.100", "https://webapi.vendor-two.example/Interfaces/WXPayNotify.aspx", "APP");
        NetWorkFactory.UnfiedOrder(info, new NetWorkFactory.Listerner() {
            @Override
            public void Success(String data) {
                try {
                    XStream xStream = new XStream();
                    // XStream starts with no type permitted and then allows only null, primitives,
                    // PrepayIdInfo and String, so the reply can only map onto those types.
                    xStream.addPermission(NoTypePermission.NONE);
                    xStream.addPermission(NullPermission.NULL);
                    xStream.addPermission(PrimitiveTypePermission.PRIMITIVES);
                    xStream.allowTypes(new Class[]{PrepayIdInfo.class, String.class});
                    // The reply's root element is named xml, and this alias maps it onto
                    // PrepayIdInfo.
                    xStream.alias("xml", PrepayIdInfo.class);
                    bean = (PrepayIdInfo) xStream.fromXML(data);
                    Log.i("Check","预交易回调 = "+bean.toString());
                    WXPayUtils utils = new WXPayUtils();
                    utils.Pay(bean.getPrepay_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void Faiulre(String data) {

            }
        });
    }
    /**
     * Overload for delayed orders. The card pays the delay order delay_pkid, and cancel also undoes
     * the delay.
     */
    public void Pay(Context context,String orderNo,int Money,String delay_pkid,String pk_guid,LinearLayout v1,LinearLayout v2,LinearLayout v3){
        Dialog dialog = new Dialog(context, R.style.DialogTheme);
        //填充对话框的布局
        View inflate = View.inflate(context, R.layout.dialog_custom_layout, null);
        dialog.setContentView(inflate);
        //将属性设置给窗体
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        //添加动画
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle);
        //设置窗口的大小
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
        dialog.findViewById(R.id.take_kopupay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In this overload the user id comes from SaveGetUserInfo instead of a parameter.
                kopuSpacePay(SaveGetUserInfo.getUserinfo(context, 0).get("userId"),Money,context,delay_pkid);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.take_Alipay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PayDemoActivity.class);
                intent.putExtra("aliPay",Money);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.take_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendpayOrder("支付订单",orderNo,Money*100);
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both requests are enqueued independently, with no order between them. The three
                // views are hidden at once, without waiting for either result.
                DelDelay_(delay_pkid);
                ChangeDelayStatus(pk_guid);
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
    }
    /**
     * Sends nothing for a null pk_guid. The response is closed unread and failures are ignored, so
     * no outcome reaches the caller.
     */
    private void ChangeDelayStatus(String pk_guid){
        if(pk_guid!=null){
            new BaseGetData().orderC(pk_guid,"https://webapi.vendor-two.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.UpdateKP_ORDER")
                    .enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            response.close();
                        }
                    });
        }
    }
    /**
     * Follows the same pattern as ChangeDelayStatus, but deletes the delay order; a null id skips
     * the request.
     */
    private void DelDelay_(String Delay_PKID){
        if(Delay_PKID!=null){
            new BaseGetData().orderDel(Delay_PKID,"https://webapi.vendor-two.example/DFHandler.ashx?action=DynamicForm.Interfaces.KopuInterface.DeleteKP_ORDER")
                    .enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {

                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            response.close();
                        }
                    });
        }
    }
}
