/*
 * Builds an image carousel. For each of the first count entries it makes an ImageView page and a
 * dot, then gives the pages to the pager through an adapter that reuses those views. It also
 * listens for page changes, so the dots, the title and the "n/count" counter follow the current
 * page. For non-ad carousels it records link-to-page indexes in the shared
 * RASConstant.ViewPagerCountMap for the click listeners to read.
 */
package com.cydavo.activity.views;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewpagerSetOnClickListener;
import com.ralroLia.autoscrollviewpager.WalkCloudsViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表中的图片轮播：每张图片一页，下方红点标记当前页，标题和计数跟随当前页。
 * Like the other "…Init" classes it works in the constructor; the object is not kept.
 */
public class RASScrollViewPagerInit {

	private Context context;
	private WalkCloudsViewPager viewPager;
	private String[] imageUrls;
	private String[] titles;
	private String[] links;
	private int count;
	/**
	 * When true, the slides are ads and their links are kept out of ViewPagerCountMap.
	 */
	private boolean isAD;
	private LinearLayout points;
	private TextView title;
	private TextView counter;
	/**
	 * Filled once in initViewPager; the adapter hands out these same views, so their number sets
	 * the page count.
	 */
	private List<ImageView> pageViews = new ArrayList<ImageView>();

	/**
	 * Only the first count entries of the arrays are shown; the slots after them may be null.
	 */
	public RASScrollViewPagerInit(Context context, WalkCloudsViewPager viewPager,
			String[] imageUrls, String[] titles, String[] links, int count,
			LinearLayout points, TextView title, TextView counter) {
		this(context, viewPager, imageUrls, titles, links, count, points, title, counter, false);
	}

	/**
	 * 商业图集合: built the same way, but its slides are no articles, so their links are not
	 * recorded in ViewPagerCountMap.
	 */
	public RASScrollViewPagerInit(Context context, WalkCloudsViewPager viewPager,
			String[] imageUrls, String[] titles, String[] links, int count,
			LinearLayout points, TextView title, TextView counter, boolean isAD) {
		this.isAD = isAD;
		this.context = context;
		this.viewPager = viewPager;
		this.imageUrls = imageUrls;
		this.titles = titles;
		this.links = links;
		this.count = count;
		this.points = points;
		this.title = title;
		this.counter = counter;
		initViewPager();
	}

	private void initViewPager() {
		// Clearing the dots first keeps repeated builds on the same layout from adding a second
		// set.
		points.removeAllViews();
		for (int i = 0; i < count; i++) {
			ImageView imageView = new ImageView(context);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			// Each page gets its image through the shared RASConstant.finalBitmap loader.
			RASConstant.finalBitmap.display(imageView, imageUrls[i]);
			// 点击图片打开链接；链接与页码的对应关系供点击事件读取（页码对应ViewPagerNewsID里的文章id）
			if (!isAD) {
				// A link that appears twice keeps the index of its later slide, because put
				// overwrites.
				RASConstant.ViewPagerCountMap.put(links[i], i);
			}
			// Each listener gets its own page index and entry data, so a click opens that slide.
			imageView.setOnClickListener(new RASViewpagerSetOnClickListener(i,
					viewPager, links[i], titles[i], imageUrls[i], context));
			pageViews.add(imageView);

			// 红点标记
			ImageView point = new ImageView(context);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The margins are plain pixels, as LayoutParams takes them, not density-independent
			// units.
			params.leftMargin = 5;
			params.rightMargin = 5;
			points.addView(point, params);
		}
		// The adapter adds and removes the stored ImageViews themselves instead of inflating new
		// ones.
		viewPager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return pageViews.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Identity works because instantiateItem returns the view itself as the page key.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// A view is added to the container only while its page is in use; destroyItem
				// removes it, so it never has two parents.
				container.addView(pageViews.get(position));
				return pageViews.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Only page selection matters: it moves the dot, the title and the counter.
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				showPage(position);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// onPageSelected does not fire for the first page, so page 0 is drawn by hand. This reads
		// titles[0] even when count is 0.
		showPage(0);
	}

	/**
	 * Marks the dot of the page shown and shows its title and "n/count".
	 */
	private void showPage(int position) {
		// For count 5 and position 2, the third dot gets the focused image and the counter shows
		// "3/5".
		for (int i = 0; i < points.getChildCount(); i++) {
			((ImageView) points.getChildAt(i))
					.setImageResource(i == position ? R.drawable.viewpager_point_focused
							: R.drawable.viewpager_point_normal);
		}
		// position is 0-based, so 1 is added for display.
		counter.setText((position + 1) + "/" + count);
		title.setText(titles[position]);
	}
}
