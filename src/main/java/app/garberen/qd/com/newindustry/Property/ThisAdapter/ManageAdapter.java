/*
 * Shows project items in the adapter_3_layout row, which onCreateViewHolder inflates only when
 * viewada is 0 and onBindViewHolder then fills through view(). Each row gets the project name, its
 * introduction (or its investment profile when the introduction is an empty string), the browse
 * count, the province, and labels mapped from ProjectType and UserIdentity. When the adapter is
 * built with mine false and Page "ProjectPage", the row at position 0 also shows a "more" view
 * that opens Manage_Pro_new with mine set to false. Row taps go to the listener set with
 * setOnItemClickListener, and refresh and del update or remove rows.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.Manage_Pro_new;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;

import java.util.List;

public class ManageAdapter extends RecyclerView.Adapter<ManageAdapter.ViewHolder>{
    /**
     * Selects the row layout; 0 is the only value that onCreateViewHolder and onBindViewHolder
     * handle.
     */
    private int viewada;
    private List<PK_Bean.Data> beamList;
    /**
     * With the three-argument constructor, mine stays false and Page stays null, so
     * "ProjectPage".equals(Page) is false and no row shows the more view.
     */
    private boolean mine = false;
    private Context context;
    private String Page;


    public ManageAdapter(Context context,List<PK_Bean.Data> beamList, int viewada){
        this.beamList = beamList;
        this.viewada = viewada;
        this.context = context;
    }

    public ManageAdapter(Context context,List<PK_Bean.Data> beamList, int viewada,boolean mine,String Page){
        this.beamList = beamList;
        this.viewada = viewada;
        this.context = context;
        this.mine = mine;
        this.Page = Page;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, not only the one at position.
     */
    public void refresh(int position){
        notifyItemChanged(position);
        notifyDataSetChanged();
    }


    /**
     * Removes by list index; the full rebind afterwards lets each row's tap listener capture its
     * shifted position.
     */
    public void del(int position){
        beamList.remove(position);
        notifyItemRemoved(position);
        //刷新列表
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder viewHolder = null;

        // Only viewada 0 inflates a layout.
        if(viewada ==0){
            View investView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_3_layout, parent, false);
            viewHolder = new ViewHolder(investView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // The tap listener is set for every viewada before the branch and reads
        // onItemClickListener at tap time, so a listener set later still applies.
        viewHolder.GridViewOnClick.setOnClickListener(v -> {
            if(onItemClickListener!=null){
                onItemClickListener.OnItemClick(v,beamList,position);}
        });

        if(viewada ==0){
            view(viewHolder,position);
        }
    }

    //项目管理
    private void view(ViewHolder viewHolder,int position){
        // Calling equals on the literal keeps a null Page from throwing; the else branch hides
        // more and division again on recycled holders that were bound at position 0 before.
        if(!mine  && "ProjectPage".equals(Page)  && position ==0){
            viewHolder.more.setVisibility(View.VISIBLE);
            viewHolder.division.setVisibility(View.VISIBLE);
            viewHolder.more.setOnClickListener(v -> context.startActivity(new Intent(context, Manage_Pro_new.class).putExtra("mine", false)));
        } else {
            viewHolder.more.setVisibility(View.GONE);
            viewHolder.division.setVisibility(View.GONE);
        }
        //项目名称
        viewHolder.title.setText(beamList.get(position).getProjectName());
        //项目信息

        viewHolder.info.setText("".equals(beamList.get(position).getProjectIntroduction())?beamList.get(position).getInvestmentProfile():beamList.get(position).getProjectIntroduction());

        //项目浏览量
        viewHolder.count.setText("浏览量: "+beamList.get(position).getBrowsee());
        //归属地
        viewHolder.area.setText(beamList.get(position).getPROVINCE());
        //项目类型
        switch (beamList.get(position).getProjectType()!=null?beamList.get(position).getProjectType():"6") {
            // A null ProjectType is replaced by "6", which matches no case and gets the default
            // label; "5" has its own label, separate from that default.
            case "0":
                viewHolder.tips.setText("人才项目");
                break;
            case "1":
                viewHolder.tips.setText("科创项目");
                break;
            case "2":
                viewHolder.tips.setText("文化创意项目");
                break;
            case "3":
                viewHolder.tips.setText("平台类项目");
                break;
            case "4":
                viewHolder.tips.setText("产业项目");
                break;
            case "5":
                viewHolder.tips.setText("其他");
                break;
            default:
                viewHolder.tips.setText("其他类型");
                break;
        }

        // A null UserIdentity becomes "0" and takes the default label, as does any value other
        // than "1" or "2".
        switch (beamList.get(position).getUserIdentity()!=null?beamList.get(position).getUserIdentity():"0") {
            case "1":
                viewHolder.ide.setText("项目");
                break;
            case "2":
                viewHolder.ide.setText("机构");
                break;
            default:
                viewHolder.ide.setText("其他身份");
                break;
        }
    }

    @Override
    public int getItemCount() {
        // beamList must be non-null; each item is one row, and there is no header.
        return beamList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Gets the tapped view, the whole list and the adapter position, which is also the list index.
     */
    public interface OnItemClickListener{
        void OnItemClick(View v,List<PK_Bean.Data> mList, int position);
    }
    /**
     * Null until setOnItemClickListener is called; taps are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;



    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView title;
        private TextView ispass;
        private TextView ide;
        private TextView tips;
        private TextView tips1;
        private TextView tips2;
        private TextView tips3;
        private TextView area;
        private TextView count;
        private ImageView image;
        private TextView info;
        private TextView time;
        private TextView username;
        private LinearLayout GridViewOnClick;
        private LinearLayout more;
        private ImageView division;
        /**
         * findViewById returns null for an id absent from the inflated layout; view() uses only
         * title, info, count, area, tips, ide, more and division, and onBindViewHolder uses
         * GridViewOnClick.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            title =  itemView.findViewById(R.id.title);
            ispass = itemView.findViewById(R.id.ispass);
            ide = itemView.findViewById(R.id.ide);
            tips = itemView.findViewById(R.id.tips);
            tips1 = itemView.findViewById(R.id.tips1);
            tips2 = itemView.findViewById(R.id.tips2);
            tips3 = itemView.findViewById(R.id.tips3);
            area = itemView.findViewById(R.id.area);
            count = itemView.findViewById(R.id.count);
            image = itemView.findViewById(R.id.bitmap);
            info = itemView.findViewById(R.id.info);
            GridViewOnClick = itemView.findViewById(R.id.GridViewOnClick);
            time = itemView.findViewById(R.id.time);
            username = itemView.findViewById(R.id.username);
            more= itemView.findViewById(R.id.more);
            division = itemView.findViewById(R.id.division);
        }
    }
}
