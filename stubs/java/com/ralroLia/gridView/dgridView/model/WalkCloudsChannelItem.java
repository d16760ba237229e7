/*
 * Stand-in for the outside channel model (com.ralroLia.gridView.dgridView.model.WalkCloudsChannelItem),
 * which cannot be had from Maven. Written from its use in RASChannelActivity: one channel of the
 * channel manager's grids.
 */
package com.ralroLia.gridView.dgridView.model;

/**
 * 一个频道栏目：编号、名称、排序号、是否已选（1 为用户频道，0 为其他频道）。
 */
public class WalkCloudsChannelItem {

	private int id;
	private String name;
	private int orderId;
	private int selected;

	public WalkCloudsChannelItem(int id, String name, int orderId, int selected) {
		this.id = id;
		this.name = name;
		this.orderId = orderId;
		this.selected = selected;
	}

	public String getName() {
		return name;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
}
