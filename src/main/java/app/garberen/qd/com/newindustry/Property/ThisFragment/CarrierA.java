/*
 * Shows a paged list of orders for the logged-in user, taking the user status and order type from
 * the host MyCarrierOrderList activity in onAttach. onCreateView shows a non-cancellable loading
 * dialog, and initview builds the list, fetches page 1 and wires pull-to-refresh, load-more, click
 * and long-press handlers. getData picks one of two endpoints by the user status and posts each
 * reply to the UI thread, where refreshGen drops replies that predate the latest refresh. A click
 * opens Carrier_detail for a result, and onActivityResult writes the returned status back. A
 * long-press deletes the order on the server and then removes its row.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.garberen.qd.com.newindustry.Property.Carrier_detail;
import app.garberen.qd.com.newindustry.Property.MyCarrierOrderList;
import app.garberen.qd.com.newindustry.Property.ThisAdapter.CarrierAdapter;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.LoadingDialog;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 运单信息Fragment
 */
public class CarrierA extends Fragment {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    Unbinder unbinder;
    CarrierAdapter Radapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ed_search)
    TextView edSearch;
    private LoadingDialog loadingDialog;
    /**
     * page is the last page that returned data, and LoadPage is the page being requested.
     * Load-more asks for page + 1, and parsedData copies LoadPage into page only when that page is
     * non-empty. Example: with page 1, load-more sends page 2; a non-empty reply makes page 2,
     * while an empty one keeps page 1.
     */
    private int page = 1;
    private int LoadPage = 1;
    private Gson gson = new Gson();
    private BaseGetData baseGetData = new BaseGetData();
    private List<PK_Bean.Data> mObjList = new ArrayList<>();
    /**
     * Counts pull-to-refresh actions. getData captures the count at send time, and a reply is
     * parsed only if the count is unchanged, so a page requested before a refresh cannot be
     * appended to the refreshed list.
     */
    private int refreshGen = 0;
    /**
     * Status selects the endpoint in getData, where "1" picks the first of the two queries, and is
     * passed to Carrier_detail; Type is sent as the order-type filter.
     */
    private String Status, Type;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carrier, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadingDialog = new LoadingDialog(getActivity(), R.style.TransparentDialog);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by the user. Only getData dismisses it.
        loadingDialog.show();
        initview();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MyCarrierOrderList or the cast throws.
        MyCarrierOrderList activity = (MyCarrierOrderList) context;
        //获取用户状态
        Status = activity.UserStatus();
        //获取订单状态
        Type = activity.OrderStatus();
    }

    private void initview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        Radapter = new CarrierAdapter(mObjList);
        recyclerView.setAdapter(Radapter);

        // A missing activity leaves userId empty, and getData then shows the login toast and
        // dismisses the dialog.
        MyCarrierOrderList activity = (MyCarrierOrderList) getActivity();
        String userId = "";
        if (activity != null) {
            userId = activity.userID();
        }
        getData(1, userId);
        // The refresh and load-more handlers capture this same user id for all their later
        // requests.
        refreshAndLoadMore(userId);
        forItemDetails();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 8 is handled, whatever the request code. pos defaults to 0 and must
        // index mObjList, matching the pos extra the item click sends.
        if (resultCode == 8) {
            if (data != null) {
                int pos = data.getIntExtra("pos", 0);
                String workType = data.getExtras().getString("workType");
                mObjList.get(pos).setORDERSTATUS1(workType);
                Radapter.refresh(pos);
            }
        }
    }

    private void forItemDetails() {


        // The row's record, its position and the user status go to Carrier_detail, and request
        // code 1 brings the reply back to onActivityResult.
        Radapter.setOnItemClickListener((view, data, position) -> {
            Intent intent1 = new Intent(getActivity(), Carrier_detail.class);

            intent1.putExtra("data", mObjList.get(position));
            intent1.putExtra("pos", position);
            intent1.putExtra("status", Status);
            Log.i("Check", "order_List_PKID = " + mObjList.get(position).getPK_GUID());
            startActivityForResult(intent1, 1);

        });

        // Here mObjList and postion are the callback's own parameters, the list and index handed
        // over by the adapter, not this fragment's field.
        Radapter.setOnitemLongClick((mObjList, postion) -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("确定删除?");
            builder.setTitle("提示");
            builder.setPositiveButton("确定", (dialogInterface, i) -> {
                // Deletion runs only after the user confirms. The row is removed only when the
                // server's hasError result is "false", and a failed or rejected call leaves the
                // list as it is.
                Call call = baseGetData.orderDel(mObjList.get(postion).getPK_GUID(),
                        "https://webapi.industry.example/DFHandler.ashx?action" +
                                "=DynamicForm.Interfaces.KopuInterface.DeleteKP_ORDER");
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String ress = response.body().string();
                        TryResultObject raw = new TryResultObject();
                        String s = JsonUtil.hasError(ress, raw);
                        String false_value = "false";
                        if (false_value.equals(s)) {
                            getActivity().runOnUiThread(() -> Radapter.del(postion));
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });

            });
            builder.setNegativeButton("取消", (dialogInterface, i) -> {
            });
            builder.create().show();
        });

    }

    private void refreshAndLoadMore(String userID) {
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            //刷新
            refreshGen++;
            // Clearing the list and resetting both page counters before the request makes page 1
            // replace the list rather than extend it.
            mObjList.clear();
            Radapter.notifyDataSetChanged();
            page = 1;
            LoadPage = 1;
            getData(1, userID);
            // The spinner stops after 1500 ms no matter when the reply arrives; the same holds for
            // load-more below.
            refreshLayout1.finishRefresh(1500);

        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            //加载
            LoadPage = page + 1;
            getData(LoadPage, userID);

            refreshLayout.finishLoadMore(1500);
        });

    }

    private void getData(int page, String userID) {
        Call call = null;
        // An empty user id sends nothing; it shows the log-in prompt and dismisses the dialog.
        if (!"".equals(userID)) {
            String url;

            if ("1".equals(Status)) {
                url = "https://webapi.industry.example/DFHandler.ashx?action=DynamicForm" +
                        ".Interfaces.KopuInterface.QueryPROPERTYKP_ORDER";
            } else {
                url = "https://webapi.industry.example/DFHandler.ashx?action=DynamicForm" +
                        ".Interfaces.KopuInterface.QueryKP_ORDER";
            }
            // Requests pages of 10 rows with an empty fourth argument.
            call = baseGetData.Carrier_List(userID, page, 10, "", Type, url);
            final int gen = refreshGen;


            call.enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        String jsondata = response.body().string();
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // The dialog is dismissed for every reply, stale ones included,
                                // before the generation check decides whether to parse.
                                loadingDialog.dismiss();
                                if (gen == refreshGen && getActivity() != null) {
                                    parsedData(jsondata);
                                }
                            });
                        }
                    } else {
                        // A non-2xx reply, like a network failure, only closes the dialog and
                        // leaves the list unchanged.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> loadingDialog.dismiss());
                        }
                    }
                }

                @Override
                public void onFailure(Call call, IOException e) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> loadingDialog.dismiss());
                    }
                }
            });
        } else {
            ToastUtil.show(getActivity(), "请先登录");
            loadingDialog.dismiss();
        }
    }

    /**
     * Called on the UI thread. A null data list makes addAll throw, so it ends in the catch
     * branch, the same as a parse error. That branch marks no more data and shows a no-more-data
     * toast.
     */
    private void parsedData(String jsondata) {

        try {
            PK_Bean pk_bean = gson.fromJson(jsondata, PK_Bean.class);

            mObjList.addAll(pk_bean.getData());
            // An empty page leaves page unchanged and tells the layout there is no more data.
            if (pk_bean.getData().size() > 0) {
                getActivity().runOnUiThread(() -> {
                    page = LoadPage;
                    Radapter.notifyDataSetChanged();
                });
            } else {
                getActivity().runOnUiThread(() -> {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                    Radapter.notifyDataSetChanged();
                });
            }


        } catch (Exception e) {
            e.printStackTrace();
            getActivity().runOnUiThread(() -> {
                refreshLayout.finishLoadMoreWithNoMoreData();

                Radapter.notifyDataSetChanged();
                ToastUtil.show(getActivity(), "没有更多数据");
            });

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.ed_search)
    public void onViewClicked() {
    }
}
