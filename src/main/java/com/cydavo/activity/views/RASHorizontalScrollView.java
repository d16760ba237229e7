/*
 * Builds one of three channel tab strips (main, live, life) inside a horizontal scroll view,
 * builds the matching fragment pages in a ViewPager, and later keeps the highlighted tab in step
 * through selectTab. Each constructor copies its views into static fields and then runs one setup
 * chain. A Data step fills a channel name list in RASConstant from a title array, a Tab step turns
 * that list into TextView tabs, and a Fragment step builds per-channel fragments and hands them to
 * a RASNewsPagerAdapter. Because all state is static, the most recent construction decides which
 * views selectTab and setHorizontalScrollViewChangelView act on.
 */
package com.cydavo.activity.views;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.R;
import com.cydavo.activity.adapters.RASNewsPagerAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASHScrollViewSetOnItemClickListener;
import com.cydavo.activity.listeners.RASOnPageChangeListener;
import com.cydavo.activity.logical.RASMainActivityLogical;
import com.ralroLia.horizontalScrollView.WalkCloudsHorizontalScrollView;

/**
 * Holds no instance state; the static methods depend on a constructor having run first, since
 * until then every view field is null.
 */
public class RASHorizontalScrollView {
	private static FragmentManager fragmentManager;
	private static FragmentManager fragmentManagers;
	private static FragmentManager fragmentManagerss;
	/**
	 * Must be an Activity, because every Tab step casts it to Activity when calling setParam.
	 */
	private static Context context;
	private static WalkCloudsHorizontalScrollView horizontalScrollView;
	private static LinearLayout horizontalScrollView_item_LinearLayout;
	private static ImageView horizontalScrollView_shade_left_ImageView;
	private static ImageView horizontalScrollView_shade_right_ImageView;
	private static LinearLayout imageView_more_LinearLayout;
	private static RelativeLayout horizontalScrollView_RelativeLayout;
	/**
	 * Written by the constructors and by selectTab; the tab builders do not read it and always
	 * highlight index 0.
	 */
	private static int horizontalScrollView_SelectIndex = 0;
	private static TextView horizontalScrollView_item_TextView;
	private static ViewPager viewPager;
	
