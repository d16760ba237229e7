package com.cydavo.activity.adapters;

import android.content.Context;

import com.cydavo.activity.models.RASPicsInterfaceModel;

/**
 * 图片频道列表适配器。Reuses RASLocalListAdapter as is, like RASEntertainListAdapter; the picture
 * task gives no module name, so fragmentName stays null.
 */
public class RASPictureListAapter extends RASLocalListAdapter {

	public RASPictureListAapter(Context context,
			RASPicsInterfaceModel oneLayerModel) {
		super(context, oneLayerModel);
	}

}
