/*
 * Shows project entries as list rows, each built from the first order record and the second
 * relation record of an entry, with an optional "more" strip on the first row. Thumbnail loading
 * is skipped when the view's tag already holds the entry's image field, which avoids reloading on
 * rebind. Row taps are forwarded to a listener set by the caller, together with the whole list and
 * the position.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.NewMainP_List;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.ReceptionBean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ReceptionBean.Data> mObjList;
    private  OnItemClickListener onItemClickListener;
    /**
     * Only the three-argument constructor sets count and context. With the one-argument
     * constructor, count stays 0, so the "more" strip never shows and the null context is never
     * reached.
     */
    private int count;
    private Context context;

    public  RecyclerAdapter(List<ReceptionBean.Data> mObjList){this.mObjList=mObjList;}
    public RecyclerAdapter(List<ReceptionBean.Data> mObjList, int count,Activity activity) {
        this.mObjList=mObjList;
        this.count=count;
        this.context=activity;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.find_project_layout,viewGroup,false);
        return new RecyclerHolder(view);
    }

    class RecyclerHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView tips;
        private RoundImageView image;
        private TextView count;
        private TextView companyName;
        private TextView info;
        private LinearLayout GridViewOnClick;
        private LinearLayout more;
        private ImageView division;
        public RecyclerHolder(@NonNull View itemView) {
            super(itemView);
            title=itemView.findViewById(R.id.title);
            tips=itemView.findViewById(R.id.tips);
            image=itemView.findViewById(R.id.bitmap);
            count=itemView.findViewById(R.id.count);
            companyName=itemView.findViewById(R.id.area);
            info=itemView.findViewById(R.id.info);
            GridViewOnClick=itemView.findViewById(R.id.GridViewOnClick);
            more=itemView.findViewById(R.id.more);
            division=itemView.findViewById(R.id.division);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final ReceptionBean.Data data=mObjList.get(position);
        // A null entry binds nothing, so the row keeps whatever an earlier entry left in the
        // reused holder.
        if (data!=null){


            // Only the first row gets the "more" strip, and only when count is 1; it opens the
            // project list with IsVip set to "1". Other rows hide the strip because holders are
            // reused.
            if (count==1&&position==0) {
                ((RecyclerHolder)viewHolder).more.setVisibility(View.VISIBLE);
                ((RecyclerHolder)viewHolder).division.setVisibility(View.VISIBLE);
                ((RecyclerHolder)viewHolder).more.setOnClickListener(v -> {
                    Intent intent = new Intent(context, NewMainP_List.class);
                    intent.putExtra("IsVip", "1");
                    context.startActivity(intent);
                });
            } else {
                ((RecyclerHolder)viewHolder).more.setVisibility(View.GONE);
                ((RecyclerHolder)viewHolder).division.setVisibility(View.GONE);
            }
            // the second relation entry is the one shown
            if (data.getRelationInfo().size()>1){
                ((RecyclerHolder)viewHolder).tips.setText(data.getRelationInfo().get(1).getName());
            } else {
                ((RecyclerHolder)viewHolder).tips.setText("");
            }

            ((RecyclerHolder)viewHolder).title.setText(data.getOrderInfo().get(0).getTitle());
            ((RecyclerHolder)viewHolder).count.setText("浏览量 :"+data.getOrderInfo().get(0).getHitsCount());
            ((RecyclerHolder)viewHolder).companyName.setText(data.getOrderInfo().get(0).getQu());
            ((RecyclerHolder)viewHolder).info.setText(data.getOrderInfo().get(0).getProjectDetail());
            // Every order field comes from element 0, so an empty order list throws above. The tag
            // holds the whole image field while only its first '&'-separated name is loaded, e.g.
            // "a.jpg&b.jpg" loads a.jpg. When the tag already equals the field, the earlier load
            // is kept. A null image field throws.
            if (!data.getOrderInfo().get(0).getOther1().equals(((RecyclerHolder)viewHolder).image.getTag())){
                ImageLoader.getInstance().displayImage("http://webapi.sample-host.example/Upload/Order/"+data.getOrderInfo().get(0).getOther1().split("&")[0],((RecyclerHolder)viewHolder).image);
                ((RecyclerHolder)viewHolder).image.setTag(data.getOrderInfo().get(0).getOther1());
            }
            ((RecyclerHolder)viewHolder).GridViewOnClick.setOnClickListener(v -> {
                // Without a listener the tap is ignored. The callback gets the position captured
                // at bind time.
                if (onItemClickListener!=null){
                    onItemClickListener.OnItemClick(v,mObjList,position);
                }
            });

        }
    }
    /**
     * Can be set before or after binding, since the click lambda reads the field only when tapped.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener=onItemClickListener;
    }

    /**
     * Receives the tapped view, the adapter's own list and the row position.
     */
    public interface OnItemClickListener {
        public void  OnItemClick(View view, List<ReceptionBean.Data> mObjlist, int position);
    }


    @Override
    public int getItemCount() {
        return mObjList.size();
    }
}
