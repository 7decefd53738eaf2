/*
 * Searches the business-circle list by keyword and shows the matching titles. Each tap on the
 * search button fetches and parses the results on a new background thread. The rows are swapped in
 * on the main thread through handler. Tapping a row opens Information with that row's id, title,
 * picture address and content.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 招商圈搜索: the business-circle list of SecondFragment filtered by a keyword. A row opens
 * Information.
 */
public class SearchingActivity extends Activity {
    private List<HashMap<String, String>> zsqList = new ArrayList<>();
    private SimpleAdapter mAdapter;
    /**
     * Created on the main thread, so work posted to it runs there and may touch the adapter.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_government);
        EditText edSearch = findViewById(R.id.ed_search);
        ListView listView = findViewById(R.id.Listview);
        mAdapter = new SimpleAdapter(this, zsqList, android.R.layout.simple_list_item_1,
                new String[]{"title"}, new int[]{android.R.id.text1});
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener((parent, view, i, l) -> {
            Intent intent = new Intent(getApplicationContext(), Information.class);
            intent.putExtra("id", zsqList.get(i).get("id"));
            intent.putExtra("title", zsqList.get(i).get("title"));
            intent.putExtra("imgurl", zsqList.get(i).get("imgurl"));
            intent.putExtra("content", zsqList.get(i).get("content"));
            startActivity(intent);
        });
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.search).setOnClickListener(v -> {
            // The keyword is read on the main thread before the worker starts; an empty keyword is
            // still sent.
            String keyword = edSearch.getText().toString().trim();
            new Thread(() -> {
                String data = new AppServiceImp().zhaoshangquan(keyword, 1, 10, 1, getApplicationContext(), handler);
                if (data != null) {
                    List<HashMap<String, String>> list = JsonTools.showzhaoshangquanList(data, getApplicationContext(), handler);
                    // A null reply or an unparsable list keeps the previous results on screen.
                    if (list != null) {
                        handler.post(() -> {
                            // Clearing before adding makes each search replace the shown rows
                            // instead of extending them.
                            zsqList.clear();
                            zsqList.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        });
                    }
                }
            }).start();
        });
    }
}
