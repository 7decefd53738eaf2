/*
 * Shows one page of the signed-in user's records in a list. The records are fetched on a worker
 * thread and handed back to the main thread through a Handler. init reads the user id from saved
 * user info and starts runList only when the network check passes. runList asks the service for
 * the page and parses the reply into string maps. If there are rows, it fills mList and attaches
 * KopuAdapter; if the list is empty, it closes this screen and opens zztkRelease. Tapping a row
 * copies that row's fields into an Intent for TypeQuery.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @描述 招租合同
 */
public class ActivityZZ extends BaseActivity {

    private ListView mListView;
    /**
     * Adapter that reads mList directly, so mList must be filled before setAdapter runs.
     */
    private KopuAdapter mKopu;
    /**
     * Each row is a map keyed by the server's field names, such as addtime, gongsi and
     * plinkpeople; the adapter and the click listener both index into it by position.
     */
    private List<HashMap<String, String>> mList;
    /**
     * Page number sent with each list request; it stays 1 in this class.
     */
    int page = 1;
    /**
     * Page size, passed as a string: up to 10 rows per request.
     */
    private String number = "10";
    private String userId;
    private String zzId;

    /* 执行删除网络接口 */
    Runnable Delete = new Runnable() {

        @Override
        public void run() {
            AppServiceImp appServiceImp = new AppServiceImp();
            TryResultObject tr = new TryResultObject();
            String Delete = appServiceImp.ZstkFragmentListD(zzId, getApplicationContext(), handler);

            if (Delete != null) {
                if (JsonUtil.tryParseJsonToObjectWithStatus(Delete, tr) == 200) {
                    System.out.print("success");
                }
            }
        }
    };
    /**
     * Created during construction on the main thread, so each post from the worker runnables runs
     * on the UI thread; it is also handed to the service and parser calls.
     */
    Handler handler = new Handler();
    private Runnable runList = new Runnable() {

        @Override
        public void run() {
            AppServiceImp appServiceImp = new AppServiceImp();
            // page and number pick the slice; the literal "3" is sent unchanged on every call.
            String listtr = appServiceImp.ZstkFragmentList(userId, page, number, "3", getApplicationContext(), handler);
            // A null reply is treated as a server failure and reported with a toast posted to the
            // main thread.
            if (listtr != null) {
                final List list = JsonTools.ZstkFragmentList(listtr, getApplicationContext(), handler);
                if (list != null) {
                    // Clearing before the post makes a reload replace the rows instead of
                    // appending to them.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    // An empty result sends the user to the release screen instead of showing an
                    // empty list.
                    if (list.size() != 0) {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // The parsed rows are copied into mList and the temporary list is
                                // cleared; attaching the adapter here makes it read the filled
                                // list.
                                mList.addAll(list);
                                list.clear();
                                mListView.setAdapter(mKopu);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                // finish runs before zztkRelease starts, so Back from that screen
                                // does not return to this empty list.
                                finish();
                                Intent intent = new Intent(getApplicationContext(),
                                        zztkRelease.class);
                                startActivity(intent);
                                Toast.makeText(getApplicationContext(), "暂无数据,请发布",
                                        Toast.LENGTH_SHORT).show();
                            }
                        });

                    }
                }
            } else {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "服务器异常，请稍后再试",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zz);
        init();
    }

    private void init() {
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 获得从保存数据来的用户信息
        Map<String, String> info = SaveGetUserInfo.getUserinfo(getApplicationContext());
        // The user id comes from the saved login info and is sent as is to the list request.
        userId = info.get("userId");
        mListView = (ListView) findViewById(R.id.Listview);
        mKopu = new KopuAdapter(getApplicationContext());
        // mList must exist before runList starts, because the worker clears it and the posted
        // runnable adds to it.
        mList = new ArrayList<HashMap<String, String>>();
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            new Thread(runList).start();
        } else {
            // Without network the adapter is attached over the empty list, so the screen shows no
            // rows.
            mListView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @SuppressWarnings("unchecked")
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mList directly; no header rows are added, so list positions and
                // adapter positions match.
                HashMap<String, String> info = mList.get(position);
                Intent intent = new Intent(getApplicationContext(), TypeQuery.class);
                intent.putExtra("img", info.get("image"));//头像
                intent.putExtra("title", info.get("ptitle"));//标题
                intent.putExtra("copName", info.get("gongsi"));//公司名称
                intent.putExtra("time", info.get("addtime"));//时间
                intent.putExtra("id", info.get("id"));//id
                intent.putExtra("state", info.get("state"));//状态
                intent.putExtra("remark", info.get("remark"));//不通过原因
                // A marker extra whose key and value are both the literal "remarksline".
                intent.putExtra("remarksline", "remarksline");
                startActivity(intent);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private class KopuAdapter extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;

        public KopuAdapter(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position.
            return position;
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder hold;
            if (convertView == null) {
                hold = new ViewHolder();
                convertView = Inflater.inflate(R.layout.zztk_layout, null);
                hold.people = (TextView) convertView.findViewById(R.id.people);
                hold.phone = (TextView) convertView.findViewById(R.id.phone);
                hold.title = (TextView) convertView.findViewById(R.id.title);
                hold.query = (TextView) convertView.findViewById(R.id.query);
                hold.dizhi = (TextView) convertView.findViewById(R.id.dizhi);
                convertView.setTag(hold);
            } else {
                hold = (ViewHolder) convertView.getTag();
            }

            HashMap<String, String> info = mList.get(position);
            String str = info.get("addtime");
            // addtime is expected in a wrapped millisecond form: the first six and last two
            // characters are stripped. For example, "/Date(1500000000000)/" yields 1500000000000,
            // which is then formatted as yyyy-MM-dd in the device time zone.
            String strtime = str.substring(6, (str.length() - 2));
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Long time = new Long(strtime);
            String tt = format.format(new Date(time));
            hold.title.setText(tt);//时间
            hold.people.setText(info.get("plinkpeople"));
            hold.phone.setText(info.get("plinkphone"));
            // An empty gongsi value is shown as the placeholder 未填写.
            if (info.get("gongsi").equals("")) {
                hold.dizhi.setText("未填写");
            } else {
                hold.dizhi.setText(info.get("gongsi"));
            }

            return convertView;
        }

        /**
         * Cached row views; query is looked up but not set in getView.
         */
        private class ViewHolder {
            TextView people, phone, title, query, dizhi;
        }
    }
}
