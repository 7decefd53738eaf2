/*
 * Lists the resources published by the user passed as "id", using the carrier-management layout
 * with its title replaced. The first load runs on a background thread, and its rows are added on
 * the main thread through handler. A tap forwards the row's fields to Modification. A long press
 * asks for confirmation, removes the row at once and deletes it on the server, putting the row
 * back if the delete fails.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资源管理: the resources (status "1") that the user passed as "id" published. A row opens
 * Modification, a long press deletes it. Carriermanagement lists the carriers (status "2").
 */
public class Resourcemanagement extends Activity {

    /**
     * Shown through mAdapter; it is changed only on the main thread, and each change is followed
     * by notifyDataSetChanged.
     */
    private List<HashMap<String, String>> zskList = new ArrayList<>();
    private SimpleAdapter mAdapter;
    private Handler handler = new Handler();
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carriermanagement);
        ((TextView) findViewById(R.id.management)).setText("资源管理");
        userId = getIntent().getStringExtra("id");
        ((ImageView) findViewById(R.id.back)).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.Listview);
        mAdapter = new SimpleAdapter(this, zskList, android.R.layout.simple_list_item_2,
                new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            HashMap<String, String> map = zskList.get(position);
            // The row map's keys are renamed to the extra names sent to Modification; for example,
            // "shenid" goes out as "provinceId" and "managerid" as "userid".
            Intent intent = new Intent(getApplicationContext(), Modification.class);
            intent.putExtra("wenzhangid", map.get("id"));
            intent.putExtra("projectName", map.get("title"));
            intent.putExtra("provinceId", map.get("shenid"));
            intent.putExtra("cityId", map.get("shiid"));
            intent.putExtra("districtId", map.get("quid"));
            intent.putExtra("detail", map.get("content"));
            intent.putExtra("img", map.get("imgurl"));
            intent.putExtra("userid", map.get("managerid"));
            intent.putExtra("address", map.get("address"));
            intent.putExtra("linPeople", map.get("linkpeople"));
            intent.putExtra("linPhone", map.get("linkphone"));
            intent.putExtra("shiName", map.get("shiName"));
            startActivity(intent);
        });
        listView.setOnItemLongClickListener((parent, view, position, id) -> {
            new AlertDialog.Builder(Resourcemanagement.this).setTitle("提示").setMessage("确定删除?")
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The row disappears before the server answers, and "已删除" is shown right
                        // away whatever the outcome.
                        HashMap<String, String> removed = zskList.remove(position);
                        mAdapter.notifyDataSetChanged();
                        new Thread(() -> {
                            String result = new AppServiceImp().CarriermanagementD(removed.get("id"), getApplicationContext(), handler);
                            // A null reply or any status other than 200 counts as failure.
                            if (result == null || JsonUtil.tryParseJsonToObjectWithStatus(result, new TryResultObject()) != 200) {
                                handler.post(() -> {
                                    Toast.makeText(getApplicationContext(), "删除失败", Toast.LENGTH_SHORT).show();
                                    // The index is clamped because the list may have shrunk in the
                                    // meantime. For example, position 4 with only 3 rows left
                                    // reinserts at index 3, the end.
                                    zskList.add(Math.min(position, zskList.size()), removed);
                                    mAdapter.notifyDataSetChanged();
                                });
                            }
                        }).start();
                        Toast.makeText(getApplicationContext(), "已删除", Toast.LENGTH_SHORT).show();
                    })
                    .setNegativeButton("取消", null).create().show();
            // Returning true consumes the long press, so the item click does not also fire.
            return true;
        });
        new Thread(() -> {
            String result = new AppServiceImp().Carriermanagement(userId, "1", "10", "1", getApplicationContext(), handler);
            // A null reply leaves the list empty with no message.
            if (result != null) {
                List<HashMap<String, String>> dataList = JsonTools.CarriermanagementList(result, getApplicationContext(), handler);
                handler.post(() -> {
                    // An empty or unparsable result shows a no-resources toast instead of rows.
                    if (dataList != null && dataList.size() > 0) {
                        zskList.addAll(dataList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getApplicationContext(), "暂时没有资源", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
