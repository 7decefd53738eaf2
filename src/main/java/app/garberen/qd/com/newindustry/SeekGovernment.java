package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

/**
 * 搜索区域: returns the typed keyword as "Title" with result code 999, which the area lists
 * (NewGovHot, GovernmentList) use to reload.
 */
public class SeekGovernment extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seek_government);
        EditText edSearch = findViewById(R.id.ed_search);
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.search).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putExtra("Title", edSearch.getText().toString().trim());
            setResult(999, intent);
            finish();
        });
    }
}
