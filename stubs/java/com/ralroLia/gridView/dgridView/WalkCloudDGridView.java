/*
 * Stand-in for the outside drag-to-rearrange grid (com.ralroLia.gridView.dgridView.WalkCloudDGridView),
 * which cannot be had from Maven. Written from its callers (views/QDMDGridViewInit): addView of
 * child views, setOnItemClickListener (position = child index) and setOnRearrangeListener.
 */
package com.ralroLia.gridView.dgridView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;

/**
 * 把子控件排成每行 COLUMNS 个的方格。点一下回调 OnItemClickListener（position 是子控件下标）；
 * 长按后拖到另一个格子上松手，子控件就移到那个位置，并回调 OnRearrangeListener。
 */
public class WalkCloudDGridView extends ViewGroup {

	private static final int COLUMNS = 3;

	private AdapterView.OnItemClickListener onItemClickListener;
	private OnRearrangeListener onRearrangeListener;
	/** 每个格子的边长 */
	private int cellSize;
	/** 按下时所在的子控件下标，-1 表示没按在子控件上 */
	private int downIndex = -1;
	/** 正在拖动的子控件下标，-1 表示没在拖动 */
	private int dragged = -1;
	private float downX, downY;
	/** 长按之前手指已经移动了，不算点击 */
	private boolean moved;
	private int touchSlop;

	/** 长按：拿起按下的子控件 */
	private Runnable longPress = new Runnable() {
		@Override
		public void run() {
			dragged = downIndex;
			getChildAt(dragged).setAlpha(0.6f);
		}
	};

	public WalkCloudDGridView(Context context) {
		this(context, null);
	}

	public WalkCloudDGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	public void setOnRearrangeListener(OnRearrangeListener listener) {
		onRearrangeListener = listener;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		cellSize = width / COLUMNS;
		int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
		int childSpec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(childSpec, childSpec);
		}
		setMeasuredDimension(width, rows * cellSize);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			int left = (i % COLUMNS) * cellSize;
			int top = (i / COLUMNS) * cellSize;
			getChildAt(i).layout(left, top, left + cellSize, top + cellSize);
		}
	}

	/** 坐标所在格子的子控件下标，没有子控件时返回 -1 */
	private int indexAt(float x, float y) {
		if (cellSize == 0 || x < 0 || y < 0 || x >= cellSize * COLUMNS) {
			return -1;
		}
		int index = (int) (y / cellSize) * COLUMNS + (int) (x / cellSize);
		return index < getChildCount() ? index : -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		float y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = x;
			downY = y;
			moved = false;
			downIndex = indexAt(x, y);
			if (downIndex != -1) {
				postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (dragged != -1) {
				// 拖动中：子控件跟着手指走，不让外层滚动
				getChildAt(dragged).setTranslationX(x - downX);
				getChildAt(dragged).setTranslationY(y - downY);
				getParent().requestDisallowInterceptTouchEvent(true);
			} else if (Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop) {
				moved = true;
				removeCallbacks(longPress);
			}
			return true;
		case MotionEvent.ACTION_UP:
			removeCallbacks(longPress);
			if (dragged != -1) {
				int from = dragged;
				int to = indexAt(x, y);
				View child = dropDragged();
				if (to != -1 && to != from) {
					removeViewAt(from);
					addView(child, to);
					if (onRearrangeListener != null) {
						onRearrangeListener.onRearrange(from, to);
					}
				}
			} else if (!moved && downIndex != -1 && onItemClickListener != null) {
				onItemClickListener.onItemClick(null, getChildAt(downIndex), downIndex, downIndex);
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			removeCallbacks(longPress);
			if (dragged != -1) {
				dropDragged();
			}
			return true;
		}
		return super.onTouchEvent(event);
	}

	/** 放下正在拖动的子控件，恢复它的样子，返回它 */
	private View dropDragged() {
		View child = getChildAt(dragged);
		child.setTranslationX(0);
		child.setTranslationY(0);
		child.setAlpha(1f);
		dragged = -1;
		return child;
	}
}
