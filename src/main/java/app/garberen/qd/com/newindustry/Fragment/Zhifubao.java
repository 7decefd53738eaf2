/*
 * Lists the accounts fetched for the stored user with type "1", and lets each row be deleted after
 * a confirm dialog. onCreateView reads the saved userId and, if the network check passes, starts
 * runList on a worker thread; otherwise it binds the adapter over the still-empty list. runList
 * fetches one page, parses it and posts the list update back through handler, and KopuAdapter
 * reads mList directly for every row. Each row's delete button writes its row id into the shared
 * pid field before the dialog can start the delete runnable, which removes the matching row from
 * mList when the server answers 200.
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
import java.util.Map;

/*
*支付宝提现选择支付宝账号
 */
public class Zhifubao extends Fragment {
    /**
     * Sent unchanged as the type argument of the account list request.
     */
    private String TYPE="1";
    private String userId;
    private String  pid;
    /**
     * page and number are never changed in this class, so every load asks for page 1 with 10 rows.
     */
    private int page = 1;                //当前第几页
    private int number = 10;       //每页几条数据
    private KopuAdapter mKopu;
    /**
     * The single data source shared by KopuAdapter, runList and the delete runnable; getCount and
     * getView read it directly rather than a copy.
     */
    private List<HashMap<String, String>> mList;
    private ListView mListView;
    /**
     * Created with no arguments, so it is bound to the looper of the thread that constructs the
     * fragment; the worker threads post all list and toast updates through it.
     */
    Handler handler = new Handler();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //获得存入本地的userid
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity());
        userId=userinfo.get("userId");
        View view=inflater.inflate(R.layout.fragment_zhifubao, container, false);

        mListView=((ListView)view.findViewById(R.id.Listview));

        // Both the adapter and mList exist before any load starts, because getCount dereferences
        // mList as soon as the adapter is bound.
        mKopu = new KopuAdapter(getActivity());
        mList = new ArrayList<HashMap<String, String>>();

        //判断是否有网络
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            // Without a network no request is made at all; the adapter is bound over the empty
            // list, so the screen stays blank with no message.
            new Thread(runList).start();

        }else {
            mListView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }


        return view;
    }
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp service = new AppServiceImp();
            // A null reply is taken as a failed request and leads to the server-error toast at the
            // end; a non-null reply that parses to null does nothing.
            final String addaccountList = service.addaccountList(userId, page, number, TYPE,getActivity(),handler);
            if (addaccountList != null) {
                final List<HashMap<String, String>> dataList = JsonTools.addAccountList(addaccountList,getActivity(),handler);

                if (dataList != null) {
                    // Old rows are cleared before the new page is added, so loading again replaces
                    // the list instead of appending duplicates.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    if(dataList.size()!=0){
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The rows are added on the handler's thread and the adapter is
                                // set afterwards, so the ListView first asks for counts once mList
                                // already holds the page; dataList is emptied because its entries
                                // now live in mList.
                                mList.addAll(dataList);
                                dataList.clear();
                                mListView.setAdapter(mKopu);
                            }
                        });
                    }else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setAdapter(mKopu);
                                // The fragment can be detached before this posted runnable runs,
                                // in which case getActivity is null and the toast is skipped.
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "暂未添加", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                    }

                }

            }else{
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

    };
    /**
     * Row positions double as item ids, and each row shows the map's "name" value with a delete
     * button.
     */
    private class KopuAdapter extends BaseAdapter {
        Context mcontext;

        LayoutInflater Inflater;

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

        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder holder;

            View view ;
            // A holder is made only for a freshly inflated row and kept in its tag, so recycled
            // rows skip the findViewById lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                view = Inflater.inflate(R.layout.addaccount_list, null);
                holder.account=(TextView)view.findViewById(R.id.account);
                holder.delete=(TextView)view.findViewById(R.id.delete);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            // The row map is captured as final, and the listener is replaced on every bind, so a
            // recycled row always deletes the entry it currently shows.
            final HashMap<String, String> map = mList.get(position);
            holder.account.setText(map.get("name"));
            //删除操作
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   // pid holds one id at a time; the delete runnable uses whichever id was stored
                   // last before it starts.
                   pid=map.get("id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("确定删除?");

                    builder.setTitle("提示");

                    // Only the positive button starts a request; the negative button just lets the
                    // dialog close.
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                           //是否删除成功
                            new Thread(delete).start();
                        }
                    });

                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                    builder.create().show();

                }
            });
            return view;
        }

        private class ViewHolder {
            TextView account; TextView delete;
        }
    }
    //删除请求
    private Runnable delete=new Runnable() {
        @Override
        public void run() {
            AppServiceImp service = new AppServiceImp();
            // pid is copied once, so the server call and the later row removal use the same id
            // even if another click changes pid meanwhile.
            final String id = pid;
            String addaccountDelete = service.addaccountDelete(id,getActivity(),handler);
            if(addaccountDelete!=null){
                final TryResultObject tryResultObject = new TryResultObject();
                Integer status = JsonUtil.tryParseJsonToObjectWithStatus(addaccountDelete, tryResultObject);
                // Status 200 removes the row and shows a confirmation; any other status shows an error.
                if(status==200){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the first row whose "id" equals the deleted id is removed; a
                            // null id removes nothing, but the adapter is still refreshed and the
                            // toast still shows.
                            for (int i = 0; i < mList.size(); i++) {
                                if (id != null && id.equals(mList.get(i).get("id"))) {
                                    mList.remove(i);
                                    break;
                                }
                            }
                            mKopu.notifyDataSetChanged();
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }else{
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            }else{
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
    };
}
