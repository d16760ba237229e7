package com.cydavo.activity.tasks;

import android.content.Context;

import com.cydavo.activity.adapters.RASPictureListAapter;
import com.cydavo.activity.constant.RASConstant;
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
			WalkCloudsRefreshListView ListView, String url, String moduleName) {
		super(context, ListView, url, moduleName);
		this.mContext = context;
		this.refreshListView = ListView;
		this.imgUrl = url;
		this.moduleName = moduleName;
	}

	public RASPictureAsyncTask(Context context, String url,
			WalkCloudsRefreshListView ListView, int page) {
		super(context, url, ListView, page);
		this.mContext = context;
		this.refreshListView = ListView;
		this.imgUrl = url;
		this.page = page;
	}


	@Override
	protected String doInBackground(Void... params) {
		// Unlike the parent class, parse errors are not caught here, so malformed JSON throws out
		// of doInBackground.
		if (page == 1) {
			gson = new Gson();
			mPicsInterfaceModel = gson.fromJson(imgUrl,
					RASPicsInterfaceModel.class);

		} else {
			mRefreshPicsInterfaceModel = gson.fromJson(imgUrl,
					RASPicsInterfaceModel.class);
		}
		return imgUrl;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			// Only the first run creates the adapter, from the page-1 model. Later runs leave it
			// unchanged.
			if (RASConstant.mPicsListAdapter == null) {
				RASConstant.mPicsListAdapter = new RASPictureListAapter(
						mContext, mPicsInterfaceModel);
			}

		}
	}

}
