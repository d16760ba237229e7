package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The web view of a news article (page, back/forward/refresh, collect) and its share. */
public class ArticleTest extends ServerTest {
	static final String PAGE = "http://app.tvstation.example/api/pub/show.ashx?a=post&id=";
	static final String COLLECTED = "http://app.tvstation.example/api/user_collection.ashx?action=list&page=1&user_id=2";

	@Test
	public void articlePageCollectAndShare() throws Exception {
		Activity news = openNews();
		clickRow(news, "全省安全生产工作会议召开");
		Activity web = next(news);
		WebView page = web.findViewById(R.id.activity_subscribe_webview_webview);
		assertEquals(PAGE + "1401", shadowOf(page).getLastLoadedUrl());
		assertTrue(texts(web).contains("无线鞍山"));

		// the page loaded and a link in it followed (the host's web view keeps no history itself)
		shadowOf(page).pushEntryToHistory(PAGE + "1401");
		shadowOf(page).pushEntryToHistory(PAGE + "1402");
		web.findViewById(R.id.activity_subscribe_webview_back_button).performClick();
		assertEquals(PAGE + "1401", page.getUrl());
		web.findViewById(R.id.activity_subscribe_webview_next_button).performClick();
		assertEquals(PAGE + "1402", page.getUrl());
		web.findViewById(R.id.activity_subscribe_webview_refresh_button).performClick();
		assertEquals(1, shadowOf(page).getReloadInvocations());

		// collecting asks for a login first, then toggles the server's collection
		ImageView collect = web.findViewById(R.id.activity_subscribe_webview_collect_button);
		collect.performClick();
		assertTrue(logIn(next(web), "lisi", "abc123").isFinishing());
		collect.performClick();
		await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.collected, shadowOf(collect.getBackground()).getCreatedFromResId());
		assertTrue(fetch(COLLECTED).contains("全省安全生产工作会议召开"));
		collect.performClick();
		await(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(R.drawable.uncollect, shadowOf(collect.getBackground()).getCreatedFromResId());
		assertFalse(fetch(COLLECTED).contains("全省安全生产工作会议召开"));

		// one tap on share opens one chooser with the article's title and its (working) link
		web.findViewById(R.id.activity_title_layout_more_share).performClick();
		Intent chooser = shadowOf(web).getNextStartedActivity();
		assertNull(shadowOf(web).getNextStartedActivity());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("全省安全生产工作会议召开", send.getStringExtra(Intent.EXTRA_SUBJECT));
		String link = PAGE.replace("/api/", "/m/") + "1401";
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(link));

		// however an article was opened, 收藏 collects that one
		openArticlesOtherWays(news, (opener, id, title) -> {
			ShadowToast.reset();
			next(opener).findViewById(R.id.activity_subscribe_webview_collect_button).performClick();
			await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
			assertTrue(fetch(COLLECTED).contains(title));
		});
	}
}
