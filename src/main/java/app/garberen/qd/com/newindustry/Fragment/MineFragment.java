/*
 * Lists records for the user id taken from the hosting activity's intent; each row shows an image,
 * a creation date, a house name, a price and an address. When the network check passes,
 * onCreateView starts runList on a new thread. runList calls AppServiceImp.browserecord, parses
 * the reply with JsonTools.Browserecords, and posts the UI work to handler. A null reply shows an
 * error toast, an empty list shows a no-data toast over no rows, and a filled list shows the rows.
 * KopuAdapter reads mList directly and formats each row's fields as it binds.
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
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 *  我的页面
 */
public class MineFragment extends Fragment {
    private ListView mListView;
    /**
     * houseid is sent empty; imgview is rewritten for every row bound and is read only through the
     * per-row copy below.
     */
    String houseid="",userid,imgview;
    /**
     * The paging values are strings and never change here, so only the first page of 10 is
     * requested.
     */
    String page="1",number="10";
    KopuAdapter mKopu;
    List<HashMap<String, String>> mList;
    /**
     * Bound to the Looper of the thread that creates the fragment; runnables posted from runList
     * run there and may touch views.
     */
    Handler handler=new Handler();
    public MineFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_mine, container, false);
        // The value is null if the intent lacks the userid extra, and that null is passed to the
        // request.
        userid=getActivity().getIntent().getStringExtra("userid");
        mListView=view.findViewById(R.id.Listview);
        mKopu=new KopuAdapter(getActivity());
        mList=new ArrayList<>();
        if(IsNetWorkAvailable.checkNetWork(getActivity())){
            // Offline, no thread starts and no adapter is attached.
            new Thread(runList).start();
        }
        return view;
    }
    private Runnable runList=new Runnable() {
        @Override
        public void run() {
            final Context context=getActivity();
            // If the fragment is no longer attached when the thread runs, nothing is requested.
            if(context==null){
                return;
            }
            String result=new AppServiceImp().browserecord(userid,houseid,page,number,context,handler);
            if(result!=null){
                final List<HashMap<String, String>> dataList= JsonTools.Browserecords(result,context,handler);
                if(dataList!=null){
                    // Previous rows are dropped only once a parsed list exists; a null parse posts
                    // nothing.
                    if(mList.size()>0){
                        mList.clear();
                    }
                    if(dataList.size()==0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setAdapter(mKopu);
                                Toast.makeText(context,"暂无数据",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.addAll(dataList);
                                // mList already holds the entries, so emptying dataList does not
                                // change the rows shown.
                                dataList.clear();
                                mListView.setAdapter(mKopu);
                            }
                        });
                    }
                }
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(context,"服务器异常，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
    };
    private class KopuAdapter extends BaseAdapter{
        Context mcontext;
        LayoutInflater Inflater;
        public KopuAdapter(Context context){
            this.mcontext=context;
            this.Inflater = LayoutInflater.from(context);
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
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if(convertView==null){
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.browserecords_list, null);
                holder.img =  convertView.findViewById(R.id.mImage);
                holder.time= convertView.findViewById(R.id.time);
                holder.title=convertView.findViewById(R.id.title);
                holder.price=convertView.findViewById(R.id.price);
                holder.address=convertView.findViewById(R.id.address);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            HashMap<String, String> Coment=mList.get(position);
            imgview="http://webapi2.example"+Coment.get("imgUrl");
            String imgPath=Coment.get("imgUrl");
            // An absent or empty imgUrl, or the literal string null, skips loading and leaves a
            // recycled row's previous image.
            if(imgPath!=null&&!imgPath.equals("")&&!imgPath.equals("null")){
                final ViewHolder finalHolder = holder;
                // keep this row's URL; the shared field is overwritten by later rows before the post runs
                final String rowImgview = imgview;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only the part before the first & is loaded: an imgUrl of /a.jpg&b=1
                        // loads the host prefix plus /a.jpg.
                        String []imgurl=rowImgview.split("&");
                        String imageUrl = imgurl[0];
                        ImageLoader.getInstance().displayImage(imageUrl, finalHolder.img);
                    }
                });
            }
            // DayMoney must be present; the literal strings null and 0.0 both show the fixed
            // placeholder instead of a price.
            if(!Coment.get("DayMoney").equals("null")&&!Coment.get("DayMoney").equals("0.0")){
                holder.price.setText(Coment.get("DayMoney"));
            }else{
                holder.price.setText("面议");
            }
            // creatTime must wrap a number in 6 leading and 2 trailing characters, such as
            // /Date(N)/; trimming leaves N, which must parse as a long or new Long throws.
            String time=Coment.get("creatTime").substring(6,Coment.get("creatTime").length()-2);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // N is taken as epoch milliseconds and shown as yyyy-MM-dd in the device's default
            // time zone.
            String times=sdf.format(new Date(new Long(time)));
            holder.time.setText(times);
            holder.title.setText(Coment.get("houseName"));
            holder.address.setText(Coment.get("address"));
            return convertView;
        }
        private class ViewHolder{
            ImageView img;
            TextView time,title,price,address;
        }
    }


}
