/*
 * Stand-in for the outside ViewPager tab strip (com.ralroLia.viewpager.WalkCloudsTabStrip), which
 * cannot be had from Maven. Written from its callers: placed in activity_subscribe_layout and
 * activity_recommended_layout and bound to the sibling ViewPager by base.RASFragmentBaseActivity.
 */
package com.ralroLia.viewpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 页签栏：适配器的每个 getPageTitle 一个页签，点页签切换页面，当前页签文字变色并在下面画一条线。
 */
public class WalkCloudsTabStrip extends LinearLayout {

	private static final int COLOR_NORMAL = 0xFF333333;
	private static final int COLOR_SELECTED = 0xFFD43D3D;

	private ViewPager pager;
	private int currentPosition = 0;
	private Paint indicatorPaint = new Paint();
	private int indicatorHeight;

	public WalkCloudsTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setWillNotDraw(false);
		indicatorPaint.setColor(COLOR_SELECTED);
		indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
	}

	/** 绑定 ViewPager（要先给它设好适配器），按页面标题建页签 */
	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		pager.setOnPageChangeListener(new PageListener());
		removeAllViews();
		int count = pager.getAdapter().getCount();
		for (int i = 0; i < count; i++) {
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(16);
			final int position = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					WalkCloudsTabStrip.this.pager.setCurrentItem(position);
				}
			});
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		selectTab(pager.getCurrentItem());
	}

	/** 高亮第 position 个页签 */
	private void selectTab(int position) {
		currentPosition = position;
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = getChildAt(currentPosition);
		if (tab != null) {
			canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
		}
	}

	/** 翻页后高亮对应的页签 */
	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			selectTab(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
		}
	}
}
