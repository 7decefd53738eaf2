/*
 * Lists the fans of the user whose id comes from the host activity's intent, using a two-stage
 * OkHttp chain. getDataList posts one JSON request for a page of fan ids. parseJSONWithGSON then
 * fires one user-info request per id, and each reply goes to getfocusInfo, which parses it into a
 * map and appends it to UserInfoList on the UI thread. Because the per-user requests run
 * concurrently, rows appear in the order the replies arrive. KopuAdapter shows each map as a row
 * that opens Activity_Lately for that user.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Activity_Lately;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.Tools.TestJsonToString;
import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FansFragment extends Fragment {
    private View view;
    private ListView listview;
    /**
     * page and number are the only paging values sent; nothing here changes them, so only page 1
     * with number "10" is ever requested.
     */
    private int page = 1;
    private String number = "10";
    private OkHttpClient client;
    private Gson gs;
    private String userId;
    private KopuAdapter mAdapter;
    /**
     * One builder is shared by all per-user requests; each loop pass overwrites its URL and builds
     * at once, so every Request carries the id set just before it.
     */
    private  Request.Builder reqBuild = new Request.Builder();
    /**
     * One map per fetched user; it is changed only inside the runOnUiThread block of getfocusInfo,
     * which keeps it in step with the adapter.
     */
    private List<HashMap<String,String>> UserInfoList = new ArrayList<>();
    private Handler handler = new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_fans, container, false);
        initview();
        return view;
    }

    private void initview() {
        gs = new Gson();
        client = new OkHttpClient();
        // Read under the key "userId"; it is null if the activity's intent lacks that extra.
        userId = getActivity().getIntent().getStringExtra("userId");
        listview = (ListView)view.findViewById(R.id.lv);
        mAdapter = new KopuAdapter(getActivity());
        getDataList();
    }

    private void getDataList() {
        TestJsonToString toSting = new TestJsonToString();
        toSting.setAttenUserId(userId);
        toSting.setPage(page);
        toSting.setNumber(number);
        String json = gs.toJson(toSting);

        MediaType jsoned = MediaType.parse("application/json; charset=utf-8");

        // The body is the Gson form of TestJsonToString, holding the user id, page and number,
        // sent as UTF-8 JSON.
        RequestBody body = FormBody.create(jsoned, json);
        Request GetUserIdReq = new Request.Builder()
                .url("http://webapi.sample-api.example/api/Garden/GardenAttentFansList")
                .post(body)
                .build();
        client.newCall(GetUserIdReq).enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The callback can fire after the fragment is detached; getActivity is
                        // then null and the toast is skipped.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                   // string() reads the whole body on the OkHttp callback thread, and parsing and
                   // the follow-up requests start from that thread.
                   String resp = response.body().string();
                    parseJSONWithGSON(resp);
                } else {
                    // Closing a non-successful response releases its connection; the user sees no
                    // message in this case.
                    response.close();
                }
            }
        });
    }

    private void parseJSONWithGSON(String resp) {
        MessageBean messageBean = gs.fromJson(resp,MessageBean.class);
        // Each fan entry triggers its own request; an empty data list sends none, and the list
        // stays empty.
        for(int i=0;i<messageBean.getData().size();i++){
            String userid = messageBean.getData().get(i).getUserid();
            HttpUrl.Builder httpBuild = HttpUrl.parse("https://webapi.sample-api.example/api/Account/UserInfo").newBuilder();
            httpBuild.addQueryParameter("id", userid);
            reqBuild.url(httpBuild.build());
            Request req = reqBuild.build();
            client.newCall(req).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // A failed per-user request is only logged, so that user is missing from the
                    // list.
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String info = response.body().string();
                    getfocusInfo(info);
                }
            });
        }
    }

    private void getfocusInfo(String info) {
        final Activity activity = getActivity();
        // A reply that arrives after detach is dropped; the activity is also needed for the parser
        // and runOnUiThread.
        if (activity == null) {
            return;
        }
        // A null map from the parser means this reply adds no row.
        final HashMap<String, String> userinfo = JsonTools.userinfo(info,activity,handler);
        if (userinfo != null){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Adding and notifying on the UI thread keeps the adapter's count matching the
                    // list it reads.
                    UserInfoList.add(userinfo);
                    listview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            });

        }
    }

    private class KopuAdapter extends BaseAdapter {

        private LayoutInflater Inflater;
        public KopuAdapter(Context context){
            super();
            Inflater = LayoutInflater.from(context);
        }
        @Override
        public int getCount() {
            return UserInfoList.size();
        }

        @Override
        public Object getItem(int position) {
            return UserInfoList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        private class ViewHolder{
            private RoundImageView avatar;
            private TextView username;
            private TextView address;
            private TextView company;
            private ImageView focus;
            private LinearLayout targetDetail;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            ViewHolder holder=null;
            if (view == null) {
                holder = new ViewHolder();
                view = Inflater.inflate(R.layout.focus_list, null);
                holder.avatar = (RoundImageView)view.findViewById(R.id.avatar);
                holder.username = (TextView)view.findViewById(R.id.username);
                holder.company = (TextView)view.findViewById(R.id.company);
                holder.focus = (ImageView)view.findViewById(R.id.focus);
                holder.targetDetail = (LinearLayout)view.findViewById(R.id.targetDetail);
                holder.address = (TextView)view.findViewById(R.id.address);
                view.setTag(holder);
            } else {
                holder = (ViewHolder)view.getTag();
            }
            final String id = UserInfoList.get(i).get("id");
            String headImage = UserInfoList.get(i).get("headImage");
            String linkpeople = UserInfoList.get(i).get("linkpeople");
            String account = UserInfoList.get(i).get("account");
            String address = UserInfoList.get(i).get("address");
            String company = UserInfoList.get(i).get("company");
            // The contact name is preferred, and the account is shown only when linkpeople equals
            // the empty string.
            if (!"".equals(linkpeople)){
                holder.username.setText(linkpeople);
            }else {
                holder.username.setText(account);
            }
            holder.company.setText(company);
            holder.address.setText(address);
            // Same head-image rule as the team list: drop the first two characters and append the
            // rest to the service host.
            if (headImage != null&&!headImage.equals("")){
                String heraddimage = "http://webapi.sample-api.example"+headImage.substring(2,headImage.length());
                ImageLoader.getInstance().displayImage(heraddimage,holder.avatar);
            } else {
                // Cancelling any pending load on a recycled avatar stops an earlier row's image
                // from replacing the default.
                ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
                holder.avatar.setImageResource(R.drawable.userbitmap);
            }
            // The focus icon and its label are hidden on every row of this list.
            holder.focus.setVisibility(View.GONE);
            view.findViewById(R.id.focus_word).setVisibility(View.GONE);

            // The listener is reattached on each bind, so a recycled row opens the user it now
            // shows; the id is passed under the key "UserId".
            holder.targetDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(),Activity_Lately.class);
                    intent.putExtra("UserId",id);
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
