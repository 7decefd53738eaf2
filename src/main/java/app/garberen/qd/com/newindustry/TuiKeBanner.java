/*
 * Shows four selectable categories, keeps the chosen one in type, and opens the next screen for it
 * when the button is pressed, but only if the stored login state says the user is logged in.
 * Tapping a row swaps the four indicator images so that only the tapped one shows as selected, and
 * sets type to a value from "1" to "4". The button handler reads type at click time, so the last
 * row tapped decides where it goes. A value of "4" opens PrejectRelease, and any other value opens
 * TuikeMenu with type passed as the "type" extra. Without the "200" login state it shows a toast
 * and opens VerificationLogin instead.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.Map;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;

//推科首页
public class TuiKeBanner extends BaseActivity implements View.OnClickListener{
    private ImageView back;
    private ImageView imageView1;
    private ImageView imageView2;
    private ImageView imageView3;
    private ImageView imageView4;
    /**
     * Starts at "1", so pressing the button before tapping any row acts as if the first row were
     * chosen.
     */
    private String type = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tui_ke_banner);
        init();
        Button button = (Button) findViewById(R.id.button);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is read fresh on every click, so logging in elsewhere takes
                // effect without recreating this screen.
                Map userinfo = SaveGetUserInfo.getUserinfo(getApplicationContext());
                String loginState = (String) userinfo.get("loginState");
                // Only the exact string "200" counts as logged in; any other value goes to the
                // login screen.
                if(loginState.equals("200")){
                    if(type.equals("4")){
                        Intent intent = new Intent(getApplicationContext(),PrejectRelease.class);
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(getApplicationContext(),TuikeMenu.class);
                        intent.putExtra("type",type);
                        startActivity(intent);
                    }
                }else{
                    Toast.makeText(getApplicationContext(),"请先登录...",Toast.LENGTH_LONG).show();
                    Intent intent = new Intent(getApplicationContext(),VerificationLogin.class);
                    startActivity(intent);
                }


            }
        });
    }

    //事件绑定
    private void init(){
        // The back image and the four rows all share this activity's onClick, which tells them
        // apart by view id.
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        imageView1 = (ImageView) findViewById(R.id.img1);
        imageView2 = (ImageView) findViewById(R.id.img2);
        imageView3 = (ImageView) findViewById(R.id.img3);
        imageView4 = (ImageView) findViewById(R.id.img4);
        LinearLayout Line1 = (LinearLayout) findViewById(R.id.Line1);
        LinearLayout Line2 = (LinearLayout) findViewById(R.id.Line2);
        LinearLayout Line3 = (LinearLayout) findViewById(R.id.Line3);
        LinearLayout Line4 = (LinearLayout) findViewById(R.id.Line4);
        Line1.setOnClickListener(this);
        Line2.setOnClickListener(this);
        Line3.setOnClickListener(this);
        Line4.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each row case resets all four images, so exactly one indicator shows as selected
        // whatever was chosen before.
        switch(v.getId()){
            case R.id.back:
                finish();
                break;
            //双创
            case R.id.Line1:
                imageView1.setImageResource(R.drawable.tuike_selected);
                imageView2.setImageResource(R.drawable.tuike_notselected);
                imageView3.setImageResource(R.drawable.tuike_notselected);
                imageView4.setImageResource(R.drawable.tuike_notselected);
                type = "1";
                break;
                //院士
            case R.id.Line2:
                imageView2.setImageResource(R.drawable.tuike_selected);
                imageView1.setImageResource(R.drawable.tuike_notselected);
                imageView3.setImageResource(R.drawable.tuike_notselected);
                imageView4.setImageResource(R.drawable.tuike_notselected);
                type = "2";
                break;
            //自然人
            case R.id.Line3:
                imageView1.setImageResource(R.drawable.tuike_notselected);
                imageView2.setImageResource(R.drawable.tuike_notselected);
                imageView3.setImageResource(R.drawable.tuike_selected);
                imageView4.setImageResource(R.drawable.tuike_notselected);
                type = "3";
                break;
            //项目发布
            case R.id.Line4:
                imageView1.setImageResource(R.drawable.tuike_notselected);
                imageView2.setImageResource(R.drawable.tuike_notselected);
                imageView3.setImageResource(R.drawable.tuike_notselected);
                imageView4.setImageResource(R.drawable.tuike_selected);
                type = "4";
                break;
        }
    }



}
