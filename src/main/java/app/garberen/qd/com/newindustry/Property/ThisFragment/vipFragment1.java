/*
 * Shows the member home screen: a two-image banner, an expiry date, and entries that each open
 * another screen. On creation it binds the views, reads the stored user id, starts the banner and
 * asks the server for the VIP expiry. If getStrTime.dateTocompare(expiry, today) returns true,
 * changeVIP sets companyType to "0" on the server and locally, then restarts at MainFragment. The
 * switch button opens Change_identity_dialog; a choice of "1" or "2" is posted and, on success,
 * saved as the identity before MainFragment opens with Status "3". A document picker path hands
 * the chosen file to a multipart upload whose reply is only logged.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.garberen.qd.com.newindustry.ActivityNewsetup;
import app.garberen.qd.com.newindustry.Property.Applyinvoice;
import app.garberen.qd.com.newindustry.Property.Area_show;
import app.garberen.qd.com.newindustry.Property.CollectionList;
import app.garberen.qd.com.newindustry.Property.Entrust;
import app.garberen.qd.com.newindustry.Property.Hatch_center;
import app.garberen.qd.com.newindustry.Property.IMChatActivity;
import app.garberen.qd.com.newindustry.Property.MainFragment;
import app.garberen.qd.com.newindustry.Property.Merchants_center;
import app.garberen.qd.com.newindustry.Property.PayedProject;
import app.garberen.qd.com.newindustry.Property.ProjectDocking;
import app.garberen.qd.com.newindustry.Property.PushShow_List;
import app.garberen.qd.com.newindustry.Property.PushVipList;
import app.garberen.qd.com.newindustry.Property.Region_Carrier;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.bean.PK_Bean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.Change_identity_dialog;
import app.garberen.qd.com.newindustry.moudle.GlideImageBanner;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.getStrTime;
import app.garberen.qd.com.newindustry.util.ButtonUtil;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.ToastUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;
import app.garberen.qd.com.newindustry.util.UriToFile;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

/**
 * VIP fragment
 */
