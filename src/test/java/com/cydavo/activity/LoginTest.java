/*
 * Covers login, its persistence across restarts, log-out and 签到 from the 我的 tab. A wrong password
 * leaves the login screen open and stores nothing. The right one sets the head image, and
 * launching again keeps user id 1 from the saved preferences. The log-out dialog clears both the
 * static RASConstant.LoginUserID and the saved user_info entry, so a later launch starts logged
 * out. Signing in twice on one day adds points only the first time, as the server's users table
 * confirms.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.cydavo.activity.constant.RASConstant;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 登录 (head image, restart, log-out), 签到. */
public class LoginTest extends ServerTest {

	private static ImageView head(RASUserActivity user) {
		return user.findViewById(R.id.activity_user_layout_login_bg_ImageVIew);
	}

	@Test
	public void loginRestartLogout() throws Exception {
		RASUserActivity user = openTab(launchApp(), "我的");
		head(user).performClick();
		// A refused login must leave both flags unset: RASConstant.LoginBoolean holds the string
		// "false" and user_info has no userID.
		LoginActivity refused = logInFor(user, "zhangsan", "654321");
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertFalse(refused.isFinishing());
		assertEquals("false", RASConstant.LoginBoolean);
		assertEquals("", user.getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("userID", ""));

		// The refused login screen is closed before the head is tapped again for a second attempt.
		refused.findViewById(R.id.activity_title_layout_backimg).performClick();
		head(user).performClick();
		logInFor(user, "zhangsan", "123456");
		await(() -> head(user).getDrawable() != null);

		// a restart keeps the user
		RASUserActivity again = openTab(launchApp(), "我的");
		await(() -> head(again).getDrawable() != null);
		assertEquals("1", RASConstant.LoginUserID);

		head(again).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The log-out dialog is titled with the logged-in user's name.
		assertEquals("张三", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("", RASConstant.LoginUserID);
		SharedPreferences saved = again.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		assertEquals("", saved.getString("userID", ""));

		// after log-out and a restart nobody is logged in: no head, 签到 asks for a login
		RASUserActivity loggedOut = openTab(launchApp(), "我的");
		assertNull(head(loggedOut).getDrawable());
		// Logged out, 签到 starts LoginActivity for a result instead of signing in.
		loggedOut.findViewById(R.id.activity_user_layout_sign_bg_ImageVIew).performClick();
		assertEquals(LoginActivity.class.getName(),
				shadowOf(loggedOut).peekNextStartedActivityForResult().intent.getComponent().getClassName());
	}

	@Test
	public void signIn() throws Exception {
		RASUserActivity user = openTab(launchApp(), "我的");
		ImageView sign = user.findViewById(R.id.activity_user_layout_sign_bg_ImageVIew);
		// logged out, 签到 opens the login first
		sign.performClick();
		logInFor(user, "lisi", "abc123");
		await(() -> head(user).getDrawable() != null);

		sign.performClick();
		await(() -> ShadowToast.getTextOfLatestToast().startsWith("签到成功"));
		// One 签到 adds 5 points, giving 25 in all.
		assertEquals("签到成功，积分+5，当前积分25", ShadowToast.getTextOfLatestToast());
		// Row 1 of the users table is the account just logged in; its sign_date must be today in
		// yyyy-MM-dd format.
		JsonObject lisi = server.table("users").get(1).getAsJsonObject();
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), lisi.get("sign_date").getAsString());

		sign.performClick();
		await(() -> ShadowToast.getTextOfLatestToast().startsWith("今天"));
		assertEquals("今天已经签到过了，明天再来吧！", ShadowToast.getTextOfLatestToast());
		// The second 签到 on the same day is refused and leaves the points at 25.
		assertEquals("25", server.table("users").get(1).getAsJsonObject().get("user_jf").getAsString());
	}
}
