/*
 * Parses one life channel, named by moduleName, into RASLifeOneModel with Gson and shows it
 * through that channel's own RASLifeListAdapter. Adapters live in RASConstant.LifeAdapter at the
 * same index as their channel name in RASConstant.POQLifeChanels, and getPosition looks up that
 * index. The first parsed load of an unregistered channel appends the adapter and the name
 * together, which keeps the two lists in step. A page-1 task fills oneLayerLifeModel and later
 * pages fill refrshOneLayerLifeModel before the adapter at the channel's index is handed to
 * RASRefreshListAsyLogical.DispalyListView.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASLifeListAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASLifeOneModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASLifeAsyncTask extends RASNewsLocalListAsyncTask {

	/**
	 * Set only by the second constructor; with the first it stays null and the progress-to-list
	 * swap is skipped.
	 */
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
	public RASLifeAsyncTask(Context context, String json, WalkCloudsRefreshListView refresListView, int page, String channelName) {
		super(context, json, refresListView, page);
		this.mContext = context;
		this.refreshListView = refresListView;
		// The channel name goes into moduleName, which getPosition compares against registered
		// channels, so it must be non-null once any channel is registered.
		this.moduleName = channelName;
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
	public RASLifeAsyncTask(Context context, WalkCloudsRefreshListView refresListView, String json, String moduleName, RelativeLayout fragment_local_layout_default_process) {
		super(context, refresListView, json, moduleName, fragment_local_layout_default_process);
		this.mContext = context;
		this.refreshListView = refresListView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;

	}

	@Override
	protected String doInBackground(Void... params) {
		if (page == 1) {
			gson = new Gson();
			try {
				oneLayerLifeModel = gson.fromJson(json, RASLifeOneModel.class);
			} catch (Exception e) {
			}

		} else {
			try {
				refrshOneLayerLifeModel = gson.fromJson(json, RASLifeOneModel.class);

			} catch (Exception e) {
			}
		}
		return json;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {

			// 1000 from getPosition means the channel is not registered yet; adapter and name are
			// appended together so both land at the same index.
			if ((getPosition() == 1000) && (oneLayerLifeModel != null)) {

				RASLifeListAdapter LifeAdapter = new RASLifeListAdapter(mContext, oneLayerLifeModel, moduleName);
				RASConstant.LifeAdapter.add(LifeAdapter);
				RASConstant.POQLifeChanels.add(moduleName);
			} else {

				// Outside a refresh, the page-1 model is copied into the refresh model that
				// DispalyListView receives.
				if (!RASConstant.AsyncTaskRefresh) {
					refrshOneLayerLifeModel = oneLayerLifeModel;
				}

			}

			if (fragment_local_layout_default_process != null) {
				fragment_local_layout_default_process.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
			}

			// Looked up after any registration above, so a channel just added gets its new index:
			// with two channels already registered, a new one is appended and this returns 2.
			int position = this.getPosition();
			if ((oneLayerLifeModel == null) && (refrshOneLayerLifeModel == null)) {
				// The message is shown only when at least one channel adapter exists.
				if (RASConstant.LifeAdapter.size() > 0) {
					Toast.makeText(mContext, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545\uff01", Toast.LENGTH_SHORT).show();
				}
				refreshListView.onRefreshComplete();
			} else {

				RASRefreshListAsyLogical.DispalyListView(RASConstant.LifeAdapter.get(position), refreshListView, mContext, refrshOneLayerLifeModel, fragment_local_layout_default_process);
			}
		} else {
			refreshListView.onRefreshComplete();
		}

	}

	// Index of this channel among the known life channels, or 1000 if it is not registered yet
	private int getPosition() {
		// Linear scan in registration order; the first match wins, so a name registered twice
		// resolves to its earliest index.
		int chaneelsNum = RASConstant.POQLifeChanels.size();
		int position = 1000;
		for (int i = 0; i < chaneelsNum; i++) {
			if (moduleName.equals(RASConstant.POQLifeChanels.get(i))) {

				position = i;
				break;
			}
		}
		return position;
	}

}
