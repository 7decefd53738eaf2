/*
 * Activity that only inflates activity_merchants_fragment_detail as its content; it holds no state
 * and handles no input.
 */
package app.garberen.qd.com.newindustry.Property;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.garberen.qd.com.newindustry.R;

public class MerchantsFragmentDetail extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_fragment_detail);
    }
}
