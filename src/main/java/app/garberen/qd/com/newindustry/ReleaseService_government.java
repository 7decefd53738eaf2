/*
 * Inflates the government release layout on creation; it binds no views and handles no input.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;

public class ReleaseService_government extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_service_government);
    }
}