	/**
	 * Main-channel variant, and the only constructor that stores imageView_more_LinearLayout,
	 * which all three Tab steps pass to setParam.
	 */
	public RASHorizontalScrollView(Context context,
			WalkCloudsHorizontalScrollView horizontalScrollView,
			LinearLayout horizontalScrollView_item_LinearLayout,
			ImageView horizontalScrollView_shade_left,
			ImageView horizontalScrollView_shade_right,
			LinearLayout imageView_more_LinearLayout,
			RelativeLayout horizontalScrollView_RelativeLayout,
			int horizontalScrollView_SelectIndex,
			TextView horizontalScrollView_item_TextView, ViewPager viewPager,FragmentManager fragmentManager) {
		RASHorizontalScrollView.context = context;
		RASHorizontalScrollView.horizontalScrollView = horizontalScrollView;
		RASHorizontalScrollView.horizontalScrollView_item_LinearLayout = horizontalScrollView_item_LinearLayout;
		RASHorizontalScrollView.horizontalScrollView_shade_left_ImageView = horizontalScrollView_shade_left;
		RASHorizontalScrollView.horizontalScrollView_shade_right_ImageView = horizontalScrollView_shade_right;
		RASHorizontalScrollView.imageView_more_LinearLayout = imageView_more_LinearLayout;
		RASHorizontalScrollView.horizontalScrollView_RelativeLayout = horizontalScrollView_RelativeLayout;
		RASHorizontalScrollView.horizontalScrollView_SelectIndex = horizontalScrollView_SelectIndex;
		RASHorizontalScrollView.horizontalScrollView_item_TextView = horizontalScrollView_item_TextView;
		RASHorizontalScrollView.viewPager = viewPager;
		RASHorizontalScrollView.fragmentManager = fragmentManager;
		// Runs only after every field is assigned, because the whole chain reads those static
		// fields.
		setHorizontalScrollViewInitView();
	}
	/**
	 * Live-channel variant; it leaves imageView_more_LinearLayout untouched, so setParam gets
	 * whatever an earlier main-channel construction stored, or null if none ran.
	 */
	public RASHorizontalScrollView(Context context,
			WalkCloudsHorizontalScrollView horizontalScrollView,
			LinearLayout horizontalScrollView_item_LinearLayout,
			ImageView horizontalScrollView_shade_left,
			ImageView horizontalScrollView_shade_right,
			RelativeLayout horizontalScrollView_RelativeLayout,
			int horizontalScrollView_SelectIndex,
			TextView horizontalScrollView_item_TextView, ViewPager viewPager,FragmentManager fragmentManager) {
		RASHorizontalScrollView.context = context;
		RASHorizontalScrollView.horizontalScrollView = horizontalScrollView;
		RASHorizontalScrollView.horizontalScrollView_item_LinearLayout = horizontalScrollView_item_LinearLayout;
		RASHorizontalScrollView.horizontalScrollView_shade_left_ImageView = horizontalScrollView_shade_left;
		RASHorizontalScrollView.horizontalScrollView_shade_right_ImageView = horizontalScrollView_shade_right;
		RASHorizontalScrollView.horizontalScrollView_RelativeLayout = horizontalScrollView_RelativeLayout;
		RASHorizontalScrollView.horizontalScrollView_SelectIndex = horizontalScrollView_SelectIndex;
		RASHorizontalScrollView.horizontalScrollView_item_TextView = horizontalScrollView_item_TextView;
		RASHorizontalScrollView.viewPager = viewPager;
		RASHorizontalScrollView.fragmentManager = fragmentManager;
		setLiveHorizontalScrollViewInitView();
	}
	/**
	 * Life-channel variant; the trailing String only selects this overload and is never read. Like
	 * the live variant, it leaves imageView_more_LinearLayout as previously stored.
	 */
	public RASHorizontalScrollView(Context context,
			WalkCloudsHorizontalScrollView horizontalScrollView,
			LinearLayout horizontalScrollView_item_LinearLayout,
			ImageView horizontalScrollView_shade_left,
			ImageView horizontalScrollView_shade_right,
			RelativeLayout horizontalScrollView_RelativeLayout,
			int horizontalScrollView_SelectIndex,
			TextView horizontalScrollView_item_TextView, ViewPager viewPager,FragmentManager fragmentManager,String string) {
		RASHorizontalScrollView.context = context;
		RASHorizontalScrollView.horizontalScrollView = horizontalScrollView;
		RASHorizontalScrollView.horizontalScrollView_item_LinearLayout = horizontalScrollView_item_LinearLayout;
		RASHorizontalScrollView.horizontalScrollView_shade_left_ImageView = horizontalScrollView_shade_left;
		RASHorizontalScrollView.horizontalScrollView_shade_right_ImageView = horizontalScrollView_shade_right;
		RASHorizontalScrollView.horizontalScrollView_RelativeLayout = horizontalScrollView_RelativeLayout;
		RASHorizontalScrollView.horizontalScrollView_SelectIndex = horizontalScrollView_SelectIndex;
		RASHorizontalScrollView.horizontalScrollView_item_TextView = horizontalScrollView_item_TextView;
		RASHorizontalScrollView.viewPager = viewPager;
		RASHorizontalScrollView.fragmentManager = fragmentManager;
		setLifeHorizontalScrollViewInitView();
	}
	
	/**
	 * Order matters: the Data step fills POQChanelList, and both the Tab and Fragment steps take
	 * their counts and names from it.
	 */
	public static void setHorizontalScrollViewInitView() {
		initHorizontalScrollViewData();
		initHorizontalScrollViewTab();
		initHorizontalScrollViewFragment();
	}
	/**
	 * Same three-step order as the main chain, driven by POQLiveChanelList.
	 */
	public static void setLiveHorizontalScrollViewInitView() {
		initLiveHorizontalScrollViewData();
		initLiveHorizontalScrollViewTab();
		initLiveHorizontalScrollViewFragment();
	}
	
