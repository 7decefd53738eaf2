/*
 * Shows one entry's detail and a tab pager of forms chosen by the user's identity. onCreate starts
 * the network fetch, then reads identity in initview, then builds the tabs in signUp. signUp must
 * follow initview because it branches on identity. The reply is parsed on OkHttp's background
 * thread and only the view updates are posted to the UI thread. There, the first record fills the
 * title, date, remark and a column of images.
 */
package app.garberen.qd.com.newindustry.Property;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Fragment.AppFragmentPageAdapter;
import app.garberen.qd.com.newindustry.Property.ThisFragment.EditArea;
import app.garberen.qd.com.newindustry.Property.ThisFragment.EditSignUp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.CustomViewPager;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseAppCompatActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.IsEmpty;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoginUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class KopuShow_detail extends BaseAppCompatActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.aboutinfo)
    TextView aboutinfo;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;

    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.vp_container)
    CustomViewPager mcContainer;
    @BindView(R.id.tab_collect)
    TabLayout tabCollect;

    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    private TryResultObject raw = new TryResultObject();
    /**
     * Read from saved user info only when the user is logged in; otherwise it stays null.
     */
    private String identity;

    /**
     * Shared by every image added in parsedDataLYT: a placeholder while loading and on failure,
     * memory and disk caching, and RGB_565 bitmaps.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .imageScaleType(ImageScaleType.NONE)//尺寸
            .showImageOnLoading(R.mipmap.no_message)//加载过程中显示的图片资源
            .showImageOnFail(R.mipmap.no_message)//加载失败时显示的图片资源
            .cacheInMemory(true)//开启内存缓存
            .cacheOnDisc(true)//开启本地缓存
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();


    /**
     * 执行 Activity 第一个操作
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kopu_show_detail);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, Color.TRANSPARENT, true);
        // The fetch is asynchronous, and its reply does not depend on identity, so it can start
        // before initview.
        getData();
        initview();
        signUp();
    }

    private void getData() {
        baseGetData.querylyt(1, "1", "2", "https://api.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_LYT").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String responseText = response.body().string();
                // Runs on OkHttp's background thread; parsedDataLYT posts its own view work to the
                // UI thread.
                parsedDataLYT(responseText);
            }
        });
    }

    private void parsedDataLYT(String responseText) {
        PK_Bean bean;
        // JSON that cannot be parsed returns early and leaves the header views empty.
        try {
            bean = gson.fromJson(responseText, PK_Bean.class);
        } catch (JsonParseException e) {
            return;
        }
        // Only the first record is shown, and only when hasError returns "false" and the data list
        // is non-empty.
        if ("false".equals(JsonUtil.hasError(responseText, raw))) {
            if (bean.getData().size() > 0) {
                runOnUiThread(() -> {
                    title.setText(bean.getData().get(0).getDETAIL());
                    // Shows the first ten characters of CREATETIME, so that value needs at least
                    // ten characters for substring to succeed.
                    time.setText(bean.getData().get(0).getCREATETIME().substring(0, 10));
                    address.setText(bean.getData().get(0).getREMARK());

                    // ImageUrlList is split on commas, and each URL gets a full-width ImageView
                    // added to llGroup. For example, "a.jpg,b.jpg" gives two images stacked in
                    // that order. adjustViewBounds lets each height follow the image's aspect
                    // ratio under WRAP_CONTENT.
                    List<String> ims = new ArrayList<String>(Arrays.asList(bean.getData().get(0).getImageUrlList().split(",")));
                    for (int j = 0; j < ims.size(); j++) {
                        ImageView im = new ImageView(getApplicationContext());
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        im.setLayoutParams(layoutParams);
                        ImageLoader.getInstance().displayImage(ims.get(j), im, options);
                        im.setAdjustViewBounds(true);
                        llGroup.addView(im);
                    }
                });
            }
        }
    }


    private void signUp() {
        // When IsEmpty.emp(identity) is true, a single tab is chosen by identity: "1" gives the
        // sign-up form, and "2" or "3" gives the recommendation form. Any other value leaves the
        // pager with no pages.
        if (IsEmpty.emp(identity)) {
            List<String> titles = new ArrayList<>();
            List<androidx.fragment.app.Fragment> fragmentList = new ArrayList<>();

            if ("1".equals(identity)) {
                EditSignUp e = new EditSignUp();
                fragmentList.add(e);
                titles.add("项目报名");
            } else if ("2".equals(identity) || "3".equals(identity)) {
                EditArea e = new EditArea();
                fragmentList.add(e);
                titles.add("经理人推荐");
            }
            AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList, titles);
            mcContainer.setAdapter(adapter);

            mcContainer.setNoScroll(true);//禁止滑动
            tabCollect.setTabMode(TabLayout.MODE_FIXED);
            tabCollect.setupWithViewPager(mcContainer);//下面文字，配置
            // With at most two pages, a limit of 2 keeps every page alive once it is created.
            mcContainer.setOffscreenPageLimit(2);//Fragment预加载
        } else {
            // Otherwise both forms are shown with the recommendation form first; titles are added
            // in the same order as fragmentList.
            List<String> titles = new ArrayList<>();
            List<androidx.fragment.app.Fragment> fragmentList = new ArrayList<>();

            EditArea e = new EditArea();
            fragmentList.add(e);
            EditSignUp ed = new EditSignUp();
            fragmentList.add(ed);
            titles.add("经理人推荐");
            titles.add("项目报名");
            AppFragmentPageAdapter adapter = new AppFragmentPageAdapter(getSupportFragmentManager(), fragmentList, titles);
            mcContainer.setAdapter(adapter);

            mcContainer.setNoScroll(true);//true禁止滑动
            tabCollect.setTabMode(TabLayout.MODE_FIXED);
            tabCollect.setupWithViewPager(mcContainer);//下面文字，配置
            mcContainer.setOffscreenPageLimit(2);//Fragment预加载
        }

    }


    private void initview() {
        LoginUtil loginUtil = new LoginUtil();//登录判断
        // When the user is not logged in, identity is left null, which decides the branch signUp
        // takes.
        boolean loggedIn = loginUtil.LoginUtil(getApplicationContext());
        if (loggedIn) {
            identity = SaveGetUserInfo.getidentity(getApplicationContext(), 0);
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
