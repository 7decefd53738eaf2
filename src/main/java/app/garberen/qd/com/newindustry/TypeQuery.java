/*
 * Shows one submitted project's details and its progress through four steps, all taken from the
 * launching Intent's extras. init reads the extras and fills in the title, date, company name,
 * image and remark. It then styles the four step labels and dot images according to the "state"
 * extra. Success states highlight every step up to their stage. The failure states "1" and "3"
 * turn the labels they reach red and show a toast. A remarksline extra equal to "remarksline"
 * hides the remarks row.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TypeQuery extends Activity {
    private   TextView Name ,Time,projeceName,audit,pass,butt,completion;//定义title时间 和项目类别
    private ImageView  imgview;    private String id,title,time,copName,img,remark,remarksline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_query);
        init();
    }

    private void init(){
        ImageView  back = (ImageView)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent  intent2  =        getIntent();
        id=intent2.getStringExtra("id");
        title=  intent2.getStringExtra("title");
        time =  intent2.getStringExtra("time");
        copName = intent2.getStringExtra("copName");
        img = intent2.getStringExtra("img");
        remark = intent2.getStringExtra("remark");
        final TextView remarks = (TextView)findViewById(R.id.remarks);

        // A remark of "0" stands for no remark; any other value fills the remarks text and reveals
        // the feedback label.
        if(!remark.equals("0")){
                 remarks.setText(remark);
            TextView feedback = (TextView)findViewById(R.id.feedback);
                 feedback.setVisibility(View.VISIBLE);
        }

        Name = (TextView)findViewById(R.id.title);
        Time = (TextView)findViewById(R.id.time);
        projeceName = (TextView)findViewById(R.id.projecttype);
        imgview = (ImageView)findViewById(R.id.mImage);
        // Only the part before the first '&' is used as the image URL; a null or empty img leaves
        // the image view as laid out.
        if(img!=null&&!img.equals(""))
            ImageLoader.getInstance().displayImage(img.split("&")[0],imgview);

        // Both an empty title and "0" show the placeholder text.
        if(!title.equals("")&&!title.equals("0")){
            Name.setText(title);
        }else{
            Name.setText("未填写");
        }
        String da =time;
       // The time extra wraps a millisecond count in a 6-character prefix and a 2-character
       // suffix. For example, "/Date(86400000)/" becomes "86400000" after substring(6, length-2),
       // which is then parsed as a Long and formatted as year-month-day.
       int start = 6;
       int end = da.length()-2;
       String date =  da.substring(start, end);

          SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
          // If the middle part is not numeric, the Long constructor throws NumberFormatException.
          Long sd = new Long(date);
          String ctime= sdf.format(new Date(sd));
          Time.setText(ctime);
          if(copName.equals("")){
            projeceName.setText("未填写");
          }else{
              projeceName.setText(copName);
          }
          audit = (TextView)findViewById(R.id.audit);//审核中
        pass = (TextView)findViewById(R.id.pass);//发布成功
        butt = (TextView)findViewById(R.id.butt);//对接中
        completion = (TextView)findViewById(R.id.completion);//对接完成
        final ImageView imgaudit = (ImageView)findViewById(R.id.dot1);
        final ImageView imgaudity2 = (ImageView)findViewById(R.id.dot2);
        final ImageView imgaudity3 = (ImageView)findViewById(R.id.dot3);
        final ImageView imgaudity4 = (ImageView)findViewById(R.id.dot4);
        final TextView change = (TextView)findViewById(R.id.change);
         // This local view shadows the remarksline String field, which receives only the raw
         // extra.
         LinearLayout remarksline = (LinearLayout)findViewById(R.id.remarksline);
        String remarkslineFlag = getIntent().getStringExtra("remarksline");
        this.remarksline = remarkslineFlag;
         if(remarkslineFlag!=null)
             if(remarkslineFlag.equals("remarksline")){
                 remarksline.setVisibility(View.GONE);
             }
        String state = getIntent().getStringExtra("state");
        // This is a switch on a String. A value outside "0" to "4" matches no case and leaves
        // every step in its layout default. For example, state "2" fills the first three labels
        // and dots and leaves completion untouched.
        switch(state) {
            // Only the first step is highlighted, and the change label is hidden.
            case "0":
                audit.setTextColor(Color.parseColor("#FFFFFF"));
                audit.setBackgroundResource(R.drawable.button);
                imgaudit.setImageResource(R.drawable.dot_t);
                change.setVisibility(View.GONE);//维修申请隐藏
                break;
            // Failure at review: the first two labels turn red and pass reads as failed, while the
            // change label keeps its layout visibility.
            case "1":
                audit.setTextColor(Color.parseColor("#FF0000"));
                pass.setTextColor(Color.parseColor("#FF0000"));
                pass.setText("审核失败");
                Toast.makeText(getApplicationContext(), "审核失败", Toast.LENGTH_SHORT).show();
                break;
            case "2":
                audit.setTextColor(Color.parseColor("#FFFFFF"));
                audit.setBackgroundResource(R.drawable.button);
                imgaudit.setImageResource(R.drawable.dot_t);
                pass.setTextColor(Color.parseColor("#FFFFFF"));
                pass.setBackgroundResource(R.drawable.button);
                imgaudity2.setImageResource(R.drawable.dot_t);
                butt.setTextColor(Color.parseColor("#FFFFFF"));
                butt.setBackgroundResource(R.drawable.button);
                imgaudity3.setImageResource(R.drawable.dot_t);
                change.setVisibility(View.GONE);//维修申请隐藏
                break;
            // Failure at docking: all four labels turn red, completion reads as failed, and the
            // change label is shown with a click listener attached.
            case "3":
                audit.setTextColor(Color.parseColor("#FF0000"));
                pass.setTextColor(Color.parseColor("#FF0000"));
                butt.setTextColor(Color.parseColor("#FF0000"));
                completion.setTextColor(Color.parseColor("#FF0000"));
                completion.setText("对接失败");
                Toast.makeText(getApplicationContext(), "对接失败", Toast.LENGTH_SHORT).show();
                change.setVisibility(View.VISIBLE);//维修申请显示
                change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         }
                });
                break;
            // State "4" is the only case that fills completion's background and the fourth dot, so
            // every step appears done.
            case "4":
                audit.setTextColor(Color.parseColor("#FFFFFF"));
                audit.setBackgroundResource(R.drawable.button);
                imgaudit.setImageResource(R.drawable.dot_t);
                pass.setTextColor(Color.parseColor("#FFFFFF"));
                pass.setBackgroundResource(R.drawable.button);
                imgaudity2.setImageResource(R.drawable.dot_t);
                butt.setTextColor(Color.parseColor("#FFFFFF"));
                butt.setBackgroundResource(R.drawable.button);
                imgaudity3.setImageResource(R.drawable.dot_t);
                completion.setTextColor(Color.parseColor("#FFFFFF"));
                completion.setBackgroundResource(R.drawable.button);
                imgaudity4.setImageResource(R.drawable.dot_t);
                change.setVisibility(View.GONE);//维修申请隐藏
                break;
        }


    }
}
