/*
 * Shows one service record passed in the launching Intent as a serialized MessageBean.Data, and
 * lets the user edit or delete it. onCreate binds the views, may hide the row layout depending on
 * the caller's flag, then calls initview. initview caches the record's id and status in fields,
 * fills the texts and status badge, and loads a banner carousel plus a vertical stack of extra
 * images. onViewClicked reads those cached fields later: delete confirms and posts a delete
 * request, and complete opens Service_Case in change mode for some statuses.
 */
package app.garberen.qd.com.newindustry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Record_Service_Major extends BaseActivity implements OnBannerListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.share)
    RelativeLayout share;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.Tips)
    TextView Tips;
    @BindView(R.id.areaText)
    TextView areaText;
    @BindView(R.id.ispass)
    TextView ispass;
    @BindView(R.id.Money)
    TextView Money;
    @BindView(R.id.Customer_synopsis)
    TextView CustomerSynopsis;
    @BindView(R.id.Case_details)
    TextView CaseDetails;
    @BindView(R.id.button_delete)
    ImageView buttonDelete;
    @BindView(R.id.button_complete)
    ImageView buttonComplete;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.row)
    LinearLayout row;
    /**
     * Status copied from the record in initview and read by onViewClicked to decide whether
     * editing is offered; it stays 0 when the Intent carried no record.
     */
    private int ispassType;
    private  BaseGetData baseGetData = new BaseGetData();
    /**
     * Record id sent with the delete request; 0 if no record arrived.
     */
    private int id;
    /**
     * Image names taken from the record's Other2 field, split on "&".
     */
    private List<String> mlist;


    /**
     * Record shown on this screen; it is also handed on unchanged to Service_Case when editing.
     */
    private MessageBean.Data data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record__service__major);
        ButterKnife.bind(this);
        // Launch flag chosen by the caller; it decides whether the row layout is shown.
        String Flag = getIntent().getStringExtra("Flag");

        // For the four flags "1", "pushS", "pushD" and "NewSer" the row is set to GONE, so it
        // takes no space in the layout; any other or missing flag leaves it visible.
        if ("1".equals(Flag) || "pushS".equals(Flag) || "pushD".equals(Flag) || "NewSer".equals(Flag)) {
            row.setVisibility(View.GONE);
        }

        // Must follow ButterKnife.bind, because initview writes to the bound view fields, which
        // are still null before binding.
        initview();


    }

    /**
     * Holder passed to JsonUtil each time the delete response is parsed.
     */
    TryResultObject raw =new TryResultObject();


    private void initview() {
        Intent intent = getIntent();
        // If the extra is missing, data is null and the whole block below is skipped, leaving the
        // layout's default texts.
        data = (MessageBean.Data) intent.getSerializableExtra("ListDetail");
        if (data != null) {
            id =data.getId();
            ispassType = data.getIsPass();
            title.setText(data.getName());

            // Maps the record's type code to a category label; any code not listed shows the
            // literal text "default".
            switch (data.getType()) {
                case 46:
                    Tips.setText("投融资");
                    break;
                case 47:
                    Tips.setText("政府对接");
                    break;
                case 48:
                    Tips.setText("技术嫁接");
                    break;
                case 49:
                    Tips.setText("找项目");
                    break;
                case 37:
                    Tips.setText("企业服务");
                    break;
                default:
                    Tips.setText("default");
                    break;
            }

            // Status badge: 0 and every unknown value share the first branch (pending text,
            // orange). 1 and 3 use the blue style, 2 and 4 the red style, each with its own text.
            switch (data.getIsPass()) {
                case 0:
                default:
                    ispass.setText("审核中");
                    ispass.setTextColor(Color.parseColor("#F88E40"));
                    ispass.setBackgroundResource(R.drawable.cash_bg1);
                    break;
                case 1:
                    ispass.setText("已发布");
                    ispass.setBackgroundResource(R.drawable.cash_bg3);
                    ispass.setTextColor(Color.parseColor("#4192F2"));
                    break;
                case 2:
                    ispass.setText("未通过");
                    ispass.setBackgroundResource(R.drawable.cash_bg2);
                    ispass.setTextColor(Color.parseColor("#E8364F"));
                    break;
                case 3:
                    ispass.setText("服务中");
                    ispass.setBackgroundResource(R.drawable.cash_bg3);
                    ispass.setTextColor(Color.parseColor("#4192F2"));
                    break;
                case 4:
                    ispass.setText("已结束");
                    ispass.setBackgroundResource(R.drawable.cash_bg2);
                    ispass.setTextColor(Color.parseColor("#E8364F"));
                    break;
            }




            // The province field holds a fixed text when no address was chosen; that case shows a
            // "no area chosen" label, otherwise province and city are joined with a middle dot.
            if ("暂未选择地址".equals(data.getShen())) {
                areaText.setText("暂未选择区域");
            } else {
                areaText.setText(data.getShen() + "·" + data.getShi());
            }

            // Amount is shown as sent, prefixed with the yuan sign.
            Money.setText("¥" + data.getMoney());
            CustomerSynopsis.setText(data.getCommpanyInfo());
            //介绍过短时显示暂无介绍
            if (data.getDetail().length() < 2) {
                CaseDetails.setText("暂无介绍");
            } else {
                CaseDetails.setText(data.getDetail());
            }

            // Img holds file names joined by "&": for "a.jpg&b.jpg" the split gives two names, and
            // each gets the order-upload base address in front, so the banner gets two URLs.
            if (data.getImg() != null && data.getImg().length() > 0) {
                List<String> list = new ArrayList<>(Arrays.asList(data.getImg().split("&")));
                List<String> lists = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    lists.add("http://webapi.example/Upload/Order/" + list.get(i));
                }

                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(lists);
                banner.setOnBannerListener(this);
                banner.start();
            } else {

                // Without images the banner shows one local placeholder drawable; the same Glide
                // loader handles it, because Glide's load accepts a resource id as well as a URL
                // string.
                Integer i[] = {R.mipmap.record_serivce_display};
                List<Integer> mlist = Arrays.asList(i);
                banner.setImageLoader(new GlideImageLoader());
                banner.setImages(mlist);
                banner.setOnBannerListener(this);
                banner.start();
            }


            // Each name in Other2 becomes a full-width ImageView appended to ll_group; an empty
            // Other2 adds nothing.
            if (data.getOther2().length() > 0) {
                mlist = new ArrayList<>(Arrays.asList(data.getOther2().split("&")));
                if (mlist.size() > 0) {
                    LinearLayout mylinear = (LinearLayout) findViewById(R.id.ll_group);
                    LinearLayout.LayoutParams params = null;
                    for (int i = 0; i < mlist.size(); i++) {
                        ImageView image = new ImageView(this);
                        // Width fills the parent, and height wraps; together with
                        // setAdjustViewBounds below, the view height follows the image's aspect
                        // ratio.
                        params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        image.setLayoutParams(params);

                        // Options: no scaling, a placeholder while loading and on failure, memory
                        // and disc caching, and RGB_565, which uses two bytes per pixel instead of
                        // four.
                        DisplayImageOptions options2 = new DisplayImageOptions.Builder()
                                .imageScaleType(ImageScaleType.NONE)
                                .showImageOnLoading(R.mipmap.no_message)
                                .showImageOnFail(R.mipmap.no_message)
                                .cacheInMemory(true)
                                .cacheOnDisc(true)
                                .bitmapConfig(Bitmap.Config.RGB_565)
                                .build();
                        ImageLoader.getInstance().displayImage("http://webapi.example/Upload/Order/" + mlist.get(i), image, options2);
                        image.setAdjustViewBounds(true);
                        mylinear.addView(image);
                    }
                }
            }


        }

    }


    /**
     * Required by OnBannerListener; a banner tap does nothing.
     */
    @Override
    public void OnBannerClick(int position) {

    }

    //Glide 加载图片简单用法
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The application context ties the Glide request to the app rather than to this
            // activity's lifecycle.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }

    /**
     * ButterKnife routes clicks on these four views here; share has no case below, so tapping it
     * does nothing.
     */
    @OnClick({R.id.back, R.id.share, R.id.button_delete, R.id.button_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.button_delete:
                delete();
                break;
            case R.id.button_complete:

                // Only statuses 0, 1 and 3 open Service_Case with the record and FLAG "CHANGE" and
                // close this screen; 2, 4 and other values do nothing.
                switch (ispassType) {
                    case 0:
                        Intent intent0 = new Intent(getApplicationContext(), Service_Case.class);
                        intent0.putExtra("ChangeService", data);
                        intent0.putExtra("FLAG", "CHANGE");
                        startActivity(intent0);
                        finish();
                        break;
                    case 1:
                        Intent intent1 = new Intent(getApplicationContext(), Service_Case.class);
                        intent1.putExtra("ChangeService", data);
                        intent1.putExtra("FLAG", "CHANGE");
                        startActivity(intent1);
                        finish();
                        break;
                    case 3:
                        Intent intent2 = new Intent(getApplicationContext(), Service_Case.class);
                        intent2.putExtra("ChangeService", data);
                        intent2.putExtra("FLAG", "CHANGE");
                        startActivity(intent2);
                        finish();
                        break;
                }
                break;
        }
    }


    /**
     * Shows a confirmation dialog; Cancel only dismisses it, OK sends the delete request.
     */
    private void delete() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setIcon(R.mipmap.logoo);

        builder.setTitle("提示");

        builder.setMessage("你正在删除此条信息！");

        builder.setPositiveButton("确定", (dialog, which) -> {
            // The request carries the record id, a fixed key string and the delete endpoint;
            // enqueue runs it asynchronously, so the callbacks run on an OkHttp worker thread, not
            // the UI thread.
            baseGetData.CaseDelJsongetData(id, "CASE_DEL_SECRET_PLACEHOLDER", "http://webapi.example/api/Orders/UserCaseDel").enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Network failures are only logged; the user sees no message.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        try {
                            // The body is read here, on the worker thread; string() consumes the
                            // body, so it can be read only once.
                            String obj = response.body().string();
                            // Parsing and every UI change are moved onto the main thread.
                            runOnUiThread(() -> {
                                Object s = JsonUtil.tryParseJsonToObjectWithMessage(obj,raw);
                                // Only when the parsed result equals the success text does the
                                // screen report result code 100 with an empty Intent and close;
                                // any other reply leaves the screen open without a message.
                                if("成功".equals(s)){
                                    ToastUtil.show(getApplicationContext(), "删除成功");
                                    Intent intent = new Intent();
                                    setResult(100,intent);
                                    finish();
                                }

                            });
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A non-2xx response is closed to release the connection; nothing is shown
                        // to the user.
                        response.close();
                    }
                }
            });

        });

        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());


        AlertDialog alertDialog = builder.create();

        alertDialog.show();
    }

}
