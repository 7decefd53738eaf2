/*
 * Builds a project-release form. The user picks a region from a three-level province/city/district
 * picker and a project type from a one-level picker. In each of four requirement groups the user
 * picks one of three options, then adds images, and everything is sent as one multipart POST. On
 * creation, two background threads fetch the area list and the type list. The area thread nests
 * the flat lists into index-aligned province, city and district lists and then raises areaLoaded;
 * the type thread hands its list to the main thread through handler. Picked images become
 * multipart parts in upload(Intent), which also records fileName, and Upload() joins those parts
 * with the fields that validate() has just read.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.bean.ReleaseTypeBean;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
  投资项目-项目发布
 */
public class ZSXMRelease extends Activity implements View.OnClickListener {

    EditText proname;//项目名称
    EditText username;//联系人名称
    EditText phonenumber;//联系电话
    EditText xmdemand;//需求说明
    private TextView area;
    LinearLayout quyu;
    LinearLayout type;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    ImageView img1;
    ImageView img2;
    ImageView img3;
    /**
     * Sent unchanged as the newhangid form field; no code here assigns it another value.
     */
    String newhangid="0";

    TextView chanz1;
    TextView chanz2;
    TextView chanz3;
    ImageView imgchanz1;
    ImageView imgchanz2;
    ImageView imgchanz3;

    TextView shuis1;
    TextView shuis2;
    TextView shuis3;
    ImageView imgshuis1;
    ImageView imgshuis2;
    ImageView imgshuis3;

    TextView zhuanl1;
    TextView zhuanl2;
    TextView zhuanl3;
    ImageView imgzhuanl1;
    ImageView imgzhuanl2;
    ImageView imgzhuanl3;
    /**
     * These four labels and the four ids below start at the first option of each group, matching
     * the first option of each group in onClick, so an untouched group submits its first choice.
     */
    String renc="硕士以下";
    String chanz="1千万以下";
    String shuis="50万以下";
    String zhuanl="3个以下";
    String pcontent="";
    String chanzid="0";
    String shuisid="0";
    String rencid="0";
    String zhuanlid="0";
    /**
     * Stays null until a type is chosen in showPickerTypeView; validate() checks the type text
     * shown beside it, which is set in the same step.
     */
    String hangyeid;//行业id
    ImageView mIvPic;//上传图片
    private ImagePicker imagePicker;

    private static final int MAX_SELECT_COUNT = 9;//最多选择9张图片
    private GridView lv_grid;
    private ListView lv_group;
    /**
     * Current image selection, null before the first pick; it is passed back to the picker as the
     * preselection and is replaced wholesale by each new result.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Holds only the image parts; created in upload(Intent) and copied into a fresh builder by
     * Upload(), so it is non-null whenever validate() has passed.
     */
    private MultipartBody.Builder requestBody;// 请求参数

    Button button;
    /**
     * User id read from stored user info once in onCreate and sent as puid.
     */
    String id;
    /**
     * sid and cid are set together in showPickerView only when a real district is chosen.
     */
    String sid;//省份id
    String cid;//城市id
    String gongsi;

    /**
     * Type list filled on the main thread by typescreen; it is empty until that fetch succeeds
     * with code 200.
     */
    private List<ReleaseTypeBean.Data> mList;

