/*
 * Parses an events list into RASCommentOneModel with Gson and shows it through the shared
 * RASConstant.EventsListAdapter. A page-1 task fills eventsOneModel and any other page fills
 * refrshOneLayerModel. On the UI thread the adapter is built or rebuilt from eventsOneModel, and
 * refrshOneLayerModel is passed to RASRefreshListAsyLogical.DispalyListView. The first constructor
 * carries a module name and progress layout with page left at 1, and the second carries a page
 * number with moduleName and the layout left null.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASEventsListAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASCommentOneModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * Loads an events list from the JSON text in json into the shared EventsListAdapter.
 */
public class RASEventsAsyncTask extends AsyncTask<Void, Void, String> {

	/**
	 * Defaults to 1, so a task made with the first constructor always parses into eventsOneModel.
	 */
	public int page = 1;
	public Gson gson = new Gson();
	RASCommentOneModel eventsOneModel;
	RASCommentOneModel refrshOneLayerModel;
	public Context mContext;
	public WalkCloudsRefreshListView refreshListView;
	public String json;
	public String moduleName;
	RelativeLayout fragment_local_layout_default_process;

	public RASEventsAsyncTask(Context context, WalkCloudsRefreshListView refresListView, String json, String moduleName, RelativeLayout fragment_local_layout_default_process) {
		this.mContext = context;
		this.refreshListView = refresListView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;
	}

	public RASEventsAsyncTask(Context context, String json, WalkCloudsRefreshListView refresListView, int page) {
		this.mContext = context;
		this.refreshListView = refresListView;
		this.json = json;
		this.page = page;
	}

	@Override
	protected String doInBackground(Void... params) {

		if (page == 1) {
			// Page 1 replaces gson with a new instance; other pages reuse the one created at
			// declaration.
			gson = new Gson();
			try {
				eventsOneModel = gson.fromJson(json, RASCommentOneModel.class);
			} catch (Exception e) {
			}

		} else {
			try {

				refrshOneLayerModel = gson.fromJson(json, RASCommentOneModel.class);
			} catch (Exception e) {
			}
		}
		return json;
	}

	@Override
	protected void onPostExecute(String result) {

		if (result != null) {

			if (RASConstant.EventsListAdapter == null) {
				// The first adapter is built whether or not eventsOneModel parsed.
				RASConstant.EventsListAdapter = new RASEventsListAdapter(mContext, eventsOneModel, moduleName);
			} else {
				// Outside a refresh, the existing adapter is replaced with one built from
				// eventsOneModel, which is null for pages after 1.
				if (!RASConstant.AsyncTaskRefresh) {
					RASConstant.EventsListAdapter = null;
					RASConstant.EventsListAdapter = new RASEventsListAdapter(mContext, eventsOneModel, moduleName);
				}
			}

			if (fragment_local_layout_default_process != null) {
				fragment_local_layout_default_process.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
			}

			// A failed load is declared only when neither model parsed; one parsed model is enough
			// to go on to display.
			if ((eventsOneModel == null) && (refrshOneLayerModel == null)) {
				Toast.makeText(mContext, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545\uff01", Toast.LENGTH_SHORT).show();
				refreshListView.onRefreshComplete();
			} else {
				// DispalyListView receives refrshOneLayerModel, which a page-1 task leaves null.
				RASRefreshListAsyLogical.DispalyListView(RASConstant.EventsListAdapter, refreshListView, mContext, refrshOneLayerModel, fragment_local_layout_default_process);

			}
		} else {
			// A null input string only ends the pull-to-refresh.
			refreshListView.onRefreshComplete();
		}

	}

}
