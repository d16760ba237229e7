/*
 * Checks launch end to end: the first launch ends on the guide, with news and life channel titles
 * loaded from the server and the start picture's URL stored. Passing the guide, or launching
 * again, opens the tab host. With the server unreachable, the titles and their ids come from what
 * the earlier launches kept.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.cydavo.activity.constant.RASConstant;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The launch shows the server's start picture, loads the channels, then guide or tab host. */
public class WelcomeTest extends ServerTest {

	@Test
	public void firstLaunchShowsGuideThenLaterLaunchesOpenTabHost() throws Exception {
		// Cleared so that the check on life titles proves this launch loaded them.
		RASConstant.POQHorizontalLifeTitle = null;
		Activity guide = launchWelcome();
		assertTrue(guide instanceof GuideActivity);
		assertEquals(Arrays.asList("头条", "活动", "本地", "图片", "时事", "娱乐", "体育"),
				Arrays.asList(RASConstant.POQHorizontalScrollViewTitle));
		assertEquals(Arrays.asList("美食", "酒店", "休闲娱乐"), Arrays.asList(RASConstant.POQHorizontalLifeTitle));
		// the picture's URL is kept, so the next launch shows the stored copy
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("welcome_img", Context.MODE_PRIVATE).getString("logo_url", "")
				.contains(".example"));

		Activity tabHost = passGuide((GuideActivity) guide);
		assertTrue(tabHost instanceof RASTabHostActivity);

		assertTrue(launchWelcome() instanceof RASTabHostActivity);

		// 没有网络时按上次存下的频道启动：新闻频道和它们的ID，生活频道和它们的category
		RASConstant.TitleMessageHashMap.clear();
		RASConstant.LifeTitleMessageHashMap.clear();
		// A free port is taken and then closed, so a proxy pointed at it refuses connections,
		// which stands for having no network.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			launchWelcome();
		} finally {
			// Restored in finally so that later requests reach the server even if the launch
			// throws.
			System.setProperty("http.proxyPort", String.valueOf(server.port()));
		}
		assertEquals(Arrays.asList("头条", "活动", "本地", "图片", "时事", "娱乐", "体育"),
				Arrays.asList(RASConstant.POQHorizontalScrollViewTitle));
		assertEquals("674", RASConstant.TitleMessageHashMap.get("头条"));
		assertEquals(Arrays.asList("美食", "酒店", "休闲娱乐"), Arrays.asList(RASConstant.POQHorizontalLifeTitle));
		assertEquals("jiudian", RASConstant.LifeTitleMessageHashMap.get("酒店"));
	}
}
