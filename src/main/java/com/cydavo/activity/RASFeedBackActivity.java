/*
 * Shows the feedback form: the back image and the back key close it, and the submit button's
 * listener receives the content field and the contact field.
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.pelleRio.afinal.annotation.view.ViewInject;

/**
 * 意见反馈Activity类。
 */
public class RASFeedBackActivity extends RASBaseActivity {
	@ViewInject(id=R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id=R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id=R.id.activity_feedback_layout_context)
	EditText activity_feedback_layout_context;
	@ViewInject(id=R.id.activity_feedback_layout_information)
	EditText activity_feedback_layout_information;
	@ViewInject(id=R.id.activity_feedback_layout_submit_button)
	Button activity_feedback_layout_submit_button;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback_layout);
		ActivityManager.getInstance().addActivity(this);
		
		activity_title_layout_titlename.setText("意见反馈");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		// 返回键
		new RASViewSetOnClickListener(this, activity_title_layout_backimg,
				"activity_title_layout_titlename");
		
		// This has the same argument shape as RASBidActivity's submit listener, with null in the
		// last EditText place because this form has only two fields.
		new RASViewSetOnClickListener(this, activity_feedback_layout_submit_button,
				"activity_feedback_layout_submit_button",
				activity_feedback_layout_context,
				activity_feedback_layout_information,
				null);
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen and is consumed, the menu key is consumed with no
		// action, and other keys fall through to super.onKeyDown.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
		} else { // 不拦截其他事件
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}
}
