/*
 * Shows the phone-binding form. The get-code button's listener receives the phone field, and the
 * save button's listener receives both the phone and verification fields. The back image and the
 * back key close the screen.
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
 * 绑定手机Activity类。
 */
public class RASBindingPhoneActivity extends RASBaseActivity {
	@ViewInject(id=R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id=R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id=R.id.activity_binding_phone_layout_editText_telephone)
	EditText activity_binding_phone_layout_editText_telephone;
	@ViewInject(id=R.id.activity_binding_phone_layout_button)
	Button activity_binding_phone_layout_button;
	@ViewInject(id=R.id.activity_binding_phone_layout_editText_verification)
	EditText activity_binding_phone_layout_editText_verification;
	@ViewInject(id=R.id.activity_binding_phone_layout_save_button)
	Button activity_binding_phone_layout_save_button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_phone_layout);
		ActivityManager.getInstance().addActivity(this);
		
		activity_title_layout_titlename.setText("绑定手机");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		
		// 返回键
		new RASViewSetOnClickListener(this, activity_title_layout_backimg,
				"activity_title_layout_titlename");
		// Here the tag string comes after the EditText, unlike in the back-button call, so a
		// different RASViewSetOnClickListener constructor handles this button.
		new RASViewSetOnClickListener(this, activity_binding_phone_layout_button,
				activity_binding_phone_layout_editText_telephone,
				"activity_binding_phone_layout_button");
		// The save button gets both fields in phone-then-code order, with its tag last.
		new RASViewSetOnClickListener(this, activity_binding_phone_layout_save_button,
				activity_binding_phone_layout_editText_telephone,
				activity_binding_phone_layout_editText_verification,
				"activity_binding_phone_layout_save_button");
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, which finishes the screen, and the menu key, which
		// does nothing; other keys go to super.onKeyDown.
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
