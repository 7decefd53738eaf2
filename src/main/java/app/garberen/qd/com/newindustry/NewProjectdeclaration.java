/*
 * Lists entries fetched from the server and opens a detail screen when a row is tapped. init
 * creates the empty backing list and the adapter. If the network is up, it runs RunList on a new
 * thread; otherwise it shows the empty list at once. RunList fetches the response, parses it with
 * JsonTools into rows of string maps, and posts the UI update back through handler. A tap passes
 * the row's "img", "other1" and "detail" values to Information.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.moudle.RegionalServiceAdapter;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewProjectdeclaration extends Activity {
    List<HashMap<String, String>> workwaitList;
    private ListView listView;
    private RegionalServiceAdapter madapter;
    /**
     * The handler is created with the activity on the main thread, so runnables posted to it run
     * on the UI thread. RunList relies on this to touch listView and the list safely from its
     * worker thread.
     */
    Handler handler = new Handler();
    private Runnable RunList = new Runnable() {
        @Override
        public void run() {
            String respone;
            final List<HashMap<String, String>> dataList;
            respone = new AppServiceImp().RegionalServices("0","1","10", getApplicationContext(), handler);
            if (respone != null) {
                dataList = JsonTools.RegionalServices(respone, getApplicationContext(), handler);
            } else {
                // A null response ends the load without setting any adapter, so the list shows
                // nothing.
                return;
            }
            if (dataList != null) {
                if (workwaitList.size() > 0) {
                    workwaitList.clear();
                }

            }
            if (dataList != null && dataList.size() != 0) {
                // The rows are added and the adapter is attached in the posted runnable, which
                // runs on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        workwaitList.addAll(dataList);
                        listView.setAdapter(madapter);
                    }
                });
            } else {
                // With no rows, the adapter is still attached so the empty list is shown.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.setAdapter(madapter);
                    }
                });
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_projectdeclaration);
        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        init();
    }

    private void init() {
        workwaitList = new ArrayList<HashMap<String, String>>();

        listView = findViewById(R.id.ListView);
        madapter = new RegionalServiceAdapter(getApplicationContext(), workwaitList);
        // When offline, the fetch is skipped and the empty list is shown straight away.
        if (IsNetWorkAvailable.checkNetWork(getApplicationContext())) {
            new Thread(RunList).start();
        } else {
            listView.setAdapter(madapter);

            madapter.notifyDataSetChanged();
        }
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HashMap<String, String> listItem;
                // The position indexes workwaitList, the same list the adapter displays, so each
                // row maps to one entry.
                listItem = workwaitList.get(position);
                Intent intent = new Intent(getApplicationContext(), Information.class);
                intent.putExtra("imgurl", listItem.get("img"));
                intent.putExtra("title", listItem.get("other1"));
                intent.putExtra("content", listItem.get("detail"));
                startActivity(intent);
            }
        });
    }

}
