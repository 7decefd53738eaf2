/*
 * Lists the projects of the user given by the intent's "id" extra and lets each row open
 * Resourcemodification with that project's fields as extras. onCreate binds a SimpleAdapter to
 * zskList and then sends one request for page 1 with up to 10 items.
 * JsonTools.ProjectManagementList turns the response into row maps on the callback thread. The
 * handler posts the list update back to the main thread, where the adapter is notified.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonTools;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 项目管理: the government projects that the user passed as "id" published through Projectrelease
 * (GovernmentProjectAdd). A row opens Resourcemodification, which changes the project.
 */
public class ProjectManagement extends Activity {

    /**
     * Backing list of the adapter, changed only on the main thread (inside handler.post) and
     * always followed by notifyDataSetChanged, so the ListView never sees a size it was not told
     * about.
     */
    private List<HashMap<String, String>> zskList = new ArrayList<>();
    private SimpleAdapter mAdapter;
    /**
     * Created while the activity is constructed on the main thread, so runnables posted from
     * OkHttp's worker threads run on the UI thread.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carriermanagement);
        ((TextView) findViewById(R.id.management)).setText("项目管理");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.Listview);
        // Each row shows the "title" key in text1 and "content" in text2; the other keys stay in
        // the map only for the click handler.
        mAdapter = new SimpleAdapter(this, zskList, android.R.layout.simple_list_item_2,
                new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2});
        listView.setAdapter(mAdapter);
        // The tapped row's map is passed key by key as extras, so any key the parser did not fill
        // arrives as a null extra.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            HashMap<String, String> map = zskList.get(position);
            Intent intent = new Intent(getApplicationContext(), Resourcemodification.class);
            intent.putExtra("governmentPId", map.get("id"));
            intent.putExtra("projectName", map.get("title"));
            intent.putExtra("provinceId", map.get("shenid"));
            intent.putExtra("cityId", map.get("shiid"));
            intent.putExtra("districtId", map.get("quid"));
            intent.putExtra("detail", map.get("content"));
            intent.putExtra("img", map.get("imgurl"));
            intent.putExtra("userid", map.get("managerid"));
            startActivity(intent);
        });
        BaseGetData.form("http://webapi.industry.example/api/Administration/GovernmentProjectList",
                "userId", getIntent().getStringExtra("id"),
                "page", "1",
                "number", "10").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> Toast.makeText(getApplicationContext(), "获取数据失败", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                List<HashMap<String, String>> dataList = JsonTools.ProjectManagementList(response.body().string(), getApplicationContext(), handler);
                handler.post(() -> {
                    // A null result and an empty list both show the "no projects" toast and leave
                    // the list unchanged.
                    if (dataList != null && dataList.size() > 0) {
                        zskList.addAll(dataList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(getApplicationContext(), "暂时没有项目", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }
}
