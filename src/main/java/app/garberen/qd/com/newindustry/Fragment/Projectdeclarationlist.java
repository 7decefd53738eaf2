/*
 * Shows a list of declaration detail records for the stored user. When the network check passes,
 * onCreateView starts a worker thread. The worker requests the user's declarations, then requests
 * one detail record per declaration by its "xmsbid" value. Each non-empty result is posted to the
 * fragment's handler, which appends it to workwaitList and reattaches the adapter, while failed or
 * empty detail results post a short toast instead. The adapter reads workwaitList directly, and
 * offline the adapter is attached to the still empty list.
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

public class Projectdeclarationlist extends Fragment {
    private String op = "1";
    /**
     * page and number are sent unchanged as arguments of the declaration request; nothing in this
     * class changes them.
     */
    private int page = 1;
    private int number = 10;
    private ListView listView;
    /**
     * Backing list of the adapter, one detail map per row; it is appended only in runnables posted
     * to handler, so the list view and its count change on the same thread.
     */
    List<HashMap<String, String>> workwaitList;
    private NewzsAdapter madapter;
    /**
     * Created when the fragment is constructed, so posted work runs on that thread's looper; both
     * the worker and getView post to it.
     */
    Handler handler = new Handler();
    private String id;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_investmenttraining, container, false);
        workwaitList = new ArrayList<HashMap<String, String>>();
        listView = (ListView) view.findViewById(R.id.ListView);
        madapter = new NewzsAdapter(getActivity());
        // Read here, before the worker starts, because the runnable sends this id with the
        // declaration request.
        id = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            //网络可链接
            new Thread(RunList).start();

        } else {
            // Without network no request is made, so the list shows the empty workwaitList.
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
            //网络不可链接
        }
        return view;
    }

    private Runnable RunList = new Runnable() {
        @Override
        public void run() {
            // Runs on the worker thread; a null result ends the run with no row and no message.
            String declarationJson = new AppServiceImp().declaration(id, page, number, getActivity(), handler);
            if (declarationJson != null) {
                List<HashMap<String, String>> listwait = JsonTools.getdeclaration(declarationJson, getActivity(), handler);
                if (listwait != null) {
                    for (int i = 0; i < listwait.size(); i++) {
                        // One detail request per declaration, made one after another, so ten
                        // declarations cost eleven calls in total and rows appear one by one.
                        String xmsbid = listwait.get(i).get("xmsbid");
                        String xmsbJson = new AppServiceImp().getxmsb(xmsbid, getActivity(), handler);
                        if (xmsbJson != null) {
                            // Declared final so the posted runnable can capture it; a null or
                            // empty map counts as no data.
                            final HashMap<String, String> zczyList = JsonTools.getxmsb(xmsbJson, getActivity(), handler);
                            if (zczyList != null && zczyList.size() != 0) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        workwaitList.add(zczyList);
                                        // Reattaching the adapter makes the list view read the new
                                        // count after each append.
                                        listView.setAdapter(madapter);
                                    }
                                });
                            } else {
                                //无数据
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The fragment may be detached by the time this runs, so
                                        // the toast is only shown while an activity is attached.
                                        if (getActivity() != null) {
                                            Toast.makeText(getActivity(), "数据异常...", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                            }
                        } else {
                            // A null detail response shows a toast and the loop moves on to the
                            // next declaration.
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

    private class NewzsAdapter extends BaseAdapter {
        private LayoutInflater Inflater = null;
        Context mcontext;

        public NewzsAdapter(Context context) {
            mcontext = context;
            Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return workwaitList.size();
        }

        @Override
        public Object getItem(int i) {
            return workwaitList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // A new row is inflated only when no recycled view is given; otherwise the holder
            // stored in its tag is reused.
            if (view == null)
            {
                holder = new ViewHolder();
                view = Inflater.inflate(R.layout.government_layout_new, null);
                holder.Img = (ImageView) view.findViewById(R.id.img);
                holder.title = (TextView) view.findViewById(R.id.title);
                holder.pcontent = (TextView) view.findViewById(R.id.laiyuan);
                view.setTag(holder);
            } else
            {
                holder = (ViewHolder) view.getTag();
            }
            final HashMap<String, String> map = workwaitList.get(i);
            final String pjtimg = map.get("img");
            // If an entry has no "img", a reused row's image is cleared.
            final ViewHolder finalHolder = holder;
            // The image work is posted, so it runs after getView returns and the row already has
            // its text.
            if (pjtimg!=null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(pjtimg, finalHolder.Img);
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Cancelling first stops a display task started earlier for this recycled
                        // view from setting an old row's image after it is cleared.
                        ImageLoader.getInstance().cancelDisplayTask(finalHolder.Img);
                        finalHolder.Img.setImageDrawable(null);
                    }
                });
            }
            // The title comes from "other1" and the second line from "detail"; a missing key
            // leaves the text empty.
            holder.title.setText(map.get("other1"));
            holder.pcontent.setText(map.get("detail"));
            return view;
        }

        private class ViewHolder {
            public ImageView Img;
            public TextView title;
            TextView pcontent;
        }
    }
}
