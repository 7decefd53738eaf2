/*
 * Lists one user's entries from the server, lets a long press delete an entry, and offers a
 * release button that opens PrejectRelease. init reads the user id and builds the list and
 * adapter. If the network is up, it starts RunList on a worker thread, which posts its result to
 * the UI thread through handler. A confirmed long press removes the row locally, then runs Delete
 * on another thread with the id saved in a field. If the fetch returns no rows, the screen hands
 * over to PrejectRelease and closes.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.RegionalServiceAdapter;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewProjectdeclarationList extends Activity implements View.OnClickListener {
    List<HashMap<String, String>> workwaitList;
    private ListView listView;
    private RegionalServiceAdapter madapter;
    /**
     * User id from the "id" intent extra. It is sent with the list request and passed on to
     * PrejectRelease.
     */
    private String userid;
    Handler handler = new Handler();
    private Runnable RunList = new Runnable() {
        @Override
        public void run() {
            String respone;
            final List<HashMap<String, String>> dataList;
            // This runs on the worker thread started in init.
            respone = new AppServiceImp().NewProDeclarationList(userid,"1","10", getApplicationContext(), handler);
            if (respone != null) {
                dataList = JsonTools.RegionalServices(respone, getApplicationContext(), handler);
            } else {
                return;
            }
            if (dataList != null) {
                if (workwaitList.size() > 0) {
                    workwaitList.clear();
                }

            }
            if (dataList != null && dataList.size() != 0) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        workwaitList.addAll(dataList);
                        listView.setAdapter(madapter);
                    }
                });
            } else {
                // A missing or empty result sends the user straight to PrejectRelease with the
                // same id and closes this screen, instead of showing an empty list.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(getApplicationContext(), PrejectRelease.class);
                        intent.putExtra("id",userid);
                        startActivity(intent);
                        finish();

                    }
                });
            }
        }
    };
    /**
     * Id of the entry picked by the last long press. Delete takes no arguments and reads this
     * field, so it must be set before that runnable starts.
     */
    String id;
    private Runnable Delete = new Runnable() {
        @Override
        public void run() {
            String respone;
            Integer status;
            respone = new AppServiceImp().NewProjectdeclarationListD(id, getApplicationContext(), handler);
            if (respone != null) {
                status = JsonUtil.tryParseJsonToObjectWithStatus(respone, new TryResultObject());
                // Only a status of 200 is acted on, and then just printed. By this point the row
                // has already been removed from the screen.
                if (status.intValue() == 200) {
                    System.out.print("success");

                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_projectdeclaration_list);
        init();
    }

    private void init() {
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // This must be read before RunList starts, because the list request sends userid.
        userid = getIntent().getStringExtra("id");
        workwaitList = new ArrayList<HashMap<String, String>>();

        listView = findViewById(R.id.Listview);
        madapter = new RegionalServiceAdapter(getApplicationContext(), workwaitList);
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            new Thread(RunList).start();
        } else {
            // When offline, the empty list is shown and no fetch is made.
            listView.setAdapter(madapter);

            madapter.notifyDataSetChanged();
        }
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                HashMap<String, String> listItem = workwaitList.get(position);
                // The entry's id is kept in the activity field so the Delete runnable can read it.
                NewProjectdeclarationList.this.id = listItem.get("id");
                AlertDialog.Builder dialog = new AlertDialog.Builder(NewProjectdeclarationList.this);
                dialog.setMessage("确定删除?");
                dialog.setTitle("提示");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The row is removed from the local list and the screen before the server
                        // request runs. The toast is shown whatever the server later returns.
                        HashMap<String, String> listItem2 = workwaitList.remove(position);
                        if (listItem2 != null) {
                            new Thread(Delete).start();
                            System.out.print("success");
                        } else {
                            System.out.print("failed");
                        }
                        madapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "已删除", Toast.LENGTH_SHORT).show();
                    }
                });
                dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.create().show();
                // Returning true marks the long press as handled.
                return true;
            }
        });
        TextView textView;
        textView = findViewById(R.id.release);
        textView.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.release) {
            // Unlike the empty-result path, this opens PrejectRelease while keeping this list open
            // behind it.
            Intent intent = new Intent(getApplicationContext(), PrejectRelease.class);
            intent.putExtra("id",userid);
            startActivity(intent);
        }

    }
}
