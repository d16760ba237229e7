/*
 * Shows recommended content as tabs over a ViewPager wired by setPOQDRecommendedAdapter, with a
 * left arrow that uses the shared back-style click handler. Fragments attached to this activity
 * that implement OnMainListener are captured. The "userPhoneNum" extra from any returned result is
 * then passed to the last fragment captured.
 */
package com.cydavo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.cydavo.activity.adapters.RASRecommendedAdapter;
import com.cydavo.activity.base.RASFragmentBaseActivity;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.ralroLia.viewpager.WalkCloudsTabStrip;

public class RASRecommendedActivity extends RASFragmentBaseActivity {
	RASRecommendedAdapter RASRecommendedAdapter;
	
	private WalkCloudsTabStrip activity_recommended_layout_tabs;
	private ViewPager activity_recommended_layout_pager;
	private ImageView activity_recommended_layout_leftBtn;
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_recommended_layout);
		ActivityManager.getInstance().addActivity(this);
		// 初始化滑动条
		activity_recommended_layout_tabs = (WalkCloudsTabStrip) findViewById(R.id.activity_recommended_layout_tabs);
		// 初始化ViewPager
		activity_recommended_layout_pager = (ViewPager) findViewById(R.id.activity_recommended_layout_pager);
		// 设置适配器
		setPOQDRecommendedAdapter(activity_recommended_layout_tabs, activity_recommended_layout_pager,RASRecommendedAdapter);
		// 初始化左箭头
		activity_recommended_layout_leftBtn = (ImageView) findViewById(R.id.activity_recommended_layout_leftBtn);
		new RASViewSetOnClickListener(this, activity_recommended_layout_leftBtn,"activity_title_layout_titlename" );
	}

	/*
	 * 接口
	 */
	public interface OnMainListener {
		void onMainAction(String userPhoneNum);
	}
	
	/**
	 * Holds the last attached fragment that implements OnMainListener. Attaching any other
	 * fragment leaves the previous value in place.
	 */
	private OnMainListener mainListener;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any result that carries data is forwarded, whatever its request or result code, and the
		// extra itself may be null.
		if(data != null){
			String userPhoneNum = data.getStringExtra("userPhoneNum");
			mainListener.onMainAction(userPhoneNum);
		}
		
	}

	/**
	 * Back finishes this activity and reports the key as handled. Menu is consumed and does
	 * nothing. Any other key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		try {
			// Fragments that do not implement OnMainListener throw a ClassCastException here,
			// which is swallowed so that attaching continues.
			mainListener = (OnMainListener) fragment;
		} catch (Exception e) {
			
		}
		super.onAttachFragment(fragment);
	}
}
