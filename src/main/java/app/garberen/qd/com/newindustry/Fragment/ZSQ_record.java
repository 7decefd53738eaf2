/*
 * Loads one page of the stored user's records from the ZSQApplyList endpoint and lists each with
 * its otherO text, a colored audit-state label and a date. onCreateView reads the user map and
 * builds the list, adapter, Gson and OkHttp client before getData, which posts a JSON body
 * asynchronously. The callback thread parses the reply into mlist, and the adapter is attached on
 * the UI thread only when data arrives. mlist is shared between that callback and the adapter,
 * which reads it directly.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ZSQ_record extends Fragment {
    private LatestAdapter madapter;
    private List<MessageBean.Data> mlist;
    private ListView mListView;
    private Map<String, String> map;
    /**
     * page is never changed in this class, so each load asks for page 1 with a count of "10".
     */
    private int page = 1;
    private String number = "10";
    private com.google.gson.Gson gs;
    private OkHttpClient client;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zsq_record, container, false);
        map = SaveGetUserInfo.getUserinfo(getActivity());
            mListView=(ListView)view.findViewById(R.id.Listview);
            madapter = new LatestAdapter();
            mlist = new ArrayList<>();
            gs = new com.google.gson.Gson();
            client = new OkHttpClient();
            // getData runs last because it needs map, gs and client, and its callback fills mlist.
            getData();
        return view;
    }
    /**
     * Sends userId, page, number and the verification value by POST as UTF-8 JSON; enqueue returns
     * at once and the reply is handled on an OkHttp worker thread.
     */
    private void getData() {
        TestJsonToString bean = new TestJsonToString();
        bean.setUserId(map.get("userId"));
        bean.setPage(page);
        bean.setNumber(number);
        bean.setVerification("YOUR_VERIFICATION_KEY");
        String json = gs.toJson(bean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("http://webapi.example/api/ZSQ/ZSQApplyList")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For non-2xx replies only the body is closed, releasing the connection; the list
                // is not touched.
                if (response.isSuccessful()) {
                    // string() consumes and closes the body, so it is read exactly once.
                    String result = response.body().string();
                    parseJSONWithGSON(result);
                } else {
                    response.body().close();
                }
            }
        });
    }

    private void parseJSONWithGSON(final String result) {
        MessageBean bean = gs.fromJson(result, MessageBean.class);
        // Clearing first makes mlist hold only the latest reply.
        mlist.clear();
        mlist.addAll(bean.getData());
        Activity activity = getActivity();
        // A detached fragment has no activity, so the UI update is skipped while mlist keeps the
        // new rows.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The adapter is first attached here, so the list stays empty until a reply
                // arrives.
                mListView.setAdapter(madapter);
                madapter.notifyDataSetChanged();
            }
        });

    }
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            // Recycled rows carry their ViewHolder in the tag, so the view lookups run once per
            // inflated row.
            if (convertView != null) {
                vh = (ViewHolder) convertView.getTag();
            } else {
                vh = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.record_item, null);
                vh.title = (TextView) convertView.findViewById(R.id.title);
                vh.time = (TextView) convertView.findViewById(R.id.time);
                vh.state = (TextView) convertView.findViewById(R.id.state);
                convertView.setTag(vh);
            }
            MessageBean.Data data = mlist.get(position);
            vh.title.setText(data.getOtherO());
            // audit 0 and 1 have their own label, background and color; any other value takes the
            // third style.
            if (data.getAudit() == 0) {
                vh.state.setBackgroundResource(R.drawable.cash_bg1);
                vh.state.setText("审核中");
                vh.state.setTextColor(Color.parseColor("#F88E40"));
            } else if (data.getAudit() == 1){
                vh.state.setBackgroundResource(R.drawable.cash_bg3);
                vh.state.setText("已通过");
                vh.state.setTextColor(Color.parseColor("#4192F2"));
            } else{
                vh.state.setBackgroundResource(R.drawable.cash_bg2);
                vh.state.setText("未通过");
                vh.state.setTextColor(Color.parseColor("#E8364F"));
            }
            // addTime has the form "/Date(millis)/"
            String add = data.getAddTime().substring(6,data.getAddTime().length()-2);
            // The substring above strips the six-character "/Date(" and the two-character ")/",
            // e.g. "/Date(86400000)/" gives "86400000", shown as 1970-01-02 in UTC; the device's
            // default time zone is used, and other text makes substring or the Long parse throw.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Long lt = new Long(add);
            String date = sdf.format(new Date(lt));
            vh.time.setText(date);
            return convertView;
        }

        private class ViewHolder {
            private TextView time;
            private TextView state;
            private TextView title;
        }
    }
}
