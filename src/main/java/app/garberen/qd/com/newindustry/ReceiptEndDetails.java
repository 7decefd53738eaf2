/*
 * Shows a finished order passed in by the launching intent, along with the provider who served it
 * and any rating it already has, and lets the user open an invoice screen or submit a star rating.
 * onCreate binds the views and calls init, which fills the order fields and then runs ServiceInfo
 * and ServiceEvaluate, each keyed by the order id. Tapping the rating prompt opens a popup whose
 * star taps set mPoint. Submitting sends mPoint with the order id, the saved user id and the
 * provider id stored by ServiceInfo, and closes the screen on status 200.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReceiptEndDetails extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Invoice)
    TextView Invoice;
    @BindView(R.id.service_name)
    TextView serviceName;
    @BindView(R.id.service_people)
    TextView servicePeople;
    @BindView(R.id.service_phone)
    TextView servicePhone;
    @BindView(R.id.evaluate_line)
    LinearLayout evaluateLine;
    @BindView(R.id.Tips1)
    TextView Tips1;
    @BindView(R.id.Tips2)
    TextView Tips2;
    @BindView(R.id.Tips3)
    TextView Tips3;
    @BindView(R.id.Tips4)
    TextView Tips4;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.budget)
    TextView budget;
    @BindView(R.id.region)
    TextView region;
    @BindView(R.id.details)
    TextView details;

    /**
     * One result holder is shared by the existing-rating lookup and the submit response, both
     * parsed through JsonUtil.
     */
    private BaseGetData baseGetData=new BaseGetData();
    private TryResultObject raw=new TryResultObject();
    /**
     * ServiceInfo sets this. If the provider request returns null or parses to null, it stays
     * empty and getEvaluate sends the empty string.
     */
    private String IsServicerID="";
    /**
     * Zero-based rating, from 0 for one star to 4 for five. It starts at 4, so submitting without
     * tapping a star sends the top rating.
     */
    private int mPoint=4;
    /**
     * These are the star views inside the popup, reassigned each time CompleteEvaluate inflates
     * it. onClick recolors these, not the bound eva_star fields.
     */
    private ImageView star1,star2,star3,star4,star5;
    private PopupWindow mEvaluate;
    /**
     * init parses this from the first order entry. It keys all three requests and goes to the
     * invoice screen as an int extra.
     */
    private int orderId;
    private String mBudget;
    @BindView(R.id.eva_star1)
    ImageView evaStar1;
    @BindView(R.id.eva_star2)
    ImageView evaStar2;
    @BindView(R.id.eva_star3)
    ImageView evaStar3;
    @BindView(R.id.eva_star4)
    ImageView evaStar4;
    @BindView(R.id.eva_star5)
    ImageView evaStar5;
    @BindView(R.id.go_evaluate)
    TextView goEvaluate;
    @BindView(R.id.service_starttime)
    TextView serviceStarttime;
    @BindView(R.id.service_endtime)
    TextView serviceEndtime;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt_end_details);
        // Binding must happen before init, because init writes to the bound views straight away.
        ButterKnife.bind(this);
        init();
    }
    private void init(){
        List<TextView>tipsList=new ArrayList<>();
        tipsList.add(Tips1);tipsList.add(Tips2);tipsList.add(Tips3);tipsList.add(Tips4);
        Intent intent=getIntent();
        // The extra must be present. init reads only the first orderInfo entry, so it fails if
        // that list is empty or the id is not numeric.
        ReceptionBean.Data data=(ReceptionBean.Data) intent.getSerializableExtra("ListDetail");
        orderId=Integer.parseInt(data.getOrderInfo().get(0).getId());
        title.setText(data.getOrderInfo().get(0).getTitle());
        // Only four tip views exist, so relation entries beyond the fourth are not shown.
        // Unused tips keep their layout text and background.
        if (data.getRelationInfo().size()>0){
            for (int i=0;i<Math.min(data.getRelationInfo().size(),tipsList.size());i++){
                tipsList.get(i).setText(data.getRelationInfo().get(i).getName());
                tipsList.get(i).setBackgroundColor(Color.parseColor("#FFF8F8F8"));
            }
        }
        mBudget=data.getOrderInfo().get(0).getBudget();
        // AddTime loses its first six and last two characters before getStrTime formats it; for
        // example, a 21-character value keeps indices 6 to 17.
        time.setText("发布时间： "+ getStrTime.getStrTime(data.getOrderInfo().get(0)
                .getAddTime().substring(6,data.getOrderInfo().get(0).getAddTime().length()-2)));
        phone.setText("联系电话： "+data.getOrderInfo().get(0).getPhone());
        username.setText("用户名： "+data.getOrderInfo().get(0).getPeople());
        budget.setText("预算： "+mBudget);
        region.setText("区域： "+data.getOrderInfo().get(0).getShen()+"·"+ data.getOrderInfo().get(0).getShi()+"·"+data.getOrderInfo().get(0).getQu());
        details.setText(data.getOrderInfo().get(0).getDetail());
        // ServiceInfo runs first so that IsServicerID is set before any rating can be submitted.
        ServiceInfo();
        ServiceEvaluate();
    }

    private void ServiceEvaluate() {
        // A null reply skips both branches, leaving the rating row and the prompt as the layout
        // defines them.
        String evaluate=baseGetData.ServicerJsongetData(String.valueOf(orderId),"ORDERS_API_KEY",
                "http://api.example/api/Orders/orderEvaluateDetail");
        if (evaluate!=null){
            // A no-data message means the order has no rating yet. The star row is hidden and the
            // prompt shows a highlighted link word.
            if ("暂无数据".equals(JsonUtil.tryParseJsonToObjectWithMessage(evaluate,raw))){
                runOnUiThread(()->{
                    evaluateLine.setVisibility(View.GONE);
                    goEvaluate.setText(Html.fromHtml("还未评价，立即前往<font color='#4192F2'>评价</font>"));
                });
            }else {
                runOnUiThread(()->{
                    goEvaluate.setVisibility(View.GONE);
                    List<ImageView>evaluateList=new ArrayList<>();
                    evaluateList.add(evaStar1);
                    evaluateList.add(evaStar2);
                    evaluateList.add(evaStar3);
                    evaluateList.add(evaStar4);
                    evaluateList.add(evaStar5);
                    Gson gson=new Gson();
                    MessageBean bean=gson.fromJson(evaluate,MessageBean.class);
                    // oClass is treated as a zero-based count, like mPoint. For example, 2 lets i
                    // = 0, 1 and 2 pass i<=point, filling three stars, while the rest keep their
                    // layout image.
                    int point=bean.getData().get(0).getoClass();
                    for (int i=0;i<evaluateList.size();i++){
                        if (i<=point){
                            evaluateList.get(i).setImageResource(R.mipmap.evaluate_star);
                        }
                    }
                });
            }
        }
    }

    //查询服务商信息
    private void ServiceInfo(){
        Gson gson=new Gson();
        // Start and end times come from saved preferences, not from the reply. A missing key makes
        // the label end in "null".
        Map<String,String>sTime= SaveGetUserInfo.GetsavegetTime(getApplicationContext());
        Map<String,String>eTime=SaveGetUserInfo.GetsaveEndTime(getApplicationContext());
        String serviceJson=baseGetData.ServicerJsongetData(String.valueOf(orderId),
                "ORDERS_SERVING_API_KEY","http://api.example/api/Orders/OrderServering");
        if (serviceJson!=null){
            // The null check guards against Gson returning null for an empty reply, in which case
            // no provider field is filled.
            UserInfoBean bean=gson.fromJson(serviceJson,UserInfoBean.class);
            if (bean!=null) {
                // This id is the one getEvaluate later sends with the rating.
                IsServicerID=bean.getData().getId();
                String company=bean.getData().getCompany();
                String people=bean.getData().getLinkpeople();
                String phone=bean.getData().getPhone();
                serviceStarttime.setText("服务时间： " + sTime.get("getTime"));
                serviceEndtime.setText("结束时间： "+eTime.get("EndTime"));
                // Names shorter than two characters count as missing. For example, "A" or null
                // shows the account instead; the same rule applies to the contact person below.
                if (company==null||company.length()<2){
                    serviceName.setText("服务商：" + bean.getData().getAccount());
                }else {
                    serviceName.setText("服务商：" + company);
                }
                if (people==null||people.length()<2){
                    servicePeople.setText("用户名：" + bean.getData().getAccount());
                }else {
                    servicePeople.setText("用户名：" + people);
                }
                servicePhone.setText("联系电话： " + phone);
            }
        }
    }
    /**
     * Only these three bound views route here. The popup's buttons and stars use onClick instead.
     */
    @OnClick({R.id.Invoice,R.id.back,R.id.go_evaluate})
    public void onViewClicked(View v) {
        switch (v.getId()){
            case R.id.Invoice:
                Intent intent=new Intent(getApplicationContext(),ActivityInvoice.class);
                // The invoice screen receives the budget string and the order id as an int.
                intent.putExtra("budget",mBudget);
                intent.putExtra("orderId",orderId);
                startActivity(intent);
                break;
            case R.id.back:
                this.finish();
                break;
            case R.id.go_evaluate:
                CompleteEvaluate(v);
                break;
        }
    }
    //评价
    private void CompleteEvaluate(View v){
        LayoutInflater inflater=(LayoutInflater)getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupWindow=inflater.inflate(R.layout.complete_evaluate_layout,null);
        ImageView cancel = (ImageView) popupWindow.findViewById(R.id.cancel);
        cancel.setOnClickListener(this);
        Button submit=(Button)popupWindow.findViewById(R.id.submit);
        submit.setOnClickListener(this);
        star1=(ImageView)popupWindow.findViewById(R.id.eva_star1);
        star2=(ImageView)popupWindow.findViewById(R.id.eva_star2);
        star3=(ImageView)popupWindow.findViewById(R.id.eva_star3);
        star4=(ImageView)popupWindow.findViewById(R.id.eva_star4);
        star5=(ImageView)popupWindow.findViewById(R.id.eva_star5);
        star1.setOnClickListener(this);
        star2.setOnClickListener(this);
        star3.setOnClickListener(this);
        star4.setOnClickListener(this);
        star5.setOnClickListener(this);
        // The popup is full screen and focusable. Its dismiss listener restores the window alpha
        // to 1.0 after the dimming below, whether it closes by cancel or by a successful submit.
        mEvaluate=new PopupWindow(popupWindow,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        BitmapDrawable dw=new BitmapDrawable(null,"");
        mEvaluate.setBackgroundDrawable(dw);
        mEvaluate.setOnDismissListener(()->{
            if(!mEvaluate.isShowing()){
                WindowManager.LayoutParams lp=getWindow().getAttributes();
                lp.alpha=1.0f;
                getWindow().setAttributes(lp);
            }
        });
        mEvaluate.showAtLocation(v.getRootView(),Gravity.CENTER,0,0);
        mEvaluate.setAnimationStyle(R.style.popwin_anim_bottom);
        // This dims the activity window behind the popup to 0.7 alpha; the dismiss listener undoes
        // it.
        WindowManager.LayoutParams lp= getWindow().getAttributes();
        lp.alpha=0.7f;
        getWindow().setAttributes(lp);
        mEvaluate.update();
    }

    @Override
    public void onClick(View v) {
        // Each star case sets mPoint to its zero-based index, fills every star up to it and grays
        // the rest. For example, star3 gives mPoint 2 with three stars filled.
        switch (v.getId()){
            case R.id.eva_star1:
                mPoint=0;
                star1.setImageResource(R.mipmap.evaluate_star);
                star2.setImageResource(R.mipmap.evaluate_star_gray);
                star3.setImageResource(R.mipmap.evaluate_star_gray);
                star4.setImageResource(R.mipmap.evaluate_star_gray);
                star5.setImageResource(R.mipmap.evaluate_star_gray);
                break;
            case R.id.eva_star2:
                mPoint=1;
                star1.setImageResource(R.mipmap.evaluate_star);
                star2.setImageResource(R.mipmap.evaluate_star);
                star3.setImageResource(R.mipmap.evaluate_star_gray);
                star4.setImageResource(R.mipmap.evaluate_star_gray);
                star5.setImageResource(R.mipmap.evaluate_star_gray);
                break;
            case R.id.eva_star3:
                mPoint=2;
                star1.setImageResource(R.mipmap.evaluate_star);
                star2.setImageResource(R.mipmap.evaluate_star);
                star3.setImageResource(R.mipmap.evaluate_star);
                star4.setImageResource(R.mipmap.evaluate_star_gray);
                star5.setImageResource(R.mipmap.evaluate_star_gray);
                break;
            case R.id.eva_star4:
                mPoint=3;
                star1.setImageResource(R.mipmap.evaluate_star);
                star2.setImageResource(R.mipmap.evaluate_star);
                star3.setImageResource(R.mipmap.evaluate_star);
                star4.setImageResource(R.mipmap.evaluate_star);
                star5.setImageResource(R.mipmap.evaluate_star_gray);
                break;
            case R.id.eva_star5:
                mPoint=4;
                star1.setImageResource(R.mipmap.evaluate_star);
                star2.setImageResource(R.mipmap.evaluate_star);
                star3.setImageResource(R.mipmap.evaluate_star);
                star4.setImageResource(R.mipmap.evaluate_star);
                star5.setImageResource(R.mipmap.evaluate_star);
                break;
            case R.id.cancel:
                mEvaluate.dismiss();
                break;
            case R.id.submit:
                // getEvaluate sends the request right here. Only status 200 shows the toast,
                // closes the popup and finishes the activity; any other status leaves the popup
                // open with no message.
                int status=JsonUtil.tryParseJsonToObjectWithStatus(getEvaluate(),raw);
                if (status==200){
                    ToastUtil.show(getApplicationContext(),"评价完成");
                    mEvaluate.dismiss();
                    finish();
                }
                break;
        }
    }
    private String getEvaluate(){
        // userId comes from saved login info. The call sends mPoint in two positions, then the
        // order id, the user id and the provider id from ServiceInfo.
        String userId= SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        return baseGetData.JsongetData(mPoint,mPoint,orderId,
                userId,IsServicerID,2,2,"ORDERS_API_KEY",
                "http://api.example/api/Orders/OrdersEvaluate");
    }
}
