/*
 * Loads the stored user's records from the server and shows each as a row, with two actions per
 * row: a long press deletes the record, and the row's query view opens ZZTypeQuery with that row's
 * fields. onCreateView reads userId, creates the adapter and an empty mList, and starts runList on
 * a worker thread if the network is available. runList fetches and parses the rows, then posts to
 * the main thread through handler, where it refills mList and re-attaches the adapter. mList is
 * shared by the loader, the delete dialog and KopuAdapter, which reads it directly. zzId must be
 * set by the long-press handler before the Delete runnable is started, because Delete reads that
 * field.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import app.garberen.qd.com.newindustry.ZZTypeQuery;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZztkFragment extends android.app.Fragment {

    /**
     * Read from the saved user info in onCreateView and sent with every list request.
     */
    private String userId;
    /**
     * Sent as the page size together with page; nothing in this class changes page, so each load
     * asks for page 1 of up to 10 rows.
     */
    private String number = "10";
    int page = 1;
    /**
     * Id of the row most recently long-pressed; the Delete runnable reads it when its thread runs.
     */
    private String zzId;
    private ListView mListView;
    private KopuAdapter mKopu;
    /**
     * One map per row, with keys such as "id", "other1", "people", "phone" and "address"; ListView
     * positions index straight into this list.
     */
    private List<HashMap<String, String>> mList;

    /**
     * Runs off the main thread and sends the delete for zzId. A status of 200 only prints; the row
     * was already removed from mList before this started, so any other outcome reloads the list.
     */
    Runnable Delete = new Runnable() {
        @Override
        public void run() {

            String result = new AppServiceImp().ZztkFragmentListD(zzId, getActivity(), handler);
            if (result != null) {
                TryResultObject resultObject = new TryResultObject();
                if (JsonUtil.tryParseJsonToObjectWithStatus(result, resultObject) == 200) {
                    System.out.print("success");
                    return;
                }
            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (getActivity() == null) {
                        return;
                    }
                    Toast.makeText(getActivity(), "删除失败", Toast.LENGTH_SHORT).show();
                    new Thread(runList).start();
                }
            });
        }

    };


    /**
     * Bound to the thread that constructs the fragment; it is passed to the service and parser
     * calls, and work that touches views is posted back through it.
     */
    Handler handler = new Handler();
    private Runnable runList = new Runnable() {
        @Override
        public void run() {

            // Blocking network call, so runList must only run on a worker thread.
            String result = new AppServiceImp().ZztkFragmentList(userId, page, number, getActivity(), handler);
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.ZztkFragmentList(result, getActivity(), handler);
                // A null parse result leaves mList and the list view as they were and shows no
                // message.
                if (dataList != null) {
                    // Clearing before adding means a reload replaces the rows rather than
                    // appending to them.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    if (dataList.size() != 0) {


                        handler.post(new Runnable() {
                            @Override
                            public void run() {

                                // The rows are added on the main thread, and setAdapter again
                                // makes the ListView re-read the count from mList.
                                mList.addAll(dataList);
                                dataList.clear();
                                mListView.setAdapter(mKopu);
                            }
                        });

                    } else {
                        // An empty result still attaches the adapter, so the now-empty list is
                        // drawn, then shows a no-data toast.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mListView.setAdapter(mKopu);
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "暂无数据", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });

                    }
                }
            } else {

                // A null response shows a server-error toast; getActivity() is checked because the
                // fragment may have been detached by the time this posted task runs.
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


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        userId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        View v = inflater.inflate(R.layout.fragment_zztk, container, false);
        mListView = v.findViewById(R.id.Listview);
        mKopu = new KopuAdapter(getActivity());
        // Must exist before runList starts, since the loader clears and fills it.
        mList = new ArrayList<>();
        if (IsNetWorkAvailable.checkNetWork(getActivity())) {
            new Thread(runList).start();
        } else {
            // Offline, the adapter is attached to the empty list and no load is retried.
            mListView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();
        }
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The position maps directly to an mList index because the adapter reads mList by
                // position.
                final Map<String, String> map = mList.get(position);
                zzId = map.get("id");
                AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                dialog.setMessage("确定删除?");
                dialog.setTitle("提示");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row leaves mList before the server answers; the Delete request is
                        // sent only if the removed entry was non-null, and on failure Delete
                        // reloads the whole list.
                        if (mList.remove(position)!=null){new Thread(Delete).start();}
                        mKopu.notifyDataSetChanged();

                        // Shown at once, whatever the server later replies.
                        Toast.makeText(getActivity(), "已删除", Toast.LENGTH_SHORT).show();

                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                dialog.create().show();
                // Returning true consumes the long press, so no ordinary item click follows it.
                return true;
            }
        });
        return v;
    }

    /**
     * Adapter over the outer mList; item ids are simply positions, so they shift after a removal.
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
        public Object getItem(int position) {

            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // New rows inflate zztk_layout and cache their TextViews in a ViewHolder tag; recycled
            // rows reuse that holder instead of looking up the views again.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.zztk_layout, null);
                holder.people = (TextView) convertView.findViewById(R.id.people);
                holder.phone = (TextView) convertView.findViewById(R.id.phone);
                holder.title = (TextView) convertView.findViewById(R.id.title);
                holder.query = (TextView) convertView.findViewById(R.id.query);
                holder.dizhi = (TextView) convertView.findViewById(R.id.dizhi);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The map is captured per bind, and the click listener is replaced on each bind, so a
            // recycled view opens the row it now shows.
            final Map<String, String> map = mList.get(position);
            holder.title.setText(map.get("other1"));
            holder.people.setText(map.get("people"));
            holder.phone.setText(map.get("phone"));
            holder.dizhi.setText(map.get("address"));
            holder.query.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row keys are renamed for ZZTypeQuery, for example "money" becomes
                    // "DayMoney", "other1" becomes "houseName" and "state" becomes "housetype".
                    Intent intent = new Intent(getActivity(), ZZTypeQuery.class);
                    intent.putExtra("DayMoney",map.get("money"));
                    intent.putExtra("houseName",map.get("other1"));
                    intent.putExtra("housetype",map.get("state"));
                    intent.putExtra("linkperople",map.get("people"));
                    intent.putExtra("linkMobile",map.get("phone"));
                    intent.putExtra("area",map.get("area"));
                    intent.putExtra("id",map.get("id"));
                    intent.putExtra("detail",map.get("detail"));
                    startActivity(intent);

                }
            });

            return convertView;
        }

        private class ViewHolder {
            TextView title, people, query, phone, dizhi;
        }
    }
}
