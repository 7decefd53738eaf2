/*
 * Shows the current user's location listings in a list, loaded from AppServiceImp.LocationM on a
 * worker thread and handed to the main thread through handler before mList or the adapter changes.
 * Each row's buttons store that row's id in the shared id field and start one of three worker
 * runnables (Delete, refresh, comment), which call LocationD, LocationR or LocationC and check for
 * status 200 via JsonUtil. When the loaded list comes back empty, the screen forwards to
 * Housingrelease with the same flag and closes itself. initview must run after setContentView,
 * because it looks up views and builds mList and the adapter that every runnable and row relies
 * on.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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

public class LocationManagement extends Activity implements View.OnClickListener {

    /**
     * Page and page size sent with every list request; nothing here changes them, so the request
     * is always for page 1 with 10 items.
     */
    String page="1";
    String number ="10";

    private ListView listView;
    /**
     * Backing list for KopuAdapter; each row is a HashMap keyed by the server field names that
     * getView and the row buttons read (houseName, creatTime, address, linkperople, lookCount,
     * id).
     */
    List<HashMap<String,String>> mList;
    KopuAdapter mKopu;
    String userid;
    String flag;

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it from
     * worker threads run on the UI thread.
     */
    Handler handler = new Handler();

    /**
     * Runs on a background thread: the network call and JSON parsing happen here, and every change
     * to mList or views goes through handler.post. A null response and a null parse result both
     * lead to the same server-error toast.
     */
    private Runnable runList = new Runnable() {
        @Override
        public void run() {

            String listinfo = new AppServiceImp().LocationM(userid, page,number,getApplicationContext(),handler);

            if (listinfo != null) {

                final List<HashMap<String, String>> dataList = JsonTools.LocationM(listinfo,getApplicationContext(),handler);

                if (dataList != null) {

                 // Old rows are cleared first so that a reload, such as the one after a failed
                 // delete, replaces the list instead of appending to it.
                 if (mList.size() > 0) {
                    mList.clear();
                    }
                    // An empty but non-null result does not show an empty list; it opens
                    // Housingrelease with flag and finishes this screen.
                    if(dataList.size()!=0){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mList.addAll(dataList);
                            // Clearing dataList is harmless here because its rows have already
                            // been copied into mList.
                            dataList.clear();
                            // Setting the adapter again makes the ListView rebuild its rows from
                            // mList.
                            listView.setAdapter(mKopu);
                        }
                    });
                    }
                    else{
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(getApplicationContext(), Housingrelease.class);
                                intent.putExtra("flag", flag);
                                startActivity(intent);
                                finish();

                            }
                        });
                    }

                } else {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                    });
                }

            } else {

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getApplicationContext(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
    };

    /**
     * Row key for the next Delete, refresh or comment request; each row button overwrites it on
     * the main thread just before starting its thread, and the runnable reads it when it runs.
     */
    String id;

    /**
     * By the time this runs, the dialog has already removed the row from mList. On status 200 only
     * a confirmation toast is shown. Any other outcome (a null response or another status) shows a
     * failure toast and restarts runList, which reloads the list from the server and brings the
     * row back if the server still has it.
     */
    private Runnable Delete = new Runnable() {
        @Override
        public void run() {

            String model1 = new AppServiceImp().LocationD(id, getApplicationContext(),handler );

            if (model1 != null) {

                TryResultObject tryResultObject = new TryResultObject();

                int vindex = JsonUtil.tryParseJsonToObjectWithStatus(model1, tryResultObject);

                if (vindex == 200) {
                    System.out.print("success");
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getApplicationContext(), "已删除", Toast.LENGTH_SHORT).show();
                        }
                    });
                    // Returning here skips the failure handling below.
                    return;
                }

            }
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "删除失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    new Thread(runList).start();
                }
            });
        }
    };


    /**
     * Sends LocationR for the key in id; the reply is only checked for its status and nothing on
     * screen changes, since the button has already shown its toast.
     */
    private Runnable refresh = new Runnable() {
        @Override
        public void run() {

            String model2 = new AppServiceImp().LocationR(id, getApplicationContext(),handler);

            if (model2 != null) {

                TryResultObject tryResultObject = new TryResultObject();

                int vindex = JsonUtil.tryParseJsonToObjectWithStatus(model2, tryResultObject);

                if (vindex == 200) {
                    System.out.print("success");

                }

            }
        }
    };

    /**
     * Sends LocationC with the row key and the current userid; as with refresh, the outcome is
     * never reported to the user.
     */
    private Runnable comment = new Runnable() {
        @Override
        public void run() {

            String model3 = new AppServiceImp().LocationC(id,userid, getApplicationContext(),handler );

            if (model3 != null) {

                TryResultObject tryResultObject = new TryResultObject();

                int vindex = JsonUtil.tryParseJsonToObjectWithStatus(model3, tryResultObject);

                if (vindex == 200) {
                    System.out.print("success");

                }
            }
        }
    };




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_management);


        //调用方法
        initview();

        //点击跳转到上一页
        ImageView back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LocationManagement.this.finish();
            }
        });

    }

    /**
     * Reads the logged-in user id from saved user info and the flag passed in by the caller; both
     * are forwarded to later requests and to Housingrelease.
     */
    private void initview() {

        userid = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        flag = getIntent().getStringExtra("flag");

        listView = (ListView) findViewById(R.id.ListView);
        mList = new ArrayList<HashMap<String, String>>();
        mKopu = new KopuAdapter(getApplicationContext());


        // Without a network the empty adapter is attached, so the list shows nothing instead of
        // waiting on a request.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            new Thread(runList).start();
        }else{
            listView.setAdapter(mKopu);
            mKopu.notifyDataSetChanged();

        }

        TextView release = (TextView) findViewById(R.id.release);
        release.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release:
                Intent intent = new Intent(getApplicationContext(), Housingrelease.class);
                intent.putExtra("flag", flag);
                startActivity(intent);
                break;
        }

    }

    /**
     * Adapter that reads mList directly, so mList must be changed on the main thread and followed
     * by notifyDataSetChanged or a fresh setAdapter.
     */
    private class KopuAdapter extends BaseAdapter {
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
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override

        //获取当前行
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            // Rows are recycled: a view and ViewHolder are inflated only when convertView is null;
            // otherwise the holder stored in the tag is reused and only the texts and listeners
            // are rebound.
            ViewHolder viewHolder;
            //如果为空的话新建View
            if (convertView == null) {

                viewHolder = new ViewHolder();

                convertView = Inflater.inflate(R.layout.locationm_list, null);

                viewHolder.title = (TextView)convertView.findViewById(R.id.title);
                viewHolder.time = (TextView)convertView.findViewById(R.id.time);
                viewHolder.address = (TextView)convertView.findViewById(R.id.address);
                viewHolder.username = (TextView)convertView.findViewById(R.id.username);
                viewHolder.count = (TextView)convertView.findViewById(R.id.count);
                viewHolder.comment = (TextView)convertView.findViewById(R.id.comment);
                viewHolder.refresh = (TextView) convertView.findViewById(R.id.refresh);
                viewHolder.delete = (TextView) convertView.findViewById(R.id.delete);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            HashMap<String, String> map = mList.get(position);

            String name = map.get("houseName");
            viewHolder.title.setText(name);

            String creatTime = map.get("creatTime");
            // creatTime must wrap a millisecond count between a six-character prefix and a
            // two-character suffix. For "/Date(86400000)/" (16 characters), substring(6, 14)
            // yields "86400000", which new Long parses and Date formats as year-month-day; a value
            // of any other shape throws here.
            creatTime = creatTime.substring(6, creatTime.length()-2);
            Long times = new Long(creatTime);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String time = format.format(new Date(times));
            viewHolder.time.setText(time);

            String address = map.get("address");
            viewHolder.address.setText(address);

            String linkperople = map.get("linkperople");
            viewHolder.username.setText(linkperople);

            String lookCount = map.get("lookCount");
            viewHolder.count.setText(lookCount);

            // Listeners are rebound on every getView call so that each captures the current
            // position; after a removal, notifyDataSetChanged rebinds the rows and keeps positions
            // in step with mList.
            viewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(LocationManagement.this);
                    builder.setMessage("确定删除?");
                    builder.setTitle("提示");

                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            // The id is copied into the shared field before the row is removed
                            // locally, and the removal happens before the server confirms the
                            // delete.
                            HashMap<String, String> map = mList.get(position);

                            LocationManagement.this.id = map.get("id");

                            if (mList.remove(position) != null) {

                                new Thread(Delete).start();
                            }
                            mKopu.notifyDataSetChanged();

                        }
                    });

                    // Cancel only closes the dialog.
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    builder.create().show();

                }
            });



            viewHolder.refresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HashMap<String, String> map = mList.get(position);

                    id = map.get("id");

                    // An empty id skips the request, but the list is still notified and the toast
                    // below still appears.
                    if (!id.equals("")) {

                        new Thread(refresh).start();
                    }
                    mKopu.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), "已刷新", Toast.LENGTH_SHORT).show();

                }
            });


            viewHolder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    HashMap<String, String> map = mList.get(position);

                    id = map.get("id");

                    // Same guard as refresh: an empty id sends nothing, yet the toast is still
                    // shown.
                    if (!id.equals("")) {

                        new Thread(comment).start();
                    }
                    mKopu.notifyDataSetChanged();
                    Toast.makeText(getApplicationContext(), "已置顶", Toast.LENGTH_SHORT).show();

                }
            });


            return convertView;
        }

        private class ViewHolder {
            TextView title, time, address, username,count,comment,refresh,delete;
        }
    }
}
