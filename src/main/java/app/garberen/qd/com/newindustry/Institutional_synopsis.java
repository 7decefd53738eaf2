/*
 * Shows the signed-in user's organization profile. onCreate binds the views through ButterKnife
 * and may hide the edit row. It then calls getData, which fetches the detail JSON through
 * queryInfo using the stored userId. getData parses that one string twice with Gson, once as
 * UserInfoBean and once as FsnsAndFocusBean, and fills the logos, text fields, type-dependent rows
 * and promotion and sales status. Taps on back, share and edit all go to onViewClicked.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.FsnsAndFocusBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

public class Institutional_synopsis extends BaseActivity {

    /**
     * These view fields stay null until ButterKnife.bind runs in onCreate, so no code may touch
     * them before that call.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.ServicerLogo)
    ImageView ServicerLogo;
    @BindView(R.id.ServicerTitle)
    TextView ServicerTitle;
    @BindView(R.id.ServicerArea)
    TextView ServicerArea;
    @BindView(R.id.ServicerEdit)
    TextView ServicerEdit;
    @BindView(R.id.C_details)
    TextView CDetails;
    @BindView(R.id.C_name)
    TextView CName;
    @BindView(R.id.C_time)
    TextView CTime;
    @BindView(R.id.C_address)
    TextView CAddress;
    @BindView(R.id.Logo)
    ImageView Logo;
    @BindView(R.id.edit)
    LinearLayout edit;
    @BindView(R.id.usertype)
    TextView usertype;
    @BindView(R.id.C_compName)
    TextView CCompName;
    @BindView(R.id.Line_compName)
    LinearLayout LineCompName;
    @BindView(R.id.C_code)
    TextView CCode;
    @BindView(R.id.Line_compCode)
    LinearLayout LineCompCode;
    @BindView(R.id.variable)
    TextView variable;
    @BindView(R.id.pushLogo)
    ImageView pushLogo;
    @BindView(R.id.IVopen1)
    ImageView IVopen1;
    @BindView(R.id.TVopen1)
    TextView TVopen1;
    @BindView(R.id.IVopen2)
    ImageView IVopen2;
    @BindView(R.id.TVopen2)
    TextView TVopen2;

    /**
     * Performs the detail request for queryInfo.
     */
    private BaseGetData baseGetData=new BaseGetData();
    /**
     * One Gson instance serves both parses of the same response in getData.
     */
    private Gson gson=new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_institutional_synopsis);
        // Binding must come after setContentView, because the views only exist once the layout is
        // inflated. It must also come before getData, which writes to every bound field.
        ButterKnife.bind(this);
        // A missing extra reads as 0. Only the value 99 hides the edit row; any other value leaves
        // it visible.
        int ing = getIntent().getIntExtra("ing", 0);
        if (ing==99){
            edit.setVisibility(View.GONE);
        }
        getData();
    }

    private void getData() {
        // The raw JSON string is kept because it is parsed again below as FsnsAndFocusBean to read
        // the user type.
        String reuslt = queryInfo(SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId"));
        final UserInfoBean infoBean=gson.fromJson(reuslt,UserInfoBean.class);
        //设置机构的logo
        if (infoBean.getData().getImg() != null && infoBean.getData().getImg().length() > 0) {
            String logoImg = infoBean.getData().getImg();
            // Image fields can hold several file names joined by "&", and only the first is
            // loaded; for example "a.png&b.png" loads a.png.
            ImageLoader.getInstance().displayImage("http://webapi.industry-app.example/Uploads/Organization/"+logoImg.split("&")[0], Logo);
        } else {
            //设置机构的默认logo
            Logo.setImageResource(R.mipmap.default_logo);
        }
        //设置机构的营业执照
        if (infoBean.getData().getBusinesslicense() != null && infoBean.getData().getBusinesslicense().length() > 2) {
            String service = infoBean.getData().getBusinesslicense();
            ImageLoader.getInstance().displayImage("http://webapi.industry-app.example/Uploads/ZhangShang/" + service.split("&")[0], ServicerLogo);
        } else {
            //设置默认图片
            ServicerLogo.setImageResource(R.mipmap.default_logo);
        }
        //设置机构的推广logo
        if (infoBean.getData().getWxCode() != null && infoBean.getData().getWxCode().length() > 1) {
            String wxCodeImg = infoBean.getData().getWxCode();
            ImageLoader.getInstance().displayImage("http://webapi.industry-app.example/Uploads/Organization/" + wxCodeImg.split("&")[0], pushLogo);
        } else {
            //设置默认图片
            pushLogo.setImageResource(R.mipmap.default_logo);
        }
        // OtherA fills both the header title and the name row.
        ServicerTitle.setText(infoBean.getData().getOtherA());
        ServicerArea.setText(infoBean.getData().getProName() + "·" + infoBean.getData().getCityName());
        CDetails.setText(infoBean.getData().getInfo());
        CName.setText(infoBean.getData().getOtherA());
        // The Name value is trimmed of surrounding whitespace before it is shown in the CTime
        // field.
        CTime.setText(infoBean.getData().getName().trim());
        String address = infoBean.getData().getAddress();
        // An address of "0" means none was given, and the province and city joined by "·" is shown
        // instead, for example "ProvinceA·CityB". Any other value is shown as it is.
        if ("0".equals(address)){
            address = infoBean.getData().getProName() + "·" + infoBean.getData().getCityName();
        }else {
            address = infoBean.getData().getAddress();
        }
        CAddress.setText(address);
        //设置机构的公司名称,公司注册号
        FsnsAndFocusBean userBeanInfo=gson.fromJson(reuslt,FsnsAndFocusBean.class);
        // When the user type is null, none of the type-dependent texts or row visibilities change,
        // and the layout defaults remain.
        if(userBeanInfo.getData().getUserType()!=null){
            // Type "2" is an organization: it shows the company name and registration-code rows
            // and labels the contact as "联系人". Every other type is a merchant: those rows are
            // hidden and the label becomes "店主".
            if(userBeanInfo.getData().getUserType().equals("2")){
                usertype.setText("认证机构");
                LineCompName.setVisibility(View.VISIBLE);
                LineCompCode.setVisibility(View.VISIBLE);
                CCompName.setText(infoBean.getData().getOrganizationName());
                CCode.setText(infoBean.getData().getOtherB());
                variable.setText("联系人");
            }else{
                usertype.setText("认证商家");
                LineCompName.setVisibility(View.GONE);
                LineCompCode.setVisibility(View.GONE);
                variable.setText("店主");
            }
        }
        //检查推广和销售服务是否开通
        String IsPro=infoBean.getData().getIsPromotion();
        String IsSale=infoBean.getData().getIsMarket();
        //如果推广已经开通
        if ("1".equals(IsPro)) {
            //重新设置图片
            IVopen1.setImageResource(R.mipmap.open_push1);
            TVopen1.setText("推广已开通");
            TVopen1.setTextColor(Color.parseColor("#333333"));
        }
        //如果销售服务已经开通
        if ("1".equals(IsSale)) {
            //重新设置图片
            IVopen2.setImageResource(R.mipmap.open_push2);
            TVopen2.setText("销售已开通");
            TVopen2.setTextColor(Color.parseColor("#333333"));
        }

    }

    //查询机构详情
    private String queryInfo(String id){
        // Returns whatever ServicerJsongetData yields for the id, the key and the endpoint;
        // getData parses that result directly.
        return baseGetData.ServicerJsongetData(id, "YOUR_SERVICE_KEY", "http://webapi.industry-app.example/api/Orders/SeverDetail");
    }


    /**
     * One handler serves three views. The share case does nothing.
     */
    @OnClick({R.id.ServicerEdit, R.id.back, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ServicerEdit:
                //编辑企业信息
                startActivity(new Intent(getApplicationContext(), ChangeOrganization.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.share:
                break;
        }
    }
}
