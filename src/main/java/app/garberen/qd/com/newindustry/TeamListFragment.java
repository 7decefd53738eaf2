/*
 * Shows the invitation code passed in the intent and lets the user switch between two team
 * fragments that share the R.id.content container. Each fragment is created the first time its tab
 * is chosen and added under a tag. After that, tab changes only hide and show, so each fragment
 * keeps what it has already loaded. When the activity is recreated, the fragments are found again
 * by tag before the first selection, and the screen always opens on the direct tab.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Fragment.DirectlyUnderFragment;
import app.garberen.qd.com.newindustry.Fragment.RecommendTeamFragment;

/**
 * 我的团队: the user's invitation code ("CODE") above two tabs, the directly invited members and
 * the members they recommended.
 */
public class TeamListFragment extends Activity implements View.OnClickListener {
    private TextView direct, recommend;
    private DirectlyUnderFragment directlyUnderFragment;
    private RecommendTeamFragment recommendTeamFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_list);
        // A missing extra shows the label with nothing after it instead of "null".
        String code = getIntent().getStringExtra("CODE");
        ((TextView) findViewById(R.id.code)).setText("邀请码：" + (code == null ? "" : code));
        direct = findViewById(R.id.direct);
        recommend = findViewById(R.id.recommend);
        direct.setOnClickListener(this);
        recommend.setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        // The framework restores added fragments on its own. Without this lookup the fields would
        // stay null, and setTabSelection would add a second copy over the restored one.
        if (savedInstanceState != null) {
            directlyUnderFragment = (DirectlyUnderFragment) getFragmentManager().findFragmentByTag("direct");
            recommendTeamFragment = (RecommendTeamFragment) getFragmentManager().findFragmentByTag("recommend");
        }
        setTabSelection(0);
    }

    /**
     * Hides every fragment that exists, then shows or creates the chosen one, so only one is
     * visible. Index 0 picks the direct list and any other value the recommended one. For example,
     * a first tap on recommend hides direct and adds a new RecommendTeamFragment tagged
     * "recommend".
     */
    private void setTabSelection(int index) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        if (directlyUnderFragment != null) {
            transaction.hide(directlyUnderFragment);
        }
        if (recommendTeamFragment != null) {
            transaction.hide(recommendTeamFragment);
        }
        if (index == 0) {
            if (directlyUnderFragment == null) {
                directlyUnderFragment = new DirectlyUnderFragment();
                transaction.add(R.id.content, directlyUnderFragment, "direct");
            } else {
                transaction.show(directlyUnderFragment);
            }
        } else {
            if (recommendTeamFragment == null) {
                recommendTeamFragment = new RecommendTeamFragment();
                transaction.add(R.id.content, recommendTeamFragment, "recommend");
            } else {
                transaction.show(recommendTeamFragment);
            }
        }
        direct.setTextColor(Color.parseColor(index == 0 ? "#4192F2" : "#666666"));
        recommend.setTextColor(Color.parseColor(index == 1 ? "#4192F2" : "#666666"));
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.direct:
                setTabSelection(0);
                break;
            case R.id.recommend:
                setTabSelection(1);
                break;
        }
    }
}
