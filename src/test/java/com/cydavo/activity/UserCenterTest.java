/*
 * Covers the 我的 tab of the launched app: weather texts and pictures, and menu rows that open
 * messages, clear the cache folder and open About in a web view. It also covers the back key,
 * which exits only on a second press, and feedback submission, checked against what the server
 * stored. tapMenu finds rows by their label, and each step uses the screens the previous one
 * opened.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydavo.activity.constant.RASConstant;
import com.google.gson.JsonArray;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 我的, 意见反馈, 清除缓存, 关于我们. */
public class UserCenterTest extends ServerTest {

	/**
	 * Clicks every row whose adapter item equals the label; a label that matches no item clicks
	 * nothing and fails nothing.
	 */
	private static void tapMenu(RASUserActivity user, String row) {
		ListView menu = user.findViewById(R.id.activity_user_layout_listview);
		for (int i = 0; i < menu.getCount(); i++) {
			if (row.equals(menu.getItemAtPosition(i))) {
				shadowOf(menu).performItemClick(i);
			}
		}
	}

	@Test
	public void weatherMenuAndExit() throws Exception {
		TabActivity host = launchApp();
		RASUserActivity user = openTab(host, "我的");
		await(() -> texts(user).contains("晴转多云"));
		assertTrue(texts(user).containsAll(java.util.List.of("14℃~26℃", "PM2.5   45", "我的消息", "清除缓存", "意见反馈", "关于我们")));
		ImageView background = user.findViewById(R.id.activity_user_layout_image_bg_ImageVIew);
		// getCreatedFromResId shows which drawable resource the background was built from.
		assertEquals(R.drawable.sunny_bg, shadowOf(background.getBackground()).getCreatedFromResId());
		// The weather picture loads asynchronously, so it is awaited instead of asserted.
		await(() -> ((ImageView) user.findViewById(R.id.activity_user_layout_weather_bg)).getDrawable() != null);

		tapMenu(user, "我的消息");
		assertEquals(RASPushInformationActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());

		// 清除缓存: the folder where the welcome picture was kept goes
		File cache = new File(Environment.getExternalStorageDirectory(), "WUXIANANSHAN");
		// The folder exists before clearing, since it was created during launch.
		assertTrue(cache.isDirectory());
		tapMenu(user, "清除缓存");
		assertFalse(cache.exists());
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

		tapMenu(user, "关于我们");
		RASSubscribeWebViewActivity about = next(user);
		assertTrue(texts(about).contains("关于我们"));
		WebView web = about.findViewById(R.id.activity_subscribe_webview_webview);
		assertEquals(RASConstant.POQDAboutUsUrlString, shadowOf(web).getLastLoadedUrl());

		// back once warns, twice within 2 s closes every screen
		user.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出无限鞍山", ShadowToast.getTextOfLatestToast());
		// The first press only warns, so nothing may finish yet.
		assertFalse(user.isFinishing());
		user.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The second press within 2 s finishes the opened About screen and the tab host as well.
		assertTrue(user.isFinishing() && host.isFinishing() && about.isFinishing());
	}

	@Test
	public void feedback() throws Exception {
		RASUserActivity user = openTab(launchApp(), "我的");
		tapMenu(user, "意见反馈");
		RASFeedBackActivity feedback = next(user);
		EditText content = feedback.findViewById(R.id.activity_feedback_layout_context);
		EditText contact = feedback.findViewById(R.id.activity_feedback_layout_information);
		View submit = feedback.findViewById(R.id.activity_feedback_layout_submit_button);

		// an empty text is refused by the server
		contact.setText("13900000001");
		submit.performClick();
		await(() -> "反馈提交失败！".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(0, server.table("feedback").size());

		// The space and "&" must survive the request's encoding for the stored con to match
		// exactly.
		content.setText("希望增加 夜间模式&护眼模式");
		submit.performClick();
		await(() -> "反馈提交成功！".equals(ShadowToast.getTextOfLatestToast()));
		JsonArray kept = server.table("feedback");
		assertEquals(1, kept.size());
		assertEquals("希望增加 夜间模式&护眼模式", kept.get(0).getAsJsonObject().get("con").getAsString());
		assertEquals("13900000001", kept.get(0).getAsJsonObject().get("tel").getAsString());
	}
}
