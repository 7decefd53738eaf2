/*
 * Shows a fixed list of six category labels and returns the tapped row to the calling activity as
 * a result. onCreate reads the "Flag" and "Type2" extras, fills options2Items_01 and attaches
 * AdapterPickShow, which reads that same list for its count and row text. Tapping a row builds an
 * Intent that carries Type2 unchanged and a Type3 value computed from the row position and Flag,
 * sets result code 99, and closes the activity.
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.moudle.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class NextShowPick extends BaseActivity {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.listViewcity)
    ListView listViewcity;
    private AdapterPickShow mAdapter;
    /**
     * Row labels, filled once in onCreate before the adapter is attached. The adapter reads rows
     * from this list by position.
     */
    private List<String> options2Items_01 = new ArrayList<>();
    private String Flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_show_pick);
        ButterKnife.bind(this);
        Flag = getIntent().getStringExtra("Flag");
        final String type2 = getIntent().getStringExtra("Type2");
        options2Items_01.add("品牌服务");
        options2Items_01.add("IT服务");
        options2Items_01.add("人力资源");
        options2Items_01.add("商贸服务");
        options2Items_01.add("法律服务");
        options2Items_01.add("财税服务");
        mAdapter = new AdapterPickShow();
        listViewcity.setAdapter(mAdapter);
        // Type3 is the row position plus an offset chosen by Flag: Requirement adds 25, Case and
        // Service1 add 40, and Service2 adds 55. For example, the third row (position 2) under
        // Service2 gives "57". Any other Flag, including null, sends no Type3 at all.
        listViewcity.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent();
            intent.putExtra("Type2", type2);
            if ("Requirement".equals(Flag)) {
                intent.putExtra("Type3", "" + (position + 25));
            } else if ("Case".equals(Flag)) {
                intent.putExtra("Type3", "" + (position + 40));
            } else if ("Service1".equals(Flag)) {
                intent.putExtra("Type3", "" + (position + 40));
            } else if ("Service2".equals(Flag)) {
                intent.putExtra("Type3", "" + (position + 55));
            }
            // The result is set before finish so the caller receives code 99 together with these
            // extras.
            setResult(99, intent);
            finish();
        });
    }

    /**
     * Closes without calling setResult, so the caller gets a cancel result with no extras.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private class AdapterPickShow extends BaseAdapter {

        @Override
        public int getCount() {
            return options2Items_01.size();
        }

        @Override
        public Object getItem(int position) {
            return options2Items_01.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * When the list recycles a row, this reuses convertView and its tagged ViewHolder, so
         * R.layout.city is inflated only for new rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder info = null;
            View v = null;
            if (convertView == null) {
                info = new ViewHolder();
                // 获取listview对应的item布局文件
                v = LayoutInflater.from(getApplicationContext()).inflate(R.layout.city, null);
                // 获取布局文件中的各个控件
                info.info = (TextView) v.findViewById(R.id.citytv);
                // 将数据与控件绑定
                v.setTag(info);
            } else {//直接缓存
                v = convertView;
                info = (ViewHolder) convertView.getTag();
            }
            String bean = options2Items_01.get(position);
            info.info.setText(bean);

            return v;
        }

    }

    /**
     * Cached on each row view as its tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public RelativeLayout bg;
        public TextView info;
    }

}
