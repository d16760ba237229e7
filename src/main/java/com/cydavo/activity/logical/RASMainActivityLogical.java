package com.cydavo.activity.logical;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.fragments.RASLifeFragment;
import com.cydavo.activity.fragments.RASLiveFragment;
import com.cydavo.activity.fragments.RASLocalFragment;

/**
 * Builds one page per channel for the three tab bars. Called once per tab, in tab order, so page i
 * lands at index i of its list.
 */
public class RASMainActivityLogical {

	/**
	 * 新闻频道与直播频道（电视、电台、点播）。The live names go to LiveFragments, which the live bar's
	 * adapter is built on; every other name is a news channel.
	 */
	public static void POQDHorizontalScrollViewLogical(int index, String channelName) {
		if (channelName.equals(RASConstant.POQLiveHorizontalScrollViewTitle[0])
				|| channelName.equals(RASConstant.POQLiveHorizontalScrollViewTitle[1])
				|| channelName.equals(RASConstant.POQLiveHorizontalScrollViewTitle[2])) {
			RASLiveFragment liveFragment = new RASLiveFragment(channelName);
			liveFragment.position = index;
			RASConstant.LiveFragments.add(liveFragment);
		} else {
			RASLocalFragment localFragment = new RASLocalFragment(channelName);
			localFragment.position = index;
			RASConstant.fragments.add(localFragment);
		}
	}

	/**
	 * 生活服务频道
	 */
	public static void POQDHorizontalLifeLogical(int index, String channelName) {
		RASLifeFragment lifeFragment = new RASLifeFragment(channelName);
		lifeFragment.position = index;
		RASConstant.LifeFragments.add(lifeFragment);
	}
}
