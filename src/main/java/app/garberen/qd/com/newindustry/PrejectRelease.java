/*
 * Collects a project submission (title, contact, phone, address, description, region and pictures)
 * and posts it as a multipart form to a web API. At startup a background thread fetches all region
 * data through AppServiceImp, parses it and groups it into three index-aligned lists for a
 * three-level region picker, then sets areaLoaded. Images come back from ImageGridActivity through
 * onActivityResult, which fills the preview grid and fileName. On submit, validate copies the
 * trimmed field text into string fields that Upload then sends, so validate must run before
 * Upload.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.GlideImageLoader;
import app.garberen.qd.com.newindustry.moudle.Province;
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

public class PrejectRelease extends Activity implements View.OnClickListener {
    private EditText proname;
    private EditText username;
    private EditText phone;
    private EditText dizhi;
    private EditText demand;
    private String userid;
    private String protitle;
    private String  linkperople;
    private String linkMobile;
    private String address;
    private String detail;
    private TextView weizhi;
    private ImageView addpic;
    String result;
    private String city;
    private Gson gson;
    /**
     * The loader thread sets this to 1 only after proList, cityList and areaList are complete;
     * volatile makes that write visible to the UI thread's check in onClick.
     */
    volatile int areaLoaded;
    /**
     * Starts as "", so validate rejects the form until the image picker has returned at least one
     * item.
     */
    private String fileName = "";
    JsonBean jsonBeans;
    List<Province> provinces;
    List<City> cities;
    List<area> areas;
    /**
     * The three lists are index-aligned: proList.get(i), cityList.get(i) and areaList.get(i)
     * belong to the same province, and cityList.get(i).get(j) matches areaList.get(i).get(j).
     */
    List<Province> proList = new ArrayList<Province>();
    List<List<City>> cityList = new ArrayList<List<City>>();
    List<List<List<area>>> areaList = new ArrayList<List<List<area>>>();

    /**
     * Stays null until the image picker returns; Upload adds no image parts while it is null.
     */
    ArrayList<ImageItem> images = null;
    private ImagePicker imagePicker;
    private GridView lv_grid;

    /**
     * Region IDs kept as strings, set either by the picker or by a result with code 9, and sent as
     * shengId, sheId and quId.
     */
    private String proid;
    private String cityid;
    private String disid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preject_release);
        gson = new Gson();
        imagePicker=ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
    }

    private void init()
    {
        userid=getIntent().getStringExtra("id");
        proname= (EditText) findViewById(R.id.proname);
        username= (EditText) findViewById(R.id.username);
        phone= (EditText) findViewById(R.id.phonenumber);
        dizhi= (EditText) findViewById(R.id.address);
        demand= (EditText) findViewById(R.id.xmdemand);
        weizhi= (TextView) findViewById(R.id.area);
        Button submit= (Button) findViewById(R.id.button);
        submit.setOnClickListener(this);
        ImageView back= (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        LinearLayout quyu= (LinearLayout) findViewById(R.id.quyu);
        quyu.setOnClickListener(this);
        addpic= (ImageView) findViewById(R.id.addpic);
        addpic.setOnClickListener(this);
        lv_grid= (GridView) findViewById(R.id.lv_grid);
        // The region request runs off the UI thread; nothing is added to the lists until it
        // returns.
        new Thread(getdata).start();
    }

    private void parsedData()
    {
        // Splits the parsed JSON into three flat lists of provinces, cities and districts, which
        // getdata then groups by parent ID.
        jsonBeans= gson.fromJson(result,JsonBean.class);
        areas=jsonBeans.getData().getDistrict();
        cities=jsonBeans.getData().getCity();
        provinces=jsonBeans.getData().getProvince();
    }
    //获取数据
    Handler handler=new Handler();
    private Runnable getdata=new Runnable() {
        @Override
        public void run() {
            AppService app=new AppServiceImp();
            result=app.getAllarea(getApplicationContext(),handler);
            // A null result leaves areaLoaded at 0, so tapping the region row never opens the
            // picker.
            if(result!=null)
            {
                parsedData();
                // For each province every city is scanned, and for each matching city every
                // district. Example: province ID 5 with cities 51 and 52 (ProvinceID 5) adds [51,
                // 52] to cityList and [[districts of 51], [districts of 52]] to areaList.
                for(int i=0;i<provinces.size();i++)
                {
                    int proid=provinces.get(i).getID();
                    proList.add(provinces.get(i));
                    List<City> city=new ArrayList<City>();
                    List<List<area>> are=new ArrayList<List<area>>();
                    for(int m=0;m<cities.size();m++)
                    {
                        int syid=cities.get(m).getProvinceID();
                        int cityid=cities.get(m).getID();
                        if(syid==proid)
                        {
                            city.add(cities.get(m));
                            List<area> listareas=new ArrayList<area>();
                            for(int j=0;j<areas.size();j++)
                            {
                                if(cityid==areas.get(j).getCityID())
                                {
                                    listareas.add(areas.get(j));
                                }
                            }
                            // A city without districts gets a placeholder with ID 0 and an empty
                            // name, so the picker's third column always has an entry;
                            // onOptionsSelect treats ID 0 as "no such district".
                            if(listareas.size()==0) {
                                area temparea=new area();
                                temparea.setDistrictName("");
                                temparea.setID(0);
                                listareas.add(temparea);
                            }
                            are.add(listareas);
                        }
                    }
                    // A province without cities still adds empty lists here, keeping the indices
                    // aligned with proList.
                    cityList.add(city);
                    areaList.add(are);
                }
                areaLoaded=1;
            }
        }
    };
    /**
     * Returns the text after the last slash, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg"; a path with
     * no slash gives null.
     */
    public String getFileName(String pathandname){

        int start=pathandname.lastIndexOf("/");

        if(start!=-1){
            return pathandname.substring(start+1);
        }else{
            return null;
        }
    }

    private void upload(Intent data) {
        // Only fileName is kept, for validate(); Upload() adds the picked images to its form itself.
        if (data!=null){
           // With several images the loop overwrites fileName each time and ends with the last
           // image's name.
           for (int i=0;i<images.size();i++){
                fileName=getFileName(images.get(i).path);
           }
        }


    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.addpic:
                // The current selection goes along as EXTRAS_IMAGES; request code 100 is what
                // onActivityResult checks before it accepts the result.
                Intent intent=new Intent(this,ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES,images);
                startActivityForResult(intent,100);
                break;
            case R.id.button:
                // validate runs first because it fills the string fields that Upload sends; the
                // network check only runs on a valid form.
                if(validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getApplicationContext()) == false) {
                        Toast.makeText(getApplicationContext(), "服务器异常...", Toast.LENGTH_SHORT).show();
                    }
                    else {
                        Upload();
                    }
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.quyu:
                // Closes the soft keyboard before the region picker opens.
                InputMethodManager in = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (in != null) {
                    in.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
                }
                // Taps before the region data has finished loading do nothing.
                if (areaLoaded == 1){
                    showPickerView();
                }
                break;
            default:
                break;
        }

    }
    private void showPickerView() {// 弹出选择器

        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Rejects a province with no cities (empty district list) and the ID 0 placeholder
                // district, leaving the shown text and IDs unchanged.
                if (areaList.get(options1).size() == 0 || areaList.get(options1).get(options2).get(options3).getID() == 0) {
                    Toast.makeText(getApplicationContext(), "暂无该区域,请重新选择", Toast.LENGTH_SHORT).show();
                } else {
                    // The three names are joined with no separator, for example province, city and
                    // district names run together in weizhi.
                    String opt1tx = proList.size() > 0 ? proList.get(options1).getPickerViewText() : "";
                    String opt2tx = cityList.size() > 0
                            && cityList.get(options1).size() > 0 ? cityList.get(options1).get(options2).getCityName() : "";
                    String opt3tx = areaList.size() > 0
                            && areaList.get(options1).size() > 0
                            && areaList.get(options1).get(options2).size() > 0 ? areaList.get(options1).get(options2).get(options3).getDistrictName() : "";
                    weizhi.setText(opt1tx + opt2tx + opt3tx);
                    // The IDs are stored as strings because Upload adds them as form text parts.
                    proid = String.valueOf(proList.get(options1).getID());
                    cityid = String.valueOf(cityList.get(options1).get(options2).getID());
                    disid = String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
                }
            }
        })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(16)
                .build();
        // The picker reads cityList by the first column's index and areaList by the first and
        // second, which is why the three lists must stay aligned.
        pvOptions.setPicker(proList, cityList, areaList);
        pvOptions.show();
    }


    private void Upload(){
      // Each image becomes its own part under the same field name "img", all with media type
      // image/jpg and named by getFileName.
      MultipartBody.Builder form = new MultipartBody.Builder();
      form.setType(MultipartBody.FORM);
      if (images != null) {
          for (int i = 0; i < images.size(); i++) {
              form.addFormDataPart("img", getFileName(images.get(i).path),
                      RequestBody.create(MediaType.parse("image/jpg"), new File(images.get(i).path)));
          }
      }
      // These values come from the most recent validate call; typeid is always sent as "1".
      form
              .addFormDataPart("userId",userid)
              .addFormDataPart("other1", protitle)
              .addFormDataPart("people", linkperople)
              .addFormDataPart("phone", linkMobile)
              .addFormDataPart("typeid", "1")
              .addFormDataPart("shengId",proid)
              .addFormDataPart("sheId",cityid)
              .addFormDataPart("quId",disid)
              .addFormDataPart("address",address)
              .addFormDataPart("detail",detail);
        Request request = new Request.Builder()
                .url("http://webapi.example/api/ZSFW/XmsbAdd")
                .post(form.build())
                .build();
        OkHttpClient okHttpClient = new OkHttpClient();
        // enqueue sends the request asynchronously; both callbacks run on an OkHttp thread, hence
        // runOnUiThread for every Toast.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PrejectRelease.this,"上传失败",Toast.LENGTH_SHORT).show();
                    }
                });

            }
            @Override
            public void onResponse(Call call, Response response) {
                // The status is read and the body closed on the callback thread, which releases
                // the connection; the response content itself is never read.
                final boolean ok = response.isSuccessful();
                response.body().close();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ok) {
                            Toast.makeText(PrejectRelease.this,"上传失败",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(PrejectRelease.this,"上传成功",Toast.LENGTH_SHORT).show();
                        // On success MainActivity is started, but this activity is not finished,
                        // so it stays on the back stack.
                        Intent main=new Intent(getApplicationContext(),MainActivity.class);
                        startActivity(main);
                    }
                });
            }
        });
    }
    /**
     * Checks fields in a fixed order and shows only the first failure's message. Values are
     * trimmed first, so whitespace-only input counts as empty.
     */
    private boolean  validate()
    {
        protitle=proname.getText().toString().trim();
        linkperople=username.getText().toString().trim();
        linkMobile=phone.getText().toString().trim();
        address=dizhi.getText().toString().trim();
        detail=demand.getText().toString().trim();
        // The region check reads the displayed text, which only the picker or a result with code 9
        // fills in.
        city=weizhi.getText().toString().trim();
        if(protitle.equals(""))
        {
            Toast.makeText(getApplicationContext(), "项目名不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(linkperople.equals(""))
        {
            Toast.makeText(getApplicationContext(), "联系人不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(linkMobile.equals(""))
        {
            Toast.makeText(getApplicationContext(), "联系电话不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(address.equals(""))
        {
            Toast.makeText(getApplicationContext(), "地址不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(detail.equals(""))
        {
            Toast.makeText(getApplicationContext(), "描述不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if(city.equals(""))
        {
            Toast.makeText(getApplicationContext(), "区域不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        else if (fileName.equals(""))
        {
            Toast.makeText(getApplicationContext(), "图片不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9 carries a region chosen elsewhere: the display name in "result" and the
        // IDs in ProID, Cid and Did.
        if (resultCode == 9)
        {
            String areaName = data.getExtras().getString("result");
            proid=data.getExtras().getString("ProID");
            cityid=data.getExtras().getString("Cid");
            disid=data.getExtras().getString("Did");
            weizhi.setText(areaName);
        }
        if (resultCode==ImagePicker.RESULT_CODE_ITEMS)
        {
            if (data!=null && requestCode==100)
            {
                // A new result replaces the whole previous selection, and a new adapter is built
                // for it instead of calling setData.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                GridViewAdapter grid=new GridViewAdapter(images);
                lv_grid.setAdapter(grid);
                // Updates fileName from the new selection so validate accepts the form.
                upload(data);
            }
            else
            {
                Toast.makeText(this,"没有数据",Toast.LENGTH_SHORT).show();
            }
        }

    }
    /**
     * Shows the picked images in the grid, one ImageView per item, with each cell one third of the
     * grid's width in height.
     */
    private class GridViewAdapter extends BaseAdapter {
        private List<ImageItem> items;

        public GridViewAdapter(List<ImageItem> images) {
            super();
            this.items = images;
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
            // Cell height and decode size come from the grid width, e.g. a 900 px grid gives 300
            // px cells and a 300 × 300 decode.
            int w = lv_grid.getWidth() / 3;
            // Only newly created views get layout params and background; recycled views keep
            // theirs and just get a new image.
            if (convertView == null) {
                imageView = new ImageView(PrejectRelease.this);
                AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, w);
                imageView.setLayoutParams(params);
                imageView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            } else {
                imageView = (ImageView) convertView;
            }
            // CENTER_CROP fills the whole cell, cropping images that don't share its proportions.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imagePicker.getImageLoader().displayImage(PrejectRelease.this, getItem(position).path, imageView, w, w);
            return imageView;
        }
    }
}
