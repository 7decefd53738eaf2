/*
 * Two-tab screen that swaps a dynamics fragment and an answer fragment inside R.id.content. Each
 * tab switch hides every existing fragment, then either adds the chosen one with its tag or shows
 * it again. The tags let a recreated activity find the fragments the framework restored, so they
 * are not added a second time. onCreate must set fragmentManager before the first setTabSelection,
 * and must call init before touching the tab views.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Fragment.AnswerFragment;
import app.garberen.qd.com.newindustry.Fragment.DynamicsFragment;

public class UserDynamics extends Activity implements View.OnClickListener {

    private FragmentManager fragmentManager;
    TextView dynamice, answer;
    private DynamicsFragment dynamicsFragment;
    private AnswerFragment answerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_dynamics);
        fragmentManager = getFragmentManager();
        // After recreation, pointing the fields at the restored fragments makes setTabSelection
        // show them instead of stacking duplicate copies in the container.
        if (savedInstanceState != null) {
            dynamicsFragment = (DynamicsFragment) fragmentManager.findFragmentByTag("dynamics");
            answerFragment = (AnswerFragment) fragmentManager.findFragmentByTag("answer");
        }
        // This runs before init because it only touches fragments; the tab text views are still
        // null here.
        setTabSelection(0);

        init();

        // These lines must stay after init, since dynamice and answer are only assigned there.
        dynamice.setBackgroundResource(R.drawable.userdynamice);
        answer.setBackgroundResource(R.drawable.useranswer);

        //返回
        ImageView backImg= (ImageView) findViewById(R.id.back);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDynamics.this.finish();
            }
        });
    }

    private void init() {
        // 初始化控件
        dynamice= (TextView) findViewById(R.id.dynamics);
        answer= (TextView) findViewById(R.id.answer);
        // 设置控件点击事件
        dynamice.setOnClickListener(this);
        answer.setOnClickListener(this);
    }

    /**
     * Index 0 selects dynamics and 1 selects answer; any other index commits a transaction that
     * only hides. For example, the first tap on answer hides dynamics and adds a new
     * AnswerFragment; a later tap on dynamics hides it and shows the existing DynamicsFragment.
     */
    private void setTabSelection(int index) {
        // 开启一个Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 0:
                if (dynamicsFragment == null) {
                    // 如果DynamicsFragment为空，则创建一个并添加到界面上
                    dynamicsFragment = new DynamicsFragment();
                    transaction.add(R.id.content, dynamicsFragment, "dynamics");
                } else {
                    // 如果DynamicsFragment不为空，则直接将它显示出来
                    transaction.show(dynamicsFragment);
                }
                break;
            case 1:
                if (answerFragment == null) {
                    // 如果AnswerFragment为空，则创建一个并添加到界面上
                    answerFragment = new AnswerFragment();
                    transaction.add(R.id.content, answerFragment, "answer");
                } else {
                    // 如果AnswerFragment不为空，则直接将它显示出来
                    transaction.show(answerFragment);
                }
                break;
        }
        transaction.commit();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction
     *            用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Each fragment is null until its tab is first selected, so only the existing ones are
        // hidden.
        if (dynamicsFragment != null) {
            transaction.hide(dynamicsFragment);
        }
        if (answerFragment != null) {
            transaction.hide(answerFragment);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case swaps both tab backgrounds so the highlighted tab matches the fragment
            // setTabSelection shows.
            case R.id.answer:
                dynamice.setBackgroundResource(R.drawable.userdy_left_unselect);
                answer.setBackgroundResource(R.drawable.useranswer_right_select);
                setTabSelection(1);
                break;
            case R.id.dynamics:
                dynamice.setBackgroundResource(R.drawable.userdynamice);
                answer.setBackgroundResource(R.drawable.useranswer);
                setTabSelection(0);
                break;
            default:
                break;
        }

    }
}
