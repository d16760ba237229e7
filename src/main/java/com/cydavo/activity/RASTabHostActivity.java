/*
 * Hosts four bottom tabs, each of which opens its own activity under a custom icon-and-title
 * indicator. While the tabs are built, it posts a version check to a URL assembled from constants,
 * the device ID and the local version name. A "#"-separated reply fills the version fields and
 * starts updateThread, which compares version codes and sends messages to its Handler. When the
 * server's code is higher, the Handler shows a dialog whose OK button starts UpdateService with
 * the download path. Each tab added and each resume also syncs the static login ID with the
 * "user_info" preferences.
 */
package com.cydavo.activity;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.receiver.UpdateService;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.Config;
import com.cydavo.activity.utils.RASActivityMethod;
import com.pelleRio.afinal.http.FinalHttp;
import com.pelleRio.afinal.http.core.AjaxCallBack;

/**
 * 底部工具栏切换
 */

public class RASTabHostActivity extends TabActivity {
	TabHost tabHost;
	TextView main_tab_new_message;
	String[] updateMessage;
	/**
	 * Zero means no server version was parsed, and run() then skips the comparison and sends arg1
	 * = 0.
	 */
	private int newVerCode = 0;// 新的版本号
	private String TAG = "Lin";
	private ComponentName cn = null;
	private String newVerName = "";// 新的版本名
	private String downloadPath = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tabhost_layout);
		ActivityManager.getInstance().addActivity(this);
		// The request is asynchronous, so the tabs below are built before any reply arrives.
		getServerVerCode();
		// 得到tabhost对象
		tabHost = getTabHost();
		setTabs();
	}

	// 设置底部工具栏参数
	private void setTabs() {
		addTab("新闻", R.drawable.activity_tabhost_layout_news,
				RASHomePageActivity.class);
		addTab("信息", R.drawable.activity_tabhost_layout_lives,
				RASMyInformationActivity.class);
		addTab("应用", R.drawable.activity_tabhost_layout_app,
				RASApplicationActivity.class);
		addTab("我的", R.drawable.activity_tabhost_layout_my,
				RASUserActivity.class);
	}

	/**
	 * The spec first gets a plain text indicator, and the inflated view then replaces it. The tab
	 * tag is the label, so the labels must stay distinct.
	 */
	private void addTab(String label, int drawable, Class<?> cls) {
		Intent intent = new Intent(this, cls);
		TabHost.TabSpec spec = tabHost.newTabSpec(label)
				.setIndicator(label).setContent(intent);

		// Passing the tab widget as the parent with attach false gives the view the widget's
		// layout params, while tabHost.addTab does the actual attaching.
		View tabIndicator = LayoutInflater.from(this).inflate(
				R.layout.activity_tabhost_layout_indicator, getTabWidget(),
				false);
		TextView title = (TextView) tabIndicator
				.findViewById(R.id.activity_tabhost_layout_indicator_title);
		title.setText(label);
		ImageView icon = (ImageView) tabIndicator
				.findViewById(R.id.activity_tabhost_layout_indicator_icon);
		icon.setImageResource(drawable);
		spec.setIndicator(tabIndicator);
		spec.setContent(intent);
		tabHost.addTab(spec);
		// Runs once per tab, so onCreate syncs the login ID with preferences four times.
		getUserData();
		setUserData();
	}

	@Override
	public void onResume() {
		// LoginBoolean becomes "true" only after the user page's avatar task runs. Even then,
		// getUserData reloads the ID only if the in-memory ID is empty.
		if (RASConstant.LoginBoolean.equals("true")) {
			getUserData();
		}
		setUserData();
		super.onResume();
	}

	@Override
	/**因强制关闭应用(即此Activity被杀掉时),系统会回调该函数用以恢复程序重新启动之前的状态。
	 * 所以此时重新进入welcome界面
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		RASActivityMethod.welcomeDoAcivity(this, RASWelcomeActivity.class);
	}

	// 设置用户数据（登陆ID）
	private void setUserData() {
		SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
		userInfo.edit().clear();
		// Writes whatever the static ID holds, including "", so an empty in-memory ID overwrites
		// the stored one.
		userInfo.edit().putString("userID", RASConstant.LoginUserID).commit();
	}

	// 获取用户信息（登陆ID）
	private void getUserData() {
		SharedPreferences userInfo = getSharedPreferences("user_info", MODE_PRIVATE);
		// An ID already set in memory wins over the stored value.
		if (RASConstant.LoginUserID.equals("")) {
			RASConstant.LoginUserID = userInfo.getString("userID", "");
		}
	}

	// APK 更新
	private void getServerVerCode() {
		Config.getVerCode(this);
		String verName = Config.getVerName(this);
		FinalHttp fh = new FinalHttp();
		Log.i("李明",
				RASConstant.POQDUpdateUrlOnePartString
						+ RASConstant.POQDUpdateUrlTwoPartString
						+ RASConstant.DEVICE_ID
						+ RASConstant.POQDUpdateUrlThreePartString + verName
						+ RASConstant.POQDUpdateUrlFourPartString
						+ RASConstant.VERSION);
		// The posted URL is the same concatenation that is logged just above.
		fh.post(RASConstant.POQDUpdateUrlOnePartString
				+ RASConstant.POQDUpdateUrlTwoPartString
				+ RASConstant.DEVICE_ID + RASConstant.POQDUpdateUrlThreePartString
				+ verName + RASConstant.POQDUpdateUrlFourPartString
				+ RASConstant.VERSION, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String message) {
				try {
					// The reply should look like "12#/files/app.apk#2.1", giving newVerCode 12,
					// downloadPath "/files/app.apk" and newVerName "2.1". Fewer than three fields
					// or a non-numeric code throws into the empty catch, so no update thread
					// starts.
					updateMessage = message.split("\\#");
					newVerCode = Integer.valueOf(updateMessage[0]);
					// 汇总服务器数据
					Config.getVerCode(RASTabHostActivity.this);
					downloadPath = updateMessage[1];
					newVerName = updateMessage[2];
					new updateThread().start(); // 开启版本更新服务
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Log.i("李明", "访问失败!");
			}
		});
	}

	// 版本更新线程
	private class updateThread extends Thread {
		/**
		 * Only what 4 (show the update dialog) and what -1 (show the "error" string from the
		 * message data as a toast) are acted on. The 5, 6 and 7 messages sent by run() pass
		 * through with no effect.
		 */
		private Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 只有当线程没有被中断
				if (!Thread.currentThread().isInterrupted()) {
					switch (msg.what) {
					// 检测到新版本
					case 4:
						doNewVersionUpdate();
						break;
					case -1:
						String error = msg.getData().getString("error");
						Toast.makeText(RASTabHostActivity.this, error,
								Toast.LENGTH_LONG).show();
						break;
					}
				}
				super.handleMessage(msg);
			}
		};

		/**
		 * Sends 6, then 4 or 5 when a server code is known, and finally 7, whose arg1 says whether
		 * a server code was present.
		 */
		@Override
		public void run() {
			// 初始化
			sendMsg(6, handler);
			Message msg = new Message();
			msg.what = 7;
			int VerCode;
			if (newVerCode != 0) {
				msg.arg1 = 1;
				// 获取本软件的版本
				VerCode = Config.getVerCode(RASTabHostActivity.this);
				Log.i("李明", "本软件版本为:" + VerCode);
				Log.i("李明", "网上本软件版本为:" + newVerCode);
				// With server code 12 and local code 11, 4 is sent and the dialog opens. With an
				// equal or lower server code, 5 is sent and nothing appears.
				if (newVerCode > VerCode) {
					sendMsg(4, handler);
				} else {
					sendMsg(5, handler);
				}
			} else {
				msg.arg1 = 0;
			}
			// 发送消息给handler处理
			handler.sendMessage(msg);
		}

		/**
		 * 发送状态信息
		 * 
		 * @param what
		 * @param mHandler
		 */
		private void sendMsg(int what, Handler mHandler) {
			Message msg = new Message();
			msg.what = what;
			mHandler.sendMessage(msg);
		}

		/**
		 * 新版本更新
		 */
		private void doNewVersionUpdate() {
			StringBuffer sb = new StringBuffer();
			AlertDialog dlg = new AlertDialog.Builder(RASTabHostActivity.this)
					.create();
			// Touching outside does not close the dialog, so only the OK and cancel buttons
			// dismiss it.
			dlg.setCanceledOnTouchOutside(false);
			// The custom layout is set on the dialog's window after show(), and the buttons below
			// are looked up in that window.
			dlg.show();
			Window window = dlg.getWindow();
			window.setContentView(R.layout.dialog_update_layout);
			TextView dialog_title_texview = (TextView) window
					.findViewById(R.id.dialog_update_layout_title_texview);
			if (newVerName != null) {
				dialog_title_texview.setText(newVerName);
			}
			Button ok = (Button) window
					.findViewById(R.id.dialog_update_layout_btn_ok);
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(RASTabHostActivity.this,
							UpdateService.class);
					intent.putExtra("path", downloadPath);
					// UpdateService receives the parsed path under the "path" extra. The
					// ComponentName returned by startService is stored in cn.
					cn = RASTabHostActivity.this.startService(intent);
					dlg.dismiss();
				}
			});
			Button cancel = (Button) window
					.findViewById(R.id.dialog_update_layout_btn_cancel);
			cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dlg.cancel();
				}
			});
		}
	}

}
