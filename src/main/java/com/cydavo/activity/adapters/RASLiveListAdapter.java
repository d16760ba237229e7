/*
 * Shows live entries using RASLocalListAdapter's row counting, item lookup and binding unchanged;
 * the constructor passes the model and module name to the superclass.
 */
package com.cydavo.activity.adapters;

import android.content.Context;

import com.cydavo.activity.models.RASPicsInterfaceModel;

public class RASLiveListAdapter extends RASLocalListAdapter {

	public RASLiveListAdapter(Context context,
			RASPicsInterfaceModel oneLayerModel,String fragmentName) {
		super(context,oneLayerModel,fragmentName);
		this.context = context;
		this.oneLayerModel = oneLayerModel;
		this.fragmentName = fragmentName;
	}

}
