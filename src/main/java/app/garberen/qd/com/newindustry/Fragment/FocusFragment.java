/*
 * Shows the users followed by the user whose id comes in the hosting activity's intent, and lets
 * the signed-in user unfollow them when that list is their own. onCreateView calls init, which
 * calls getDataList to post the page request; parseJSONWithGSON keeps the follow records in
 * focusList and sends one user-info request per record; each reply goes through getfocusInfo,
 * which adds a row map to UserInfoList on the UI thread and refreshes KopuAdapter. Rows and
 * records are matched only through the followed user's id, because info replies can arrive in any
 * order. After an unfollow, DeleteFocus clears both lists and reloads from getDataList.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
  孵化期关注列表
 */
public class FocusFragment extends Fragment {
    private View view;
    /**
     * Page number for the list request; nothing here changes it, so getDataList always asks for
     * page 1.
     */
    private int page = 1;
    /**
     * Page size, sent as a string in the request body.
     */
    private String number = "10";
    private Handler handler = new Handler();
    /**
     * One builder shared by every user-info request in parseJSONWithGSON; each loop pass sets its
     * URL before build().
     */
    private Request.Builder reqBuild = new Request.Builder();
    /**
     * Adapter rows, one map of user info per followed user, added in the order the info replies
     * arrive.
     */
    private List<HashMap<String, String>> UserInfoList = new ArrayList<HashMap<String,String>>();
    private KopuAdapter mAdapter;
    private OkHttpClient client;
    private Gson gs;
    /**
     * Stored login info of the signed-in user; its "userId" decides whether unfollow is allowed.
     */
    private Map<String, String> map;
    private ListView listview;
    /**
     * Owner of the displayed follow list, read from the activity intent; it can differ from the
     * signed-in user.
     */
    private String userId;
    /**
     * Raw follow records; each pairs a record id (used for deletion) with the followed user's id.
     */
    private List<MessageBean.Data> focusList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_focus, container, false);
        init();
        return view;
    }

    /*
     获取登录信息 以及 请求我的关注列表
     */
    private void init() {
        map = SaveGetUserInfo.getUserinfo(getActivity());
        gs = new Gson();
        client = new OkHttpClient();
        userId = getActivity().getIntent().getStringExtra("userId");
        listview = (ListView) view.findViewById(R.id.lv);
        // The adapter is attached to the ListView only in getfocusInfo, when the first row
        // arrives, so a user with no follows gets a list with no adapter.
        mAdapter = new KopuAdapter(getActivity());
        focusList = new ArrayList<>();
        getDataList();
    }

    /**
     * Posts userid, page and number as a JSON body. OkHttp runs the callbacks on a background
     * thread, so UI work goes through handler.
     */
    private void getDataList() {
        TestJsonToString test = new TestJsonToString();
        test.setUserid(userId);
        test.setPage(page);
        test.setNumber(number);
        String json = gs.toJson(test);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("http://webapi.backend.example/api/Garden/GardenAttentList")
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the fragment has been detached by the time the call fails,
                        // getActivity returns null and the toast is skipped.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // On a 2xx status the body is read and parsed on the network thread; otherwise the
                // response is closed and the list stays unchanged.
                if (response.isSuccessful()) {
                    String json = response.body().string();
                    parseJSONWithGSON(json);
                } else {
                    response.close();
                }
            }
        });
    }

    /*
     解析关注列表，并逐个请求被关注用户的信息
     */
    private void parseJSONWithGSON(String jsonData) {
        // Every record is added before any info request is sent, so each row's id can later be
        // matched to its record for unfollowing.
        MessageBean bean = gs.fromJson(jsonData, MessageBean.class);
        focusList.addAll(bean.getData());
        for (int i = 0; i < bean.getData().size(); i++) {
            String userId = bean.getData().get(i).getAttenUserId();
            // Sends one GET per record, with the followed user's id as the "id" query parameter.
            // For example, three records lead to three requests running at once, and the rows
            // appear in reply order.
            HttpUrl.Builder urlBuilder = HttpUrl.parse("https://webapi.backend.example/api/Account/UserInfo").newBuilder();
            urlBuilder.addQueryParameter("id", userId);
            reqBuild.url(urlBuilder.build());
            Request request = reqBuild.build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read whatever the status code, and JsonTools.userinfo interprets
                    // it.
                    String json = response.body().string();
                    getfocusInfo(json);
                }
            });
        }
    }

    /*
    将 map 数据 在 UI 中显示
    */
    private void getfocusInfo(String data) {
        // Runs on the OkHttp thread; a reply that arrives after the fragment is detached is
        // dropped.
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A null map from JsonTools.userinfo adds no row.
        final HashMap<String, String> infoMap = JsonTools.userinfo(data, activity, handler);
        if (infoMap != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // UserInfoList is changed only here on the UI thread. setAdapter is called
                    // again on every row with the same adapter, then notifyDataSetChanged redraws
                    // it.
                    UserInfoList.add(infoMap);
                    listview.setAdapter(mAdapter);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /*
    ListView  适配器
     */
    private class KopuAdapter extends BaseAdapter {
        private LayoutInflater Inflater;

        public KopuAdapter(Context context) {
            this.Inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return UserInfoList.size();
        }

        public Object getItem(int pos) {
            return UserInfoList.get(pos);
        }

        /**
         * The row position is the id, so ids shift after a reload.
         */
        public long getItemId(int pos) {
            return pos;
        }

        public View getView(final int pos, View converView, ViewGroup parent) {
            ViewHolder holder;
            // A new row view is inflated and its child views cached in a ViewHolder tag; recycled
            // rows reuse that tag instead of calling findViewById again.
            if (converView == null) {
                holder = new ViewHolder();
                converView = this.Inflater.inflate(R.layout.focus_list, null);
                holder.avatar = (RoundImageView) converView.findViewById(R.id.avatar);
                holder.username = (TextView) converView.findViewById(R.id.username);
                holder.company = (TextView) converView.findViewById(R.id.company);
                holder.focus = (ImageView) converView.findViewById(R.id.focus);
                holder.targetDetail = (LinearLayout) converView.findViewById(R.id.targetDetail);
                holder.address = (TextView) converView.findViewById(R.id.address);
                converView.setTag(holder);
            } else {
                holder = (ViewHolder) converView.getTag();
            }
            // "id" is the followed user's id; the click handlers below capture it to find that
            // user's follow record or open their details.
            final String id = UserInfoList.get(pos).get("id");
            String headImage = UserInfoList.get(pos).get("headImage");
            String linkpeople = UserInfoList.get(pos).get("linkpeople");
            String username = UserInfoList.get(pos).get("account");
            String address = UserInfoList.get(pos).get("address");
            String company = UserInfoList.get(pos).get("company");
            // Shows linkpeople and falls back to account only when linkpeople is exactly the empty
            // string.
            if (!"".equals(linkpeople)) {
                holder.username.setText(linkpeople);
            } else {
                holder.username.setText(username);
            }
            holder.company.setText(company);
            holder.address.setText(address);
            // headImage must be non-null and at least two characters long. The first two
            // characters are dropped and the web API host is prefixed, so "xx/up/1.png" becomes
            // host + "/up/1.png".
            if (!headImage.equals("")) {
                String head = "http://webapi.backend.example" + headImage.substring(2, headImage.length());
                ImageLoader.getInstance().displayImage(head, holder.avatar);
            } else {
                // Cancels any pending load for this recycled view, so the previous row's image
                // can't replace the placeholder.
                ImageLoader.getInstance().cancelDisplayTask(holder.avatar);
                holder.avatar.setImageResource(R.drawable.userbitmap);
            }
            holder.focus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unfollow is allowed only when the list owner equals the signed-in user. It
                    // deletes the first record whose followed id matches this row, using that
                    // record's own id.
                    if (userId.equals(map.get("userId"))) {
                        for (MessageBean.Data d : focusList) {
                            if (TextUtils.equals(id, d.getAttenUserId())) {
                                DeleteFocus(d.getId());
                                break;
                            }
                        }
                    } else {
                        Toast.makeText(getActivity(), "你不能帮我取消关注啊~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            holder.targetDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens Activity_Lately for the followed user, passing the id as "UserId".
                    Intent intent = new Intent(getActivity(), Activity_Lately.class);
                    intent.putExtra("UserId", id);
                    startActivity(intent);
                }
            });
            return converView;
        }

        /**
         * Posts the follow record id as JSON. A failure is ignored, and the list reloads only on a
         * 2xx reply.
         */
        private void DeleteFocus(int id) {
            TestJsonToString test = new TestJsonToString();
            test.setId(String.valueOf(id));
            String json = gs.toJson(test);
            RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            Request request = new Request.Builder()
                    .url("http://webapi.backend.example/api/Garden/GardenAttentDel")
                    .post(body)
                    .build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // isSuccessful reads only the status code, which stays available after close.
                    response.close();
                    if (response.isSuccessful()) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Both lists are emptied and the empty list is drawn before
                                // getDataList refills them, so reloaded rows don't duplicate the
                                // old ones.
                                UserInfoList.clear();
                                focusList.clear();
                                mAdapter.notifyDataSetChanged();
                                getDataList();
                            }
                        });
                    }
                }
            });
        }

        /**
         * Cached child views of one row, stored as the row view's tag.
         */
        private class ViewHolder {
            private RoundImageView avatar;
            private TextView username;
            private TextView company;
            private ImageView focus;
            private LinearLayout targetDetail;
            private TextView address;

        }
    }
}
