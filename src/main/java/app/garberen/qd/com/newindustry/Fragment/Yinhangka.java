/*
 * Lists the stored user's accounts of type "3" and lets the user delete one after a confirm
 * dialog. Network calls run in runList and delete on new threads, and their results return to the
 * UI through handler. mList is the adapter's backing list, filled by runList and shrunk by the
 * dialog. pid carries the chosen row's id from the click handler to the delete runnable. A failed
 * delete reruns runList to reload the list from the server.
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

public class Yinhangka extends Fragment {
    /**
     * Sent as the account type filter; page and number fix each request to the first page of 10.
     */
    private String TYPE = "3";
    private int page = 1, number = 10;
    private String userId;
    private KopuAdapter mKopu;
    /**
     * Bound to the looper of the thread that creates the fragment, normally the main thread, so
     * runnables posted to it may touch views.
     */
    Handler handler = new Handler();
    private String pid;
    private ListView mListView;
    private List<HashMap<String, String>> mList;
    /**
     * Runs off the UI thread: fetches the list, parses it into maps and hands the rows to the UI
     * thread through handler. A null result shows the server-error toast; a null parsed list
     * leaves everything unchanged.
     */
    private Runnable runList = new Runnable() {
        @Override
        public void run() {
            AppServiceImp service = new AppServiceImp();
            String result = service.addaccountList(userId, page, number, TYPE, getActivity(), handler);
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.addAccountList(result, getActivity(), handler);
                if (dataList != null) {
                    // mList is cleared on this worker thread, before the posted addAll runs on the
                    // handler's thread.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    if (dataList.size() != 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // dataList is emptied after copying, so mList alone holds the
                                // rows.
                                mList.addAll(dataList);
                                dataList.clear();
                                // Setting the adapter again makes the ListView re-read mList, so
                                // no notifyDataSetChanged call is needed here.
                                mListView.setAdapter(mKopu);
                            }
                        });
                    } else {
                        // An empty reply still attaches the adapter, showing no rows, and adds a
                        // notice toast.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setAdapter(mKopu);
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "暂未添加", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                }
            } else {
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
     * Deletes the account whose id is in pid. The row is already gone from mList when this runs,
     * so on a non-200 status or a null result runList is called directly on this worker thread to
     * reload the server's list and bring the row back.
     */
    private Runnable delete = new Runnable() {
        @Override
        public void run() {
            AppServiceImp service = new AppServiceImp();
            String result = service.addaccountDelete(pid, getActivity(), handler);
            if (result != null) {
                TryResultObject status = new TryResultObject();
                // Only status 200 counts as success; the row then stays removed with no reload.
                if (JsonUtil.tryParseJsonToObjectWithStatus(result, status) == 200) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    runList.run();
                }
            } else {
                runList.run();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yinhangka, container, false);
        userId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        mListView = (ListView) view.findViewById(R.id.Listview);
        mKopu = new KopuAdapter(getActivity());
        mList = new ArrayList<HashMap<String, String>>();
        // Without a network the adapter is attached over the empty mList and no request is made.
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(runList).start();
        } else {
            mListView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }
        return view;
    }

    /**
     * Adapter over mList; each row shows the map's "name" entry and wires its delete text to a
     * confirm dialog.
     */
    private class KopuAdapter extends BaseAdapter {
        Context mcontext;
        LayoutInflater Inflater;

        public KopuAdapter(Context con) {
            super();
            this.mcontext = con;
            Inflater = LayoutInflater.from(con);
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            ViewHolder vh;
            // New rows are inflated once and keep their ViewHolder in the tag; recycled rows reuse
            // it.
            if (convertView == null) {
                vh = new ViewHolder();
                convertView = Inflater.inflate(R.layout.addaccount_list, null);
                vh.account = (TextView) convertView.findViewById(R.id.account);
                vh.delete = (TextView) convertView.findViewById(R.id.delete);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            final HashMap<String, String> map = mList.get(position);
            vh.account.setText(map.get("name"));
            // A new listener is set on every bind, so a recycled row acts on the map and position
            // it now shows.
            vh.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // pid is one shared field read by the delete thread, so it is set when the
                    // row's delete is tapped, before the dialog opens.
                    pid = map.get("id");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setMessage("确定删除?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The row is removed locally first, using the position captured at
                            // bind time; remove returns the removed map, and the delete request
                            // starts only when a non-null entry came out.
                            HashMap<String, String> hashMap = mList.remove(position);
                            if (hashMap != null) {
                                new Thread(delete).start();
                            }
                            mKopu.notifyDataSetChanged();
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.create().show();
                }
            });
            return convertView;
        }

        private class ViewHolder {
            TextView account;
            TextView delete;
        }
    }
}