	/**
	 * Same three-step order as the main chain, driven by POQLifeChanelList.
	 */
	public static void setLifeHorizontalScrollViewInitView() {
		initLifeHorizontalScrollViewData();
		initLifeHorizontalScrollViewTab();
		initLifeHorizontalScrollViewFragment();
	}
	/**
	 * Life tabs use a fixed 300-pixel width with 35-pixel side margins, where the main strip uses
	 * RASConstant.POQItemWidth with 20.
	 */
	private static void initLifeHorizontalScrollViewTab() {
		// Clearing first lets the strip be rebuilt without duplicate tabs and makes each child
		// index equal its list index for the addView calls below.
		horizontalScrollView_item_LinearLayout.removeAllViews();
		int count = RASConstant.POQLifeChanelList.size();
		horizontalScrollView.setParam((Activity) context,
				RASConstant.ScreenWidth,
				horizontalScrollView_item_LinearLayout,
				horizontalScrollView_shade_left_ImageView,
				horizontalScrollView_shade_right_ImageView,
				imageView_more_LinearLayout, horizontalScrollView_RelativeLayout);
		// With an empty channel list the loop does nothing, so the strip stays empty after the
		// clear.
		for (int i = 0; i < count; i++) {
			LayoutParams params = new LayoutParams(
					300, LayoutParams.WRAP_CONTENT);
			params.leftMargin = 35;
			params.rightMargin = 35;

			// The static field is overwritten on each pass, so after the loop it refers to the
			// last tab built.
			horizontalScrollView_item_TextView = new TextView(context);
			horizontalScrollView_item_TextView
					.setTextAppearance(
							context,
							R.style.activity_main_layout_horizontalScrollView_item_text);
			horizontalScrollView_item_TextView.setGravity(Gravity.CENTER);
			horizontalScrollView_item_TextView
					.setWidth(LayoutParams.WRAP_CONTENT);
			horizontalScrollView_item_TextView.setPadding(5, 5, 5, 5);
			// The id equals the tab's position, so a view can be mapped back to its channel index.
			horizontalScrollView_item_TextView.setId(i);
			// Any exception from setText is swallowed; that tab stays without text and the loop
			// carries on.
			try{
				horizontalScrollView_item_TextView.setText(RASConstant.POQLifeChanelList.get(i));
			}catch(Exception e)
			{
			}
			horizontalScrollView_item_TextView
					.setTextColor(context
							.getResources()
							.getColorStateList(
									R.drawable.activity_main_layout_horizontalscrollview_item_color));
			// Only the first tab starts selected, gets the shape drawable and supplies
			// ColumnsNameString below; with an empty list none does, and ColumnsNameString keeps
			// its previous value.
			if (i == 0) {
				horizontalScrollView_item_TextView.setSelected(true);
				horizontalScrollView_item_TextView
						.setBackgroundResource(R.drawable.shape);
			} else {
				horizontalScrollView_item_TextView.setSelected(false);
				horizontalScrollView_item_TextView.setBackgroundColor(0xFF0000);
			}

			// Both branches apply the same size rule: 15 for widths from 480 to 540 inclusive, 18
			// otherwise, so a 720-wide screen gets 18.
			if (horizontalScrollView_item_TextView.isSelected()) {
				if (RASConstant.ScreenWidth >= 480
						&& RASConstant.ScreenWidth <= 540) {
					horizontalScrollView_item_TextView.setTextSize(15);
				} else {
					horizontalScrollView_item_TextView.setTextSize(18);
				}
				RASConstant.ColumnsNameString = horizontalScrollView_item_TextView
						.getText().toString();
			} else {
				if (RASConstant.ScreenWidth >= 480
						&& RASConstant.ScreenWidth <= 540) {
					horizontalScrollView_item_TextView.setTextSize(15);
				} else {
					horizontalScrollView_item_TextView.setTextSize(18);
				}

			}

			// Index i is always the current end of the freshly cleared layout, so tabs appear in
			// list order.
			horizontalScrollView_item_LinearLayout
					.addView(horizontalScrollView_item_TextView, i, params);

			// The listener object is not stored; whatever it does with the tab and ViewPager
			// happens through its constructor.
			new RASHScrollViewSetOnItemClickListener(
					horizontalScrollView_item_LinearLayout, viewPager,
					horizontalScrollView_item_TextView, i, params);
		}
	}

	/**
	 * Rebuilds POQLifeChanelList and POQDChanelArray from POQHorizontalLifeTitle so both match it
	 * in order and length; a 4-title array gives a 4-entry list and a 4-slot array.
	 */
	private static void initLifeHorizontalScrollViewData() {
		int arrayCount = RASConstant.POQHorizontalLifeTitle.length;
		// POQDChanelArray is shared by all three Data steps, so it reflects whichever mode was set
		// up last.
		RASConstant.POQDChanelArray = new String[arrayCount];
		// Clearing before adding stops repeated setups from appending a second copy of the titles.
		if (RASConstant.POQLifeChanelList.size() != 0) {
			RASConstant.POQLifeChanelList.clear();
		}
		for (int i = 0; i < arrayCount; i++) {
			RASConstant.POQLifeChanelList
					.add(RASConstant.POQHorizontalLifeTitle[i]);
			RASConstant.POQDChanelArray[i] = RASConstant.POQHorizontalLifeTitle[i];
		}
	}
	
