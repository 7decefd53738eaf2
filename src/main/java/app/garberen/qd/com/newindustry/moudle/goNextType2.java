/*
 * Shows the third level of the category picker: it fetches the children of the id passed in as
 * Type3 and returns the choice with result code 200, carrying Type2 and Type3 through unchanged.
 * Every path that returns a choice finishes this screen at once, so it opens no further level. It
 * shows no progress dialog. A failed or unsuccessful request leaves the list empty, and the screen
 * stays open.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.MessageBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class goNextType2 extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Type2 and Text2 come from the level above and are only passed back. type3 is the parent id
     * for this level and must parse as an integer.
     */
    private String type2,Text2,type3,Text3;
    private int flag;
    private BaseGetData baseGetData = new BaseGetData();

    private Gson gson = new Gson();
    private List<MessageBean.Data> mAllList = new ArrayList<>();
    private AllTypeAdapter Radapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_next_type2);
        ButterKnife.bind(this);
        type2 = getIntent().getStringExtra("Type2");
        Text2 = getIntent().getStringExtra("Text2");
        type3 = getIntent().getStringExtra("Type3");
        Text3 = getIntent().getStringExtra("Text");
        text.setText(Text3);
        flag = getIntent().getIntExtra("Flag",0);
        getData();
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new AllTypeAdapter(mAllList);
        forItemDetails();
    }
    private void forItemDetails(){
        Radapter.setOnItemClickListener((view, data, i) -> {
            // The synthetic 全部 row carries type3 as its id, so picking it returns Type4 "0" with
            // the text 全部- plus Text3. Picking a child, for example id 45 named X under Type3
            // "30", returns Type4 "45" and the text X.
            if(data.get(i).getId() == Integer.parseInt(type3))
            {
                Intent intent = new Intent();
                intent.putExtra("Type2",type2);
                intent.putExtra("Type3",type3);
                intent.putExtra("Type4","0");
                intent.putExtra("Text","全部-"+Text3);
                setResult(200,intent);
                finish();
            }else {
                Intent intent = new Intent();
                intent.putExtra("Type2", type2);
                intent.putExtra("Type3", type3);
                intent.putExtra("Type4", "" + data.get(i).getId());
                intent.putExtra("Text",data.get(i).getName());
                setResult(200, intent);
                finish();
            }
        });
    }
    private void getData(){
        // Queries with type3 instead of type2, so the same endpoint yields the entries one level
        // deeper.
        baseGetData.orderDetails(type3,"YOUR_ORDER_API_KEY","http://webapi.vendor-one.example/api/Orders/OrdersTType")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // Only a toast is shown; the list stays empty and no result is set.
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(),
                                "请检查网络...", Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if(response.isSuccessful()){
                            String data = response.body().string();
                            parsedData(data);
                        } else {
                            response.close();
                        }
                    }
                });
    }

    /**
     * Runs on the OkHttp callback thread: mAllList is filled there, and the adapter is attached on
     * the UI thread.
     */
    private void parsedData(String data){
        MessageBean bean = gson.fromJson(data,MessageBean.class);
        if(bean.getData().size()>0){
            mAllList.addAll(bean.getData());
            if(flag == 1) {
                MessageBean.Data data2 = new MessageBean().new Data();
                data2.setId(Integer.parseInt(type3));
                data2.setName("全部");
                mAllList.add(0, data2);
            }
            runOnUiThread(() -> recyclerView.setAdapter(Radapter));
        }else {
            // With no children this level finishes immediately, returning Type4 "0" and the plain
            // Text3 label. goNextType then relays this to its own caller, because the result data
            // is not null.
            Intent intent = new Intent();
            intent.putExtra("Type2",type2);
            intent.putExtra("Type3",type3);
            intent.putExtra("Type4","0");
            intent.putExtra("Text",Text3);
            setResult(200,intent);
            finish();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
