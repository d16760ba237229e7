// Stand-in for the afinal library's FinalActivity: after each setContentView it fills every
// @ViewInject field of the activity's classes (down to this one) with findViewById(id).
package com.pelleRio.afinal;

import java.lang.reflect.Field;

import com.pelleRio.afinal.annotation.view.ViewInject;

import android.app.Activity;

public class FinalActivity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		initInjectedView();
	}

	/**
	 * 注入控件：从当前类一直找到FinalActivity为止
	 */
	private void initInjectedView() {
		for (Class<?> c = getClass(); c != FinalActivity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject viewInject = field.getAnnotation(ViewInject.class);
				if (viewInject == null) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(this, findViewById(viewInject.id()));
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
