package com.cydavo.activity.logical;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydavo.activity.constant.RASConstant;
import com.ralroLia.gridView.dgridView.adapter.WalkCloudsDragAdapter;
import com.ralroLia.gridView.dgridView.adapter.WalkCloudsOtherAdapter;

/**
 * 频道栏目管理的逻辑类. The constructor keeps the screen's adapters in static fields, so the static
 * saveChannel works on the channel screen opened last.
 */
public class RASChannelActivityLogical {

	private static Context context;
	private static WalkCloudsDragAdapter userAdapter;
	private static WalkCloudsOtherAdapter otherAdapter;

	public RASChannelActivityLogical(Context context, WalkCloudsDragAdapter userAdapter,
			WalkCloudsOtherAdapter otherAdapter) {
		RASChannelActivityLogical.context = context;
		RASChannelActivityLogical.userAdapter = userAdapter;
		RASChannelActivityLogical.otherAdapter = otherAdapter;
	}

	/**
	 * Writes the user grid's order into POQHorizontalScrollViewTitle, the other grid into
	 * POQDOtherChanelLists, and stores the titles in "channel_info" under "0", "1", ... the way
	 * RASNewsPageActivity reads them back at start.
	 */
	public static void saveChannel() {
		int count = userAdapter.getCount();
		RASConstant.POQHorizontalScrollViewTitle = new String[count];
		for (int i = 0; i < count; i++) {
			RASConstant.POQHorizontalScrollViewTitle[i] = userAdapter.getItem(i).getName();
		}
		RASConstant.POQDOtherChanelLists.clear();
		for (int i = 0; i < otherAdapter.getCount(); i++) {
			RASConstant.POQDOtherChanelLists.add(otherAdapter.getItem(i).getName());
		}
		// Cleared first, so no title of a longer earlier list is left behind.
		SharedPreferences channelInfo = context.getSharedPreferences("channel_info", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = channelInfo.edit().clear();
		for (int i = 0; i < count; i++) {
			editor.putString(String.valueOf(i), RASConstant.POQHorizontalScrollViewTitle[i]);
		}
		editor.commit();
	}
}
