/*
 * Shows the subscription screen as a tab strip over a view pager, set up by
 * setPOQDSubscribeAdapter with RASConstant.RASSubscribeAdapter. The add-subscribe image gets a
 * click listener. When any activity started for a result returns, the fragment kept in
 * addSubscribeListener is told to refresh its data.
 */
package com.cydavo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.cydavo.activity.base.RASFragmentBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.ralroLia.viewpager.WalkCloudsTabStrip;

/**
 * 订阅
 */
public class RASSubscribeActivity extends RASFragmentBaseActivity {

	private WalkCloudsTabStrip activity_subscribe_layout_tabs;
	private ViewPager activity_subscribe_layout_pager;
	
	private ImageView activity_subscribe_layout_add_subscribe_image;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscribe_layout);
		ActivityManager.getInstance().addActivity(this);
		
		
		activity_subscribe_layout_tabs = (WalkCloudsTabStrip) findViewById(R.id.activity_subscribe_layout_tabs);
		activity_subscribe_layout_pager = (ViewPager) findViewById(R.id.activity_subscribe_layout_pager);
		activity_subscribe_layout_add_subscribe_image = (ImageView) findViewById(R.id.activity_subscribe_layout_add_subscribe_image);
		
		//设置adapter
		setPOQDSubscribeAdapter(activity_subscribe_layout_tabs, activity_subscribe_layout_pager,
				RASConstant.RASSubscribeAdapter);
		
		new RASViewSetOnClickListener(RASSubscribeActivity.this,
				activity_subscribe_layout_add_subscribe_image,
				"activity_subscribe_layout_add_subscribe_image");
		
	}
	
	/**
	 * 回调 刷新数据
	 */
	@Override
	protected void onActivityResult(int requestCode,int resultCode, Intent data) {
		// This runs for every requestCode, resultCode and data alike. It requires that a fragment
		// implementing AddSubscribeListener has already attached.
		addSubscribeListener.onAddSubscribeListener("数据刷新！");
	}
	
	@Override
	public void onAttachFragment(Fragment fragment) {
		// A fragment that does not implement the interface throws ClassCastException, which is
		// silently ignored, so the last implementing fragment to attach is the one kept.
		try {
			addSubscribeListener = (AddSubscribeListener) fragment;
		} catch (Exception e) {
		}
		super.onAttachFragment(fragment);
	}
	
	/**
	 * Set only in onAttachFragment and read only in onActivityResult.
	 */
	AddSubscribeListener addSubscribeListener;
	
	/**
	 * 向Fragment传递 更新数据回调接口
	 *
	 */
	public interface AddSubscribeListener {
		/**
		 * The activity always passes the fixed text "数据刷新！".
		 */
		public void onAddSubscribeListener(String string);
	}
}
