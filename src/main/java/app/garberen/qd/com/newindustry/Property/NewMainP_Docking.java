/*
 * Shows the activity_new_main_p__docking layout and nothing else; the activity keeps no state and
 * has no logic of its own.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.garberen.qd.com.newindustry.R;

public class NewMainP_Docking extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_main_p__docking);
    }
}
