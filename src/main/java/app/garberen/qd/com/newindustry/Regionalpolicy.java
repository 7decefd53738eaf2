/*
 * Shows a paged list of policies that can be filtered by region and by policy type, and opens a
 * detail screen when an item is tapped. At startup, worker threads fetch the province, city and
 * district tree for the three-level picker, the list of policy types, and page 1 of the list.
 * Every list request reads the shared filter fields (zhengcetype, sid, cid, jd) and the page
 * counters. Results go back to the UI thread through handler before zsList or tempList change. The
 * adapters read those lists directly, so the lists must only change inside posted runnables.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppService;
import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.bean.JsonBean;
import app.garberen.qd.com.newindustry.moudle.City;
import app.garberen.qd.com.newindustry.moudle.Province;
import app.garberen.qd.com.newindustry.moudle.area;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Regionalpolicy extends Activity implements View.OnClickListener {

	/**
	 * Rows of the policy list, each a map read by key ("id", "title", "laiyuan"); proAdapter
	 * renders it and the item click reads it by position.
	 */
	List<HashMap<String,String>>zsList;
	private ImageView tit_leixing_img;
	private ImageView title_jibieimg;
	private TextView tit_leixing;
	private TextView title_jibie;
	private LinearLayout leixing;
	private LinearLayout jibie;
	private RelativeLayout back;
	private proAdapter mproAdapter;
	private ListView lv_group;
	LoadMoreListViewContainer loadMoreListViewContainer ;
	GroupAdapter groupAdapter;
	private ListView projectLv;
	private Gson gson;
	PtrClassicFrameLayout mptrFram;
	String keyword;
	String rank;
	String zhengcetype;
	String result;
	/**
	 * Last page committed to zsList. The full reloads reset it to 1, and loadmore advances it only
	 * after a non-empty page arrives.
	 */
	int page=1;
	/**
	 * Page size sent with every list request.
	 */
	int number=10;
	int type=2;  //定义当前高企是区域政策还是惠企政策
	ImageView imgtest;
	JsonBean jsonBeans ;
	String cid="";   //定义区域政策中筛选条件id值
	String sid="";
	/**
	 * Sent as the district argument of every list request. onActivityResult and the region picker replace it.
	 */
	String jd="0";
	/**
	 * Set to 1 by getdata once proList, cityList and areaList are fully built; until then a tap on
	 * the region bar does nothing.
	 */
	int areaLoaded;
	List<area>areas;
	List<City>cities;
	List<Province>provinces;
	/**
	 * Parallel picker columns: proList[i] is a province, cityList[i] its cities, and
	 * areaList[i][j] the districts of cityList[i][j], so the three picker indices address all
	 * three lists.
	 */
	List<Province> proList = new ArrayList<>();
	List<List<City>> cityList = new ArrayList<>();
	List<List<List<area>>> areaList = new ArrayList<>();

	CustomProgress customProgress;

	private PopupWindow popWindow1;
	private View view;

	RelativeLayout search;
    String bannercity;
	/**
	 * Policy type options from typescreen, shown by GroupAdapter in the type popup and read by
	 * position on selection.
	 */
	List<HashMap<String,String>>tempList;
	/**
	 * init() must run first because it creates the lists, adapter and handler-dependent threads
	 * that the refresh and load-more callbacks use.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_regionalpolicy);
		init();
		imgtest=(ImageView)findViewById(R.id.imgtest);
		search = (RelativeLayout) findViewById(R.id.search);
		search.setOnClickListener(this);

		mptrFram=(PtrClassicFrameLayout)findViewById(R.id.listptrp);
		mptrFram.setLastUpdateTimeRelateObject(this);
		mptrFram.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// Refresh may start only when projectLv is scrolled to its top, so the pull
				// gesture does not fight list scrolling.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, projectLv, header);
		}
		@Override
		public void onRefreshBegin(PtrFrameLayout frame) {
			frame.postDelayed(new Runnable() {
				@Override
				public void run() {
					new Thread(refesh).start();
					// The indicator closes right after the refesh thread starts, not when its data
					// arrives; the list updates later when refesh posts back.
					mptrFram.refreshComplete();
				}
			}, 1000);
		}
	});

		// load more container
		loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
		loadMoreListViewContainer.useDefaultFooter();
		// Starts in the state where more pages are available, so reaching the list end triggers
		// onLoadMore.
		loadMoreListViewContainer.loadMoreFinish(false, true);
		loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				new Thread(loadmore).start();
			}
		});


		}

	/**
	 * Deserialises the raw region JSON held in result into flat district, city and province lists;
	 * getdata links them by their parent IDs.
	 */
	private void parsedData() {
		jsonBeans = gson.fromJson(result, JsonBean.class);
		areas=jsonBeans.getData().getDistrict();
		cities=jsonBeans.getData().getCity();
		provinces=jsonBeans.getData().getProvince();

	}
		private void init() {
			gson=new Gson();
			// The region tree is fetched before and apart from the network check, so the picker
			// data loads even when the first list request is skipped.
			new Thread(getdata).start();
			zsList=new ArrayList<HashMap<String, String>>();
			tempList=new ArrayList<HashMap<String, String>>();
			projectLv = (ListView)findViewById(R.id.projectListview);
			mproAdapter = new proAdapter(getApplicationContext());
		    if (IsNetWorkAvailable.checkNetWork(getApplicationContext())){
		        customProgress=CustomProgress.show(this,"加载数据...",true,null);
				new Thread(run).start();
				new Thread(typescreen).start();
			} else
			{
				// Without a network, no request is made and the empty list is attached, so the
				// screen shows no rows.
				projectLv.setAdapter(mproAdapter);
				mproAdapter.notifyDataSetChanged();
			}
			projectLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
					// The position maps straight to zsList because the list has no header rows.
					HashMap<String,String>map=zsList.get(i);
					Intent it=new Intent(getApplicationContext(),Applypolicy.class);
					it.putExtra("id",map.get("id"));
					startActivity(it);

				}
			});

			back=(RelativeLayout)findViewById(R.id.back);
	     	jibie = (LinearLayout)findViewById(R.id.zhengcejibie);
	    	title_jibie=(TextView)findViewById(R.id.jibieziti);
	    	title_jibieimg=(ImageView)findViewById(R.id.jibietubiao);
			back.setOnClickListener(this);
			jibie.setOnClickListener(this);
			leixing=(LinearLayout)findViewById(R.id.zhengceleixing);
			leixing.setOnClickListener(this);
			tit_leixing=(TextView)findViewById(R.id.leixingziti);
			tit_leixing_img=(ImageView)findViewById(R.id.leixingtubiao);
		}


		public void onClick(View v) {
			switch(v.getId()){
				case R.id.back:
					finish();
					break;
				case R.id.search:
					Intent it=new Intent(getApplicationContext(),Areasearch.class);
					startActivity(it);
					break;
				case R.id.zhengcejibie:
					//点击地址栏不显示软键盘
					InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm != null)
					{
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					}
					// Before getdata finishes, tapping the region bar silently does nothing
					// instead of opening a picker over partly built lists.
					if (areaLoaded==1) {
						showPickerView(); // 显示三级联动
					}

						break;
				case  R.id.zhengceleixing:
					showWindow1(v,0);
					break;
				default:
					break;
			}
	}
		/**
		 * The picker reads proList, cityList and areaList as its three columns, so the selected
		 * indices index them in the same order.
		 */
		private void showPickerView() {// 弹出选择器

			OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
				@Override
				public void onOptionsSelect(int options1, int options2, int options3, View v) {
					//返回的分别是三个级别的选中位置

					if(areaList.get(options1).isEmpty()||areaList.get(options1).get(options2).get(options3).getID()==0){
						Toast.makeText(getApplicationContext(),"暂无该区域,请重新选择",Toast.LENGTH_SHORT).show();
					}else{
						// Each part falls back to an empty string when its level is empty. For
						// example, picking a province, city and district gives the three names
						// joined without separators as the bar title.
						String A=proList.size()>0?proList.get(options1).getPickerViewText():"";
						String B=cityList.size()>0&&cityList.get(options1).size()>0?cityList.get(options1).get(options2).getCityName():"";
						String C=areaList.size()>0&&areaList.get(options1).size()>0&&areaList.get(options1).get(options2).size()>0?
								areaList.get(options1).get(options2).get(options3).getDistrictName():"";
						title_jibie.setText(A+B+C);
						// The picker path stores the province, city and district IDs in sid, cid
						// and jd, then reloads the list with these values.
						sid=String.valueOf(proList.get(options1).getID());// 获取省份id
						cid=String.valueOf(cityList.get(options1).get(options2).getID());// 获取城市id
						jd=String.valueOf(areaList.get(options1).get(options2).get(options3).getID());
						title_jibie.setTextColor(Color.parseColor("#ff0000"));
						title_jibieimg.setImageResource(R.drawable.shangjiantou);
						new Thread(run).start();
					}

				}
			})
					.setTitleText("城市选择")
					.setDividerColor(Color.BLACK)
					.setTextColorCenter(Color.BLACK) //设置选中项文字颜色
					.setContentTextSize(16)
					.build();
			pvOptions.setPicker(proList, cityList, areaList);//三级选择器
			pvOptions.show();
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			super.onActivityResult(requestCode, resultCode, data);

			//判断标示位
			if(resultCode==9){

				String str=data.getExtras().getString("result");
				cid=data.getExtras().getString("Cid");
				sid=data.getExtras().getString("ProID");
				jd=data.getExtras().getString("Did");
				title_jibie.setText(str);
				title_jibie.setTextColor(Color.parseColor("#ff0000"));
				title_jibieimg.setImageResource(R.drawable.shangjiantou);

				new Thread(run).start();


			}
		}
		//获取屏幕宽度的一半
		public int getWidth() {
			WindowManager wm = this.getWindowManager();
			Point size = new Point();
			wm.getDefaultDisplay().getSize(size);
			return size.x/2;
		}

	/**
	 * Builds the type popup on first use and reuses it afterwards. menu_flag only sets the
	 * horizontal offset of the drop-down under parent.
	 */
	private void showWindow1(View parent, int menu_flag){

		// The popup, its view and lv_group are created once, so GroupAdapter keeps showing
		// tempList as typescreen fills it.
		if (popWindow1==null) {
			LayoutInflater lay = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
			view = lay.inflate(R.layout.group_list,null);
			TextView groupAll=(TextView)view.findViewById(R.id.groupAll);
			lv_group = (ListView)view.findViewById(R.id.lvGroup);
			groupAdapter =new GroupAdapter(getApplicationContext());
			groupAll.setText("请选择");
			lv_group.setAdapter(groupAdapter);
			// Half the screen wide (getWidth) and 450 pixels high.
			popWindow1 = new PopupWindow(view, getWidth(), 450);
		}
		popWindow1.setFocusable(true);
		popWindow1.setOutsideTouchable(true);
		// With focusable and outside-touchable set, a background drawable lets a touch outside the
		// popup close it.
		popWindow1.setBackgroundDrawable(new BitmapDrawable());
		WindowManager manager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		int xpos =0;
		// Flags 0 and 1 align the popup with parent's left edge, and flag 2 shifts it right by
		// half the display width.
		if (menu_flag==0) {
			xpos =0;
		} else if(menu_flag==1) {
			xpos = 0;
		} else if (menu_flag==2) {
			Display display = manager.getDefaultDisplay();
			xpos = display.getWidth()/2;
		}
		popWindow1.showAsDropDown(parent,xpos,0);
		// Choosing a type stores its "id" as zhengcetype, reloads page 1 through run, and marks
		// the type bar as active.
		lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
				HashMap<String,String>map=tempList.get(i);
				zhengcetype=map.get("id");
				new Thread(run).start();
				if (popWindow1 != null)
					popWindow1.dismiss(); //关闭
				tit_leixing.setText(map.get("name"));
				tit_leixing.setTextColor(Color.parseColor("#ff0000"));
				tit_leixing_img.setImageResource(R.drawable.shangjiantou);
			}
		});
	}

	/**
	 * Renders the "name" of each tempList entry as one row of the type popup.
	 */
	private class GroupAdapter extends BaseAdapter {
		private Context context;
		@Override
		public int getCount() {
			return tempList.size();
		}

		@Override
		public Object getItem(int position) {
			return tempList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		private class ViewHolder{
			TextView groupItem;
		}

		public GroupAdapter(Context context){
			this.context = context;
		}
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder=null;
			// A new row is inflated only when no recycled view is offered, and its ViewHolder is
			// kept in the tag so later bindings skip findViewById.
			if (convertView==null) {
				convertView = LayoutInflater.from(context).inflate(R.layout.group_item_view, null);
				holder = new ViewHolder();
				convertView.setTag(holder);
					holder.groupItem =(TextView) convertView.findViewById(R.id.groupItem);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}
			// 绑定数据
			final HashMap<String,String> map = tempList.get(position);
			holder.groupItem.setText(map.get("name"));

			return convertView;
		}


	}
	//启动线程获得政策列表信息
		private Runnable loadmore =new Runnable() {
			@Override
			public void run() {
				// Asks for the next page without changing page yet. page becomes pagegloable only
				// on the UI thread after rows arrive, so a failed or empty fetch leaves the
				// counter as it was. For example, after page 3 the request asks for page 4, and
				// page becomes 4 only if page 4 has rows.
				final int  pagegloable=page+1;
				AppServiceImp imp=new AppServiceImp();
				String strl=imp.showGovernmentList(keyword, zhengcetype, rank, sid, cid, jd,pagegloable, number, type, getApplicationContext(), handler);
				// A null response or null parse result changes nothing, and the load-more footer
				// stays as it was.
				if (strl != null) {
					final List<HashMap<String, String>> dataList = JsonTools.showGovernmentList(strl,getApplicationContext(),handler);
					if (dataList != null) {
						if (dataList.size() > 0) {
							handler.post(new Runnable() {
								public void run() {

									zsList.addAll(dataList);
									dataList.clear();
									//更新此刻加载第几页;
									page=pagegloable;
									mproAdapter.notifyDataSetChanged();
									loadMoreListViewContainer.loadMoreFinish(false, true);
								}
							});
						} else {
							handler.post(new Runnable() {
								public void run() {
									// An empty page switches the footer to the no-more-data state,
									// so further scrolling does not request again.
									loadMoreListViewContainer.loadMoreFinish(false,false);
									Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();
								}
							});
						}
					}
				}
			}
		};
	//下拉刷新
		private Runnable refesh=new Runnable() {
			@Override
			public void run() {
				// Pull-down always reloads from page 1 with the current filters. Unlike run, an
				// empty page still clears the list.
				if (page!=1) {
					page=1;
				}
				AppServiceImp imp=new AppServiceImp();
				String strl=imp.showGovernmentList(keyword, zhengcetype, rank, sid, cid, jd,page, number, type, getApplicationContext(), handler);
				if (strl != null) {
					final List<HashMap<String, String>> dataList = JsonTools.showGovernmentList(strl, getApplicationContext(), handler);
					if (dataList != null) {
						if (dataList.size() != 0) {
							handler.post(new Runnable() {
								public void run() {
									zsList.clear();
									zsList.addAll(dataList);
									dataList.clear();
									// The adapter is reattached after the data swap so the list
									// redraws and scrolls back to the top.
									projectLv.setAdapter(mproAdapter);
									mproAdapter.notifyDataSetChanged();
									loadMoreListViewContainer.loadMoreFinish(false, true);
								}
							});
						} else {
							handler.post(new Runnable() {
								public void run() {
									zsList.clear();
									projectLv.setAdapter(mproAdapter);
									Toast.makeText(getApplicationContext(), "没有更多信息", Toast.LENGTH_SHORT).show();

								}
							});
						}
					}
				}
			}
		};

	/**
	 * Builds the picker tree with nested scans: each province collects the cities whose province
	 * ID matches, and each such city collects the districts whose city ID matches.
	 */
	private Runnable getdata=new Runnable() {  //获取全部省市区数据
		@Override
		public void run() {

			AppService imp=new AppServiceImp() ;
			result = imp.getAllarea( getApplicationContext(),handler);//获取区域json数据

			if (result!=null){
				parsedData();
				// The loops cost provinces × cities × districts comparisons, and list order
				// follows the order in the server data.
				for (int m=0;m<provinces.size();m++) {
					int pid=provinces.get(m).getID();
					proList.add(provinces.get(m));
					List<City> newCitylist = new ArrayList<City>();
					List<List<area>> newAreaList = new ArrayList<>();

					//遍历市和县放到List集合中
					for (int n = 0; n < cities.size(); n++) {
						int pId = cities.get(n).getProvinceID();
						int cId=cities.get(n).getID();
						if (pId == pid) {
							newCitylist.add(cities.get(n));
							List<area> dlist=new ArrayList<area>();
							for (int dn=0;dn<areas.size();dn++){
								if (cId==areas.get(dn).getCityID()){
									dlist.add(areas.get(dn));

								}
							}  if (dlist.size()==0){
								// A city without districts gets one placeholder with ID 0 and an
								// empty name, so the third column always has a row and
								// showPickerView can spot the placeholder by its ID.
								area emptyArea=new area();
								emptyArea.setDistrictName("");
								emptyArea.setID(0);
								dlist.add(emptyArea);
							}
							newAreaList.add(dlist);
						}
					}
					// Added for every province, even with no cities, so the three lists stay
					// aligned by province index.
					cityList.add(newCitylist);
					areaList.add(newAreaList);
				}
				areaLoaded=1; //城市等级数据装载完毕
			}
		}
	};
	
	/**
	 * Created when the activity object is constructed, on the main thread, so every runnable
	 * posted through it updates views and lists there. The service and JSON helpers also get it.
	 */
	Handler handler=new Handler();
	/**
	 * Reloads the list from page 1 with the current filters, as the pull-down does. It serves the
	 * first load and every change of region or policy type.
	 */
	private Runnable run =new Runnable() {
			@Override
			public void run() {
				// A new filter starts again at page 1, so a later load-more continues from page 2
				// of the new results.
				page=1;
				AppServiceImp imp=new AppServiceImp();
				String strl=imp.showGovernmentList(keyword, zhengcetype, rank, sid, cid, jd,page, number, type, getApplicationContext(), handler);
				if (strl != null) {
					// The startup progress dialog is closed only after a non-null response.
					customProgress.dismiss(); //请求完成之后，隐藏进度条
					final List<HashMap<String, String>> dataList = JsonTools.showGovernmentList(strl,getApplicationContext(), handler);
					if (dataList != null&&dataList.size() != 0) {
						handler.post(new Runnable() {
							public void run() {
								zsList.clear();
								zsList.addAll(dataList);
								dataList.clear();
								projectLv.setAdapter(mproAdapter);
								loadMoreListViewContainer.loadMoreFinish(false, true);

							}
						});
					} else {
						handler.post(new Runnable() {
							public void run() {
								// A null parse result keeps the old rows but still shows the
								// toast; an empty one clears them.
								if (dataList != null) {
									zsList.clear();
								}
								projectLv.setAdapter(mproAdapter);
								Toast.makeText(getApplicationContext(), "暂时没有政策", Toast.LENGTH_SHORT).show();

							}
						});
					}

				}
			}
		};

		/**
		 * Fetches the policy type options that fill the type popup.
		 */
		private Runnable typescreen =new Runnable() {
			@Override
			public void run() {
				AppServiceImp imp=new AppServiceImp();
				String strl=imp.quyuscreen(getApplicationContext(), handler);
		if (strl != null) {
					final List<HashMap<String, String>> dataList = JsonTools.quyuTypeScreen(strl,getApplicationContext(),handler);
					if (dataList != null) {
						// Old options are removed before the new ones are posted, so a repeat
						// fetch does not duplicate entries.
						if (tempList.size() > 0) {
							tempList.clear();}
						if (dataList.size() != 0) {
							handler.post(new Runnable() {
								public void run() {
									tempList.addAll(dataList);
									dataList.clear();
								}

							});
						}
					}
				}
			}
		};



		//适配器
		private class proAdapter extends BaseAdapter {
			// 用来导入布局
			private LayoutInflater Inflater;
			/**
			 * Held with the inflater; rows are bound from zsList, not from this context.
			 */
			Context mcontext;
			// 构造器

			public proAdapter(Context context) {
				// 初始化布局

				this.Inflater = LayoutInflater.from(context);
				this.mcontext=context;
			}
			private class ViewHolder {
				public TextView title,info1;
			}

			// 覆写BaseAdapter的几个方法
			public int getCount() {
				// 返回数据集的条数

				return zsList.size();
			}

			public Object getItem(int pos) {

				return zsList.get(pos);
			}

			public long getItemId(int pos) {

				return pos;
			}
			// 生成View
			public View getView(final int pos, View convertView, ViewGroup par) {
				// 获得holder
				View view = null;
				ViewHolder holder;

				// The same recycling as GroupAdapter: inflate and tag a holder only when no view
				// is offered, otherwise reuse the holder in the tag.
				if (convertView == null) {
					holder = new ViewHolder();
					// 导入布局
					view = Inflater.inflate(R.layout.regional_layout_new, null);
					// 为了减少重复调用findviewById,我们可以在此使用一个ViewHolder类
					holder.title = (TextView) view
							.findViewById(R.id.title);
					holder.info1 = (TextView) view.findViewById(R.id.laiyuan);
					view.setTag(holder);
				} else {
					view = convertView;
					holder = (ViewHolder) convertView.getTag();
				}
				// Each row shows the map's "title" and its "laiyuan" value; a missing key leaves
				// that text view empty.
				final HashMap<String,String> map = zsList.get(pos);
				holder.title.setText(map.get("title"));
				holder.info1.setText(map.get("laiyuan"));
				return view;
			}
		}



	}
