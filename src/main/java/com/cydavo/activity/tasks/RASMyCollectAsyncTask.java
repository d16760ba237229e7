/*
 * Parses collection-list JSON in the background and updates the list on the UI thread. Page 1 is
 * stored in collectOneModel and later pages in refrshOneLayerModel. The first page-1 load that
 * parses creates the shared adapter. After that, a page-1 reload reaches the adapter only when
 * RASConstant.AdapterRefresh is true, because that flag decides whether the new page is copied
 * into the model passed to RASRefreshListAsyLogical.DispalyListView.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASMyCollectAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASMyCollectOneModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * Parses the collection list JSON and drives the shared adapter kept in
 * RASConstant.MyCollectListAdapter.
 */
public class RASMyCollectAsyncTask extends AsyncTask<Void, Void, String> {
	RASMyCollectOneModel					collectOneModel;
	RASMyCollectOneModel					refrshOneLayerModel;
	public int								page	= 1;
	public Gson								gson	= new Gson();
	public Context							mContext;
	public WalkCloudsRefreshListView		refreshListView;
	public String							json;
	public String							moduleName;
	RelativeLayout							fragment_local_layout_default_process;

	public RASMyCollectAsyncTask(Context context, WalkCloudsRefreshListView listView, String json, String moduleName, RelativeLayout fragment_local_layout_default_process) {
		mContext = context;
		refreshListView = listView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process=fragment_local_layout_default_process;
	}

	/**
	 * Paging constructor; moduleName and the loading layout stay null.
	 */
	public RASMyCollectAsyncTask(Context context, String json, WalkCloudsRefreshListView listView, int page) {
		mContext = context;
		refreshListView = listView;
		this.json = json;
		this.page = page;
	}

	@Override
	protected String doInBackground(Void... params) {
		// Page 1 uses a fresh Gson. A failed parse is ignored and leaves the model null, while the
		// result is still the raw json.
		if (page == 1) {
			gson = new Gson();
			try {
				collectOneModel = gson.fromJson(json, RASMyCollectOneModel.class);

			} catch (Exception e) {
			}
			return json;
		} else {
			try {
				refrshOneLayerModel = gson.fromJson(json, RASMyCollectOneModel.class);
			} catch (Exception e) {
			}
			return json;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			if (RASConstant.MyCollectListAdapter == null && collectOneModel != null) {
				RASConstant.MyCollectListAdapter = new RASMyCollectAdapter(mContext, collectOneModel, moduleName);
			} else {
				// Example: page 1 with an existing adapter and AdapterRefresh false leaves
				// refrshOneLayerModel null. DispalyListView is then called with a null model.
				if (page == 1 && RASConstant.AdapterRefresh) {
					refrshOneLayerModel = collectOneModel;
				}
			}
			if (fragment_local_layout_default_process != null) {
				fragment_local_layout_default_process.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
			}

			// With no adapter, a failure only ends the refresh, because the toast requires an
			// adapter to exist.
			if (collectOneModel == null && refrshOneLayerModel == null) {
				if (RASConstant.MyCollectListAdapter != null) {
					Toast.makeText(mContext, "网络请求失败，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
				}
				refreshListView.onRefreshComplete();
			} else {
				RASRefreshListAsyLogical.DispalyListView(RASConstant.MyCollectListAdapter, refreshListView, mContext, refrshOneLayerModel,fragment_local_layout_default_process);
			}
		} else {
			refreshListView.onRefreshComplete();
		}
	}
}
