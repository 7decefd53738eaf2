/*
 * Shows a list with one fixed header row followed by one detail row per data item, so adapter
 * position p (p ≥ 1) maps to list index p − 1 and getItemCount is the list size plus one.
 * getItemViewType returns 0 for the header, which onCreateViewHolder turns into a ReleaseHolder,
 * and 1 for every other row, which gets a DetailHolder. The header's two buttons start two
 * activities with a "code" extra. A detail row maps the item's TYPE, VERIFYSTATUS and CODE strings
 * to labels and styles, opens HatchManageDetail on tap, and reports a long press with its list
 * index to the listener set through setOnitemLongClick.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.HatchManageDetail;
import app.garberen.qd.com.newindustry.Property.Hatch_center_re1;
import app.garberen.qd.com.newindustry.Property.Hatch_center_re2;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class HatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Held by reference, so del removes from the caller's list as well; the item at index i is
     * drawn at adapter position i + 1.
     */
    private List<PK_Bean.Data> mObjList;
    /**
     * The Activity given to the constructor; the header and detail click listeners start
     * activities from it.
     */
    private Context context;
    //构造方法

    public HatchAdapter(List<PK_Bean.Data> mObjList, Activity activity, int a) {
        this.context = activity;
        this.mObjList = mObjList;
    }

    //自定义接口
    public interface OnitemLongClick{
        /**
         * Gets the whole list and the list index of the pressed row, that is, its adapter position
         * minus one.
         */
        void lonitemclick(List<PK_Bean.Data> mObjList, int poiton);
    }
    /**
     * Stays null until setOnitemLongClick is called; while it is null, long presses are consumed
     * but do nothing.
     */
    private OnitemLongClick onitemLongClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 comes from getItemViewType for position 0 only; every other value gets the detail
        // layout.
        if(viewType==0){
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.hatch_onelayout, viewGroup, false);
            holder = new ReleaseHolder(view);
        }else{
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.merchants_twolayout, viewGroup, false);
            holder = new DetailHolder(view);
        }
        return holder;
    }
    //自定义方法
    public void del(int position){
        // Removing shifts every later item down by one, so the full notifyDataSetChanged after
        // notifyItemRemoved rebinds all rows and each click listener captures its new position.
        mObjList.remove(position);
        notifyItemRemoved(position);
        //刷新列表
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Header row: the two buttons open different activities, passing "1" and "2" under the
        // "code" key.
        if(viewHolder instanceof ReleaseHolder){
            ReleaseHolder holder = (ReleaseHolder) viewHolder;
            holder.releaseOne.setOnClickListener(v -> {
                Intent intent1 = new Intent(context,Hatch_center_re2.class);
                intent1.putExtra("code","1");//跳转传值
                context.startActivity(intent1);
            });
            holder.releaseTwo.setOnClickListener(v -> {
                Intent intent1 = new Intent(context,Hatch_center_re1.class);
                intent1.putExtra("code","2");//跳转传值
                context.startActivity(intent1);
            });
        }
        else{
            PK_Bean.Data data = null;
            // Adapter position 1 is the first detail row, so only it shows addLine and division;
            // the explicit GONE branch is needed because recycled holders would otherwise keep
            // those views visible.
            if(position==1){
                ((DetailHolder) viewHolder).addLine.setVisibility(View.VISIBLE);
                ((DetailHolder) viewHolder).division.setVisibility(View.VISIBLE);
            }else {
                ((DetailHolder) viewHolder).addLine.setVisibility(View.GONE);
                ((DetailHolder) viewHolder).division.setVisibility(View.GONE);
            }
            ((DetailHolder) viewHolder).type.setVisibility(View.VISIBLE);
            ((DetailHolder) viewHolder).ispass.setVisibility(View.VISIBLE);
            // With a null or empty list getItemCount is 1, so only the header exists; if this
            // guard fails, the row's content views are left as they were.
            if(mObjList !=null && mObjList.size()>0){
                // Example: adapter position 3 reads mObjList.get(2).
                data = mObjList.get(position-1);//因为有了一个选项  所以position-1
                // ImageUrlList is a comma-separated string and only its first entry is loaded, so
                // "a.jpg,b.jpg" loads "a.jpg"; null or empty shows the no_message placeholder.
                if(data.getImageUrlList()!=null && !"".equals(data.getImageUrlList())){
                    String picUrl = data.getImageUrlList().split(",")[0];
                    ImageLoader.getInstance().displayImage(picUrl,((DetailHolder) viewHolder).bitmap);
                }else{
                    ((DetailHolder) viewHolder).bitmap.setImageResource(R.mipmap.no_message);
                }
                ((DetailHolder) viewHolder).info.setText(data.getHATCNAME());
                ((DetailHolder) viewHolder).area.setText(data.getOther1()+" m²");

                // TYPE "1", "2" and "3" each pick a label for tips; any other value, or null, sets
                // no text, so the view keeps what it last showed.
                if(data.getTYPE()!=null){
                    switch (data.getTYPE()) {
                        case "1":
                            ((DetailHolder) viewHolder).tips.setText("科技载体");
                            break;
                        case "2":
                            ((DetailHolder) viewHolder).tips.setText("产业园区");
                            break;
                        case "3":
                            ((DetailHolder) viewHolder).tips.setText("土地");
                            break;
                    }
                }

                // Each VERIFYSTATUS case sets background, text and text color together: "1"
                // passed, "2" not passed, "3" pending review, anything else invalid; a null status
                // leaves all three as they were.
                if(data.getVERIFYSTATUS()!=null){
                    switch (data.getVERIFYSTATUS()) {
                        case "1":
                            ((DetailHolder) viewHolder).ispass.setBackgroundResource(R.drawable.cash_bg3);
                            ((DetailHolder) viewHolder).ispass.setText("已通过");
                            ((DetailHolder) viewHolder).ispass.setTextColor(Color.parseColor("#4192F2"));
                            break;
                        case "2":
                            ((DetailHolder) viewHolder).ispass.setBackgroundResource(R.drawable.cash_bg2);
                            ((DetailHolder) viewHolder).ispass.setText("未通过");
                            ((DetailHolder) viewHolder).ispass.setTextColor(Color.parseColor("#E8364F"));
                            break;
                        case "3":
                            ((DetailHolder) viewHolder).ispass.setBackgroundResource(R.drawable.cash_bg1);
                            ((DetailHolder) viewHolder).ispass.setText("待审核");
                            ((DetailHolder) viewHolder).ispass.setTextColor(Color.parseColor("#F88E40"));
                            break;
                        default:
                            ((DetailHolder) viewHolder).ispass.setBackgroundResource(R.drawable.cash_bg2);
                            ((DetailHolder) viewHolder).ispass.setText("无效");
                            ((DetailHolder) viewHolder).ispass.setTextColor(Color.parseColor("#E8364F"));
                    }
                }
                // CODE "1" and "2" get their own type labels and any other non-null code gets the
                // "no type" label.
                if(data.getCODE()!=null){
                    switch (data.getCODE()) {
                        case "1":
                            ((DetailHolder) viewHolder).type.setText("孵化政策");
                            break;
                        case "2":
                            ((DetailHolder) viewHolder).type.setText("孵化载体");
                            break;
                        default:
                            ((DetailHolder) viewHolder).type.setText("无类型");
                            break;
                    }
                }
                // data is assigned after its null initializer, so it is not effectively final; the
                // lambda below needs this final copy.
                PK_Bean.Data finalData = data;
                ((DetailHolder) viewHolder).intoDetail.setOnClickListener(v -> {
                    // Both known CODE values open HatchManageDetail with the item under "list" and
                    // flag 1, differing only in the "Type" extra: "6" for "1" and "5" for "2".
                    // Other codes, or null, make the tap do nothing. Passing the item as an extra
                    // requires PK_Bean.Data to be Serializable or Parcelable.
                    if(finalData.getCODE()!=null){
                        switch (finalData.getCODE()) {
                            case "1":
                                Intent intent = new Intent(context, HatchManageDetail.class);
                                intent.putExtra("list",finalData);//跳转传值
                                intent.putExtra("flag",1);//跳转传值
                                intent.putExtra("Type","6");//跳转传值
                                context.startActivity(intent);
                                break;
                            case "2":
                                // intent is declared in case "1", but the switch body is one
                                // scope, so case "2" reuses the name and assigns it fresh.
                                intent = new Intent(context, HatchManageDetail.class);
                                intent.putExtra("list",finalData);//跳转传值
                                intent.putExtra("flag",1);//跳转传值
                                intent.putExtra("Type","5");//跳转传值
                                context.startActivity(intent);
                                break;
                        }
                    }
                });

                ((DetailHolder) viewHolder).intoDetail.setOnLongClickListener(v -> {
                    // The listener gets position − 1, the list index; returning true consumes the
                    // press so that no click follows it.
                    if (onitemLongClick !=null){
                        if (position!=0){
                            //调用长按中的方法
                            onitemLongClick.lonitemclick(mObjList,position-1);
                        }
                    }
                    return true;
                });

            }
        }
    }


    //get获取从那开始计算
    @Override
    public long getItemId(int position) {
        // Ids are position plus one, so position 0, the header, gets id 1.
        return position+1;
    }


    // ReleaseHolder 是自己写的复写父类的Holder
    class ReleaseHolder extends RecyclerView.ViewHolder {
        /**
         * release1 and release2 from hatch_onelayout, the header's two buttons.
         */
        LinearLayout releaseOne;
        LinearLayout releaseTwo;
        public ReleaseHolder(View itemView) {
            super(itemView);
            releaseOne = (LinearLayout) itemView.findViewById(R.id.release1);
            releaseTwo = (LinearLayout) itemView.findViewById(R.id.release2);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the long-press callback off.
     */
    public void setOnitemLongClick(OnitemLongClick onitemLongClick){
        this.onitemLongClick =onitemLongClick;
    }


    //自定义DetailHolder
    class DetailHolder extends RecyclerView.ViewHolder {
        /**
         * addLine and division are shown only on the first detail row; intoDetail carries both the
         * tap and the long-press listeners.
         */
        LinearLayout addLine;
        LinearLayout intoDetail;
        ImageView division;
        RoundImageView bitmap;
        TextView info;
        TextView tips;
        TextView area;
        TextView ispass;
        TextView type;
        DetailHolder(View itemView) {
            super(itemView);
            addLine = itemView.findViewById(R.id.addLine);
            intoDetail = itemView.findViewById(R.id.intoDetail);
            division = itemView.findViewById(R.id.division);
            bitmap = itemView.findViewById(R.id.bitmap);
            info = itemView.findViewById(R.id.info);
            tips = itemView.findViewById(R.id.tips);
            area = itemView.findViewById(R.id.area);
            ispass = itemView.findViewById(R.id.Ispass);
            type = itemView.findViewById(R.id.type);
        }
    }
    //这一步是定义view的类型
    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header (type 0) and every later position is a detail row (type 1);
        // onCreateViewHolder relies on these two values.
        if(position==0){
            return 0;
        }else{
            return 1;
        }
    }

    //重写getItemCount   并添加一个头部, 所以+1
    @Override
    public int getItemCount() {
        // One row is added for the header: 4 items give 5 rows, and a null list gives only the
        // header.
        if(mObjList !=null){
            return mObjList.size()+1;
        }else {
            return 1;
        }
    }
}
