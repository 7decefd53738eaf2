/*
 * Shows one organization's details from the "Seek" extra of the hosting activity's intent, reading
 * only the first entry of its organization info. User type "1" gets the default logo and a fixed
 * label, and the company name and code rows are hidden. Any other type shows those rows and loads
 * the first listed image. The stored phone is used by the call button, which dials it or shows a
 * toast when there is none.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.moudle.BaseDoCall;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;

public class ServiceInfo_data extends Fragment {
    @BindView(R.id.callphone)
    Button callphone;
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
    @BindView(R.id.variable)
    TextView variable;
    @BindView(R.id.C_compName)
    TextView CCompName;
    @BindView(R.id.Line_compName)
    LinearLayout LineCompName;
    @BindView(R.id.C_code)
    TextView CCode;
    @BindView(R.id.Line_compCode)
    LinearLayout LineCompCode;
    Unbinder unbinder;
    /**
     * Phone of the first organization entry, set in onCreateView and read when the call button is
     * tapped.
     */
    private String PHONE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_info_data, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The extra must be present and hold at least one organization entry, since every line
        // below reads index 0.
        SeekServiceBean.Data data = (SeekServiceBean.Data) getActivity().getIntent().getSerializableExtra("Seek");
        PHONE = data.getOrganizationInfo().get(0).getPhone();
        CDetails.setText(data.getOrganizationInfo().get(0).getInfo());
        CName.setText(data.getOrganizationInfo().get(0).getOtherA());
        // Province, city and district names are joined with " - "; for example, A, B and C give "A
        // - B - C".
        CAddress.setText(data.getOrganizationInfo().get(0).getProName() + " - " + data.getOrganizationInfo().get(0).getCityName() + " - " + data.getOrganizationInfo().get(0).getDistrictName());
        CTime.setText(data.getOrganizationInfo().get(0).getName());
        if (data.getOrganizationInfo().get(0).getUserType() != null
                && "1".equals(data.getOrganizationInfo().get(0).getUserType())) {
            Logo.setImageResource(R.mipmap.logo_default_icon);
            LineCompName.setVisibility(View.GONE);
            LineCompCode.setVisibility(View.GONE);
            variable.setText("店主");
        } else {
            // img may list several file names separated by "&", and only the first is shown, so
            // "a.jpg&b.jpg" loads "a.jpg" from the fixed upload path. An empty img falls back to
            // the default logo.
            if (data.getOrganizationInfo().get(0).getImg().length() > 0) {
                String str = data.getOrganizationInfo().get(0).getImg().split("&")[0];
                ImageLoader.getInstance().displayImage("http://webapi.app.example/Uploads/Organization/" + str, Logo);
            } else {
                Logo.setImageResource(R.mipmap.logo_default_icon);
            }
            // Visibility is set in both branches so the rows always match the current user type.
            LineCompName.setVisibility(View.VISIBLE);
            LineCompCode.setVisibility(View.VISIBLE);
            CCompName.setText(data.getOrganizationInfo().get(0).getOrganizationName());
            CCode.setText(data.getOrganizationInfo().get(0).getOtherB());
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; they stay null until the view is created again.
        unbinder.unbind();
    }

    @OnClick(R.id.callphone)
    public void onViewClicked() {
        BaseDoCall baseDoCall = new BaseDoCall();
        // A missing or empty phone shows a toast instead of dialing.
        if (PHONE != null && !"".equals(PHONE)) {
            baseDoCall.docall(getActivity(), PHONE);
        } else {
            ToastUtil.show(getActivity(), "暂无联系方式");
        }
    }
}