    /**
     * Raw area JSON written by the getdata thread and parsed by parsedData().
     */
    String result;
    private TextView xmtype;
    private com.google.gson.Gson gson;
    JsonBean jsonBeans;
    ImageView back;
    /**
     * Becomes 1 only after every nested area list is built, so the region picker never opens on
     * half-built lists.
     */
    int areaLoaded=0;
    List<Province> provinces;
    List<City> cities;
    List<area> areas;
    /**
     * ptitle, plinkpeople and plinkphone are refreshed by validate() just before Upload() reads
     * them.
     */
    String ptitle;
    String plinkpeople;
    String plinkphone;
    PopupWindow popupWindow;
    private File file;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zsxmrelease);
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());//设置图片加载器
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//键盘弹出时平移窗口
        mList=new ArrayList<>();
        id = SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        quyu=findViewById(R.id.quyu);
        quyu.setOnClickListener(this);
        area=findViewById(R.id.area);

        type=findViewById(R.id.type);
        type.setOnClickListener(this);

        xmtype=findViewById(R.id.xmtype);
        button=findViewById(R.id.button);
        button.setOnClickListener(this);
        back=findViewById(R.id.back);
        back.setOnClickListener(this);
        mIvPic=findViewById(R.id.mImage);
        mIvPic.setOnClickListener(this);
        lv_grid= (GridView) findViewById(R.id.lv_grid);
        // paras() must run before the typescreen thread starts, because it creates the gson
        // instance that thread uses to parse its reply.
        paras();

        TextView xieyi=findViewById(R.id.xieyi);
        xieyi.setOnClickListener(this);
        new Thread(typescreen).start();
    }

    /**
     * Fetches project types off the main thread; on a null reply or a code other than 200 nothing
     * changes, and the type picker then shows an empty list.
     */
    private Runnable typescreen = new Runnable() {
        @Override
        public void run() {
            String result=new AppServiceImp().screentype(ZSXMRelease.this.getApplicationContext(),handler);
            if(result!=null){
                final ReleaseTypeBean data=gson.fromJson(result,ReleaseTypeBean.class);
                if(data.getCode()==200){
                    // The list is appended on the main thread because mList is also read there by
                    // the type picker.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            mList.addAll(data.getData());
                        }
                    });
                }
            }
        }
    };

    /**
     * Created when the activity is constructed, so posts run on the main thread; it is also handed
     * to the service calls.
     */
    Handler handler = new Handler();
    /**
     * Splits the area reply into three flat lists whose entries are linked only by ProvinceID and
     * CityID.
     */
    private void parsedData() {//解析数据
        jsonBeans=gson.fromJson(result,JsonBean.class);
        areas =jsonBeans.getData().getDistrict();
        cities=jsonBeans.getData().getCity();
        provinces=jsonBeans.getData().getProvince();
    }
    /**
     * Nests the flat lists into three parallel lists: proList[i] is a province, cityList[i] is its
     * cities, and areaList[i][j] is the districts of cityList[i][j]. The picker relies on these
     * indexes lining up.
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            result=new AppServiceImp().getAllarea(ZSXMRelease.this.getApplicationContext(),handler);
            // A null reply leaves areaLoaded at 0, so the region row simply ignores taps.
            if(result!=null){//服务器掉线会拿不到数据
                parsedData();
                for(int i=0;i< provinces.size();i++){//循环拿出来数据放进list中
                    int ProvinceID= provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> curcities=new ArrayList<>();
                    List<List<area>> Districts=new ArrayList<>();
                    for (int j=0;j<cities.size();j++){
                        int PID=cities.get(j).getProvinceID();
                        int AID=cities.get(j).getID();
                        // Only cities of the current province are kept; each kept city gets its
                        // district list at the same index in Districts.
                        if(PID==ProvinceID){
                            curcities.add(cities.get(j));
                            //循环区
                            List<area> cdistricts=new ArrayList<>();
                            for(int cc=0;cc<areas.size();cc++){
                                if(AID==areas.get(cc).getCityID()){
                                    cdistricts.add(areas.get(cc));
                                }
                            }
                            // A city with no districts gets one placeholder with ID 0 and an empty
                            // name, so the third picker column still has an entry. showPickerView
                            // treats ID 0 as "no region".
                            if(cdistricts.size()==0){//部分城市无区域，加个空数据方便解析
                                area blank=new area();
                                blank.setDistrictName("");
                                blank.setID(0);
                                cdistricts.add(blank);
                            }
                            Districts.add(cdistricts);
                        }
                    }
                    // A province without cities still gets an empty city list and an empty
                    // district list, so proList, cityList and areaList stay the same length.
                    cityList.add(curcities);
                    areaList.add(Districts);
                }
                // Set last, after all three lists are complete.
                areaLoaded=1;
            }
        }
    };
    /**
     * Parallel picker data; see getdata for the index rule.
     */
    List<Province> proList = new ArrayList<>();
    List<List<City>> cityList=new ArrayList<>();
    List<List<List<area>>> areaList=new ArrayList<>();
    /**
     * Creates gson, starts the area fetch and binds the form views; the four requirement groups
     * all route to onClick.
     */
    private void paras() {
        gson = new com.google.gson.Gson();
        new Thread(getdata).start();//开始网络连接
        proname=findViewById(R.id.proname);
        username=findViewById(R.id.username);
        phonenumber=findViewById(R.id.phonenumber);
        xmdemand=findViewById(R.id.xmdemand);

        tv1=findViewById(R.id.tv1);
        tv1.setOnClickListener(this);
        tv2=findViewById(R.id.tv2);
        tv2.setOnClickListener(this);
        tv3=findViewById(R.id.tv3);
        tv3.setOnClickListener(this);

        img1=findViewById(R.id.img1);
        img2=findViewById(R.id.img2);
        img3=findViewById(R.id.img3);

        chanz1=findViewById(R.id.chanz1);
        chanz2=findViewById(R.id.chanz2);
        chanz3=findViewById(R.id.chanz3);

        imgchanz1=findViewById(R.id.imgchanz1);
        imgchanz2=findViewById(R.id.imgchanz2);
        imgchanz3=findViewById(R.id.imgchanz3);

        shuis1=findViewById(R.id.shuis1);
        shuis2=findViewById(R.id.shuis2);
        shuis3=findViewById(R.id.shuis3);

        imgshuis1=findViewById(R.id.imgss1);
        imgshuis2=findViewById(R.id.imgss2);
        imgshuis3=findViewById(R.id.imgss3);

        zhuanl1=findViewById(R.id.zhuanl1);
        zhuanl2=findViewById(R.id.zhuanl2);
        zhuanl3=findViewById(R.id.zhuanl3);

        imgzhuanl1=findViewById(R.id.imgzhuanl1);//专利
        imgzhuanl2=findViewById(R.id.imgzhuanl2);//专利
        imgzhuanl3=findViewById(R.id.imgzhuanl3);//专利
        //点击事件
        chanz1.setOnClickListener(this);
        chanz2.setOnClickListener(this);
        chanz3.setOnClickListener(this);

        shuis1.setOnClickListener(this);
        shuis2.setOnClickListener(this);
        shuis3.setOnClickListener(this);

        zhuanl1.setOnClickListener(this);
        zhuanl2.setOnClickListener(this);
        zhuanl3.setOnClickListener(this);
    }

    /**
     * Reads the text fields into the fields Upload() sends, then checks them in this order: image,
     * region, type, title, contact and phone. The first empty one shows its toast and returns
     * false. The description may be empty.
     */
    private boolean validate() {
        ptitle=proname.getText().toString().trim();
        plinkpeople=username.getText().toString().trim();
        plinkphone=phonenumber.getText().toString().trim();
        pcontent=xmdemand.getText().toString().trim();
        String area1=area.getText().toString().trim();
        String hangye=xmtype.getText().toString().trim();
        // fileName is non-empty only after upload(Intent) added at least one image whose path
        // contains a slash; this also ensures requestBody exists.
        if(fileName==null||fileName.equals("")) {
            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(area1.equals("")){
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(hangye.equals("")){
            Toast.makeText(getApplicationContext(), "项目类型不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(ptitle.equals("")){
            Toast.makeText(getApplicationContext(), "项目名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(plinkpeople.equals("")){
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if(plinkphone.equals("")){
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Opens the three-level region picker over proList, cityList and areaList.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView optionsPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // A province with no cities has an empty district list and gives ID 0; otherwise
                // the chosen district's ID is used, and 0 there means the placeholder from
                // getdata.
                int ID=areaList.get(options1).isEmpty()?0:areaList.get(options1).get(options2).get(options3).getID();
                // On ID 0 the form is left unchanged: the region text, sid and cid keep their old
                // values.
                if(ID==0){
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                }else{
                    //返回的分别是三个级别的选中位置
                    String pickerViewTextP= proList.size()>0?
                            proList.get(options1).getPickerViewText():"";
                    String pickerViewTextC = cityList.size()>0 && cityList.get(options1).size()>0?
                            cityList.get(options1).get(options2).getCityName():"";
                    String pickerViewTextD = areaList.size()>0 && areaList.get(options1).size()>0
                            && areaList.get(options1).get(options2).size()>0?
                            areaList.get(options1).get(options2).get(options3).getDistrictName():"";
                    // Example: province "A", city "B", district "C" gives the text "ABC". sid and
                    // cid take the province and city IDs; the district ID is not kept.
                    area.setText(pickerViewTextP+pickerViewTextC+pickerViewTextD);
                    sid=String.valueOf(proList.get(options1).getID());
                    cid=String.valueOf(cityList.get(options1).get(options2).getID());
                }
            }
        }).setTitleText("城市选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        optionsPickerView.setPicker(proList, cityList, areaList);//三级选择器
        optionsPickerView.show();
    }
    @Override
    public void onClick(View v) {
        // Used only by the two picker rows, to close the keyboard so it does not cover the picker.
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(INPUT_METHOD_SERVICE);
        switch (v.getId()){
            case R.id.back://返回
                finish();
                break;
            case R.id.quyu:
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);// 强制隐藏键盘
                }
                // Taps before the area list is loaded, or after its fetch failed, do nothing and
                // show no message.
                if(areaLoaded==1) {
                    showPickerView();
                }

                break;
            case R.id.type:
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);// 强制隐藏键盘
                }
                showPickerTypeView();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            // Each group of three works like radio buttons: it marks one icon as selected, clears
            // the other two, and sets the label and an id of "0", "1" or "2".
            case R.id.tv1:
                img1.setImageResource(R.drawable.tuike_selected);
                img2.setImageResource(R.drawable.tuike_notselected);
                img3.setImageResource(R.drawable.tuike_notselected);
                renc="硕士以下";
                rencid="0";
                break;
            case R.id.tv2:
                img1.setImageResource(R.drawable.tuike_notselected);
                img2.setImageResource(R.drawable.tuike_selected);
                img3.setImageResource(R.drawable.tuike_notselected);
                renc="硕士以上";
                rencid="1";
                break;
            case R.id.tv3:
                img1.setImageResource(R.drawable.tuike_notselected);
                img2.setImageResource(R.drawable.tuike_notselected);
                img3.setImageResource(R.drawable.tuike_selected);
                renc="博士以上";
                rencid="2";
                break;

            case R.id.chanz1:
                imgchanz1.setImageResource(R.drawable.tuike_selected);
                imgchanz2.setImageResource(R.drawable.tuike_notselected);
                imgchanz3.setImageResource(R.drawable.tuike_notselected);
                chanz="1千万以下";
                chanzid="0";
                break;

            case R.id.chanz2:
                imgchanz1.setImageResource(R.drawable.tuike_notselected);
                imgchanz2.setImageResource(R.drawable.tuike_selected);
                imgchanz3.setImageResource(R.drawable.tuike_notselected);
                chanz="3千万以下";
                chanzid="1";
                break;
            case R.id.chanz3:
                imgchanz1.setImageResource(R.drawable.tuike_notselected);
                imgchanz2.setImageResource(R.drawable.tuike_notselected);
                imgchanz3.setImageResource(R.drawable.tuike_selected);
                chanz="3千万以上";
                chanzid="2";
                break;
            case R.id.shuis1:
                imgshuis1.setImageResource(R.drawable.tuike_selected);
                imgshuis2.setImageResource(R.drawable.tuike_notselected);
                imgshuis3.setImageResource(R.drawable.tuike_notselected);
                shuis="50万以下";
                shuisid="0";
                break;
            case R.id.shuis2:
                imgshuis1.setImageResource(R.drawable.tuike_notselected);
                imgshuis2.setImageResource(R.drawable.tuike_selected);
                imgshuis3.setImageResource(R.drawable.tuike_notselected);
                shuis="50万以上";
                shuisid="1";
                break;
            case R.id.shuis3:
                imgshuis1.setImageResource(R.drawable.tuike_notselected);
                imgshuis2.setImageResource(R.drawable.tuike_notselected);
                imgshuis3.setImageResource(R.drawable.tuike_selected);
                shuis="200万以上";
                shuisid="2";
                break;
            case R.id.zhuanl1:
                imgzhuanl1.setImageResource(R.drawable.tuike_selected);
                imgzhuanl2.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl3.setImageResource(R.drawable.tuike_notselected);
                zhuanl="3个以下";
                zhuanlid="0";
                break;
            case R.id.zhuanl2:
                imgzhuanl1.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl2.setImageResource(R.drawable.tuike_selected);
                imgzhuanl3.setImageResource(R.drawable.tuike_notselected);
                zhuanl="3个以上";
                zhuanlid="1";
                break;
            case R.id.zhuanl3:
                imgzhuanl1.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl2.setImageResource(R.drawable.tuike_notselected);
                imgzhuanl3.setImageResource(R.drawable.tuike_selected);
                zhuanl="10个以上";
                zhuanlid="2";
                break;
            // Upload() runs only if the form is valid and a network check passes; if the check
            // fails, nothing more happens here.
            case R.id.button:
                if(validate()){
                    if(IsNetWorkAvailable.checkNetWork(getApplicationContext())){
                        Upload();
                    }
                }
                break;
            case R.id.mImage:
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);//最开始的图片选择
                // Request code 100 is the one onActivityResult checks before taking the returned
                // images.
                startActivityForResult(intent, 100);
                break;
        }
    }

    /**
     * Builds the POST body: the image parts from requestBody come first, followed by the text
     * fields.
     */
    private void Upload(){
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // Copying the parts leaves requestBody untouched, so a second submit sends the same images
        // again.
        for (MultipartBody.Part part : requestBody.build().parts()) {
            builder.addPart(part);
        }
        builder
                .addFormDataPart("puid",id)
                .addFormDataPart("ptitle",ptitle)
                .addFormDataPart("gongsi",ptitle)
                .addFormDataPart("cid",cid)
                .addFormDataPart("sid",sid)
                .addFormDataPart("hangyeid",hangyeid)
                .addFormDataPart("newhangid",newhangid)//类型
                .addFormDataPart("plinkpeople",plinkpeople)
                .addFormDataPart("plinkphone",plinkphone)
                .addFormDataPart("renc",renc)//人才需求
                .addFormDataPart("chanz",chanz)//产值需求
                .addFormDataPart("shuis",shuis)//税收需求
                .addFormDataPart("zhuanl",zhuanl)//专利需求
                .addFormDataPart("pcontent",pcontent)//描述
                .addFormDataPart("rencid",rencid)//人才id
                .addFormDataPart("chanzid",chanzid)//产值id
                .addFormDataPart("shuisid",shuisid)//税收id
                .addFormDataPart("typeid",hangyeid)//行业-id
                .addFormDataPart("zhuanlid",zhuanlid);//专利id
        Request request = new Request.Builder()
                .url("http://webapi.example/api/User/ProjectIssue")
                .post(builder.build())
                .build();
        OkHttpClient okHttpClient=new OkHttpClient();
        Call call = okHttpClient.newCall(request);
        // OkHttp runs these callbacks on a background thread, so every toast and the navigation
        // hop to the UI thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(ZSXMRelease.this,"上传失败",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status is read; the response is closed at once and its body is ignored.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(ZSXMRelease.this,"上传失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(ZSXMRelease.this,"发布成功",Toast.LENGTH_SHORT).show();
                        // On success it opens MainActivity; this activity is not finished here.
                        Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }
    /**
     * Half the display width in pixels, e.g. 540 on a screen 1080 pixels wide.
     */
    public int getWidth() {
        WindowManager wm = this.getWindowManager();
        Point size = new Point();
        wm.getDefaultDisplay().getSize(size);
        return size.x / 2;
    }

    /**
     * Opens a one-level picker over mList; when the type fetch has not filled it, the picker has
     * no entries.
     */
    private void showPickerTypeView() {// 弹出选择器
        OptionsPickerView optionsPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是一级菜单选中位置
                if (options1 < 0 || options1 >= mList.size()) {
                    return;
                }
                String pickerViewType= mList.get(options1).getPickerViewText();
                hangyeid=String.valueOf(mList.get(options1).getId());
                xmtype.setText(pickerViewType);
            }
        }).setTitleText("类型选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(16).build();
        optionsPickerView.setPicker(mList);//一级选择器
        optionsPickerView.show();
    }

    /**
     * Returns the text after the last slash, so "/dir/pic.jpg" gives "pic.jpg"; a path without a
     * slash gives null, which validate() then reports as a missing image.
     */
    public String getFileName(String pathandname){
        int start=pathandname.lastIndexOf("/");
        if(start!=-1){
            return pathandname.substring(start+1);
        }else{
            return null;
        }
    }
    /**
     * Name of the last image added by upload(Intent); validate() uses it as the flag that images
     * were chosen.
     */
    private String fileName="";
    /**
     * Rebuilds requestBody from scratch on each pick, so parts from an earlier selection are
     * dropped.
     */
    private void upload(Intent data) {// 上传
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        fileName="";

        //上传图片
        if (data != null ) {

            // Each image becomes an "img" part sent as image/jpg; fileName ends up as the last
            // image's name, and it stays empty when the selection is empty.
            for (int i=0;i<images.size();i++){
                File file = new File(images.get(i).path);
                fileName=getFileName(images.get(i).path);

                requestBody.addFormDataPart("img", fileName, RequestBody.create(MediaType.parse("image/jpg"), file));
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
//与imageloader返回参数一一对应
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
//添加图片返回
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // A new adapter is set for each result instead of calling setData on the old one.
                GridViewAdapter gridViewAdapter = new GridViewAdapter(images);
                lv_grid.setAdapter(gridViewAdapter);
                upload(data);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * Shows the chosen images in lv_grid, one ImageView per item in list order.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> data) {
            this.items = data;
        }
        /**
         * Replaces the backing list and redraws the grid.
         */
        public void setData(List<ImageItem> data) {
            this.items = data;
            notifyDataSetChanged();
        }
        @Override
        public int getCount() {
            return items.size();
        }
        @Override
        public ImageItem getItem(int position) {
            return items.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView imageView;
            // Cells are one third of the grid's width tall, and the image is decoded at that size;
            // e.g. a grid 900 pixels wide gives 300-pixel cells.
            int size = lv_grid.getWidth() / 3;
            // A recycled view already has its size and background and only gets the new image.
            if (convertView == null) {
                imageView = new ImageView(ZSXMRelease.this);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageItem item = getItem(position);
            imagePicker.getImageLoader().displayImage(ZSXMRelease.this, item.path, imageView, size, size);
            return imageView;
        }
    }
}
