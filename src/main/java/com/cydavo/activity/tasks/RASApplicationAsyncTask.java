/*
 * Parses the string given as url into a RASAppInterfaceModel with Gson and, when that works, shows
 * it in the grid through RASApplicationAdapter and hides the button; otherwise it shows the button
 * and hides the grid.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;

import com.cydavo.activity.adapters.RASApplicationAdapter;
import com.cydavo.activity.models.RASAppInterfaceModel;
import com.google.gson.Gson;

public class RASApplicationAsyncTask extends AsyncTask<Void, Void, String> {
	public RASAppInterfaceModel appInterfaceModel;
	public Gson gson = new Gson();
	protected Context context;
	protected String Url;
	protected GridView gridView;
	Button button;

	public RASApplicationAsyncTask(Context context, String url, GridView gridView, Button button) {
		this.context = context;
		this.Url = url;
		this.gridView = gridView;
		this.button = button;
	}

	@Override
	protected String doInBackground(Void... params) {
		try {
			// A parse error is swallowed and leaves appInterfaceModel null, which onPostExecute
			// handles the same way as a null input.
			appInterfaceModel = gson.fromJson(Url, RASAppInterfaceModel.class);
		} catch (Exception e) {
		}
		return Url;
	}

	@Override
	protected void onPostExecute(String result) {
		// A null input and a failed parse both fall to the else branch.
		if (result != null && appInterfaceModel != null) {
			RASApplicationAdapter appAdapter = new RASApplicationAdapter(context, appInterfaceModel);
			gridView.setAdapter(appAdapter);
			button.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
		} else {
			button.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
	}

}
