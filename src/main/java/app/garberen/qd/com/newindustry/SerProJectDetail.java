/*
 * Shows the full detail of one order, received as the "Detail" extra in the form SerDetails sends
 * it. initview fills a Banner with the order images and maps the review state number to a label
 * and colors. It fills the area, budget, detail and tip texts, then appends one ImageView per
 * publicity image to a container. Banner images go through GlideImageLoader, while publicity
 * images use Universal Image Loader with fixed display options. A missing extra leaves every view
 * as laid out.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.orderDetailBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SerProJectDetail extends BaseActivity implements OnBannerListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.ispass)
    TextView ispass;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.Money)
    TextView Money;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.Case_details)
    TextView CaseDetails;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ser_pro_ject_detail);
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        orderDetailBean orderDetailBean = (orderDetailBean) getIntent().getSerializableExtra("Detail");
        if (orderDetailBean != null) {
            // Other1 is split on "&" into image names, each prefixed with the order upload path;
            // for example, "a.jpg&b.jpg" gives two banner pages. With no names, the banner shows
            // one local drawable instead.
            if (orderDetailBean.getData().getOther1() != null && orderDetailBean.getData().getOther1().length() > 0) {
                List<String> SourList = new ArrayList<>(Arrays.asList(orderDetailBean.getData().getOther1().split("&")));
                List<String> Imgs = new ArrayList<>();
                for (int i = 0; i < SourList.size(); i++) {
                    Imgs.add("http://service.example/Upload/Order/" + SourList.get(i));
                }
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(Imgs);
                banner.setOnBannerListener(this);
                banner.start();
            } else {
                // The fallback list holds a resource id as an Integer; GlideImageLoader hands any
                // path object to Glide, which loads resource ids as well as URLs.
                Integer[] ints = new Integer[]{R.mipmap.record_serivce_display};
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(Arrays.asList(ints));
                banner.setOnBannerListener(this);
                banner.start();
            }
            int isPass = orderDetailBean.getData().getIsPass();
            // IsPass values 1 to 5 map to reviewing, published, rejected, in service and ended,
            // each with its own text color and background; any other value leaves ispass as laid
            // out.
            switch (isPass) {
                case 1:
                    ispass.setText("审核中");
                    ispass.setTextColor(Color.parseColor("#F88E40"));
                    ispass.setBackgroundResource(R.drawable.cash_bg1);
                    break;
                case 2:
                    ispass.setText("已发布");
                    ispass.setBackgroundResource(R.drawable.cash_bg3);
                    ispass.setTextColor(Color.parseColor("#4192F2"));
                    break;
                case 3:
                    ispass.setText("未通过");
                    ispass.setBackgroundResource(R.drawable.cash_bg2);
                    ispass.setTextColor(Color.parseColor("#E8364F"));
                    break;
                case 4:
                    ispass.setText("服务中");
                    ispass.setBackgroundResource(R.drawable.cash_bg3);
                    ispass.setTextColor(Color.parseColor("#4192F2"));
                    break;
                case 5:
                    ispass.setText("已结束");
                    ispass.setBackgroundResource(R.drawable.cash_bg2);
                    ispass.setTextColor(Color.parseColor("#E8364F"));
                    break;
            }
            // A Shen equal to the "no address chosen" text means no region was picked. Otherwise
            // province and city are joined with a middle dot, as in "A·B".
            if ("暂未选择地址".equals(orderDetailBean.getData().getShen())) {
                areaText.setText("暂未选择区域");
            } else {
                areaText.setText(orderDetailBean.getData().getShen() + "·" + orderDetailBean.getData().getShi());
            }
            // A budget of "0.00" is shown as negotiable.
            if (!"0.00".equals(orderDetailBean.getData().getBudget())) {
                Money.setText("¥" + orderDetailBean.getData().getBudget());
            } else {
                Money.setText("面议");
            }
            CaseDetails.setText(orderDetailBean.getData().getDetail());
            // Only the first related entry's name is shown; a null or empty list leaves Tips
            // unchanged.
            if (orderDetailBean.getRelatedList() != null && orderDetailBean.getRelatedList().size() > 0) {
                Tips.setText(orderDetailBean.getRelatedList().get(0).getName());
            }
            // getPublicityImg must not be null, because length is called on it; an empty string
            // adds no images.
            if (orderDetailBean.getData().getPublicityImg().length() > 0) {
                List<String> SourList = new ArrayList<>(Arrays.asList(orderDetailBean.getData().getPublicityImg().split("&")));
                if (SourList.size() > 0) {
                    LinearLayout llgroup = findViewById(R.id.ll_group);
                    // Images are decoded without downscaling and in RGB_565, which uses two bytes
                    // per pixel instead of four.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .imageScaleType(ImageScaleType.NONE)
                            .showImageOnLoading(R.mipmap.no_message)       // 载入地址时显示的图片
                            .showImageOnFail(R.mipmap.no_message)   // 发生错误时显示的图片
                            .cacheInMemory(true)        // 启用内存缓存
                            .cacheOnDisc(true)          // 启用外存缓存
                            .bitmapConfig(Bitmap.Config.RGB_565)
                            .build();
                    for (int i = 0; i < SourList.size(); i++) {
                        ImageView imageView = new ImageView(this); //创建一个Imageview
                        // Full width with wrap_content height; with setAdjustViewBounds, the
                        // height follows the loaded image's aspect ratio.
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        imageView.setLayoutParams(params);
                        ImageLoader.getInstance().displayImage("http://service.example/Upload/Order/" + SourList.get(i), imageView, options);
                        imageView.setAdjustViewBounds(true);
                        // Image views are appended to ll_group in the same order as the
                        // "&"-separated names.
                        llgroup.addView(imageView);
                    }
                }
            }
        }
    }

    /**
     * Only back has an action; clicks on share reach this method but match no case.
     */
    @OnClick({R.id.back, R.id.share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Adapts Glide to the Banner's loader type; each banner item, whether a URL string or a
     * resource Integer, is passed to Glide as it is.
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide.with on the application context ties the request to the application's
            // lifecycle rather than to this activity's.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }
}
