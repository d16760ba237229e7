package com.cydavo.activity.tasks;

import android.content.Context;

import com.cydavo.activity.adapters.RASEntertainListAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASEntertainmentAsyncTask extends RASNewsLocalListAsyncTask {

	public RASEntertainmentAsyncTask(Context context, String json, WalkCloudsRefreshListView refresListView, int page) {
		super(context, json, refresListView, page);
		this.mContext = context;
		this.refreshListView = refresListView;
		this.json = json;
		this.page = page;

	}

	public RASEntertainmentAsyncTask(Context context, WalkCloudsRefreshListView refresListView, String json, String moduleName) {
		super(context, refresListView, json, moduleName);
		this.mContext = context;
		this.refreshListView = refresListView;
		this.json = json;
		this.moduleName = moduleName;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			// The shared adapter is created once, from the first parsed page-1 model; a later page 1
			// replaces its rows and a later page is added to them, and the refresh is completed.
			if (RASConstant.EntertainmentListAdapter == null && oneLayerModel != null) {
				RASConstant.EntertainmentListAdapter = new RASEntertainListAdapter(mContext, oneLayerModel, moduleName);
			} else if (page == 1) {
				refrshOneLayerModel = oneLayerModel;
			}
			RASRefreshListAsyLogical.DispalyListView(RASConstant.EntertainmentListAdapter, refreshListView, mContext, refrshOneLayerModel, fragment_local_layout_default_process);
		}
	}

}
