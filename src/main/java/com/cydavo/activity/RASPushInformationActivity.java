/*
 * Lists pushed messages. It requests page pager of the message list, 20 per page, through
 * RASHttpUtils into the refresh list. The first entry of RASConstant.POQDMyListMessageItem serves
 * as the shared key for the request, the page counter in PageHashMap and the refresh and
 * item-click listeners. The back key and the back image both leave the screen.
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.util.Log;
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
 * 消息推送
 * 
 */
public class RASPushInformationActivity extends RASBaseActivity {
    Button fragment_local_layout_default_Button;
	private long mExitTime;
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_title_layout_default_process)
	RelativeLayout activity_title_layout_default_process;
	/**
	 * Page of the first request, which starts at 1; the same value is saved in PageHashMap under
	 * the message key.
	 */
	private int pager = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_layout);
		ActivityManager.getInstance().addActivity(this);
	
		activity_title_layout_titlename .setBackgroundResource(R.drawable.message_logo);
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		//封装HttpUtils请求
		fragment_local_layout_default_Button=(Button) findViewById(R.id.activity_live_layout_default_Button);
		// The progress layout is the injected view, while the button comes from the findViewById
		// call just above.
		RASHttpUtils mRASHttpUtils=new RASHttpUtils(activity_title_layout_default_process, fragment_local_layout_default_Button);
		//封装刷新列表
		mRefreshListView = (WalkCloudsRefreshListView) findViewById(R.id.activity_live_layout_refresh_list);
		// The page is appended last, so pager 1 ends the URL with "&page=1".
		String urlString="http://push-service.example/api/list.ashx?action=list&per=20&aid=8&page="+pager;
		Log.i("张三", "urlString:"+urlString);
		// POQDMyListMessageItem[0] must stay the same string in every call below, or the refresh
		// and click listeners would look up a different page entry.
		mRASHttpUtils.asynGet(this,urlString,mRefreshListView,RASConstant.POQDMyListMessageItem[0]);
		//存储每一页请求页数
		RASConstant.PageHashMap.put(RASConstant.POQDMyListMessageItem[0], pager);
		//列表刷新
		new RASListViewSetOnRefreshListener(this, mRefreshListView,RASConstant.POQDMyListMessageItem[0]);	
		//item的点击事件
		new RASListViewSetOnItemClickListener(this, mRefreshListView,RASConstant.POQDMyListMessageItem[0]);
		//监听
		new RASViewSetOnClickListener(this, activity_title_layout_backimg,"activity_title_layout_titlename");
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

}
