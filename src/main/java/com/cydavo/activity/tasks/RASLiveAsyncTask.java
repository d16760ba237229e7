/*
 * A RASNewsLocalListAsyncTask variant that parses live-list JSON into RASPicsInterfaceModel and
 * drives the shared RASConstant.LiveListAdapter. Page 1 fills oneLayerModel and later pages fill
 * refrshOneLayerModel. onPostExecute feeds refrshOneLayerModel to
 * RASRefreshListAsyLogical.DispalyListView. The loading layout is hidden at the end of every run,
 * whether or not a result came back.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASLiveListAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASPicsInterfaceModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASLiveAsyncTask extends RASNewsLocalListAsyncTask {
	/**
	 * This class keeps its own copy of the loading layout, set only by the five-argument
	 * constructor; the four-argument one leaves it null.
	 */
	RelativeLayout fragment_local_layout_default_process;

	public RASLiveAsyncTask(Context context, String json, WalkCloudsRefreshListView listView, int page) {
		super(context, json, listView, page);
		mContext = context;
		refreshListView = listView;
		this.json = json;
		this.page = page;
	}

	public RASLiveAsyncTask(Context context, WalkCloudsRefreshListView listView, String json, String moduleName, RelativeLayout fragment_local_layout_default_process) {
		super(context, listView, json, moduleName, fragment_local_layout_default_process);
		mContext = context;
		refreshListView = listView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;
	}

	@Override
	protected String doInBackground(Void... params) {
		if (page == 1) {
			gson = new Gson();
			try {
				// A parse failure is swallowed silently and leaves the model null.
				oneLayerModel = gson.fromJson(json, RASPicsInterfaceModel.class);
			} catch (Exception e) {
			}
			return json;
		} else {
			try {
				refrshOneLayerModel = gson.fromJson(json, RASPicsInterfaceModel.class);
			} catch (Exception e) {
			}
			return json;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			if (RASConstant.LiveListAdapter == null && oneLayerModel != null) {
				RASConstant.LiveListAdapter = new RASLiveListAdapter(mContext, oneLayerModel, moduleName);
			} else {
				// When an adapter is already in place, a page-1 reload copies its model into
				// refrshOneLayerModel, so DispalyListView receives the fresh first page.
				if (page == 1) {
					refrshOneLayerModel = oneLayerModel;
				}
			}
			if (oneLayerModel == null && refrshOneLayerModel == null) {
				// The toast is shown only once an adapter exists; a failed first load just ends
				// the refresh quietly.
				if (RASConstant.LiveListAdapter != null) {
					Toast.makeText(mContext, "网络请求失败，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
				}
				refreshListView.onRefreshComplete();
			} else {
				RASRefreshListAsyLogical.DispalyListView(RASConstant.LiveListAdapter, refreshListView, mContext, refrshOneLayerModel, fragment_local_layout_default_process);
			}
		} else {
			refreshListView.onRefreshComplete();
		}
		if (fragment_local_layout_default_process != null) {
			fragment_local_layout_default_process.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);
		}
	}
}
