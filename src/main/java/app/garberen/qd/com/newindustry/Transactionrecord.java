/*
 * Fetches the stored user's payment orders in one request, turns each into a two-line row and
 * shows them in a ListView. The okhttp callback runs off the main thread, so rows are built there
 * and handed to the UI thread, which is the only thread that changes the adapter's list. The empty
 * view doubles as status text: 加载失败 on a failed call or an error reply, and 暂无记录 once a reply with
 * no orders arrives.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 交易记录：当前用户的支付记录(QueryKPCY_PAYORDER)
 */
public class Transactionrecord extends BaseActivity {

    /**
     * Backing list of the SimpleAdapter. It is changed only on the UI thread, and each change is
     * followed by notifyDataSetChanged.
     */
    private List<HashMap<String, String>> Tlist = new ArrayList<>();
    private SimpleAdapter madapter;
    private TextView empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transactionrecord);
        ((TextView) findViewById(R.id.title)).setText("交易记录");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        empty = (TextView) findViewById(R.id.empty);
        ListView listview = (ListView) findViewById(R.id.listview);
        madapter = new SimpleAdapter(this, Tlist, android.R.layout.simple_list_item_2,
                new String[]{"title", "time"}, new int[]{android.R.id.text1, android.R.id.text2});
        listview.setAdapter(madapter);
        listview.setEmptyView(empty);
        String userId = SaveGetUserInfo.getUserinfo(getApplicationContext(), 0).get("userId");
        getData(userId);
    }

    private void getData(String userId) {
        // Only this one call is made, with 1 and 100 as its numeric arguments; nothing asks for
        // more afterwards.
        new BaseGetData().QueryPayOrder(userId, "", 1, 100,
                "https://api.industry-cn.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_PAYORDER")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> empty.setText("加载失败"));
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body can be read only once, so it is kept as a string for both the
                        // error check and the parse.
                        String str = response.body().string();
                        // Only an exact "false" from hasError lets the reply through; null or any
                        // other value is shown as a load failure.
                        if (!"false".equals(JsonUtil.hasError(str, new TryResultObject()))) {
                            runOnUiThread(() -> empty.setText("加载失败"));
                            return;
                        }
                        PK_Bean bean = new Gson().fromJson(str, PK_Bean.class);
                        List<HashMap<String, String>> rows = new ArrayList<>();
                        for (PK_Bean.Data d : bean.getData()) {
                            HashMap<String, String> row = new HashMap<>();
                            row.put("title", "项目：" + d.getPROJECTID());
                            // CREATETIME wins when present, otherwise payTime is used; if both are
                            // null the row reads just 时间：.
                            String time = d.getCREATETIME() != null ? d.getCREATETIME() : d.getPayTime();
                            row.put("time", "时间：" + (time == null ? "" : time));
                            rows.add(row);
                        }
                        runOnUiThread(() -> {
                            // Clearing before adding replaces any earlier rows instead of
                            // appending to them.
                            Tlist.clear();
                            Tlist.addAll(rows);
                            empty.setText("暂无记录");
                            madapter.notifyDataSetChanged();
                        });
                    }
                });
    }
}
