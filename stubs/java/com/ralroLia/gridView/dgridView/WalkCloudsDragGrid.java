/*
 * Stand-in for the outside channel manager's draggable grid
 * (com.ralroLia.gridView.dgridView.WalkCloudsDragGrid), which cannot be had from Maven. Written
 * from its use in RASChannelActivity: a GridView placed in activity_channel_layout whose adapter
 * is a WalkCloudsDragAdapter; its items are reordered by dragging.
 */
package com.ralroLia.gridView.dgridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralroLia.gridView.dgridView.adapter.WalkCloudsDragAdapter;

/**
 * 用户频道的格子：长按一个频道后拖动，经过别的格子时就把它移到那里（WalkCloudsDragAdapter.exchange）。
 * 高度放得下全部格子，可以和其他频道一起放进 ScrollView。
 */
public class WalkCloudsDragGrid extends GridView {

	/** 正在拖动的频道位置，-1 表示没在拖动 */
	private int dragPosition = -1;

	public WalkCloudsDragGrid(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// 长按拿起这个频道，外层不再拦截滑动
				dragPosition = position;
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (dragPosition != -1) {
			if (ev.getAction() == MotionEvent.ACTION_MOVE) {
				int position = pointToPosition((int) ev.getX(), (int) ev.getY());
				if (position != INVALID_POSITION && position != dragPosition) {
					((WalkCloudsDragAdapter) getAdapter()).exchange(dragPosition, position);
					dragPosition = position;
				}
			} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
				dragPosition = -1;
			}
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
