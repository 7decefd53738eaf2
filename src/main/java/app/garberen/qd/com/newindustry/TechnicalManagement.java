/*
 * Lists entries for the signed-in user and opens a detail screen for the one tapped. The user id
 * comes from stored user info. If the network check passes, RunList requests a page on a worker
 * thread and posts the parsed rows back through handler into DataList, then attaches KopuAdapter.
 * DataList is shared: the adapter reads it for counts and rows, and the click listener reads it by
 * position. A null or empty result sends the user to TechnologyTransfer and closes this screen.
 * Delete sends a removal request for id and, on status 200, refreshes the adapter and shows a
 * toast.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TechnicalManagement extends BaseActivity
{
    private ListView listView;
    /**
     * Holds the last image string bound in getView.
     */
    private String lastImage;
    /**
     * Rows as key/value maps with keys such as image, ptitle, gongsi, addtime, id, state and
     * remark, indexed by list position.
     */
    private List<HashMap<String, String>> DataList;
    private String userid;
    /**
     * Item id sent by Delete.
     */
    private String id;
    /**
     * Created while the activity is built on the main thread, so runnables posted from the worker
     * threads run on the UI thread.
     */
    private Handler handler = new Handler();
    /**
     * Page and page size sent with the list request; neither is changed in this class.
     */
    private int page = 1;
    private String number = "10";
    private KopuAdapter madapter;

    /**
     * Runs off the UI thread. Only a reply that parses with status 200 posts back the refresh and
     * the "已删除" ("deleted") toast. A null reply or any other status gives no feedback.
     */
    private Runnable Delete = new Runnable()
    {
        @Override
        public void run()
        {

            AppServiceImp appServiceImp = new AppServiceImp();
            String strzstkFragmentListD = appServiceImp.ZstkFragmentListD(id, getApplicationContext(), handler);
            if (strzstkFragmentListD != null)
            {
                TryResultObject result = new TryResultObject();
                Integer statusInt = JsonUtil
                        .tryParseJsonToObjectWithStatus(strzstkFragmentListD, result);
                if (statusInt == 200)
                {
                    handler.post(new Runnable()
                    {
                        public void run()
                        {
                            // Only redraws from DataList as it stands; no row is removed from the
                            // list here.
                            madapter.notifyDataSetChanged();
                            Toast.makeText(getApplicationContext(), "已删除", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_technical_management);
        initview();
    }
//初始化控件
    private void initview()
    {
        // Uses the "userId" entry of the stored user info, not an Intent extra.
        userid = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        DataList = new ArrayList<>();
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        listView = (ListView) findViewById(R.id.Listview);
        madapter = new KopuAdapter(getApplicationContext());
        // The request thread starts only when the network check passes.
        if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){
        Thread th = new Thread(RunList);
        th.start();
        }else{
            // Offline, the adapter is bound to the still-empty DataList, so the list shows no
            // rows.
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id)
            {
                // The click position matches the row index, since the adapter serves DataList in
                // list order.
                HashMap<String, String> map = DataList.get(position);
                Intent intent = new Intent(getApplicationContext(),TypeQuery.class);
                intent.putExtra("img",map.get("image"));
                intent.putExtra("title",map.get("ptitle"));
                intent.putExtra("copName",map.get("gongsi"));
                // The raw addtime string is forwarded, not the formatted date shown in the list.
                intent.putExtra("time",map.get("addtime"));
                intent.putExtra("id",map.get("id"));
                intent.putExtra("state",map.get("state"));
                intent.putExtra("remark",map.get("remark"));
                startActivity(intent);
            }

        });
    }

    /**
     * 填空列表read
     *
     */
    private Runnable RunList = new Runnable() {
        @Override
        public void run()
        {
            String zstkfragmentlist;
            AppServiceImp appServiceImp = new AppServiceImp();
            // Sends userid, the current page and size, and the fixed argument "2". A null reply
            // ends the runnable with no rows and no redirect.
            zstkfragmentlist = appServiceImp.ZstkFragmentList(userid, page, number, "2", getApplicationContext(), handler);

            if (zstkfragmentlist != null)
            {
                final List<HashMap<String, String>> dataList = JsonTools
                        .ZstkFragmentList(zstkfragmentlist, getApplicationContext(), handler);
                // Clears previous rows only when parsing produced a list, so a reload replaces
                // rows rather than doubling them.
                if(dataList != null){
                    if(DataList.size() > 0){
                        DataList.clear();
                    }
                }
                // With nothing to show, the user is sent to TechnologyTransfer with a "no data
                // yet, please publish" toast, and this activity finishes.
                if(dataList == null || dataList.size() == 0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent=new Intent(getApplicationContext(),TechnologyTransfer.class);
                            startActivity(intent);
                            Toast.makeText(getApplicationContext(),"暂无数据,请发布", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });
                }else{
                    handler.post(new Runnable()
                    {
                        public void run()
                        {
                            // Adds the rows and binds the adapter on the UI thread after the
                            // worker thread has finished parsing.
                            DataList.addAll(dataList);
                            listView.setAdapter(madapter);
                        }
                    });
                }
            }
        }
    };

    /**
     * 适配器
     */
    private class KopuAdapter extends BaseAdapter
    {
        Context mcontext;
        LayoutInflater Inflater;

        public KopuAdapter(Context context)
        {

            this.mcontext = context;
            Inflater = LayoutInflater.from(context);
        }

        public int getCount()
        {
            // Counts the live DataList, so the adapter reflects rows added after it was built.
            return DataList.size();
        }

        public Object getItem(int position)
        {
            return DataList.get(position);
        }
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder = null;
            // A new row view is inflated and its children cached in a ViewHolder only when no
            // recycled view is supplied.
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.zstk_guests, null);
                holder.img = (ImageView) convertView.findViewById(R.id.mImage);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.projecttype = (TextView) convertView.findViewById(R.id.projecttype);
                holder.query = (TextView)convertView.findViewById(R.id.query);
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            HashMap<String, String> map = DataList.get(position);
            // Only a non-empty image string is stored and loaded, using the text before the first
            // "&". For example "x.png&y.png" loads x.png.
            if(map.get("image") != null && !map.get("image").equals("")){
                lastImage = map.get("image");
                ImageLoader.getInstance().displayImage(lastImage.split("&")[0], holder.img);
            }

            // An empty title is replaced by "未填写" ("not filled in").
            if(map.get("ptitle").equals("")){
                holder.title.setText("未填写");
            }else{
                holder.title.setText(map.get("ptitle"));
            }
            // Removes 6 leading and 2 trailing characters and reads the rest as epoch
            // milliseconds. For example "/Date(1500000000000)/" gives "1500000000000", formatted
            // as a yyyy-MM-dd date.
            String temp = map.get("addtime").substring(6,map.get("addtime").length()-2);
            // The date is formatted in the device's default time zone, so the shown day can vary
            // between devices.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Long date = new Long(temp);
            temp = formatter.format(new Date(date));
            holder.time.setText(temp);
            // Company text (gongsi) fills the projecttype view, with the same placeholder when it
            // is empty.
            if(map.get("gongsi").equals("")){
                holder.projecttype .setText("未填写");
            }else{
                holder.projecttype.setText(map.get("gongsi"));
            }

            return convertView;
        }

        private class ViewHolder
        {
            ImageView img;
            TextView time;
            TextView title;
            TextView projecttype;
            TextView query;
        }
    }
}