	/**
	 * Skips the Data step, so it rebuilds tabs and pages from whatever POQChanelList holds at call
	 * time, including any changes made to it elsewhere.
	 */
	public static void setHorizontalScrollViewChangelView() {
		initHorizontalScrollViewTab();
		initHorizontalScrollViewFragment();
	}

	/**
	 * Same pattern as the life Data step, over POQHorizontalScrollViewTitle and POQChanelList.
	 */
	private static void initHorizontalScrollViewData() {
		int arrayCount = RASConstant.POQHorizontalScrollViewTitle.length;
		RASConstant.POQDChanelArray = new String[arrayCount];
		if (RASConstant.POQChanelList.size() != 0) {
			RASConstant.POQChanelList.clear();
		}
		for (int i = 0; i < arrayCount; i++) {
			RASConstant.POQChanelList
					.add(RASConstant.POQHorizontalScrollViewTitle[i]);
			RASConstant.POQDChanelArray[i] = RASConstant.POQHorizontalScrollViewTitle[i];
		}
	}
	
	/**
	 * Same pattern again, over POQLiveHorizontalScrollViewTitle and POQLiveChanelList.
	 */
	private static void initLiveHorizontalScrollViewData() {
		int arrayCount = RASConstant.POQLiveHorizontalScrollViewTitle.length;
		RASConstant.POQDChanelArray = new String[arrayCount];
		if (RASConstant.POQLiveChanelList.size() != 0) {
			RASConstant.POQLiveChanelList.clear();
		}
		for (int i = 0; i < arrayCount; i++) {
			RASConstant.POQLiveChanelList
					.add(RASConstant.POQLiveHorizontalScrollViewTitle[i]);
			RASConstant.POQDChanelArray[i] = RASConstant.POQLiveHorizontalScrollViewTitle[i];
		}
	}

	/**
	 * Main strip: tab width comes from RASConstant.POQItemWidth with 20-pixel margins; selection,
	 * sizing and listener rules match the life strip.
	 */
	private static void initHorizontalScrollViewTab() {
		horizontalScrollView_item_LinearLayout.removeAllViews();
		int count = RASConstant.POQChanelList.size();
		horizontalScrollView.setParam((Activity) context,
				RASConstant.ScreenWidth,
				horizontalScrollView_item_LinearLayout,
				horizontalScrollView_shade_left_ImageView,
				horizontalScrollView_shade_right_ImageView,
				imageView_more_LinearLayout, horizontalScrollView_RelativeLayout);
		for (int i = 0; i < count; i++) {
			LayoutParams params = new LayoutParams(
					RASConstant.POQItemWidth, LayoutParams.WRAP_CONTENT);
			params.leftMargin = 20;
			params.rightMargin = 20;
			horizontalScrollView_item_TextView = new TextView(context);
			horizontalScrollView_item_TextView
					.setTextAppearance(
							context,
							R.style.activity_main_layout_horizontalScrollView_item_text);
			horizontalScrollView_item_TextView.setGravity(Gravity.CENTER);
			horizontalScrollView_item_TextView.setPadding(5, 5, 5, 5);
			horizontalScrollView_item_TextView.setId(i);
			try{
				horizontalScrollView_item_TextView.setText(RASConstant.POQChanelList.get(i));
			}catch(Exception e)
			{
			}
			horizontalScrollView_item_TextView
					.setTextColor(context
							.getResources()
							.getColorStateList(
									R.drawable.activity_main_layout_horizontalscrollview_item_color));
			if (i == 0) {
				horizontalScrollView_item_TextView.setSelected(true);
				horizontalScrollView_item_TextView
						.setBackgroundResource(R.drawable.shape);
			} else {
				horizontalScrollView_item_TextView.setSelected(false);
				horizontalScrollView_item_TextView.setBackgroundColor(0xFF0000);
			}

			if (horizontalScrollView_item_TextView.isSelected()) {
				if (RASConstant.ScreenWidth >= 480
						&& RASConstant.ScreenWidth <= 540) {
					horizontalScrollView_item_TextView.setTextSize(15);
				} else {
					horizontalScrollView_item_TextView.setTextSize(18);
				}
				RASConstant.ColumnsNameString = horizontalScrollView_item_TextView
						.getText().toString();
			} else {
				if (RASConstant.ScreenWidth >= 480
						&& RASConstant.ScreenWidth <= 540) {
					horizontalScrollView_item_TextView.setTextSize(15);
				} else {
					horizontalScrollView_item_TextView.setTextSize(18);
				}

			}

			horizontalScrollView_item_LinearLayout
					.addView(horizontalScrollView_item_TextView, i, params);

			new RASHScrollViewSetOnItemClickListener(
					horizontalScrollView_item_LinearLayout, viewPager,
					horizontalScrollView_item_TextView, i, params);
		}
	}
	
