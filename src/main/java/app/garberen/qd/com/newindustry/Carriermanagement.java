/*
 * Shows the current user's carriers in a list loaded from the server and lets the user open one
 * for editing or delete it with a long press. init reads the user id from the launching intent and
 * starts the getdata runnable on a background thread when the network is available. It then
 * registers the list listeners. The worker runnables getdata and Delete call AppServiceImp and
 * post every change to zskList through handler, so the adapter's backing list is only modified on
 * the main thread. A delete removes the row locally first; if the server does not answer with
 * status 200, a toast is shown and the list is reloaded.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 载体管理
 */

public class Carriermanagement extends Activity implements View.OnClickListener {

    private TextView management;
    private ImageView back;

    private ListView listView;

    private LAdapter mAdapter;


    /**
     * One map per row, keyed by server field names such as id, title, imgurl and content. The
     * adapter, the listeners and both runnables share this list.
     */
    private List<HashMap<String, String>> zskList;


    private String userId;//用户id
    /**
     * Request parameters sent as strings: page 1, 10 rows per page and status 2.
     */
    private String page = "1";
    private String number = "10";
    private String status = "2";

    /**
     * Scratch value that getView reuses for each row's image URL.
     */
    private String zskimg;

    /**
     * Id of the row chosen by the last long press. The Delete runnable reads it on its own thread.
     */
    private String governmentPId;

    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carriermanagement);

        init();
    }

    private void init() {

        management = (TextView) findViewById(R.id.management);
        management.setText("载体管理");
        //获取userId
        userId = getIntent().getStringExtra("id");

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);

        zskList = new ArrayList<HashMap<String, String>>();


        listView = (ListView) findViewById(R.id.Listview);

        mAdapter = new LAdapter(getApplicationContext());

        // Offline, the adapter is attached to the still-empty list, so the screen shows no rows
        // and no request is made.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            new Thread(getdata).start();
        } else {
            listView.setAdapter(mAdapter);
            mAdapter.notifyDataSetChanged();
        }

        // The listeners are registered either way, whether or not data is loading.
        listdata();

    }

    private void listdata() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions index zskList directly, because the adapter's rows match the list one
                // to one.
                HashMap<String, String> map = zskList.get(position);
                Intent detailLiveActivity = new Intent(getApplicationContext(), Carriermodification.class);
                // Several keys are renamed for the edit screen, e.g. map key area is sent as
                // mianji and linkpeople as linPeople.
                detailLiveActivity.putExtra("governmentPId",map.get("id"));
                detailLiveActivity.putExtra("projectName",map.get("title"));
                detailLiveActivity.putExtra("provinceId",map.get("shenid"));
                detailLiveActivity.putExtra("cityId",map.get("shiid"));
                detailLiveActivity.putExtra("districtId",map.get("quid"));
                detailLiveActivity.putExtra("detail",map.get("content"));
                detailLiveActivity.putExtra("img",map.get("imgurl"));
                detailLiveActivity.putExtra("userid",map.get("managerid"));
                detailLiveActivity.putExtra("mianji",map.get("area"));
                detailLiveActivity.putExtra("address",map.get("address"));
                detailLiveActivity.putExtra("linPeople",map.get("linkpeople"));
                detailLiveActivity.putExtra("linPhone",map.get("linkphone"));
                detailLiveActivity.putExtra("shiName",map.get("shiName"));
                startActivity(detailLiveActivity);

            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                HashMap<String, String> map = zskList.get(position);
                // The id is captured at long-press time, not when the user confirms.
                governmentPId = map.get("id");

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(Carriermanagement.this);
                builder.setMessage("确定删除?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {


                        // The row is removed locally before the server call so it disappears at
                        // once. List.remove(int) returns the removed map, which is null only if a
                        // null entry was stored.
                        if(zskList.remove(position) != null){
                            new Thread(Delete).start();
                            System.out.print("success");
                        }else{
                            System.out.print("failed");
                        }
                        // The adapter is notified right after the removal so its count matches the
                        // list again.
                        mAdapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(),"已删除",Toast.LENGTH_SHORT).show();
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                builder.create().show();
                // Returning true consumes the long press, so the item click listener does not also
                // open the edit screen.
                return true;
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }

    }

    private class LAdapter extends BaseAdapter {
        private LayoutInflater Inflater;
        Context mcontext;

        public LAdapter(Context context) {
            Inflater = LayoutInflater.from(context);
            mcontext = context;
        }

        @Override
        public int getCount() {
            // The count comes straight from zskList, so every change to the list must be made on
            // the main thread and followed by notifyDataSetChanged.
            return zskList.size();
        }

        @Override
        public Object getItem(int index) {
            return zskList.get(index);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }


        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            // Recycled rows reuse the ViewHolder kept in the tag and skip the inflate and lookups.
            if (view == null) {
                holder = new ViewHolder();
                view = Inflater.inflate(R.layout.government_layout_new, null);
                holder.Img = (ImageView) view.findViewById(R.id.img);//图片
                holder.title = (TextView) view.findViewById(R.id.title);//标题
                holder.Info2 = (TextView) view.findViewById(R.id.laiyuan);//简介
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            HashMap<String, String> map = zskList.get(position);


            zskimg = map.get("imgurl");
            // Only the part before the first ampersand is loaded: "a.jpg&b.jpg" gives "a.jpg", and
            // a value without one is used whole.
            zskimg =zskimg.split("&")[0];
            ImageLoader.getInstance().displayImage(zskimg,holder.Img);
            holder.title.setText(map.get("title"));
            holder.Info2.setText(map.get("content"));



            return view;
        }


        private class ViewHolder {
            public ImageView Img;
            public TextView title;
            public TextView Info2;
        }
    }


    /**
     * Runs on a worker thread; all list and adapter changes are posted back to handler.
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            final String result = new AppServiceImp().Carriermanagement(userId, page, number, status,getApplicationContext(),handler);

            // A null result posts nothing, so the list is left as it was.
            if (result != null) {
                final List<HashMap<String, String>> dataList = JsonTools.CarriermanagementList(result, getApplicationContext(),handler);

                // The handler runs posts in order, so this clear runs before the addAll posted
                // below; a reload replaces the rows instead of appending to them.
                if (dataList != null && zskList.size() > 0) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            zskList.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                    });
                }
                if (dataList != null && dataList.size() != 0) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // addAll copies the references into zskList first, so clearing
                            // dataList afterwards does not empty the displayed rows.
                            zskList.addAll(dataList);
                            dataList.clear();
                            listView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    // Reached for an empty or null dataList. For an empty but non-null list the
                    // clear posted above has already emptied the old rows.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listView.setAdapter(mAdapter);
                            Toast.makeText(getApplicationContext(), "暂时没有项目", Toast.LENGTH_SHORT).show();
                        }
                    });


                }
            }

        }
    };


    /**
     * Declared after getdata but created during construction on the main thread; the runnables
     * only use it once they run.
     */
    Handler handler = new Handler();
    private  Runnable Delete = new Runnable() {
        @Override
        public void run() {
            // Deletes using the id saved by the last long press.
            String result = new AppServiceImp().CarriermanagementD(governmentPId, getApplicationContext(),handler);
            if (result!=null){
                Integer resultStatus = JsonUtil.tryParseJsonToObjectWithStatus(result,new TryResultObject());
                // Status 200 is the only case treated as success. Otherwise the list is reloaded
                // from the server.
                if (resultStatus.intValue() == 200){
                    System.out.print("success");
                    return;
                }
            }
            // Reached on a null result or any status other than 200. The reload brings the locally
            // removed row back if the server still has it.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "删除失败", Toast.LENGTH_SHORT).show();
                    new Thread(getdata).start();
                }
            });
        }
    };

}
