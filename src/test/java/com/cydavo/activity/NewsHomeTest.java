/*
 * Drives the 新闻 tab's home list against the replacement server and checks what it shows and which
 * screen each tap opens. Each test launches the app, reaches the loaded list through home(), then
 * taps, drags or scrolls it. It reads the started intent with opened() or the shown words with
 * texts(). The server lives for the whole class, so rows a test adds or removes stay for later
 * tests unless it takes them out again.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.TabActivity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydavo.activity.constant.RASConstant;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelleRio.zxing.client.android.RASCaptureActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The home list (新闻 tab), its button row. */
public class NewsHomeTest extends ServerTest {

	@Test
	public void homeShowsTheServersNewsWeatherAndOpensTheirLinks() throws Exception {
		RASHomePageActivity home = home(launchApp());
		assertTrue(texts(home).containsAll(Arrays.asList("晴转多云", "14℃~26℃", "本地头条", "鞍山地铁一号线规划获批",
				"玉佛苑迎来旅游高峰", "五一以来玉佛苑单日接待游客三万人次。", "刘女士爆料", "联盟商家", "老边饺子馆")));
		ListView list = list(home.findViewById(R.id.activity_live_layout_refresh_list));
		// shown() only searches rows the ListView has laid out, so the carousel and its caption
		// must be among the first visible rows; the caption gives the current slide's title.
		ViewPager carousel = shown(list, R.id.listview_viewpager_include_viewpager_poster_pager);
		TextView caption = shown(list, R.id.listview_viewpager_include_viewpager_title);
		assertEquals("鞍山地铁一号线规划获批", caption.getText().toString());
		// Tapping the first slide opens the web view screen; opened() takes that intent from the
		// queue and returns its urlValue extra, the post's link.
		carousel.getChildAt(0).performClick();
		assertEquals("http://app.tvstation.example/api/pub/show.ashx?a=post&id=1001",
				opened(home, RASSubscribeWebViewActivity.class));

		clickRow(list, "五一以来玉佛苑单日接待游客三万人次。");
		assertEquals("http://app.tvstation.example/api/pub/show.ashx?a=post&id=1002",
				opened(home, RASSubscribeWebViewActivity.class));
		// The row's picture is fetched on another thread, so its drawable is only set after
		// await() has run the main looper long enough.
		ImageView picture = shown(list, R.id.listview_subscribe_item_img);
		await(() -> picture.getDrawable() != null);
	}

	/** More than seven slides in each carousel; scrolling to the end brings the next page of 本地头条. */
	@Test
	public void everySlideShowsAndTheListPages() throws Exception {
		for (int i = 1; i <= 20; i++) {
			JsonObject post = new JsonObject();
			post.add("category", new Gson().toJsonTree(List.of("674")));
			post.addProperty("ID", String.valueOf(3000 + i));
			post.addProperty("post_title", "头条" + i);
			post.addProperty("post_content", "");
			post.addProperty("item_small_pic", "");
			post.addProperty("post_cart", "11");
			// Posts 1 to 6 are featured and also go into ads, so both carousels gain six slides.
			post.addProperty("post_hd", i <= 6 ? "1" : "");
			post.addProperty("post_link", "http://app.tvstation.example/api/pub/show.ashx?a=post&id=" + (3000 + i));
			server.insert("posts", post);
			if (i <= 6) {
				server.insert("ads", post);
			}
		}
		RASHomePageActivity home = home(launchApp());
		// Two texts reading 1/8 mean each carousel's first slide is one of eight.
		assertEquals(2, Collections.frequency(texts(home), "1/8"));
		ListView list = list(home.findViewById(R.id.activity_live_layout_refresh_list));
		assertFalse(texts(home).contains("头条20"));
		loadMore(list);
		assertTrue(texts(home).containsAll(List.of("头条15", "头条20")));
	}

	/** With two featured merchants the 联盟商家 row shows both and leaves its third slot empty. */
	@Test
	public void twoShopsLeaveTheThirdSlotEmpty() throws Exception {
		server.remove("merchants", 4);
		ListView list = list(home(launchApp()).findViewById(R.id.activity_live_layout_refresh_list));
		// The shops row sits just above the footer, at count - 2; getView builds it from the
		// adapter whether or not it is on screen.
		View shops = list.getAdapter().getView(list.getCount() - 2, null, list);
		assertTrue(texts(shops).containsAll(List.of("老边饺子馆", "胜利宾馆")));
		assertEquals(View.INVISIBLE, ((View) shops.findViewById(R.id.listview_homepage_threepic_item_pic_right).getParent()).getVisibility());
	}

