/*
 * Parses a JSON string into an on-demand TV list model off the UI thread, then on the UI thread
 * either creates the list adapter or hands the parsed page to RASRefreshListAsyLogical. Page 1
 * parses into listLiveTVModel and later pages parse into refreshlistLiveTVModel, so which field is
 * filled tells onPostExecute what kind of load ran. Adapters live in three static slots of
 * RASConstant, and moduleName chooses the slot. As a result, one adapter per module outlives the
 * task and is reused by later page loads.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASOnDemandTVAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASListOnDemandTVModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASListOnDemandTVAsyncTask extends AsyncTask<Void, Void, String> {
	public RASListOnDemandTVModel					listLiveTVModel;
	public RASListOnDemandTVModel					refreshlistLiveTVModel;
	public int										page	= 1;
	public Gson										gson	= new Gson();
	public Context									mContext;
	public WalkCloudsRefreshListView				refresListView;
	public String									json;
	public String									moduleName;
	RelativeLayout									fragment_local_layout_default_process;

	/**
	 * First-page constructor: page keeps its default of 1, and the loading layout passed here is
	 * hidden once a result arrives.
	 */
	public RASListOnDemandTVAsyncTask(Context context, WalkCloudsRefreshListView listView, String json, String moduleName, RelativeLayout fragment_local_layout_default_process) {
		mContext = context;
		refresListView = listView;
		this.json = json;
		this.moduleName=moduleName;
		this.fragment_local_layout_default_process=fragment_local_layout_default_process;
	}

	/**
	 * Leaves the loading layout null, so onPostExecute skips the visibility switch.
	 */
	public RASListOnDemandTVAsyncTask(Context context, String json, WalkCloudsRefreshListView listView, int page, String moduleName) {
		mContext = context;
		refresListView = listView;
		this.json = json;
		this.page = page;
		this.moduleName = moduleName;
	}

	@Override
	protected String doInBackground(Void... params) {
		// Page 1 gets a fresh Gson, while later pages reuse the instance from the field
		// initializer. Any parse exception is logged and swallowed, which leaves the model field
		// null.
		if (page == 1) {
			gson = new Gson();
			try {
				listLiveTVModel = gson.fromJson(json, RASListOnDemandTVModel.class);
			} catch (Exception e) {
				Log.i("张三", "异常1");
			}
			// The raw string is returned even when parsing fails. result is null only when json
			// was null; a failed parse shows up as a null model.
			return json;
		} else {
			try {
				refreshlistLiveTVModel = gson.fromJson(json, RASListOnDemandTVModel.class);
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

			RASOnDemandTVAdapter tempRASOnDemandTVAdapter;
			// moduleName picks the adapter slot. For example, a value equal to
			// RASConstant.RASOnDemandThree selects RASOnDemandThreeAdapter, and any unmatched name
			// falls back to mRASOnDemandTVListAdpater. moduleName must be non-null here.
			if(moduleName.equals(RASConstant.RASOnDemandTwo)){
				tempRASOnDemandTVAdapter=RASConstant.RASOnDemandTwoAdpater;
			}else if(moduleName.equals(RASConstant.RASOnDemandThree)){
				tempRASOnDemandTVAdapter=RASConstant.RASOnDemandThreeAdapter;
			}else{
				tempRASOnDemandTVAdapter=RASConstant.mRASOnDemandTVListAdpater;
			}
			
			
			// A new adapter is built only when the chosen slot is empty and page 1 parsed; it is kept
			// in that slot for the later pages.
			if (tempRASOnDemandTVAdapter == null && listLiveTVModel != null) {
				RASOnDemandTVAdapter onDemandTVAdapter = new RASOnDemandTVAdapter(mContext, listLiveTVModel);
				if(moduleName.equals(RASConstant.RASOnDemandTwo)) RASConstant.RASOnDemandTwoAdpater=onDemandTVAdapter;
				else if(moduleName.equals(RASConstant.RASOnDemandThree)) RASConstant.RASOnDemandThreeAdapter=onDemandTVAdapter;
				else RASConstant.mRASOnDemandTVListAdpater=onDemandTVAdapter;
				refresListView.setAdapter(onDemandTVAdapter);
			} else {
				// Both models being null means this page's parse failed, so the user gets a
				// network-failure toast instead of a list update.
				if (listLiveTVModel == null && refreshlistLiveTVModel == null) {
					Toast.makeText(mContext, "网络请求失败，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
					refresListView.onRefreshComplete();
				
				} else {
					// The model passed matches the branch doInBackground took: the page 1 data for
					// page 1, and the refresh model for any other page.
					RASRefreshListAsyLogical.DispalySubscribeListView(tempRASOnDemandTVAdapter, refresListView, mContext, page == 1 ? listLiveTVModel : refreshlistLiveTVModel, fragment_local_layout_default_process);
				}
				refresListView.onRefreshComplete();
			}
		}
	}
}
