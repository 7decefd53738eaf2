/*
 * Loads one project by its "Flag" id, fills the header, banner and status badge on the UI thread,
 * and only then builds the two tab pages. Those pages read the parsed detail back through
 * getDetailBean. A ManagePro value of 1 shows the owner's row with delete and edit plus the review
 * badge; any other value hides both. Share, delete and edit use orderId, Title, Img and
 * detailBean, and the last three stay null until a detail reply has been parsed, which is why edit
 * checks detailBean first.
 */
package app.garberen.qd.com.newindustry.Property;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ProJect_Detail;
import app.garberen.qd.com.newindustry.Property.ThisFragment.ProJect_apply;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;
import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.moudle.ShareListener;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 项目详情(新版)："Flag"为项目id，ManagePro为1时是自己的项目(显示审核状态、删除、编辑)。
 * 详情(/api/Orders/orderDetail)加载后，页签显示项目详情(ProJect_Detail：项目简介、会员BP预览)
 * 和申请记录(ProJect_apply)，它们通过 getDetailBean() 取得详情。
 */
public class ProJectDetailActivity_new extends BaseAppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.Ispass)
    TextView Ispass;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.ListCount)
    TextView ListCount;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    @BindView(R.id.rongzi)
    TextView rongzi;
    @BindView(R.id.luodi)
    TextView luodi;
    @BindView(R.id.delete)
    LinearLayout delete;
    @BindView(R.id.edit_)
    LinearLayout edit;
    @BindView(R.id.myrow)
    LinearLayout myrow;

    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private TryResultObject raw = new TryResultObject();
    /**
     * Set in parsedData and read by the tab fragments; it stays null until a usable reply arrives.
     */
    private orderDetailBean detailBean;
    private String orderId, Img, Title;
    private int pro;
    /**
     * Prefix joined with orderId to form the link shared to the WEIXIN target.
     */
    private String kopu = "attract/attractinvestmentxq/index?id=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_ject_detail_new);
        ButterKnife.bind(this);
        // Defaults to 0 when the extra is absent, which gives the not-own-project view.
        pro = getIntent().getIntExtra("ManagePro", 0);
        orderId = getIntent().getStringExtra("Flag");
        myrow.setVisibility(pro == 1 ? View.VISIBLE : View.GONE);
        getDetails(orderId);
    }

    private void getDetails(String i) {
        baseGetData.ThreadServicerD(i, "ORDERS_APP_KEY", "http://orders-api.example/api/Orders/orderDetail")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), getString(R.string.Ego)));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String Str = response.body().string();
                        // The body is read on the OkHttp thread; parsing and every view update
                        // then run on the UI thread.
                        runOnUiThread(() -> parsedData(Str));
                    }
                });
    }

    private void parsedData(String Str) {
        // A reply the helper reports as "查询失败" stops here, as does a null bean or data below. In
        // those cases the tabs are never built and the page stays empty.
        if ("查询失败".equals(JsonUtil.tryParseJsonToObjectWithMessage(Str, raw))) {
            return;
        }
        detailBean = gson.fromJson(Str, orderDetailBean.class);
        if (detailBean == null || detailBean.getData() == null) {
            return;
        }
        if (detailBean.getData().getOther1() != null && !"".equals(detailBean.getData().getOther1())) {
            List<String> banyer = new ArrayList<>();
            // Other1 holds image file names joined by "&". Each becomes a full upload URL, so
            // "a.jpg&b.jpg" gives two slides, and the first one is kept in Img as the share image.
            for (String s : Arrays.asList(detailBean.getData().getOther1().split("&"))) {
                banyer.add("http://orders-api.example/Upload/Order/" + s);
            }
            Img = banyer.get(0);
            banner.setImageLoader(new GlideImageBanner());
            banner.setImages(banyer);
            banner.start();
        }
        Title = detailBean.getData().getTitle();
        title.setText(Title);
        // Needs at least two related entries; the second entry's name is shown as the tip.
        if (detailBean.getRelatedList() != null && detailBean.getRelatedList().size() > 1) {
            Tips.setText(detailBean.getRelatedList().get(1).getName());
        }
        ListCount.setText("浏览量 :" + detailBean.getData().getHitsCount());
        areaText.setText(detailBean.getData().getQu());
        rongzi.setText(detailBean.getData().getFinancialterms());
        luodi.setText(detailBean.getData().getGroundcondition());
        if (pro == 1) {
            // Codes 1, 2 and 3 map to pending, passed and not passed; any other value leaves the
            // badge as laid out.
            switch (detailBean.getData().getIsPass()) {
                case 1:
                    Ispass.setBackgroundResource(R.drawable.cash_bg1);
                    Ispass.setText("待审核");
                    Ispass.setTextColor(Color.parseColor("#F88E40"));
                    break;
                case 2:
                    Ispass.setBackgroundResource(R.drawable.cash_bg3);
                    Ispass.setText("已通过");
                    Ispass.setTextColor(Color.parseColor("#4192F2"));
                    break;
                case 3:
                    Ispass.setBackgroundResource(R.drawable.cash_bg2);
                    Ispass.setText("未通过");
                    Ispass.setTextColor(Color.parseColor("#E8364F"));
                    break;
            }
        } else {
            Ispass.setVisibility(View.GONE);
        }
        initview();
    }

    //详情取得后再建页签，页签页通过 getDetailBean() 读取详情
    private void initview() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ProJect_Detail());
        fragments.add(new ProJect_apply());
        List<String> tabs = new ArrayList<>();
        tabs.add("项目详情");
        tabs.add("申请记录");
        mcContainer.setAdapter(new AppFragmentPageAdapter(getSupportFragmentManager(), fragments, tabs));
        mcContainer.setNoScroll(true);
        tabCollect.setTabMode(TabLayout.MODE_FIXED);
        tabCollect.setupWithViewPager(mcContainer);
    }

    public orderDetailBean getDetailBean() {
        return detailBean;
    }

    @OnClick({R.id.back, R.id.share, R.id.delete, R.id.edit_})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                new ShareAction(this)
                        .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ)
                        .setShareboardclickCallback((snsPlatform, share_media) -> {
                            // WEIXIN goes through ShareListener.shareWx with the project link. The
                            // other targets build a UMWeb from the title and image and share it
                            // with a fresh ShareAction.
                            if (share_media == SHARE_MEDIA.WEIXIN) {
                                new ShareListener().shareWx(kopu + orderId, Title, Img, getApplicationContext());
                            } else {
                                UMWeb web = new ShareListener().shareOther(Title, Img, getApplicationContext());
                                new ShareAction(ProJectDetailActivity_new.this).withMedia(web).setPlatform(share_media)
                                        .setCallback(new ShareListener().umShareListener).share();
                            }
                        }).open();
                break;
            case R.id.delete:
                deletethis();
                break;
            case R.id.edit_:
                if (detailBean != null) {
                    Intent intent = new Intent(getApplicationContext(), ReleaseP.class);
                    intent.putExtra("Change", orderId);
                    // The whole parsed bean is put into the extra, which the language allows only
                    // because orderDetailBean is Serializable or Parcelable.
                    intent.putExtra("data", detailBean);
                    startActivity(intent);
                }
                break;
        }
    }

    private void deletethis() {
        new android.app.AlertDialog.Builder(this)
                .setIcon(R.mipmap.logoo)
                .setTitle("提示")
                .setMessage("你正在删除此条信息！")
                .setPositiveButton("确定", (dialogInterface, i1) ->
                        baseGetData.DelJsongetData(orderId, "ORDERS_APP_KEY", "http://orders-api.example/api/Orders/OrdersDele")
                                .enqueue(new Callback() {
                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        runOnUiThread(() -> ToastUtil.show(getApplicationContext(), getString(R.string.Ego)));
                                    }

                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        String Sting = response.body().string();
                                        runOnUiThread(() -> {
                                            try {
                                                JSONObject object = new JSONObject(Sting);
                                                ToastUtil.show(getApplicationContext(), object.getString("msg"));
                                                // Delete runs only from the dialog's confirm button.
                                                // The reply's msg is shown whatever the code, and
                                                // only code "0" closes the screen.
                                                if ("0".equals(object.getString("code"))) {
                                                    finish();
                                                }
                                            } catch (JSONException e) {
                                                // A body that is not JSON, or lacks msg or code,
                                                // ends here with the generic network message.
                                                ToastUtil.show(getApplicationContext(), getString(R.string.Ego));
                                            }
                                        });
                                    }
                                }))
                .setNegativeButton("取消", (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }
}
