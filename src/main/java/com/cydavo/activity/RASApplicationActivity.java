/*
 * Shows the mobile-application grid, filled by an asynchronous request that receives both the grid
 * and a button, and repeats that request on resume while the button is visible. The back key uses
 * a double-press rule: the first press shows a toast, and a second press within two seconds calls
 * ActivityManager.exit().
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.pelleRio.afinal.annotation.view.ViewInject;

/**
 * 移动应用Activity类。
 */
public class RASApplicationActivity extends RASBaseActivity {

	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_application_layout_Button)
	Button activity_application_layout_Button;
	@ViewInject(id = R.id.activity_application_layout_gridview)
	GridView activity_title_layout_gridView;

	/**
	 * Time of the last back press that showed the toast; it starts at 0, so the first back press
	 * always shows the toast.
	 */
	private long mExitTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_application_layout);
		ActivityManager.getInstance().addActivity(this);
		
		// 顶部大图片
		activity_title_layout_titlename.setBackgroundResource(
				R.drawable.application_logo);
		activity_title_layout_backimg.setVisibility(View.GONE);

		
		/* 返回按钮 */
		new RASViewSetOnClickListener(this, activity_title_layout_backimg,
				"activity_title_layout_titlename");
		// 网络请求
		httpUtils.asynGet(this, RASConstant.POQDApplicationUrl,
				activity_title_layout_gridView, activity_application_layout_Button);
	}
	

	@Override
	protected void onResume() {
		// The request is repeated only while the button is visible; once the button is hidden,
		// resuming makes no request.
		if (activity_application_layout_Button.getVisibility() == View.VISIBLE) {
			httpUtils.asynGet(this, RASConstant.POQDApplicationUrl,
					activity_title_layout_gridView, activity_application_layout_Button);
		}
		super.onResume();
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: a press at 10,000 ms shows the toast and stores 10,000; a press at 11,500
			// gives 1,500, which is not over 2000, so it exits; a press at 12,500 gives 2,500, so
			// it shows the toast again and restarts the window.
			if ((System.currentTimeMillis() - mExitTime) > 2000) {
				Toast.makeText(this, "再按一次退出无限鞍山", Toast.LENGTH_SHORT)
						.show();
				mExitTime = System.currentTimeMillis();
			} else {
				ActivityManager.getInstance().exit();
			}
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
		} else { // 不拦截其他事件
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
