/*
 * Lets the user pick a category from a short list and hands the choice back to the screen that
 * started this one. The extra "Flag" decides which rows are shown and how a tapped position
 * becomes a "Type2" code. Position 0 goes one level deeper through NextShowPick, and
 * onActivityResult passes that answer on. Other positions finish at once with a code. The result
 * code tells which path produced it: 100 for Requirement, 90 for Service1 and Service2, 80 for
 * Case, and 99 after the deeper pick.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.NextShowPick;
import app.garberen.qd.com.newindustry.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class BaseshowPickType extends BaseActivity {
    /**
     * Row labels, shown in this order by the adapter, so the click mapping depends on it: five
     * fixed rows, then rows 5 and 6 for Requirement, or one extra row 5 for every other flag
     * except Case.
     */
    private List<String> TypeList = new ArrayList<>();
    private AdapterPickShow mAdapter;
    private String Code = "0";
    /**
     * Read once in onCreate from the starting intent; a missing extra leaves it null, so the list
     * gets the extra last row but taps match no branch and nothing happens.
     */
    private String Flag;
    @BindView(R.id.listViewpro)
    ListView listViewpro;
    @BindView(R.id.back)
    RelativeLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baseshow_pick_type);
        ButterKnife.bind(this);
        Flag = getIntent().getStringExtra("Flag");
        TypeList.add("企业服务");
        TypeList.add("投融资");
        TypeList.add("政府对接");
        TypeList.add("技术嫁接");
        TypeList.add("找项目");
        if ("Requirement".equals(Flag)) {
            TypeList.add("企业选址");
        }
        if (!"Case".equals(Flag)) {
            TypeList.add("其他");
        }
        mAdapter = new AdapterPickShow();
        listViewpro.setAdapter(mAdapter);
        // Each tap either starts NextShowPick for a second level with request code 99, or sets a
        // result and closes; most codes are a fixed offset added to the position.
        listViewpro.setOnItemClickListener((parent, view, position, id) -> {
            if ("Requirement".equals(Flag)) {
                if (position == 0) {
                    Intent intent = new Intent(getApplicationContext(), NextShowPick.class);
                    intent.putExtra("Type2", "6");
                    intent.putExtra("Flag", Flag);
                    startActivityForResult(intent, 99);
                } else {
                    // Requirement's two extra rows get fixed codes, 63 for position 5 and 62 for
                    // position 6, instead of the offset.
                    if (position == 5) {
                        Intent intent = new Intent();
                        intent.putExtra("Type2", "63");
                        setResult(100, intent);
                        finish();
                    } else if (position == 6) {
                        Intent intent = new Intent();
                        intent.putExtra("Type2", "62");
                        setResult(100, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        // Positions 1 to 4 give 7 to 10; for example position 3 gives 3 + 6 = 9.
                        intent.putExtra("Type2", (position + 6) + "");
                        setResult(100, intent);
                        finish();
                    }
                }
            } else if ("Service1".equals(Flag)) {
                if (position == 0) {
                    Intent intent = new Intent(getApplicationContext(), NextShowPick.class);
                    intent.putExtra("Type2", "37");
                    intent.putExtra("Flag", Flag);
                    startActivityForResult(intent, 99);
                } else {
                    // Row 5 is the extra last row for this flag; it returns code 0 rather than 5 +
                    // 45.
                    if (position == 5) {
                        Intent intent = new Intent();
                        intent.putExtra("Type2", "0");
                        setResult(90, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        // Positions 1 to 4 give 46 to 49; for example position 2 gives 47.
                        intent.putExtra("Type2", (position + 45) + "");
                        setResult(90, intent);
                        finish();
                    }
                }
            } else if ("Service2".equals(Flag)) {
                if (position == 0) {
                    Intent intent = new Intent(getApplicationContext(), NextShowPick.class);
                    intent.putExtra("Type2", "50");
                    intent.putExtra("Flag", Flag);
                    startActivityForResult(intent, 99);
                } else {
                    // Same shape as Service1, but row 0 opens the deeper pick with 50 and
                    // positions 1 to 4 give 51 to 54.
                    if (position == 5) {
                        Intent intent = new Intent();
                        intent.putExtra("Type2", "0");
                        setResult(90, intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("Type2", (position + 50) + "");
                        setResult(90, intent);
                        finish();
                    }
                }
            } else if ("Case".equals(Flag)) {
                // Case has only the five fixed rows, so every tap after row 0 uses the offset:
                // positions 1 to 4 give 46 to 49, returned with result code 80.
                if (position == 0) {
                    Intent intent = new Intent(getApplicationContext(), NextShowPick.class);
                    intent.putExtra("Type2", "37");
                    intent.putExtra("Flag", Flag);
                    startActivityForResult(intent, 99);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Type2", (position + 45) + "");
                    setResult(80, intent);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned intent is forwarded under result code 99 with both Type2 and Type3,
        // whatever the request or result code; when the child returns no data this screen stays
        // open on the list.
        if (data != null) {
            Intent intent = new Intent();
            intent.putExtra("Type2", data.getExtras().getString("Type2"));
            intent.putExtra("Type3", data.getExtras().getString("Type3"));
            setResult(99, intent);
            finish();
        }
    }

    /**
     * Caches the label view of a row so a recycled row skips the lookup.
     */
    static class ViewHolder {
        public TextView info;
    }

    private class AdapterPickShow extends BaseAdapter {
        @Override
        public int getCount() {
            return TypeList.size();
        }

        @Override
        public Object getItem(int position) {
            return TypeList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View rowView = convertView;
            ViewHolder holder = null;

            // A recycled row already carries its holder in its tag; only a new row is inflated,
            // with no parent, and tagged.
            if (rowView == null) {
                LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
                rowView = inflater.inflate(R.layout.province, null);
                holder = new ViewHolder();
                holder.info = rowView.findViewById(R.id.radioMale);
                rowView.setTag(holder);
            } else {
                holder = (ViewHolder) rowView.getTag();
            }
            String item = TypeList.get(position);
            holder.info.setText(item);
            return rowView;
        }
    }
}
