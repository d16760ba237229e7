/*
 * Parses a JSON string into a live-TV list model in the background and, on the UI thread, fills
 * the radio list through the single static adapter RASConstant.mRASRadioTVListAdpater. The first
 * page-1 load that parses creates that adapter and attaches it to the list view. Later loads go
 * through RASRefreshListAsyLogical with the same adapter. A parse failure is logged and leaves the
 * model null, and onPostExecute reports that case with a toast.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASLiveTVListAdpater;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASListLiveTVModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASListRadioTVAsyncTask extends AsyncTask<Void, Void, String> {
	public RASListLiveTVModel						listLiveTVModel;
	public RASListLiveTVModel						refreshlistLiveTVModel;
	public int										page	= 1;
	public Gson										gson	= new Gson();
	public Context									mContext;
	public WalkCloudsRefreshListView				refresListView;
	public String									json;
	public String									moduleName;
	RelativeLayout									fragment_local_layout_default_process;

	public RASListRadioTVAsyncTask(Context context, WalkCloudsRefreshListView listView, String json, String moduleName, RelativeLayout fragment_local_layout_default_process) {
		mContext = context;
		refresListView = listView;
		this.json = json;
		this.moduleName=moduleName;
		this.fragment_local_layout_default_process=fragment_local_layout_default_process;
	}

	/**
	 * Paging constructor: the loading layout stays null, so onPostExecute skips the visibility
	 * switch.
	 */
	public RASListRadioTVAsyncTask(Context context, String json, WalkCloudsRefreshListView listView, int page) {
		mContext = context;
		refresListView = listView;
		this.json = json;
		this.page = page;
	}

	@Override
	protected String doInBackground(Void... params) {
		// Only page 1 recreates Gson. The raw json string is returned in both branches, so result
		// is null only when json itself was null.
		if (page == 1) {
			gson = new Gson();
			try {
				listLiveTVModel = gson.fromJson(json, RASListLiveTVModel.class);
			} catch (Exception e) {
				Log.i("张三", "异常1");
			}
			return json;
		} else {
			try {
				refreshlistLiveTVModel = gson.fromJson(json, RASListLiveTVModel.class);
			} catch (Exception e) {
				Log.i("张三", "异常2");
			}
			return json;
		}
	}

	protected void onPostExecute(String result) {
		if (result != null) {
			if (fragment_local_layout_default_process != null) {
				fragment_local_layout_default_process.setVisibility(View.GONE);
				refresListView.setVisibility(View.VISIBLE);
			}

			// The adapter is created once, on the first page-1 load that parses. While it stays in
			// RASConstant, every later load takes the else branch, including a repeated page 1.
			if (RASConstant.mRASRadioTVListAdpater == null && listLiveTVModel != null) {
				RASConstant.mRASRadioTVListAdpater = new RASLiveTVListAdpater(mContext, listLiveTVModel);
				refresListView.setAdapter(RASConstant.mRASRadioTVListAdpater);
			} else {
				if (listLiveTVModel == null && refreshlistLiveTVModel == null) {
					Toast.makeText(mContext, "网络请求失败，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
					refresListView.onRefreshComplete();
				} else {
					RASRefreshListAsyLogical.DispalySubscribeListView(RASConstant.mRASRadioTVListAdpater, refresListView, mContext, listLiveTVModel, fragment_local_layout_default_process);
				}
				refresListView.onRefreshComplete();
			}
		}
	}
}
