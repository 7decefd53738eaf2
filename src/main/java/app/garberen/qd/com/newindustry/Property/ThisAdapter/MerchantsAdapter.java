/*
 * A RecyclerView adapter that shows a fixed header row of four publish buttons at position 0,
 * followed by one card per PK_Bean.Data entry, so adapter position p shows list index p-1.
 * getItemViewType returns 0 for the header and 1 for every other position, onCreateViewHolder
 * picks layout and holder from that type, and onBindViewHolder branches on the holder class.
 * Header buttons two to four open their screens only when the list has entries and otherwise show
 * a dialog that leads to the first screen. Cards take a status badge from VERIFYSTATUS and image
 * and text by CODE, taps open a detail screen, and long presses report the list index to the
 * registered OnitemLongClick, while del and refresh change or redraw rows from outside.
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
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.MerchantsManageDetail;
import app.garberen.qd.com.newindustry.Property.MerchantsManageDetailOther;
import app.garberen.qd.com.newindustry.Property.region_center_re1;
import app.garberen.qd.com.newindustry.Property.region_center_re2;
import app.garberen.qd.com.newindustry.Property.region_center_reHJ;
import app.garberen.qd.com.newindustry.Property.region_center_reZT;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.util.CustomDialog;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

//招商管理的适配器
public class MerchantsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list for the cards; the adapter keeps the caller's reference rather than a copy, so
     * del removes the entry from the caller's list as well.
     */
    private List<PK_Bean.Data> mObjList;
    /**
     * Used to start screens and to build the dialog; the constructor fills it from an Activity, so
     * startActivity runs from an activity context.
     */
    private Context context;

    public MerchantsAdapter(List<PK_Bean.Data> objects,Activity activity){
        this.context=activity;
        mObjList=objects;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        RecyclerView.ViewHolder holder;
        // i is the view type from getItemViewType, so 0 inflates the header layout with four
        // buttons and any other value inflates the card layout.
        if (i == 0){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.region_onelayout,viewGroup,false);
            holder = new ReleaseViewHolder(view);
        }else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.merchants_twolayout,viewGroup,false);
            holder = new MerchantViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The holder class, not the position, picks the branch, which keeps it in step with the
        // type chosen in onCreateViewHolder.
        if (viewHolder instanceof ReleaseViewHolder){
            ReleaseViewHolder v= (ReleaseViewHolder) viewHolder;
            // The first button always opens its screen; the other three first check that the list
            // has at least one entry.
            v.re1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, region_center_re1.class));
                }
            });
            v.re2.setOnClickListener(view -> {
                // With an empty list the click shows showDialog instead, whose sure button opens
                // the same screen as the first button.
                if (mObjList.size() > 0){
                    context.startActivity(new Intent(context, region_center_re2.class));
                }else {
                    showDialog();
                }
            });
            v.re3.setOnClickListener(view -> {
                if (mObjList.size() > 0){
                    context.startActivity(new Intent(context, region_center_reZT.class));
                }else {
                    showDialog();
                }
            });
            v.re4.setOnClickListener(view -> {
                if (mObjList.size() > 0){
                    context.startActivity(new Intent(context, region_center_reHJ.class));
                }else {
                    showDialog();
                }
            });

        }else {
            // Position 1 is the first card (list index 0) and alone shows addLine and division;
            // both branches set visibility because a recycled holder keeps what its previous
            // position had.
            if (i == 1){
                ((MerchantViewHolder)viewHolder).addLine.setVisibility(View.VISIBLE);
                ((MerchantViewHolder)viewHolder).division.setVisibility(View.VISIBLE);
            }else {
                ((MerchantViewHolder)viewHolder).addLine.setVisibility(View.GONE);
                ((MerchantViewHolder)viewHolder).division.setVisibility(View.GONE);
            }
            MerchantViewHolder v = (MerchantViewHolder) viewHolder;
            v.type.setVisibility(View.VISIBLE);
            v.ispass.setVisibility(View.VISIBLE);
            if (mObjList.size()>0){
                // Adapter position i maps to list index i-1, for example position 3 binds
                // mObjList.get(2).
                PK_Bean.Data data=mObjList.get(i-1);

                if(data.getVERIFYSTATUS()!=null){
                    String verifystatus=data.getVERIFYSTATUS();
                    // Statuses "1", "2" and "3" get three different badge styles; any other
                    // non-null value gets the "无效" text with the same drawable and colour as "2".
                    switch (verifystatus){
                        case "1":
                            v.ispass.setBackgroundResource(R.drawable.cash_bg3);
                            v.ispass.setText("已通过");
                            v.ispass.setTextColor(Color.parseColor("#4192F2"));
                            break;
                        case "2":
                            v.ispass.setBackgroundResource(R.drawable.cash_bg2);
                            v.ispass.setText("未通过");
                            v.ispass.setTextColor(Color.parseColor("#E8364F"));
                            break;
                        case "3":
                            v.ispass.setBackgroundResource(R.drawable.cash_bg1);
                            v.ispass.setText("待审核");
                            v.ispass.setTextColor(Color.parseColor("#F88E40"));
                            break;
                        default:
                            v.ispass.setBackgroundResource(R.drawable.cash_bg2);
                            v.ispass.setText("无效");
                            v.ispass.setTextColor(Color.parseColor("#E8364F"));
                            break;
                    }

                }
                // CODE picks which field group fills the card; a null or blank CODE goes to the
                // else branch below, which clears the card and drops its click listener.
                if(data.getCODE()!=null&&!"".equals(data.getCODE().trim())){
                    switch (data.getCODE()){
                        case "1":
                            if(data.getImageUrlList()!=null&&!"".equals(data.getImageUrlList())){
                                // Only the first of the comma-separated URLs is shown, for example
                                // "a.jpg,b.jpg" loads a.jpg.
                                String urlTag_1=data.getImageUrlList().split(",")[0];
                                // The view's tag holds the URL last requested for it; a match
                                // reloads without the placeholder, while a new URL first shows
                                // no_message so a recycled view does not keep the previous row's
                                // picture while loading, then stores the new URL in the tag.
                                String tag_1 = (String) v.bitmap.getTag();
                                if (tag_1 != null && tag_1.equals(urlTag_1)){
                                    ImageLoader.getInstance().displayImage(tag_1, v.bitmap);
                                }else {
                                    v.bitmap.setImageResource(R.mipmap.no_message);
                                    ImageLoader.getInstance().displayImage(urlTag_1, v.bitmap);
                                    v.bitmap.setTag(urlTag_1);
                                }
                            }else {
                                v.bitmap.setImageResource(R.mipmap.no_message);
                            }
                            v.info.setText(data.getAREANAME1());
                            v.tips.setText(data.getINDUSTRIAL());
                            // Keeps the first ten characters of APPLYTIME, for example the
                            // "yyyy-MM-dd" part of "yyyy-MM-dd HH:mm:ss"; a value shorter than ten
                            // characters throws StringIndexOutOfBoundsException.
                            v.area.setText(data.getAPPLYTIME().substring(0,10));
                            v.type.setText("区域产业");
                            break;
                        case "2":
                            // Cases "2" to "4" repeat the same image steps on ImageUrlList4,
                            // ImageUrlList5 and ImageUrlList6 and fill the texts from different
                            // fields.
                            if (data.getImageUrlList4() != null&&!"".equals(data.getImageUrlList4())){
                                String urlTag_2=data.getImageUrlList4().split(",")[0];
                                String tag_2 = (String) v.bitmap.getTag();
                                if (tag_2 != null && tag_2.equals(urlTag_2)){
                                    ImageLoader.getInstance().displayImage(tag_2, v.bitmap);
                                }else {
                                    v.bitmap.setImageResource(R.mipmap.no_message);
                                    ImageLoader.getInstance().displayImage(urlTag_2, v.bitmap);
                                    v.bitmap.setTag(urlTag_2);
                                }
                            }else {
                                v.bitmap.setImageResource(R.mipmap.no_message);
                            }
                            v.info.setText(data.getINVESTMENTNAME());
                            v.tips.setText(data.getPOLICYDETAIL());
                            v.area.setText(data.getAPPLYTIME().substring(0,10));
                            v.type.setText("招商政策");
                            break;
                        case "3":
                            if (data.getImageUrlList5() != null&&!"".equals(data.getImageUrlList5())){
                                String urlTag_3=data.getImageUrlList5().split(",")[0];
                                String tag_3 = (String) v.bitmap.getTag();
                                if (tag_3 != null && tag_3.equals(urlTag_3)){
                                    ImageLoader.getInstance().displayImage(tag_3, v.bitmap);
                                }else {
                                    v.bitmap.setImageResource(R.mipmap.no_message);
                                    ImageLoader.getInstance().displayImage(urlTag_3, v.bitmap);
                                    v.bitmap.setTag(urlTag_3);
                                }
                            }else {
                                v.bitmap.setImageResource(R.mipmap.no_message);
                            }
                            v.info.setText(data.getRESOURCESNAME());
                            v.tips.setText(data.getRESOURCEDETAIL());
                            v.area.setText(data.getAPPLYTIME().substring(0,10));
                            v.type.setText("土地资源");
                            break;
                        case "4":
                            if (data.getImageUrlList6() != null&&!"".equals(data.getImageUrlList6())){
                                String urlTag_4=data.getImageUrlList6().split(",")[0];
                                String tag_4 = (String) v.bitmap.getTag();
                                if (tag_4 != null && tag_4.equals(urlTag_4)){
                                    ImageLoader.getInstance().displayImage(tag_4, v.bitmap);
                                }else {
                                    v.bitmap.setImageResource(R.mipmap.no_message);
                                    ImageLoader.getInstance().displayImage(urlTag_4, v.bitmap);
                                    v.bitmap.setTag(urlTag_4);
                                }
                            }else {
                                v.bitmap.setImageResource(R.mipmap.no_message);
                            }
                            v.info.setText(data.getRESOURCEZNAME());
                            v.tips.setText(data.getRESOURCEDEZTAIL());
                            v.area.setText(data.getAPPLYTIME().substring(0,10));
                            v.type.setText("招商资源");
                            break;
                        // A non-blank CODE outside "1" to "4" clears the card but still gets the
                        // click listener below, whose switch has no case for it, so a tap does
                        // nothing.
                        default:
                            v.bitmap.setImageResource(R.mipmap.no_message);
                            v.info.setText("");
                            v.tips.setText("");
                            v.area.setText("");
                            v.type.setText("无类型");
                            break;
                    }

                    // The listener captures this row's data; code "1" opens MerchantsManageDetail
                    // with the entry under "list", codes "2" to "4" open
                    // MerchantsManageDetailOther with the entry plus flag 1.
                    v.intoDetail.setOnClickListener(view->{
                        switch (data.getCODE()){
                            case "1":
                                Intent intent =new Intent(context, MerchantsManageDetail.class);
                                intent.putExtra("list",data);
                                context.startActivity(intent);
                                break;
                            case "2":
                                Intent intent1 =new Intent(context,MerchantsManageDetailOther.class);
                                intent1.putExtra("list",data);
                                intent1.putExtra("flag",1);
                                context.startActivity(intent1);
                                break;
                            case "3":
                                Intent intent2 =new Intent(context,MerchantsManageDetailOther.class);
                                intent2.putExtra("list",data);
                                intent2.putExtra("flag",1);
                                context.startActivity(intent2);
                                break;
                            case "4":
                                Intent intent3 =new Intent(context,MerchantsManageDetailOther.class);
                                intent3.putExtra("list",data);
                                intent3.putExtra("flag",1);
                                context.startActivity(intent3);
                                break;

                        }
                    });
                }else {
                    // Removing the listener stops a recycled holder from opening the detail of the
                    // row it showed before.
                    v.intoDetail.setOnClickListener(null);
                    v.bitmap.setImageResource(R.mipmap.no_message);
                    v.info.setText("");
                    v.tips.setText("");
                    v.area.setText("");
                    v.type.setText("无类型");
                }
            }
            // Set on every card whatever its CODE; the list index i-1 is reported, so a long press
            // at position 1 reports index 0, and the press counts as handled even with no callback
            // set.
            v.intoDetail.setOnLongClickListener(view->{
                if (onitemLongClick != null&&i!=0){
                    onitemLongClick.lonitemclick(mObjList,i-1);
                }

                return true;
            });
        }
    }
    //弹出dialog提示框
    private void showDialog(){
        // Builds a dialog the user cannot cancel by back or outside touch, so one of the two
        // buttons must be pressed; sure opens region_center_re1 and dismisses, cancel only
        // dismisses.
        CustomDialog dialog = new CustomDialog(context);
        dialog.setMessage("需要先发布区域产业规划后才能发布该信息");
        dialog.setBtnS("立即发布");
        dialog.setBtnC("下次再说");
        dialog.setOnSureListener(view -> {
            context.startActivity(new Intent(context, region_center_re1.class));
            dialog.dismiss();
        });
        dialog.setOnCanlceListener(view -> {
            dialog.dismiss();
        });
        dialog.setCancelable(false);
        dialog.show();
    }
    public void refresh(int i){
        // i is an adapter position, so list index k is refreshed with k+1; the following
        // notifyDataSetChanged rebinds every row, including i.
        notifyItemChanged(i);
        notifyDataSetChanged();
    }
    public void del(int i){
        // i is used both as the list index for remove and as the position for notifyItemRemoved;
        // the following notifyDataSetChanged rebinds all rows from the shortened list.
        mObjList.remove(i);
        notifyItemRemoved(i);
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // One extra position for the header, so three entries give four positions and a null list
        // still shows the header alone.
        return mObjList!=null?mObjList.size()+1:1;
    }

    /**
     * Holder for the header row, holding the four publish buttons.
     */
    class ReleaseViewHolder extends RecyclerView.ViewHolder{
        LinearLayout re1;
        LinearLayout re2;
        LinearLayout re3;
        LinearLayout re4;
        public ReleaseViewHolder(View view){
            super(view);
            re1 = view.findViewById(R.id.release1);
            re2 = view.findViewById(R.id.release2);
            re3 = view.findViewById(R.id.release3);
            re4 = view.findViewById(R.id.release4);
        }
    }

    /**
     * Holder for one card; intoDetail receives both the click and the long-click listeners.
     */
    class MerchantViewHolder extends RecyclerView.ViewHolder{
        LinearLayout onclick;
        LinearLayout addLine;
        LinearLayout intoDetail;
        ImageView division;
        RoundImageView bitmap;
        TextView info,tips,area,ispass;
        TextView type;
        public MerchantViewHolder(View view){
            super(view);
            onclick = view.findViewById(R.id.onclick);
            addLine = view.findViewById(R.id.addLine);
            intoDetail = view.findViewById(R.id.intoDetail);
            division = view.findViewById(R.id.division);
            bitmap = view.findViewById(R.id.bitmap);
            info = view.findViewById(R.id.info);
            tips = view.findViewById(R.id.tips);
            area = view.findViewById(R.id.area);
            ispass=view.findViewById(R.id.Ispass);
            type = view.findViewById(R.id.type);
        }
    }

    //动态设置Recycler的Item类型
    @Override
    public int getItemViewType(int position) {
        // Position 0 is type 0 (header) and every other position is type 1; onCreateViewHolder
        // tests the same value 0.
        if (position == 0){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * Receives the whole backing list and the list index (adapter position minus one) of the
     * pressed card.
     */
    public interface OnitemLongClick{
        void lonitemclick(List<PK_Bean.Data> list, int i);
    }
    /**
     * Null until setOnitemLongClick is called; while null, long presses are consumed with no
     * action.
     */
    private OnitemLongClick onitemLongClick;
    public void setOnitemLongClick(OnitemLongClick onitemLongClick){
        this.onitemLongClick=onitemLongClick;
    }

    @Override
    public long getItemId(int i) {
        // Ids are the position plus one, so the header is 1 and the first card 2; they follow
        // positions, not entries, and shift after a removal.
        return i+1;
    }
}