	/**
	 * Live strip: POQItemWidth wide with 35-pixel margins, fed from POQLiveChanelList.
	 */
	private static void initLiveHorizontalScrollViewTab() {
		horizontalScrollView_item_LinearLayout.removeAllViews();
		int count = RASConstant.POQLiveChanelList.size();
		horizontalScrollView.setParam((Activity) context,
				RASConstant.ScreenWidth,
				horizontalScrollView_item_LinearLayout,
				horizontalScrollView_shade_left_ImageView,
				horizontalScrollView_shade_right_ImageView,
				imageView_more_LinearLayout, horizontalScrollView_RelativeLayout);
		for (int i = 0; i < count; i++) {
			LayoutParams params = new LayoutParams(
					RASConstant.POQItemWidth, LayoutParams.WRAP_CONTENT);
			params.leftMargin = 35;
			params.rightMargin = 35;
			horizontalScrollView_item_TextView = new TextView(context);
			horizontalScrollView_item_TextView
					.setTextAppearance(
							context,
							R.style.activity_main_layout_horizontalScrollView_item_text);
			horizontalScrollView_item_TextView.setGravity(Gravity.CENTER);
			horizontalScrollView_item_TextView.setPadding(5, 5, 5, 5);
			horizontalScrollView_item_TextView.setId(i);
			try{
				horizontalScrollView_item_TextView.setText(RASConstant.POQLiveChanelList.get(i));
			}catch(Exception e)
			{
			}
			horizontalScrollView_item_TextView
					.setTextColor(context
							.getResources()
							.getColorStateList(
									R.drawable.activity_main_layout_horizontalscrollview_item_color));
			if (i == 0) {
				horizontalScrollView_item_TextView.setSelected(true);
				horizontalScrollView_item_TextView
						.setBackgroundResource(R.drawable.shape);
			} else {
				horizontalScrollView_item_TextView.setSelected(false);
				horizontalScrollView_item_TextView.setBackgroundColor(0xFF0000);
			}

			if (horizontalScrollView_item_TextView.isSelected()) {
				if (RASConstant.ScreenWidth >= 480
						&& RASConstant.ScreenWidth <= 540) {
					horizontalScrollView_item_TextView.setTextSize(15);
				} else {
					horizontalScrollView_item_TextView.setTextSize(18);
				}
				RASConstant.ColumnsNameString = horizontalScrollView_item_TextView
						.getText().toString();
			} else {
				if (RASConstant.ScreenWidth >= 480
						&& RASConstant.ScreenWidth <= 540) {
					horizontalScrollView_item_TextView.setTextSize(15);
				} else {
					horizontalScrollView_item_TextView.setTextSize(18);
				}

			}

			horizontalScrollView_item_LinearLayout
					.addView(horizontalScrollView_item_TextView, i, params);

			new RASHScrollViewSetOnItemClickListener(
					horizontalScrollView_item_LinearLayout, viewPager,
					horizontalScrollView_item_TextView, i, params);
		}
	}

