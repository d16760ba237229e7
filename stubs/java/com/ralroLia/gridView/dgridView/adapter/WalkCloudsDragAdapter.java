/*
 * Stand-in for the outside channel manager's "user channels" adapter
 * (com.ralroLia.gridView.dgridView.adapter.WalkCloudsDragAdapter), which cannot be had from Maven.
 * Written from its use in RASChannelActivity (isListChanged), the drag grid and the listener that
 * moves channels between the grids.
 */
package com.ralroLia.gridView.dgridView.adapter;

import android.content.Context;

import com.ralroLia.gridView.dgridView.model.WalkCloudsChannelItem;

import java.util.List;

/**
 * 用户频道的适配器：格子和其他频道的一样；加、删或拖动换位后 isListChanged 为 true。
 */
public class WalkCloudsDragAdapter extends WalkCloudsOtherAdapter {

	/** 列表是否被改过 */
	private boolean isListChanged = false;

	public WalkCloudsDragAdapter(Context context, List<WalkCloudsChannelItem> channelList) {
		super(context, channelList);
	}

	public boolean isListChanged() {
		return isListChanged;
	}

	@Override
	public void addItem(WalkCloudsChannelItem channel) {
		isListChanged = true;
		super.addItem(channel);
	}

	@Override
	public void remove(int position) {
		isListChanged = true;
		super.remove(position);
	}

	/** 把第 from 个频道移到第 to 个位置（拖动时用） */
	public void exchange(int from, int to) {
		channelList.add(to, channelList.remove(from));
		isListChanged = true;
		notifyDataSetChanged();
	}
}
