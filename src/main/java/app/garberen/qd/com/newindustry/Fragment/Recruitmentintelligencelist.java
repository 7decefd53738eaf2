/*
 * Shows a list built from two levels of network requests. When the network check passes, a
 * background runnable fetches one page of entries for the stored user, then fetches and parses a
 * detail record for each entry's "zcyzId". Each non-empty detail map is appended to workwaitList
 * through the fragment's Handler, so the list and the adapter that reads it are only touched on
 * that handler's thread. The inner adapter renders each map's "img", "title" and "detail" values
 * into a recycled row, and detail failures show a toast instead of a row.
 */
package app.garberen.qd.com.newindustry.Fragment;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.garberen.qd.com.newindustry.Interface.AppServiceImp;
import app.garberen.qd.com.newindustry.R;
import app.garberen.qd.com.newindustry.moudle.SaveGetUserInfo;
import app.garberen.qd.com.newindustry.util.IsNetWorkAvailable;
import app.garberen.qd.com.newindustry.util.JsonTools;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Recruitmentintelligencelist extends Fragment {
	/**
	 * Rows shown by the adapter, one detail map per row; created in onCreateView and appended to
	 * only inside runnables posted to handler.
	 */
	List<HashMap<String, String>> workwaitList;
	private ListView listView;
	private String op = "1";
	/**
	 * page and number are passed to the list request; only page 1 with 10 entries is ever
	 * requested here.
	 */
	private int page = 1;
  private int number=10;
	private NewzsAdapter  madapter;
  private String id;
	/**
	 * Built with the fragment, so posted runnables run on the looper of the thread that created
	 * the fragment; list appends, toasts and image calls all go through it.
	 */
	Handler handler = new Handler();

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_industrialtalents,
				container, false);
		workwaitList = new ArrayList<HashMap<String, String>>();
		listView = (ListView) view.findViewById(R.id.ListView);
		madapter = new NewzsAdapter(getActivity());
		id = SaveGetUserInfo.getUserinfo(getActivity()).get("userId");
		// Without network no request is made, and the adapter is attached to the still-empty list,
		// so the view shows no rows.
		if (IsNetWorkAvailable.checkNetWork(getActivity())) {
			new Thread(RunList).start();
		} else {
			listView.setAdapter(madapter);
			madapter.notifyDataSetChanged();
		}
		return view;
	}

	private Runnable RunList = new Runnable() {
		public void run() {
			// Runs on the worker thread started in onCreateView; a null result ends the runnable
			// with no rows and no message.
			String jsonstr = new AppServiceImp().Enrolling(id,page,number,
					getActivity(), handler);
			if (jsonstr != null) {
				List<HashMap<String, String>> jsonList = null;
	
				// 解析JSON字符串
				jsonList = JsonTools.getEnrolling(jsonstr, getActivity(), handler);
				if (jsonList != null) {
					// Details are fetched one after another on this same thread, so N entries cost
					// N extra requests before the last row appears.
					for(int i=0;i<jsonList.size();i++){
						String idres=jsonList.get(i).get("zcyzId");
						String detail = new AppServiceImp().getzcyz(idres, getActivity(), handler);
						if (detail != null) {
            HashMap<String, String> jsonList2 =JsonTools.getzczyList(detail, getActivity(), handler);
            // A null or empty detail map counts as bad data and produces a toast instead of a row.
            if(jsonList2!=null && jsonList2.size()!=0){
						 handler.post(new Runnable() {
							@Override
							public void run() {
								 
                workwaitList.add(jsonList2);
                 // Re-attaching the adapter after each append makes the list redraw with the new
                 // size.
                 listView.setAdapter(madapter);
							}
						});
            }else{
                //数据异常
                handler.post(new Runnable() {
                  public void run() {
                    // The toast is skipped if the fragment was detached by the time the post runs.
                    if (getActivity() == null) {
                      return;
                    }
                    Toast.makeText(getActivity(), "数据异常...", Toast.LENGTH_SHORT)
                        .show();
                  }
                });
            }

					} else {
						// 连接错误
						handler.post(new Runnable() {
							public void run() {
								if (getActivity() == null) {
									return;
								}
								Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT)
										.show();
							}
						});
					}
						
					}

				}
			}
		}
	};

	
	
	
	
	/**
	 * Count and items come straight from workwaitList, so the adapter must be read on the same
	 * thread that appends to that list.
	 */
	private class NewzsAdapter extends BaseAdapter {
		Context mcontext;
		private LayoutInflater Inflater = null;
		public NewzsAdapter(Context context) {
			mcontext = context;
			Inflater = LayoutInflater.from(context);// 获取一个用于加载布局的对象
		}

		@Override
		public int getCount() {
			return workwaitList.size();
		}

		public Object getItem(int position) {
			return workwaitList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewholder = null;
			// A new row inflates the layout and caches its three views in the tag; a recycled row
			// reuses them from the tag.
			if (convertView == null) {
				viewholder = new ViewHolder();
				convertView = Inflater.inflate(
						R.layout.government_layout_new, null);
				viewholder.Img=(ImageView)convertView.findViewById(R.id.img);
				viewholder.title = (TextView)convertView.findViewById(R.id.title);
				viewholder.pcontent =(TextView) convertView.findViewById(R.id.laiyuan);
	
				convertView.setTag(viewholder);
			} else {
				viewholder = (ViewHolder) convertView.getTag();
			}
			final HashMap<String, String> resultMap = workwaitList.get(position);
			final String pjtimg = resultMap.get("img");
			// Rows whose map has no "img" entry get their image view cleared.
			final ViewHolder holder = viewholder;
			if (pjtimg != null) {
				// Both branches go through a post; for a recycled row, the clear branch also
				// cancels any image load still pending for the row's previous item.
				handler.post(new Runnable() {
					public void run() {
						ImageLoader.getInstance().displayImage(pjtimg, holder.Img);
					}
				});
			} else {
				handler.post(new Runnable() {
					public void run() {
						ImageLoader.getInstance().cancelDisplayTask(holder.Img);
						holder.Img.setImageDrawable(null);
					}
				});
			}

			// A missing "title" or "detail" key gives null, which setText shows as empty text.
			viewholder.title.setText(resultMap.get("title"));
			viewholder.pcontent
					.setText(resultMap.get("detail"));
		
			return convertView;
		}

		private class ViewHolder {
			public ImageView Img;
			public TextView title;
			TextView  pcontent;
			
		}
	};
	
	}