	/**
	 * Clearing fragments first drops pages from an earlier build. The per-channel calls then get
	 * each index and channel name in order, and the adapter is built only after the loop, so it
	 * sees the full list.
	 */
	private static void initHorizontalScrollViewFragment() {
		RASConstant.fragments.clear();
		int count = RASConstant.POQChanelList.size();
		for (int i = 0; i < count; i++) {
			RASMainActivityLogical.POQDHorizontalScrollViewLogical(i,
					RASConstant.POQChanelList.get(i).toString());
		}
		
		RASNewsPagerAdapter mAdapetr = new RASNewsPagerAdapter(
				fragmentManager, RASConstant.fragments);
		viewPager.setAdapter(mAdapetr);
		viewPager.setOnPageChangeListener(new RASOnPageChangeListener(
				viewPager));
		// Keeps up to 14 pages on each side of the current one alive, so with 15 or fewer channels
		// every page stays alive while swiping.
		viewPager.setOffscreenPageLimit(14);
	}
	/**
	 * Clears LiveFragments, which the per-channel calls fill and the adapter below is built on.
	 */
	private static void initLiveHorizontalScrollViewFragment() {
		RASConstant.LiveFragments.clear();
		int count = RASConstant.POQLiveChanelList.size();
		for (int i = 0; i < count; i++) {
			RASMainActivityLogical.POQDHorizontalScrollViewLogical(i,
					RASConstant.POQLiveChanelList.get(i).toString());
		}
		
		RASNewsPagerAdapter mAdapetr = new RASNewsPagerAdapter(
				fragmentManager, RASConstant.LiveFragments);
		viewPager.setAdapter(mAdapetr);
		viewPager.setOnPageChangeListener(new RASOnPageChangeListener(
				viewPager));
		viewPager.setOffscreenPageLimit(14);
	}
	/**
	 * Life pages come from POQDHorizontalLifeLogical and go into LifeFragments; as with the
	 * others, the adapter is made only once the list is filled.
	 */
	private static void initLifeHorizontalScrollViewFragment() {
		RASConstant.LifeFragments.clear();
		int count = RASConstant.POQLifeChanelList.size();
		for (int i = 0; i < count; i++) {
			RASMainActivityLogical.POQDHorizontalLifeLogical(i,
					RASConstant.POQLifeChanelList.get(i).toString());
		}
		
		RASNewsPagerAdapter mAdapetr = new RASNewsPagerAdapter(
				fragmentManager, RASConstant.LifeFragments);
		viewPager.setAdapter(mAdapetr);
		viewPager.setOnPageChangeListener(new RASOnPageChangeListener(
				viewPager));
		viewPager.setOffscreenPageLimit(14);
	}
	
	/**
	 * Moves the scroll position and the highlight of the current strip to tab_postion. When the
	 * strip has children, tab_postion must be a valid child index, or getChildAt returns null and
	 * the calls on it throw.
	 */
	public static void selectTab(int tab_postion) {
		View checkView;
		horizontalScrollView_SelectIndex = tab_postion;
		// Scroll so that the selected tab is centred on screen
		for (int i = 0; i < horizontalScrollView_item_LinearLayout
				.getChildCount(); i++) {
			checkView = horizontalScrollView_item_LinearLayout
					.getChildAt(tab_postion);
			int width = checkView.getMeasuredWidth();
			int left = checkView.getLeft();
			// Centres the tab by taking its midpoint minus half the screen: left 600, width 200
			// and screen 720 give 600 + 100 - 360 = 340. Before layout the measured width is 0, so
			// the tab's left edge is centred instead.
			int scrollX = left + width / 2 - RASConstant.ScreenWidth / 2;
			horizontalScrollView.smoothScrollTo(scrollX, 0);
		}
		boolean ischeck;
		for (int j = 0; j < horizontalScrollView_item_LinearLayout
				.getChildCount(); j++) {
			// Every child is cast to TextView, which holds when the strip was built by one of the
			// Tab steps.
			checkView = (TextView) horizontalScrollView_item_LinearLayout
					.getChildAt(j);
			if (j == tab_postion) {
				ischeck = true;
				if (RASConstant.ScreenWidth >= 480
						&& RASConstant.ScreenWidth < 540) {
					((TextView) checkView).setTextSize(15);
				} else {
					((TextView) checkView).setTextSize(18);
				}
				((TextView) checkView).setBackgroundResource(R.drawable.shape);
				// As in the builders, the selected tab's text becomes ColumnsNameString, so it
				// follows the tab selected last.
				RASConstant.ColumnsNameString = ((TextView) checkView).getText()
						.toString();
				checkView.setSelected(ischeck);

			} else {
				ischeck = false;
				if (RASConstant.ScreenWidth >= 480
						&& RASConstant.ScreenWidth < 540) {
					((TextView) checkView).setTextSize(15);
				} else {
					((TextView) checkView).setTextSize(18);
				}
				((TextView) checkView).setBackgroundColor(0xFF0000);
				checkView.setSelected(ischeck);
			}
		}

	}
	
}
