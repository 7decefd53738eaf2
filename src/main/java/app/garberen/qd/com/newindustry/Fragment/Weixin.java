/*
 * Lists the user's saved accounts of type "2" and lets each one be deleted after confirmation.
 * When the view is created and the network is up, runList fetches the list on a worker thread and
 * posts the copy into mList through the handler; offline, the adapter is attached to the empty
 * list. mList is shared by the workers, the posted tasks and KopuAdapter, which reads it directly.
 * Deleting removes the row locally first, stores its id in pid and then asks the server on the
 * delete thread. Any failure reloads the whole list.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现模块-微信账号列表
 */
public class Weixin extends Fragment {
    private android.widget.ListView mListView;
    /**
     * TYPE is sent as the account-type filter with every list request.
     */
    private String TYPE="2",userId;
    private List<HashMap<String,String>> mList;
    /**
     * page and number never change, so every load requests the same first page.
     */
    private int page = 1;
    private int number = 10;
    private KopuAdapter mKopu;
    /**
     * Id of the row whose delete icon was last tapped. The delete thread reads it when it runs, so
     * it is written before the dialog is shown.
     */
    private String pid;
    Handler handler = new Handler();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weixin, container, false);
        HashMap<String, String> map=  SaveGetUserInfo.getUserinfo(getActivity());
        userId=map.get("userId");
        mListView=(android.widget.ListView)view.findViewById(R.id.Listview);
        mKopu=new KopuAdapter(getActivity());
        mList=new ArrayList<>();
        if(IsNetWorkAvailable.checkNetWork(getActivity())){
            new Thread(runList).start();
        }else{
            // Without network no request is made, but the adapter is still attached so the list
            // shows as empty.
            mListView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }
        return view;
    }
    /**
     * 账号管理列表
     */
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService=new AppServiceImp();
            String result= appService.addaccountList(userId,page,number,TYPE,getActivity(),handler);
            // A null response counts as a server error. A null parse result leaves the list
            // untouched and shows nothing.
            if(result!=null){
                final List<HashMap<String,String>> dataList= JsonTools.addAccountList(result,getActivity(),handler);
                if(dataList!=null){
                    if(mList.size()>0){
                        mList.clear();
                    }
                    if(dataList.size()!=0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // addAll copies the element references, so clearing dataList
                                // afterwards leaves mList intact.
                                mList.addAll(dataList);
                                dataList.clear();
                                // Setting the adapter again makes the list rebuild its rows from
                                // the refilled mList.
                                mListView.setAdapter(mKopu);
                            }
                        });
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setAdapter(mKopu);
                                // The fragment may be detached by the time this runs; getActivity
                                // is then null and the toast is skipped.
                                if(getActivity()!=null){
                                    Toast.makeText(getActivity(),"暂未添加",Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                    }
                }
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if(getActivity()!=null){
                            Toast.makeText(getActivity(),"服务器异常，请稍后再试",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    };
    /**
     * Server-side delete for pid. Success is reported by a toast; on failure the list is reloaded
     * from the server, since the row is already gone locally.
     */
    private Runnable delete = new Runnable() {
        @Override
        public void run() {
            AppServiceImp appService=new AppServiceImp();
            String result= appService.addaccountDelete(pid,getActivity(),handler);
            if(result!=null){
                TryResultObject responseObject=new TryResultObject();
                int code= JsonUtil.tryParseJsonToObjectWithStatus(result,responseObject);
                if(code==200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(getActivity()!=null){
                                Toast.makeText(getActivity(),"已删除",Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else{
                    // runList runs synchronously on this delete thread rather than on a new one.
                    // It reloads the list, so a row the server did not delete reappears.
                    runList.run();
                }
            }else{
                runList.run();
            }
        }
    };
    /**
     * Reads mList live, so getCount, getItem and getView reflect the list as it is at call time.
     * The item id is just the position.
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
            // Rows are recycled: a new row is inflated and its views cached in a ViewHolder only
            // when there is no view to reuse.
            if (view == null) {
                holder = new ViewHolder();
                view = Inflater.inflate(R.layout.addaccount_list, null);
                holder.account=(TextView)view.findViewById(R.id.account);
                holder.delete=(TextView)view.findViewById(R.id.delete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final HashMap<String, String> map = mList.get(position);
            holder.account.setText(map.get("name"));
            // A fresh listener is set on every bind, so a recycled row never deletes the entry it
            // showed before.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    pid=map.get("id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("确定删除?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //在这里写确定删除后的执行操作
                            if(mList.remove(position)!=null){
                                // position is the one captured at bind time. The server delete
                                // starts only after the entry is removed locally, and the adapter
                                // is refreshed either way.
                                new Thread(delete).start();
                            }
                            mKopu.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();

                }
            });
            return view;
        }
        private class ViewHolder {
            TextView account;
            TextView delete;
        }
    }
}
