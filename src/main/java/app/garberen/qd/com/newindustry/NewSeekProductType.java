/*
 * Lists the sub-entries of the order type passed in as "orderType" and returns the user's pick as
 * a result with code 200. getData() requests the entries asynchronously, and parsedData() fills
 * mAllList, puts an extra entry with the parent's own id at the top, and attaches the adapter.
 * Picking that extra entry returns the parent type. Picking any other entry opens
 * NewSeekProductType2, and onActivityResult passes the child screen's answer back up. An empty
 * server list returns the parent type at once without showing anything.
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

public class NewSeekProductType extends BaseActivity {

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
    private int orderType;
    private String orderName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_seek_product_type);
        ButterKnife.bind(this);

        // A missing extra yields 0, which is then sent to the server as the type "0".
        orderType = getIntent().getIntExtra("orderType",0);
        orderName = getIntent().getStringExtra("orderName");

        // The request finishes later on another thread, so the adapter built below is attached
        // only in parsedData().
        getData();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new AllTypeAdapter(mAllList);
        forItemDetails();
    }

    private void forItemDetails() {
        Radapter.setOnItemClickListener((adapter, data, position) -> {
            // Any entry whose id equals orderType ends the screen with the parent type, and that
            // includes the entry added in parsedData().
            if (data.get(position).getId() == orderType) {
                Intent intent = new Intent();
                intent.putExtra("orderType", orderType);
                intent.putExtra("Text", orderName);
                setResult(200, intent);
                finish();
            } else {
                Intent intent = new Intent(getApplicationContext(), NewSeekProductType2.class);
                intent.putExtra("Type3", data.get(position).getId());
                intent.putExtra("Text", data.get(position).getName());
                // The child's reply arrives in onActivityResult, which checks only that the data
                // is not null.
                startActivityForResult(intent, 200);
            }
        });

    }

    private void getData(){
        baseGetData.orderDetails(String.valueOf(orderType),"YOUR_ORDERS_KEY",
                "http://webapi.example/api/Orders/OrdersTType")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // The failure callback does not run on the main thread, so the toast is
                        // posted back to it.
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(),
                                "请检查网络...", Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        if (response.isSuccessful()) {
                            // string() reads the whole body and closes the response; the else
                            // branch closes it by hand because the body is not read there.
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
        // For example, three server entries give mAllList four items, with the added entry at
        // index 0 and the server's three after it.
        if (bean.getData().size() > 0) {
            mAllList.addAll(bean.getData());
            MessageBean messageBean = new MessageBean();
            MessageBean.Data d = messageBean.new Data();
            d.setId(orderType);
            d.setName("全部");
            mAllList.add(0,d);

            // Views may only be touched on the main thread, and this code runs on the network
            // callback's thread.
            runOnUiThread(() -> {
                recyclerView.setAdapter(Radapter);
            });

        } else {
            // Having no sub-entries means the parent type is itself the pick, so it is returned
            // without showing a list.
            Intent intent = new Intent();
            intent.putExtra("orderType", orderType);
            intent.putExtra("Text", orderName);
            setResult(200, intent);
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null reply is forwarded whatever its request or result code. For example, a
        // child pick of entry 12 comes back with only Type4 and Text, so here Type3 becomes 0 and
        // Type4 becomes 12.
        if(data != null){
            Intent intent = new Intent();
            intent.putExtra("Type3", data.getIntExtra("Type3",0));
            intent.putExtra("Type4", data.getIntExtra("Type4",0));
            intent.putExtra("Text", data.getExtras().getString("Text"));
            setResult(200, intent);
            finish();
        }

    }

    /**
     * Finishing here sets no result, so the caller gets no data.
     */
    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

}
