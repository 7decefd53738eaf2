/*
 * Shows the second level of a category picker: it fetches the child entries of the id passed in as
 * Type2, lists them, and returns a choice to the caller as a result with code 200. Picking the
 * entry whose id equals Type2 ends the choice here with Type3 and Type4 set to "0". Picking any
 * other entry opens goNextType2 for that entry and relays back whatever result it sends. mAllList
 * is filled on the OkHttp callback thread, and the adapter is attached afterwards on the UI
 * thread.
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
import app.garberen.qd.com.newindustry.util.CustomProgress;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class goNextType extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * type2 must hold a decimal integer, because both the click handler and the flag branch of
     * parsedData parse it with Integer.parseInt.
     */
    private String type2,Text2;
    /**
     * Flag from the caller, default 0. Only the value 1 adds the synthetic 全部 row, and the flag is
     * forwarded unchanged to goNextType2.
     */
    private int flag;
    private BaseGetData baseGetData = new BaseGetData();

    CustomProgress customProgress;
    private Gson gson = new Gson();
    private List<MessageBean.Data> mAllList = new ArrayList<>();
    private AllTypeAdapter Radapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_next_type);
        ButterKnife.bind(this);
        // The dialog is dismissed in parsedData after a successful response, or when the request
        // fails or is answered with an error status.
        customProgress = CustomProgress.show(this,"加载数据...", true, null);
        type2 = getIntent().getStringExtra("Type2");
        Text2 = getIntent().getStringExtra("Text");
        text.setText(Text2);
        flag = getIntent().getIntExtra("Flag",0);
        // The request is enqueued before Radapter exists. This works because parsedData attaches
        // the adapter through runOnUiThread, which cannot run until onCreate has returned on the
        // UI thread.
        getData();
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new AllTypeAdapter(mAllList);
        forItemDetails();
    }
    private void forItemDetails(){
        // The id, not the position, decides the branch. With Flag 1 and Type2 "12", the list is
        // [12 全部, 30, 31]: tapping 12 returns Type3 0, Type4 0 and the text 全部- plus Text2, while
        // tapping 30 opens goNextType2 with Type3 "30".
        Radapter.setOnItemClickListener((view, data, i) -> {
            if(data.get(i).getId() == Integer.parseInt(type2)){
                Intent intent = new Intent();
                intent.putExtra("Type2",type2);
                intent.putExtra("Type3","0");
                intent.putExtra("Type4","0");
                intent.putExtra("Text","全部-"+Text2);
                setResult(200,intent);
                finish();
            }else {
                Intent intent = new Intent(getApplicationContext(),goNextType2.class);
                intent.putExtra("Type2",type2);
                intent.putExtra("Text2",Text2);
                intent.putExtra("Type3",""+data.get(i).getId());
                intent.putExtra("Text",data.get(i).getName());
                intent.putExtra("Flag",flag);
                // Request code 200 is not checked in onActivityResult; any non-null result data is
                // relayed.
                startActivityForResult(intent,200);
            }
        });
    }
    private void getData(){
        baseGetData.orderDetails(type2,"YOUR_ORDER_API_KEY","http://webapi.vendor-one.example/api/Orders/OrdersTType")
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        runOnUiThread(() -> {
                            customProgress.dismiss();
                            Toast.makeText(getApplicationContext(), "请检查网络...", Toast.LENGTH_SHORT).show();
                        });
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // An unsuccessful response closes the dialog and leaves the list empty.
                        if(response.isSuccessful()){
                            String data = response.body().string();
                            parsedData(data);
                        } else {
                            response.close();
                            runOnUiThread(() -> customProgress.dismiss());
                        }
                    }
                });
    }

    /**
     * Runs on the OkHttp callback thread, so the 500 ms sleep delays only that thread, not the
     * screen.
     */
    private void parsedData(String data){
        try {
            Thread.sleep(500);
        }catch (InterruptedException e){
            e.printStackTrace();
        }
        customProgress.dismiss();
        MessageBean bean = gson.fromJson(data,MessageBean.class);
        if(bean.getData().size()>0){
            mAllList.addAll(bean.getData());
            if(flag == 1) {
                MessageBean.Data data2 = new MessageBean().new Data();
                data2.setId(Integer.parseInt(type2));
                data2.setName("全部");
                // Inserted at index 0 after the fetched entries, so the 全部 row is always first and
                // carries the parent id type2, which is what the click handler tests for.
                mAllList.add(0, data2);
            }
            runOnUiThread(() -> recyclerView.setAdapter(Radapter));
        }else {
            // With no children the screen finishes at once, returning Type3 and Type4 "0" and the
            // plain Text2 label without the 全部- prefix.
            Intent intent = new Intent();
            intent.putExtra("Type2",type2);
            intent.putExtra("Type3","0");
            intent.putExtra("Type4","0");
            intent.putExtra("Text",Text2);
            setResult(200,intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is null when goNextType2 closes through its back button without a result, and this
        // screen then stays open for another pick. Otherwise the four extras are copied into a new
        // result and this screen finishes too, closing both levels.
        if(data != null){
            Intent intent = new Intent();
            intent.putExtra("Type2",data.getExtras().getString("Type2"));
            intent.putExtra("Type3",data.getExtras().getString("Type3"));
            intent.putExtra("Type4",data.getExtras().getString("Type4"));
            intent.putExtra("Text",data.getExtras().getString("Text"));
            setResult(200,intent);
            finish();
        }
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
