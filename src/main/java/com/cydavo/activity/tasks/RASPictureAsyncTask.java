package com.cydavo.activity.tasks;

import android.content.Context;

import com.cydavo.activity.adapters.RASPictureListAapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASPicsInterfaceModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * Picture-list variant. It parses into its own fields and builds the shared
 * RASConstant.mPicsListAdapter once.
 */
public class RASPictureAsyncTask extends RASNewsLocalListAsyncTask {

	public RASPicsInterfaceModel mPicsInterfaceModel, mRefreshPicsInterfaceModel;

	public RASPictureAsyncTask(Context context,
			WalkCloudsRefreshListView ListView, String json, String moduleName) {
		super(context, ListView, json, moduleName);
		this.mContext = context;
		this.refreshListView = ListView;
		this.json = json;
		this.moduleName = moduleName;
	}

	public RASPictureAsyncTask(Context context, String json,
			WalkCloudsRefreshListView ListView, int page) {
		super(context, json, ListView, page);
		this.mContext = context;
		this.refreshListView = ListView;
		this.json = json;
		this.page = page;
	}


	@Override
	protected String doInBackground(Void... params) {
		// As in the parent class, a parse error is swallowed and leaves the model null.
		try {
			if (page == 1) {
				gson = new Gson();
				mPicsInterfaceModel = gson.fromJson(json,
						RASPicsInterfaceModel.class);

			} else {
				mRefreshPicsInterfaceModel = gson.fromJson(json,
						RASPicsInterfaceModel.class);
			}
		} catch (Exception e) {
		}
		return json;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			// The first parsed page-1 model creates the adapter. Later runs hand their model on: a
			// page 1 replaces the rows, a later page is added to them, and the refresh is completed.
			if (RASConstant.mPicsListAdapter == null && mPicsInterfaceModel != null) {
				RASConstant.mPicsListAdapter = new RASPictureListAapter(
						mContext, mPicsInterfaceModel);
			} else if (page == 1) {
				mRefreshPicsInterfaceModel = mPicsInterfaceModel;
			}
			RASRefreshListAsyLogical.DispalyListView(RASConstant.mPicsListAdapter,
					refreshListView, mContext, mRefreshPicsInterfaceModel, fragment_local_layout_default_process);
		}
	}

}
