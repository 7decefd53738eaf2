/*
 * Lists the current user's published items and lets the user delete one with a long-press. If the
 * network is up, onCreate shows a progress dialog and the run task loads page 1 of up to 10 items
 * on a background thread. The results are added to xtList on the main thread through handler. An
 * empty result sends the user to ZSXMRelease and closes this screen. A delete removes the row
 * locally at once, then the Delete task calls the server on another thread, and a failure shows a
 * toast and reloads the list.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.CustomProgress;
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
import java.util.Map;

public class ReleaseManage extends Activity implements View.OnClickListener {
    ImageView back;
    CustomProgress customProgress;
    ListView listview;
    RmList madapter;
    /**
     * The backing list shared by RmList, the long-press handler and both tasks. Each element holds
     * one item's fields, keyed by names such as "pid", "ptitle" and "pimage".
     */
    List<HashMap<String, String>> xtList;
    String id;
    /**
     * Paging arguments for the load call. They are never reassigned here, so only the first 10
     * items are requested.
     */
    int page=1;
    int number=10;
    /**
     * Id of the item picked by the last long-press. It is written on the main thread and read by
     * the Delete task on its own thread.
     */
    String pid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_manage);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
        id = userinfo.get("userId");
        xtList = new ArrayList<HashMap<String, String>>();
        listview = (ListView) findViewById(R.id.Listview);
        madapter = new RmList(getApplicationContext());
        // Returning true consumes the long-press. The dialog's confirm button removes the row at
        // the captured position.
        listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                HashMap<String, String> xt = xtList.get(position);
                pid = xt.get("pid");
                AlertDialog.Builder builder = new AlertDialog.Builder(ReleaseManage.this);
                builder.setMessage("确定删除?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row leaves xtList before the server answers, and the delete thread
                        // starts only if remove returned a map. The toast says the item was
                        // deleted whatever the server later reports.
                        HashMap<String,String> ma = xtList.remove(position);
                        if(ma != null){
                            new Thread(Delete).start();
                            System.out.print("success");
                        }else{
                            System.out.print("failed");
                        }
                        madapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(),"已删除",Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.create().show();
                return true;
            }
        });
        // Offline, the empty adapter is attached, so no rows show and nothing is fetched. Online,
        // the adapter is attached only after the load task posts its data.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            customProgress = CustomProgress.show(this, "加载数据...", true, null);
            new Thread(run).start();
        } else {
            listview.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }
        TextView release = (TextView) findViewById(R.id.release);
        release.setOnClickListener(this);
    }

    /**
     * Runs on its own thread with the pid held in the field. A null response, or any status other
     * than 200, posts a failure toast to the main thread and restarts the load task. That reload
     * brings back the removed row if the server still lists it, or opens the release screen if the
     * list is now empty.
     */
    private Runnable Delete = new Runnable() {
        @Override
        public void run() {
            String jsonString = new AppServiceImp().Delete(pid,getApplicationContext(),handler);
            if(jsonString != null){
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(jsonString, new TryResultObject());
                // A 200 status only prints a log line. Otherwise the list is reloaded from the server.
                if(status == 200){
                    System.out.print("success");
                    return;
                }
            }
            handler.post(new Runnable() {
                public void run() {
                    Toast.makeText(getApplicationContext(), "删除失败", Toast.LENGTH_SHORT).show();
                    new Thread(run).start();
                }
            });
        }
    };
    /**
     * Created during activity construction on the main thread, so runnables posted from the worker
     * threads run on the main thread and may touch views.
     */
    Handler handler = new Handler();
    /**
     * Fetches one page for the stored user id. Nothing at all happens when the response is null.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            final String jsonString = new AppServiceImp().ReleaseManage(id,page,number, getApplicationContext(), handler);
            if (jsonString != null) {
                customProgress.dismiss();
                final List<HashMap<String, String>> dataList = JsonTools.getRelease(jsonString, getApplicationContext(), handler);
                // Old rows are cleared once a list has come back. The new rows are added later, on
                // the main thread.
                if (dataList != null && xtList.size() > 0) {
                    xtList.clear();
                }
                // A null list from the parser takes this path as well, the same as an empty list.
                if (dataList == null || dataList.size() == 0) {
                    // nothing published yet: go straight to the release page
                    handler.post(new Runnable() {
                        public void run() {
                            Intent intent = new Intent(getApplicationContext(),ZSXMRelease.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                } else {
                    handler.post(new Runnable() {
                        public void run() {
                            xtList.addAll(dataList);
                            // setAdapter after addAll makes the list read the whole new contents.
                            // RmList reads xtList directly, so no copy is handed over.
                            listview.setAdapter(madapter);
                        }
                    });
                }
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.release:
                startActivity(new Intent(getApplicationContext(), ZSXMRelease.class));
                break;
        }
    }

    /**
     * Reads xtList directly, so list changes appear after notifyDataSetChanged or setAdapter. Row
     * ids are simply the positions.
     */
    private class RmList extends BaseAdapter {
        private LayoutInflater Inflater;
        Context mcontext;

        public RmList(Context context) {
            Inflater = LayoutInflater.from(context);
            mcontext = context;
        }

        @Override
        public int getCount() {
            return xtList.size();
        }

        @Override
        public Object getItem(int position) {
            return xtList.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their ViewHolder in the tag, so the findViewById lookups run only
            // when a row is first inflated.
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.personlist, null);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.info);
                holder.info1 = (TextView) convertView.findViewById(R.id.info1);
                holder.info2 = (TextView) convertView.findViewById(R.id.info2);
                holder.info3 = (TextView) convertView.findViewById(R.id.info3);
                holder.info4 = (TextView) convertView.findViewById(R.id.info4);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final HashMap<String, String> map = xtList.get(position);
            // Both a real null and the literal string "null" skip image loading for this row.
            if (map.get("pimage") != null && !map.get("pimage").equals("null")) {
                final ViewHolder finalHolder = holder;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // only the first of the "&"-separated images is shown
                        String s = map.get("pimage");
                        // A value "a.jpg&b.jpg" loads only "a.jpg". A value with no "&" is used
                        // whole.
                        String[] images = s.split("&");
                        String image = images[0];
                        ImageLoader.getInstance().displayImage(image, finalHolder.img);
                    }
                });
            }
            // hangyeid codes 1 to 4 set an industry label. Any other code leaves info1 with the
            // text it already had.
            String hangyeid = map.get("hangyeid");
            holder.title.setText(map.get("ptitle"));
            switch (hangyeid) {
                case "1":
                    holder.info1.setText("现代服务");
                    break;
                case "2":
                    holder.info1.setText("科技类");
                    break;
                case "3":
                    holder.info1.setText("人才类");
                    break;
                case "4":
                    holder.info1.setText("互联网平台");
                    break;
            }
            holder.info2.setText(map.get("provinceCity"));

            if(map.get("pfabutime")!= null && !map.get("pfabutime").equals("")){
                // strips the 6-char prefix and 2-char suffix around the millisecond timestamp
                String substring = map.get("pfabutime").substring(6, map.get("pfabutime").length()-2);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // For example, a 21-character value keeps the 13 characters at indices 6 to 18.
                // new Long parses them as epoch milliseconds, and the date is formatted in the
                // device's default time zone.
                long millis = new Long(substring);
                String res = sdf.format(new Date(millis));

                holder.info3.setText(res);
            }else{
                holder.info3.setText("未知");
            }
            // The literal "null" string shows the "not filled in" placeholder. Any other text is
            // shown as the company name.
            String gongsi = map.get("gongsi");
            if (gongsi.equals("null")) {
                holder.info4.setText("未填写");
            } else {
                holder.info4.setText(map.get("gongsi"));
            }

            return convertView;
        }

        private class ViewHolder {
            public ImageView img;
            public TextView title;
            public TextView info1;
            public TextView info2;
            public TextView info3;
            public TextView info4;
        }
    }
}
