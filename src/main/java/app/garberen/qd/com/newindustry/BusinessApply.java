/*
 * Shows the signed-in user's application records in a list and lets a long press delete one.
 * initview builds the Gson, OkHttp client and user-info map that getData and the delete request
 * share, then starts the first fetch. getData posts the user id, page and count as JSON and passes
 * the reply to parseJSONWithGSON, which replaces the whole list on the UI thread and rebinds
 * LatestAdapter. A confirmed delete posts the record id, and on an HTTP success status it resets
 * page to 1 and calls getData again so the list is reloaded from the server.
 */
package app.garberen.qd.com.newindustry;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import com.google.gson.Gson;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 商圈申请记录页面
 */
public class BusinessApply extends BaseActivity {
    /**
     * Shared by getData and the delete request, so both calls use one client and its connection
     * pool.
     */
    private OkHttpClient client;
    /**
     * Read once in initview; only the userId entry is used, as the owner of the records to fetch.
     */
    private Map<String, String> map;
    private Gson gs;
    /**
     * Rows for LatestAdapter; it is cleared and refilled only inside runOnUiThread, so the adapter
     * never sees it change off the main thread.
     */
    private List<MessageBean.Data> mlist;
    private LatestAdapter madapter;
    /**
     * Page number sent to the server; nothing here advances it, and a successful delete sets it
     * back to 1, so each fetch asks for the first page.
     */
    private int page = 1;
    /**
     * Page size, sent as a string in the request body.
     */
    private String number = "10";
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_apply);
        initview();
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initview() {
        mlist = new ArrayList<>();
        gs = new Gson();
        client = new OkHttpClient();
        // Must be set before getData below, which reads userId from this map.
        map = SaveGetUserInfo.getUserinfo(getApplicationContext());
        mListView = findViewById(R.id.Listview);
        // Created now but attached to the ListView only when parseJSONWithGSON handles a response.
        madapter = new LatestAdapter();
        getData();
        // A long press opens a confirmation dialog; returning true consumes the press so no item
        // click is also delivered.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BusinessApply.this);
                builder.setMessage("确定删除?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TestJsonToString point = new TestJsonToString();
                        // position is the long-pressed row, so the record id is taken from mlist
                        // when the user confirms.
                        point.setId(String.valueOf(mlist.get(position).getId()));
                        point.setDataSource("1");
                        point.setVerification("YOUR_APPLY_DEL_VERIFICATION");
                        String json = gs.toJson(point);
                        //申明给服务端传递一个json串
                        RequestBody requestBodyJson = FormBody.create
                                (MediaType.parse("application/json; charset=utf-8"), json);
                        //创建一个请求对象
                        Request request = new Request.Builder()
                                .url("http://webapi.service.example/api/ZSQ/ZSQApplyDel")
                                .post(requestBodyJson)
                                .build();
                        //发送请求获取响应
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                // Callbacks run on an OkHttp worker thread, so the toast is posted
                                // to the UI thread.
                                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "请求服务器失败，请稍后重试", Toast.LENGTH_SHORT).show());
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                // The body is never read, so the response is closed at once;
                                // isSuccessful only checks the status code, which is still
                                // available after closing.
                                response.close();
                                if (response.isSuccessful()) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Reset to the first page before reloading so the list
                                            // shows the server state after the deletion.
                                            page=1;
                                            getData();
                                        }
                                    });
                                }
                            }
                        });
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
    }

    /**
     * 获取申请记录
     */
    private void getData() {
        // Builds the request from userId, page and number; with page 1 and number "10" the server
        // is asked for the first ten records.
        TestJsonToString point = new TestJsonToString();
        point.setUserId(map.get("userId"));
        point.setPage(page);
        point.setNumber(number);
        point.setVerification("YOUR_APPLY_LIST_VERIFICATION");
        String json = gs.toJson(point);
        //申明给服务端传递一个json串
        RequestBody requestBodyJson = FormBody.create
                (MediaType.parse("application/json; charset=utf-8"), json);

        //创建一个请求对象
        Request request = new Request.Builder()
                .url("http://webapi.service.example/api/ZSQ/ZSQApplyList")
                .post(requestBodyJson)
                .build();

        //发送请求获取响应
        client.newCall(request).enqueue(new Callback() {
            // Failures are ignored, and the list keeps whatever it showed before.
            @Override
            public void onFailure(Call call, IOException e) {
                //失败

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //成功
                if (response.isSuccessful()) {
                    //获得返回数据
                    final String responseText = response.body().string();
                    // Parsing runs here on the callback thread; only the list update moves to the
                    // UI thread.
                    parseJSONWithGSON(responseText);
                } else {
                    // Unsuccessful responses are closed without reading the body, and the list is
                    // left unchanged.
                    response.close();
                }
            }
        });
    }

    /**
     * Reads mlist directly, so its count and rows follow each replacement made in
     * parseJSONWithGSON.
     */
    private class LatestAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position is used as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows keep their ViewHolder in the tag, so findViewById runs only when a row
            // is first inflated.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.record_item, null);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.state = (TextView) convertView.findViewById(R.id.state);
                convertView.setTag(holder);
            }
            MessageBean.Data data = mlist.get(position);
            holder.title.setText(data.getOtherO());
            // Audit status 0 is shown as pending, 1 as approved, and any other value as rejected.
            if (data.getAudit() == 0) {
                holder.state.setBackgroundResource(R.drawable.cash_bg1);
                holder.state.setText("审核中");
                holder.state.setTextColor(Color.parseColor("#F88E40"));
            } else if (data.getAudit() == 1) {
                holder.state.setBackgroundResource(R.drawable.cash_bg3);
                holder.state.setText("已通过");
                holder.state.setTextColor(Color.parseColor("#4192F2"));
            } else {
                holder.state.setBackgroundResource(R.drawable.cash_bg2);
                holder.state.setText("未通过");
                holder.state.setTextColor(Color.parseColor("#E8364F"));
            }

            // Drops 6 leading and 2 trailing characters and parses the rest as epoch milliseconds;
            // for "/Date(1500000000000)/" that leaves 1500000000000, formatted as yyyy-MM-dd in
            // the device time zone. Any other shape throws NumberFormatException.
            String time = data.getAddTime().substring(6, data.getAddTime().length() - 2);
            SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd");
            Long lcc = new Long(time);
            String times = sdr.format(new Date(lcc));
            holder.time.setText(times);
            return convertView;
        }

        private class ViewHolder {
            private TextView title;
            private TextView time;
            private TextView state;
        }
    }

    //解析json数据
    private void parseJSONWithGSON(final String jsonData) {
        // Parses on the calling OkHttp thread; the final local lets the UI runnable use the
        // result.
        final MessageBean object = gs.fromJson(jsonData, MessageBean.class);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The list is replaced, not appended to, because page is only ever 1 here.
                mlist.clear();
                mlist.addAll(object.getData());
                // Setting the adapter on each response attaches it the first time;
                // notifyDataSetChanged then redraws the rows.
                mListView.setAdapter(madapter);
                madapter.notifyDataSetChanged();
            }
        });
    }
}
