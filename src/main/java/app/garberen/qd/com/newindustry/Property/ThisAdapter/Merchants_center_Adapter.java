/*
 * A RecyclerView adapter with one card per PK_Bean.Data entry and no header, so position i shows
 * list index i. Each card shows INVESTMENTNAME and POLICYDETAIL and, when ImageUrlList4 is
 * non-empty, a nested three-column grid of its comma-separated images through PicsAdapter. Taps on
 * GridViewOnClick go to the registered OnItemClickListener with the list and position.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.PicsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Merchants_center_Adapter extends RecyclerView.Adapter<Merchants_center_Adapter.ViewHolder> {

    private Context context;
    private List<PK_Bean.Data> mObjList;

    public Merchants_center_Adapter(List<PK_Bean.Data> objects, Activity activity){
        this.mObjList=objects;
        this.context=activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mer_cent_layout,viewGroup,false);
        return new ViewHolder(view);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        // getItemCount reads mObjList.size() with no null check, so a null list fails before any
        // binding.
        final PK_Bean.Data data=mObjList.get(i);
        viewHolder.title.setText(data.getINVESTMENTNAME());
        viewHolder.info.setText(data.getPOLICYDETAIL());
        if (data.getImageUrlList4()!= null&&!"".equals(data.getImageUrlList4())){
            // Splits the URLs on commas, for example "a,b,c,d" gives four images laid out over two
            // rows of three.
            ArrayList<String> imgUrl=new ArrayList<>(Arrays.asList(data.getImageUrlList4().split(",")));
            // A new layout manager and PicsAdapter are made on each bind; nested scrolling is
            // turned off so the outer list, not the inner grid, takes the scroll.
            GridLayoutManager layoutManager=new GridLayoutManager(context,3);
            viewHolder.recyclerView.setLayoutManager(layoutManager);
            viewHolder.recyclerView.setHasFixedSize(true);
            viewHolder.recyclerView.setNestedScrollingEnabled(false);
            PicsAdapter picsAdapter=new PicsAdapter(imgUrl,context);
            viewHolder.recyclerView.setAdapter(picsAdapter);
        } else {
            // A null adapter clears images a recycled holder showed for an earlier entry.
            viewHolder.recyclerView.setAdapter(null);
        }
        // The position i is captured at bind time and passed unchanged to the callback.
        viewHolder.GridViewOnClick.setOnClickListener(v->{
            if (onItemClickListener != null) {
                onItemClickListener.OnItemClick(v,mObjList, i);
            }
            });

    }

    @Override
    public int getItemCount() {
        return mObjList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        private LinearLayout GridViewOnClick;
        private TextView title,info;
        private RecyclerView recyclerView;

        public ViewHolder(@NonNull View view) {
            super(view);
            title=view.findViewById(R.id.title);
            info=view.findViewById(R.id.info);
            GridViewOnClick=view.findViewById(R.id.GridViewOnClick);
            recyclerView=view.findViewById(R.id.recyclerView);
        }
    }



    public interface OnItemClickListener {
        void OnItemClick(View view, List<PK_Bean.Data> list, int position);
    }
    /**
     * Null until setOnItemClickListener is called; while null, taps are ignored.
     */
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }
}
