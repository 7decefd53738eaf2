/*
 * Shows the user's withdrawal records and lets a long press delete one after confirmation. On
 * creation, when the network is up, runList fetches the records on a worker thread and posts them
 * into mList through the handler; offline, the adapter shows the empty list. mList is shared by
 * the worker, the posted tasks, the long-press listener and KopuAdapter. A confirmed delete
 * removes the row locally, keeps its id in pid and asks the server on a separate thread, reloading
 * the list if that fails. Each row turns the record's state and type codes into labels and its
 * addtime into a date.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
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

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Withdrawcash extends Fragment {
    private android.widget.ListView mListView;
    private String TYPE="1",userId;
    private List<HashMap<String,String>> mList;
    private int page = 1;
    /**
     * page and number are fixed, so every load requests the same page.
     */
    private int number = 10;
    private KopuAdapter mKopu;
    /**
     * Id of the record chosen by the last long press, read later by the Delete thread.
     */
    private String pid;
    Handler handler = new Handler();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_withdrawcash, container, false);
        HashMap<String, String> map=  SaveGetUserInfo.getUserinfo(getActivity());
        userId=map.get("userId");
        mListView=(android.widget.ListView)view.findViewById(R.id.Listview);
        mKopu=new KopuAdapter(getActivity());
        mList=new ArrayList<>();
        if(IsNetWorkAvailable.checkNetWork(getActivity())){
            new Thread(runList).start();
        }else{
            mListView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }
        // The record id is captured at press time, before the dialog opens, so the Delete thread
        // has it once the user confirms.
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
                                           long id) {
                HashMap<String, String> map = mList.get(position);
                pid= map.get("id");
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage("确定删除?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //在这里写确定删除后的执行操作
                        if(mList.remove(position)!=null){
                            // The server request starts only after the local removal. The adapter
                            // is notified in both cases, so the row disappears at once.
                            new Thread(Delete).start();
                        }
                        mKopu.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }

        });

        return view;
    }
    /**
     * 提现记录
     */
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService=new AppServiceImp();
            String result= appService.WithdrawcashList(userId,page,number,getActivity(),handler);
            if(result!=null){
                // A null parse result changes nothing on screen, and an empty list clears the rows
                // without any message.
                final List<HashMap<String,String>> dataList= JsonTools.WithdrawcashList(result,getActivity(),handler);
                if(dataList!=null){
                    if(dataList.size()!=0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing and refilling happen together in one posted task, so
                                // the old rows stay in mList until the new ones are ready.
                                mList.clear();
                                mList.addAll(dataList);
                                dataList.clear();
                                mListView.setAdapter(mKopu);
                            }
                        });
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mList.clear();
                                mListView.setAdapter(mKopu);
                            }
                        });
                    }
                }
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(),"服务器异常，请稍后再试",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    };
    private Runnable Delete = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService=new AppServiceImp();
            String result=appService.WithdrawcashDelete(pid,getActivity(),handler);
            if(result!=null){
                TryResultObject responseObject=new TryResultObject();
                int code= JsonUtil.tryParseJsonToObjectWithStatus(result,responseObject);
                if(code==200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else{
                    // A non-200 status reloads the records synchronously on this thread, so a row
                    // removed locally but kept by the server comes back.
                    runList.run();
                }
            }else{
                runList.run();
            }
        }
    };
    /**
     * Adapter over mList as it stands at each call; the item id is simply the position.
     */
    private class KopuAdapter extends BaseAdapter{
        LayoutInflater Inflater;
        Context mcontext;
        public KopuAdapter(Context context) {
            mcontext = context;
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
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Views are inflated and cached in a ViewHolder only for a new row; recycled rows
            // reuse the holder from their tag.
            if (view == null) {
                holder = new ViewHolder();
                view = Inflater.inflate(R.layout.withdrawcash_list, null);
                holder.type=(TextView)view.findViewById(R.id.type);
                holder.state=(TextView)view.findViewById(R.id.state);
                holder.time=(TextView)view.findViewById(R.id.time);
                holder.cash=(TextView)view.findViewById(R.id.cash);
                holder.state1=(TextView)view.findViewById(R.id.state1);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final HashMap<String, String> map = mList.get(position);
            // The record must carry a state, since switching on a null String throws
            // NullPointerException. Codes 0, 1 and 2 each set a label and a background; any other
            // code leaves state1 as the recycled row had it.
            switch (map.get("state")){
                case "0":
                    holder.state1.setBackgroundResource(R.drawable.cash_bg1);
                    holder.state1.setText("处理中");
                    break;
                case "1":
                    holder.state1.setBackgroundResource(R.drawable.cash_bg3);
                    holder.state1.setText("已打款");
                    break;
                case "2":
                    holder.state1.setBackgroundResource(R.drawable.cash_bg2);
                    holder.state1.setText("驳回");
                    break;
            }
            // Type codes 1, 2 and 3 select one of three channel labels. Other codes leave the type
            // text unchanged, and a missing type throws as above.
            switch (map.get("type")){
                case "1":
                    holder.type.setText("支付宝");
                    break;
                case "2":
                    holder.type.setText("微信");
                    break;
                case "3":
                    holder.type.setText("银行卡");
                    break;
            }
            // The account name goes into the view held as state, and the shangjin value is shown
            // as the amount.
            holder.state.setText(map.get("zhanghuname"));
            holder.cash.setText(map.get("shangjin"));
            if(map.get("addtime")!=null){
                // Drops the first six and the last two characters and keeps what lies between,
                // which must be a decimal millisecond count. A value shorter than eight characters
                // throws StringIndexOutOfBoundsException, and non-digits throw
                // NumberFormatException when parsed below.
                String addtime=map.get("addtime").substring(6,map.get("addtime").length()-2);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                Long K = new Long(addtime);
                // The date is formatted as year-month-day in the device's default time zone, so
                // the same timestamp can show a different day on devices in different zones.
                String time =simpleDateFormat.format(new Date(K));
                holder.time.setText(time);
            }else{
                // A record without addtime shows a placeholder instead of a date.
                holder.time.setText("未填写");
            }

            return view;
        }
        private class ViewHolder {
            TextView type,state,time,cash,state1;
        }
    }
}
