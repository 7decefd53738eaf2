/*
 * Withdrawal form that shows the available balance, takes an account and an amount, and submits
 * them. onCreateView wires the views and, when a userId is stored, starts run, which fetches user
 * info on a worker thread, keeps the "shangjin" value in sj and posts it to the jine label. The
 * choose view opens ActivityZHGL for a result whose "result" extra fills the account field. The
 * button runs validate, which depends on sj having been loaded, then checks the network and starts
 * lorunable to send the request. Worker threads reach the UI only through the handler field.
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
import java.util.Map;

public class ZhifubaoTixian extends Fragment implements View.OnClickListener{
    private EditText zhanghao;
    private EditText money;
    /**
     * type and kaihuhang are fixed values passed unchanged as arguments of the Tixian request.
     */
    private String type="1";
    private String kaihuhang="0";
    private String userId;
    private TextView jine;
    /**
     * Balance text from the user-info reply; it stays null until run has finished, and validate
     * rejects every submit while it is null.
     */
    private String sj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_zhifubao_tixian2, container, false);
        // With ADJUST_PAN the window is shifted up so the focused field stays visible above the
        // keyboard, instead of the layout being resized.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //获得存入本地的userid
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity());
        userId=userinfo.get("userId");
        zhanghao=(EditText)view.findViewById(R.id.zhanghao);
        money = (EditText) view.findViewById(R.id.money);
        jine = (TextView) view.findViewById(R.id.jine);
        Button button=(Button)view.findViewById(R.id.button);
        button.setOnClickListener(this);
        TextView choose=(TextView)view.findViewById(R.id.choose);
        choose.setOnClickListener(this);
        getData();
        return view;
    }
    //获取数据
    private void getData() {
        // Without a userId the balance is never fetched, so sj stays null and submission stays
        // blocked.
        if (userId != null) {
            new Thread(run).start();
        }
    }
    @Override
    //点击事件
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.choose:
                Intent intent = new Intent(getActivity(),ActivityZHGL.class);
                // The picker is started with chooseCode "0" and request code 3.
                intent.putExtra("chooseCode","0");
                startActivityForResult(intent,3);
                break;
            case R.id.button:
                if (validate()){
                    // Input is validated before the network check, so bad input is reported even
                    // when offline.
                    if (IsNetWorkAvailable.checkNetWork(getActivity())){
                        new Thread(lorunable).start();

                    }else{
                        Toast.makeText(getActivity(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
        }

    }
    @Override
    //接受选择账号后返回的值
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode,resultCode,data);
        // The test is on resultCode, not requestCode: the account field is filled only when the
        // picker finishes with result code 3 and a non-null "result" extra.
        if (resultCode==3) {
            Bundle extras = data.getExtras();
            String result = extras.getString("result");
            if (result != null) {
                zhanghao.setText(result);
            }
        }
    }
    //验证
    private boolean validate() {
        String string = money.getText().toString().trim();
        // sj must be digits with an optional decimal part: "12.50" passes, while "null" or an
        // empty string fails and shows the same over-balance toast.
        if (sj == null || !sj.matches("\\d+(\\.\\d+)?")) {
            Toast.makeText(getActivity(), "不能大于可提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Checks run in a fixed order: balance format, then account, then amount, so only the
        // first failure's toast is shown.
        if (zhanghao.getText().toString().trim().equals("")) {
            Toast.makeText(getActivity(), "账号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (string.equals("")) {
            Toast.makeText(getActivity(), "金额不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The amount must be a number no larger than the balance.
        try {
            // Example: amount "15" against sj "12.50" gives 15.0 > 12.5 and is rejected, while
            // "12.5" passes because only a strictly larger amount is refused. sj cannot fail to
            // parse after the regex, so the catch covers only a typed amount such as "1.2.3".
            if (Double.parseDouble(string)>Double.parseDouble(sj)) {
                Toast.makeText(getActivity(), "不能大于可提现金额", Toast.LENGTH_SHORT).show();
                return false;
            }
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请输入提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }
    //获取用户信息
    private Runnable run= new Runnable() {
        @Override
        public void run() {
            AppServiceImp service = new AppServiceImp();
            String userinfo = service.userinfo(userId, getActivity(), handler);
            HashMap<String, String> userinfo1 = JsonTools.userinfo(userinfo, getActivity(), handler);
            // The server can return the literal text "null" here; the label then shows 0.0, but sj
            // keeps "null", so validate still fails its format check.
            sj=userinfo1.get("shangjin");
            if (sj!=null){
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (sj.equals("null")){
                            jine.setText("0.0");
                        }else {
                            jine.setText(sj);
                        }

                    }
                });

            }else{
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "赏金为null", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    };
    //处理handler对象
    Handler handler = new Handler();
    //提现
    private Runnable lorunable = new Runnable() {
        @Override
        public void run() {
            AppService service = new AppServiceImp();
            final TryResultObject tryResultObject = new TryResultObject();
            // The account and amount fields are read on the worker thread when the request is
            // sent, not at click time.
            String stringData = service.Tixian(userId,type,zhanghao.getText().toString().trim(),kaihuhang,money.getText().toString().trim(),getActivity(),handler);
            Integer tryParseJsonToObjectWithStatus = JsonUtil.tryParseJsonToObjectWithStatus(stringData, tryResultObject);
            // On status 200, MainActivity is opened before the toast is posted; other statuses
            // show a failure toast.
            if (tryParseJsonToObjectWithStatus==200){
                Intent intent=new Intent(getActivity(),MainActivity.class);
                startActivity(intent);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "提现成功", Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }
    };

}
