/*
 * Shows the browse records for the house id carried in the host activity's intent. onCreateView
 * builds the list and adapter and, when the network check passes, starts runList on a new thread;
 * runList calls browserecord for page 1 with 10 entries, parses the reply with JsonTools, and
 * posts list and toast updates through handler. KopuAdapter reads mList, the list runList fills,
 * and formats each record's image, date, title, address and price.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class SomeoneFragment extends Fragment {

    private ListView mListView;
    String userid = "";
    String page = "1";
    String number = "10";
    List<HashMap<String, String>> mList;
    /**
     * Created with the fragment, so posted runnables run on the thread that built it; every view
     * and toast update below goes through it.
     */
    Handler handler = new Handler();
    KopuAdapter mKopu;
    /**
     * imgview is rewritten by each getView call and read right after within that same call.
     */
    String houseid, imgview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_someone, container, false);
        // Read once per view creation; an empty or missing id makes runList do nothing.
        houseid = getActivity().getIntent().getStringExtra("houseid");
        mListView = view.findViewById(R.id.Listview);
        mKopu = new KopuAdapter(getActivity());
        mList = new ArrayList<>();
        // Without network the thread never starts and no adapter is set on the list.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(runList).start();
        }
        return view;
    }

    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppService mservice = new AppServiceImp();
            if (!TextUtils.isEmpty(houseid)) {
                String data = mservice.browserecord(userid, houseid, page, number, getActivity(), handler);

                if (data != null) {
                    final List<HashMap<String, String>> dataList = JsonTools.Browserecords(data, getActivity(), handler);

                    if (dataList != null) {
                        // Old rows are removed here on the worker thread; new rows are added later
                        // inside the posted runnable.
                        if (mList.size() > 0) {
                            mList.clear();
                        }
                        if (dataList.size() != 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mList.addAll(dataList);
                                    // dataList is emptied once its rows have been copied into
                                    // mList.
                                    dataList.clear();
                                    mListView.setAdapter(mKopu);
                                }
                            });
                        } else {
                            // An empty result still sets the adapter, showing an empty list
                            // together with a toast.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mListView.setAdapter(mKopu);
                                    // Checked because the fragment may have been detached while
                                    // the request ran.
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // A null reply shows an error toast; a null parse result, by contrast, shows
                    // nothing at all.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }
        }
    };

    private class KopuAdapter extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;

        public KopuAdapter(Context context) {
            this.mcontext = context;
            Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.browserecords_list, null);
                holder.img = (ImageView) convertView.findViewById(R.id.mImage);
                holder.time = (TextView) convertView.findViewById(R.id.time);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                holder.address = (TextView) convertView.findViewById(R.id.address);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HashMap<String, String> mapList = mList.get(position);
            // The URL is the server base plus the record's imgUrl; an imgUrl that is empty or the
            // text null loads no image.
            imgview = "http://webapi.service.example" + mapList.get("imgUrl");
            String imgPath = mapList.get("imgUrl");
            if (!TextUtils.isEmpty(imgPath) && !imgPath.equals("null")) {
                // take this row's URL now; the shared field changes with later rows
                final String imgUrl = imgview.split("&")[0];
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(imgUrl, holder.img);
                    }
                });
            }
            // creatTime loses its first six and last two characters, so a value shaped like
            // /Date(123456789)/ gives 123456789, which is read as milliseconds and formatted as
            // yyyy-MM-dd; anything non-numeric left over throws.
            String str = mapList.get("creatTime").substring(6, mapList.get("creatTime").length() - 2);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            long lo = new Long(str);
            String times = sdf.format(new Date(lo));
            holder.time.setText(times);
            holder.title.setText(mapList.get("houseName"));
            holder.address.setText(mapList.get("address"));
            // A DayMoney of the text null or 0.0 shows the fixed text instead of a price; a
            // missing key would throw here.
            if (mapList.get("DayMoney").equals("null") || mapList.get("DayMoney").equals("0.0")) {
                holder.price.setText("面议");
            } else {
                holder.price.setText(mapList.get("DayMoney"));
            }
            return convertView;
        }

        private class ViewHolder {
            ImageView img;
            TextView time;
            TextView title;
            TextView price;
            TextView address;
        }
    }
}
