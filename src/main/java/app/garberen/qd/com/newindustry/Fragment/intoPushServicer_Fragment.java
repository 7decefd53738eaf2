/*
 * Shows the profile of a user linked to a service order, picking the user id from the hosting
 * activity's intent. onCreateView binds the views with ButterKnife, fetches the user's details on
 * a worker thread and fills the views on the UI thread; onDestroyView unbinds them. The same JSON
 * string is parsed twice, as UserInfoBean for the text fields and as FsnsAndFocusBean for the user
 * type. User type "1" shows the default logo and hides the company rows; any other non-null type
 * shows the company name, code and first image.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.FsnsAndFocusBean;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

public class intoPushServicer_Fragment extends Fragment {
    @BindView(R.id.thisdetails)
    TextView thisdetails;
    @BindView(R.id.C_name)
    TextView CName;
    @BindView(R.id.variable)
    TextView variable;
    @BindView(R.id.C_time)
    TextView CTime;
    @BindView(R.id.C_compName)
    TextView CCompName;
    @BindView(R.id.Line_compName)
    LinearLayout LineCompName;
    @BindView(R.id.C_code)
    TextView CCode;
    @BindView(R.id.Line_compCode)
    LinearLayout LineCompCode;
    @BindView(R.id.C_address)
    TextView CAddress;
    private BaseGetData baseGetData = new BaseGetData();
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_into_push_servicer_, container, false);
        unbinder = ButterKnife.bind(this, v);
        // Read from the "pushD" extra; it is only dereferenced when Flag is not "NewSer", where
        // the first order's userid is used.
        ReceptionBean.Data data = (ReceptionBean.Data) getActivity().getIntent().getSerializableExtra("pushD");
        String id;
        // Calling equals on the literal means a missing Flag extra takes the else branch instead
        // of throwing.
        if ("NewSer".equals(getActivity().getIntent().getStringExtra("Flag"))) {
            //新发起服务人获取用户信息
            id = getActivity().getIntent().getStringExtra("userID");
        } else {
            //如果是接单获取用户信息
            id = data.getOrderInfo().get(0).getUserid();
        }
        // The request runs on a worker thread; the views are filled on the UI thread, unless this
        // page's view has been destroyed by then.
        Activity activity = getActivity();
        new Thread(() -> {
            String string = queryInfo(id);
            // A null response leaves every view as laid out.
            if (string != null) {
                activity.runOnUiThread(() -> {
                    if (getView() == null) {
                        return;
                    }
                    UserInfoBean UserBean =gson.fromJson(string, UserInfoBean.class);
                    thisdetails.setText(UserBean.getData().getInfo());
                    CName.setText(UserBean.getData().getOtherA());
                    String Address;
                    // Addresses shorter than 3 characters are replaced by a not-filled message; a
                    // 2-character address shows the message, a 3-character one shows as stored.
                    if (UserBean.getData().getAddress().length()<3){
                        Address = "未填写地址";
                    }else {
                        Address = UserBean.getData().getAddress();
                    }
                    CAddress.setText(Address);
                    CTime.setText(UserBean.getData().getName());
                    FsnsAndFocusBean FansBean =gson.fromJson(string, FsnsAndFocusBean.class);
                    // A null user type skips this block, leaving the logo and company rows as laid
                    // out.
                    if (FansBean.getData().getUserType()!=null){
                        if ("1".equals(FansBean.getData().getUserType())){
                            Logo.setImageResource(R.mipmap.default_logo);
                            LineCompName.setVisibility(View.GONE);
                            LineCompCode.setVisibility(View.GONE);
                            variable.setText("店主");
                        }else {
                            if (UserBean.getData().getImg().length()>0){
                            // The image field may hold several names joined by '&'; only the first
                            // is loaded, so "a.jpg&b.jpg" loads "a.jpg" from the organization
                            // upload path.
                            String Img = UserBean.getData().getImg().split("&")[0];
                                ImageLoader.getInstance().displayImage("http://webapi.service.example/Uploads/Organization/" + Img, Logo);
                            }else {
                                Logo.setImageResource(R.mipmap.default_logo);
                            }
                            LineCompName.setVisibility(View.VISIBLE);
                            LineCompCode.setVisibility(View.VISIBLE);
                            CCompName.setText(UserBean.getData().getOrganizationName());
                            CCode.setText(UserBean.getData().getOtherB());
                        }
                    }
                });
            }
        }).start();



        return v;
    }
    @BindView(R.id.Logo)
    ImageView Logo;

    /**
     * One parser is shared by both fromJson calls in the UI callback.
     */
    private Gson gson = new Gson();
    /**
     * Blocking request that returns the raw JSON text or null; it is only called from the worker
     * thread in onCreateView.
     */
    private String queryInfo(String id) {

        return baseGetData.ServicerJsongetData(id, "APP_KEY_PLACEHOLDER", "http://webapi.service.example/api/Orders/SeverDetail");

    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; the UI callback's getView() check keeps it from touching them
        // afterwards.
        unbinder.unbind();
    }
}
