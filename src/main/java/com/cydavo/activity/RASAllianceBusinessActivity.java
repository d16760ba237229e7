/*
 * Builds a screen of channel tabs. InitView looks up the title, the horizontal tab strip with its
 * shade images and layouts, the ViewPager and the more button. onCreate then hands those views and
 * the fragment manager to RASHorizontalScrollView. The title shows a drawable instead of text, the
 * more button is hidden and the back image is shown with a click listener. InitView must run
 * before the scroll view is built, because its constructor receives the current field values, not
 * the fields themselves.
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.base.RASMainBaseActivity;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.views.RASHorizontalScrollView;
import com.ralroLia.horizontalScrollView.WalkCloudsHorizontalScrollView;

import java.util.ArrayList;

/**
 * 同城联盟Activity类。
 */
public class RASAllianceBusinessActivity extends RASMainBaseActivity {

	LinearLayout horizontalScrollView_item_LinearLayout;
	RelativeLayout horizontalScrollView_RelativeLayout;
	TextView activity_title_layout_titlename;
	public ImageView horizontalScrollView_shade_left_ImageView;
	public ImageView horizontalScrollView_shade_right_ImageView;

	private ViewPager viewPager; // 左右滑动的ViewPager
	LinearLayout imageView_more_LinearLayout;
	private ArrayList<String> uChanelList = new ArrayList<String>();
	/**
	 * Passed by value into RASHorizontalScrollView, so changing this field afterwards does not
	 * change the index that object received.
	 */
	private int horizontalScrollView_SelectIndex = 0;
	private int mScreenWidth = 0;
	private int horizontalScrollView_Item_Width = 0;

	public TextView horizontalScrollView_item_TextView;
	WalkCloudsHorizontalScrollView horizontalScrollView;
	private ImageView backImageView;
	private ImageView more_imageView;
	RASHorizontalScrollView mPOQDHorizontalScrollView;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_layout);
		ActivityManager.getInstance().addActivity(this);
		// Every view field handed to the constructor below stays null until InitView assigns it,
		// so this call must come first.
		InitView();
		// initData is not declared in this class, so the inherited version runs, after the views
		// exist.
		initData();
		mPOQDHorizontalScrollView = new RASHorizontalScrollView(this,
				horizontalScrollView,
				horizontalScrollView_item_LinearLayout,
				horizontalScrollView_shade_left_ImageView,
				horizontalScrollView_shade_right_ImageView,
				horizontalScrollView_RelativeLayout,
				horizontalScrollView_SelectIndex,
				horizontalScrollView_item_TextView,
				viewPager,
				getSupportFragmentManager(),
				"0");
		
		// more_imageView is assigned only in InitView, so hiding it has to follow that call.
		more_imageView.setVisibility(View.GONE);
		activity_title_layout_titlename.setBackgroundResource(R.drawable.life);
		// The back image is looked up here rather than in InitView; its listener gets the same tag
		// that RASApplicationActivity, RASBindingPhoneActivity and RASFeedBackActivity pass for
		// their back images.
		backImageView = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		backImageView.setVisibility(View.VISIBLE);
		// 返回键
		new RASViewSetOnClickListener(this, backImageView,
				"activity_title_layout_titlename");
	}
	
	/**
	 * Reads views from activity_main_layout, so setContentView must have run before it.
	 */
	public void InitView() {
		activity_title_layout_titlename = (TextView) findViewById(
				R.id.activity_title_layout_titlename);
		horizontalScrollView = (WalkCloudsHorizontalScrollView) findViewById(
				R.id.horizontalScrollView);
		horizontalScrollView_item_LinearLayout = (LinearLayout) findViewById(
				R.id.horizontalScrollView_item_LinearLayout);
		imageView_more_LinearLayout = (LinearLayout) findViewById(
				R.id.imageView_more_LinearLayout);
		horizontalScrollView_RelativeLayout = (RelativeLayout) findViewById(
				R.id.horizontalScrollView_RelativeLayout);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		more_imageView = (ImageView) findViewById(
				R.id.activity_main_layout_imageView_more);
		horizontalScrollView_shade_left_ImageView = (ImageView) findViewById(
				R.id.horizontalScrollView_shade_left);
		horizontalScrollView_shade_right_ImageView = (ImageView) findViewById(
				R.id.horizontalScrollView_shade_right);
	}

}
