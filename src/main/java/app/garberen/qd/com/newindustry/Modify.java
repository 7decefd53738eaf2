/*
 * Lets a user edit a previously submitted project and post the changes to a web API. onCreate
 * fills the form from Intent extras and starts a background load of provinces, cities and
 * districts, which the getdata runnable arranges into three parallel lists for a three-level
 * picker. Single-choice option groups, an industry-type popup and an image picker update shared
 * fields. Upload may only run after validate has copied the edited text into those fields and
 * upload has built the image parts. Network results come back on OkHttp threads and are posted to
 * the UI thread before any toast or navigation.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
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

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.GroupAdapter;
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

public class Modify extends Activity implements View.OnClickListener{
    EditText proname,copname,username,phonenumber,xmdemand;
    TextView xmtype;
    private TextView area;
    ImageView mIvPic,imgchanz1,imgchanz2,imgchanz3,imgzhuanl1,imgzhuanl2,imgzhuanl3,imgshuis1,imgshuis2,imgshuis3;
    TextView tv1,tv2,tv3,chanz1,chanz2,chanz3,shuis1,shuis2,shuis3,zhuanl1,zhuanl2,zhuanl3;
    ImageView img1,img2,img3,back;
    JsonBean jsonBeans;
    LinearLayout quyu,type;
    Button button;
    List<Province> provinces;
    List<area> areas;
    List<City> cities;
    private GridView lv_grid;
    private ListView lv_group;
    PopupWindow popupWindow;
    /**
     * Form values shared by validate, the pickers and Upload. The text fields start from Intent
     * extras and are overwritten by validate. The option labels start at the first choice of each
     * group. newhangid stays "1" because nothing in this class changes it.
     */
    String ptitle,gongsi,plinkpeople,plinkphone,pcontent,newhangid="1",renc="硕士以下",chanz="1千万以下",shuis="50万以下",zhuanl="3个以下",id,pid,chengshi,hangyeid;
    /**
     * Ids for the four single-choice groups, sent by Upload. "0" matches the default first option,
     * and onClick sets each one to "0", "1" or "2".
     */
    String rencid="0",chanzid="0",shuisid="0",zhuanlid="0";
    /**
     * Becomes 1 only after the background load has filled proList, cityList and areaList. Until
     * then, tapping the region row does nothing.
     */
    int areaLoaded;
    private File file;
    String sid,cid;
    /**
     * Set by upload to the file name of the last chosen image. validate treats an empty value as
     * no image chosen.
     */
    private String fileName="";
    private static final int MAX_SELECT_COUNT = 9;
    private ImagePicker imagePicker;
    private Gson gson;
    String result;
    /**
     * Holds one "img" form part per chosen image. A new one is made on each image pick, and Upload
     * copies its parts into every request.
     */
    private MultipartBody.Builder requestBody;
