package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.cydavo.activity.constant.RASConstant;
import com.google.gson.JsonArray;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J21 我的, J24 意见反馈, J25 清除缓存, J26 关于我们. */
public class UserCenterTest extends ServerTest {

	/** The tab host of the last launch. */
	static RASTabHostActivity host;

	/**
	 * Launches the app as a new process would (the user only in the preferences, not in the
	 * statics), passes the welcome (and the guide on a first launch) and opens the 我的 tab.
	 */
	static RASUserActivity launch() throws Exception {
		RASConstant.LoginBoolean = "false";
		RASConstant.LoginUserID = "";
		RASWelcomeActivity welcome = start(new Intent(RuntimeEnvironment.getApplication(), RASWelcomeActivity.class));
		ImageView picture = welcome.findViewById(R.id.activity_welcome_layout_welcome_ImageView);
		await(() -> picture.getBackground() != null);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		Activity screen = next(welcome);
		if (screen instanceof GuideActivity) {
			ViewPager pager = screen.findViewById(R.id.activity_guide_layout_viewpager);
			pager.setCurrentItem(2);
			ShadowLooper.idleMainLooper();
			for (int i = 0; i < pager.getChildCount(); i++) {
				View button = pager.getChildAt(i).findViewById(R.id.activity_guide_item_button);
				if (button.getVisibility() == View.VISIBLE) {
					button.performClick();
				}
			}
			screen = next(screen);
		}
		host = (RASTabHostActivity) screen;
		return openTab(host, "我的");
	}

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
		RASUserActivity user = launch();
		await(() -> texts(user).contains("晴转多云"));
		assertTrue(texts(user).containsAll(java.util.List.of("14℃~26℃", "PM2.5   45", "我的消息", "清除缓存", "意见反馈", "关于我们")));
		ImageView background = user.findViewById(R.id.activity_user_layout_image_bg_ImageVIew);
		assertEquals(R.drawable.sunny_bg, shadowOf(background.getBackground()).getCreatedFromResId());
		await(() -> ((ImageView) user.findViewById(R.id.activity_user_layout_weather_bg)).getDrawable() != null);

		tapMenu(user, "我的消息");
		assertEquals(RASPushInformationActivity.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());

		// 清除缓存: the folder where the welcome picture was kept goes
		File cache = new File(Environment.getExternalStorageDirectory(), "WUXIANANSHAN");
		assertTrue(cache.isDirectory());
		tapMenu(user, "清除缓存");
		assertFalse(cache.exists());
		assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

		tapMenu(user, "关于我们");
		RASSubscribeWebViewActivity about = next(user);
		assertTrue(texts(about).contains("关于我们"));
		WebView web = about.findViewById(R.id.activity_subscribe_webview_webview);
		assertEquals(RASConstant.POQDMyMessageUrlString, shadowOf(web).getLastLoadedUrl());

		// back once warns, twice within 2 s closes every screen
		user.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出无限鞍山", ShadowToast.getTextOfLatestToast());
		assertFalse(user.isFinishing());
		user.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(user.isFinishing() && host.isFinishing() && about.isFinishing());
	}

	@Test
	public void feedback() throws Exception {
		RASUserActivity user = launch();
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

		content.setText("希望增加 夜间模式");
		submit.performClick();
		await(() -> "反馈提交成功！".equals(ShadowToast.getTextOfLatestToast()));
		JsonArray kept = server.table("feedback");
		assertEquals(1, kept.size());
		assertEquals("希望增加 夜间模式", kept.get(0).getAsJsonObject().get("con").getAsString());
		assertEquals("13900000001", kept.get(0).getAsJsonObject().get("tel").getAsString());
	}
}
