/*
 * Shows an applicant's organization name and business-license image on a waiting screen, taking
 * the data either from a server lookup or from an object passed in the launching intent. onCreate
 * reads the FLAG, ShareFlag, userID and genUsertype extras and then picks the source. With
 * ShareFlag "NewSer" it fetches JSON through queryInfo and parses it into UserInfoBean with Gson.
 * Otherwise it uses the serialized SeekServiceBean.Data extra.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.SeekServiceBean;
import app.garberen.qd.com.newindustry.bean.UserInfoBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

public class WaitForApply extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.thistitle)
    TextView thistitle;
    @BindView(R.id.comname)
    TextView comname;
    @BindView(R.id.bitmap)
    ImageView bitmap;
    @BindView(R.id.Tv_Service)
    TextView TvService;
    @BindView(R.id.Part1)
    LinearLayout Part1;
    @BindView(R.id.button3)
    Button button3;
    private String target;
    private String ShareFlag;
    /**
     * Set only in the non-NewSer branch, from the intent extra named "data".
     */
    private SeekServiceBean.Data data;
    private String userID = "";
    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_for_apply);
        ButterKnife.bind(this);
        target = getIntent().getStringExtra("FLAG");
        ShareFlag = getIntent().getStringExtra("ShareFlag");
        userID = getIntent().getStringExtra("userID");
        String type=getIntent().getStringExtra("genUsertype");
        // Only type "1" replaces the TvService text; any other value leaves the text from the
        // layout.
        if("1".equals(type)){
            TvService.setText("申请成为Acme服务推客，\n赚取服务佣金");
        }else if("2".equals(type)){

        }

        // When FLAG is "3", neither source is read, so comname and bitmap keep their layout
        // defaults.
        if (!"3".equals(target))
        {
            if ("NewSer".equals(ShareFlag)) {
                // The response comes back as a plain JSON string and is parsed at once, before
                // anything is shown.
                String data = queryInfo(userID);
                UserInfoBean serviceBean = gson.fromJson(data, UserInfoBean.class);
                // Only the exact empty string falls back to OtherA; any other name, including
                // null, is shown as it is.
                String comname_ =
                        "".equals(serviceBean.getData().getOrganizationName()) ?
                                serviceBean.getData().getOtherA() : serviceBean.getData().getOrganizationName();
                comname.setText(comname_);
                // A license that is null or at most one character long skips only the image,
                // because this is the last step of the branch.
                if(serviceBean.getData().getBusinesslicense()== null||serviceBean.getData().getBusinesslicense().length()<=1) return;

                // The license field can hold several file names joined by "&", and only the first
                // is loaded; for example, "a.jpg&b.jpg" loads .../ZhangShang/a.jpg.
                String imgUrl = "http://webapi.example/Uploads/ZhangShang/"+serviceBean.getData().getBusinesslicense().split("&")[0];
                ImageLoader.getInstance().displayImage(imgUrl, bitmap);

            } else {
                data = (SeekServiceBean.Data) getIntent().getSerializableExtra("data");
                // Only the first organization entry is used, and its license is split on "&" as in
                // the NewSer path.
                String orgurl = data.getOrganizationInfo().get(0).getBusinesslicense().split("&")[0];
                String imgUrl = "http://webapi.example/Uploads/ZhangShang/" + orgurl;
                ImageLoader.getInstance().displayImage(imgUrl, bitmap);

                String comname_ = "".equals(data.getOrganizationInfo().get(0).getOrganizationName())
                        ? data.getOrganizationInfo().get(0).getOtherA() : data.getOrganizationInfo().get(0).getOrganizationName();
                comname.setText(comname_);
            }

        }


    }

    /**
     * Sends the user id and the fixed key to the SeverDetail endpoint through BaseGetData and
     * returns the raw response text.
     */
    private String queryInfo(String userId) {
        String url = "http://webapi.example/api/Orders/SeverDetail";
        return baseGetData.ServicerJsongetData(userId, "YOUR_API_KEY", url);

    }

    /**
     * Both the back icon and button3 end the activity in the same way.
     */
    @OnClick({R.id.back, R.id.button3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button3:
                finish();
                break;
        }
    }
}
