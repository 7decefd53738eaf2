/*
 * A RecyclerView adapter that runs in two modes, chosen by whether a PK_Bean is passed in. With a
 * bean, adapter row 0 is a header built from the bean's first data entry, row 1 is a row of four
 * filter buttons, and rows from 2 on show mObjList shifted back by two. Without a bean, every row
 * is a list item taken straight from mObjList. All clicks go to one OnItemClickListener, and
 * special position codes tell header and filter clicks apart from list rows. The filter buttons
 * share the sw flags, innList and requestdata between their click handlers and click().
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<PK_Bean.Data> mObjList;
    private PK_Bean bean;
    private OnItemClickListener onItemClickListener;
    /**
     * Holds the value of the last selected filter. It is null until the first filter press and the
     * empty string once a filter is toggled off.
     */
    private String requestdata;
    /**
     * Toggle flags for the four filter buttons. Each button's handler clears the other three, so
     * at most one of them is true after any press.
     */
    private boolean sw1=false;
    private boolean sw2=false;
    private boolean sw3=false;
    private boolean sw4=false;
    /**
     * Filter button views that click() recolors. click(n) highlights entry n-1, so the four
     * entries are type1 to type4 of the most recently bound filter row.
     */
    private List<TextView> innList=new ArrayList<>();

    /**
     * Passing a bean switches on the header and filter rows, which add two rows in front of the
     * list.
     */
    public Adapter(List<PK_Bean.Data> mObjList, PK_Bean bean) {
        this.mObjList = mObjList;
        this.bean=bean;
    }
    /**
     * Leaves bean null, so every row is a plain list item.
     */
    public Adapter(List<PK_Bean.Data> mObjList){
        this.mObjList=mObjList;
    }

    /**
     * Views of the header row. It shows title, detail, remark, date and first image of the bean's
     * first entry.
     */
    class AviewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView detail;
        TextView time;
        RoundImageView bitmap;
        TextView address;
        LinearLayout onclick;
        LinearLayout hotLine;
        public AviewHolder(View itemView) {
            super(itemView);
            onclick =itemView.findViewById(R.id.OnClick);
            title = itemView.findViewById(R.id.title);
            detail = itemView.findViewById(R.id.detail);
            bitmap = itemView.findViewById(R.id.bitmap);
            address = itemView.findViewById(R.id.address);
            time = itemView.findViewById(R.id.time);
            hotLine=itemView.findViewById(R.id.hotLine);
        }
    }

    /**
     * Views of the filter row, which holds four tappable type labels.
     */
    class CviewHolder extends RecyclerView.ViewHolder {
        private TextView type1;
        private TextView type2;
        private TextView type3;
        private TextView type4;
        public CviewHolder(View view) {
            super(view);
            type1=view.findViewById(R.id.type1);
            type2=view.findViewById(R.id.type2);
            type3=view.findViewById(R.id.type3);
            type4=view.findViewById(R.id.type4);
        }
    }

    /**
     * Views of one list item: title text, first image and the background behind it.
     */
    class BviewHolder extends RecyclerView.ViewHolder {
        private ImageView image;
        private LinearLayout GridViewOnClick;
        private TextView info;
        private LinearLayout imgb;


        public BviewHolder(View view) {
            super(view);
            image=view.findViewById(R.id.bitmap);
            info=view.findViewById(R.id.info);
            GridViewOnClick=view.findViewById(R.id.GridViewOnClick);
            imgb=view.findViewById(R.id.imgBackground);

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // getItemViewType returns 0 and 2 for positions 0 and 1 even without a bean. These only
        // become header and filter holders in bean mode; otherwise they fall through to a list
        // item holder.
        if(i==0&&bean!=null){
            return new AviewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.aviewholder, viewGroup, false));

        }else if(i==2&&bean!=null){
            return new CviewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.videotype_include, viewGroup, false));
        }
        return new BviewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_adapter, viewGroup, false));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PK_Bean.Data data=null;
        if(viewHolder instanceof CviewHolder){
            // innList is rebuilt on each bind so that click() recolors the views of the filter row
            // bound most recently.
            innList.clear();
            innList.add(((CviewHolder) viewHolder).type1);
            innList.add(((CviewHolder) viewHolder).type2);
            innList.add(((CviewHolder) viewHolder).type3);
            innList.add(((CviewHolder) viewHolder).type4);

            ((CviewHolder) viewHolder).type1.setOnClickListener(v -> {
                // A first press highlights the button and stores its filter value. A second press
                // on the same button restores its color and clears requestdata. Resetting the
                // other flags makes the next press on a different button act as a first press.
                if(!sw1){
                    click(1);
                    sw1=true;
                }else{
                    ((CviewHolder) viewHolder).type1.setTextColor(Color.parseColor("#2F2F2F"));
                    requestdata="";
                    sw1=false;
                }
                sw2=false;
                sw3=false;
                sw4=false;
                if (onItemClickListener != null) {
                    // A fixed code is passed in place of a position, so the listener can tell
                    // which filter button fired. It receives the bean's full data list and the
                    // current filter value.
                    onItemClickListener.OnItemClick(v,bean.getData(),999998,requestdata);
                }
            });
            ((CviewHolder) viewHolder).type2.setOnClickListener(v -> {
                if(!sw2){
                    click(2);
                    sw2=true;
                }else{
                    ((CviewHolder) viewHolder).type2.setTextColor(Color.parseColor("#2F2F2F"));
                    requestdata="";
                    sw2=false;
                }
                sw1=false;
                sw3=false;
                sw4=false;
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v,bean.getData(),999997,requestdata);
                }
            });
            ((CviewHolder) viewHolder).type3.setOnClickListener(v -> {
                if(!sw3){
                    click(3);
                    sw3=true;
                }else{
                    ((CviewHolder) viewHolder).type3.setTextColor(Color.parseColor("#2F2F2F"));
                    requestdata="";
                    sw3=false;
                }
                sw2=false;
                sw1=false;
                sw4=false;
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v,bean.getData() ,999996,requestdata);
                }
            });
            ((CviewHolder) viewHolder).type4.setOnClickListener(v -> {
                if(!sw4){
                    click(4);
                    sw4=true;
                }else{
                    ((CviewHolder) viewHolder).type4.setTextColor(Color.parseColor("#2F2F2F"));
                    requestdata="";
                    sw4=false;
                }
                sw2=false;
                sw3=false;
                sw1=false;
                if (onItemClickListener != null) {
                    onItemClickListener.OnItemClick(v,bean.getData(), 999995,requestdata);
                }
            });
        }else  if(viewHolder instanceof AviewHolder ){
            ((AviewHolder) viewHolder).hotLine.setVisibility(View.VISIBLE);
            // The header reads only index 0 of the bean's data, and it shows only the first ten
            // characters of CREATETIME.
            if(bean!=null){
                ((AviewHolder) viewHolder).title.setText(bean.getData().get(0).getTITLE());
                ((AviewHolder) viewHolder).detail.setText(bean.getData().get(0).getDETAIL());
                ((AviewHolder) viewHolder).address.setText(bean.getData().get(0).getREMARK());
                ((AviewHolder) viewHolder).time.setText(bean.getData().get(0).getCREATETIME().substring(0,10));
                // ImageUrlList is a comma-separated string, and only its first URL is loaded. An
                // empty string skips loading.
                if(!"".equals(bean.getData().get(0).getImageUrlList())){
                    String[] s=bean.getData().get(0).getImageUrlList().split(",");
                   String url=s[0];
                ImageLoader.getInstance().displayImage(url, ((AviewHolder) viewHolder).bitmap);
                }
                ((AviewHolder) viewHolder).onclick.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        // A header click reports its own code with a null filter value.
                        onItemClickListener.OnItemClick(v,bean.getData() ,999999,null);
                    }
                });
            }

        }else{
            // With an empty list, the holder is left without text or listener.
            if(mObjList.size()>0){
                if(bean==null){
                    data= mObjList.get(i);
                }else{
                    // the first two rows are the header and the type filter
                    i-=2;
                    // For example, adapter position 2 becomes mObjList index 0.
                    data= mObjList.get(i);
                }

                ((BviewHolder) viewHolder).info.setText(data.getVideoTitle());
                // Both branches set the background and the image. A recycled holder therefore
                // never keeps the look of the row it showed before.
                if(!"".equals(data.getImageUrlList())){
                    ((BviewHolder) viewHolder).imgb.setBackgroundColor(Color.parseColor("#000000"));
                    ((BviewHolder) viewHolder).image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    String[] s=data.getImageUrlList().split(",");
                    String url=s[0];
                    ImageLoader.getInstance().displayImage(url, ((BviewHolder) viewHolder).image  );
                }else{
                    ((BviewHolder) viewHolder).imgb.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    ((BviewHolder) viewHolder).image.setImageResource(R.mipmap.no_message);
                }
                // j keeps the shifted list index, so the listener gets an index into mObjList
                // rather than the adapter position.
                final int j=i;
                ((BviewHolder) viewHolder).GridViewOnClick.setOnClickListener(v -> {
                    if (onItemClickListener != null) {
                        onItemClickListener.OnItemClick(v,mObjList ,j,null);
                    }
                });
            }


        }


    }

    /**
     * Resets all four labels to the unselected color, highlights entry i-1 and stores i+4 as the
     * filter value. For example, click(3) highlights type3 and sets requestdata to "7".
     */
    private void click(int i) {
        for (TextView t:innList){
            t.setTextColor(Color.parseColor("#2F2F2F"));
        }
        innList.get(i-1).setTextColor(Color.parseColor("#4192F2"));
        requestdata= String.valueOf(i+4);

    }

    /**
     * i is either an index into mlist or one of the fixed header or filter codes. type carries the
     * filter value for filter clicks and null otherwise.
     */
    public interface OnItemClickListener {
        void OnItemClick(View view, List<PK_Bean.Data> mlist, int i, String type);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // In bean mode the header and filter rows are counted on top of the list. For example,
        // five items give seven rows.
        if (bean==null){
            return mObjList.size();
        }else{
            if(mObjList!=null){
                return 2+mObjList.size();
            }else{
                return 2;
            }
          }
        }



    @Override
    public int getItemViewType(int position) {
     // Position 1 maps to the filter type, position 0 to the header type and all other positions
     // to list items.
     if(position==1){
         return 2;
     }else if(position==0){
         return 0;
     }else{

         return 1;
     }
    }
}
