/*
 * Shows the signed-in user's profile header and a two-level menu tree of management screens inside
 * a fragment, opening a different activity for each tapped menu entry or header button. When the
 * view is created, init reads the stored user info, binds the header views and starts getdata,
 * which loads the role and contact line on background threads and posts the results back through
 * the shared handler. initDatas then fills mDatas, and the tree adapter is built from that list.
 * The fragment is its own click listener for the header icons, the copy button and any buttons in
 * the popup it opens, so onClick handles ids from both sources.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.ActivityNewsetup;
import app.garberen.qd.com.newindustry.ActivityZS;
import app.garberen.qd.com.newindustry.ActivityZZ;
import app.garberen.qd.com.newindustry.Carriermanagement;
import app.garberen.qd.com.newindustry.Carrierrelease;
import app.garberen.qd.com.newindustry.DemandManagement;
import app.garberen.qd.com.newindustry.DemandRelease;
import app.garberen.qd.com.newindustry.Dockingrecord;
import app.garberen.qd.com.newindustry.Downloadrecord;
import app.garberen.qd.com.newindustry.Housingrelease;
import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.LocationManagement;
import app.garberen.qd.com.newindustry.NewProjectdeclarationList;
import app.garberen.qd.com.newindustry.OtherManagement;
import app.garberen.qd.com.newindustry.PrejectRelease;
import app.garberen.qd.com.newindustry.ProjectManagement;
import app.garberen.qd.com.newindustry.Projectrelease;
import app.garberen.qd.com.newindustry.Quiz;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.RegionalManagement;
import app.garberen.qd.com.newindustry.ReleaseManage;
import app.garberen.qd.com.newindustry.Resourcemanagement;
import app.garberen.qd.com.newindustry.Resourcerelease;
import app.garberen.qd.com.newindustry.RoundImageview.RoundImageView;
import app.garberen.qd.com.newindustry.TaxPolicyList;
import app.garberen.qd.com.newindustry.TechnicalManagement;
import app.garberen.qd.com.newindustry.TuiKeBanner;
import app.garberen.qd.com.newindustry.UserDynamicsActivity;
import app.garberen.qd.com.newindustry.WithdrawCash;
import app.garberen.qd.com.newindustry.ZSXMRelease;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.moudle.Showpopwindow;
import app.garberen.qd.com.newindustry.tree.bean.FileBean;
import app.garberen.qd.com.newindustry.tree.bean.Node;
import app.garberen.qd.com.newindustry.tree.bean.SimpleTreeAdapter;
import app.garberen.qd.com.newindustry.tree.bean.TreeListViewAdapter;
import app.garberen.qd.com.newindustry.util.JsonTools;
import app.garberen.qd.com.newindustry.util.JsonUtil;
import app.garberen.qd.com.newindustry.util.TryResultObject;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the single View.OnClickListener for the header images, the copy and team buttons, and
 * the popup shown from the guanzhu icon, dispatching on the clicked view id.
 */
