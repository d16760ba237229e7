package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;

/** The server's messages in the 信息 tab and in 我的 -> 我的消息; a tap opens the message's link. */
public class MessageTest extends ServerTest {

	@Test
	public void infoTabListsMessagesPagedAndOpensTheirLinks() throws Exception {
		Activity info = openTab(launchApp(), "信息");
		ListView list = messages(info);
		// the seed's 21 messages: 20 on page 1, the last one on page 2 once scrolled to the end
		await(() -> rows(list) == 20);
		opensLink(info, list, 2, "http://share.example/zhibo/zhibo.aspx?category=301");

		scrollToEnd(list);
		await(() -> rows(list) == 21);
		List<String> rows = texts(list);
		assertEquals("鞍山地铁一号线规划获批", rows.get(0));
		assertEquals("直播：市政府新闻发布会", rows.get(20));
	}

	@Test
	public void myMessagesFromUserMenuOpensTheirLinks() throws Exception {
		Activity user = openTab(launchApp(), "我的");
		shadowOf((ListView) user.findViewById(R.id.activity_user_layout_listview)).performItemClick(0);
		Activity push = next(user);
		assertTrue(push instanceof RASPushInformationActivity);
		ListView list = messages(push);
		await(() -> rows(list) >= 20);
		opensLink(push, list, 1, "http://app.tvstation.example/api/pub/show.ashx?a=post&id=1001");
	}

	/** The list inside the screen's pull-to-refresh view (its first row is the pull header). */
	private static ListView messages(Activity screen) {
		return list(screen.findViewById(R.id.activity_live_layout_refresh_list));
	}

	private static void opensLink(Activity screen, ListView list, int position, String link) throws Exception {
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
		Activity page = next(screen);
		assertEquals("无线鞍山", ((TextView) page.findViewById(R.id.activity_title_layout_titlename)).getText());
		assertEquals(link, shadowOf((WebView) page.findViewById(R.id.activity_subscribe_webview_webview)).getLastLoadedUrl());
	}
}
