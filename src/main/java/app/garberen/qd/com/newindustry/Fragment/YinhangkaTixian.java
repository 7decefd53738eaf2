/*
 * Shows the stored user's "shangjin" balance and submits a type "3" request through service.Tixian
 * with the entered account, kaihuhang and amount. onCreateView starts a background load of the
 * balance into sj and jine. The choose text opens ActivityZHGL to pick an account, whose reply
 * fills two fields. The button runs validate and, with a network, the submit runnable. sj is
 * shared: run writes it on a worker thread and validate reads it as the amount's upper bound, so
 * every amount is rejected until the load finishes.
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

public class YinhangkaTixian extends Fragment implements View.OnClickListener {
    private String userId;
    private EditText zhanghao, money, kaihuhang;
    private TextView jine;
    private String type = "3";
    /**
     * Bound to the looper of the thread that creates the fragment, normally the main thread, so
     * posted runnables may show toasts and set text.
     */
    Handler handler = new Handler();
    private String sj;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yinhangka_tixian, container, false);
        // ADJUST_PAN pans the layout instead of resizing it when the keyboard opens, and it is set
        // on the host activity's window, not only this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        userId = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
        zhanghao = (EditText) view.findViewById(R.id.zhanghao);
        money = (EditText) view.findViewById(R.id.money);
        jine = (TextView) view.findViewById(R.id.jine);
        kaihuhang = (EditText) view.findViewById(R.id.kaihuhang);
        Button button = (Button) view.findViewById(R.id.button);
        button.setOnClickListener(this);
        TextView choose = (TextView) view.findViewById(R.id.choose);
        choose.setOnClickListener(this);
        getData();
        return view;
    }

    private void getData() {
        // Without a stored userId no balance is loaded, sj stays null and validate rejects every
        // amount.
        if (userId != null) {
            new Thread(run).start();
        }
    }

    /**
     * Fetches user info on a worker thread and stores the "shangjin" entry in sj; the text is
     * shown on the UI thread through handler.
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            AppService service = new AppServiceImp();
            String result = service.userinfo(userId, getActivity(), handler);
            HashMap<String, String> map = JsonTools.userinfo(result, getActivity(), handler);
            sj = map.get("shangjin");
            if (sj != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A literal "null" string shows as "0.0" on screen, but sj keeps "null",
                        // which parseAmount turns into NaN.
                        if (sj.equals("null")) {
                            jine.setText("0.0");
                        } else {
                            jine.setText(sj);
                        }

                    }
                });
            } else {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "赏金为null", Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button:
                // Validation runs on the UI thread before the network check; only a passing form
                // starts lorunable.
                if (validate()) {
                    if (IsNetWorkAvailable.checkNetWork(getActivity())) {
                        new Thread(lorunable).start();
                    } else {
                        Toast.makeText(getActivity(), "请检查网络...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.choose:
                Intent intent = new Intent(getActivity(), ActivityZHGL.class);
                intent.putExtra("chooseCode", "2");
                // Request code 2 starts the picker; the reply is matched in onActivityResult by
                // its result code, not this request code.
                startActivityForResult(intent, 2);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 2 is handled: the "result" extra fills zhanghao and "KHH" fills
        // kaihuhang, and both fields are left alone when "result" is absent.
        if (resultCode == 2) {
            String result = data.getExtras().getString("result");
            String khh = data.getExtras().getString("KHH");
            if (result != null) {
                zhanghao.setText(result);
                kaihuhang.setText(khh);
            }
        }
    }

    /**
     * Checks the fields in order and stops at the first failure with its toast. The amount test is
     * written as !(a <= b) so that NaN on either side fails it: with sj "50.5", "50.5" passes,
     * "60" fails and "abc" fails, and with sj null or "null" every amount fails.
     */
    private boolean validate() {
        String t_jine = money.getText().toString().trim();
        double t_sj = parseAmount(sj);
        if (zhanghao.getText().toString().trim().equals("")) {
            Toast.makeText(getActivity(), "账号不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (money.getText().toString().trim().equals("")) {
            Toast.makeText(getActivity(), "金额不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (kaihuhang.getText().toString().trim().equals("")) {
            Toast.makeText(getActivity(), "开户行不能为空", Toast.LENGTH_SHORT).show();
            return false;
        } else if (!(parseAmount(t_jine) <= t_sj)) {
            Toast.makeText(getActivity(), "不能大于可提现金额", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns NaN for null or unparsable text so that missing values fold into the comparison in
     * validate; surrounding spaces are trimmed, e.g. " 12.5 " gives 12.5.
     */
    private double parseAmount(String s) {
        if (s == null) {
            return Double.NaN;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Submits on a worker thread, reading the three fields' current text. Only status 200 counts
     * as success: it opens MainActivity and posts a success toast. Any other status posts the
     * server-error toast.
     */
    private Runnable lorunable = new Runnable() {
        @Override
        public void run() {
            AppService service = new AppServiceImp();
            String result = service.Tixian(userId, type, zhanghao.getText().toString().trim(), kaihuhang.getText().toString().trim(), money.getText().toString().trim(), getActivity(), handler);
            TryResultObject object = new TryResultObject();
            if (JsonUtil.tryParseJsonToObjectWithStatus(result, object) == 200) {
                Intent intent=new Intent(getActivity(), MainActivity.class);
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
