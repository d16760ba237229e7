/*
 * Shows the add-subscription list screen. On creation it requests the list page for the inherited
 * pager value into a refresh list view and records that page in RASConstant.PageHashMap. The
 * refresh listener and the item-click listener share the POQDAddSubscribe key used for that
 * request and map entry. Leaving by the back key reports result code 1 with a "model" extra of
 * "刷新" and clears the shared RASConstant.addSubscribeListAdapter reference.
 */
package com.cydavo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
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
 * 添加订阅Activity类。
 */
public class RASAddSubscribeActivity extends RASBaseActivity {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	RelativeLayout fragment_local_layout_default_process;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addsubscription_layout);
		ActivityManager.getInstance().addActivity(this);
		
		// 头部标题栏
		activity_title_layout_titlename.setText("添加订阅");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);

		
		// This layout is looked up by hand rather than injected, and it is handed to RASHttpUtils,
		// so the lookup has to stay before the request below.
		fragment_local_layout_default_process = (RelativeLayout) findViewById(
				R.id.activity_title_layout_default_process);
		RASHttpUtils httpUtils = new RASHttpUtils(
				fragment_local_layout_default_process);
		
		// 初始化RefreshListView组件
		mRefreshListView = (WalkCloudsRefreshListView) findViewById(
				R.id.activity_addsubscription_layout_RefreshListView);
		// http地址
		String url = RASConstant.POQDAddSubscriptionUrl + pager;
		// http请求
		httpUtils.asynGet(this, url, mRefreshListView,
				RASConstant.POQDAddSubscribe);
		// 向缓存添加该页状态
		RASConstant.PageHashMap.put(RASConstant.POQDAddSubscribe, pager);
		
		// 监听器
		// 下拉刷新监听器
		new RASListViewSetOnRefreshListener(this, mRefreshListView,
				RASConstant.POQDAddSubscribe);
		// listView点击监听器
		new RASListViewSetOnItemClickListener(this, mRefreshListView,
				RASConstant.POQDAddSubscribe);
		
		// 返回键
		new RASViewSetOnClickListener(this, activity_title_layout_backimg,
				"POQDAddSubscribeActivity");
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes both the back key and the menu key, which does nothing here;
		// only other keys reach the default handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("model", "刷新");
			setResult(1, intent);
			// 垃圾回收
			RASConstant.addSubscribeListAdapter = null;
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
		} else { // 不拦截其他事件
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