	@Test
	public void pullingTheListDownReloadsIt() throws Exception {
		RASHomePageActivity home = home(launchApp());
		// meanwhile another reader sends in a tip
		HttpURLConnection post = (HttpURLConnection) new URL("http://app.tvstation.example/api/baoliao.ashx").openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			out.write(("action=add&name=" + URLEncoder.encode("赵先生", "UTF-8") + "&tel=13900000003&des="
					+ URLEncoder.encode("千山路的井盖丢了，夜里很危险。", "UTF-8")).getBytes("UTF-8"));
		}
		assertEquals(200, post.getResponseCode());
		assertFalse(texts(home).contains("赵先生爆料"));

		// A 300-pixel downward drag from near the top pulls out the header and starts the refresh;
		// the tip then shows as its name plus 爆料.
		drag(list(home.findViewById(R.id.activity_live_layout_refresh_list)), 100, 100, 100, 400);
		await(() -> texts(home).contains("赵先生爆料"));
	}

	@Test
	public void aReplyTheListCannotReadEndsTheRefreshWithAMessage() throws Exception {
		RASHomePageActivity home = home(launchApp());
		// the carousel now holds a post whose title is no text
		JsonObject post = new JsonObject();
		// post_title is a JSON object instead of a string, and post_hd "1" puts the post among the
		// carousel's data.
		post.addProperty("post_hd", "1");
		post.add("post_title", new JsonObject());
		server.insert("posts", post);
		ListView list = list(home.findViewById(R.id.activity_live_layout_refresh_list));
		try {
			drag(list, 100, 100, 100, 400);
			// Row 0 is the pull header: it reads 正在刷新... first and empties once the reply has been
			// handled.
			awaitReply(list.getAdapter().getView(0, null, list), "正在刷新...");
		} finally {
			// Removes the post inserted last even when the wait fails, so later tests in this
			// class see the seed.
			server.remove("posts", server.table("posts").size() - 1);
		}
		assertEquals("网络请求失败，请检查网络是否通畅！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backTwiceExits() throws Exception {
		TabActivity host = launchApp();
		RASHomePageActivity home = home(host);
		// One ACTION_DOWN event serves both presses: the first only shows the hint toast, the
		// second finishes the home screen and its tab host.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出无限鞍山", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(home.isFinishing() && host.isFinishing());
	}

	@Test
	public void buttonRowIsLabelledAndOpensItsScreens() throws Exception {
		RASHomePageActivity home = home(launchApp());
		View row = shown(list(home.findViewById(R.id.activity_live_layout_refresh_list)), R.id.listview_homepage_button_layout);
		assertEquals(Arrays.asList("新闻", "直播", "社区", "爆料", "便民", "购物", "优惠", "二维码"), texts(row));
		int[] buttons = { R.id.listview_button_layout_News_ImageView, R.id.listview_button_layout_Lives_ImageView,
				R.id.listview_button_layout_Community_ImageView, R.id.listview_button_layout_Bids_ImageView,
				R.id.listview_button_layout_Facilitate_ImageView, R.id.listview_button_layout_Shopping_ImageView,
				R.id.listview_button_layout_Discount_ImageView, R.id.listview_button_layout_QRCode_ImageView };
		Class<?>[] screens = { RASNewsPageActivity.class, RASLiveTVActivity.class, RASSubscribeWebViewActivity.class,
				RASBidActivity.class, RASLifeActivity.class, RASSubscribeWebViewActivity.class,
				RASAllianceBusinessActivity.class, RASCaptureActivity.class };
		// Only 社区 and 购物 pass a page link; for the others opened() finds no urlValue extra and
		// returns null.
		String[] urls = { null, null, RASConstant.CommunityUrl, null, null, RASConstant.ShoppingUrl, null, null };
		for (int i = 0; i < buttons.length; i++) {
			row.findViewById(buttons[i]).performClick();
			// Peeking leaves the intent queued for opened(), which consumes it; the peeked copy is
			// then started to check that its screen comes up.
			Intent intent = shadowOf(home).peekNextStartedActivity();
			assertEquals(urls[i], opened(home, screens[i]));
			start(intent);
		}
	}
}
