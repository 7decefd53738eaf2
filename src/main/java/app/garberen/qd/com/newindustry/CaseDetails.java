/*
 * Shows one case as an HTML page in a WebView, built from the name, image address and detail text
 * passed in the launching Intent. When the "code" extra is "100" the apply button is hidden.
 * Otherwise the region and type ids from the Intent are kept and forwarded to
 * RegionalServicesApply when that button is tapped. onCreate calls init, which reads the extras,
 * wires the button and then calls setup to render the page.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

public class CaseDetails extends Activity {

    /**
     * Mode flag read from the Intent: "100" means view only, and any other value turns on the
     * apply button.
     */
    String code;
    private String img;
    private String name;
    private String details;
    private String id;
    private String typeid;
    private String proid;
    private String cityid;
    private String disid;
    private TextView addsubmit;
    private WebView web;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_details);
        init();
        ImageView ba=(ImageView)findViewById(R.id.back);
        ba.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        img=getIntent().getStringExtra("img");
        name=getIntent().getStringExtra("name");
        details=getIntent().getStringExtra("detail");
        code=getIntent().getStringExtra("code");
        addsubmit=(TextView)findViewById(R.id.addsubmit);
        if(code.equals("100")){
            addsubmit.setVisibility(View.GONE);
        }else{
            // The ids are read only in this branch, so they stay null when code is "100"; the
            // click handler passes them on unchanged.
            id=getIntent().getStringExtra("id");
            typeid=getIntent().getStringExtra("typeid");
            proid=getIntent().getStringExtra("proid");
            cityid=getIntent().getStringExtra("cityid");
            disid=getIntent().getStringExtra("disid");
            addsubmit.setVisibility(View.VISIBLE);
            addsubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), RegionalServicesApply.class);
                    intent.putExtra("id", id);
                    intent.putExtra("typeid", typeid);
                    intent.putExtra("proid", proid);
                    intent.putExtra("cityid", cityid);
                    intent.putExtra("disid", disid);
                    startActivity(intent);
                }
            });
        }
        web=(WebView)findViewById(R.id.web);
        setup();
    }
    private void setup() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity= dm.widthPixels;
        // Screen width in dip minus 15 becomes the image width, so the image fits the page. For
        // example, 1080 px at density 3.0 gives 360, and the image is 345 wide.
        int c=px2dip(CaseDetails.this,mDensity)-15;
        web=(WebView) findViewById(R.id.web);
            web.getSettings().setJavaScriptEnabled(true);
            web.getSettings().setSupportZoom(true);
            web.setBackgroundColor(0);// 设置背景色
            // Name and image address are HTML-encoded, and String.valueOf turns a missing extra
            // into the text "null" instead of failing.
            String data = "<html><body><h2>" + TextUtils.htmlEncode(String.valueOf(name))
                    + "</h2><img width="+c+" " + "src='"
                    + TextUtils.htmlEncode(String.valueOf(img))+ "'/>"
                    + "</br><p>" + details + "</p></body></html>";
        web.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }
    /**
     * Divides by the display density and adds 0.5 before truncating, which rounds to the nearest
     * whole dip for positive input.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
