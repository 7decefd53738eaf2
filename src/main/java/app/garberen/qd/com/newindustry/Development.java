/*
 * Shows the development layout; tapping the back image finishes the activity.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;
import android.widget.ImageView;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;

public class Development extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_development);
        ImageView back=(ImageView) findViewById(R.id.back);
        back.setOnClickListener(v->finish());
    }

}
