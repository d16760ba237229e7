/*
 * Stand-in for the outside channel manager's "other channels" grid
 * (com.ralroLia.gridView.dgridView.WalkCloudsOtherGridView), which cannot be had from Maven.
 * Written from its use in RASChannelActivity: a GridView placed in activity_channel_layout.
 */
package com.ralroLia.gridView.dgridView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 其他频道的格子：高度放得下全部格子，可以和用户频道一起放进 ScrollView。
 */
public class WalkCloudsOtherGridView extends GridView {

	public WalkCloudsOtherGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
