package com.cydavo.activity.listeners;

import android.support.v4.view.ViewPager;

import com.cydavo.activity.views.RASHorizontalScrollView;

/**
 *  类说明 :
 *              页面切换时频道栏跟随选中
 */
public class RASOnPageChangeListener implements ViewPager.OnPageChangeListener
{
	/**
	 * The caller registers it with setOnPageChangeListener.
	 */
	public RASOnPageChangeListener(ViewPager viewPager)
	{
	}

	@Override
	public void onPageSelected(int position)
	{
		// Page i pairs with tab i, so the tab bar centres and highlights the same index.
		RASHorizontalScrollView.selectTab(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}

}
