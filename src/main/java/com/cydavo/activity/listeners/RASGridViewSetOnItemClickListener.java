/*
 * Moves channels between two grids when one is tapped. A tap in the user grid removes that
 * channel, sets its selected flag to 0 and appends it to the end of the other grid. A tap in the
 * other grid does the reverse and sets the flag to 1. A single instance serves both grids and
 * tells them apart by comparing the clicked AdapterView with the stored references.
 */
package com.cydavo.activity.listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.ralroLia.gridView.dgridView.WalkCloudsDragGrid;
import com.ralroLia.gridView.dgridView.WalkCloudsOtherGridView;
import com.ralroLia.gridView.dgridView.adapter.WalkCloudsDragAdapter;
import com.ralroLia.gridView.dgridView.adapter.WalkCloudsOtherAdapter;
import com.ralroLia.gridView.dgridView.model.WalkCloudsChannelItem;

/**
 *  功能说明:
 *      频道栏目管理：点击用户频道移到其他频道，点击其他频道加到用户频道末尾
 */
public class RASGridViewSetOnItemClickListener implements AdapterView.OnItemClickListener
{
	private WalkCloudsDragGrid userGridView;
	private WalkCloudsOtherGridView otherGridView;
	private WalkCloudsDragAdapter userAdapter;
	private WalkCloudsOtherAdapter otherAdapter;

	/**
	 * The listener registers itself on both grids, whose adapters are already set.
	 */
	public RASGridViewSetOnItemClickListener(Context context,WalkCloudsDragGrid userGridView,WalkCloudsOtherGridView otherGridView,WalkCloudsDragAdapter userAdapter,WalkCloudsOtherAdapter otherAdapter)
	{
		this.userGridView=userGridView;
		this.otherGridView=otherGridView;
		this.userAdapter=userAdapter;
		this.otherAdapter=otherAdapter;
		// Registration happens in the constructor, so building the object is enough to make it
		// live; no separate call is needed.
		userGridView.setOnItemClickListener(this);
		otherGridView.setOnItemClickListener(this);
	}

	/**
	 * Clicks from any AdapterView other than the two stored grids fall through both branches and
	 * change nothing.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,long id) {
		// Removing from one adapter and adding to the other changes the user list, which the
		// activity later saves through isListChanged.
		if(adapterView==userGridView)
		{
			// The item is read before remove, because removing shifts later items down and
			// position would then name the next channel.
			WalkCloudsChannelItem channel=userAdapter.getItem(position);
			userAdapter.remove(position);
			channel.setSelected(0);
			otherAdapter.addItem(channel);
		}
		else if(adapterView==otherGridView)
		{
			// Same order as above: read, remove, flag, then append to the user grid's end.
			WalkCloudsChannelItem channel=otherAdapter.getItem(position);
			otherAdapter.remove(position);
			channel.setSelected(1);
			userAdapter.addItem(channel);
		}
	}

}
