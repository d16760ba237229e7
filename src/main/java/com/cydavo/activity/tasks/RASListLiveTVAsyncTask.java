/*
 * Parses a live TV list into RASListLiveTVModel with Gson and shows it through the shared
 * RASConstant.mRASLiveTVListAdpater. A page-1 task fills listLiveTVModel and later pages fill
 * refreshlistLiveTVModel. The first parsed page 1 creates the adapter and sets it on the list
 * directly; later results go to RASRefreshListAsyLogical.DispalySubscribeListView and the refresh
 * is ended.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASLiveTVListAdpater;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListAsyLogical;
import com.cydavo.activity.models.RASListLiveTVModel;
import com.google.gson.Gson;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * Loads the live TV list from the JSON text in json into the shared mRASLiveTVListAdpater.
 */
public class RASListLiveTVAsyncTask extends AsyncTask<Void, Void, String> {

	/**
	 * Defaults to 1, so the first constructor always parses into listLiveTVModel.
	 */
	public int page = 1;
	public Gson gson = new Gson();
	public RASListLiveTVModel listLiveTVModel;
	public RASListLiveTVModel refreshlistLiveTVModel;
	public Context mContext;
	public WalkCloudsRefreshListView refresListView;
	public String json;
	public String moduleName;
	RelativeLayout fragment_local_layout_default_process;

	public RASListLiveTVAsyncTask(Context context,
			WalkCloudsRefreshListView refresListView, String json,
			String moduleName,
			RelativeLayout fragment_local_layout_default_process) {
		this.mContext = context;
		this.refresListView = refresListView;
		this.json = json;
		this.moduleName = moduleName;
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;
	}

	public RASListLiveTVAsyncTask(Context context, String json,
			WalkCloudsRefreshListView refresListView, int page) {
		this.mContext = context;
		this.refresListView = refresListView;
		this.json = json;
		this.page = page;
	}

	@Override
	protected String doInBackground(Void... params) {
		if (page == 1) {
			// Only page 1 gets a fresh Gson; later pages reuse the one created at declaration.
			gson = new Gson();
			try {
				listLiveTVModel = gson.fromJson(json,
						RASListLiveTVModel.class);
			} catch (Exception e) {
			}

		} else {
			try {
				refreshlistLiveTVModel = gson.fromJson(json,
						RASListLiveTVModel.class);
			} catch (Exception e) {
			}
		}
		return json;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null) {
			// The progress layout is swapped for the list before the adapter step, and only when
			// the input string is non-null.
			if (fragment_local_layout_default_process != null) {
				fragment_local_layout_default_process.setVisibility(View.GONE);
				refresListView.setVisibility(View.VISIBLE);
			}
			// The first successful load attaches the adapter directly and skips
			// DispalySubscribeListView and onRefreshComplete.
			if ((RASConstant.mRASLiveTVListAdpater == null)
					&& (listLiveTVModel != null)) {

				RASConstant.mRASLiveTVListAdpater = new RASLiveTVListAdpater(
						mContext, listLiveTVModel);
				refresListView.setAdapter(RASConstant.mRASLiveTVListAdpater);
			} else {

				// A failed load is declared only when neither model parsed.
				if ((listLiveTVModel == null) && (refreshlistLiveTVModel == null)) {
					Toast.makeText(mContext,
							"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545\uff01",
							Toast.LENGTH_SHORT).show();
					refresListView.onRefreshComplete();
				} else {
					// Passes listLiveTVModel, the page-1 model, rather than
					// refreshlistLiveTVModel.
					RASRefreshListAsyLogical.DispalySubscribeListView(
							RASConstant.mRASLiveTVListAdpater, refresListView,
							mContext, listLiveTVModel,
							fragment_local_layout_default_process);
				}

				// Every path through this branch ends the pull-to-refresh here.
				refresListView.onRefreshComplete();

			}
		}

	}

}
