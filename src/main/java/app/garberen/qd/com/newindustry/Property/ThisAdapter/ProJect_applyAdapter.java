/*
 * A RecyclerView adapter that lists project application entries one per row, with no header, so
 * position i shows list index i. Each row shows getOther2 as the project name and getPayTime as
 * the time, and its button opens Sqdetail with that entry under the "data" extra.
 */
package app.garberen.qd.com.newindustry.Property.ThisAdapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.Sqdetail;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;

import java.util.List;

//项目申报适配器
public class ProJect_applyAdapter extends RecyclerView.Adapter<ProJect_applyAdapter.ViewHolder> {

    private List<PK_Bean.Data> mObjList;
    private Context context;

    public ProJect_applyAdapter(List<PK_Bean.Data> list, Activity activity){
        mObjList=list;
        context=activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.serviceprovide_layout,viewGroup,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.title.setText(mObjList.get(i).getOther2());//title为项目名称
        viewHolder.time.setText(mObjList.get(i).getPayTime());
        viewHolder.button.setOnClickListener(v->{
            Intent intent=new Intent(context, Sqdetail.class);
            // The lambda reads mObjList.get(i) when clicked, using the position captured at bind,
            // so it sends whatever entry sits at that index then.
            intent.putExtra("data",mObjList.get(i));
            context.startActivity(intent);//点击按钮跳转到项目详情
        });

    }

    @Override
    public int getItemCount() {
        // Count equals the list size; a null list throws here.
        return mObjList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView title,time;
        Button button;
        public ViewHolder(View view){
            super(view);
            title=view.findViewById(R.id.Title1);
            time=view.findViewById(R.id.Time1);
            button=view.findViewById(R.id.button1);
        }
    }
}
