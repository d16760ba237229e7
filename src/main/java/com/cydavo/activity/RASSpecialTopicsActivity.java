/*
 * Shows a list of special topics. onCreate sets the title, builds a list URL from the current
 * pager value and the topic ID constant, and starts an asynchronous GET through RASHttpUtils. That
 * call is tied to a progress layout and fills the refresh list view. The same key "专题" labels the
 * request, the PageHashMap entry and both list listeners. mRefreshListView and pager are not
 * declared in this class, so they come from RASBaseActivity.
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASListViewSetOnItemClickListener;
import com.cydavo.activity.listeners.RASListViewSetOnRefreshListener;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASHttpUtils;
import com.pelleRio.afinal.annotation.view.ViewInject;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * 专题
 *
 */
public class RASSpecialTopicsActivity extends RASBaseActivity{

	/**
	 * Injected from the title layout's process id, but onCreate replaces it with the view found by
	 * the topics layout's own process id.
	 */
	@ViewInject(id = R.id.activity_title_layout_default_process)
	RelativeLayout activity_special_topics_layout_default_process;
	
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_special_topics_layout_titlename;
	
	
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	
	@ViewInject(id = R.id.activity_live_layout_default_Button)
	Button activity_live_layout_default_Button;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_special_topics_layout);
		ActivityManager.getInstance().addActivity(this);
		
		activity_special_topics_layout_titlename.setText("专题");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		
		mRefreshListView = (WalkCloudsRefreshListView) findViewById(R.id.activity_special_topics_layout_refresh_list);
		
		// The URL is fixed once with pager's value at this moment. For example, with pager 1 it
		// contains "page=1" followed by the news URL part and the topic ID constants.
		final String urlString = "http://news-app.example/api/posts.ashx?action=list&per=20&page=" + pager + RASConstant.POQDNewsTwoPartUrl + RASConstant.POQDSpecialTopicsID;
		
		activity_special_topics_layout_default_process = (RelativeLayout) findViewById(R.id.activity_special_topics_layout_process);
		// The helper receives the progress layout found just above, not the injected one.
		final RASHttpUtils httpUtils = new RASHttpUtils(activity_special_topics_layout_default_process);
		
		httpUtils.asynGet(RASSpecialTopicsActivity.this, urlString, mRefreshListView, "专题");
		
		// The same literal "专题" keys this entry, the asynGet call and both listeners, so all four
		// must change together.
		RASConstant.PageHashMap.put("专题", pager);
		new RASListViewSetOnRefreshListener(RASSpecialTopicsActivity.this, mRefreshListView, "专题");
		new RASListViewSetOnItemClickListener(RASSpecialTopicsActivity.this, mRefreshListView, "专题");
	
		new RASViewSetOnClickListener(RASSpecialTopicsActivity.this,
				activity_title_layout_backimg,"activity_title_layout_titlename");
	}
	
	/**
	 * The back key finishes and is consumed, the menu key is consumed with no action, and other
	 * keys go to the superclass.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}
}
