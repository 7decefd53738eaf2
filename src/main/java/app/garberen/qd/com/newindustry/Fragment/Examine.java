/*
 * Fetches a page of items for the logged-in user and lists each item with a type label, a name, a
 * date and an amount; tapping a row opens ExamineDetail. The user id comes from SaveGetUserInfo.
 * runList calls ExamineList on a worker thread, parses the reply with JsonTools and posts to
 * handler to fill mList and attach the adapter. KopuAdapter turns the qufentype code into a label,
 * reformats addtime as a date and colours the amount by state.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.ExamineDetail;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Examine extends Fragment {
    private ListView mListView;
    private KopuAdapter mKopu;
    private List<HashMap<String, String>> mList;
    private String userId;
    private String pid;
    private String TYPE = "1";
    /**
     * page and number go unchanged into every request, so the same first ten items are always
     * requested.
     */
    private int page = 1;
    private int number = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_examine2, container, false);
        // The stored user info supplies the id, not the intent.
        userId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        mListView = (ListView) view.findViewById(R.id.Listview);
        mKopu = new KopuAdapter(getActivity());
        mList = new ArrayList<HashMap<String, String>>();

        // Offline, the empty list is attached and no fetch is started.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(runList).start();
        } else {
            mListView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only qufentype, other, xiangmuname and id of the tapped row are passed to
                // ExamineDetail.
                HashMap<String, String> map = mList.get(position);
                Intent intent = new Intent(getActivity(), ExamineDetail.class);
                intent.putExtra("qufentype", map.get("qufentype"));
                intent.putExtra("other", map.get("other"));
                intent.putExtra("xiangmuname", map.get("xiangmuname"));
                intent.putExtra("id", map.get("id"));
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Built with no looper argument, so it posts to the thread that creates the fragment; the list
     * is filled and rebound through it.
     */
    Handler handler = new Handler();
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService = new AppServiceImp();
            // A null reply leads to the server-error toast; a null parse result leaves the screen
            // as it was.
            String msg = appService.ExamineList(userId, page, number, getActivity(), handler);
            if (msg != null) {
                final List<HashMap<String, String>> dataList = JsonTools.ExamineList(msg, getActivity(), handler);
                if (dataList != null) {
                    // Old rows are dropped whenever a parsed list arrives, even an empty one; the
                    // empty branch then rebinds to show no rows.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // addAll copies the elements before dataList is cleared, so mList
                                // keeps them.
                                mList.addAll(dataList);
                                dataList.clear();
                                mListView.setAdapter(mKopu);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setAdapter(mKopu);
                            }
                        });
                    }
                }
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

    /**
     * 适配器
     */
    private class KopuAdapter extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;

        public KopuAdapter(Context context) {
            mcontext = context;
            this.Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The count comes straight from mList.
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        /**
         * Text views found once per inflated row and kept in its tag, so recycled rows skip
         * findViewById.
         */
        private class ViewHolder {
            TextView type, state, cash, time, gone,title,zhuangtai,state1;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v;
            if (convertView == null) {
                holder = new ViewHolder();
                v = Inflater.inflate(R.layout.withdrawcash_list, null);
                holder.type = (TextView) v.findViewById(R.id.type);

                holder.state = (TextView) v.findViewById(R.id.state);
                holder.time = (TextView) v.findViewById(R.id.time);
                holder.cash = (TextView) v.findViewById(R.id.cash);
                holder.gone = (TextView) v.findViewById(R.id.gone);
                holder.title = (TextView) v.findViewById(R.id.title);
                holder.zhuangtai = (TextView) v.findViewById(R.id.zhuangtai);
                holder.state1 = (TextView) v.findViewById(R.id.state1);
                v.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                v = convertView;
            }
            final HashMap<String, String> map = mList.get(position);// 显示数据
            // state1 is hidden on every row, recycled or new.
            holder.state1.setVisibility(View.GONE);
            // Codes 1 to 6 map to fixed labels; any other code sets no text here.
            switch (map.get("qufentype")) {
                case "1":
                    holder.state.setText("科技人才项目");
                    break;
                case "2":
                    holder.state.setText("技术转移项目");
                    break;
                case "3":
                    holder.state.setText("企业选址项目");
                    break;
                case "4":
                    holder.state.setText("区域推荐项目");
                    break;
                case "5":
                    holder.state.setText("企业服务项目");
                    break;
                case "6":
                    holder.state.setText("产业发展项目");
                    break;
            }
            // An empty name is shown as "无".
            if (map.get("xiangmuname").equals("")) {
                holder.type.setText("无");
            } else {
              holder.type.setText(map.get("xiangmuname"));
            }
            if (map.get("addtime") != null) {
                // Drops the first six and last two characters and keeps the middle as epoch
                // milliseconds, e.g. "/Date(86400000)/" leaves "86400000".
                String str = map.get("addtime").substring(6, map.get("addtime").length() - 2);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                // The middle text is parsed as a long, so anything other than digits throws here.
                long lt = new Long(str);
                String date = format.format(new Date(lt));
                holder.time.setText(date);
            } else {
                holder.time.setText("未填写");
            }
            holder.gone.setText("+ ");
            holder.cash.setText(map.get("shangjing"));
            // States "1" and "3" draw the "+ " prefix and the amount in light grey #F6F6F6; any
            // other state draws them red.
            if (map.get("state").equals("1") || map.get("state").equals("3")) {
                holder.gone.setTextColor(Color.parseColor("#F6F6F6"));
                holder.cash.setTextColor(Color.parseColor("#F6F6F6"));
            } else {
                holder.gone.setTextColor(Color.parseColor("#FF0000"));
                holder.cash.setTextColor(Color.parseColor("#FF0000"));
            }
            // Both caption labels are set on every bind, since the layout is shared with other
            // lists.
            holder.title.setText("项目名称：");
            holder.zhuangtai.setText("项目类型：");
            return v;
        }
    }
}
