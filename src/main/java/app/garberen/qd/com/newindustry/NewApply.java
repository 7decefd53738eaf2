/*
 * Shows a new-application form whose type field opens a dropdown popup of six fixed service types.
 * Picking an item writes that label into the type TextView and closes the popup. The submit button
 * sends nothing: it shows a success toast and starts MainActivity. The popup is built once on the
 * first tap and reused afterwards.
 */
package app.garberen.qd.com.newindustry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.moudle.GroupAdapter;

import java.util.ArrayList;
import java.util.List;

public class NewApply extends Activity implements View.OnClickListener {

    private TextView type;
    private ImageView back;
    private Button button;

    private ListView lv_group;
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_new_apply);
        init();
    }

    private void init() {
        type = (TextView) findViewById(R.id.type);
        type.setOnClickListener(this);
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        button = (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.type:
                showWindow(view);
                break;
            case R.id.back:
                finish();
                break;
            case R.id.button:
                // No field values are read here; the toast is shown and MainActivity opened
                // whatever the form holds.
                Toast.makeText(getApplicationContext(), "提交成功", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                startActivity(intent);
                break;
        }
    }


    /**
     * Half the display width in pixels, used as the popup's width, so a 1080 px screen gives a 540
     * px list.
     */
    public int getWidth() {
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        return point.x/2;
    }

    //添加弹出按钮里面内容的方法

    @SuppressLint({"InflateParams", "ClickableViewAccessibility"})
    private void showWindow(View view) {

        // The popup and its list are inflated only on the first tap, and later taps reuse them
        // along with the adapter.
        if (popupWindow == null) {
            // 加载弹出框的布局
            LayoutInflater layoutInflater = (LayoutInflater) NewApply.this.getSystemService(LAYOUT_INFLATER_SERVICE);
            View groupView = layoutInflater.inflate(R.layout.group_list, null);
            TextView groupAll = (TextView) groupView.findViewById(R.id.groupAll);
            groupAll.setText("请选择类型");

            List<String> list_group = new ArrayList<>();

            list_group.add("购买土地");
            list_group.add("租赁厂房");
            list_group.add("租住办公");
            list_group.add("人才服务");
            list_group.add("企业服务");
            list_group.add("税源奖励");

            lv_group = (ListView) groupView.findViewById(R.id.lvGroup);
            GroupAdapter adapter = new GroupAdapter(NewApply.this, list_group);

            lv_group.setAdapter(adapter);

            // 创建一个PopupWindow   // 参数1：contentView 指定PopupWindow的内容  // 参数2：width 指定PopupWindow的width  // 参数3：height 指定PopupWindow的height

            popupWindow = new PopupWindow(groupView, getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);

        }

        popupWindow.setFocusable(true);// 取得焦点
        //注意    要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setOutsideTouchable(true);// 设置PopupWindow可触摸弹出框以外的区域
        // A background drawable must be set for setOutsideTouchable to take effect, so a tap
        // outside the popup closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        WindowManager wm = ((WindowManager) getSystemService(Context.WINDOW_SERVICE));
        // 在点击的控件下方、向右偏移半个屏幕宽度显示弹窗
        popupWindow.showAsDropDown(view, wm.getDefaultDisplay().getWidth() / 2, 0);

        // The listener is set again on every show; it replaces the previous one, so only one runs
        // per click.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // Each label must stay in the same order as list_group; the position maps straight
                // to the text, so positions 0 to 5 match the six entries added above.
                if(position==0){
                    type.setText("购买土地");
                }
                else if(position==1){
                    type.setText("租赁厂房");
                }
                 else if(position==2){
                    type.setText("租住办公");
                }
                else if(position==3){
                    type.setText("人才服务");
                }
                else if(position==4){
                    type.setText("企业服务");
                }
                else if(position==5){
                    type.setText("税源奖励");
                }

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }
}
