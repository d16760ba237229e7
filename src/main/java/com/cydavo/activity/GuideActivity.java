/*
 * Builds one page per guide drawable and shows them in a ViewPager whose adapter serves views that
 * were inflated ahead of time. The last page's button opens RASTabHostActivity and closes this
 * screen. All page views are created up front in onCreate and stay in guideViews for as long as
 * the adapter uses them.
 */
package com.cydavo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.cydavo.activity.utils.ActivityManager;

import java.util.ArrayList;

/*
 * 首次启动的引导页：左右滑动的几页图片，最后一页的按钮进入主界面
 */
public class GuideActivity extends Activity {
	// 引导页图片
	private int[] guideImages = { R.drawable.guide_page_1,
			R.drawable.guide_page_2, R.drawable.guide_page_3 };
	/**
	 * Filled once in onCreate in the same order as guideImages, so index i holds the page for
	 * guideImages[i] and the adapter can read it by position.
	 */
	private ArrayList<View> guideViews = new ArrayList<View>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_layout);
		ActivityManager.getInstance().addActivity(this);
		ViewPager viewPager = (ViewPager) findViewById(R.id.activity_guide_layout_viewpager);
		for (int i = 0; i < guideImages.length; i++) {
			// Inflating with a null parent returns the item root without attaching it, which the
			// adapter needs because it adds each page to the pager container itself.
			View view = getLayoutInflater().inflate(R.layout.activity_guide_item, null);
			((ImageView) view.findViewById(R.id.activity_guide_item_image))
					.setImageResource(guideImages[i]);
			guideViews.add(view);
		}
		// 最后一页显示进入按钮
		Button startButton = (Button) guideViews.get(guideViews.size() - 1)
				.findViewById(R.id.activity_guide_item_button);
		// Only the last page's button is made visible; earlier pages keep whatever visibility the
		// item layout gives it.
		startButton.setVisibility(View.VISIBLE);
		startButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				startActivity(new Intent(GuideActivity.this, RASTabHostActivity.class));
				// finish takes the guide off the back stack, so Back from the tab host does not
				// return here.
				finish();
			}
		});
		viewPager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return guideViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Pages are matched by reference, because instantiateItem returns the page view
				// itself as the key.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// The same stored view is added and returned each time, and destroyItem only
				// detaches it, so a page is re-added later without being inflated again.
				container.addView(guideViews.get(position));
				return guideViews.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
	}
}
