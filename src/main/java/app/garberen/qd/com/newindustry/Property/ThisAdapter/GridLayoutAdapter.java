/*
 * Supplies record_service_major rows with a single title view, but getItemCount returns 0 and the
 * constructor ignores its list, so RecyclerView creates and binds no rows from it.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;

import java.util.List;

public class GridLayoutAdapter extends RecyclerView.Adapter<GridLayoutAdapter.RecyclerHolder> {
    public GridLayoutAdapter(List<ReceptionBean.Data> mObjList) {

    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.record_service_major, parent, false);
        return new RecyclerHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder viewHolder, int i) {
        // Would set an empty title on every row it binds.
        viewHolder.title.setText("");
    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds the title view of record_service_major.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        private TextView title;
        public RecyclerHolder(View view){
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
