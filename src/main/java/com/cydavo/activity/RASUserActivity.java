/*
 * User center screen that shows weather loaded asynchronously, a list of personal entries and the
 * user's avatar. Login data is read from "user_info" preferences in onCreate and onResume. A login
 * result arriving through onActivityResult is written to both "user_info" and "USERPASS". Whenever
 * a user ID is present, the static LoginUserID is set and headImgAsyncTask loads the avatar and
 * sets LoginBoolean to "true", which the tab host checks on resume. Pressing back twice within two
 * seconds closes every activity registered with ActivityManager.
 */
package com.cydavo.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydavo.activity.adapters.RASMyMessageListAdapter;
import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.cache.RASImageUtil;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASListViewSetOnItemClickListener;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASActivityMethod;
import com.cydavo.activity.utils.RASHttpUtils;
import com.pelleRio.afinal.annotation.view.ViewInject;

/**
 * 用户中心页面
 */
@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class RASUserActivity extends RASBaseActivity {
	/**
	 * 自定义成员变量
	 */
	String userHeadUrl;
	String userName;
	String userID;
	RASMyMessageListAdapter myMessageListAdapter;
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_user_layout_weather_bg)
	ImageView activity_user_layout_weather_bg;// 天气图片
	@ViewInject(id = R.id.activity_user_layout_weather_message_textView)
	TextView activity_user_layout_weather_message_textView;// 天气信息
	@ViewInject(id = R.id.activity_user_layout_weather_temperature_textView)
	TextView activity_user_layout_weather_temperature_textView;// 气温
	@ViewInject(id = R.id.activity_user_layout_weather_pm25_textView)
	TextView activity_user_layout_weather_pm25_textView;// PM2.5
	@ViewInject(id = R.id.activity_user_layout_listview)
	ListView activity_user_layout_listview;
	@ViewInject(id = R.id.activity_user_layout_image_bg_ImageVIew)
	ImageView activity_user_layout_image_bg_ImageVIew;
	@ViewInject(id = R.id.activity_user_layout_login_bg_ImageVIew)
	ImageView activity_user_layout_login_bg_ImageVIew;

	@ViewInject(id = R.id.activity_user_layout_sign_bg_ImageVIew)
	ImageView activity_user_layout_sign_bg_ImageVIew;
	@ViewInject(id = R.id.activity_user_layout_referee_bg_ImageVIew)
	ImageView activity_user_layout_referee_bg_ImageVIew;
	/**
	 * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
	 * toast.
	 */
	private long mExitTime;
	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_layout);
		ActivityManager.getInstance().addActivity(this);
		// On API levels above Gingerbread this permits every operation on the main thread, network
		// access included.
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
					.permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
		activity_title_layout_backimg.setVisibility(View.GONE);// 设置返回按钮为隐藏
		// Attached to the back image, which the line above has just hidden.
		new RASViewSetOnClickListener(this, activity_title_layout_backimg,
				"activity_title_layout_titlename");// 返回按钮监听事件
		TextView activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);// 标题
		ImageView more_imageView = (ImageView) findViewById(R.id.activity_title_layout_more_share);
		more_imageView.setVisibility(View.GONE);
		activity_title_layout_titlename.setBackgroundResource(R.drawable.my_logo);
		myMessageListAdapter = new RASMyMessageListAdapter(this);
		activity_user_layout_listview.setAdapter(myMessageListAdapter);// 我的信息适配器
		new RASListViewSetOnItemClickListener(this,
				activity_user_layout_listview,
				"activity_user_layout_listview");
		// 异步访问天气信息
		RASHttpUtils.asynGet(this, RASConstant.POQDWeatherUrlString,
				activity_user_layout_weather_bg,
				activity_user_layout_weather_message_textView,
				activity_user_layout_weather_temperature_textView,
				activity_user_layout_weather_pm25_textView,
				activity_user_layout_image_bg_ImageVIew);
		// getUserData defaults each missing key to "", so userID is non-null when equals is called
		// below.
		getUserData();// 获取用户数据（用户名称及头像地址）
		// An empty ID means no stored login, so the avatar task is not started.
		if (!userID.equals("")) {
			RASConstant.LoginUserID = userID;
			new headImgAsyncTask().execute();
		}
		// 用户头像监听事件
		new RASViewSetOnClickListener(this, activity_user_layout_login_bg_ImageVIew,
				"登录");

		new RASViewSetOnClickListener(this,
				activity_user_layout_sign_bg_ImageVIew,
				"activity_user_layout_sign_bg_ImageVIew");
		new RASViewSetOnClickListener(this,
				activity_user_layout_referee_bg_ImageVIew,
				"activity_user_layout_referee_bg_ImageVIew");

	}

	// 当登陆成功后返回数据
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a null intent is ignored. requestCode and resultCode are not checked, so any
		// returned intent overwrites the user fields, including with null for missing extras.
		if (data != null) {
			userHeadUrl = data.getStringExtra("UrlString");
			userName = data.getStringExtra("UseName");
			userID = data.getStringExtra("UserID");// 保存用户ID

			RASConstant.LoginUserID = userID;
			// The user fields must be set before the avatar task runs, because doInBackground
			// reads userHeadUrl.
			setUserData(userName, userHeadUrl, userID);

			setUserMessage();
			new headImgAsyncTask().execute();
		}
	};

	// 设置用户数据（登陆用户名、登陆用户头像地址、用户ID）
	private void setUserData(String userName, String userHeadUrl, String userID) {
		SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
		userInfo.edit().clear();
		// Each key uses its own editor and commit, so the three keys are written one at a time.
		userInfo.edit().putString("userName", userName).commit();
		userInfo.edit().putString("userHeadUrl", userHeadUrl).commit();
		userInfo.edit().putString("userID", userID).commit();
	}

	private void getUserData() {
		SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
		userName = userInfo.getString("userName", "");
		userHeadUrl = userInfo.getString("userHeadUrl", "");
		userID = userInfo.getString("userID", "");
	}

	/**
	 * Reads the same three USERPASS keys that setUserMessage writes.
	 */
	public void getUserMessage() {
		SharedPreferences sp = getSharedPreferences("USERPASS", MODE_PRIVATE);
		userName = sp.getString("UseName", "");
		userHeadUrl = sp.getString("UrlString", "");
		userID = sp.getString("UserID", "");
	}

	// 刷新数据
	@Override
	protected void onResume() {
		// Runs on every resume, so a new avatar task starts each time a stored ID exists.
		getUserData();// 获取用户登陆名及用户头像地址
		if (!userID.equals("")) {
			RASConstant.LoginUserID = userID;
			new headImgAsyncTask().execute();
		}
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean flag = true;

		switch (keyCode) {
		// 返回键: 两秒内连按两次退出程序
		case KeyEvent.KEYCODE_BACK:
			// If the first press is at time t, mExitTime becomes t. A second press at t+1500 gives
			// 1500 ≤ 2000 and exits. A second press at t+2500 shows the toast again and resets
			// mExitTime.
			if (System.currentTimeMillis() - mExitTime > 2000) {
				Toast.makeText(this, "再按一次退出无限鞍山", Toast.LENGTH_SHORT).show();
				mExitTime = System.currentTimeMillis();

			} else {
				ActivityManager.getInstance().exit();
				 
			}
			break;

		// The menu key is consumed with no action, because flag stays true.
		case KeyEvent.KEYCODE_MENU:

			break;

		default:
			// 如果不是退出程序,则不屏蔽其他功能键
			flag = super.onKeyDown(keyCode, event);
			break;
		}

		// Returns true for back and menu. Other keys return whatever the superclass returns.
		return flag;
	}

	/**
	 * 保存用户信息（用户名、ID及头像地址）
	 */
	public void setUserMessage() {
		SharedPreferences.Editor spf = getSharedPreferences("USERPASS", MODE_PRIVATE)
				.edit();
		spf.putString("UrlString", userHeadUrl);
		spf.putString("UseName", userName);
		spf.putString("UserID", userID);
		spf.commit();
	}

	@SuppressLint("ResourceAsColor")
	class headImgAsyncTask extends AsyncTask<Void, Void, Bitmap> {
		@Override
		protected Bitmap doInBackground(Void... params) {
			// Runs off the main thread and sets LoginBoolean to "true" even when the download
			// returns null.
			Bitmap bitmap = RASActivityMethod.returnBitMap(userHeadUrl);
			RASConstant.LoginBoolean = "true";
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {// 设置用户头像
			// A loaded bitmap is shown with corners rounded at radius 100. A null bitmap puts the
			// default image in the background instead.
			if (bitmap != null) {
				activity_user_layout_login_bg_ImageVIew.setImageBitmap(RASImageUtil.toRoundCorner(
                        bitmap, 100));
			} else {
				activity_user_layout_login_bg_ImageVIew
						.setBackgroundResource(R.drawable.default_png);
			}
		}
	}
}
