/*
 * Stand-in for the outside channel manager's "other channels" adapter
 * (com.ralroLia.gridView.dgridView.adapter.WalkCloudsOtherAdapter), which cannot be had from Maven.
 * Written from its use in RASChannelActivity and the listener that moves channels between the grids.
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
 * 其他频道的适配器：每个频道一个显示名称的格子。
 */
public class WalkCloudsOtherAdapter extends BaseAdapter {

	private Context context;
	protected List<WalkCloudsChannelItem> channelList;

	public WalkCloudsOtherAdapter(Context context, List<WalkCloudsChannelItem> channelList) {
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

	/** 在末尾加一个频道 */
	public void addItem(WalkCloudsChannelItem channel) {
		channelList.add(channel);
		notifyDataSetChanged();
	}

	/** 去掉第 position 个频道 */
	public void remove(int position) {
		channelList.remove(position);
		notifyDataSetChanged();
	}
}
