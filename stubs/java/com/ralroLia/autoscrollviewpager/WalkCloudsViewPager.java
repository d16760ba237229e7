/*
 * Stand-in for the outside auto-scrolling ViewPager (com.ralroLia.autoscrollviewpager.WalkCloudsViewPager),
 * which cannot be had from Maven. Written from its callers: a support ViewPager placed in the list
 * rows' carousel layouts that turns its pages by itself; no member beyond ViewPager's is called.
 */
package com.ralroLia.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自动翻页的ViewPager：显示在窗口上时每隔 INTERVAL 毫秒翻到下一页，最后一页之后回到第一页；
 * 手指按住时暂停。
 */
public class WalkCloudsViewPager extends ViewPager {

	/** 翻页间隔（毫秒） */
	private static final long INTERVAL = 4000;

	private Runnable mScrollTask = new Runnable() {
		@Override
		public void run() {
			if (getAdapter() != null && getAdapter().getCount() > 1) {
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
			}
			postDelayed(this, INTERVAL);
		}
	};

	public WalkCloudsViewPager(Context context) {
		super(context);
	}

	public WalkCloudsViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void startScroll() {
		removeCallbacks(mScrollTask);
		postDelayed(mScrollTask, INTERVAL);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startScroll();
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(mScrollTask);
		super.onDetachedFromWindow();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			removeCallbacks(mScrollTask);
		} else if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
			startScroll();
		}
		return super.dispatchTouchEvent(ev);
	}
}