public class vipFragment1 extends Fragment implements OnBannerListener, Change_identity_dialog.OnDialogListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, which nulls every
     * bound view field.
     */
    Unbinder unbinder;
    @BindView(R.id.Collection)
    ImageView Collection;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.button)
    Button button;
    @BindView(R.id.center)
    LinearLayout center;
    @BindView(R.id.center2)
    LinearLayout center2;
    @BindView(R.id.center3)
    LinearLayout center3;
    @BindView(R.id.center4)
    LinearLayout center4;
    @BindView(R.id.gview)
    View gview;
    @BindView(R.id.bg)
    RoundImageView bg;
    @BindView(R.id.weituo)
    LinearLayout weituo;
    @BindView(R.id.duijie)
    LinearLayout duijie;
    @BindView(R.id.concat)
    LinearLayout concat;
    @BindView(R.id.manager)
    LinearLayout manager;
    @BindView(R.id.manager2)
    LinearLayout manager2;
    @BindView(R.id.manager3)
    LinearLayout manager3;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Set in initview from stored user info; it is the account key in every request and is passed
     * to ActivityNewsetup as "id".
     */
    private String Userid;
    private BaseGetData baseGetData = new BaseGetData();
    /**
     * Shared parse target for the expiry query and changeVIP replies; change() passes a fresh
     * object instead.
     */
    private TryResultObject raw=new TryResultObject();
    /**
     * Maps the expiry reply body onto PK_Bean.
     */
    private Gson gson=new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_vip_fragment1, container, false);
        unbinder = ButterKnife.bind(this, view);
        initview();
        return view;
    }

    private void getData() {
        // Passes the user id with the arguments 1 and 10 to the expiry query; the reply drives
        // both the date label and the level reset.
        baseGetData.VIPTime(Userid,1,10,
                "https://webapi.vendor-two.example:81/DFHandler.ashx?action=DynamicForm.Interfaces.Kopu_industryInterface.QueryKPCY_VIPTIME").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()){
                    String responseStr = response.body().string();
                    // Only the flag string "false" goes on to full parsing; any other value drops
                    // the reply.
                    String flag = JsonUtil.hasError(responseStr,raw);
                    if ("false".equals(flag)){
                        PK_Bean bean = gson.fromJson(responseStr,PK_Bean.class);
                        FragmentActivity activity = getActivity();
                        // Skips the reply if the data list is null or empty or the fragment is
                        // detached; only the first record is used.
                        if (bean.getData()!=null&&bean.getData().size()>0&&activity!=null){
                            activity.runOnUiThread(()->{
                                if (bean.getData().get(0).getOVERTIME()!=null)
                                {
                                    // The reply can arrive after onDestroyView has nulled the
                                    // bound views, so time is checked before use.
                                    if (time!=null) {
                                        // substring(0, 10) keeps the first ten characters, the
                                        // length of the yyyy-MM-dd form used for today below; a
                                        // shorter OVERTIME string would throw
                                        // StringIndexOutOfBoundsException.
                                        time.setText("有效期至："+bean.getData().get(0).getOVERTIME().substring(0,10));
                                    }
                                    // Today is formatted with the same yyyy-MM-dd pattern, so both
                                    // strings passed to dateTocompare have the same form.
                                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//获取当前时间
                                    Date curDate = new Date(System.currentTimeMillis());
                                    String stra=sdf.format(curDate);
                                    try {
                                        // A true result from dateTocompare starts the server-side
                                        // reset of the level to "0".
                                        if (getStrTime.dateTocompare(bean.getData().get(0).getOVERTIME().substring(0,10),stra))
                                        {
                                            changeVIP();
                                        }
                                    } catch (ParseException e) {
                                        // A date that cannot be parsed is only logged, and the
                                        // level is left as it is.
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // The body of a failed response is never read, so closing it here releases the
                    // connection.
                    response.close();
                }
            }
        });

    }
    private void changeVIP()//保存信息
    {
        // Requests that the field "companyType" be set to "0" for this user.
        Call VIP=baseGetData.ChangeUserInfo(Userid,"0","companyType","http://webapi.vendor-one.example/api/Account/ChangeUserInfo");
        VIP.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body=response.body().string();
                String hasError= JsonUtil.tryParseJsonToObjectWithMessage(body, raw);
                FragmentActivity activity = getActivity();
                // Acts only on the exact message "成功" (success) while the fragment is still
                // attached.
                if ("成功".equals(hasError)&&activity!=null){
                    // The level is saved before the restart, so MainFragment starts with "0".
                    SaveGetUserInfo.saveVIP(activity,"0");
                    activity.startActivity(new Intent(activity, MainFragment.class));
                    activity.finish();
                    Log.i("Check","haserror========"+hasError);
                }
            }
        });
    }
    //初始化
    private void initview() {
        Userid= SaveGetUserInfo.getUserinfo(getActivity(),0).get("userId");
        // Two images, so OnBannerClick receives only positions 0 and 1.
        Integer[]images=new Integer[]{ R.mipmap.area_person_banner1, R.mipmap.area_person_banner2};
        banner.setImageLoader(new GlideImageBanner());
        banner.setImages(Arrays.asList(images));
        banner.setOnBannerListener(this);
        // start() runs after the loader, images and listener are set, so the first page already
        // has all three.
        banner.start();
        // Called last, so Userid is already set when the query is built.
        getData();
    }

    public vipFragment1() {
        // Required empty public constructor
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.Collection, R.id.button, R.id.center, R.id.center2, R.id.center3, R.id.center4, R.id.weituo, R.id.duijie, R.id.concat, R.id.manager, R.id.manager2, R.id.manager3,R.id.message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Collection:
                startActivity(new Intent(getActivity(), CollectionList.class));
                break;
            case R.id.button:
                // Dialog opens only when ButtonUtil.isFastClick() returns true.
                if(ButtonUtil.isFastClick()) {
                    Dialog();
                }
                break;
            case R.id.center:
                startActivity(new Intent(getActivity(), PayedProject.class));
                break;
            case R.id.center2:
                startActivity(new Intent(getActivity(), PushVipList.class));
                break;
            case R.id.center3:
                startActivity(new Intent(getActivity(), PushShow_List.class));
                break;
            case R.id.center4:
                startActivity(new Intent(getActivity(), Applyinvoice.class));
                break;
            case R.id.weituo:
                startActivity(new Intent(getActivity(), Entrust.class));
                break;
            case R.id.duijie:
                startActivity(new Intent(getActivity(), ProjectDocking.class));
                break;
            case R.id.concat:
                startActivity(new Intent(getActivity(), IMChatActivity.class));
                break;
            case R.id.manager:
                startActivity(new Intent(getActivity(), Region_Carrier.class));
                break;
            case R.id.manager2:
                startActivity(new Intent(getActivity(), Merchants_center.class));
                break;
            case R.id.manager3:
                startActivity(new Intent(getActivity(), Hatch_center.class));
                break;
            case R.id.message:
                Intent intent=new Intent(getActivity(), ActivityNewsetup.class);
                intent.putExtra("id",Userid);
                startActivity(intent);
                break;
        }
    }

    //获取文件
    private void selectFile() {
        // Word, PDF, PowerPoint and Excel types, each in the old and the newer format.
        String[] mimeTypes =
                {"application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // .doc & .docx
                        "application/pdf", // .pdf
                        "application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation", // .ppt & .pptx
                        "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"}; // .xls & .xlsx
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        try {
            // Request code 345 is the value onActivityResult checks for.
            startActivityForResult(Intent.createChooser(intent, "选择文件上传"), 345);
        } catch (ActivityNotFoundException ex) {
            // Thrown when no installed app can handle the chooser; the user is asked to install a
            // file manager.
            ToastUtil.show(getActivity(), "请安装一个文件管理器");
        }
    }
    /**
     * The same MIME strings as the array in selectFile, given names.
     */
    public class MimeType {
        static final String DOC = "application/msword";
        static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        static final String PDF = "application/pdf";
        static final String PPT = "application/vnd.ms-powerpoint";
        static final String PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
        static final String XLS = "application/vnd.ms-excel";
        static final String XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code 345 with non-null data is handled; resultCode itself is not
        // checked.
        if (requestCode == 345 && data != null) {
            Uri uri = data.getData();
            // UriToFile turns the content Uri into a file system path for File.
            String path = UriToFile.getPathFromUri(getActivity(),uri);
            File file = new File(path);
            uploadFile(file);
        }
    }
    //上传文件
    private void uploadFile(File file) {
        OkHttpClient client = new OkHttpClient();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("type", "1")
                .addFormDataPart("verification", "YOUR_VERIFICATION_KEY")
                .addFormDataPart("standbyA", file.getName(), RequestBody.create(MediaType.parse("*/*"), file));
        // Builds a new OkHttpClient for each upload; both success and failure are only logged.
        client.newCall(new Request.Builder().url("http://webapi.vendor-one.example/api/Orders/OrderFileAdd").post(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("Check", "onFailure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    Log.i("Check", "onResponse: " + response.body().string());
                } else {
                    Log.i("Check", "onResponse: " + response.message());
                }
            }
        });
    }
    private void Dialog() {
        // Passes this fragment as the listener, so the user's choice comes back through
        // onDialogClick.
        Change_identity_dialog dialogFragment = new Change_identity_dialog(this,"3");
        // Not cancelable, so pressing back or touching outside does not close the dialog.
        dialogFragment.setCancelable(false);
        dialogFragment.show(getActivity().getSupportFragmentManager(), "NewMainM_Qzti");
    }

    @Override
    public void OnBannerClick(int position) {
        // Position 0 opens Area_show with show "4" and position 1 with "5"; any other position
        // does nothing.
        if (position==0){
            startActivity(new Intent(getActivity(), Area_show.class).putExtra("show","4"));

        } else if (position==1){
            startActivity(new Intent(getActivity(), Area_show.class).putExtra("show","5"));

        }
    }
    @Override
    public void onDialogClick(String status) {
        // Only "1" and "2" send a request; "3" and "cancel" return without any change.
        switch (status) {
            case "1":
                change("1");
                break;
            case "2":
                change("2");
                break;
            case "3":
                break;
            case "cancel":
                break;
        }
    }
    private void change(String status)//保存信息
    {
        BaseGetData baseGetData=new BaseGetData();
        // Sends the chosen status as the field "standbyO" to the ChangeUserInfo1 path.
        Call call=baseGetData.ChangeUserInfo(Userid,status,"standbyO","https://webapi.vendor-one.example/api/Account/ChangeUserInfo1");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                FragmentActivity activity = getActivity();
                if (activity!=null) {
                    // A toast needs the UI thread, and the callback runs on OkHttp's thread.
                    activity.runOnUiThread(() -> ToastUtil.show(activity, "切换失败,请稍后再试"));
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body=response.body().string();
                // Uses a fresh TryResultObject, so this reply does not share parse state with raw.
                String hasError=JsonUtil.tryParseJsonToObjectWithMessage(body,new TryResultObject());
                FragmentActivity activity = getActivity();
                if ("成功".equals(hasError)&&activity!=null){
                    // The identity is saved before MainFragment starts, so the new screen reads
                    // the chosen status.
                    SaveGetUserInfo.saveidentity(activity,status);
                    Log.i("Check","haserror========"+hasError);
                    Intent intent = new Intent(activity, MainFragment.class);
                    intent.putExtra("Status", "3");
                    activity.startActivity(intent);
                    // Pressing back on the UI thread after starting MainFragment closes the screen
                    // behind it.
                    activity.runOnUiThread(() -> activity.onBackPressed());
                }
            }
        });
    }
}
