/*
 * Runs a financing application form with four typed fields and four pick-lists: application type,
 * payment cycle, instalment term and interest rate. A tap on a picker calls showWindow, which
 * shows one of the lists filled by setData as a drop-down popup. Choosing an item posts an update
 * that writes the label into the tapped TextView and stores a derived value in PaymentCycle,
 * InstalmentMonth, Interest or ApplyType. The kind argument (1 cycle, 2 instalment, 3 interest, 4
 * type) selects both that mapping and where the popup opens. Submit runs validate and opens
 * MainActivity only when no field is empty.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.GroupAdapter;

import java.util.ArrayList;

public class Capitalapplication extends Activity implements View.OnClickListener {

    private ListView lv_group;
    private EditText area,price,rental,money;
    private TextView installment,interest,cycle,choosetype;

    private PopupWindow popupWindow1,popupWindow2,popupWindow3,popupWindow4;

    private ArrayList<String> groups1;
    private ArrayList<String> groups2;
    private ArrayList<String> groups3;
    private ArrayList<String> groups4;

    private Button submit;
    private ImageView img_change1,img_change2,img_change3;
    private View view;
    /**
     * Created while the activity is constructed, so it posts to the main looper; runnables posted
     * from the popup listeners run after the current click callback has returned.
     */
    Handler handler = new Handler();
    String ApplyType;//申请类型

    /**
     * These start at 0 (ApplyType at null) and change only when an item is picked in the matching
     * list, e.g. choosing 半年 in the cycle list sets PaymentCycle to 6.
     */
    int PaymentCycle;//还款周期
    int InstalmentMonth;//分期
    double Interest;//计息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capitalapplication);
        // Pan mode shifts the window so the focused field stays visible above the soft keyboard,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        // The lists must exist before the first showWindow call; that only happens on a user tap,
        // which comes after onCreate returns.
        setData();
    }

    private void setData() {
        // Order matters in every list here, because showWindow maps the picked position to a
        // number by index; reordering or inserting an entry means changing the matching branch
        // there.
        groups1 = new ArrayList<String>();//还款周期
        groups1.add("一个月");
        groups1.add("三个月");
        groups1.add("半年");
        groups1.add("一年");

        groups2 = new ArrayList<String>();//分周期
        groups2.add("三个月");
        groups2.add("半年");
        groups2.add("一年");

        groups3 = new ArrayList<String>();//利息
        groups3.add("8%");
        groups3.add("10%");
        groups3.add("12%");
        groups3.add("15%");

        groups4 = new ArrayList<String>();//申请类型
        groups4.add("出租方");
        groups4.add("承租方");


    }


    private void init() {
          findViewById(R.id.back).setOnClickListener(this);
          area = (EditText)findViewById(R.id.area);
          price = (EditText)findViewById(R.id.price);
          rental = (EditText) findViewById(R.id.rental);
          money = (EditText) findViewById(R.id.money);
          submit = (Button) findViewById(R.id.submit);
          submit.setOnClickListener(this);
          installment = (TextView) findViewById(R.id.installment);
          interest = (TextView) findViewById(R.id.interest);
          cycle = (TextView) findViewById(R.id.cycle);
          installment.setOnClickListener(this);
          interest.setOnClickListener(this);
          cycle.setOnClickListener(this);
          choosetype = (TextView) findViewById(R.id.choosetype);
          choosetype.setOnClickListener(this);
          img_change1 = (ImageView)findViewById(R.id.img_change1);
          img_change2 = (ImageView)findViewById(R.id.img_change2);
          img_change3 = (ImageView)findViewById(R.id.img_change3);
          // One shared listener handles all four edit fields, so all of them follow the same
          // hint-hiding behaviour.
          area.setOnFocusChangeListener(mOnFocusChangeListener);
          price.setOnFocusChangeListener(mOnFocusChangeListener);
          rental.setOnFocusChangeListener(mOnFocusChangeListener);
          money.setOnFocusChangeListener(mOnFocusChangeListener);


    }


    /**
     * Hides a field's hint while it has focus and puts it back when focus leaves. The field's tag
     * holds the hint in between.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        public void onFocusChange(View v, boolean hasFocus) {
            EditText editText = (EditText) v;
            if( hasFocus ) {
                // Each field must have a hint set in the layout, since getHint().toString() is
                // called on it. The tag keeps the text so it can be restored on blur.
                editText.setTag(editText.getHint().toString());
                editText.setHint("");
            }
            else {
                // Relies on the tag set when focus was gained; a field loses focus only after it
                // has had it.
                editText.setHint(editText.getTag().toString());
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.installment:
                // The last argument is the kind code that showWindow uses to choose the value
                // mapping, popup offset and arrow icon.
                showWindow(v, popupWindow2, groups2, 2);
                break;
            case R.id.interest:
                showWindow(v,popupWindow3,groups3,3);
                break;
            case R.id.cycle:
                showWindow(v, popupWindow1, groups1, 1);
                break;
            case R.id.choosetype:
                showWindow(v, popupWindow4, groups4, 4);
                break;
            case R.id.submit:
                // validate shows its own toast for the first empty field, so nothing more is
                // needed on failure.
                if (validate()){  //先判断是否为空
                    Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
                    // MainActivity is started with no extras.
                    Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                }


        }
    }


    /**
     * Half the display width in pixels; for example, a 1080-pixel-wide display gives 540.
     */
    public int getWidth() {

        Point displaySize = new Point();
        getWindowManager().getDefaultDisplay().getSize(displaySize);
        return displaySize.x / 2;
    }


    /**
     * Builds the popup list for the given choices when po is null, anchors it below the tapped
     * view and wires item selection and dismissal for the given kind. The view and lv_group fields
     * are overwritten with the list built here.
     */
    public void showWindow(View parent, PopupWindow po, final ArrayList groups, final int kind) {
        // 显示窗口
        if (po == null) {
            LayoutInflater mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = mLayoutInflater.inflate(R.layout.group_list, null);
            TextView tv_groupAll= (TextView) view.findViewById(R.id.groupAll);
            tv_groupAll.setText("请选择");
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            GroupAdapter adapter=new GroupAdapter(this,groups);
            lv_group.setAdapter(adapter);
            // The width is a fixed 300 pixels, not scaled by density; the height wraps the list
            // rows.
            po = new PopupWindow(view, 300, ViewGroup.LayoutParams.WRAP_CONTENT);

        }
        // A focusable popup takes touches and the back key. The non-null background together with
        // outside-touchable lets a tap outside dismiss it on older platform versions.
        po.setFocusable(true);
        po.setOutsideTouchable(true);
        po.setBackgroundDrawable(new BitmapDrawable());
        // A final copy is needed because po is reassigned above and the anonymous listener below
        // can only capture effectively final locals.
        final PopupWindow finalPo = po;

        WindowManager windowManager2 = (WindowManager) getSystemService(WINDOW_SERVICE);
        int point = 0;
        // Only the instalment picker (kind 2) is shifted, right by half the screen width, e.g. 540
        // pixels on a 1080-wide display; kinds 1, 3 and 4 open at the anchor's left edge.
        if (kind == 1) {
            point = 0;
        }else if (kind==2){
            point = windowManager2.getDefaultDisplay().getWidth()/2;
        }


        po.showAsDropDown(parent, point, 0);
        // Each branch posts its update to the handler, so the label and value are written after
        // the dismiss call at the end of this callback.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                if (kind==1){  //还款周期
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            cycle.setText(groups.get(position).toString());
                            // Cycle positions 0 to 3 map to 1, 3, 6 and 12 months, matching the
                            // order of groups1.
                            if (position==0){
                                PaymentCycle=1;
                            }else if (position==1){
                                PaymentCycle=3;
                            }else if (position==2){
                                PaymentCycle=6;
                            }else if (position==3){
                                PaymentCycle=12;
                            }
                        }
                    });
                }else if (kind==2){  //分期
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            installment.setText(groups.get(position).toString());
                            // Instalment positions 0 to 2 map to 3, 6 and 12 months, matching
                            // groups2.
                            if (position==0){
                                InstalmentMonth=3;
                            }else if (position==1){
                                InstalmentMonth=6;
                            }else if (position==2){
                                InstalmentMonth=12;
                            }

                        }
                    });
                }



                else if(kind==3){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            interest.setText(groups.get(position).toString());
                            // Rates are kept as fractions, so the label 10% becomes 0.10.
                            if(position==0){
                                Interest=0.08;
                            }else if(position==1){
                                Interest=0.10;
                            }else if (position == 2){
                                Interest = 0.12;
                            }else if (position == 3){
                                Interest = 0.15;
                            }

                        }
                    });
                }else if (kind == 4){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            choosetype.setText(groups.get(position).toString());
                            // ApplyType stores the same text as the label that is shown.
                            if (position ==0){
                                ApplyType = "出租方";
                            }else if (position == 1){
                                ApplyType = "承租方";
                            }
                        }
                    });
                }

                // Any pick closes the popup, and closing fires the dismiss listener below.
                if (finalPo != null)
                    finalPo.dismiss();
            }

        });

        // Resets the picker's arrow icon: kind 1 uses img_change1, kind 2 img_change2 and kind 3
        // img_change3. Kind 4 has no icon, so nothing changes for it.
        po.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (kind == 1) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            img_change1.setImageResource(R.drawable.down_zu);
                        }
                    });
                }if (kind==2) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            img_change2.setImageResource(R.drawable.down_zu);
                        }
                    });
                }else if (kind==3){
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            img_change3.setImageResource(R.drawable.down_zu);
                        }
                    });
                }
            }
        });
    }



    /**
     * Checks the fields in form order and stops at the first empty one, showing its prompt and
     * returning false. Only emptiness is tested; the entered content is not parsed.
     */
    private Boolean validate(){
        if (choosetype.getText().toString().equals("")){
            Toast.makeText(this, "请选择申请类型", Toast.LENGTH_SHORT).show();
            return false;
        }    else if (area.getText().toString().equals("")){
            Toast.makeText(this, "请输入房屋面积", Toast.LENGTH_SHORT).show();
            return false;
        }    else if (price.getText().toString().equals("")){
            Toast.makeText(this, "请输入房屋单价", Toast.LENGTH_SHORT).show();
            return false;
        }   else if (rental.getText().toString().equals("")){
            Toast.makeText(this, "请输入月租", Toast.LENGTH_SHORT).show();
            return false;
        } else if (money.getText().toString().equals("")){
            Toast.makeText(this, "请输入申请金额", Toast.LENGTH_SHORT).show();
            return false;
        }  else if (cycle.getText().toString().equals("")){
            Toast.makeText(this, "请选择缴费周期", Toast.LENGTH_SHORT).show();
            return false;
        }    else if (installment.getText().toString().equals("")){
            Toast.makeText(this, "请选择分期期限", Toast.LENGTH_SHORT).show();
            return false;
        }   else if (interest.getText().toString().equals("")){
            Toast.makeText(this, "请选择分期利息", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

}
