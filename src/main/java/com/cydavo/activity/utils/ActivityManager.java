package com.cydavo.activity.utils;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 类说明:保存打开过的Activity,退出时全部关闭
 */
public class ActivityManager {

	private static ActivityManager instance;

	// 打开过的Activity
	private List<Activity> activityList = new LinkedList<Activity>();

	private ActivityManager() {
	}

	public static synchronized ActivityManager getInstance() {
		if (instance == null) {
			instance = new ActivityManager();
		}
		return instance;
	}

	/**
	 * 添加Activity到activityList
	 * @param activity
	 */
	public void addActivity(Activity activity) {
		activityList.add(activity);
	}

	/**
	 * Finishes every registered screen, the tab host included, and empties the list.
	 */
	public void exit() {
		for (Activity activity : activityList) {
			activity.finish();
		}
		activityList.clear();
	}
}
