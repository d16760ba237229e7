/*
 * Opens 我的收藏 for two logged-in users and checks that each sees only their own collected articles.
 * open() finds the ListView inside the refresh container and waits for data before returning. The
 * first user's two entries are checked for order, title bar text, and that an opened article shows
 * as collected. The second user, reached through the log-out dialog, has 21 entries: 20 on the
 * first page and the 21st once the list is scrolled to its end.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** 我的收藏: the logged-in user's collected articles from the server, paged. */
public class CollectionTest extends ServerTest {

	private static ListView open() throws Exception {
		RASMyCollectionActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), RASMyCollectionActivity.class));
		ViewGroup refresh = screen.findViewById(R.id.activity_live_layout_refresh_list);
		ListView list = null;
		// Children are checked from the first until one is a ListView; the refresh container also
		// holds other views.
		for (int i = 0; list == null; i++) {
			if (refresh.getChildAt(i) instanceof ListView) {
				list = (ListView) refresh.getChildAt(i);
			}
		}
		// A copy that the lambda can capture, since list is reassigned in the loop and so is not
		// effectively final.
		ListView shown = list;
		// The list counts as loaded once the container is shown and the adapter holds more than
		// two entries.
		await(() -> refresh.isShown() && shown.getCount() > 2);
		return list;
	}

	@Test
	public void collectionsOfEachUser() throws Exception {
		RASUserActivity user = openTab(launchApp(), "我的");
		ImageView head = user.findViewById(R.id.activity_user_layout_login_bg_ImageVIew);
		head.performClick();
		logInFor(user, "zhangsan", "123456");
		await(() -> head.getDrawable() != null);

		ListView list = open();
		List<String> shown = texts(list);
		assertEquals(2, rows(list));
		assertTrue(shown.indexOf("铁西区老旧小区改造启动") < shown.indexOf("玉佛苑迎来旅游高峰"));
		RASMyCollectionActivity screen = (RASMyCollectionActivity) list.getContext();
		assertEquals("我的收藏", ((TextView) screen.findViewById(R.id.activity_title_layout_titlename)).getText().toString());
		shadowOf(list).performItemClick(1);
		RASSubscribeWebViewActivity article = next(screen);
		assertEquals("http://app.tvstation.example/api/pub/show.ashx?a=post&id=1201",
				shadowOf((WebView) article.findViewById(R.id.activity_subscribe_webview_webview)).getLastLoadedUrl());
		// The collected background shows that the opened article knows it is already in this
		// user's collection.
		assertEquals(R.drawable.collected, shadowOf(article.findViewById(R.id.activity_subscribe_webview_collect_button)
				.getBackground()).getCreatedFromResId());
		screen.findViewById(R.id.activity_title_layout_backimg).performClick();

		// another user: his own 21 articles, 20 on the first page and the last one on the next
		head.performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		head.performClick();
		logInFor(user, "wangwu", "ww2024");
		ListView other = open();
		assertEquals(20, rows(other));
		assertEquals("直播：市政府新闻发布会", texts(other).get(0));
		// The 21st entry is absent until the next page is loaded.
		assertFalse(texts(other).contains("鞍山地铁一号线规划获批"));
		scrollToEnd(other);
		await(() -> rows(other) == 21);
		assertTrue(texts(other).contains("鞍山地铁一号线规划获批"));
	}
}
