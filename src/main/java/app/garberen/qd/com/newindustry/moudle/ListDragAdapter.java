/*
 * RecyclerView adapter that shows one square image per ImageItem. Each image is loaded from the
 * item's path by the ImagePicker's image loader, at the size given to the constructor for both
 * width and height. Each row is inflated from item_list_drag, and its ImageView is looked up once
 * in MyDragViewHolder. A long press on an image vibrates briefly and is consumed.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 拖动适配器
 */
public class ListDragAdapter extends RecyclerView.Adapter <RecyclerView.ViewHolder>{
    private Activity mContext;
    private List<ImageItem> list;
    private ImagePicker imagePicker;   //图片选择器
    private  int size;

    public ListDragAdapter(Activity context, ArrayList<ImageItem> list, ImagePicker imagePicker, int size){
        this.mContext = context;
        // Keeps the caller's list itself, not a copy. Changes to it reach the screen only after
        // the matching RecyclerView notify call.
        this.list = list;
        this.imagePicker = imagePicker;
        this.size = size;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_list_drag, viewGroup, false);
        return new MyDragViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        final MyDragViewHolder holder = (MyDragViewHolder) viewHolder;
        imagePicker.getImageLoader().displayImage(mContext, list.get(i).path, holder.imTag, size, size);
        holder.imTag.setOnLongClickListener(v -> {
            Vibrator vb = (Vibrator)mContext.getSystemService(Context.VIBRATOR_SERVICE);
            // 150 ms of vibration. Returning true consumes the long press, so no click is
            // delivered after it.
            vb.vibrate(150);
            return true;
        });
    }

    @Override
    public int getItemCount() {
        // Row count follows the held list directly.
        return list.size();
    }

    static class MyDragViewHolder extends RecyclerView.ViewHolder {
        private ImageView imTag;

        MyDragViewHolder(@NonNull View itemView) {
            super(itemView);
            imTag = itemView.findViewById(R.id.im_tag);
        }
    }
}
