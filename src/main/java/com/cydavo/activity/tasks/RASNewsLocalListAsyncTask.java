/*
 * Parses a JSON reply off the UI thread into a RASPicsInterfaceModel and shows it in a
 * pull-to-refresh list, with one list adapter per module name. doInBackground puts a page-1 parse
 * and a later-page parse into separate fields. onPostExecute then registers an adapter on the
 * first success, hides the progress layout and hands the refresh model to
 * RASRefreshListAsyLogical.DispalyListView. Adapters live in RASConstant.ListAdapter, matched by
 * index with the names in RASConstant.POQChanelLists.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASLocalListAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASLifeOneModel;
import com.cydavo.activity.models.RASPicsInterfaceModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * Parses the JSON text held in json into a list model off the UI thread, then shows it through
 * the shared adapter registered for moduleName.
 */
public class RASNewsLocalListAsyncTask extends AsyncTask<Void, Void, String> {

	public Context mContext;
	public WalkCloudsRefreshListView refreshListView;
	public String json;
	public int page = 1;
	/**
	 * oneLayerModel is filled only by a page-1 run and refrshOneLayerModel only by a later page; a
	 * failed parse leaves either one null.
	 */
	public RASPicsInterfaceModel oneLayerModel,refrshOneLayerModel;
	public RASLifeOneModel oneLayerLifeModel, refrshOneLayerLifeModel;
	public Gson gson = new Gson();
	/**
	 * Set only by the first constructor; with the others it stays null and onPostExecute skips
	 * hiding it.
	 */
	RelativeLayout fragment_local_layout_default_process;
	public String moduleName;

	public RASNewsLocalListAsyncTask(Context context,
			WalkCloudsRefreshListView ListView, String json, String moduleName,
			RelativeLayout fragment_local_layout_default_process) {
		this.mContext = context;
		this.refreshListView = ListView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;
	}

	public RASNewsLocalListAsyncTask(Context context,
			WalkCloudsRefreshListView ListView, String json, String moduleName) {
		this.mContext = context;
		this.refreshListView = ListView;
		this.json = json;
		this.moduleName = moduleName;
	}

	public RASNewsLocalListAsyncTask(Context context, String json,
			WalkCloudsRefreshListView ListView, int page) {
		this.mContext = context;
		this.refreshListView = ListView;
		this.json = json;
		this.page = page;
	}

	public RASNewsLocalListAsyncTask(Context context, String json,
			WalkCloudsRefreshListView ListView, int page, String moduleName) {
		this.mContext = context;
		this.refreshListView = ListView;
		this.json = json;
		this.page = page;
		this.moduleName = moduleName;
	}

	@Override
	protected String doInBackground(Void... params) {
		if (page == 1) {
			gson = new Gson();
			try {
				oneLayerModel = gson.fromJson(json,
						RASPicsInterfaceModel.class);
			} catch (Exception e) {
			}

		} else {
			try {
				refrshOneLayerModel = gson.fromJson(json,
						RASPicsInterfaceModel.class);
			} catch (Exception e) {
			}
		}
		
		// Parse errors are swallowed and leave the model null; json is returned unchanged, so
		// onPostExecute sees null only when json itself was null.
		return json;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {

			// getPosition returns 1000 while moduleName is unregistered; adding the adapter and
			// the name together keeps both lists at the same index.
			if (this.getPosition() == 1000 && oneLayerModel != null) {
				// first click and oneLayerModel is not null
				RASLocalListAdapter nAdapter = new RASLocalListAdapter(
						mContext, oneLayerModel,moduleName);
				RASConstant.ListAdapter.add(nAdapter);
				RASConstant.POQChanelLists.add(moduleName);

			} else {
				// Unless RASConstant.AsyncTaskRefresh is set, the refresh model is replaced by
				// oneLayerModel, which only a page-1 run fills.
				if (!RASConstant.AsyncTaskRefresh) {
					refrshOneLayerModel = oneLayerModel;
				}

			}
				if (this.fragment_local_layout_default_process!=null) {
					this.fragment_local_layout_default_process.setVisibility(View.GONE);
					this.refreshListView.setVisibility(View.VISIBLE);
				}
				// Looked up again so an adapter registered just above is found; on that first run
				// refrshOneLayerModel is still null, as its rows went to the adapter's
				// constructor.
				int position = this.getPosition();
				if (oneLayerModel == null && refrshOneLayerModel == null) {
					// No toast while no adapter has been registered yet.
					if (RASConstant.ListAdapter.size() > 0) {
						Toast.makeText(mContext, "网络请求失败，请检查网络是否通畅！",
								Toast.LENGTH_SHORT).show();
					}
					refreshListView.onRefreshComplete();
				} else {
					RASRefreshListAsyLogical.DispalyListView(
							RASConstant.ListAdapter.get(position),
							refreshListView, mContext, refrshOneLayerModel,fragment_local_layout_default_process);
				}
				
		} else {
			refreshListView.onRefreshComplete();
		}
	}
	
	/**
	 * Linear search: for the list ["a","b"] and moduleName "b" it returns 1, and it returns 1000
	 * when no entry matches.
	 */
	private int getPosition(){
		int selectPosition = 1000;
		for (int i = 0; i < RASConstant.POQChanelLists.size(); i++) {
			if (moduleName.equals(RASConstant.POQChanelLists.get(i))) {
				selectPosition = i;
				break;
			} 
		}
		
		return selectPosition;
	}

}
