/*
 * Lists share records, each with a share time and a single action button whose text, background
 * and clickability follow the record's share status. Each holder saves its button's original
 * background once, so a row that shows the active status can restore that background after a
 * recycled holder was greyed out. A click reports the status string and the position to an
 * optional listener. del removes an entry from the list held by reference and refreshes the view.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {

    public interface OnItemClickListener {
        /**
         * obj carries the row's SHARESTATUS value, not the data object.
         */
        void OnItemClick(View view, String obj, int pos);
    }

    private OnItemClickListener onItemClickListener;
    private List<PK_Bean.Data> mObjList;

    public ShareAdapter(List<PK_Bean.Data> mData) {
        this.mObjList = mData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sharecard_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        PK_Bean.Data model = mObjList.get(position);
        viewHolder.time.setText(model.getSHARETIME());
        String Status = model.getSHARESTATUS();
        // Status 1 is the only one that restores the original background and makes the button
        // clickable, while 0 and 2 grey it out. Any other value leaves the button as the holder's
        // last bind set it, and a null status throws.
        switch (Status) {
            case "0":
                viewHolder.button.setText("等待接受");
                viewHolder.button.setBackgroundColor(Color.parseColor("#999999"));
                viewHolder.button.setClickable(false);
                break;
            case "1":
                viewHolder.button.setText("取消分享");
                // newDrawable builds a separate Drawable from the saved state, so each button gets
                // its own instance instead of sharing one.
                viewHolder.button.setBackground(viewHolder.defaultBackground.newDrawable());
                viewHolder.button.setClickable(true);

                break;

            case "2":
                viewHolder.button.setText("拒绝分享");
                viewHolder.button.setBackgroundColor(Color.parseColor("#999999"));
                viewHolder.button.setClickable(false);

                break;



        }
        // Status and position are captured at bind time, so the listener receives the values from
        // this row's latest bind.
        viewHolder.button.setOnClickListener(v -> {
            if (onItemClickListener!= null) {
                onItemClickListener.OnItemClick(v,Status,position);
            }
        });

    }
    /*用来删除list中的数据并更新*/
    public void del(int i) {
        // The list shrinks before the notifications so that getItemCount already matches them.
        mObjList.remove(i);

        notifyItemRemoved(i);
        notifyDataSetChanged();

    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty instead of throwing.
        return mObjList == null ? 0 : mObjList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private RoundImageView bitmap;
        private TextView time, username;
        private LinearLayout GridViewOnClick;
        private Button button;
        private Drawable.ConstantState defaultBackground;


        public ViewHolder(View itemView) {
            super(itemView);
            bitmap = itemView.findViewById(R.id.bitmap);
            username = itemView.findViewById(R.id.username);
            time = itemView.findViewById(R.id.time);
            GridViewOnClick = itemView.findViewById(R.id.GridViewOnClick);
            button = itemView.findViewById(R.id.button);
            // Read right after inflation, before any bind can change it, so it holds the
            // background the layout itself defines.
            defaultBackground = button.getBackground().getConstantState();

        }

    }

}
