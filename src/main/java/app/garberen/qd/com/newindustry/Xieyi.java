package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the service agreement (服务协议) that release and booking screens link to. The text comes from the string resources; the back arrow closes the screen.
 */
public class Xieyi extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xieyi);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
