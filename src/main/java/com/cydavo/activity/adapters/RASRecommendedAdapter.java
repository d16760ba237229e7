/*
 * Gives the promotion screen one page per RASConstant.RecommendedMessage entry, building the page
 * fragments on demand.
 */
package com.cydavo.activity.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.fragments.RASMyPromotionFragment;
import com.cydavo.activity.fragments.RASPromotionFragment;

/**
 * 推广界面的ViewPager适配器：第0页“推广员”（填写推荐本机的推广员的手机号），第1页“我的推广”。
 * Tab titles come from RASConstant.RecommendedMessage.
 */
public class RASRecommendedAdapter extends FragmentPagerAdapter {

	public RASRecommendedAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return RASConstant.RecommendedMessage[position];
	}

	@Override
	public int getCount() {
		return RASConstant.RecommendedMessage.length;
	}

	@Override
	public Fragment getItem(int position) {
		// The page at position 0 is a fresh RASPromotionFragment; any other position gets
		// RASMyPromotionFragment.newInstance with its position. FragmentPagerAdapter calls this
		// only when that position has no fragment yet.
		if (position == 0) {
			return new RASPromotionFragment();
		}
		return RASMyPromotionFragment.newInstance(position);
	}

}
