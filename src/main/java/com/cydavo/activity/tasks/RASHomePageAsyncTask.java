/*
 * Parses a home page list into RASHomePageOneModel with Gson and shows it through the shared
 * RASConstant.HomePageListAdapter. A page-1 task fills homePageOneModel and later pages fill
 * refrshHomePageOneModel. The first parsed page 1 creates the adapter and sets it on the list
 * directly; later results go through RASRefreshListAsyLogical.DispalyListView and the refresh is
 * ended. The progress layout, when given, is hidden at the end regardless of the outcome.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASHomePageAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASHomePageOneModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASHomePageAsyncTask extends RASNewsLocalListAsyncTask {
	// 关于异步请求加载数据
	RASHomePageOneModel homePageOneModel;
	RASHomePageOneModel refrshHomePageOneModel;
	// 默认加载时，开启进度条方式的关于ListView的声明
	RelativeLayout fragment_local_layout_default_process;

	/**
	 * 
	 * @param context
	 *            Context
	 * @param json
	 *            String
	 * @param refresListView
	 *            WalkCloudsRefreshListView
	 * @param page
	 *            int
	 */
	public RASHomePageAsyncTask(Context context, String json, WalkCloudsRefreshListView refresListView, int page) {
		super(context, json, refresListView, page);
		this.mContext = context;
		this.refreshListView = refresListView;
		this.json = json;
		this.page = page;

	}

	/**
	 * 
	 * @param context
	 *            Context
	 * @param refresListView
	 *            WalkCloudsRefreshListView
	 * @param json
	 *            String
	 */
	public RASHomePageAsyncTask(Context context, WalkCloudsRefreshListView refresListView, String json, String moduleName, RelativeLayout fragment_local_layout_default_process) {
		super(context, refresListView, json, moduleName, fragment_local_layout_default_process);
		this.mContext = context;
		this.refreshListView = refresListView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;

	}

	@Override
	protected String doInBackground(Void... params) {
		// A parse error is swallowed and leaves the model null, which onPostExecute treats as a
		// failed load.
		try {
			if (page == 1) {
				// Only page 1 gets a fresh Gson; later pages reuse the inherited gson field.
				gson = new Gson();
				homePageOneModel = gson.fromJson(json, RASHomePageOneModel.class);

			} else {
				refrshHomePageOneModel = gson.fromJson(json, RASHomePageOneModel.class);
			}
		} catch (Exception e) {
		}
		return json;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {

			// The first successful load attaches the adapter directly and skips DispalyListView
			// and onRefreshComplete.
			if ((RASConstant.HomePageListAdapter == null) && (homePageOneModel != null)) {

				RASConstant.HomePageListAdapter = new RASHomePageAdapter(mContext, homePageOneModel);
				refreshListView.setAdapter(RASConstant.HomePageListAdapter);
			} else {

				// A page-1 load after the adapter exists is copied into the refresh model so
				// DispalyListView shows the new first page.
				if (page == 1) {
					refrshHomePageOneModel = homePageOneModel;
				}

				if ((homePageOneModel == null) && (refrshHomePageOneModel == null)) {
					// The message is shown only once an adapter exists, so a failed first load
					// with no adapter stays silent.
					if (RASConstant.HomePageListAdapter != null) {
						Toast.makeText(mContext, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545\uff01", Toast.LENGTH_SHORT).show();
					}
					refreshListView.onRefreshComplete();
				} else {
					RASRefreshListAsyLogical.DispalyListView(RASConstant.HomePageListAdapter, refreshListView, mContext, refrshHomePageOneModel, fragment_local_layout_default_process);

				}

				// Every path through this branch ends the pull-to-refresh here.
				refreshListView.onRefreshComplete();
			}
		}

		// Runs even when result is null, so the progress layout is hidden after any outcome.
		if (fragment_local_layout_default_process != null) {
			fragment_local_layout_default_process.setVisibility(View.GONE);
			refreshListView.setVisibility(View.VISIBLE);
		}

	}
}
