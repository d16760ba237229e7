/*
 * Handles a click on a news slide of the auto-scrolling pager. It copies the slide's title, image
 * and link into the static share fields of RASConstant, looks up the slide's article id, and opens
 * the link in the web view screen titled with the app name. The position and pager are stored but
 * never read by onClick.
 */
package com.cydavo.activity.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.cydavo.activity.R;
import com.cydavo.activity.RASSubscribeWebViewActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.utils.RASActivityMethod;
import com.ralroLia.autoscrollviewpager.WalkCloudsViewPager;

/**
 * 新闻图片的点击事件
 * 
 */
public class RASViewpagerSetOnClickListener implements View.OnClickListener {
	private WalkCloudsViewPager mViewPager;
	private int position;
	private String urlString;
	private Context context;
	private String titleString;
	private String imageUrl;

	public RASViewpagerSetOnClickListener(int position,
			WalkCloudsViewPager mPosterPager, String urlString,
			String titleString, String imageUrl, Context context) {
		this.position = position;
		this.mViewPager = mPosterPager;
		this.urlString = urlString;
		this.titleString = titleString;
		this.imageUrl = imageUrl;
		this.context = context;
	}

	public void onClick(View v) {
		// 分享的标题图片
		RASConstant.ShareTitleString = titleString;
		RASConstant.ShareImageUrl = imageUrl;
		RASConstant.ShareLinkUrl = urlString;
		// The title serves as both the share title and the share content.
		RASConstant.ShareContent = titleString;
		// The slide's article id, by its position. If ViewPagerCountMap has no entry for
		// urlString, the exception is swallowed and LoginNewsID keeps its previous value.
		try {
			RASConstant.LoginNewsID = RASConstant.ViewPagerNewsID[RASConstant.ViewPagerCountMap.get(
					urlString)];
		} catch (Exception e) {

		}

		// The context is cast to Activity, so this listener needs an Activity context.
		RASActivityMethod.startActivityIntent((Activity) context,
				RASSubscribeWebViewActivity.class, urlString, context
						.getText(R.string.app_name).toString());

	}
}
