/*
 * Shows one push record handed over in the hosting activity's intent under "pushS". The texts are
 * filled straight from the record, and the user type then decides the logo and whether the company
 * rows show. Type "1" gets the default logo and hidden company rows. Any other non-null type gets
 * a logo from the first image name plus visible company name and code. With a null type the logo
 * and company rows keep their layout state.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.MessageBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;

public class Push_ServiceInfo_data extends Fragment {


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
    @BindView(R.id.Logo)
    ImageView Logo;

    Unbinder unbinder;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_push__service_info_data, container, false);
        // Binding must come first, since the views below are null until it fills them.
        unbinder = ButterKnife.bind(this, view);
        //获取Activity传入的推送详情数据
        MessageBean.Data mData = (MessageBean.Data) getActivity().getIntent().getSerializableExtra("pushS");
        //设置详情数据
        thisdetails.setText(mData.getInfo());
        CName.setText(mData.getOtherA());
        CAddress.setText(mData.getAddress());
        CTime.setText(mData.getName());
        if (mData.getUserType() != null) {
            if ("1".equals(mData.getUserType())) {//店主
                Logo.setImageResource(R.mipmap.default_logo);
                LineCompName.setVisibility(View.GONE);
                LineCompCode.setVisibility(View.GONE);
                variable.setText("店主");
            } else {//非店主
                // Only the first '&'-separated name is used, so "a.png&b.png" loads the upload
                // path ending in "a.png"; an empty string falls back to the default logo.
                if (mData.getImg().length() > 0) {
                    String[] split = mData.getImg().split("&");
                    ImageLoader.getInstance().displayImage("http://webapi.sample-host.example/Uploads/Organization/" + split[0], Logo);
                } else {
                    Logo.setImageResource(R.mipmap.default_logo);
                }
                LineCompName.setVisibility(View.VISIBLE);
                LineCompCode.setVisibility(View.VISIBLE);
                CCompName.setText(mData.getOrganizationName());
                CCode.setText(mData.getOtherB());
            }
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the fragment's view is destroyed.
        unbinder.unbind();
    }


}
