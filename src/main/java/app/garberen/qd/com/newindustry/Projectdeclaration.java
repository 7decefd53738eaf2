/*
 * Shows a list of declaration projects and opens a detail screen for the one tapped, with a
 * drop-down popup that picks a category label for the header. onCreate builds the sample list
 * through getData, binds it with decAdapter, and sends the tapped ProjectLv to Declaration inside
 * a Bundle. Tapping the shenbaoleixing view calls showWindow1, which builds the popup once and
 * keeps it in popWindow1. Choosing a row in the popup rewrites the header text, colour and icon,
 * then closes the popup. mProjectLv is shared: getData and the list click both overwrite it.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.garberen.qd.com.newindustry.Tools.ProjectLv;

import java.util.ArrayList;
import java.util.List;

public class Projectdeclaration extends Activity implements View.OnClickListener {
    /**
     * Names shown in the popup rows. showWindow1 replaces this list on its first call, and the
     * click handler repeats the same names in the same order.
     */
    List<String> tempList = new ArrayList<String>();
    /**
     * getData assigns this list as well as returning it, so the field and the adapter hold the
     * same list object.
     */
    List<ProjectLv> mList;
    ListView listView;
    decAdapter madapter;
    ProjectLv  mProjectLv;
    private  View view;
    private PopupWindow popWindow1;
    private ListView lv_group;
    /**
     * Key for the ProjectLv stored in the Bundle sent to Declaration, so the receiving screen must
     * read the same key.
     */
    public static final String mProjectdeclaration = "com.qidi.newIndustry";
    TextView title_leixing;
    ImageView back,title_leixingimg;
    private LinearLayout leixing;//类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_projectdeclaration);
        back =(ImageView)findViewById(R.id.back);
        back.setOnClickListener(this);
        leixing =(LinearLayout) findViewById(R.id.shenbaoleixing);
        leixing.setOnClickListener(this);
        title_leixing =(TextView)findViewById(R.id.leixingziti);
        title_leixingimg = (ImageView)findViewById(R.id.leixingtubiao);
        // getData runs before the adapter is built because decAdapter keeps this list as given
        // rather than copying it.
        mList =getData();
        listView=(ListView)findViewById(R.id.shenbaoListview);
        madapter=new decAdapter(getApplicationContext(),mList);
        listView.setAdapter(madapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast cannot fail here: decAdapter.getItem returns an entry of mList, which
                // holds only ProjectLv objects.
                mProjectLv = (ProjectLv)madapter.getItem(position);
                Intent intent = new Intent(getApplicationContext(),Declaration.class);
                Bundle bundle =new Bundle();
                // putSerializable only accepts a Serializable value, so ProjectLv has to implement
                // Serializable for this to compile.
                bundle.putSerializable(mProjectdeclaration,mProjectLv);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    /**
     * Builds two hard-coded entries that share one image and one status text. Each entry is a new
     * ProjectLv held in the mProjectLv field for the moment, so after this returns the field
     * points at the second entry.
     */
    private List<ProjectLv> getData(){
        mList= new ArrayList<>();
        mProjectLv= new ProjectLv();
        mProjectLv.setImg(R.drawable.shandiangou);
        mProjectLv.setTitle("标题标题");
        mProjectLv.setInfo1("发布时间：2018/02/24");
        mProjectLv.setInfo2("已完结");
        mList.add(mProjectLv);

        mProjectLv= new ProjectLv();
        mProjectLv.setImg(R.drawable.shandiangou);
        mProjectLv.setTitle("哈哈哈哈哈");
        mProjectLv.setInfo1("发布时间：2018/03/01");
        mProjectLv.setInfo2("已完结");
        mList.add(mProjectLv);
        return mList;
    }

    @Override
    public void onClick(View v) {
        int id =v.getId();
        // Only the two registered views reach this method, and any other id falls through and does
        // nothing.
        switch (id){
            case R.id.back:
                finish();
                break;
            case R.id.shenbaoleixing://类型
                showWindow1(v,0);
                break;
        }

    }
    /**
     * 显示下拉窗口
     * @param parent
     * @param type 位置区分
     */
    private void showWindow1(View parent,int type)
    {
        // The inflated layout, tempList, lv_group and the popup are created only on the first
        // call. Later calls reuse them, so changes to tempList after that first call never reach
        // the popup.
        if (popWindow1 == null)
        {
            //加载布局文件
            LayoutInflater m_inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = m_inflater.inflate(R.layout.group_list, null);

            //为所有条目 添加数据
            TextView groupAll = (TextView) view.findViewById(R.id.groupAll);

            groupAll.setText("请选择");

            tempList = new ArrayList<String>();
            tempList.add("全部");
            tempList.add("税源型");
            tempList.add("人才类");
            tempList.add("产业化");
            tempList.add("规模化");
            tempList.add("服务业");
            tempList.add("制造业");
            tempList.add("商贸类");
            tempList.add("农业类");
            tempList.add("科技类");
            //将所有条目和条目中的数据 添加到窗口中
            lv_group = (ListView) view.findViewById(R.id.lvGroup);
            GroupAdapter adapter = new GroupAdapter(Projectdeclaration.this, tempList);
            lv_group.setAdapter(adapter);


            // Width and height are fixed pixel values (400 by 450), so they do not scale with
            // screen density.
            popWindow1 = new PopupWindow(view, 400, 450);
        }
        //设置窗口可以获取焦点
        popWindow1.setFocusable(true);
        //设置窗口外面的点击事件可以响应
        popWindow1.setOutsideTouchable(true);
        // Setting a background, even an empty bitmap, lets the popup react to touches outside it
        // and close when they happen.
        popWindow1.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager)getSystemService(WINDOW_SERVICE);
        int xPos = 0;
        // The single-bar OR checks both sides every time, but the outcome is the same as with ||.
        // Any type other than 2, including 0 and 1, leaves xPos at 0. The only caller passes 0.
        if(type==0|type==1)
        {
            xPos = 0;
        }
        else if(type==2)
        {
            // Type 2 shifts the popup right by half the screen width. For example, a
            // 1080-pixel-wide display gives an offset of 540.
            xPos = wm.getDefaultDisplay().getWidth()/2;
        }
        //设置窗口显示的位置，相对于某个view，0,0则表示正好相对于view的左下角
        popWindow1.showAsDropDown(parent, xPos, 0);
        // A new listener is set on every call and replaces the previous one, so only one handler
        // is ever active.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
            // Each branch repeats the tempList entry at the same index. For example, position 3
            // sets the header to 产业化, the fourth item added to tempList. A row added to tempList
            // beyond index 9 matches no branch, so the header stays the same but the popup still
            // closes.
            if (position==0)
            {
                title_leixing.setText("全部");
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                title_leixingimg.setImageResource(R.drawable.shangjiantou);
            }
            else if (position==1)
            {
                title_leixing.setText("税源型");
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                title_leixingimg.setImageResource(R.drawable.shangjiantou);
            }
            else if (position==2)
            {
                title_leixing.setText("人才类");
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                title_leixingimg.setImageResource(R.drawable.shangjiantou);
            }
            else if (position==3)
            {
                title_leixing.setText("产业化");
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                title_leixingimg.setImageResource(R.drawable.shangjiantou);
            }
            else if (position==4)
            {
                title_leixing.setText("规模化");
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                title_leixingimg.setImageResource(R.drawable.shangjiantou);
            }
            else if (position==5)
            {
                title_leixing.setText("服务业");
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                title_leixingimg.setImageResource(R.drawable.shangjiantou);
            }
            else if (position==6)
            {
                title_leixing.setText("制造业");
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                title_leixingimg.setImageResource(R.drawable.shangjiantou);
            }
            else  if (position==7)
            {
                title_leixing.setText("商贸类");
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                title_leixingimg.setImageResource(R.drawable.shangjiantou);
            }
            else if (position==8)
            {
                title_leixing.setText("农业类");
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                title_leixingimg.setImageResource(R.drawable.shangjiantou);
            }
            else  if (position==9)
            {
                title_leixing.setText("科技类");
                title_leixing.setTextColor(Color.parseColor("#ff0000"));
                title_leixingimg.setImageResource(R.drawable.shangjiantou);
            }


                 // The dismiss runs after any branch, including a position with no branch, so
                 // every row tap closes the popup.
                 if (popWindow1 != null) {
                    popWindow1.dismiss();
                }
            }
        });
    }
    /**
     * 下拉列表适配器
     *
     *
     */
    private class GroupAdapter extends BaseAdapter
    {
        /**
         * Inflates rows with the Activity passed in by showWindow1, not the application context
         * used for decAdapter.
         */
        private Context context;
        private List<String>list;

        public GroupAdapter(Context context, List<String> list) {
            super();
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row index is returned as the id, so the id is only stable while the list order
            // stays fixed.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already carries its ViewHolder in its tag, so the TextView is looked
            // up only when a row is first inflated.
            if (convertView == null) {
                convertView=LayoutInflater.from(context).inflate(R.layout.group_item_view, null);
                viewHolder=new ViewHolder();
                convertView.setTag(viewHolder);
                viewHolder.groupItem = (TextView) convertView.findViewById(R.id.groupItem);
            } else {
                viewHolder=( ViewHolder)convertView.getTag();
            }
            /**
             * 设置值
             */
            viewHolder.groupItem.setText(list.get(position));
            return convertView;
        }
        private class ViewHolder{
            TextView groupItem;
        }
    }
    /**
     * Binds each ProjectLv to one row of the personlist layout. The list passed in is mList
     * itself, so changing mList changes what this adapter reports.
     */
    private class decAdapter extends BaseAdapter{
        private List<ProjectLv> list;
        private LayoutInflater Inflater;//加载器--layout.xml-->实体(View)类;

        public decAdapter(Context context,List<ProjectLv>list){
            this.Inflater=LayoutInflater.from(context);
            this.list= list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so all four views are reset on every call. Skipping one would
            // leave the value from the row that view showed before.
            ViewHolder holder =null;
            if (convertView==null){
                holder = new ViewHolder();
                convertView = Inflater.inflate(R.layout.personlist,null);
                holder.img =(ImageView) convertView.findViewById(R.id.img);
                holder.title = (TextView) convertView.findViewById(R.id.info);
                holder.info1 = (TextView) convertView.findViewById(R.id.info1);
                holder.info2 = (TextView) convertView.findViewById(R.id.info4);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            holder.img.setImageResource(list.get(position).getImg());
            holder.title.setText(list.get(position).getTitle());
            holder.info1.setText(list.get(position).getInfo1());
            holder.info2.setText(list.get(position).getInfo2());


            return convertView;
        }
        private class ViewHolder{
            public ImageView img;
            public TextView title,info1,info2;
        }

    }
}
