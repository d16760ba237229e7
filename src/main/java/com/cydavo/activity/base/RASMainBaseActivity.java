package com.cydavo.activity.base;

import android.support.v4.app.FragmentActivity;

import com.cydavo.activity.constant.RASConstant;

/**
 * Base of the channel-strip screens (news, live, life). Their pages are built afterwards by
 * RASHorizontalScrollView.
 */
public class RASMainBaseActivity extends FragmentActivity {

	/**
	 * 初始化数据: the tab width is a fifth of the screen width.
	 */
	public void initData() {
		RASConstant.POQItemWidth = getResources().getDisplayMetrics().widthPixels / 5;
	}
}
