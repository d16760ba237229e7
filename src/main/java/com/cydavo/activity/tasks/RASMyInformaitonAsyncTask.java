/*
 * A RASNewsLocalListAsyncTask subclass that parses personal-information JSON into
 * RASMyInformationOneModel and feeds the shared RASConstant.myInformationAdapter. Page 1 fills
 * informationOneModel and other pages fill refreshInformationOneModel. onPostExecute passes only
 * refreshInformationOneModel to RASRefreshListAsyLogical.DispalyListView. It copies page-1 data
 * into that field when an adapter exists and RASConstant.AdapterRefresh is set. The class keeps
 * its own model fields and loading layout beside those of the superclass.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASMyInformationAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASMyInformationOneModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASMyInformaitonAsyncTask extends RASNewsLocalListAsyncTask {
	RASMyInformationOneModel			informationOneModel;
	RASMyInformationOneModel			refreshInformationOneModel;
	RelativeLayout						fragment_local_layout_default_process;

	/**
	 * Paging constructor: the superclass receives the values, and they are then assigned again to
	 * the inherited fields. The loading layout stays null.
	 */
	public RASMyInformaitonAsyncTask(Context context, String json, WalkCloudsRefreshListView listView, int page) {
		super(context, json, listView, page);
		mContext = context;
		refreshListView = listView;
		this.json = json;
		this.page = page;
	}

	public RASMyInformaitonAsyncTask(Context context, WalkCloudsRefreshListView listView, String json, String moduleName, RelativeLayout fragment_local_layout_default_process) {
		super(context, listView, json, moduleName, fragment_local_layout_default_process);
		mContext = context;
		refreshListView = listView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;
	}

	@Override
	protected String doInBackground(Void... params) {
		// Page 1 recreates Gson. Parse exceptions are dropped, leaving the model null, while the
		// raw json is still returned.
		if (page == 1) {
			gson = new Gson();
			try {
				informationOneModel = gson.fromJson(json, RASMyInformationOneModel.class);

			} catch (Exception e) {
			}
			return json;
		} else {
			try {
				refreshInformationOneModel = gson.fromJson(json, RASMyInformationOneModel.class);
			} catch (Exception e) {
			}
			return json;
		}
	}
	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			// The adapter is created only when none is stored and page 1 parsed. While none is
			// stored, the failure branch below ends the refresh without a toast.
			if (RASConstant.myInformationAdapter == null && informationOneModel != null) {
				RASConstant.myInformationAdapter = new RASMyInformationAdapter(mContext, informationOneModel);
			} else {
				if (page == 1 && RASConstant.AdapterRefresh) {
					refreshInformationOneModel = informationOneModel;
				}
			}

			if (fragment_local_layout_default_process != null) {
				fragment_local_layout_default_process.setVisibility(View.GONE);
				refreshListView.setVisibility(View.VISIBLE);
			}

			if (refreshInformationOneModel == null && informationOneModel == null) {
				if (RASConstant.myInformationAdapter != null) {
					Toast.makeText(mContext, "网络请求失败，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
				}
				refreshListView.onRefreshComplete();
			} else {
				RASRefreshListAsyLogical.DispalyListView(RASConstant.myInformationAdapter, refreshListView, mContext, refreshInformationOneModel, fragment_local_layout_default_process);
			}
		} else {
			refreshListView.onRefreshComplete();
		}
	}
}
