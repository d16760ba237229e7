package com.cydavo.activity.base;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.utils.CommonApplication;
import com.cydavo.activity.utils.Config;
import com.cydavo.activity.utils.RASLocalMemory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.pelleRio.afinal.FinalActivity;

/**
 * Base of the welcome screen: @ViewInject fields are filled in setContentView (FinalActivity),
 * and the start-up values the rest of the app reads are set here.
 */
public class RASWelcomeBaseActivity extends FinalActivity {

	/**
	 * 获取显示屏参数
	 */
	public void getDisplay_2() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		RASConstant.ScreenWidth = dm.widthPixels;
		RASConstant.ScreenHeight = dm.heightPixels;
	}

	/**
	 * 欢迎页面图片地址的参数: picture size, phone model, phone id, Android version (also kept as
	 * RASConstant.VERSION) and app version.
	 */
	public void initWelcomeImageUrlParameters() {
		RASConstant.VERSION = Build.VERSION.RELEASE;
		RASConstant.WelcomelInterfaceUrl = RASConstant.WelcomeImageUrl + "&"
				+ RASConstant.WelcomeImageUrlLabel[0] + RASConstant.WelcomeImageMessage[0]
				+ RASConstant.WelcomeImageUrlLabel[1] + Uri.encode(Build.MODEL)
				+ RASConstant.WelcomeImageUrlLabel[2]
				+ Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID)
				+ RASConstant.WelcomeImageUrlLabel[3] + Uri.encode(RASConstant.VERSION)
				+ RASConstant.WelcomeImageUrlLabel[4] + Uri.encode(Config.getVerName(this));
	}

	/**
	 * 读取推送设置("set_local", the same keys and defaults as BootBroadcastReceiver)
	 */
	public void cachePreferences() {
		SharedPreferences sharedata = getSharedPreferences("set_local", MODE_PRIVATE);
		CommonApplication.isPush = sharedata.getBoolean("mqtt_push", true);
		CommonApplication.isPush_s = sharedata.getBoolean("mqtt_push_s", true);
		CommonApplication.isPush_v = sharedata.getBoolean("mqtt_push_v", true);
	}

	/**
	 * 初始化缓存: pictures are kept under <external storage>/WUXIANANSHAN, the folder that
	 * 清除缓存 deletes, and the image loader is set up.
	 */
	public void initCache() {
		RASConstant.SaveFile = Environment.getExternalStorageDirectory() + "/WUXIANANSHAN";
		RASLocalMemory.initImageLoader(null, getApplicationContext());
		RASConstant.mDisplayImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true).build();
	}

	/**
	 * 获取用户信息: the user saved in "user_info" by RASUserActivity; a saved user ID means
	 * logged in.
	 */
	public void getUserData() {
		SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
		RASConstant.LoginUserID = userInfo.getString("userID", "");
		RASConstant.LoginUserName = userInfo.getString("userName", "");
		RASConstant.LoginHeadUrl = userInfo.getString("userHeadUrl", "");
		RASConstant.LoginBoolean = RASConstant.LoginUserID.equals("") ? "false" : "true";
	}
}
