package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 招商项目详情: the project the list passes (title, image, stage, funding, company, time, content,
 * contact phone); the phone row dials it.
 */
public class ActivityPurchase extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("ptitle"));
        ((TextView) findViewById(R.id.jieduan)).setText("项目阶段：" + intent.getStringExtra("Jieduanid"));
        ((TextView) findViewById(R.id.renc)).setText("融资：" + intent.getStringExtra("renc"));
        ((TextView) findViewById(R.id.gongsi)).setText(intent.getStringExtra("gongsi"));
        ((TextView) findViewById(R.id.time)).setText(intent.getStringExtra("Time"));
        ((TextView) findViewById(R.id.content)).setText(intent.getStringExtra("pcontent"));
        String phone = intent.getStringExtra("plinkphone");
        TextView phoneView = findViewById(R.id.phone);
        phoneView.setText("联系电话：" + phone);
        phoneView.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone))));
        ImageLoader.getInstance().displayImage(intent.getStringExtra("pimage"), (ImageView) findViewById(R.id.img));
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
