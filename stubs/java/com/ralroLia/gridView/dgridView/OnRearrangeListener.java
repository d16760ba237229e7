/*
 * Stand-in for the outside drag grid's rearrange callback (com.ralroLia.gridView.dgridView.OnRearrangeListener),
 * which cannot be had from Maven. Written from its caller views/QDMDGridViewInit.
 */
package com.ralroLia.gridView.dgridView;

/**
 * WalkCloudDGridView 里一个子控件被拖到新位置后回调：oldIndex 处的子控件移到了 newIndex。
 */
public interface OnRearrangeListener {
	public void onRearrange(int oldIndex, int newIndex);
}
