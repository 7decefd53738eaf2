/*
 * Shows one investment service whose image, name, details and id come in as Intent extras.
 * onCreate reads the extras, setup draws the name as a heading and the details as a paragraph in a
 * WebView, and init wires the back and apply buttons to onClick. Both values are HTML-escaped
 * before they enter the page, so markup in them shows as literal text. The class also holds a
 * background task that fetches related records into hotList and an adapter that draws them; both
 * go through the shared handler and hotList.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;

public class Investmentservicedetails extends Activity implements View.OnClickListener{


    private String img,name,details,id;
    private ImageView back;

    private String page = "1";
    private String number = "10";
    String CODE = "100";
    Handler handler = new Handler();
    private List<HashMap<String,String>> hotList;
    private Adapter adapter;
    private WebView web;
    private TextView addsubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investmentservicedetails);
        // getStringExtra gives null for a missing extra; htmlText later turns a null name or
        // details into the word null.
        img = getIntent().getStringExtra("img");
        name = getIntent().getStringExtra("name");
        // The details are read under the key detai, so a sender must use that exact key.
        details = getIntent().getStringExtra("detai");
        id = getIntent().getStringExtra("id");
        // setup and init both look up views, so they must run after setContentView.
        setup();
        init();
    }
    private int width;
    private void setup()
    {
        // screen width in dp, less a margin
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        int width1 = displaymetrics.widthPixels;
        // For example, 1080 px at density 3.0 gives 360 dp, so width becomes 340.
        width = px2dip(this,width1)-20;

        web = (WebView) findViewById(R.id.web);
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);

        settings = web.getSettings();
        settings.setSupportZoom(true);
        // Color 0 is fully transparent, so the layout background shows behind the page.
        web.setBackgroundColor(0);
        String htmlStart =
                "<html><body><h2>";
        String htmlEnd =
                "</p></body></html>";
        // The h2 holds the name and the p holds the details; htmlEnd closes the paragraph opened
        // here.
        String html = htmlStart
                +htmlText(name)
                +"</h2><p>"+htmlText(details)
                +htmlEnd;
        web.loadDataWithBaseURL(null,html,"text/html","utf-8",null);
    }

    private static String htmlText(String text) {
        // Escapes the characters HTML treats as markup, so "a<b" becomes "a&lt;b"; null becomes
        // the literal text null.
        return text == null ? "null" : TextUtils.htmlEncode(text);
    }

    private void init(){
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        addsubmit = (TextView) findViewById(R.id.addsubmit);
        addsubmit.setOnClickListener(this);
    }
    private Runnable loadDataTask = new Runnable() {

        @Override
        public void run() {
            // Asks for page 1 with 10 rows; a null result ends the task without any UI change.
            String result = new AppServiceImp().InvestmentServiceD(id,page,number,getApplicationContext(),handler);
            if(result != null){
                final List<HashMap<String,String>> dataList = JsonTools.InvestmentServiceD(result,getApplicationContext(),handler);
                if(dataList != null){
                    // The clear runs on the task's own thread, while the append below is posted to
                    // the handler's thread.
                    if(hotList.size()>0){
                        hotList.clear();
                    }
                    if(dataList.size()!=0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                hotList.addAll(dataList);
                                // dataList is emptied only after its rows have been copied into
                                // hotList.
                                dataList.clear();
                            }
                        });
                    }else{
                        // A non-null but empty list shows the 暂无数据 toast; a null list shows
                        // nothing.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "暂无数据", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }
        }
    };


    /**
     * Each row shows name and detail from one hotList map, plus an image taken from its img value.
     */
    private class Adapter extends BaseAdapter {
        Context mcontext;
        private LayoutInflater Inflater = null;
        public Adapter(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(context);
        }
        public int getCount() {
            return hotList.size();
        }
        public Object getItem(int position) {
            return hotList.get(position);
        }
        public long getItemId(int position) {
            return position;
        }
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            final int p = position;
            // A recycled row reuses the ViewHolder stored in its tag instead of inflating and
            // looking up the views again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.government_layout_new, null);
                holder.Img = (ImageView)convertView.findViewById(R.id.img);
                holder.title = (TextView)convertView.findViewById(R.id.title);
                holder.pcontent = (TextView) convertView.findViewById(R.id.laiyuan);
                convertView.setTag(holder);
            }else {
                holder = (ViewHolder)convertView.getTag();
            }
            final HashMap<String,String> map = hotList.get(p);
            // Only a non-empty img starts a load, and only its first &-separated part is used:
            // "a.jpg&b.jpg" loads a.jpg.
            if(map.get("img")!=null&&!map.get("img").equals("")){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(map.get("img").split("&")[0],holder.Img);
                    }
                });
            }
            holder.title.setText(map.get("name"));
            holder.pcontent.setText(map.get("detail"));
            return convertView;
        }
        private class ViewHolder{
            public ImageView Img;
            TextView pcontent;// 文章介绍
            public TextView title;
        }
    }
    public static int px2dip(Context ctx,float pxValue){
        final float scale = ctx.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest value: 100 px at density 1.5 gives
        // 66.67 + 0.5, so 67.
        return (int) (pxValue/scale + 0.5f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.addsubmit:
                // The apply screen gets no extras from here.
                startActivity(new Intent(getApplicationContext(), NewApply.class));
                break;
        }
    }
}
