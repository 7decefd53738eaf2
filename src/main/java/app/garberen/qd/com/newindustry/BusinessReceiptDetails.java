/*
 * Inflates the receipt details layout in onCreate; it loads no data and binds no listeners.
 */
package app.garberen.qd.com.newindustry;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class BusinessReceiptDetails extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_receipt_details);
    }
}
