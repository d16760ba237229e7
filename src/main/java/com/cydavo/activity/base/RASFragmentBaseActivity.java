package com.cydavo.activity.base;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.cydavo.activity.adapters.RASRecommendedAdapter;
import com.cydavo.activity.adapters.RASSubscribeAdapter;
import com.ralroLia.viewpager.WalkCloudsTabStrip;

/**
 * Base of the two tab-strip screens (订阅, 推广). Each screen gets its own pager adapter, built on
 * its own FragmentManager; the adapter argument (null at both calls) is not used.
 */
public class RASFragmentBaseActivity extends FragmentActivity {

	/**
	 * 设置订阅的适配器: 我的订阅 / 推荐订阅
	 */
	public void setPOQDSubscribeAdapter(WalkCloudsTabStrip tabs, ViewPager pager,
			RASSubscribeAdapter adapter) {
		pager.setAdapter(new RASSubscribeAdapter(getSupportFragmentManager()));
		tabs.setViewPager(pager);
	}

	/**
	 * 设置推广的适配器: 推广员 / 我的推广
	 */
	public void setPOQDRecommendedAdapter(WalkCloudsTabStrip tabs, ViewPager pager,
			RASRecommendedAdapter adapter) {
		pager.setAdapter(new RASRecommendedAdapter(getSupportFragmentManager()));
		tabs.setViewPager(pager);
	}
}
