/*
 * Wraps the view stored by the constructor, which must run first, in a focusable match-parent
 * popup that accepts outside touches.
 */
package com.cydavo.activity.views;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;

public class RASPopupWindowInit {

	private static View view;

	public RASPopupWindowInit(View view) {
		RASPopupWindowInit.view = view;
	}

	public static PopupWindow Init() {
		PopupWindow popupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setOutsideTouchable(true);
		return popupWindow;
	}

}
