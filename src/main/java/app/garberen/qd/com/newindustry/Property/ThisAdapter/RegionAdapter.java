/*
 * Lists region records as rows with a name, city and district, an introduction, an apply date, the
 * first thumbnail, a review-status badge and a level label. The flag given at construction decides
 * the first-row header. A flag of 1 shows an add entry that opens a new-region screen, 3 shows a
 * titled strip that opens another screen, and any other value shows none. Taps on the head or body
 * open the region detail screen with the flag and the tapped record, and long presses go to a
 * caller-set listener. Removals through del change the caller's list in place.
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

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.Base_industry;
import app.garberen.qd.com.newindustry.Property.Region_detail;
import app.garberen.qd.com.newindustry.Property.region_re1;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.util.CustomDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

/**
 * 区域展示
 */

public class RegionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, so del removes from the caller's list as well.
     */
    private List<PK_Bean.Data> mObjList;
    private Context context;
    private FragmentManager fm;
    /**
     * Chooses the first-row header in onBindViewHolder and is passed on to the detail screen.
     */
    private int flag;
    /**
     * Never assigned in this class, so it stays 0; IsRelease shows its dialog while it is 0.
     */
    private int state;
    private OnitemLongClick onitemLongClick;

    public RegionAdapter(List<PK_Bean.Data> mObjList, Activity context, int flag) {
        this.context=context;
        this.mObjList=mObjList;
        this.flag=flag;
    }

    /**
     * Same as the three-argument constructor but also keeps a fragment manager; the other
     * constructor leaves it null.
     */
    public RegionAdapter(List<PK_Bean.Data> list, Activity context, FragmentManager supportFragmentManager, int flag) {
        this.context=context;
        this.fm=supportFragmentManager;
        this.mObjList=list;
        this.flag=flag;
    }

    /**
     * notifyDataSetChanged rebinds every row, which also covers the single-item change.
     */
    public  void refresh(int position){
        notifyItemChanged(position);
        notifyDataSetChanged();
    }
    /**
     * The full rebind after the removal matters because each row's listeners capture the index
     * they were bound with. Without it, rows below the removed one would open or report the wrong
     * record. A position outside the list throws.
     */
    public  void del(int position){
        mObjList.remove(position);
        this.notifyItemRemoved(position);
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.region_textlayout,viewGroup,false);

        return new RegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The header appears only on the first row. Flag 1 wires the add button, and flag 3
        // relabels the strip and wires the whole strip. Every other row or flag hides the header
        // because holders are reused.
        if (i==0&&flag==1){
           ( (RegionViewHolder)viewHolder).addLine.setVisibility(View.VISIBLE);
           ( (RegionViewHolder)viewHolder).division.setVisibility(View.VISIBLE);
            ( (RegionViewHolder)viewHolder).addNew.setOnClickListener(v -> {
               context.startActivity(new Intent(context,region_re1.class));
            });

        }else if (i==0&&flag==3){
            ( (RegionViewHolder)viewHolder).addLine.setVisibility(View.VISIBLE);
            ( (RegionViewHolder)viewHolder).division.setVisibility(View.VISIBLE);
            ( (RegionViewHolder)viewHolder).textName.setText("区域展示");
            ( (RegionViewHolder)viewHolder).addNew.setText("更多");
            ( (RegionViewHolder)viewHolder).addLine.setOnClickListener(v -> {
                context.startActivity(new Intent(context,Base_industry.class));
            });

        }else {

            ( (RegionViewHolder)viewHolder).addLine.setVisibility(View.GONE);
            ( (RegionViewHolder)viewHolder).division.setVisibility(View.GONE);
        }
        ( (RegionViewHolder)viewHolder).intohead.setOnClickListener(v -> {
            Intent intent = new Intent(context, Region_detail.class);
            intent.putExtra("flag", flag);
            intent.putExtra("list", mObjList.get(i));
            context.startActivity(intent);
        });
        ( (RegionViewHolder)viewHolder).intoDetail.setOnClickListener(v -> {
            Intent intent = new Intent(context, Region_detail.class);
            intent.putExtra("flag", flag);
            intent.putExtra("list", mObjList.get(i));
            context.startActivity(intent);
        });
        ( (RegionViewHolder)viewHolder).intoDetail.setOnLongClickListener(v -> {
            if (onitemLongClick!=null){
                onitemLongClick.lonitemclick(mObjList,i);
            }
            return true;
        });
        ( (RegionViewHolder)viewHolder).intohead.setOnLongClickListener(v -> {
            if (onitemLongClick!=null){
                onitemLongClick.lonitemclick(mObjList,i);
            }
            return true;
        });

        ( (RegionViewHolder)viewHolder).title.setText(mObjList.get(i).getAREANAME());
        ( (RegionViewHolder)viewHolder).area.setText(mObjList.get(i).getCityName()+" "+mObjList.get(i).getDistrictName());
        // An introduction of "0" means none, and the text view is then cleared.
        if (!"0".equals(mObjList.get(i).getAREAINTRODUCE())){
            ( (RegionViewHolder)viewHolder).info.setText(mObjList.get(i).getAREAINTRODUCE());
        }else {
            ( (RegionViewHolder)viewHolder).info.setText("");
        }
        ( (RegionViewHolder)viewHolder).tips.setText(mObjList.get(i).getAPPLYTIME().substring(0,10));
        // The line above keeps the first ten characters of the apply time. For the thumbnail, only
        // the first comma-separated URL is used, e.g. "u1,u2" loads u1. If the view last showed a
        // different URL, it is set to the placeholder first so the old picture does not linger
        // while loading. A null or empty list shows only the placeholder.
        if (mObjList.get(i).getImageUrlList()!=null&&!"".equals(mObjList.get(i).getImageUrlList())){
            String url ="";
            url = mObjList.get(i).getImageUrlList().split(",")[0];
            String tag = (String) (( (RegionViewHolder)viewHolder).bitmap.getTag());
            if (tag!=null&& !tag.equals(url)){
                ( (RegionViewHolder)viewHolder).bitmap.setImageResource(R.mipmap.no_message);
                ImageLoader.getInstance().displayImage(url,( (RegionViewHolder)viewHolder).bitmap);
            }else {
                ImageLoader.getInstance().displayImage(url,( (RegionViewHolder)viewHolder).bitmap);
            }
            ( (RegionViewHolder)viewHolder).bitmap.setTag(url);
        }else {
            ( (RegionViewHolder)viewHolder).bitmap.setImageResource(R.mipmap.no_message);

        }

        // Statuses "1", "2" and "3" each set the background, text and colour. A null or other
        // status leaves the badge as the reused holder last had it.
        if (mObjList.get(i).getVERIFYSTATUS()!=null){
            switch (mObjList.get(i).getVERIFYSTATUS()){
                case "1":
                    ( (RegionViewHolder)viewHolder).Istrue.setBackgroundResource(R.drawable.cash_bg3);
                    ( (RegionViewHolder)viewHolder).Istrue.setText("已通过");
                    ( (RegionViewHolder)viewHolder).Istrue.setTextColor(Color.parseColor("#4192F2"));

                    break;
                case "2":
                    ( (RegionViewHolder)viewHolder).Istrue.setBackgroundResource(R.drawable.cash_bg2);
                    ( (RegionViewHolder)viewHolder).Istrue.setText("未通过");
                    ( (RegionViewHolder)viewHolder).Istrue.setTextColor(Color.parseColor("#E8364F"));
                    break;
                case "3":

                    ( (RegionViewHolder)viewHolder).Istrue.setBackgroundResource(R.drawable.cash_bg1);
                    ( (RegionViewHolder)viewHolder).Istrue.setText("待审核");
                    ( (RegionViewHolder)viewHolder).Istrue.setTextColor(Color.parseColor("#F88E40"));
                    break;

            }
        }

        // Maps the level code to its label. Other codes leave the label unchanged, and a null code
        // throws because switching on a null string does.
        switch (mObjList.get(i).getTYPE()){
            case "1": ( (RegionViewHolder)viewHolder).tip.setText("市级");
                break;
            case "2":( (RegionViewHolder)viewHolder).tip.setText("区级");
                break;
            case "3":( (RegionViewHolder)viewHolder).tip.setText("县级");
                break;


        }




    }

    /**
     * When state is 0, shows a dialog that only its two buttons can close and returns false at
     * once, without waiting for a choice; otherwise it returns true. Both buttons just show a
     * short toast and dismiss the dialog.
     */
    private boolean IsRelease() {
        if (state==0) {
            CustomDialog customDialog = new CustomDialog(context);
            customDialog.setMessage("成为区域会员后才能发布载体，完善产业环境，是否成为区域会员？");
            customDialog.setBtnS("区域会员");
            customDialog.setBtnC("下次再说");
            customDialog.setOnSureListener(v -> {
                ToastUtil.show(context,"true");

                customDialog.dismiss();
            });
            customDialog.setOnCanlceListener(v -> {
                ToastUtil.show(context,"dismiss");
                customDialog.dismiss();
            });
            customDialog.setCancelable(false);
            customDialog.show();
            return false;
        }

        return true;
    }

    @Override
    public int getItemCount() {
        return mObjList.size();
    }

    /**
     * The listener gets the adapter's list and the position captured at bind time.
     */
    public  void setOnitemLongClick(OnitemLongClick onitemLongClick){
        this.onitemLongClick=onitemLongClick;

    }
    public interface  OnitemLongClick{
        public void  lonitemclick(List<PK_Bean.Data> mobj, int position);

    }

    /**
     * Holds child views looked up once per inflated row; onBindViewHolder casts every holder to
     * this type.
     */
    class RegionViewHolder extends RecyclerView.ViewHolder{

        LinearLayout onclick;
        LinearLayout addLine;
        LinearLayout intohead;
        LinearLayout intoDetail;
        RoundImageView bitmap;
        ImageView division;
        TextView addNew;
        TextView title;
        TextView tip;
        TextView tips;
        TextView area;
        TextView textName;
        TextView info;
        TextView Istrue;

        public RegionViewHolder(@NonNull View itemView) {
            super(itemView);
            onclick=itemView.findViewById(R.id.onclick);
            addLine=itemView.findViewById(R.id.addLine);
            intohead=itemView.findViewById(R.id.intohead);
            intoDetail=itemView.findViewById(R.id.intoDetail);
            division=itemView.findViewById(R.id.division);
            bitmap=itemView.findViewById(R.id.bitmap);
            addNew=itemView.findViewById(R.id.addNew);
            title=itemView.findViewById(R.id.title);
            tip=itemView.findViewById(R.id.tip);
            area=itemView.findViewById(R.id.area);
            Istrue=itemView.findViewById(R.id.Istrue);
            info=itemView.findViewById(R.id.info);
            tips=itemView.findViewById(R.id.tips);
            textName=itemView.findViewById(R.id.textName);

        }
    }
}
