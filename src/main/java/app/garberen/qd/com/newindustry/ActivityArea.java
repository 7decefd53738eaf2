/*
 * Lets the user pick one district from a list loaded from a bundled raw JSON resource and returns
 * it to the caller. onCreate parses that file with fastjson into China, copies its areas into the
 * list backing AdapterArea and wires the back, confirm and item-click listeners. A row click
 * stores the chosen area in marea. Confirm returns it as the "area" extra with RESULT_OK, or shows
 * a toast while nothing is chosen.
 */
package app.garberen.qd.com.newindustry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.garberen.qd.com.newindustry.moudle.China;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.RawFileUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class ActivityArea extends AppCompatActivity {
    /**
     * Null until a row is tapped, which is exactly what the confirm handler tests.
     */
    area marea;
    ListView mListView;
    RelativeLayout rlback;
    RelativeLayout confirm;
    Province provinces;
    City city;
    /**
     * The adapter keeps this same list instance, so areas added after setAdapter show up without
     * creating a new adapter.
     */
    List<area> list = new ArrayList<>();
    AdapterArea adapter;
    China china;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);

        String s = RawFileUtils.readFileFromRaw(ActivityArea.this, R.raw.city);
        china = JSON.parseObject(s, China.class);

        mListView = findViewById(R.id.listViewarea);
        adapter = new AdapterArea(this, list);
        mListView.setAdapter(adapter);
        rlback = findViewById(R.id.areaback);
        rlback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirm = findViewById(R.id.arearltv1);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (marea == null) {
                    Toast.makeText(ActivityArea.this, "请选择地区", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent();
                    // putExtra accepts the area only because it is Serializable or Parcelable; the
                    // caller reads it back under the key "area".
                    intent.putExtra("area", marea);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        city = (City) getIntent().getSerializableExtra("com.qidi.newIndustry.ccc");

        for (int i = 0; i < china.getAreas().size(); i++) {
            list.add(china.getAreas().get(i));
        }
        //地区点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The position maps straight to a list index, because getItem returns list.get.
                marea = (area) adapter.getItem(position);
                for (int i = 0; i < list.size(); i++) {
                    adapter.notifyDataSetChanged();//刷新列表
                }
            }
        });
    }

    //地区adapter
    private class AdapterArea extends BaseAdapter {
        LayoutInflater mInflater;
        List<area> list;

        public AdapterArea(Context context, List<area> list) {
            mInflater = LayoutInflater.from(context);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so the long id passed to item clicks carries no information
            // and the click handler uses the position instead.
            return 0;
        }

        /**
         * Reuses a recycled row and its ViewHolder from the view tag, and inflates and tags a new
         * row only when none is given; per row only the district name text is updated.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                viewHolder = new ViewHolder();
                view = mInflater.inflate(R.layout.city, null);
                viewHolder.bg = view.findViewById(R.id.bgcity);
                viewHolder.info = view.findViewById(R.id.citytv);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.info.setText(list.get(i).getDistrictName());
            return view;
        }
    }

    /**
     * Caches the row's background and text views so that recycled rows skip findViewById.
     */
    static class ViewHolder {
        public RelativeLayout bg;
        public TextView info;
    }
}
