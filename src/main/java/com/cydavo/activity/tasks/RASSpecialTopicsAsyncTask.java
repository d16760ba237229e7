/*
 * Parses a special-topics reply off the UI thread into a RASPicsInterfaceModel and shows it
 * through the shared RASConstant.RASSpecialTopicsAdapter. A page-1 parse and a later-page parse
 * are kept in separate fields. onPostExecute creates the adapter from the first successful page-1
 * parse and hides the progress layout. It then either shows a failure toast or passes the refresh
 * model to RASRefreshListAsyLogical.DispalyListView.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASSpecialTopicsAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASPicsInterfaceModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASSpecialTopicsAsyncTask extends RASNewsLocalListAsyncTask {

	/**
	 * The first is filled by a page-1 run, the second by a later page; a failed parse leaves
	 * either one null.
	 */
	RASPicsInterfaceModel specialTopicsOneModel, refreshspecialTopicsOneModel;

	/**
	 * Set only by the first constructor; the page constructor leaves it null, so it is not hidden.
	 */
	RelativeLayout fragment_local_layout_default_process;

	public RASSpecialTopicsAsyncTask(Context context,
			WalkCloudsRefreshListView ListView, String json, String moduleName,
			RelativeLayout fragment_local_layout_default_process) {
		super(context, ListView, json, moduleName,
				fragment_local_layout_default_process);
		this.mContext = context;
		this.refreshListView = ListView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;
	}

	public RASSpecialTopicsAsyncTask(Context context, String json,
			WalkCloudsRefreshListView ListView, int page) {
		super(context, json, ListView, page);
		this.mContext = context;
		this.refreshListView = ListView;
		this.json = json;
		this.page = page;
	}

	@Override
	protected String doInBackground(Void... params) {
		if (page == 1) {
			gson = new Gson();
			try {
				specialTopicsOneModel = gson.fromJson(json,
						RASPicsInterfaceModel.class);
			} catch (Exception e) {
			}

		} else {
			try {
				refreshspecialTopicsOneModel = gson.fromJson(json,
						RASPicsInterfaceModel.class);
			} catch (Exception e) {
			}
		}
		// Parse errors are swallowed; json comes back unchanged, so result is null only for null
		// input.
		return json;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {

			if (RASConstant.RASSpecialTopicsAdapter == null
					&& specialTopicsOneModel != null) {
				// first click and specialTopicsOneModel is not null
				RASConstant.RASSpecialTopicsAdapter = new RASSpecialTopicsAdapter(
						mContext, specialTopicsOneModel);

			} else {
				// A page-1 reply (another topic opened, or a pull to refresh) replaces the rows shown.
				if (page == 1) {
					refreshspecialTopicsOneModel = specialTopicsOneModel;
				}
			}
			if (this.fragment_local_layout_default_process != null) {
				this.fragment_local_layout_default_process
						.setVisibility(View.GONE);
				this.refreshListView.setVisibility(View.VISIBLE);
			}

			// Both are null exactly when this run's parse failed; for example, a page-2 run whose
			// json does not parse leaves both null and shows the toast.
			if (specialTopicsOneModel == null
					&& refreshspecialTopicsOneModel == null) {
				Toast.makeText(mContext, "网络请求失败，请检查网络是否通畅！",
						Toast.LENGTH_SHORT).show();
				refreshListView.onRefreshComplete();
			} else {
				// After the adapter is first created the refresh model is still null, as the rows
				// were given to the adapter.
				RASRefreshListAsyLogical.DispalyListView(
						RASConstant.RASSpecialTopicsAdapter, refreshListView,
						mContext, refreshspecialTopicsOneModel,
						fragment_local_layout_default_process);
			}

		} else {
			// A null result only ends the pull-to-refresh, with no toast.
			refreshListView.onRefreshComplete();
		}
	}

}
