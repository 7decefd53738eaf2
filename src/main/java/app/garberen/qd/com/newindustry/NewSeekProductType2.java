/*
 * Second level of the type picker. It lists the entries under the id passed in as "Type3" and
 * returns the chosen one with result code 200. getData() asks the same endpoint as
 * NewSeekProductType. parsedData() either shows the entries or, when there are none, returns the
 * incoming type3 and Text at once. Unlike the first level, no extra entry is added, so every pick
 * returns that entry's own id as "Type4".
 */
package app.garberen.qd.com.newindustry;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.bean.MessageBean;
import app.garberen.qd.com.newindustry.moudle.AllTypeAdapter;
import app.garberen.qd.com.newindustry.moudle.BaseActivity;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;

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

public class NewSeekProductType2 extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson=new Gson();
    private List<MessageBean.Data> mAllList = new ArrayList<>();
    private AllTypeAdapter Radapter;

    private int type3;
    private String Text3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_seek_product_type2);
        ButterKnife.bind(this);

        // Defaults to 0 when the extra is missing; the caller sets it from the id of the entry
        // that was clicked.
        type3 = getIntent().getIntExtra("Type3",0);
        Text3 = getIntent().getStringExtra("Text");

        getData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new AllTypeAdapter(mAllList);
        forItemDetails();
    }

    private void forItemDetails() {
        // The reply carries only Type4 and Text, so a caller that reads Type3 from it gets its
        // default.
        Radapter.setOnItemClickListener((adapter, data, position) -> {
            Intent intent = new Intent();
            intent.putExtra("Type4", data.get(position).getId());
            intent.putExtra("Text", data.get(position).getName());
            setResult(200,intent);
            finish();

        });

    }

    private void getData(){
        // The request is the same as in the first level, with type3 sent as the parent id.
        baseGetData.orderDetails(String.valueOf(type3),"YOUR_ORDERS_KEY",
                "http://webapi.example/api/Orders/OrdersTType")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(),
                                "请检查网络...", Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // string() consumes and closes the body; the response is closed directly
                        // only when the body is left unread.
                        if (response.isSuccessful()) {
                            String ResponseData = response.body().string();
                            parsedData(ResponseData);

                        } else {
                            response.close();
                        }
                    }
                });
    }


    private void parsedData(String ResponseData){
        MessageBean bean = gson.fromJson(ResponseData,MessageBean.class);
        // Only a non-empty list gets the adapter, which is attached on the main thread because
        // this runs on the network callback's thread.
        if (bean.getData().size() > 0) {
            mAllList.addAll(bean.getData());

            runOnUiThread(() -> {
                recyclerView.setAdapter(Radapter);
            });

        } else {
            // With nothing beneath type3, the screen returns type3 as Type3 along with the text it
            // was opened with, and the caller then forwards Type4 as 0.
            Intent intent = new Intent();
            intent.putExtra("Type3", type3);
            intent.putExtra("Text", Text3);
            setResult(200, intent);
            finish();
        }

    }

    /**
     * Closing here returns no data, so the first-level screen's onActivityResult does nothing.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
