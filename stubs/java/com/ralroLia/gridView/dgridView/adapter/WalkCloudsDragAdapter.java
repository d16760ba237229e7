/*
 * Stand-in for the outside channel manager's "user channels" adapter
 * (com.ralroLia.gridView.dgridView.adapter.WalkCloudsDragAdapter), which cannot be had from Maven.
 * Written from its use in RASChannelActivity (isListChanged), the drag grid and the listener that
 * moves channels between the grids.
 */
package com.ralroLia.gridView.dgridView.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralroLia.gridView.dgridView.model.WalkCloudsChannelItem;

import java.util.List;

/**
 * 用户频道的适配器：每个频道一个显示名称的格子；加、删或拖动换位后 isListChanged 为 true。
 */
public class WalkCloudsDragAdapter extends BaseAdapter {

	private Context context;
	private List<WalkCloudsChannelItem> channelList;
	/** 列表是否被改过 */
	private boolean isListChanged = false;

	public WalkCloudsDragAdapter(Context context, List<WalkCloudsChannelItem> channelList) {
		this.context = context;
		this.channelList = channelList;
	}

	@Override
	public int getCount() {
		return channelList.size();
	}

	@Override
	public WalkCloudsChannelItem getItem(int position) {
		return channelList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView item = (TextView) convertView;
		if (item == null) {
			item = new TextView(context);
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, 20, 0, 20);
			item.setBackgroundColor(0xFFF0F0F0);
		}
		item.setText(channelList.get(position).getName());
		return item;
	}

	public boolean isListChanged() {
		return isListChanged;
	}

	/** 在末尾加一个频道 */
	public void addItem(WalkCloudsChannelItem channel) {
		channelList.add(channel);
		isListChanged = true;
		notifyDataSetChanged();
	}

	/** 去掉第 position 个频道 */
	public void remove(int position) {
		channelList.remove(position);
		isListChanged = true;
		notifyDataSetChanged();
	}

	/** 把第 from 个频道移到第 to 个位置（拖动时用） */
	public void exchange(int from, int to) {
		channelList.add(to, channelList.remove(from));
		isListChanged = true;
		notifyDataSetChanged();
	}
}
