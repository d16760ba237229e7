/*
 * Parses subscription-list JSON into RASSubscribeOneLayerModel in the background and, on the UI
 * thread, keeps the static RASConstant.mSubscribeListAdapetr in step with it. Page 1 lands in
 * subscribeoneLayerModel and later pages in refrshSubscribeOneLayerModel. onPostExecute creates
 * the adapter on the first parsed page 1, and honours the RASConstant.MySubscribeReload flag to
 * swap in a new page 1. It then passes the later-page model to
 * RASRefreshListAsyLogical.DispalySubscribeListView.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASSubscribeListAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASSubscribeOneLayerModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASMySubscribeAsyTask extends AsyncTask<Void, Void, String> {
	public RASSubscribeOneLayerModel		refrshSubscribeOneLayerModel;
	public RASSubscribeOneLayerModel		subscribeoneLayerModel;
	public int						page	= 1;
	public Gson						gson	= new Gson();
	public Context					mContext;
	public WalkCloudsRefreshListView		refresListView;
	public String					json;
	public String					moduleName;
	RelativeLayout					fragment_local_layout_default_process;

	public RASMySubscribeAsyTask(Context context, WalkCloudsRefreshListView listView, String json, String moduleName, RelativeLayout fragment_local_layout_default_process) {
		mContext = context;
		refresListView = listView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process=fragment_local_layout_default_process;
	}

	/**
	 * Paging constructor: moduleName and the loading layout stay null, so the visibility switch is
	 * skipped.
	 */
	public RASMySubscribeAsyTask(Context context, String json, WalkCloudsRefreshListView listView, int page) {
		mContext = context;
		refresListView = listView;
		this.json = json;
		this.page = page;
	}

	@Override
	protected String doInBackground(Void... params) {
		if (page == 1) {
			gson = new Gson();
			try {
				subscribeoneLayerModel = gson.fromJson(json, RASSubscribeOneLayerModel.class);

			} catch (Exception e) {
			}
			// Returned whether or not parsing worked. Only a null json makes result null.
			return json;
		} else {
			// Later pages reuse the Gson built by the field initializer. A failure leaves
			// refrshSubscribeOneLayerModel null.
			try {
				refrshSubscribeOneLayerModel = gson.fromJson(json, RASSubscribeOneLayerModel.class);
			} catch (Exception e) {
			}
			return json;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			// The loading layout is swapped for the list before any adapter work, even if parsing
			// failed.
			if (fragment_local_layout_default_process != null) {
				fragment_local_layout_default_process.setVisibility(View.GONE);
				refresListView.setVisibility(View.VISIBLE);
			}

			if (RASConstant.mSubscribeListAdapetr == null && subscribeoneLayerModel != null) {
				RASConstant.mSubscribeListAdapetr = new RASSubscribeListAdapter(mContext, subscribeoneLayerModel);
			} else {
				// MySubscribeReload "1" acts as a one-shot request to replace the adapter's data with
				// a fresh page 1. It is reset to "0" only after a successful parse, so a failed
				// parse leaves the request pending.
				if (RASConstant.MySubscribeReload.equals("1")) {
					if (subscribeoneLayerModel != null) {
						// The old model's list is emptied in place before the new model replaces
						// it. The null check covers a model parsed without a list.
						if (RASConstant.mSubscribeListAdapetr.getPOQDSubscribeListModel().getList() != null) {
							RASConstant.mSubscribeListAdapetr.getPOQDSubscribeListModel().getList().clear();
						}
						RASConstant.mSubscribeListAdapetr.setPOQDSubscribeListModel(subscribeoneLayerModel);
						RASConstant.mSubscribeListAdapetr.notifyDataSetChanged();
						RASConstant.MySubscribeReload = "0";
					}
				}
			}
			// Unlike the collect and information tasks, the toast here does not depend on an
			// adapter existing.
			if (refrshSubscribeOneLayerModel == null && subscribeoneLayerModel == null) {
				Toast.makeText(mContext, "网络请求失败，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
				refresListView.onRefreshComplete();
			} else {
				RASRefreshListAsyLogical.DispalySubscribeListView(RASConstant.mSubscribeListAdapetr, refresListView, mContext, refrshSubscribeOneLayerModel, fragment_local_layout_default_process);
			}
		} else {
			refresListView.onRefreshComplete();
		}
	}
}
