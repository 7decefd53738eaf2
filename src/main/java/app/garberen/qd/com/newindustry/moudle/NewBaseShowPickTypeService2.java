/*
 * Shows a list of categories fetched over HTTP and returns the user's pick to the calling activity
 * as a result. onCreate reads the Flag extra, starts the asynchronous request, sets up the
 * RecyclerView and attaches the item-click listener to an adapter that wraps the shared mAllList.
 * The response callback parses the JSON, appends its entries to mAllList, adds a leading id-116
 * entry when Flag is 1, and then attaches the adapter on the UI thread. Picking the id-116 entry
 * returns at once with every type set to "0". Any other pick opens goNextType and passes back
 * whatever it returns, under the same extras, with result code 200.
 */
package app.garberen.qd.com.newindustry.moudle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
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

public class NewBaseShowPickTypeService2 extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BaseGetData baseGetData = new BaseGetData();
    private Gson gson = new Gson();
    /**
     * Created in onCreate over mAllList but attached to the RecyclerView only after a non-empty
     * response arrives, so the list stays blank until then.
     */
    private AllTypeAdapter Radapter;
    private List<MessageBean.Data> mAllList=new ArrayList<>();
    /**
     * Value of the Flag extra, or 0 when it is absent. A value of 1 adds the leading id-116 entry,
     * and the value is also passed on to goNextType.
     */
    private int flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_base_show_pick_type_service2);
        ButterKnife.bind(this);
        flag = getIntent().getIntExtra("Flag",0);
        // The request is asynchronous and its callback reaches the views only through
        // runOnUiThread. That posted work runs after onCreate returns, so by then Radapter and its
        // listener are already assigned.
        getData();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new AllTypeAdapter(mAllList);
        forItemDetails();
    }



    private void getData()
    {
        // Callbacks arrive on an OkHttp background thread, which is why both branches below go
        // through runOnUiThread or only touch plain fields.
        baseGetData.orderDetails("116","ORDERS_API_SECRET","http://webapi.orders-portal.example/api/Orders/OrdersTType")
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request only shows a toast. The list stays empty and nothing is
                        // retried.
                        runOnUiThread(() -> Toast.makeText(getApplicationContext(),
                                "请检查网络...", Toast.LENGTH_SHORT).show());
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx response is closed without being read, and the screen stays
                        // empty.
                        if(response.isSuccessful())
                        {
                            // string() reads the whole body and closes it, so the success branch
                            // needs no separate close.
                            String strJson = response.body().string();
                            parsedData(strJson);
                        }
                        else
                        {
                            response.close();
                        }
                    }
                });
    }

    /**
     * Runs on the callback thread. For example, a response with three entries and Flag 1 leaves
     * mAllList as [id 116, e1, e2, e3], while Flag 0 leaves [e1, e2, e3]. An empty data array
     * leaves the adapter unattached.
     */
    private void parsedData(String strJson)
    {
        MessageBean messageBean = gson.fromJson(strJson,MessageBean.class);
        if(messageBean.getData().size()>0)
        {
            mAllList.addAll(messageBean.getData());
            if(flag==1){
                // Data is an inner class, so it needs an enclosing MessageBean instance, and this
                // one is built only to create the entry.
                MessageBean.Data da = new MessageBean().new Data();
                da.setId(116);
                da.setName("全部");
                mAllList.add(0,da);
            }

            // The adapter is attached only here, after the list is filled, because the
            // RecyclerView may be touched only from the UI thread.
            runOnUiThread(()->
                    recyclerView.setAdapter(Radapter));
        }
    }

    private void forItemDetails()
    {
        Radapter.setOnItemClickListener(new AllTypeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, List<MessageBean.Data> dataList, int position) {
                // Id 116 matches the entry added in parsedData, but a server entry with that id
                // takes this branch as well.
                if(dataList.get(position).getId()==116){
                    Intent intent=new Intent();
                    intent.putExtra("Type2","0");
                    intent.putExtra("Type3","0");
                    intent.putExtra("Type4","0");
                    intent.putExtra("Text","全部");
                    setResult(200,intent);
                    finish();
                }else{
                    Intent intent=new Intent(getApplicationContext(),goNextType.class);
                    intent.putExtra("Type2",""+dataList.get(position).getId());
                    intent.putExtra("Text",dataList.get(position).getName());
                    intent.putExtra("Flag",flag);
                    startActivityForResult(intent,200);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned Intent is passed back whatever its resultCode, and requestCode is not
        // checked. If goNextType closes without data, this screen stays open. getExtras() must be
        // non-null here.
        if(data!=null)
        {
            Intent intent=new Intent();
            intent.putExtra("Type2",data.getExtras().getString("Type2"));
            intent.putExtra("Type3",data.getExtras().getString("Type3"));
            intent.putExtra("Type4",data.getExtras().getString("Type4"));
            intent.putExtra("Text",data.getExtras().getString("Text"));
            setResult(200,intent);
            finish();
        }
    }

    @OnClick({R.id.back})
    public void onViewClicked(View view ){
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
