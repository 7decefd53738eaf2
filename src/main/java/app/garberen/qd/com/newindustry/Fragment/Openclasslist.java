/*
 * Lists entries for the stored user in a framework (non-androidx) Fragment. When a network is
 * available, RunList runs on a background thread and fetches one page of ids. For each id it
 * fetches a detail record, then posts that record through handler to be appended to workwaitList.
 * NewzsAdapter renders the image, title and detail of each map. With no network, the adapter is
 * attached to the empty list.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Openclasslist extends Fragment {
    private ListView listView;
    private NewzsAdapter madapter;
    /**
     * Changed only inside runnables posted to handler, and read by NewzsAdapter.
     */
    List<HashMap<String, String>> workwaitList;
    private String id;
    private String op = "1";
    /**
     * page and number stay at 1 and 10 here, so only one page of size 10 is requested.
     */
    private int page = 1;
    private int number = 10;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scienceand_technology_finance,
                container, false);
        workwaitList = new ArrayList<HashMap<String, String>>();
        listView = (ListView) view.findViewById(R.id.ListView);
        madapter = new NewzsAdapter(getActivity());
        // The loading thread reads the user id, so it must be set first
        id = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        // Offline, the list stays empty and no request is started.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(RunList).start();
        } else {
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }
        return view;
    }

    /**
     * Reads workwaitList directly; each row uses the map keys "img", "title" and "detail".
     */
    private class NewzsAdapter extends BaseAdapter {

        private LayoutInflater Inflater = null;
        Context mcontext;


        public NewzsAdapter(Context context) {
            super();
            mcontext = context;
            Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return workwaitList.size();
        }

        @Override
        public Object getItem(int arg0) {
            return workwaitList.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.government_layout_new, null);
                holder.Img = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.pcontent = (TextView) convertView.findViewById(R.id.laiyuan);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HashMap<String, String> Map = workwaitList.get(position);
            // Image work is posted to handler. A missing image cancels any load still pending and
            // clears the drawable, so a recycled row does not keep its previous picture.
            final String pjtimg = Map.get("img");
            if (pjtimg != null) {
                final ViewHolder finalHolder1 = holder;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(pjtimg, finalHolder1.Img);
                    }
                });
            } else {
                final ViewHolder finalHolder2 = holder;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().cancelDisplayTask(finalHolder2.Img);
                        finalHolder2.Img.setImageDrawable(null);
                    }
                });
            }
            holder.title.setText(Map.get("title"));
            holder.pcontent.setText(Map.get("detail"));
            return convertView;
        }

        private class ViewHolder {
            public ImageView Img;
            public TextView title;
            TextView pcontent;
        }
    }


    /**
     * Created with the looper of the thread that constructs the fragment; every list change and
     * toast from RunList goes through it.
     */
    Handler handler = new Handler();
    private Runnable RunList = new Runnable() {
        @Override
        public void run() {
            final Context context = getActivity();
            // Stops at once if the fragment is no longer attached to an activity.
            if (context == null) {
                return;
            }
            AppServiceImp appServiceImp = new AppServiceImp();
            // Passes the stored id with page and number; a null reply ends the run with no
            // message.
            String responseByte = appServiceImp.openclassList(id,page, number, context, handler);

            if (responseByte != null) {
                List<HashMap<String, String>> list;
                list = JsonTools.getopenclassList(responseByte, context, handler);
                if (list != null) {
                    // Fetches details one at a time: a page of 10 ids costs 11 requests in total.
                    for (int i = 0; i < list.size(); i++) {
                        String openClassId = list.get(i).get("openClassId");
                        // Re-checks attachment before each detail request, so the loop stops once
                        // the fragment detaches.
                        if (getActivity() == null) {
                            return;
                        }
                        String response = new AppServiceImp().getgkk(openClassId, context, handler);
                        if (response != null) {
                            final HashMap<String, String> zczyList;
                            zczyList = JsonTools.getgkk(response, context, handler);
                            // A null or empty detail map shows a toast ending in "..."; a null
                            // detail response instead shows the same text without the dots.
                            if (zczyList != null && zczyList.size() != 0) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Posted runnables run in order, so rows appear in the
                                        // order of the ids. The adapter is set again on each
                                        // append instead of being notified.
                                        workwaitList.add(zczyList);
                                        listView.setAdapter(madapter);
                                    }
                                });
                            } else {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The fragment may detach between posting and running, so
                                        // attachment is checked again before showing the toast.
                                        if (getActivity() != null) {
                                            Toast.makeText(getActivity(), "数据异常...", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        } else {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getActivity() != null) {
                                        Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    };
}
