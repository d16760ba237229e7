/*
 * Lets the user manage channels in two grids: a draggable grid of the user's channels and a grid
 * of the other channels. Both are filled from RASBaseActivityTools and wired to
 * RASGridViewSetOnItemClickListener and RASChannelActivityLogical. Leaving saves the channels with
 * RASChannelActivityLogical.saveChannel() only when userAdapter reports a changed list. The class
 * extends Activity directly, so it builds its own RASHttpUtils instead of inheriting one.
 */
package com.cydavo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASGridViewSetOnItemClickListener;
import com.cydavo.activity.logical.RASChannelActivityLogical;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASActivityMethod;
import com.cydavo.activity.utils.RASBaseActivityTools;
import com.cydavo.activity.utils.RASHttpUtils;
import com.ralroLia.gridView.dgridView.WalkCloudsDragGrid;
import com.ralroLia.gridView.dgridView.WalkCloudsOtherGridView;
import com.ralroLia.gridView.dgridView.adapter.WalkCloudsDragAdapter;
import com.ralroLia.gridView.dgridView.adapter.WalkCloudsOtherAdapter;
import com.ralroLia.gridView.dgridView.model.WalkCloudsChannelItem;

import java.util.ArrayList;

/**
 * 频道栏目管理。
 */
public class RASChannelActivity extends Activity {

	ImageView activity_title_layout_backimg;
	TextView activity_title_layout_titlename;
	WalkCloudsOtherAdapter otherAdapter;
	WalkCloudsDragAdapter userAdapter;
	ArrayList<WalkCloudsChannelItem> otherChannelList = new ArrayList<WalkCloudsChannelItem>();
	ArrayList<WalkCloudsChannelItem> userChannelList = new ArrayList<WalkCloudsChannelItem>();
	boolean isMove = false; // 是否允许拖动标志
	private WalkCloudsDragGrid userGridView; // 用户栏目对应的gridView
	private WalkCloudsOtherGridView otherGridView; // 其它栏目对应的OtherGridView
	public RASHttpUtils httpUtils = new RASHttpUtils();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_layout);

		ActivityManager.getInstance().addActivity(this);
		
		// initView must run first, because initChannelData sets adapters on the grids that
		// initView looks up.
		initView();
		initChannelData();
	}

	private void initChannelData() {
		// These casts require getUserChannel and getOtherChannel to return ArrayList instances;
		// any other List type would throw ClassCastException.
		userChannelList = (ArrayList<WalkCloudsChannelItem>) RASBaseActivityTools
				.getUserChannel();

		RASBaseActivityTools tools = new RASBaseActivityTools();
		otherChannelList = (ArrayList<WalkCloudsChannelItem>) tools
				.getOtherChannel();

		userAdapter = new WalkCloudsDragAdapter(this, userChannelList);
		userGridView.setAdapter(userAdapter);
		otherAdapter = new WalkCloudsOtherAdapter(this, otherChannelList);
		otherGridView.setAdapter(otherAdapter);
		// 事件监听器类初始化
		new RASGridViewSetOnItemClickListener(this, userGridView,
				otherGridView, userAdapter, otherAdapter);
		// 逻辑类初始化
		new RASChannelActivityLogical(this, userAdapter, otherAdapter);
		activity_title_layout_titlename.setText(getText(
				R.string.activity_channel_layout_drawer_btn_rss));
		activity_title_layout_backimg.setVisibility(View.VISIBLE);

		// The back image always finishes; CHANNELRESULT is set only when the user list changed, so
		// an unchanged exit returns the default result.
		activity_title_layout_backimg.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				if (userAdapter.isListChanged()) {
					RASChannelActivityLogical.saveChannel();
					Intent data = new Intent();
					setResult(RASConstant.CHANNELRESULT, data);
				}

				finish();
			}
		});
	}

	private void initView() {
		userGridView = (WalkCloudsDragGrid) findViewById(
				R.id.activity_channel_layout_userChannelGridView);
		otherGridView = (WalkCloudsOtherGridView) findViewById(
				R.id.activity_channel_layout_otherChannelGridView);
		activity_title_layout_titlename = (TextView) findViewById(
				R.id.activity_title_layout_titlename);
		activity_title_layout_backimg = (ImageView) findViewById(
				R.id.activity_title_layout_backimg);
	}

	@Override
	public void onBackPressed() {

		// When the list changed, the tab host is started after saving and super is not called, so
		// this branch does not finish the activity itself; the slide animation below runs in both
		// branches.
		if (userAdapter.isListChanged()) {
			RASChannelActivityLogical.saveChannel();
			RASActivityMethod.startActivity(this, RASTabHostActivity.class);
		} else {
			super.onBackPressed();
		}
		this.overridePendingTransition(R.anim.slide_in_left,
				R.anim.slide_out_right);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// A changed list is saved and the screen finished here with the key consumed, so the back
		// key never reaches onBackPressed in that case. An unchanged back press falls to
		// super.onKeyDown, which leads the framework on to onBackPressed and its default branch.
		if (keyCode == KeyEvent.KEYCODE_BACK && userAdapter.isListChanged()) {
			RASChannelActivityLogical.saveChannel();
			Intent data = new Intent();
			setResult(RASConstant.CHANNELRESULT, data);
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
		} else { // 不拦截其他事件
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
