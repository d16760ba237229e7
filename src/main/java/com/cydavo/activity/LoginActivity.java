/*
 * Checks that name and password were entered, builds a login URL from RASConstant pieces and posts
 * it. On success the returned user fields go into RASConstant and two preference files, and are
 * handed back to the caller in a RESULT_OK intent. Credentials and login state travel through
 * static fields of RASConstant that other screens also read.
 */
package com.cydavo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASAnalyticalJson;
import com.pelleRio.afinal.annotation.view.ViewInject;
import com.pelleRio.afinal.http.FinalHttp;
import com.pelleRio.afinal.http.core.AjaxCallBack;

/*
 * 用户登录：用户名和密码交给服务器验证，成功后保存用户信息并返回给调用页面
 */
public class LoginActivity extends RASBaseActivity {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_login_layout_name)
	EditText activity_login_layout_name;
	@ViewInject(id = R.id.activity_login_layout_password)
	EditText activity_login_layout_password;
	@ViewInject(id = R.id.activity_login_layout_button)
	Button activity_login_layout_button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_layout);
		ActivityManager.getInstance().addActivity(this);
		new RASViewSetOnClickListener(this, activity_title_layout_backimg,
				"activity_title_layout_titlename");// 返回按钮监听事件
		activity_login_layout_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	// 登录请求
	private void login() {
		// Spaces become %20 and line breaks are dropped because the values are placed straight
		// into the URL; "a b\n" becomes "a%20b", and other characters stay as typed.
		RASConstant.LoginUserName = activity_login_layout_name.getText().toString()
				.replaceAll(" ", "%20").replaceAll("\n", "").replaceAll("\r", "");
		RASConstant.LoginPass = activity_login_layout_password.getText().toString()
				.replaceAll(" ", "%20").replaceAll("\n", "").replaceAll("\r", "");
		// Tested after the replacements, so a field of only line breaks counts as empty while a
		// field of spaces becomes "%20..." and passes.
		if (RASConstant.LoginUserName.equals("") || RASConstant.LoginPass.equals("")) {
			Toast.makeText(this, R.string.login_empty, Toast.LENGTH_SHORT).show();
			return;
		}
		// 用户名填在user_email中（邮箱或用户名均可）
		RASConstant.MAllLoginUrl = RASConstant.LoginUrl + "action=login" + RASConstant.User_Email
				+ RASConstant.LoginUserName + RASConstant.User_Pass + RASConstant.LoginPass;
		// The URL is LoginUrl, "action=login", User_Email, the name, User_Pass and the password
		// joined with nothing between them, so those constants must carry their own parameter
		// names and separators.
		new FinalHttp().post(RASConstant.MAllLoginUrl, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				// [0]用户ID [1]用户名 [2]积分 [3]邮箱 [4]头像地址；拒绝时[0]为服务器的提示
				String[] loginData = RASAnalyticalJson.getLoginData(t);
				// A null name at index 1 marks a rejected login; index 0 then holds the server's
				// message, and when it too is null the login_failure text is shown.
				if (loginData[1] == null) {
					Toast.makeText(LoginActivity.this,
							loginData[0] != null ? loginData[0] : getString(R.string.login_failure),
							Toast.LENGTH_SHORT).show();
					return;
				}
				RASConstant.LoginUserID = loginData[0];
				RASConstant.LoginUserName = loginData[1];
				RASConstant.Integral = loginData[2];
				// Index 3, the email, is not stored anywhere.
				RASConstant.LoginHeadUrl = loginData[4];
				// Login state is kept as the string "true", not a boolean.
				RASConstant.LoginBoolean = "true";
				// Saved before setResult, so the stored user exists even if the caller ignores the
				// result.
				setUserData();
				Toast.makeText(LoginActivity.this, R.string.login_success,
						Toast.LENGTH_SHORT).show();
				// 返回用户头像地址、用户名及用户ID
				Intent intent = new Intent();
				intent.putExtra("UrlString", RASConstant.LoginHeadUrl);
				intent.putExtra("UseName", RASConstant.LoginUserName);
				intent.putExtra("UserID", RASConstant.LoginUserID);
				// The extra keys are the same ones setUserData writes to the USERPASS file,
				// spelling included.
				setResult(RESULT_OK, intent);
				finish();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(LoginActivity.this, R.string.network_failure,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	// 保存用户信息（用户名、头像地址、用户ID），与用户中心读取的一致
	private void setUserData() {
		// Both files receive the same three values under different keys; commit writes
		// synchronously before returning.
		SharedPreferences.Editor userInfo = getSharedPreferences("user_info", MODE_PRIVATE).edit();
		userInfo.putString("userName", RASConstant.LoginUserName);
		userInfo.putString("userHeadUrl", RASConstant.LoginHeadUrl);
		userInfo.putString("userID", RASConstant.LoginUserID);
		userInfo.commit();
		SharedPreferences.Editor userPass = getSharedPreferences("USERPASS", MODE_PRIVATE).edit();
		userPass.putString("UrlString", RASConstant.LoginHeadUrl);
		userPass.putString("UseName", RASConstant.LoginUserName);
		userPass.putString("UserID", RASConstant.LoginUserID);
		userPass.commit();
	}
}
