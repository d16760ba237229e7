package com.cydavo.activity.tasks;

import android.content.Context;

import com.cydavo.activity.adapters.RASEntertainListAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.models.RASPicsInterfaceModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASEntertainmentAsyncTask extends RASNewsLocalListAsyncTask {

	public RASEntertainmentAsyncTask(Context context, String url, WalkCloudsRefreshListView refresListView, int page) {
		super(context, url, refresListView, page);
		this.mContext = context;
		this.refreshListView = refresListView;
		this.imgUrl = url;
		this.page = page;

	}

	public RASEntertainmentAsyncTask(Context context, WalkCloudsRefreshListView refresListView, String url, String moduleName) {
		super(context, refresListView, url, moduleName);
		this.mContext = context;
		this.refreshListView = refresListView;
		this.imgUrl = url;
		this.moduleName = moduleName;
	}

	/**
	 * Unlike the sibling tasks, parse errors are not caught here, so malformed JSON raises from
	 * doInBackground instead of leaving a null model.
	 */
	@Override
	protected String doInBackground(Void... params) {
		if (page == 1) {
			gson = new Gson();
			oneLayerModel = gson.fromJson(imgUrl, RASPicsInterfaceModel.class);

		} else {
			refrshOneLayerModel = gson.fromJson(imgUrl, RASPicsInterfaceModel.class);
		}
		return imgUrl;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			// The shared adapter is created only once, from the page-1 model; later runs leave it
			// unchanged and nothing is displayed here.
			if (RASConstant.EntertainmentListAdapter == null) {
				RASConstant.EntertainmentListAdapter = new RASEntertainListAdapter(mContext, oneLayerModel, moduleName);
			}

		}
	}

}
