/*
 * Shows a front page of project and release entries, each of which opens ReleaseCooperation with a
 * fixed set of type extras, plus a project_release button whose effect depends on a user status
 * fetched from a web API. onCreateView inflates the layout, binds views and clicks through
 * ButterKnife, then starts the request in click2. The request's callback stores the returned
 * string in judge, which onViewClicked reads on each project_release tap. FLAG records whether
 * that tap last showed or hid the two release rows.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.garberen.qd.com.newindustry.Activity_spread;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.ReleaseCooperation;
import app.garberen.qd.com.newindustry.bean.getDataBean;
import app.garberen.qd.com.newindustry.moudle.BaseGetData;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FrontPageFragment extends Fragment {
    /**
     * Set in onCreateView and used in onDestroyView; unbind throws if called twice, so the two
     * must stay paired.
     */
    Unbinder unbinder;
    /**
     * Status string from the server. While it is still "0" (before a reply, after a failed call,
     * or when the reply is not parsed), a project_release tap matches no branch and does nothing.
     */
    private String judge = "0";
    private View view;

    @BindView(R.id.project_Linearlayout1)
    LinearLayout projectLinearlayout1;
    @BindView(R.id.project_Linearlayout2)
    LinearLayout projectLinearlayout2;
    @BindView(R.id.project_Linearlayout3)
    LinearLayout projectLinearlayout3;
    @BindView(R.id.project_Linearlayout4)
    LinearLayout projectLinearlayout4;

    @BindView(R.id.project_Linearlayout5)
    LinearLayout projectLinearlayout5;
    @BindView(R.id.project_Linearlayout6)
    LinearLayout projectLinearlayout6;

    @BindView(R.id.project_release)
    ImageView projectRelease;

    @BindView(R.id.releaseLinearlayout1)
    LinearLayout releaseLinearlayout1;
    @BindView(R.id.releaseLinearlayout2)
    LinearLayout releaseLinearlayout2;
    /**
     * True while a project_release tap has made both release rows visible; it starts false, so the
     * first tap with status "2" shows them.
     */
    private boolean FLAG = false;
    @BindView(R.id.government_release)
    ImageView governmentRelease;
    @BindView(R.id.financing_release)
    ImageView financingRelease;
    @BindView(R.id.technology_release)
    ImageView technologyRelease;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_front_page, container, false);
        // Binding must happen before click2 or any click so the annotated fields are filled; the
        // returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        // Starts the status request each time the view is created, so judge is refreshed whenever
        // the view is rebuilt.
        click2();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * One handler for all ten bound click targets. It dispatches on the clicked view's id and
     * ignores any id without a case.
     */
    @OnClick({
            R.id.project_Linearlayout1,
            R.id.project_Linearlayout2,
            R.id.project_Linearlayout3,
            R.id.project_Linearlayout4,
            R.id.project_Linearlayout5,
            R.id.project_Linearlayout6,
            R.id.project_release,
            R.id.government_release,
            R.id.financing_release,
            R.id.technology_release
    })
    public void onViewClicked(View view) {
        Intent intent;

        switch (view.getId()) {
            // The six project rows differ only in Type4 and AboutTitle. Row n sends Type4 equal to
            // 30 + n and AboutTitle n, e.g. project_Linearlayout4 sends Type1 "1", Type2 "4",
            // Type3 "15", Type4 "34", AboutTitle "4".
            case R.id.project_Linearlayout1:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "31");
                intent.putExtra("AboutTitle", "1");
                startActivity(intent);
                break;
            case R.id.project_Linearlayout2:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "32");
                intent.putExtra("AboutTitle", "2");
                startActivity(intent);
                break;
            case R.id.project_Linearlayout3:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "33");
                intent.putExtra("AboutTitle", "3");
                startActivity(intent);
                break;
            case R.id.project_Linearlayout4:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "34");
                intent.putExtra("AboutTitle", "4");
                startActivity(intent);
                break;
            case R.id.project_Linearlayout5:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "35");
                intent.putExtra("AboutTitle", "5");
                startActivity(intent);
                break;
            case R.id.project_Linearlayout6:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "15");
                intent.putExtra("Type4", "36");
                intent.putExtra("AboutTitle", "6");
                startActivity(intent);
                break;
            // The three release icons use Type3 "16", "17" and "18" in turn, each with Type4 "0"
            // and AboutTitle "7", "8" or "9".
            case R.id.government_release:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "16");
                intent.putExtra("Type4", "0");
                intent.putExtra("AboutTitle", "7");
                startActivity(intent);
                break;
            case R.id.financing_release:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "17");
                intent.putExtra("Type4", "0");
                intent.putExtra("AboutTitle", "8");
                startActivity(intent);
                break;
            case R.id.technology_release:
                intent = new Intent(getActivity(), ReleaseCooperation.class);
                intent.putExtra("Type1", "1");
                intent.putExtra("Type2", "4");
                intent.putExtra("Type3", "18");
                intent.putExtra("Type4", "0");
                intent.putExtra("AboutTitle", "9");
                startActivity(intent);
                break;
            case R.id.project_release:
                // judge picks the behaviour: "3" or "4" opens Activity_spread with FLAG "3", "2"
                // toggles the release rows, and "1" shows a toast. Any other value, including null
                // from the server, falls through.
                if("3".equals(judge)||"4".equals(judge)){
                    Intent intent1=new Intent(getActivity(),Activity_spread.class);
                    intent1.putExtra("FLAG","3");
                    startActivity(intent1);
                }else if("2".equals(judge)){
                    //展开
                    if (!FLAG) {
                        // Both rows are shown or hidden together and FLAG is flipped in the same
                        // branch, so the next tap does the opposite.
                        releaseLinearlayout1.setVisibility(View.VISIBLE);
                        releaseLinearlayout2.setVisibility(View.VISIBLE);
                        FLAG = true;
                    } else {
                        releaseLinearlayout1.setVisibility(View.GONE);
                        releaseLinearlayout2.setVisibility(View.GONE);
                        FLAG = false;
                    }
                }else if("1".equals(judge)){
                    ToastUtil.show(getActivity(),"你的申请正在审核中");
                }
                break;
        }

    }

    private void click2() {
        // The "userId" entry of the stored user info is sent to the server; Map.get gives null if
        // no such entry exists.
        Map<String, String> userinfo = SaveGetUserInfo.getUserinfo(getActivity());
        // genUserType builds the request from these arguments and returns a call that is enqueued,
        // so onCreateView returns without waiting and the reply arrives later.
        new BaseGetData().genUserType("0", "0", userinfo.get("userId"), "2",
                "YOUR_GENERALIZE_KEY", "http://webapi.example/api/Generalize/GeneralizeIsUser")
                .enqueue(new Callback() {
                    // A failed request leaves judge as it was.
                    @Override
                    public void onFailure(Call call, IOException e) {

                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-success reply is closed unread and leaves judge unchanged.
                        if (!response.isSuccessful()) {
                            response.close();
                            return;
                        }
                        // string() reads the whole body and closes it. This runs on an OkHttp
                        // background thread and only stores the result, which is read later on a
                        // tap.
                        String data = response.body().string();
                        getDataBean getDataBean = new Gson().fromJson(data, getDataBean.class);
                        // Gson returns null for an empty body, and judge is then kept.
                        if (null != getDataBean) {
                            judge = getDataBean.getData();
                        }
                    }
                });

    }


}
