/*
 * Shows a screen with an image banner and a paged list of rows fetched through AppService and
 * parsed by JsonTools, plus three tiles that open other activities. onCreate shows a progress
 * dialog and runs GetListTask, which on a background thread creates the shared fields mList,
 * getListData and adapter, fills them with banner URLs and page 1, and then binds banner and list
 * on the main thread. Releasing a touch with the ScrollView at its exact bottom shows the dialog
 * again and runs loadmore on a new thread. loadmore fetches the next page and posts its changes
 * through handler, and it relies on getListData and adapter that GetListTask already created.
 * DataAdapter picks one of two row layouts per row by counting '&' characters in the row's
 * "imgurl" value.
 */
package app.garberen.qd.com.newindustry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.RoundImageview.MultiImageView;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class RegionalInvestmentActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each load assigns a freshly shown dialog here, and every completion path dismisses whichever
     * dialog this field points to at that moment.
     */
    private CustomProgress customProgress;
    private DataAdapter adapter;
    /**
     * Backing rows for DataAdapter; each map is read by the keys "imgurl", "laiyuan", "title" and
     * "id". It is created in doInBackground, and loadmore appends to it on the main thread.
     */
    private List<HashMap<String, String>> getListData;
    private List<String> mList;
    private TestMyList testMyList;
    private ScrollView scrollView;
    /**
     * page is the last page loaded, starting at 1 for the first fetch; number is the page size
     * passed to each zhaoshangku call.
     */
    int page = 1;
    int number = 10;
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            AppService appService = new AppServiceImp();
            final List<HashMap<String, String>> zhaoshangkuList;
            // The next page number is fixed once so the request and the later page update agree.
            // For example, page 1 requests page 2, and page becomes 2 only if rows arrive; an
            // empty or failed fetch leaves page at 1, so the next release at the bottom asks for
            // page 2 again.
            final int pagegloable = page + 1;
            String zhaoshangku = appService.zhaoshangku("", "", "", pagegloable, number, 3,
                    getApplicationContext(), handler);
            if (zhaoshangku != null) {
                //解析数据
                zhaoshangkuList = JsonTools.showzhaoshangkuList(zhaoshangku, getApplicationContext(), handler);
                if (zhaoshangkuList != null) {
                    if (zhaoshangkuList.size() > 0) {
                        // Adapter changes and dialog dismissal are posted so they run on the
                        // thread that owns handler rather than on this worker thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                getListData.addAll(zhaoshangkuList);
                                page = pagegloable;
                                adapter.notifyDataSetChanged();
                                customProgress.dismiss();
                            }
                        });
                    } else {
                        // An empty page dismisses the dialog and shows a toast, and page stays
                        // unchanged.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                customProgress.dismiss();
                                Toast.makeText(getApplicationContext(), "暂无数据...", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } else {
                    // A null parse result and a null response both only dismiss the dialog, with
                    // no message.
                    handler.post(dismissProgress);
                }
            } else {
                handler.post(dismissProgress);
            }
        }
    };
    /**
     * Created during activity construction with the no-argument constructor, so it binds to the
     * main thread's looper; it is also handed to AppService and JsonTools calls.
     */
    private Handler handler = new Handler();
    private final Runnable dismissProgress = new Runnable() {
        @Override
        public void run() {
            customProgress.dismiss();
        }
    };

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regional_investment);
        initview();
        // Shown before the task starts so that onPostExecute has a dialog to dismiss.
        customProgress = CustomProgress.show(RegionalInvestmentActivity.this, "正在加载数据...", false, null);
        new GetListTask().execute();
        scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_UP:
                        View contentView = v;
                        // Bottom test on finger release: scroll offset plus visible height must
                        // equal the content's measured height. For example, scrollY 1400 with
                        // height 1000 triggers only if the content is exactly 2400; stopping one
                        // pixel short starts no load.
                        if (contentView.getScrollY() + contentView.getHeight() ==
                                scrollView.getChildAt(0).getMeasuredHeight()) {
                            customProgress = CustomProgress.show(RegionalInvestmentActivity.this, "正在加载数据...", false, null);
                            new Thread(loadmore).start();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        break;
                }
                // Returning false leaves the event unconsumed, so the ScrollView still scrolls
                // normally.
                return false;
            }
        });
        ImageView back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
    @SuppressLint("StaticFieldLeak")

    private class GetListTask extends AsyncTask<String, Integer, Boolean> implements OnBannerListener {

        @Override
        protected Boolean doInBackground(String... param) {
            try {
                // The shared lists and adapter are created here, so anything that reads them has
                // to run after this point.
                mList = new ArrayList<>();
                getListData = new ArrayList<>();
                adapter = new DataAdapter(getApplicationContext());
                AppService appService = new AppServiceImp();
                //轮播图数据
                String bannerlist = appService.getBannerList("4", getApplicationContext(), handler);
                if (bannerlist != null) {
                    //解析数据
                    List<HashMap<String, String>> Datalist = JsonTools.getBannerList(bannerlist,
                            getApplicationContext(), handler);
                    if (Datalist != null) {
                        for (int i = 0; i < Datalist.size(); i++) {
                            String image = Datalist.get(i).get("img");
                            // An "img" value may hold several paths joined by '&'; only the first
                            // path is used, prefixed with a fixed base address.
                            String[] array = image.split("&");
                            mList.add("http://webapi.example-app.example" + array[0]);
                        }
                    }
                }
                // The first page uses page as it stands, which is 1 at this point.
                String zhaoshangku = appService.zhaoshangku("", "", "", page, number, 3,
                        getApplicationContext(), handler);
                if (zhaoshangku != null) {
                    //解析数据
                    List<HashMap<String, String>> zhaoshangkuList = JsonTools.showzhaoshangkuList(zhaoshangku,
                            getApplicationContext(), handler);
                    if (zhaoshangkuList != null) {
                        // An empty or null result just leaves getListData empty; unlike loadmore,
                        // no toast is shown.
                        if (zhaoshangkuList.size() != 0) {
                            getListData.addAll(zhaoshangkuList);
                        }
                    }
                }
                // true is returned even when either response was null; false comes only from an
                // exception, and onPostExecute ignores the flag either way.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean o) {
            super.onPostExecute(o);
            //设置轮播图
            Banner banner = (Banner) findViewById(R.id.banner);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(mList);
            banner.setOnBannerListener(this);
            banner.start();
            //动态列表
            testMyList= (TestMyList) findViewById(R.id.listview);
            testMyList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            customProgress.dismiss();
        }

        @Override
        public void OnBannerClick(int position) {
        }
    }

    /**
     * Bridges the banner library's loader to Glide; using the application context ties each Glide
     * request to the application's lifecycle rather than this activity's.
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .into(imageView);
        }
    }

    private void initview() {
        LinearLayout zhaoshangxiangmu = (LinearLayout) findViewById(R.id.zhaoshangxiangmu);
        LinearLayout quyuzhanshi = (LinearLayout) findViewById(R.id.quyuzhanshi);
        LinearLayout zhaoshangtuijian = (LinearLayout) findViewById(R.id.zhaoshangtuijian);
        // All three tiles share this activity's onClick, which tells them apart by view id.
        zhaoshangxiangmu.setOnClickListener(this);
        quyuzhanshi.setOnClickListener(this);
        zhaoshangtuijian.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        Intent intent;
        // Ids other than the three tiles fall through without starting anything.
        switch (v.getId()) {
            case R.id.zhaoshangxiangmu:   //招商项目
                intent = new Intent(getApplicationContext(), Attractinvestment.class);
                startActivity(intent);
                break;
            case R.id.quyuzhanshi://区域展示
                intent = new Intent(getApplicationContext(), Governmentinvestment.class);
                startActivity(intent);
                break;
            case R.id.zhaoshangtuijian: //招商推荐
                intent = new Intent(getApplicationContext(), Talents.class);
                startActivity(intent);
                break;
        }
    }
    /**
     * dip转pix
     */
    private int dip2px(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
    }
    /**
     * Adapter over getListData that reads the activity's field directly rather than holding its
     * own copy, so callers must call notifyDataSetChanged after changing that list.
     */
    private class DataAdapter extends BaseAdapter {
        private LayoutInflater Inflater;
        Context mcontext;
        static final int LAYOUTONE = 0;
        static final int LAYOUTTWO = 1;

        public DataAdapter(Context context) {
            this.Inflater = LayoutInflater.from(context);
            mcontext = context;
        }

        @Override
        public int getViewTypeCount() {
            // Two types let the ListView recycle each layout separately, so a reused view always
            // carries the holder class that matches its type.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // A null imgurl gives LAYOUTONE; otherwise '&' characters are counted. For example,
            // "a&b&c" has 2 and stays LAYOUTONE, while "a&b&c&d" has 3 and becomes LAYOUTTWO.
            String Iamge = getListData.get(position).get("imgurl");
            if (Iamge == null) return LAYOUTONE;
            int counts = 0;
            for (int a = 0; a < Iamge.length(); a++) {
                String b = String.valueOf(Iamge.charAt(a));
                if (b.equals("&")) {
                    counts++;
                }
            }
            if (counts > 2) return LAYOUTTWO;
            else return LAYOUTONE;
        }

        @Override
        public int getCount() {
            return getListData.size();
        }

        @Override
        public Object getItem(int position) {
            return getListData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            // The type is computed again here and matches the value the ListView used, so the
            // casts of getTag below line up with the holder stored at inflation.
            int type = getItemViewType(position);
            final HashMap<String, String> map = getListData.get(position);
            ViewHolder h = null;
            ViewHolder2 a = null;
            if (view == null) {
                switch (type) {
                    case LAYOUTONE:
                        h = new ViewHolder();
                        // Inflated without a parent, so the row's root layout parameters from the
                        // XML are not applied.
                        view = Inflater.inflate(R.layout.kopu_test_layout, null);
                        h.newzhengfuzsgone = (LinearLayout) view.findViewById(R.id.newzhengfuzsgone);
                        h.personLine = (LinearLayout) view.findViewById(R.id.personLine);
                        h.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        h.img1 = (ImageView) view.findViewById(R.id.img1);
                        view.setTag(h);
                        break;
                    case LAYOUTTWO:
                        a = new ViewHolder2();
                        view = Inflater.inflate(R.layout.kopu_list, null);
                        a.newzhengfuzsgone = (LinearLayout) view.findViewById(R.id.newzhengfuzsgone);
                        a.personLine = (LinearLayout) view.findViewById(R.id.personLine);
                        a.pcontent = (TextView) view.findViewById(R.id.pcontent);
                        a.img1 = (MultiImageView) view.findViewById(R.id.img1);
                        a.testclick = (ImageView) view.findViewById(R.id.testclick);
                        a.Testgone = (LinearLayout) view.findViewById(R.id.Testgone);
                        a.imgdisstest = (LinearLayout) view.findViewById(R.id.imgdisstest);
                        view.setTag(a);
                        break;
                }
            } else {
                switch (type) {
                    case LAYOUTONE:
                        h = (ViewHolder) view.getTag();
                        break;
                    case LAYOUTTWO:
                        a = (ViewHolder2) view.getTag();
                        break;
                }
            }
            switch (type) {
                case LAYOUTONE:
                    if (map.get("imgurl") != null) {
                        String imgurl = map.get("imgurl");
                        String[] strings1 = imgurl.split("&");
                        String tuimageurl = strings1[0];
                        // Only the first '&' segment is shown, loaded through the Universal Image
                        // Loader singleton.
                        ImageLoader.getInstance().displayImage(tuimageurl, h.img1);
                    } else {
                        // The placeholder also overwrites any image left on a recycled row.
                        h.img1.setImageResource(R.drawable.piczhanwei);
                    }
                    // The field is compared to the literal text "null", and that value shows
                    // fallback text instead.
                    if (map.get("laiyuan").equals("null")) {
                        h.pcontent.setText("暂无描述");
                    } else {
                        h.pcontent.setText(map.get("laiyuan"));
                    }
                    h.newzhengfuzsgone.setVisibility(View.INVISIBLE);
                    h.personLine.setVisibility(View.GONE);
                    break;
                case LAYOUTTWO:
                    if (map.get("imgurl") != null) {
                        String imgurl = map.get("imgurl");
                        String[] strings1 = imgurl.split("&");
                        // Every '&' segment is passed to the MultiImageView, so a row with 3
                        // separators shows 4 entries.
                        ArrayList<String> strings2 = new ArrayList<>(Arrays.asList(strings1));
                        a.img1.setList(strings2);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) a.imgdisstest.getLayoutParams();
                        // Gives the image container a height of 105 dp, converted to pixels.
                        layoutParams.height = dip2px(getApplicationContext(), 105);
                    }
                    if (map.get("title").equals("null")) {
                        a.pcontent.setText("暂无介绍");
                    } else {
                        a.pcontent.setText(map.get("title"));
                    }
                    // The listener is replaced on every bind so it captures this row's map rather
                    // than the map of a row the view showed before. It opens ZSKInformation with
                    // the row's id and its full imgurl string.
                    a.testclick.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String id = map.get("id");
                            Intent intent = new Intent(getApplicationContext(), ZSKInformation.class);
                            intent.putExtra("id", id);
                            intent.putExtra("imgurl", map.get("imgurl"));
                            startActivity(intent);
                        }
                    });
                    a.Testgone.setVisibility(View.GONE);
                    a.personLine.setVisibility(View.GONE);
                    break;
            }
            return view;
        }

        /**
         * Holders cache the views found at inflation so rebinding skips findViewById.
         */
        private class ViewHolder {
            ImageView img1;
            LinearLayout newzhengfuzsgone, personLine;
            TextView pcontent;
        }

        private class ViewHolder2 {
            MultiImageView img1;
            LinearLayout newzhengfuzsgone, personLine, Testgone, imgdisstest;
            TextView pcontent;
            ImageView testclick;
        }
    }
}