public class BlankFragment extends Fragment implements View.OnClickListener{
    private View view;
    ImageView dongtai,guanzhu,huiyuan;
    RoundImageView mImage;
    TextView username,usercop,tuichu,phone;
    /**
     * userid comes from the stored user map in init and is sent as the "id" extra to most launched
     * screens; headimage is kept only to forward to the dynamics screen.
     */
    String userid,headimage,nickname,cop,address;
    /**
     * Created together with the fragment, so it posts to that thread's looper; the worker threads
     * in getdata use it to touch views, since views may only be changed on the thread that owns
     * them.
     */
    Handler handler=new Handler();
    /**
     * Assigned only in the guanzhu branch of onClick; the cancel branch dismisses it, so that
     * button is only meaningful once the popup has been shown.
     */
    PopupWindow popupWindow;
    /**
     * Filled by initDatas(), which only appends; onCreateView clears it first.
     */
    private List<FileBean> mDatas = new ArrayList<FileBean>();
    private TreeListViewAdapter mAdapter;
    private ListView mTree;
    public BlankFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation must come first because init looks up all header views through this field.
        view = inflater.inflate(R.layout.fragment_blank, container, false);
        init();
        mDatas.clear();
        // Must run after the clear and before the adapter is built, because the adapter receives
        // mDatas as its data source.
        initDatas();
        mTree = (ListView) view.findViewById(R.id.id_tree);
        try
        {
            // Built inside the try so that an exception from building the tree is printed instead
            // of aborting onCreateView; the list view is then given whatever mAdapter holds.
            mAdapter = new SimpleTreeAdapter<FileBean>(mTree, getActivity(), mDatas,
                    0);
            mAdapter.setOnTreeNodeClickListener(new TreeListViewAdapter.OnTreeNodeClickListener()
            {
                @Override
                public void onClick(Node node, int position)
                {
                    // Only leaf nodes lead anywhere; tapping a node that has children, such as the
                    // one with id 1 or 16 in initDatas, starts no activity here.
                    if (node.isLeaf())
                    {
                        // Labels are compared exactly, trailing spaces included: the entry added
                        // as "项目管理 " with a trailing space matches the first case, while the same
                        // text without the space would match none and the tap would do nothing.
                        switch (node.getName()){
                            case "项目管理 ":
                                Intent intent= new Intent(getActivity(), ProjectManagement.class);
                                intent.putExtra("id",userid);
                                startActivity(intent);
                                break;
                            case "项目发布 ":
                                Intent intent1= new Intent(getActivity(), Projectrelease.class);
                                intent1.putExtra("id",userid);
                                startActivity(intent1);
                                break;
                            case "载体管理":
                                Intent intent2= new Intent(getActivity(), Carriermanagement.class);
                                intent2.putExtra("id",userid);
                                startActivity(intent2);
                                break;
                            case "载体发布":
                                Intent intent3= new Intent(getActivity(), Carrierrelease.class);
                                intent3.putExtra("id",userid);
                                startActivity(intent3);
                                break;
                            case "资源管理":
                                Intent intent4= new Intent(getActivity(), Resourcemanagement.class);
                                intent4.putExtra("id",userid);
                                startActivity(intent4);
                                break;
                            case "资源发布":
                                Intent intent5= new Intent(getActivity(), Resourcerelease.class);
                                intent5.putExtra("id",userid);
                                startActivity(intent5);
                                break;
                            case "下载记录":
                                Intent intent7= new Intent(getActivity(), Downloadrecord.class);
                                intent7.putExtra("id",userid);
                                startActivity(intent7);
                                break;
                            // Unlike most cases, this one and several below start their screen
                            // without the "id" extra.
                            case "企业项目管理":
                                Intent intent9= new Intent(getActivity(), ReleaseManage.class);
                                startActivity(intent9);
                                break;
                            case "需求管理":
                                Intent intent17= new Intent(getActivity(), DemandManagement.class);
                                intent17.putExtra("id",userid);
                                startActivity(intent17);
                                break;
                            case "合作机构管理":
                                Intent intent15= new Intent(getActivity(), NewProjectdeclarationList.class);
                                intent15.putExtra("id",userid);
                                startActivity(intent15);
                                break;
                            case "设置":
                                Intent intent14= new Intent(getActivity(), ActivityNewsetup.class);
                                intent14.putExtra("id",userid);
                                startActivity(intent14);
                                break;
                            case "对接申请记录":
                                Intent intent13= new Intent(getActivity(), Dockingrecord.class);
                                intent13.putExtra("id",userid);
                                startActivity(intent13);
                                break;
                            case "产业发展项目":
                                Intent intent16= new Intent(getActivity(), TaxPolicyList.class);
                                intent16.putExtra("id",userid);
                                startActivity(intent16);
                                break;
                            case "科技人才项目":
                                Intent intent12= new Intent(getActivity(), ActivityZS.class);
                                startActivity(intent12);
                                break;
                            case "企业服务项目":
                                Intent intent11= new Intent(getActivity(), OtherManagement.class);
                                intent11.putExtra("id",userid);
                                startActivity(intent11);
                                break;
                            case "项目发布":
                                Intent intent10= new Intent(getActivity(), ZSXMRelease.class);
                                startActivity(intent10);
                                break;
                            case "技术转移项目":
                                Intent intent33= new Intent(getActivity(), TechnicalManagement.class);
                                startActivity(intent33);
                                break;
                            case "区域推荐项目":
                                Intent intent34= new Intent(getActivity(), RegionalManagement.class);
                                startActivity(intent34);
                                break;
                            case "房源发布":
                                Intent intent19= new Intent(getActivity(), Housingrelease.class);
                                startActivity(intent19);
                                break;
                            case "企业选址项目":
                                Intent intent21= new Intent(getActivity(), ActivityZZ.class);
                                startActivity(intent21);
                                break;
                            // Top-level entries with no children are also leaves; id 2 is never
                            // given as a parent in initDatas, so this root entry opens its screen
                            // directly.
                            case "企业选址管理":
                                Intent intent22= new Intent(getActivity(), LocationManagement.class);
                                startActivity(intent22);
                                break;
                        }
                    }
                }
            });
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        mTree.setAdapter(mAdapter);
        return view;
    }
    private void init() {
        // The map supplies "userId", "headImage" and "account"; each value is read again below
        // rather than cached, except userid and headimage.
        Map<String,String> map=SaveGetUserInfo.getUserinfo(getActivity());
        userid=map.get("userId");
        dongtai= (ImageView) view.findViewById(R.id.dongtai);
        dongtai.setOnClickListener(this);
        guanzhu= (ImageView) view.findViewById(R.id.guanzhu);
        guanzhu.setOnClickListener(this);
        huiyuan= (ImageView) view.findViewById(R.id.huiyuan);
        huiyuan.setOnClickListener(this);
        mImage= (RoundImageView) view.findViewById(R.id.mImage);
        username= (TextView) view.findViewById(R.id.username);
        usercop= (TextView) view.findViewById(R.id.usercop);
        phone=(TextView) view.findViewById(R.id.phone);
        headimage=map.get("headImage");
        // With a non-empty stored value such as "ab/x.jpg", substring(2) keeps "/x.jpg", which is
        // appended to the base address and loaded into the round image view.
        if (!map.get("headImage").equals("")){
            // stored path starts with a two-character prefix that is dropped
            String url="http://webapi.service.example"+map.get("headImage").substring(2,map.get("headImage").length());
            ImageLoader.getInstance().displayImage(url, mImage);
        }
        // A missing or empty account shows the fixed placeholder text; otherwise the account name
        // is shown with surrounding whitespace trimmed.
        if ((map.get("account")==null)||map.get("account").equals("")){
            username.setText("未填写昵称");
        }else {
            username.setText(map.get("account").trim());
        }
        Button copy= (Button) view.findViewById(R.id.copy);
        copy.setOnClickListener(this);
        // Called only after username, usercop and phone are bound, because the runnables it posts
        // write into usercop and phone.
        getdata();
        ImageView teamguanz= (ImageView) view.findViewById(R.id.team);
        teamguanz.setOnClickListener(this);
    }
    //返回个人信息
    private void getdata() {
        // The network request runs off the main thread; a null response skips all updates, leaving
        // usercop and phone with their layout text.
        new Thread(){
            @Override
            public void run() {
                super.run();
                final AppService appService=new AppServiceImp();
                String userinfo = appService.userinfo(userid, getActivity(), handler);
                if (userinfo!=null){
                    final HashMap<String, String> userinfo1 = JsonTools.userinfo(userinfo, getActivity(), handler);
                    // The parsed map is final and captured, so the posted runnable can read it
                    // after the worker thread has moved on.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            String s = userinfo1.get("UserType");
                            if (s!=null){
                                // Maps the numeric user type to a role label; for example "2"
                                // selects the third label. Any other value, or a missing key,
                                // leaves usercop unchanged.
                                switch (s){
                                    case "0":
                                        usercop.setText("zeta推客");
                                        break;
                                    case "1":
                                        usercop.setText("zeta经纪人");
                                        break;
                                    case "2":
                                        usercop.setText("zeta经理人");
                                        break;
                                    case "3":
                                        usercop.setText("zeta城市合伙人");
                                        break;
                                    default:
                                        break;
                                }
                            }
                            // A missing value or the literal string "null" means no contact text
                            // is on hand, so the invitation code is fetched and shown in its
                            // place.
                            if ((userinfo1.get("rememberPwd")==null)||userinfo1.get("rememberPwd").equals("null")){
                                // This branch runs inside a runnable on the handler's thread, so a
                                // new worker thread is started for the second request instead of
                                // blocking there.
                                new Thread(){
                                    @Override
                                    public void run() {
                                        super.run();
                                        String invitationCode = appService.InvitationCode(userid,getActivity(), handler);
                                        if (invitationCode!=null){
                                            // The parsed message is captured as final so the next
                                            // posted runnable can put it into phone; a null
                                            // response from the request leaves phone unchanged.
                                            final       String Message=JsonUtil.tryParseJsonToObjectWithdata(invitationCode,new TryResultObject());
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    phone.setText(Message);
                                                }
                                            });
                                        }
                                    }
                                }.start();
                            }else {
                                // Otherwise the stored value is shown trimmed, and it becomes what
                                // the copy button places on the clipboard.
                                phone.setText(userinfo1.get("rememberPwd").trim());
                            }
                        }
                    });
                }
            }
        }.start();
    }
    /**
     * Each FileBean takes an id, a parent id and a label; a parent id of 0 marks a top-level
     * entry, and the others point at an earlier id (1 or 16). Order inside each group sets the
     * order in which entries are added.
     */
    private void initDatas()
    {
        // Top-level entries: ids 16 and 1 have children below, while the rest have none and act as
        // leaves that navigate directly.
        mDatas.add(new FileBean(16, 0, "招商推客管理"));
        mDatas.add(new FileBean(1, 0, "政府项目管理"));
        mDatas.add(new FileBean(11,0, "企业项目管理"));
        mDatas.add(new FileBean(2,0, "企业选址管理"));
        mDatas.add(new FileBean(17,0, "合作机构管理"));
        mDatas.add(new FileBean(18,0, "需求管理"));
        mDatas.add(new FileBean(12, 0, "下载记录"));
        mDatas.add(new FileBean(14, 0, "对接申请记录"));
        mDatas.add(new FileBean(15, 0, "设置"));

        // Children of id 1; the first two labels end in a space, which the click switch in
        // onCreateView relies on to match them.
        mDatas.add(new FileBean(8,1, "项目发布 "));
        mDatas.add(new FileBean(7,1, "项目管理 "));
        mDatas.add(new FileBean(4,1, "载体发布"));
        mDatas.add(new FileBean(3,1, "载体管理"));
        mDatas.add(new FileBean(6,1, "资源发布"));
        mDatas.add(new FileBean(5,1, "资源管理"));

        // Children of id 16, each mapped to its own screen in the click switch.
        mDatas.add(new FileBean(24,16, "企业选址项目"));
        mDatas.add(new FileBean(25,16, "科技人才项目"));
        mDatas.add(new FileBean(20,16, "产业发展项目"));
        mDatas.add(new FileBean(23,16, "企业服务项目"));
        mDatas.add(new FileBean(26,16, "技术转移项目"));
        mDatas.add(new FileBean(27,16, "区域推荐项目"));
    }

    @Override
    public void onClick(View v) {
        // Ids from both the fragment layout and the popup come through this one switch; ids that
        // match no case are ignored.
        switch (v.getId()){
            case R.id.guanzhu:
                // This fragment is passed to Showpopwindow, and the fabu and cancel ids handled
                // below are not wired in init, so those clicks can only arrive from the popup.
                popupWindow = Showpopwindow.showPopupWindow(v, getActivity(), BlankFragment.this);
                break;
            case R.id.dongtai:
                // The dynamics screen gets the user id under the key "UserId", not the "id" key
                // used elsewhere, together with the raw stored head image path and a fixed "1"
                // code.
                Intent intent19= new Intent(getActivity(), UserDynamicsActivity.class);
                intent19.putExtra("UserId",userid);
                intent19.putExtra("headImage",headimage);
                intent19.putExtra("code","1");
                startActivity(intent19);
                break;
            case R.id.fabu1:
                Intent intent20= new Intent(getActivity(), ZSXMRelease.class);
                startActivity(intent20);
                break;
            case R.id.fabu2:
                Intent intent21= new Intent(getActivity(), Housingrelease.class);
                startActivity(intent21);
                break;
            case R.id.fabu3:
                Intent intent22= new Intent(getActivity(), PrejectRelease.class);
                intent22.putExtra("id",userid);
                startActivity(intent22);
                break;
            case R.id.fabu4:
                Intent intent23= new Intent(getActivity(), TuiKeBanner.class);
                startActivity(intent23);
                break;
            case R.id.fabu5:
                Intent intent24= new Intent(getActivity(), DemandRelease.class);
                intent24.putExtra("id",userid);
                startActivity(intent24);
                break;
            case R.id.fabu6:
                Intent intent25= new Intent(getActivity(), Quiz.class);
                startActivity(intent25);
                break;
            case R.id.team:
                // The team icon only shows a long toast and opens nothing.
                Toast.makeText(getActivity(),"暂未开通...",Toast.LENGTH_LONG).show();
                break;
            case R.id.huiyuan:
                startActivity(new Intent(getActivity(), WithdrawCash.class));
                break;
            case R.id.cancel:
                // popupWindow is still null if guanzhu has not been tapped first.
                popupWindow.dismiss();
                break;
            case R.id.copy:
                // Copies whatever phone shows at that moment: the stored value, the fetched
                // invitation code, or the layout text if neither has arrived yet. The null check
                // skips the copy and the confirmation toast when no clipboard service is returned.
                ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                if (null != cmb) {
                    cmb.setText(phone.getText().toString().trim());
                    Toast.makeText(getActivity(),"已复制",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
