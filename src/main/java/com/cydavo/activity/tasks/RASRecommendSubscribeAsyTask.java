/*
 * Parses a subscribe-list reply off the UI thread into a RASSubscribeOneLayerModel and shows it
 * through the one shared RASConstant.rSubscribeListAdapter. A page-1 parse and a later-page parse
 * go to separate fields. onPostExecute creates the adapter on its first run, or else passes the
 * refresh model to RASRefreshListAsyLogical.DispalySubscribeListView, and then ends the
 * pull-to-refresh.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cydavo.activity.adapters.RASSubscribeListAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASSubscribeOneLayerModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASRecommendSubscribeAsyTask extends RASMySubscribeAsyTask {

	/**
	 * The first holds a page-1 parse, the second a later page; a failed parse leaves either one
	 * null.
	 */
	public RASSubscribeOneLayerModel subscribeoneLayerModel,
			refrshSubscribeOneLayerModel;

	/**
	 * Set only by the first constructor; the page constructor leaves it null.
	 */
	RelativeLayout fragment_local_layout_default_process;

	public RASRecommendSubscribeAsyTask(Context context,
			WalkCloudsRefreshListView refresListView, String json,
			String moduleName,
			RelativeLayout fragment_local_layout_default_process) {
		super(context, refresListView, json, moduleName,
				fragment_local_layout_default_process);
		this.mContext = context;
		this.refresListView = refresListView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;
	}

	public RASRecommendSubscribeAsyTask(Context context, String json,
			WalkCloudsRefreshListView refresListView, int page) {
		super(context, json, refresListView, page);
		this.mContext = context;
		this.refresListView = refresListView;
		this.json = json;
		this.page = page;
	}

	@Override
	protected String doInBackground(Void... params) {
		if (page == 1) {
			gson = new Gson();
			try {
				subscribeoneLayerModel = gson.fromJson(json,
						RASSubscribeOneLayerModel.class);
			} catch (Exception e) {
			}
		} else {
			try {
				refrshSubscribeOneLayerModel = gson.fromJson(json,
						RASSubscribeOneLayerModel.class);
			} catch (Exception e) {
			}
		}
		// Parse errors are swallowed; json is returned as is, so the result is null only for null
		// input.
		return json;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {

			// Creating the adapter, hiding the progress layout and showing the list happen only
			// the first time. Later runs hand their model to DispalySubscribeListView: on page 1
			// the fresh page-1 model is the refresh model.
			if (RASConstant.rSubscribeListAdapter == null) {
				// Built from the page-1 model even if that parse failed; after a first page-1 run
				// the refresh model passed below is null, since the rows went to this adapter.
				RASConstant.rSubscribeListAdapter = new RASSubscribeListAdapter(
						mContext, subscribeoneLayerModel);
				if (this.fragment_local_layout_default_process != null) {
					this.fragment_local_layout_default_process
							.setVisibility(View.GONE);

				}
				this.refresListView.setVisibility(View.VISIBLE);
			} else if (page == 1) {
				refrshSubscribeOneLayerModel = subscribeoneLayerModel;
			}
			RASRefreshListAsyLogical.DispalySubscribeListView(
					RASConstant.rSubscribeListAdapter, refresListView,
					mContext, refrshSubscribeOneLayerModel,
					fragment_local_layout_default_process);

		}
		// Runs whether or not the result is null.
		this.refresListView.onRefreshComplete();

	}
}
