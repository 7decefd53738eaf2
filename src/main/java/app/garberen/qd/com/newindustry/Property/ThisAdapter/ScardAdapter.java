/*
 * Binds PK_Bean.Data entries to cards that show a thumbnail, a name, an address and a
 * property-type label, plus a review-status line when the adapter was built with pos 2. Each bind
 * maps coded fields to display text. It loads the first URL of a comma-separated image list
 * through Universal Image Loader's singleton and uses the image view's tag to remember which URL
 * it last requested. The pos passed to the constructor stays fixed for the adapter's life and
 * decides whether the status line is filled in or hidden. Click and long-click callbacks are set
 * through setters and read when the event fires.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ScardAdapter extends RecyclerView.Adapter<ScardAdapter.ViewHolder> {
    private List<PK_Bean.Data> mObjList;

    /**
     * pos selects the display mode, and only the value 2 turns on the status line in
     * onBindViewHolder.
     */
    public ScardAdapter(List<PK_Bean.Data> mObjList, int pos) {
        this.mObjList = mObjList;
        this.pos = pos;
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, List<PK_Bean.Data> mObjList, int pos);
    }

    public interface OnitemLongClick {
        /**
         * Unlike the click listener, the long-click callback receives only the position and not
         * the list.
         */
        void lonitemclick(int pos);
    }

    private int pos;


    private ScardAdapter.OnItemClickListener onItemClickListener;
    private ScardAdapter.OnitemLongClick onitemLongClick;


    @Override
    public ScardAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ScardAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.scard_layout, viewGroup
                , false));
    }

    @Override
    public void onBindViewHolder(final @NonNull ScardAdapter.ViewHolder viewHolder, int  i) {
        PK_Bean.Data model = mObjList.get(i);
        // A null entry binds nothing, so its holder keeps whatever a previous row put into it.
        if (model != null) {
            // Codes 0 to 4 map to fixed area labels, and any other code is shown as it is;
            // getPROPERTYTYPE must not return null, because a switch on a null String throws.
            switch (model.getPROPERTYTYPE()) {
                case "1":
                    viewHolder.tips.setText("商务区");
                    break;
                case "2":
                    viewHolder.tips.setText("商业区");
                    break;
                case "3":
                    viewHolder.tips.setText("科教区");
                    break;
                case "4":
                    viewHolder.tips.setText("工业区");
                    break;
                case "0":
                    viewHolder.tips.setText("其他");
                    break;
                default:
                    viewHolder.tips.setText(model.getPROPERTYTYPE());
                    break;
            }


            try {
                // ImageUrlList is preferred, and ImageUrlList1 is used only when ImageUrlList is
                // null or empty.
                if (model.getImageUrlList() != null && !"".equals(model.getImageUrlList())) {
                    // Only the first entry is loaded, so "a.jpg,b.jpg" gives "a.jpg".
                    String url = model.getImageUrlList().split(",")[0];

                    String tag = (String) viewHolder.bitmap.getTag();
                    // A recycled view whose tag holds a different URL is reset to the placeholder
                    // before loading, so the previous row's picture is not shown while the new one
                    // arrives. A null tag, as on a fresh view or one cleared after a failure, or a
                    // matching URL loads directly.
                    if (tag != null && !tag.equals(url)) {
                        viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                        ImageLoader.getInstance().displayImage(url, viewHolder.bitmap);
                    } else {
                        ImageLoader.getInstance().displayImage(url, viewHolder.bitmap);
                    }
                    // Recording the requested URL lets the next bind of this view tell whether its
                    // image has changed.
                    viewHolder.bitmap.setTag(url);

                } else {
                    String url = model.getImageUrlList1().split(",")[0];
                    String tag = (String) viewHolder.bitmap.getTag();
                    if (tag != null && !tag.equals(url)) {
                        viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                        ImageLoader.getInstance().displayImage(url, viewHolder.bitmap);
                    } else {
                        ImageLoader.getInstance().displayImage(url, viewHolder.bitmap);
                    }
                    viewHolder.bitmap.setTag(url);


                }
            } catch (Exception e) {
                // Any failure while loading, such as a null ImageUrlList1, is logged and the
                // placeholder is shown with the tag cleared. The rest of the row is still bound.
                e.printStackTrace();
                ImageLoader.getInstance().cancelDisplayTask(viewHolder.bitmap);
                viewHolder.bitmap.setImageResource(R.mipmap.no_message);
                viewHolder.bitmap.setTag(null);
            }

            viewHolder.title.setText(model.getNAME());
            viewHolder.info.setText(model.getDETAILEDADDRESS());

            if (pos == 2) {
                // In this mode 1 reads as in review, 2 as approved and 3 as failed; any other
                // value clears the text.
                switch (model.getVERIFYSTATUS()) {
                    case "1":
                        viewHolder.orderStatus1.setText("审核中");
                        viewHolder.orderStatus1.setTextColor(Color.parseColor("#F88E40"));
                        break;
                    case "2":
                        viewHolder.orderStatus1.setText("审核通过");
                        viewHolder.orderStatus1.setTextColor(Color.parseColor("#63B8FF"));

                        break;
                    case "3":
                        viewHolder.orderStatus1.setText("审核失败");
                        viewHolder.orderStatus1.setTextColor(Color.parseColor("#E8364F"));

                        break;
                    default:
                        viewHolder.orderStatus1.setText("");
                        break;
                }
            } else {
                // Once hidden, the line is not made visible again by this adapter, which fits pos
                // being fixed for the adapter's life.
                viewHolder.orderStatus1.setVisibility(View.GONE);
            }

            // The listeners are set again on every bind so that a recycled card reports the
            // position i it now shows.
            viewHolder.GridViewOnClick.setOnClickListener(v -> {
                if (onItemClickListener!= null) {
                    onItemClickListener.OnItemClick(v,mObjList,i);
                }
            });

            viewHolder.GridViewOnClick.setOnLongClickListener(v -> {
                if (null != onitemLongClick) {
                    onitemLongClick.lonitemclick(i);
                }
                // Returning true consumes the long press even when no listener is set.
                return true;
            });
        }
    }

    @Override
    public int getItemCount() {
        return mObjList.size();
    }

    public void setOnItemClickListener(ScardAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnitemLongClick(ScardAdapter.OnitemLongClick onitemLongClick) {
        this.onitemLongClick = onitemLongClick;
    }

    /**
     * Caches the card's views once per holder; bitmap is the library's RoundImageView, into which
     * the thumbnail is loaded.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView bitmap;
        private TextView title, info, tips, orderStatus1;
        private LinearLayout tipsl, GridViewOnClick;


        public ViewHolder(View itemView) {
            super(itemView);
            bitmap = itemView.findViewById(R.id.bitmap);
            title = itemView.findViewById(R.id.title);
            info = itemView.findViewById(R.id.info);
            tipsl = itemView.findViewById(R.id.tipsLine);
            orderStatus1 = itemView.findViewById(R.id.order_status1);
            GridViewOnClick = itemView.findViewById(R.id.GridViewOnClick);
            tips = itemView.findViewById(R.id.tips);


        }
    }

}
