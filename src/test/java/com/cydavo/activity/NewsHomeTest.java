package com.cydavo.activity;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydavo.activity.constant.RASConstant;
import com.pelleRio.zxing.client.android.RASCaptureActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** J4 the home list (新闻 tab), J5 its button row. */
public class NewsHomeTest extends ServerTest {

	/** Launches the app as a user would, through the guide on a first launch, up to the tab host. */
	static TabActivity launch() throws Exception {
		// the lists' shared adapters hold the screen that made them; a new process starts without
		RASConstant.HomePageListAdapter = null;
		RASConstant.ListAdapter.clear();
		RASConstant.POQChanelLists.clear();
		int loads = RASConstant.POQDAllChanelLists.size();
		RASWelcomeActivity welcome = start(new Intent(RuntimeEnvironment.getApplication(), RASWelcomeActivity.class));
		ImageView picture = welcome.findViewById(R.id.activity_welcome_layout_welcome_ImageView);
		// the channel list (cart.ashx) has arrived when its names were added once more
		await(() -> picture.getBackground() != null && RASConstant.POQDAllChanelLists.size() > loads);
		ShadowLooper.idleMainLooper(3, SECONDS);
		Activity screen = next(welcome);
		if (screen instanceof GuideActivity) {
			ViewPager pages = screen.findViewById(R.id.activity_guide_layout_viewpager);
			pages.setCurrentItem(2);
			ShadowLooper.idleMainLooper(1, SECONDS);
			for (int i = 0; i < pages.getChildCount(); i++) {
				View button = pages.getChildAt(i).findViewById(R.id.activity_guide_item_button);
				if (button.getVisibility() == View.VISIBLE) {
					button.performClick();
				}
			}
			screen = next(screen);
		}
		return (TabActivity) screen;
	}

	/** The 新闻 tab of a new launch, its list loaded. */
	static RASHomePageActivity home(TabActivity host) throws Exception {
		RASHomePageActivity home = openTab(host, "新闻");
		await(() -> texts(home).contains("最新爆料"));
		return home;
	}

	/** The ListView inside a pull-to-refresh list. */
	static ListView list(View refreshList) {
		return (ListView) ((ViewGroup) refreshList).getChildAt(0);
	}

	/** The view with this id in the row that shows it. */
	@SuppressWarnings("unchecked")
	static <T extends View> T shown(ListView list, int id) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View view = list.getChildAt(i).findViewById(id);
			if (view != null && view.isShown()) {
				return (T) view;
			}
		}
		throw new AssertionError("not shown");
	}

	/** Taps the first row showing the text, scrolled into view as a user would. */
	static void tapRow(ListView list, String text) {
		for (int p = 0; p < list.getCount(); p++) {
			if (texts(list.getAdapter().getView(p, null, list)).contains(text)) {
				list.setSelection(p);
				ShadowLooper.idleMainLooper(100, MILLISECONDS);
				list.performItemClick(list.getChildAt(p - list.getFirstVisiblePosition()), p, 0);
				return;
			}
		}
		throw new AssertionError("no row " + text);
	}

	/** A finger drag from (x0, y0) to (x1, y1). */
	static void drag(View view, int x0, int y0, int x1, int y1) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
	}

	static String opened(Activity from, Class<?> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("urlValue");
	}

	@Test
	public void homeShowsTheServersNewsWeatherAndOpensTheirLinks() throws Exception {
		RASHomePageActivity home = home(launch());
		assertTrue(texts(home).containsAll(Arrays.asList("晴转多云", "14℃~26℃", "本地头条", "鞍山地铁一号线规划获批",
				"玉佛苑迎来旅游高峰", "五一以来玉佛苑单日接待游客三万人次。", "刘女士爆料", "联盟商家", "老边饺子馆")));
		ListView list = list(home.findViewById(R.id.activity_live_layout_refresh_list));
		ViewPager carousel = shown(list, R.id.listview_viewpager_include_viewpager_poster_pager);
		TextView caption = shown(list, R.id.listview_viewpager_include_viewpager_title);
		assertEquals("鞍山地铁一号线规划获批", caption.getText().toString());
		carousel.getChildAt(0).performClick();
		assertEquals("http://app.tvstation.example/api/pub/show.ashx?a=post&id=1001",
				opened(home, RASSubscribeWebViewActivity.class));
		ShadowLooper.idleMainLooper(4, SECONDS);
		assertEquals("玉佛苑迎来旅游高峰", caption.getText().toString());

		tapRow(list, "五一以来玉佛苑单日接待游客三万人次。");
		assertEquals("http://app.tvstation.example/api/pub/show.ashx?a=post&id=1002",
				opened(home, RASSubscribeWebViewActivity.class));
		ImageView picture = shown(list, R.id.listview_subscribe_item_img);
		await(() -> picture.getDrawable() != null);
	}

	@Test
	public void pullingTheListDownReloadsIt() throws Exception {
		RASHomePageActivity home = home(launch());
		// meanwhile another reader sends in a tip
		HttpURLConnection post = (HttpURLConnection) new URL("http://app.tvstation.example/api/baoliao.ashx").openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			out.write(("action=add&name=" + URLEncoder.encode("赵先生", "UTF-8") + "&tel=13900000003&des="
					+ URLEncoder.encode("千山路的井盖丢了，夜里很危险。", "UTF-8")).getBytes("UTF-8"));
		}
		assertEquals(200, post.getResponseCode());
		assertFalse(texts(home).contains("赵先生爆料"));

		drag(list(home.findViewById(R.id.activity_live_layout_refresh_list)), 100, 100, 100, 400);
		await(() -> texts(home).contains("赵先生爆料"));
	}

	@Test
	public void backTwiceExits() throws Exception {
		TabActivity host = launch();
		RASHomePageActivity home = home(host);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出无限鞍山", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(home.isFinishing() && host.isFinishing());
	}

	@Test
	public void buttonRowIsLabelledAndOpensItsScreens() throws Exception {
		RASHomePageActivity home = home(launch());
		View row = shown(list(home.findViewById(R.id.activity_live_layout_refresh_list)), R.id.listview_homepage_button_layout);
		assertEquals(Arrays.asList("新闻", "直播", "社区", "爆料", "便民", "购物", "优惠", "二维码"), texts(row));
		int[] buttons = { R.id.listview_button_layout_News_ImageView, R.id.listview_button_layout_Lives_ImageView,
				R.id.listview_button_layout_Community_ImageView, R.id.listview_button_layout_Bids_ImageView,
				R.id.listview_button_layout_Facilitate_ImageView, R.id.listview_button_layout_Shopping_ImageView,
				R.id.listview_button_layout_Discount_ImageView, R.id.listview_button_layout_QRCode_ImageView };
		Class<?>[] screens = { RASNewsPageActivity.class, RASLiveTVActivity.class, RASSubscribeWebViewActivity.class,
				RASBidActivity.class, RASLifeActivity.class, RASSubscribeWebViewActivity.class,
				RASAllianceBusinessActivity.class, RASCaptureActivity.class };
		String[] urls = { null, null, RASConstant.CommunityUrl, null, null, RASConstant.ShoppingUrl, null, null };
		for (int i = 0; i < buttons.length; i++) {
			row.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(home).peekNextStartedActivity();
			assertEquals(urls[i], opened(home, screens[i]));
			start(intent);
		}
	}
}
