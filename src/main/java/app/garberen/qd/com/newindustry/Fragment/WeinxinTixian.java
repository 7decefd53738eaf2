/*
 * Shows a withdrawal form. On creation it loads the user's balance on a worker thread, and on
 * submit it sends the entered account and amount on another worker thread. Both workers reach the
 * UI through the shared handler, which posts label updates and toasts. The balance string sj links
 * the two paths: the loader writes it and validate reads it, so a submit made before the load
 * finishes, or without a saved userId, is refused. The account field can also be filled from
 * ActivityZHGL, whose chosen value comes back through onActivityResult.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.ActivityZHGL;
import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.MainActivity;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import java.util.HashMap;

/**
 * 微信提现
 */
public class WeinxinTixian extends Fragment implements View.OnClickListener {
    private EditText zhanghao,money;
    private TextView jine;
    private String userId;
    /**
     * Raw balance text written by the loader thread. It stays null until a load returns a value,
     * and while it is null validate rejects every submit.
     */
    private String sj;
    /**
     * Both values are sent unchanged with every withdrawal request, and nothing in this class
     * alters them.
     */
    private String type="2";
    private String kaihuhang="0";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_weinxin_tixian, container, false);
        // ADJUST_PAN shifts the window instead of resizing it, so the focused field stays visible
        // above the soft keyboard.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        HashMap<String, String> map=  SaveGetUserInfo.getUserinfo(getActivity());
        userId=map.get("userId");
        zhanghao=(EditText)view.findViewById(R.id.zhanghao);
        money=(EditText)view.findViewById(R.id.money);
        jine=(TextView)view.findViewById(R.id.jine);
        Button button=(Button)view.findViewById(R.id.button);
        button.setOnClickListener(this);
        TextView choose=(TextView)view.findViewById(R.id.choose);
        choose.setOnClickListener(this);
        // The balance is fetched once per view creation, and no load starts when no userId is
        // stored.
        getData();
        return view;
    }
    private void getData(){
        if(userId!=null){
            new Thread(run).start();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.button:
                if(validate()){
                    if(IsNetWorkAvailable.checkNetWork(getActivity())){
                        new Thread(lorunable).start();
                    }else{
                        Toast.makeText(getActivity(),"请检查网络...",Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case R.id.choose:
                Intent intent=new Intent(getActivity(),ActivityZHGL.class);
                // Request code 1 pairs with onActivityResult, which acts only when the returned
                // result code is 1.
                intent.putExtra("chooseCode","1");
                startActivityForResult(intent, 1);
                break;
        }
    }
    /**
     * Runs on a worker thread. Only a 200 status opens MainActivity and shows the success toast;
     * any other status shows a failure toast.
     */
    private Runnable lorunable = new Runnable() {
        @Override
        public void run() {
            AppService appService=new AppServiceImp();
            // Field text is read here on the worker thread, so the values sent are those present
            // when the thread runs. Both are trimmed, so surrounding spaces never reach the
            // server.
            String result= appService.Tixian(userId,type,zhanghao.getText().toString().trim(),kaihuhang,
                    money.getText().toString().trim(),getActivity(),handler);
            TryResultObject responseObject=new TryResultObject();
            // Only the status returned by the helper is checked; the body parsed into
            // responseObject is not read.
            int code= JsonUtil.tryParseJsonToObjectWithStatus(result,responseObject);
            if(code==200){
                Intent intent=new Intent(getActivity(),MainActivity.class);
                startActivity(intent);
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Toast.makeText(getActivity(),"提现成功",Toast.LENGTH_SHORT).show();
                    }
                });
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(),"服务器异常，请稍后再试",Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };
    /**
     * Used by both workers to post UI work, and also handed to the service and JSON helpers.
     */
    Handler handler = new Handler();
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            AppService appService=new AppServiceImp();
            String loResult =appService.userinfo(userId,getActivity(),handler);
            HashMap<String,String> map= JsonTools.userinfo(loResult,getActivity(),handler);
            sj=map.get("shangjin");
            if(sj!=null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The literal text "null" is displayed as 0.0, but sj keeps that text, so
                        // validate later parses it to a balance of 0.
                        if(sj.equals("null")){
                            jine.setText("0.0");
                        }else{
                            jine.setText(sj);
                        }
                    }
                });
            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(),"赏金为null",Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled and requestCode is not checked. A non-null "result" extra
        // replaces the account text.
        if(resultCode==1){
            Bundle b=data.getExtras(); //data为B中回传的Intent
            String str=b.getString("result");//str即为回传的值
            if(str!=null){
                zhanghao.setText(str);
            }

        }
    }
    //输入验证
    private boolean validate(){
        String m=money.getText().toString().trim();
        // When no balance has loaded yet, the submit is refused with the over-balance message
        // rather than a separate one.
        if(sj==null){
            Toast.makeText(getActivity(),"不能大于可提现金额",Toast.LENGTH_SHORT).show();
            return false;
        }
        // The amount must be a number no larger than the balance. A balance that does not parse
        // counts as 0.
        double balance=parseAmount(sj);
        if(zhanghao.getText().toString().trim().equals("")){
            Toast.makeText(getActivity(),"账号不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }else if(money.getText().toString().trim().equals("")){
            Toast.makeText(getActivity(),"金额不能为空",Toast.LENGTH_SHORT).show();
            return false;
        }else if(!m.matches("\\d+(\\.\\d+)?")){
            Toast.makeText(getActivity(),"请输入提现金额",Toast.LENGTH_SHORT).show();
            return false;
        }else if(Double.parseDouble(m)>balance){
            Toast.makeText(getActivity(),"不能大于可提现金额",Toast.LENGTH_SHORT).show();
            return false;
        }else{
            return true;
        }
    }
    /**
     * Converts balance text to a double and returns 0 for text that is not a number, such as
     * "null". The only caller checks sj for null first.
     */
    private static double parseAmount(String s){
        try{
            return Double.parseDouble(s);
        }catch(NumberFormatException e){
            return 0;
        }
    }
}
