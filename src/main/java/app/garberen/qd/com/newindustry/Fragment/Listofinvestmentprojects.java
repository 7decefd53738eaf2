/*
 * Fetches one list of items for the stored user and shows each as an image, a name and a detail
 * line. onCreateView reads userId, and if the network check passes, RunList runs on a new thread.
 * It calls AppServiceImp.investmentprojects with page 1 and size 10, parses the reply with
 * JsonTools, and posts the UI work back through handler. NewzsAdapter reads workwaitList directly,
 * so rows appear once that list is filled on the UI thread and the adapter is attached.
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

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Listofinvestmentprojects extends Fragment {

    private NewzsAdapter madapter;
    /**
     * Backing list for NewzsAdapter; new rows are added only inside runnables posted to handler.
     */
    List<HashMap<String, String>> workwaitList;
    private ListView listView;
    private String op="1";
    private String id;
    /**
     * page and number are sent unchanged to the service and nothing here changes them, so only the
     * first 10 items are ever requested.
     */
    private int page=1;
    private int number=10;
    /**
     * A no-argument Handler binds to the Looper of the thread that creates the fragment, so
     * runnables posted from RunList run there and may touch views.
     */
    Handler handler=new Handler();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_industryconsultation,container,false);
        workwaitList = new ArrayList<>();
        listView=view.findViewById(R.id.ListView);
        madapter=new NewzsAdapter(getActivity());
        Map<String , String> usermap =  SaveGetUserInfo.getUserinfo(getActivity());
        // Whatever is stored under userId becomes the id sent with the request, including null if
        // the key is absent.
        id=usermap.get("userId");
        if(IsNetWorkAvailable.checkNetWork(getActivity())){
            new Thread(RunList).start();
        }else{
            // Offline, the adapter is attached over the empty list, so getCount returns 0 and no
            // rows show.
            listView.setAdapter(madapter);
            madapter.notifyDataSetChanged();
        }
        return  view;
    }

    private Runnable RunList=new Runnable() {
        @Override
        public void run() {
            String result=new AppServiceImp().investmentprojects(id,page,number,getActivity(),handler);
            // A null reply posts nothing, so the ListView stays without an adapter.
            if(result!=null){
                final List<HashMap<String,String>> dataList=JsonTools.investmentprojects(result,getActivity(),handler);

                // Old rows are dropped only when a parsed list exists; a null parse keeps them and
                // still re-attaches the adapter below.
                if(dataList!=null && workwaitList.size()>0){
                    workwaitList.clear();
                }
                if(dataList==null||dataList.size()==0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setAdapter(madapter);
                        }
                    });
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Rows are added before setAdapter so the ListView sees the full count
                            // when it binds.
                            workwaitList.addAll(dataList);
                            listView.setAdapter(madapter);
                        }
                    });
                }
            }

        }
    };

    private class NewzsAdapter extends BaseAdapter {
        private LayoutInflater Inflater = null;
        Context mcontext;

        public NewzsAdapter(Context context) {
            this.mcontext = context;
            this.Inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return workwaitList.size();
        }

        @Override
        public Object getItem(int position) {
            return workwaitList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row view stores its ViewHolder as a tag, and a reused view gives it back, so
            // findViewById runs once per row view.
            if(convertView==null){
                holder = new ViewHolder();
                convertView = this.Inflater.inflate(R.layout.government_layout_new, null);
                holder.Img = (ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.pcontent = (TextView) convertView.findViewById(R.id.laiyuan);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            final Map<String,String> news = workwaitList.get(position);
            final String  pjtimg = news.get("img");
            // With no img key the recycled ImageView keeps whatever image it showed before.
            if(pjtimg!=null){
                final ViewHolder finalHolder = holder;
                // The load is deferred to the handler's next pass; finalHolder gives the anonymous
                // class an effectively final reference.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoader.getInstance().displayImage(pjtimg,finalHolder.Img);
                    }
                });
            }
            holder.title.setText(news.get("name"));
            // The detai value goes to the view with id laiyuan.
            holder.pcontent.setText(news.get("detai"));
            return convertView;
        }
        private class ViewHolder {
            public ImageView Img;
            public TextView title;
            TextView pcontent;
        }

    }

    
}
