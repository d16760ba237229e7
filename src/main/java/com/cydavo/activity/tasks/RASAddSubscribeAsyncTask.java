/*
 * Parses a subscription list into RASAddSubscribeOneLayerModel with Gson and shows it through the
 * shared RASConstant.addSubscribeListAdapter. A task for page 1 fills subscribeOneLayerModel, and
 * any other page fills refreshSubscribeOneLayerModel. On the UI thread the shared adapter is
 * created once from the first parsed page-1 model, and the refresh model is passed to
 * RASRefreshListAsyLogical.DispalyListView. If neither model parsed, a short message is shown and
 * the list's refresh is ended.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASAddSubscribeListAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASAddSubscribeOneLayerModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * Parses a subscription list from JSON text.
 */
public class RASAddSubscribeAsyncTask extends RASNewsLocalListAsyncTask {

	/**
	 * subscribeOneLayerModel holds a page-1 parse and refreshSubscribeOneLayerModel holds a parse
	 * of any later page; the one not used by this task's page stays null unless copied in
	 * onPostExecute.
	 */
	RASAddSubscribeOneLayerModel subscribeOneLayerModel;
	RASAddSubscribeOneLayerModel refreshSubscribeOneLayerModel;

	/**
	 * Set only by the second constructor; with the first it stays null and the progress-to-list
	 * swap below is skipped.
	 */
	RelativeLayout fragment_local_layout_default_process;

	public RASAddSubscribeAsyncTask(Context context, String json,
			WalkCloudsRefreshListView refresListView, int page) {
		super(context, json, refresListView, page);
		this.mContext = context;
		this.refreshListView = refresListView;
		this.json = json;
		this.page = page;

	}

	public RASAddSubscribeAsyncTask(Context context,
			WalkCloudsRefreshListView refresListView, String json,
			String moduleName, RelativeLayout fragment_local_layout_default_process) {
		super(context, refresListView, json, moduleName,
				fragment_local_layout_default_process);
		this.mContext = context;
		this.refreshListView = refresListView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;

	}

	@Override
	protected String doInBackground(Void... params) {
		if (page == 1) {
			// Only page 1 gets a fresh Gson; other pages reuse whatever the inherited gson field
			// already holds.
			gson = new Gson();
			try {
				subscribeOneLayerModel = gson.fromJson(json,
						RASAddSubscribeOneLayerModel.class);
			} catch (Exception e) {
			}
		} else {
			try {
				refreshSubscribeOneLayerModel = gson.fromJson(json,
						RASAddSubscribeOneLayerModel.class);
			} catch (Exception e) {
			}
		}
		return json;
	}

	@Override
	protected void onPostExecute(String result) {

		if (result != null) {
			if (RASConstant.addSubscribeListAdapter == null
					&& subscribeOneLayerModel != null) {

				RASConstant.addSubscribeListAdapter = new RASAddSubscribeListAdapter(
						mContext, subscribeOneLayerModel);

			} else {

				// On a refreshing page-1 load after the adapter exists, the new page-1 model is
				// copied in so DispalyListView receives it. When the adapter was just created
				// above, refreshSubscribeOneLayerModel stays null for page 1.
				if (page == 1 && RASConstant.AsyncTaskRefresh) {
					refreshSubscribeOneLayerModel = subscribeOneLayerModel;
				}

			}

			if (fragment_local_layout_default_process != null) {
				fragment_local_layout_default_process.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
			}

			// The single | evaluates both null checks, which here gives the same result as ||.
			if ((subscribeOneLayerModel != null)
					| (refreshSubscribeOneLayerModel != null)) {
				RASRefreshListAsyLogical.DispalyListView(
						RASConstant.addSubscribeListAdapter, refreshListView,
						mContext, refreshSubscribeOneLayerModel,
						fragment_local_layout_default_process);
			} else {
				Toast.makeText(mContext,
						"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545\uff01",
						Toast.LENGTH_SHORT).show();
				refreshListView.onRefreshComplete();
			}

		} else {
			// A null input string skips parsing results entirely but still ends the
			// pull-to-refresh.
			refreshListView.onRefreshComplete();
		}
	}

}
