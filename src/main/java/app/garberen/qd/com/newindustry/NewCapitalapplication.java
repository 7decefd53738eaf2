/*
 * A form screen with four text fields and two groups of tappable rows that act as single-choice
 * options: rows tv1–tv3 mark one of img1–img3 as selected, and rows tv4–tv5 mark one of img4–img5.
 * The choice is kept only as which drawable each image shows; no field records it. Picking tv5
 * also opens Capitalapplication, and the submit button shows a success toast and opens
 * MainActivity.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

public class NewCapitalapplication extends Activity implements View.OnClickListener {
    private EditText company_name,address,people_name,phone;
    /**
     * Clickable rows bound to ids tv1–tv5; each row's marker is the ImageView with the same
     * number.
     */
    private LinearLayout line1,line2,line3,line4,line5;
    private ImageView img1,img2,img3,img4,img5,back;
    private Button button;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_capitalapplication);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘弹出时平移布局
        init();

    }

    private void init() {
        company_name=(EditText)findViewById(R.id.company_name);
        address=(EditText)findViewById(R.id.address);
        people_name=(EditText)findViewById(R.id.people_name);
        phone=(EditText)findViewById(R.id.phone);
        line1=(LinearLayout)findViewById(R.id.tv1);
        line2=(LinearLayout)findViewById(R.id.tv2);
        line3=(LinearLayout)findViewById(R.id.tv3);
        line4=(LinearLayout)findViewById(R.id.tv4);
        line5=(LinearLayout)findViewById(R.id.tv5);
        img1=(ImageView)findViewById(R.id.img1);
        img2=(ImageView)findViewById(R.id.img2);
        img3=(ImageView)findViewById(R.id.img3);
        img4=(ImageView)findViewById(R.id.img4);
        img5=(ImageView)findViewById(R.id.img5);
        line1.setOnClickListener(this);
        line2.setOnClickListener(this);
        line3.setOnClickListener(this);
        line4.setOnClickListener(this);
        line5.setOnClickListener(this);
        back=(ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);
        button=(Button)findViewById(R.id.submit);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            // First group: each of tv1–tv3 marks its own image selected and the other two not
            // selected, so exactly one of the three shows selected after any click.
            case R.id.tv1:
                img1.setImageResource(R.drawable.tuike_selected);
                img2.setImageResource(R.drawable.tuike_notselected);
                img3.setImageResource(R.drawable.tuike_notselected);
                break;
            case R.id.tv2:
                img1.setImageResource(R.drawable.tuike_notselected);
                img2.setImageResource(R.drawable.tuike_selected);
                img3.setImageResource(R.drawable.tuike_notselected);
                break;
            case R.id.tv3:
                img1.setImageResource(R.drawable.tuike_notselected);
                img2.setImageResource(R.drawable.tuike_notselected);
                img3.setImageResource(R.drawable.tuike_selected);
                break;
            // Second group: tv4 and tv5 switch img4 and img5 between selected and not selected.
            case R.id.tv4:
                img4.setImageResource(R.drawable.tuike_selected);
                img5.setImageResource(R.drawable.tuike_notselected);
                break;
            // Besides marking img5, every tap on tv5 starts Capitalapplication, and this screen
            // stays underneath.
            case R.id.tv5:
                img4.setImageResource(R.drawable.tuike_notselected);
                img5.setImageResource(R.drawable.tuike_selected);
                startActivity(new Intent(getApplicationContext(),Capitalapplication.class));
                break;
            // Shows the toast and then opens MainActivity; this activity is not finished here.
            case R.id.submit:
                Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getApplicationContext(),MainActivity.class));
                break;
        }
    }
}
