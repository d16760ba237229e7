/*
 * Reads this app's own package info to give its version code or name, returning -1 or "" when the
 * lookup throws NameNotFoundException.
 */
package com.cydavo.activity.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 类说明:本软件的版本号和版本名称
 */
public class Config {

	/**
	 * 获取本软件的版本号,找不到时返回-1
	 * @param context
	 * @return
	 */
	public static int getVerCode(Context context) {
		int verCode = -1;
		try {
			// Flag 0 asks for the basic package info only; versionCode comes from the manifest.
			verCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verCode;
	}

	/**
	 * 获取本软件的版本名称,找不到时返回""
	 * @param context
	 * @return
	 */
	public static String getVerName(Context context) {
		String verName = "";
		try {
			verName = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return verName;
	}
}
