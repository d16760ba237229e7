/*
 * Opens a picture set and two topics from the news channel rows and checks that each shows the
 * server's content, and that a topic row opens its article's link in the web view screen.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

/** Picture sets and topics, opened from their rows in the news channel lists. */
public class PictureTopicTest extends ServerTest {

	@Test
	public void pictureSetsAndTopicsShowWhatTheServerHolds() throws Exception {
		Activity news = openNews();

		clickRow(news, "图集：鞍山春色");
		Activity pictures = next(news);
		TextView caption = pictures.findViewById(R.id.activity_picdetail_layout_caption);
		// The caption reads index/count plus the picture's caption, so moving the pager to item 1
		// changes it to 2/3.
		await(() -> caption.getText().toString().equals("1/3 二一九公园的樱花"));
		assertTrue(texts(pictures).contains("图集：鞍山春色"));
		((ViewPager) pictures.findViewById(R.id.activity_picdetail_layout_viewpager)).setCurrentItem(1);
		assertEquals("2/3 孟泰公园的湖面", caption.getText().toString());

		clickRow(news, "专题：城市建设进行时");
		Activity topic = next(news);
		await(() -> texts(topic).contains("新建道路十二条"));
		// The topic screen lists its articles as rows; tapping one opens the web view screen with
		// that article's link.
		clickRow(topic, "口袋公园建成三十处");
		WebView page = next(topic).findViewById(R.id.activity_subscribe_webview_webview);
		assertEquals("http://app.tvstation.example/api/pub/show.ashx?a=post&id=1702",
				shadowOf(page).getLastLoadedUrl());

		// a second topic lists its own articles, not those of the first
		clickRow(news, "专题：稳就业在行动");
		Activity topic2 = next(news);
		await(() -> texts(topic2).contains("返乡创业补贴发放"));
		assertTrue(texts(topic2).contains("高校毕业生招聘会举行"));
		assertFalse(texts(topic2).contains("新建道路十二条"));
	}
}
