package com.cydavo.activity.adapters;

import android.content.Context;

import com.cydavo.activity.models.RASListOnDemandTVModel;

/**
 * 点播列表适配器（分类、子类、节目三级共用）
 * The rows are those of the TV channel list: the row keeps the item id (opens the next level) and
 * the play address (played at the last level) in its hidden views.
 */
public class RASOnDemandTVAdapter extends RASLiveTVListAdpater {

	public RASOnDemandTVAdapter(Context context,
			RASListOnDemandTVModel listOnDemandTVModel) {
		super(context, listOnDemandTVModel);
	}
}
