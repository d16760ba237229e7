/*
 * Startup screen that registers itself with ActivityManager, allows all main-thread operations on
 * newer API levels, and configures analytics. It then stores a shared FinalBitmap in RASConstant
 * for image loading and starts MQTTService. After that it runs base-class preparation for display,
 * cache and user data, and finally starts three asynchronous loads. Those loads fetch the welcome
 * image, the configuration saved to the database, and the home page image and other addresses.
 */
package com.cydavo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.widget.ImageView;

import com.cydavo.activity.base.RASWelcomeBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.mqtt.MQTTService;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASHttpUtils;
import com.pelleRio.afinal.annotation.view.ViewInject;
import com.pelleRio.afinal.bitmap.FinalBitmap;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class RASWelcomeActivity extends RASWelcomeBaseActivity {
	public RASHttpUtils httpUtils = new RASHttpUtils();
	@ViewInject(id = R.id.activity_welcome_layout_welcome_ImageView)
	ImageView activity_welcome_layout_welcome_ImageView;// 加载欢迎页面图片

	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_layout);
		ActivityManager.getInstance().addActivity(this);// 将本Activity添加到activityList，在关闭时能关闭App
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		MobclickAgent.setDebugMode(true);// 设置研发模式
		// SDK在统计Fragment时，需要关闭Activity自带的页面统计，
		// 然后在每个页面中重新集成页面统计的代码(包括调用了 onResume 和 onPause 的Activity)。
		MobclickAgent.openActivityDurationTrack(false);
		MobclickAgent.updateOnlineConfig(this);
		// 初始化设置图片下载框架
		RASConstant.finalBitmap = FinalBitmap.create(RASWelcomeActivity.this
				.getApplicationContext());
		getDisplay_2();// 获取显示屏参数
		// 启动mqtt连接服务
		Intent svc = new Intent(RASWelcomeActivity.this.getApplicationContext(),
				MQTTService.class);
		startService(svc);
		// The welcome image URL parameters are set up before the asynchronous load of the welcome
		// image further down.
		initWelcomeImageUrlParameters();// 得到欢迎页面的图片地址
		cachePreferences();
		initCache();// 初始化缓存
		getUserData();// 获取用户信息
		// The three asynGet overloads are chosen by argument type: image view, context only, or
		// context plus listener activity.
		RASHttpUtils.asynGet(this, activity_welcome_layout_welcome_ImageView);// 加载欢迎页面图片
		RASHttpUtils.asynGet(this);// 解析配置文件并保存到数据库
		RASHttpUtils.asynGet(this, this);// 获取主页图片地址及其它地址

	}

}
