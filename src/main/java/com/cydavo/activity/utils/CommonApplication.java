package com.cydavo.activity.utils;

/**
 * 类说明:推送设置的开关(保存在"set_local"里面,启动时和开机时读入)
 */
public class CommonApplication {

	// 是否开启推送服务
	public static boolean isPush = true;

	// true: 推送通知用addNotificaction发出(系统默认的声音、震动)。没有设置项改它,默认false。
	// 两种通知都按启动和开机时读入的isPush_s、isPush_v发出
	public static boolean isPush_a = false;

	// 推送通知是否有声音
	public static boolean isPush_s = true;

	// 推送通知是否震动
	public static boolean isPush_v = true;
}