//    省，市，区的列表
    List<Province> proList = new ArrayList<>();
    /**
     * cityList.get(i) holds the cities of proList.get(i), and areaList.get(i).get(j) holds the
     * districts of cityList.get(i).get(j). The picker needs these index-aligned nested lists.
     */
    List<List<City>> cityList = new ArrayList<>();
    List<List<List<area>>> areaList = new ArrayList<>();
    /**
     * The last result of the image picker. It is passed back into the picker so earlier selections
     * show as chosen.
     */
    ArrayList<ImageItem> images = null;

    // 异步消息处理
    Handler handler = new Handler();
    /**
     * 获取全省全城区
     */
    private Runnable getdata = new Runnable() {
        @Override
        public void run() {
            // Runs on the worker thread started in paras. The returned string is the JSON that
            // parsedData reads.
            AppService appService = new AppServiceImp();
            result = appService.getAllarea(getApplicationContext(), handler);
            // If the load returns null, no lists are built and areaLoaded stays 0, so the region
            // picker never opens.
            if (result != null) {
                parsedData();
                // For each province, the loop scans every city, and for each matching city it
                // scans every district. For example, a province with ID 5 whose cities 50 and 51
                // carry ProvinceID 5 gets cityList entry [50, 51].
                for (int i = 0; i < provinces.size(); i++) {
                    int pId = provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> cs = new ArrayList<>();
                    List<List<area>> AREAS = new ArrayList<>();
                    for (int j = 0; j < cities.size(); j++) { // 遍历城市数组
                        int cpId = cities.get(j).getProvinceID(); // 城市的省份id
                        int cId = cities.get(j).getID(); // 城市id
                        if (cpId == pId) { // 如果城市的省份id 等于 省份id
                            cs.add(cities.get(j)); // 对应的省份拥有对对应的城市
                            List<area> ps = new ArrayList<>();
                            for (int k = 0; k < areas.size(); k++) {
                                if (cId == areas.get(k).getCityID()) {
                                    ps.add(areas.get(k));
                                }
                            }
                            // A city with no districts gets one placeholder district with ID 0 and
                            // an empty name. This keeps the third picker column from being empty,
                            // and onOptionsSelect rejects a choice whose district ID is 0.
                            if (ps.size() == 0) {
                                area a = new area();
                                a.setDistrictName("");
                                a.setID(0);
                                ps.add(a);
                            }
                            AREAS.add(ps);
                        }
                    }
                    cityList.add(cs);
                    areaList.add(AREAS);
                }
                // Set last, after all three lists are complete, because onClick uses this flag to
                // decide whether showPickerView may read them.
                areaLoaded=1;
            }
        }
    };
    /**
     * 解析城市等
     */
    private void parsedData() {
        // Needs gson to be set and result to be non-null. paras creates gson before it starts the
        // thread, and getdata calls this only when result is not null.
        jsonBeans=gson.fromJson(result,JsonBean.class);
        areas=jsonBeans.getData().getDistrict();
        cities=jsonBeans.getData().getCity();
        provinces=jsonBeans.getData().getProvince();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // paras must run before the setText calls below, because it binds the EditText fields they
        // write to.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        paras();
        xmtype=(TextView)findViewById(R.id.xmtype);
        area=(TextView)findViewById(R.id.area);

        Intent intent=getIntent();
        ptitle=intent.getStringExtra("ptitle");
        gongsi=intent.getStringExtra("gongsi");
        plinkpeople=intent.getStringExtra("plinkpeople");
        plinkphone=intent.getStringExtra("plinkphone");
        chengshi=intent.getStringExtra("provinceCity");
        pcontent=intent.getStringExtra("pcontent");
        hangyeid=intent.getStringExtra("hangyeid");
        // Maps the industry id extra "1" to "4" onto the same four labels and order the type popup
        // uses. Any other value leaves the label as laid out.
        switch (hangyeid){
            case "1":xmtype.setText("现代服务");
                break;
            case "2":xmtype.setText("科技类");
                break;
            case "3":xmtype.setText("人才类");
                break;
            case "4":xmtype.setText("互联网平台");
                break;
        }
        proname.setText(ptitle);
        copname.setText(gongsi);
        username.setText(plinkpeople);
        phonenumber.setText(plinkphone);
        xmdemand.setText(pcontent);
        area.setText(chengshi);
        // sid and cid are the province and city ids sent by Upload. showPickerView or a resultCode
        // 9 result can replace them.
        sid=intent.getStringExtra("sid");
        cid=intent.getStringExtra("cid");
        // The user id is read from stored user info under "userId" and sent as "puid".
        id= SaveGetUserInfo.getUserinfo(getApplicationContext()).get("userId");
        pid=intent.getStringExtra("pid");
        quyu = (LinearLayout) findViewById(R.id.quyu);
        quyu.setOnClickListener(this);
        type = (LinearLayout) findViewById(R.id.type);
        type.setOnClickListener(this);
        button= (Button) findViewById(R.id.button);
        button.setOnClickListener(this);
        back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
    }



    private void paras() {
        gson=new Gson();
        // The area load starts here, in parallel with view binding. The user can interact before
        // it finishes, which is why areaLoaded gates the picker.
        new Thread(getdata).start();
        proname= (EditText) findViewById(R.id.proname);
        copname= (EditText) findViewById(R.id.copname);
        username= (EditText) findViewById(R.id.username);
        phonenumber= (EditText) findViewById(R.id.phonenumber);
        xmdemand= (EditText) findViewById(R.id.xmdemand);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv1.setOnClickListener(this);
        tv2.setOnClickListener(this);
        tv3.setOnClickListener(this);
        img1 = (ImageView) findViewById(R.id.img1);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        //产值
        chanz1=(TextView) findViewById(R.id.chanz1);
        chanz2=(TextView) findViewById(R.id.chanz2);
        chanz3=(TextView) findViewById(R.id.chanz3);
        imgchanz1=(ImageView) findViewById(R.id.imgchanz1);
        imgchanz2=(ImageView) findViewById(R.id.imgchanz2);
        imgchanz3=(ImageView) findViewById(R.id.imgchanz3);

        shuis1=(TextView) findViewById(R.id.shuis1);
        shuis2=(TextView) findViewById(R.id.shuis2);
        shuis3=(TextView) findViewById(R.id.shuis3);
        imgshuis1=(ImageView) findViewById(R.id.imgss1);
        imgshuis2=(ImageView) findViewById(R.id.imgss2);
        imgshuis3=(ImageView) findViewById(R.id.imgss3);

        //专利级
        zhuanl1=(TextView) findViewById(R.id.zhuanl1);
        zhuanl2=(TextView) findViewById(R.id.zhuanl2);
        zhuanl3=(TextView) findViewById(R.id.zhuanl3);
        imgzhuanl1=(ImageView) findViewById(R.id.imgzhuanl1);
        imgzhuanl2=(ImageView) findViewById(R.id.imgzhuanl2);
        imgzhuanl3=(ImageView) findViewById(R.id.imgzhuanl3);
        //点击监听
        chanz1.setOnClickListener(this);
        chanz2.setOnClickListener(this);
        chanz3.setOnClickListener(this);

        shuis1.setOnClickListener(this);
        shuis2.setOnClickListener(this);
        shuis3.setOnClickListener(this);

        zhuanl1.setOnClickListener(this);
        zhuanl2.setOnClickListener(this);
        zhuanl3.setOnClickListener(this);



        TextView yonghuxieyi= (TextView) findViewById(R.id.xieyi);
        yonghuxieyi.setOnClickListener(this);
        mIvPic = (ImageView) findViewById(R.id.mImage);
        mIvPic.setOnClickListener(this);
        // Shows thumbnails of the chosen images through GridViewAdapter once onActivityResult
        // receives them.
        lv_grid = (GridView) findViewById(R.id.lv_grid);
    }

    /**
     * 表单验证
     * @return true;false
     */
    private boolean validate() {
        // Copies the trimmed text of each input into the fields Upload sends, so validate must run
        // before Upload on every submit.
        ptitle=proname.getText().toString().trim();
        gongsi=copname.getText().toString().trim();
        plinkpeople=username.getText().toString().trim();
        plinkphone=phonenumber.getText().toString().trim();
        pcontent=xmdemand.getText().toString().trim();
        String area1=area.getText().toString().trim();
        // Checks run in a fixed order and only the first failure is shown: image, region, title,
        // company, contact person, phone. The description is not checked.
        if (fileName==null || fileName.equals("")){
            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }else if (area1.equals("")) {
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if(ptitle.equals("")){
            Toast.makeText(getApplicationContext(), "项目名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if(gongsi.equals("")){
            Toast.makeText(getApplicationContext(), "公司名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if(plinkpeople.equals("")){
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if(plinkphone.equals("")){
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Builds a new three-column picker on each call from proList, cityList and areaList. The
     * caller must ensure areaLoaded is 1 first.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if(areaList.get(options1).isEmpty() || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    String provinceName = "";
                    String cName = "";
                    String aName = "";
                    if(proList.size() > 0){
                        provinceName = proList.get(options1).getPickerViewText();
                    }
                    if(cityList.size() > 0 && cityList.get(options1).size() > 0) {
                        cName = cityList.get(options1).get(options2).getCityName();
                    }
                    if (areaList.size() > 0 && areaList.get(options1).size() > 0 && areaList.get(options1).get(options2).size() > 0) {
                        aName = areaList.get(options1).get(options2).get(options3).getDistrictName();
                    }

                    // The label joins the names with no separator. For example, picking indexes
                    // (2, 0, 1) shows province 2's name, then its first city, then that city's
                    // second district, and sets sid and cid from the province and city IDs. No
                    // district id is stored.
                    String proName = provinceName+cName+aName;
                    area.setText(proName);
                    sid=String.valueOf(proList.get(options1).getID());
                    cid=String.valueOf(cityList.get(options1).get(options2).getID());
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();

        pvOptions.setPicker(proList, cityList, areaList);//三级选择器
        pvOptions.show();
    }



    @Override
    public void onClick(View view) {
        // Each of the four single-choice groups works the same way: the tapped option's icon
        // becomes selected, its two siblings become unselected, and the label and id "0", "1" or
        // "2" are stored. Upload sends only the id.
        switch (view.getId()){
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
            case R.id.button:
                // Upload runs only if validation passes and the network check returns true.
                // Because && short-circuits, the network is not checked when validation fails.
                if (validate() && IsNetWorkAvailable.checkNetWork(getApplicationContext()))
                    Upload();
                break;
            case R.id.xieyi:
                startActivity(new Intent(getApplicationContext(), Xieyi.class));
                break;
            case R.id.quyu:
                /**
                 * 隐藏软键盘后再弹出区域选择器
                 */
                InputMethodManager imm = (InputMethodManager) view.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // The keyboard is hidden first so it does not cover the picker. Before
                    // areaLoaded is 1, the tap only hides the keyboard.
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                if (areaLoaded == 1){
                    showPickerView();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.type:
                //点击弹出窗口
                showWindow(view);
                break;
            case R.id.mImage:
                // The picker returns its result to onActivityResult. Request code 100 is the value
                // that method checks before reading the images.
                Intent i = new Intent(this, ImageGridActivity.class);
                i.putExtra("IMAGES",images);
                startActivityForResult(i, 100);
                break;
        }

    }

    private void Upload() {
        // A fresh builder is made on each submit and the image parts are copied into it. The text
        // fields are added only to this request, so requestBody keeps just the images and repeated
        // submits do not duplicate fields.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // requestBody is non-null here because validate requires a non-empty fileName, and
        // fileName is set only by upload after it creates requestBody.
        for (MultipartBody.Part part : requestBody.build().parts()) {
            body.addPart(part);
        }
        body
                .addFormDataPart("puid", id)
                .addFormDataPart("pid", pid)
                .addFormDataPart("ptitle", ptitle)
                .addFormDataPart("gongsi", gongsi)
                .addFormDataPart("cid", cid)
                .addFormDataPart("sid", sid)
                .addFormDataPart("hangyeid", hangyeid)
                .addFormDataPart("newhangid",newhangid)
                .addFormDataPart("plinkpeople", plinkpeople)
                .addFormDataPart("plinkphone", plinkphone)
                .addFormDataPart("renc",rencid)
                .addFormDataPart("chanz",chanzid)
                .addFormDataPart("shuis",shuisid)
                .addFormDataPart("zhuanl",zhuanlid)
                .addFormDataPart("pcontent",pcontent);


        Request request  = new Request
                .Builder()
                .url("http://webapi.platform.example/api/User/ChangProject")
                .post(body.build())
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();

        Call call = okHttpClient.newCall(request);
        // enqueue runs the call off the main thread. Both callbacks run on OkHttp threads, so
        // toasts and startActivity are posted through runOnUiThread.
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable()
                {

                    @Override
                    public void run()
                    {
                        Toast.makeText(Modify.this, "上传失败",
                                Toast.LENGTH_SHORT).show();

                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response){
                // The status is read before the response is closed, and only this boolean is
                // passed to the UI thread. A non-2xx status shows the same failure toast as a
                // network error.
                final boolean ok = response.isSuccessful();
                response.close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(Modify.this, "上传失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // On success, a toast is shown and MainActivity is started. This activity
                        // is not finished here.
                        Toast.makeText(Modify.this, "修改成功", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
    }
    /**
     * Returns half the display width in pixels, used as the popup width. For example, a
     * 1080-pixel-wide display gives 540.
     */
    public int getWidth(){
        Point outSize = new Point();
        // 通知系统去获得尺寸.
        getWindowManager().getDefaultDisplay().getSize(outSize);
        return outSize.x/2;
    }
    private void showWindow(View parent){
        // The popup and its list are inflated once and reused on later taps. The list order sets
        // the positions that onItemClick maps to ids.
        if (popupWindow == null){
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.group_list,null);
            TextView textView=(TextView)view.findViewById(R.id.groupAll);
            textView.setText("请选择类型");
            List<String> list=new ArrayList<>();
            list.add("现代服务");
            list.add("科技类");
            list.add("人才类");
            list.add("互联网平台");
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            GroupAdapter adapter = new GroupAdapter(this, list);
            lv_group.setAdapter(adapter);
            popupWindow = new PopupWindow(view, getWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager windowManager= (WindowManager) getSystemService(WINDOW_SERVICE);
        // Shown against the parent's window with right gravity and no offset.
        popupWindow.showAtLocation(parent, Gravity.RIGHT, 0,0);
        // The listener is replaced on every show. Position 0 to 3 sets hangyeid "1" to "4" and the
        // matching label, which agrees with the mapping in onCreate.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,

                                    int position, long id) {


                // Without network, the type is left unchanged, but the popup is still dismissed
                // below.
                if(IsNetWorkAvailable.checkNetWork(getApplicationContext()))
                {
                    if(position == 0 ){
                        hangyeid="1";
                        xmtype.setText("现代服务");

                    }else if (position == 1){
                        hangyeid = "2";
                        xmtype.setText("科技类");
                    }else if (position == 2){
                        hangyeid = "3";
                        xmtype.setText("人才类");
                    }else if (position == 3){
                        hangyeid = "4";
                        xmtype.setText("互联网平台");
                    }

                }
                if (popupWindow != null){
                    popupWindow.dismiss();
                }
            }
        });
    }

    /**
     * Returns the text after the last "/", or null when there is none. For example,
     * "/sdcard/DCIM/a.jpg" gives "a.jpg", and "a.jpg" gives null.
     */
    public String getFileName(String pathandname){
        int start=pathandname.lastIndexOf("/");
        if(start!=-1){
            return pathandname.substring(start+1);
        }else{
            return null;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9 carries a region label and city and province ids under the extras
        // "result", "Cid" and "ProID". These replace the area text, cid and sid.
        if (resultCode == 9){
            String proviceCity=data.getExtras().getString("result");
            cid=data.getExtras().getString("Cid");
            sid=data.getExtras().getString("ProID");
            area.setText(proviceCity);
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            // Only a result for request code 100 with data replaces the image list, refreshes the
            // thumbnails and rebuilds the upload parts.
            if (data != null && requestCode == 100) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter adapter = new GridViewAdapter(images);
                lv_grid.setAdapter(adapter);
                upload(data);
            } else {
                Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Starts a new builder each time, so the parts always match the latest selection and not an
     * earlier one. Every image is added under the same field name "img" with type image/jpg.
     */
    private void upload(Intent data) {
        fileName="";
        requestBody = new MultipartBody.Builder();
        requestBody.setType(MultipartBody.FORM);
        if (data!= null) {
            for(int i=0; i<images.size();i++){
                File file = new File(images.get(i).path);
                String filename = getFileName(images.get(i).path);
                // Overwritten on each pass, so after the loop it holds the last image's name. With
                // an empty list it stays "", which makes validate fail.
                fileName=filename;
                requestBody.addFormDataPart("img", filename, RequestBody.create(MediaType.parse("image/jpg"), file));
            }
        }
    }

    /**
     * Shows the chosen images as square thumbnails in lv_grid. Each position maps directly to an
     * item in the list.
     */
    private class GridViewAdapter extends BaseAdapter {

        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> items) {
            this.items = items;
        }

        public void setData(List<ImageItem> items) {
            this.items = items;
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
            // The cell height is a third of the grid's current width. For example, a 900-pixel
            // grid gives 300-pixel-tall cells and images loaded at 300×300.
            int imageWidth = lv_grid.getWidth() / 3;
            // A recycled view keeps the size and background it was given when created, and only
            // its image is replaced.
            if (convertView == null) {
                imageView = new ImageView(Modify.this);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageWidth);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imagePicker.getImageLoader().displayImage(Modify.this, getItem(position).path, imageView, imageWidth, imageWidth);
            return imageView;
        }
    }

}
