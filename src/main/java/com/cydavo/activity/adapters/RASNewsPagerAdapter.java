package com.cydavo.activity.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

/**
 * 频道页的ViewPager适配器：第i页就是列表里的第i个Fragment。
 * The tab titles are drawn by RASHorizontalScrollView, so no page title is given here. When the
 * channels are edited the list is refilled and a new adapter is set on the same ViewPager; the
 * state adapter removes the old pages instead of reattaching them by position, so the new
 * channels' fragments are the ones shown.
 */
public class RASNewsPagerAdapter extends FragmentStatePagerAdapter {

	/**
	 * 频道对应的Fragment集合
	 */
	public ArrayList<Fragment> fragments;

	public RASNewsPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int position) {
		return fragments.get(position);
	}

	@Override
	public int getCount() {
		return fragments.size();
	}

}
