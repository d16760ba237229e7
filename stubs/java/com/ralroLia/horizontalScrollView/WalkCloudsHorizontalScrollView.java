/*
 * Stand-in for the outside channel-tab scroll view (com.ralroLia.horizontalScrollView.WalkCloudsHorizontalScrollView),
 * which cannot be had from Maven. Written from its callers (views/RASHorizontalScrollView): a
 * HorizontalScrollView placed in activity_main_layout, with setParam(...) and smoothScrollTo.
 */
package com.ralroLia.horizontalScrollView;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 频道栏：左边还有没露出来的频道时显示左阴影，右边还有时显示右阴影。
 */
public class WalkCloudsHorizontalScrollView extends HorizontalScrollView {

	/** 放频道标签的布局 */
	private LinearLayout itemLayout;
	private ImageView shadeLeft;
	private ImageView shadeRight;

	public WalkCloudsHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 记下频道布局和左右阴影图片。activity、屏幕宽度、"更多"布局和外层布局由调用方一并传入，
	 * 阴影只看频道布局与本控件的宽度和滚动位置。
	 */
	public void setParam(Activity activity, int screenWidth, LinearLayout itemLayout,
			ImageView shadeLeft, ImageView shadeRight, LinearLayout moreLayout, RelativeLayout container) {
		this.itemLayout = itemLayout;
		this.shadeLeft = shadeLeft;
		this.shadeRight = shadeRight;
		updateShade();
	}

	/** 按滚动位置显示或隐藏左右阴影 */
	private void updateShade() {
		if (itemLayout == null) {
			return;
		}
		int x = getScrollX();
		shadeLeft.setVisibility(x > 0 ? View.VISIBLE : View.GONE);
		shadeRight.setVisibility(itemLayout.getWidth() > x + getWidth() ? View.VISIBLE : View.GONE);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		updateShade();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		updateShade();
	}
}
