package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.moudle.getStrTime;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 招商项目详情: the project the list passes (title, image, stage, talent requirement, company, time,
 * content, contact phone); the phone row dials it.
 */
public class ActivityPurchase extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        Intent intent = getIntent();
        String title = intent.getStringExtra("ptitle");
        ((TextView) findViewById(R.id.title)).setText(title);
        // The release form (ZSXMRelease) stores no stage, its talent requirement as renc and the
        // project name as gongsi: a row shows only what its label names.
        String jieduan = intent.getStringExtra("Jieduanid");
        ((TextView) findViewById(R.id.jieduan)).setText("项目阶段：" + jieduan);
        findViewById(R.id.jieduan).setVisibility(TextUtils.isEmpty(jieduan) ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.renc)).setText("人才需求：" + intent.getStringExtra("renc"));
        String gongsi = intent.getStringExtra("gongsi");
        ((TextView) findViewById(R.id.gongsi)).setText(gongsi);
        findViewById(R.id.gongsi).setVisibility(TextUtils.isEmpty(gongsi) || gongsi.equals(title) ? View.GONE : View.VISIBLE);
        String time = intent.getStringExtra("Time");
        if (time != null && time.startsWith("/Date(")) {
            time = getStrTime.getStrTime(time.substring(6, time.length() - 2));
        }
        ((TextView) findViewById(R.id.time)).setText("发布时间： " + time);
        ((TextView) findViewById(R.id.content)).setText(intent.getStringExtra("pcontent"));
        String phone = intent.getStringExtra("plinkphone");
        TextView phoneView = findViewById(R.id.phone);
        phoneView.setText("联系电话：" + phone);
        phoneView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        ImageLoader.getInstance().displayImage(intent.getStringExtra("pimage"), (ImageView) findViewById(R.id.img));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
