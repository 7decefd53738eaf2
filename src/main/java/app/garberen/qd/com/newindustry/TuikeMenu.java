/*
 * Builds a menu of six entries, each opening its own release or policy screen, and shows a banner
 * carousel loaded behind a progress dialog. onCreate opens the dialog and starts GetListTask. The
 * task fetches banner data off the main thread into mList. Then, back on the main thread, it
 * configures the Banner with GlideImageLoader and the bundled images array, and dismisses the
 * dialog. The Handler created with the activity is passed to both the service call and the JSON
 * parsing call.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

//推科菜单页面
public class TuikeMenu extends BaseActivity implements View.OnClickListener{

    /**
     * The three bundled drawables that onPostExecute hands to the banner.
     */
    Integer[] images = new Integer[]{R.mipmap.a, R.mipmap.b, R.mipmap.c};
    /**
     * Filled by the background task with one URL per banner entry: a fixed host prefix plus the
     * part of the entry's img field before the first '&'.
     */
    private List<String> mList;
    private CustomProgress customProgress;
    private Handler handler=new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuike_menu);
        // The dialog is dismissed only in onPostExecute, which runs after doInBackground whether
        // it finished normally or caught an exception.
        customProgress = CustomProgress.show(this,"正在加载数据...",false,null);
        //初始化Banner的数据
        new GetListTask().execute();
        //返回
        ImageView back  = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        //找到各个布局
        LinearLayout Line1 = (LinearLayout) findViewById(R.id.Line1);
        LinearLayout Line2 = (LinearLayout) findViewById(R.id.Line2);
        LinearLayout Line3 = (LinearLayout) findViewById(R.id.Line3);
        LinearLayout Line4 = (LinearLayout) findViewById(R.id.Line4);
        LinearLayout Line5 = (LinearLayout) findViewById(R.id.Line5);
        LinearLayout Line6 = (LinearLayout) findViewById(R.id.Line6);
        //添加点击事件
        Line1.setOnClickListener(this);
        Line2.setOnClickListener(this);
        Line3.setOnClickListener(this);
        Line4.setOnClickListener(this);
        Line5.setOnClickListener(this);
        Line6.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row opens its own screen on top of this one; only back finishes this activity.
        switch(v.getId()){
            case R.id.back :
                finish();
                break;
            case R.id.Line1:
                Intent intent = new Intent(getApplicationContext(),zztkRelease.class);
                startActivity(intent);
                break;
            case R.id.Line2:
                Intent intent2 = new Intent(getApplicationContext(),zstkRelease.class);
                startActivity(intent2);
                break;
            case R.id.Line3:
                Intent intent3 = new Intent(getApplicationContext(),TaxPolicy.class);
                startActivity(intent3);
                break;
            case R.id.Line4:
                Intent intent4 = new Intent(getApplicationContext(),OtherRelease.class);
                startActivity(intent4);
                break;
            case R.id.Line5:
                Intent intent5 = new Intent(getApplicationContext(),TechnologyTransfer.class);
                startActivity(intent5);
                break;
            case R.id.Line6:
                Intent intent6 = new Intent(getApplicationContext(),RegionalRecommendation.class);
                startActivity(intent6);
                break;
        }
    }

    //异步任务，获取轮播图的数据
    private class GetListTask extends AsyncTask<String, Integer, Boolean> implements OnBannerListener {

        @Override
        protected Boolean doInBackground(String... params) {
            // rs stays true when the service or the parser returns null, in which case mList is
            // simply left empty; only an exception makes it false.
            boolean rs = true;
            try {
                // A fresh list is created on every run, so entries never pile up across runs.
                mList = new ArrayList<String>();
                //通过新建连接对象调用获取轮播图的方法，传入要获取的轮播图的类型
                AppServiceImp appServiceImp = new AppServiceImp();
                String rtnStr = appServiceImp.getBannerList("4", TuikeMenu.this.getApplicationContext(), handler);
                //解析获取到的json数据,返回一个list对象
                if (rtnStr != null) {
                    List rtnList = JsonTools.getBannerList(rtnStr, TuikeMenu.this.getApplicationContext(), handler);
                    if (rtnList != null) {
                        // Each entry is expected to be a HashMap with a String img. For example,
                        // an img of "/up/a.jpg&w=100" is split at '&' to give "/up/a.jpg", which
                        // is appended to the prefix.
                        for (int i = 0; i < rtnList.size(); i++) {
                            //取出来的是Map(集合中)
                            HashMap rtnMap = (HashMap) rtnList.get(i);
                            //拿到json中对应的字段
                            String img = "http://webapi.example" + ((String) rtnMap.get("img")).split("&")[0];
                            //把数据传给list
                            mList.add(img);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a missing img field or an entry that is not a map, ends up
                // here; entries added before it stay in mList.
                rs = false;
                e.printStackTrace();

            }
            return rs;
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            super.onPostExecute(aBoolean);

            // This runs on the main thread, so touching the Banner view is allowed here. The
            // banner listener is this task, and its OnBannerClick has an empty body.
            Banner banner  = (Banner) findViewById(R.id.banner);
            //设置Banner的图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置Banner上的图片
            banner.setImages(Arrays.asList(images));
            //点击事件
            banner.setOnBannerListener(this);
            //开始显示
            banner.start();

            //取消对话框
            customProgress.dismiss();
        }

        @Override
        public void OnBannerClick(int position) {
        }
    }


    //创建GlideImageLoader作为Banner(轮播图)的加载器
    private class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Binding Glide to the application context means these loads follow the application's
            // lifecycle rather than the activity's.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }
}
