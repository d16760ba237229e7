package com.cydavo.activity.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.fragments.RASMySubscribeFragment;
import com.cydavo.activity.fragments.RASRecommendSubscribeFragment;

/**
 * 订阅界面的ViewPager适配器：第0页“我的订阅”，第1页“推荐订阅”。
 * Tab titles come from RASConstant.SubscribeListMessage. Only the 我的订阅 page implements
 * RASSubscribeActivity.AddSubscribeListener, so the activity's listener is that page whatever
 * order the pages attach in.
 */
public class RASSubscribeAdapter extends FragmentPagerAdapter {

	public RASSubscribeAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return RASConstant.SubscribeListMessage[position];
	}

	@Override
	public int getCount() {
		return RASConstant.SubscribeListMessage.length;
	}

	@Override
	public Fragment getItem(int position) {
		if (position == 0) {
			return new RASMySubscribeFragment();
		}
		return new RASRecommendSubscribeFragment();
	}

}
