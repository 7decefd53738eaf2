package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the release agreement (发布协议) that the publish screens link to. The text comes from the string resources; the back arrow closes the screen.
 */
public class Release_agreement extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_agreement);
        findViewById(R.id.back).setOnClickListener(v -> finish());
    }
}
