/*
 * Shows the signed-in user's profile card and four shortcut entries. onCreateView binds the views
 * with ButterKnife and fills in the account name and avatar from the locally stored user map. It
 * then starts an asynchronous authentication request, and the code in the reply becomes an
 * identity label, set on the UI thread. Each shortcut opens NewProductInfo with the same Flag
 * extra and a tab index from 0 to 3. onDestroyView releases the bindings, so the network callback
 * checks that the activity and the identity view still exist before it writes.
 */
package app.garberen.qd.com.newindustry.Property.ThisFragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.garberen.qd.com.newindustry.NewProductInfo;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.raphets.roundimageview.RoundImageView;

public class OldPersonFragment extends Fragment {

    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * nulls every bound view field below.
     */
    Unbinder unbinder;
    @BindView(R.id.bg)
    RoundImageView bg;
    @BindView(R.id.bitmap)
    RoundImageView bitmap;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.identity)
    TextView identity;
    @BindView(R.id.m1)
    LinearLayout m1;
    @BindView(R.id.m2)
    LinearLayout m2;
    @BindView(R.id.m3)
    LinearLayout m3;
    @BindView(R.id.m4)
    LinearLayout m4;
    /**
     * Read from the stored user map in onCreateView and sent as the request parameter in
     * getAuthentication, so it must be set before that call.
     */
    private String Userid;
    private BaseGetData baseGetData = new BaseGetData();
    private TryResultObject raw = new TryResultObject();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_old_person, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Values are read from the returned map by key; a key that is absent yields null.
        Map<String, String> user = SaveGetUserInfo.getUserinfo(getActivity(), 0);
        Userid = user.get("userId");
        String src = user.get("headImage");
        String account = user.get("account");
        userName.setText(account.trim());
        // The avatar is loaded only when a non-blank path is stored; the first two characters of
        // the path are dropped before it is appended to the host, so a stored "xx/u/1.png" is
        // loaded from the host plus "/u/1.png".
        if (src != null && !"".equals(src.trim())) {
            ImageLoader.getInstance().displayImage("http://webapi.provider.example" + src.substring(2, src.length()), bitmap);
        }
        // Started after the views are bound so the reply has an identity view to write to; the
        // request itself runs off the main thread.
        getAuthentication();
        return view;
    }

    private void getAuthentication() {
        // enqueue returns at once, and both callbacks arrive on a background thread, which is why
        // UI work below is posted with runOnUiThread.
        baseGetData.Urlencoded(Userid, "AUTHENTICATION_KEY_PLACEHOLDER", "https://webapi.provider.example/api/Account/UserAuthentication").enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request leaves the identity label as the layout set it.
                e.printStackTrace();
            }

            @Override
            public void onResponse(final Call call, Response response) throws IOException {
                // Replies without a success status are ignored, so the label also stays unchanged.
                if (response.isSuccessful()) {
                    final String result = response.body().string();
                    // Extracts the reply's data value as a string, which the switch below matches
                    // against "0" to "4".
                    final String data = JsonUtil.tryParseJsonToObjectWithdata(result, raw);
                    final FragmentActivity activity = getActivity();
                    // The fragment may have been detached while the request ran; without an
                    // activity there is no UI thread to post to.
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(() -> {
                        // identity is null once onDestroyView has unbound the views, so this check
                        // stops a late reply from writing to a released view.
                        if (data != null && identity != null) {
                            // Codes "0", "1" and any unknown value share one label; "2", "3" and
                            // "4" each get their own.
                            switch (data) {
                                case "1":
                                    identity.setText("普通用户");
                                    break;
                                case "2":
                                    identity.setText("服务商家");
                                    break;
                                case "0":
                                    identity.setText("普通用户");
                                    break;
                                case "3":
                                    identity.setText("政府和园区");
                                    break;
                                case "4":
                                    identity.setText("企业及科研院所");
                                    break;
                                default:
                                    identity.setText("普通用户");
                                    break;
                            }
                        }
                    });
                }
            }
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null, which the guarded network callback relies on.
        unbinder.unbind();
    }


    /**
     * Each shortcut opens NewProductInfo with Flag "116" and setCurrentItem equal to its position:
     * m1 gives 0, m2 gives 1, m3 gives 2 and m4 gives 3.
     */
    @OnClick({R.id.m1, R.id.m2, R.id.m3, R.id.m4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m1:
                Intent intent = new Intent(getActivity(), NewProductInfo.class);
                intent.putExtra("Flag", "116");
                intent.putExtra("setCurrentItem", 0);
                startActivity(intent);
                break;
            case R.id.m2:
                Intent intent1 = new Intent(getActivity(), NewProductInfo.class);
                intent1.putExtra("Flag", "116");
                intent1.putExtra("setCurrentItem", 1);
                startActivity(intent1);
                break;
            case R.id.m3:
                Intent intent2 = new Intent(getActivity(), NewProductInfo.class);
                intent2.putExtra("Flag", "116");
                intent2.putExtra("setCurrentItem", 2);
                startActivity(intent2);
                break;
            case R.id.m4:
                Intent intent3 = new Intent(getActivity(), NewProductInfo.class);
                intent3.putExtra("Flag", "116");
                intent3.putExtra("setCurrentItem", 3);
                startActivity(intent3);
                break;
        }
    }
}
