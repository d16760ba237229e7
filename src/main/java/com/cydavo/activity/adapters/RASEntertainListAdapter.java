/*
 * Builds a RASLocalListAdapter from context, model and fragment name, then assigns those same
 * three inherited fields again after the parent constructor returns.
 */
package com.cydavo.activity.adapters;

import android.content.Context;

import com.cydavo.activity.models.RASPicsInterfaceModel;

public class RASEntertainListAdapter extends RASLocalListAdapter {

	public RASEntertainListAdapter(Context context,
			RASPicsInterfaceModel oneLayerModel, String fragmentName) {
		super(context, oneLayerModel, fragmentName);

		this.context = context;
		this.oneLayerModel = oneLayerModel;
		this.fragmentName = fragmentName;
	}

}
