/*
 * An Activity that searches listings by keyword, shows them page by page in a ListView through an
 * inner adapter, and opens a detail screen for a tapped row. Search, pull-to-refresh and load-more
 * each run a Runnable on a new background thread. Each one calls the service with the shared
 * filter fields and the page number, parses the reply, then posts its list changes to the main
 * thread through handler. searchlist is the backing list for the adapter and the item click
 * handler, and it is changed only inside those posted runnables. pagegloable holds the last page
 * merged into it: search and refresh reset it to 1, and load-more moves it forward only on a
 * non-empty result.
 */
package app.garberen.qd.com.newindustry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.util.CustomProgress;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class EnLogistics extends Activity implements View.OnClickListener{
	private LinearLayout search_layout;
	private EditText ed_search;
	private ImageView imageView,delete_content;
	/** 返回 */
	private RelativeLayout return_top;
	ListView mListView;
	/**
	 * Read from the text field only when the search icon is clicked, so refresh and load-more
	 * reuse the last submitted keyword rather than the text being typed now.
	 */
	String seotitle = "";
	String jd;
	List<HashMap<String, String>> searchlist;
	SearchAdapter adapter;
	/**
	 * These filter values go unchanged into every request; nothing in this class reassigns them.
	 */
	int housetype = 0,type=0;
	String districtID = "",townid = "",area = "",price = "",MotherMoney = "";
	/**
	 * number is the page size sent with each request; pagegloable is the 1-based page index.
	 */
	int number = 10,pagegloable =1;
	private CustomProgress customProgress;
	/** ptr 用到 */
	PtrClassicFrameLayout mptrFram;
	/** ptr 用到加载更多 */
	LoadMoreListViewContainer loadMoreListViewContainer;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_en_logistics);
		// Must exist before the adapter is built, since getCount reads it directly.
		searchlist = new ArrayList<HashMap<String, String>>();
		mListView = (ListView)findViewById(R.id.search_list);
		return_top = (RelativeLayout) findViewById(R.id.return_top);
		search_layout = (LinearLayout) findViewById(R.id.activity_en_logistics);
		imageView = (ImageView) findViewById(R.id.imageView);
		delete_content = (ImageView)findViewById(R.id.delete_content);
		ed_search = (EditText)findViewById(R.id.ed_search);
		return_top.setOnClickListener(this);
		imageView.setOnClickListener(this);
		delete_content.setOnClickListener(this);
		// The adapter is attached to the list only inside the refresh and search runnables, so the
		// list stays blank until one of them posts.
		adapter = new SearchAdapter(getApplicationContext());
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The extras use the same map keys getView reads; a key missing from the map is
				// passed on as null.
				HashMap<String, String> map = searchlist.get(position);
				Intent intent=new Intent(getApplicationContext(),ActivityListdetails.class);
				intent.putExtra("houseName",map.get("houseName"));
				intent.putExtra("linkperople",map.get("linkperople"));
				intent.putExtra("area",map.get("area"));
				intent.putExtra("MotherMoney",map.get("MotherMoney"));
				intent.putExtra("address",map.get("address"));
				intent.putExtra("id",map.get("id"));
				intent.putExtra("type",map.get("type"));
				intent.putExtra("price",map.get("price"));
				intent.putExtra("linkMobile",map.get("linkMobile"));
				startActivity(intent);
			}
		});
		search_layout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// 隐藏键盘
				((InputMethodManager) getSystemService(
						INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
				// Returning false lets the touch go on to the child views after the keyboard is
				// hidden.
				return false;
			}
		});
		ed_search.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				//搜索框是否为空
				if(s.length()>0){
					delete_content.setVisibility(View.VISIBLE);
				}else{
					// INVISIBLE rather than GONE keeps the clear icon's space, so the layout does
					// not shift while typing.
					delete_content.setVisibility(View.INVISIBLE);
				}

			}
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}
			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mptrFram = (PtrClassicFrameLayout) findViewById(R.id.listptrp);
		mptrFram.setLastUpdateTimeRelateObject(this);
		mptrFram.setPtrHandler(new PtrHandler() {
			@Override
			public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
				// A pull starts a refresh only when the list is already scrolled to its top.
				return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
			}

			@Override
			public void onRefreshBegin(PtrFrameLayout frame) {
				// After one second the fetch thread starts and the header closes at once, without
				// waiting for data; the rows change later, when the posted runnable runs.
				frame.postDelayed(new Runnable() {
					@Override
					public void run() {
						new Thread(refesh).start();
						mptrFram.refreshComplete();
					}
				}, 1000);
			}
		});
		loadMoreListViewContainer = (LoadMoreListViewContainer) findViewById(R.id.load_more_list_view_containerp);
		loadMoreListViewContainer.useDefaultFooter();
		// A false first flag marks the result as not empty and a true second flag says more may
		// follow, so reaching the footer can call onLoadMore.
		loadMoreListViewContainer.loadMoreFinish(false, true);
		loadMoreListViewContainer.setLoadMoreHandler(new LoadMoreHandler() {
			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				new Thread(loadmore).start();

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.return_top:
				finish();
				break;
			case R.id.imageView:
				seotitle = ed_search.getText().toString();
				// A new search starts again at page 1, and load-more is re-armed so an earlier "no
				// more data" state does not block paging.
				if (pagegloable!=1){
					pagegloable = 1;
				}
				loadMoreListViewContainer.loadMoreFinish(false, true);
				// An empty keyword only shows a toast; with no network, no request is sent and
				// only the keyboard is hidden.
				if (!seotitle.equals("")){
					if (IsNetWorkAvailable.checkNetWork(getApplicationContext())){
						customProgress = CustomProgress.show(EnLogistics.this, "正在查询，请稍候...", false, null);
						new Thread(searchRunnable).start();
					}
					// 隐藏键盘
					((InputMethodManager) getSystemService(
							INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
				}else{
					Toast.makeText(EnLogistics.this, "请输入要搜索的关键字...", Toast.LENGTH_SHORT).show();
				}
				break;
			case R.id.delete_content:
				ed_search.setText("");
				break;
		}
	}
	private Runnable loadmore = new Runnable(){

		@Override
		public void run() {
			// The next page is kept local, so a failed or empty fetch leaves pagegloable alone and
			// the next scroll asks for the same page again. For example, after page 1 this
			// requests page 2, and pagegloable becomes 2 only if rows come back.
			final int page = pagegloable+1;
			final String responseString = new AppServiceImp().showAllHousing(seotitle, housetype, type, districtID, townid, jd, area, MotherMoney, price, page, number, getApplicationContext(),handler);
			if (responseString!=null){
				final List<HashMap<String, String>> dataList = JsonTools.ShowAllHouse(responseString, getApplicationContext(), handler);
				if (dataList!=null){
					if (dataList.size()>0){
						handler.post(new Runnable() {
							@Override
							public void run() {

								searchlist.addAll(dataList);
								// The rows are already copied into searchlist, so clearing only
								// empties the parsed list.
								dataList.clear();
								pagegloable = page;
								adapter.notifyDataSetChanged();
								loadMoreListViewContainer.loadMoreFinish(false, true);
							}
						});

					}else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								// Both flags false stop further load-more calls until a search
								// re-arms them.
								loadMoreListViewContainer.loadMoreFinish(false, false);
								Toast.makeText(getApplicationContext(), "没有更多数据", Toast.LENGTH_SHORT).show();

							}
						});
					}
				} else {
					// A null parse result and a null response are handled the same way: the footer
					// is re-armed and no message is shown.
					handler.post(loadMoreFailed);
				}
			} else {
				handler.post(loadMoreFailed);
			}

		}
	};
	private Runnable loadMoreFailed = new Runnable() {
		@Override
		public void run() {
			loadMoreListViewContainer.loadMoreFinish(false, true);
		}
	};
	private Runnable refesh = new Runnable() {

		@Override
		public void run() {
			// Refresh always reloads from page 1; this write happens on the background thread.
			if (pagegloable!=1){
				pagegloable = 1;
			}
			final String responseString = new AppServiceImp().showAllHousing(seotitle, housetype, type, districtID, townid, jd, area, MotherMoney, price,pagegloable, number, getApplicationContext(),handler);
			// A null response or parse result changes nothing and shows no message.
			if (responseString!=null){

				final List<HashMap<String, String>> dataList = JsonTools.ShowAllHouse(responseString, getApplicationContext(), handler);
				if (dataList!=null){
					if (dataList.size()!=0){
						handler.post(new Runnable() {
							@Override
							public void run() {

								searchlist.clear();
								searchlist.addAll(dataList);
								dataList.clear();
								// The adapter is set again because this is one of the places where
								// it is first attached to the list.
								mListView.setAdapter(adapter);
								adapter.notifyDataSetChanged();
								loadMoreListViewContainer.loadMoreFinish(false, true);
							}
						});
					}else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								searchlist.clear();
								mListView.setAdapter(adapter);
								Toast.makeText(getApplicationContext(), "没有更多信息", Toast.LENGTH_SHORT).show();
							}
						});
					}
				}
			}

		}
	};
	/**
	 * Created during field initialisation on the main thread, so runnables posted to it run where
	 * views may be touched; it is also handed to the service and the parser.
	 */
	Handler handler = new Handler();
	private Runnable searchRunnable = new Runnable() {

		@Override
		public void run() {
			final String responseString = new AppServiceImp().showAllHousing(seotitle, housetype, type, districtID, townid, jd, area, MotherMoney, price,pagegloable, number, getApplicationContext(),handler);
			// The dialog is closed right after the request returns, before parsing and whatever
			// the outcome.
			customProgress.dismiss();
			if (responseString!=null){
				final List<HashMap<String, String>> dataList = JsonTools.ShowAllHouse(responseString, getApplicationContext(), handler);
				if (dataList==null || dataList.size()==0){
					customProgress.dismiss();
					handler.post(new Runnable() {
						@Override
						public void run() {
							// A null parse result keeps the old rows even though the toast reports
							// no results.
							if (dataList!=null){
								searchlist.clear();
							}
							mListView.setAdapter(adapter);
							Toast.makeText(getApplicationContext(), "没有相关信息", Toast.LENGTH_SHORT).show();
						}
					});
				}else {
					handler.post(new Runnable() {
						@Override
						public void run() {

							searchlist.clear();
							searchlist.addAll(dataList);
							// Setting the adapter rebinds the list to the new rows, so no
							// notifyDataSetChanged call is made here.
							mListView.setAdapter(adapter);
						}
					});
				}
			}

		}
	};
	private class SearchAdapter extends BaseAdapter{
		private LayoutInflater Inflater;
		Context mcontext;
		public SearchAdapter(Context context){
			this.mcontext=context;
			Inflater=LayoutInflater.from(mcontext);
		}

		@Override
		public int getCount() {
			// The adapter reads the activity's searchlist directly instead of keeping its own
			// copy.
			return searchlist.size();
		}
		@Override
		public Object getItem(int position) {
			return searchlist.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolder viewHolder;
			// A new row is inflated only when there is no recycled view; otherwise the cached
			// holder is reused.
			if (convertView== null) {
				viewHolder=new ViewHolder();
				convertView=Inflater.inflate(R.layout.qiyexuanzhi_layout,null);
				viewHolder.Img = (ImageView) convertView.findViewById(R.id.img);
				viewHolder.title = (TextView) convertView.findViewById(R.id.title);
				viewHolder.Info1 = (TextView) convertView.findViewById(R.id.info1);
				viewHolder.Info2 = (TextView) convertView.findViewById(R.id.info2);
				viewHolder.Info3 = (TextView) convertView.findViewById(R.id.info3);
				viewHolder.Info4 = (TextView) convertView.findViewById(R.id.info4);
				viewHolder.Info5 = (TextView) convertView.findViewById(R.id.info5);
				convertView.setTag(viewHolder);
			} else {
				viewHolder =(ViewHolder) convertView.getTag();
			}

			HashMap<String, String> map = searchlist.get(position);
			String imageurl = map.get("imgUrl");
			String housetype = map.get("type");
			// The image loads asynchronously into the recycled ImageView.
			ImageLoader.getInstance().displayImage(imageurl,viewHolder.Img);
			viewHolder.title.setText(map.get("houseName"));
			viewHolder.Info1.setText(map.get("linkperople"));
			viewHolder.Info2.setText(map.get("area"));

			Double MotherMoney,area,increase;
			// Every row needs "MotherMoney" and "area" to parse as numbers, or parseDouble throws.
			MotherMoney = Double.parseDouble(map.get("MotherMoney"));
			area = Double.parseDouble(map.get("area"));

			// A price that is missing, the text "null", or "0.0" means the price is to be
			// negotiated, and both price cells show 面议.
			if (map.get("price")==null || map.get("price").equals("null") || map.get("price").equals("0.0")){
				viewHolder.Info3.setText("面议");
				viewHolder.Info4.setText("面议");

			}else {
				increase = Double.parseDouble(map.get("price"));

				// Building from Double.toString keeps the short decimal form: 0.1 stays 0.1
				// instead of the long binary expansion new BigDecimal(0.1) would give.
				BigDecimal b1 = new BigDecimal(Double.toString(MotherMoney));//高管费
				BigDecimal b2 = new BigDecimal(Double.toString(increase));//加价
				BigDecimal b3 = new BigDecimal(Double.toString(area));//面积
				BigDecimal b4 = new BigDecimal(Double.toString(10000));//万

				// The per-unit fee multiplied by the area gives the total fee.
				BigDecimal b5 = b1.multiply(b3);//每平米高管费*面积
				// The scale of 10 with HALF_UP is needed because a quotient like 100 ÷ 3 never
				// ends, and divide without a scale would throw ArithmeticException. For example,
				// 100 ÷ 3 gives 33.3333333333, which is shown as "33.33". An area of 0 gives 0.
				BigDecimal b6 = b3.signum() == 0 ? BigDecimal.ZERO : b2.divide(b3, 10, RoundingMode.HALF_UP);//加价÷面积
				// The pattern keeps at least one integer digit and exactly two decimals, so 2.5 is
				// shown as "2.50".
				DecimalFormat dlc = new DecimalFormat("######0.00");
				// This local housetype hides the field. Type "1" shows the unit fee and the
				// truncated total, type "2" shows price per area and price in units of ten
				// thousand, and any other value leaves Info3 and Info4 as they were.
				if (housetype.equals("1")){
					viewHolder.Info3.setText(""+b1);

					String total =""+b5.setScale(0, RoundingMode.DOWN);
					// The decimal places of the product are dropped, whatever its scale. For
					// example, "1.5" × "200.0" gives "300.00", which is shown as "300".
					viewHolder.Info4.setText(total);
				} else
				if (housetype.equals("2")){
					String ptotal =dlc.format(b6)+"";
					viewHolder.Info3.setText(ptotal);

					// Dividing by 10000 always gives a finite decimal, so no scale is needed:
					// "25000.0" ÷ "10000.0" gives 2.5, shown as "2.50万".
					BigDecimal b7 = b2.divide(b4);//加价÷万
					String m =dlc.format(b7)+"万";
					viewHolder.Info4.setText(m);

				}
			}

			viewHolder.Info5.setText(map.get("address"));

			return convertView;
		}

		/**
		 * Holds the row's views, found once per inflated row, so scrolling does not repeat
		 * findViewById.
		 */
		private class ViewHolder{
			public ImageView Img;
			public TextView title;
			public TextView Info1;
			public TextView Info2;
			public TextView Info3;
			public TextView Info4;
			public TextView Info5;
		}
	}
}
