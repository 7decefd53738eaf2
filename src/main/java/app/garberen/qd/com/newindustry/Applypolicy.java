/*
 * Shows a policy's detail, fetched by its id, and opens the application screen for the same id.
 * The request is posted as a form with the field "id", and JsonTools parses the reply into a
 * string map. The views are filled through handler, which is bound to the main thread because the
 * field is created along with the activity.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 政策详情: the policy passed as "id" (title, category, image, content), with a button that opens
 * Policyapplication for it.
 */
public class Applypolicy extends Activity {
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applypolicy);
        String id = getIntent().getStringExtra("id");
        TextView title = findViewById(R.id.title);
        TextView fenlei = findViewById(R.id.fenlei);
        TextView content = findViewById(R.id.content);
        ImageView img = findViewById(R.id.img);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.button).setOnClickListener(v -> {
            Intent intent = new Intent(getApplicationContext(), Policyapplication.class);
            intent.putExtra("id", id);
            startActivity(intent);
        });
        // OkHttp callbacks run on a background thread, so both outcomes are posted to handler
        // before touching views or showing a toast.
        BaseGetData.form("http://webapi.industry.example/api/Government/GovernmentDetail", "id", id).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                HashMap<String, String> map = JsonTools.getGovernmentDetail(response.body().string(), getApplicationContext(), handler);
                // A null map means the parser rejected the reply; the screen then stays as laid
                // out, with nothing posted here.
                if (map != null) {
                    handler.post(() -> {
                        title.setText(map.get("title"));
                        fenlei.setText(map.get("fenlei"));
                        content.setText(map.get("content"));
                        // Only the text before the first "&" is loaded, e.g. "a.jpg&b.jpg" shows
                        // "a.jpg".
                        ImageLoader.getInstance().displayImage(map.get("imgurl").split("&")[0], img);
                    });
                }
            }
        });
    }
}
