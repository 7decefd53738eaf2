/*
 * Shows an enterprise channel screen with an image banner at the top, four entry tiles, and a list
 * of listings read from the app service. onCreate shows a progress dialog and starts GetListTask.
 * The task fetches the banner images and the listing rows on a background thread into the shared
 * fields mList and getListData, and builds the adapter. onPostExecute then binds the banner and
 * the list on the UI thread and dismisses the dialog. DataAdapter renders each row and works out
 * the price texts from the row's numeric fields.
 */
package app.garberen.qd.com.newindustry;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.TestMyList;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnterpriseChannelActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Full banner image URLs built by GetListTask; they are handed to the banner in onPostExecute.
     */
    private List<String> mList;
    /**
     * Rows shared by DataAdapter and the loaders; this and mList stay null until GetListTask's
     * doInBackground assigns them.
     */
    private List<HashMap<String, String>> getListData;
    private DataAdapter adapter;
    private TestMyList testMyList;
    private CustomProgress customProgress;
    /**
     * Intent extras read in initview; only the EnterprisesLogistics screen receives them.
     */
    private String cityName, cityID,proID;
    private ScrollView scrollView;
    private Runnable loadmore = new Runnable() {
        @Override
        public void run() {
            String banner = new AppServiceImp().getBannerList("4", getApplicationContext(), handler);
            if (banner != null) {
                final List<HashMap<String, String>> dataList = JsonTools.getBannerList(banner, getApplicationContext(), handler);
                if (dataList != null) {
                    if (dataList.size() > 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                getListData.addAll(dataList);
                                adapter.notifyDataSetChanged();
                                customProgress.dismiss();
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                customProgress.dismiss();
                                Toast.makeText(getApplicationContext(), "暂无数据...", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            }
        }
    };
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_channel);
        initview();
        // The dialog shown here is dismissed in GetListTask.onPostExecute, so it stays up for the
        // whole initial load.
        customProgress = CustomProgress.show(EnterpriseChannelActivity.this, "正在加载数据...", false, null);
        new GetListTask().execute();

        scrollView = (ScrollView) findViewById(R.id.scroll);
        scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        //计算滚动位置，结果未使用
                        int scrollY = v.getScrollY();
                        int height = v.getHeight();
                        int scrollViewMeasuredHeight = scrollView.getChildAt(0).getMeasuredHeight();
                        break;
                }
                // Returning false leaves the touch unconsumed, so the ScrollView still scrolls
                // normally.
                return false;
            }
        });
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    private void initview() {
        // These extras may be null if the caller did not set them; they are only forwarded, never
        // read here.
        cityName = getIntent().getStringExtra("cityName");
        cityID = getIntent().getStringExtra("cityID");
        proID = getIntent().getStringExtra("proID");
        LinearLayout qiyexuanzhi = (LinearLayout) findViewById(R.id.qiyexuanzhi);
        LinearLayout zhengceshengqing = (LinearLayout) findViewById(R.id.zhengceshengqing);
        LinearLayout rencaishengqing = (LinearLayout) findViewById(R.id.rencaishengqing);
        LinearLayout zijinshengqing = (LinearLayout) findViewById(R.id.zijinshengqing);

        // All four tiles share this activity's onClick, which dispatches on the view id.
        qiyexuanzhi.setOnClickListener(this);
        zhengceshengqing.setOnClickListener(this);
        rencaishengqing.setOnClickListener(this);
        zijinshengqing.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.qiyexuanzhi:
                // Only this destination receives the city and province values; the other three
                // start with no extras.
                intent = new Intent(getApplicationContext(), EnterprisesLogistics.class);
                intent.putExtra("cityName", cityName);
                intent.putExtra("cityID", cityID);
                intent.putExtra("proID",proID);
                startActivity(intent);
                break;
            case R.id.zhengceshengqing:
                startActivity(new Intent(getApplicationContext(), NewPolicyApplication.class));
                break;
            case R.id.rencaishengqing:
                startActivity(new Intent(getApplicationContext(), Consultation.class));
                break;
            case R.id.zijinshengqing:
                startActivity(new Intent(getApplicationContext(), NewCapitalapplication.class));
                break;
        }
    }
    /**
     * Loads banner URLs and listing rows in doInBackground, then binds both on the UI thread in
     * onPostExecute. Any exception makes the result false, but onPostExecute does not check it, so
     * whatever was collected before the failure is still shown and the dialog is still dismissed.
     */
    class GetListTask extends AsyncTask<String, Integer, Boolean> implements OnBannerListener {

        @Override
        protected Boolean doInBackground(String... params) {
            try {
                // The lists and the adapter are created here, off the UI thread, before any
                // network call, so they exist even if a later step throws.
                mList = new ArrayList();
                getListData = new ArrayList<HashMap<String, String>>();
                adapter = new DataAdapter(getApplicationContext());

                List<HashMap<String, String>> bannerList = new ArrayList<HashMap<String, String>>();
                AppService appService = new AppServiceImp();
                // Category "4" is passed to the banner request; a null response skips the banner,
                // leaving mList empty.
                String banner = appService.getBannerList("4", getApplicationContext(), handler);
                if (banner != null) {
                    bannerList = JsonTools.getBannerList(banner, getApplicationContext(), handler);
                    if (bannerList != null) {
                        for (int i = 0; i < bannerList.size(); i++) {
                            // Only the text before the first '&' in "img" is kept and appended to
                            // a fixed host. A value with no '&' is used whole.
                            String text = "http://webapi.portal.example" + bannerList.get(i).get("img").split("&")[0];
                            mList.add(text);
                        }
                    }
                }
                // Listing rows come from a separate request, parsed by JsonTools.ShowAllHouse and
                // appended to getListData only when non-empty.
                String data = appService.getGetClass(getApplicationContext(), handler);
                if (data != null) {
                    List<HashMap<String, String>> list = JsonTools.ShowAllHouse(data, getApplicationContext(), handler);
                    if (list.size() != 0) {
                        getListData.addAll(list);
                    }
                }

                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);
            // The banner gets its images only now, after the background fetch, and loads them
            // through GlideImageLoader.
            Banner banner = (Banner) findViewById(R.id.banner);
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(mList);
            banner.setOnBannerListener(this);
            banner.start();
            testMyList = (TestMyList) findViewById(R.id.listview);
            // The adapter already holds the rows filled in by doInBackground; notifyDataSetChanged
            // makes the list render them.
            testMyList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            customProgress.dismiss();
        }

        @Override
        public void OnBannerClick(int position) {
        }
    }

    /**
     * banner指引轮换控件
     */
    private class GlideImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide gets the application context, so these loads follow the app's lifecycle rather
            // than one screen's.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    /**
     * Created during activity construction on the main thread, so runnables posted to it run on
     * the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Adapter reading getListData directly; the count and rows always reflect that list's current
     * contents.
     */
    private class DataAdapter extends BaseAdapter {
        private LayoutInflater Inflater;

        DataAdapter(Context context) {
            this.Inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return getListData.size();
        }

        public Object getItem(int position) {
            return getListData.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final HashMap<String, String> house = getListData.get(position);

            // Recycled rows reuse the ViewHolder stored as the tag, so the findViewById lookups
            // run only once per inflated view.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.qiyexuanzhi_layout, null);
                holder.Img = ((ImageView) convertView.findViewById(R.id.img));
                holder.title = ((TextView) convertView.findViewById(R.id.title));
                holder.Info1 = ((TextView) convertView.findViewById(R.id.info1));
                holder.Info2 = ((TextView) convertView.findViewById(R.id.info2));
                holder.Info3 = ((TextView) convertView.findViewById(R.id.info3));
                holder.Info4 = ((TextView) convertView.findViewById(R.id.info4));
                holder.Info5 = ((TextView) convertView.findViewById(R.id.info5));
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Keeps the part of "imgUrl" before the first '&'. The key must be present, or split
            // throws.
            final String qiyeimg = house.get("imgUrl").split("&")[0];
            String type = house.get("type");

            // The image load is posted and runs after getView returns, not inline.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (qiyeimg != null) {
                        ImageLoader.getInstance().displayImage(qiyeimg, holder.Img);
                    }
                }
            });

            holder.title.setText(house.get("houseName"));

            holder.Info1.setText(house.get("linkperople"));
            holder.Info2.setText(house.get("area"));

            // "MotherMoney" and "area" must both parse as numbers, or this row throws. "price" may
            // be missing or the text "null", which both count as 0.
            Double moMey = Double.parseDouble(house.get("MotherMoney"));
            Double price;
            if (house.get("price") == null || house.get("price").equals("null")) {
                price = 0.0;
            } else {
                price = Double.parseDouble(house.get("price"));
            }
            Double mjunit = Double.parseDouble(house.get("area"));
            // Shows the negotiable text in both price fields for a zero "MotherMoney", for -1 with
            // type "1", or for a zero price with type "2". Otherwise the numbers below are
            // computed.
            if (moMey == 0.0 || (moMey == -1.0 && type.equals("1")) || (price == 0 && type.equals("2"))) {
                holder.Info3.setText("面议");
                holder.Info4.setText("面议");
            } else {
                // Building BigDecimals from Double.toString keeps the shown decimal text. For
                // example, 2.5 becomes exactly 2.5 rather than a binary approximation.
                BigDecimal moMey1 = new BigDecimal(Double.toString(
                        moMey));
                BigDecimal price1 = new BigDecimal(Double.toString(
                        price));
                BigDecimal mjunit1 = new BigDecimal(Double.toString(
                        mjunit));
                BigDecimal newInstance = new BigDecimal(Double.toString(
                        10000));

                BigDecimal multiply = moMey1.multiply(mjunit1);
                // Rounding is half-down, and the result has scale 2; an
                // area of 0 gives 0. For example, 1500000.0 / 100.0 = 15000.00, shown as "15000.00".
                BigDecimal price2 = mjunit1.signum() == 0 ? BigDecimal.ZERO : price1.divide(mjunit1, 2, BigDecimal.ROUND_HALF_DOWN);
                DecimalFormat decimalFormat = new DecimalFormat("######0.00");
                if (type.equals("1")) {
                    // Type "1" shows the unit money as is, e.g. "2.5".
                    holder.Info3.setText(moMey1 + "");
                    // The decimal places of the product are dropped: 2.5 × 100.0 = "250.00" → "250".
                    holder.Info4.setText(multiply.setScale(0, BigDecimal.ROUND_DOWN).toPlainString());
                } else if (type.equals("2")) {
                    // Type "2" shows price per area with two decimals, then the total divided by
                    // 10000 with the unit suffix. For example, 1500000.0 / 10000 = 150.00000,
                    // formatted "150.00" plus the suffix.
                    holder.Info3.setText(decimalFormat.format(price2) + "");
                    holder.Info4.setText(decimalFormat.format(price1.divide(newInstance)) + "" + "万");
                }
            }
            holder.Info5.setText(house.get("address"));
            return convertView;
        }

        private class ViewHolder {
            public ImageView Img;
            public TextView title;
            public TextView Info1;
            public TextView Info2;
            public TextView Info3;
            public TextView Info4;
            public TextView Info5;
        }
    }
}
