package com.cydavo.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TabHost;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cydavo.activity.constant.RASConstant;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Base of the app's tests: a fresh replacement server for each test class, reached through the
 * JVM's proxy setting as the app's *.example URLs are; helpers to wait for replies and to read
 * what a screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	protected static StubServer server;

	@BeforeClass
	public static void startServer() throws Exception {
		server = StubServer.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.port()));
	}

	/** Each test starts as a new process would. */
	@Before
	public void freshProcess() {
		newProcess();
	}

	/**
	 * Resets the statics a new process starts without: the lists' shared adapters (they hold the
	 * screen that made them), the news channels loaded so far, and the logged-in user (a new
	 * process has it only in the preferences, until the welcome screen reads them).
	 */
	public static void newProcess() {
		RASConstant.HomePageListAdapter = null;
		RASConstant.myInformationAdapter = null;
		RASConstant.ListAdapter.clear();
		RASConstant.POQChanelLists.clear();
		RASConstant.LoginBoolean = "false";
		RASConstant.LoginUserID = "";
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	/** Runs the main looper until the condition holds: replies arrive from real threads. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue("timed out waiting", condition.getAsBoolean());
	}

	/**
	 * Waits until no request or task the app started is still running on another thread, and
	 * runs what each has handed to the main looper: the screen then changes no more by itself.
	 */
	public static void settle() {
		int[] quiet = { 0 };
		await(() -> (busy() ? quiet[0] = 0 : ++quiet[0]) > 2);
	}

	/** Whether a thread other than this one runs the app's code or its HTTP stand-in. */
	private static boolean busy() {
		return Thread.getAllStackTraces().entrySet().stream().anyMatch(e -> e.getKey() != Thread.currentThread()
				&& Arrays.stream(e.getValue()).anyMatch(f -> f.getClassName().startsWith("com.cydavo.activity.")
						|| f.getClassName().startsWith("com.pelleRio.afinal.")));
	}

	/** Starts the screen an intent names, as Android would. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T start(Intent intent) throws ClassNotFoundException {
		Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** The next screen the activity started, started in turn. */
	public static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertTrue("no screen started", intent != null);
		return start(intent);
	}

	/** Every visible text under the view, list rows included (built from their adapters). */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().trim();
			if (text.length() > 0) {
				out.add(text);
			}
		}
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			Adapter adapter = list.getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				collect(adapter.getView(i, null, list), out);
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}

	/**
	 * Waits for a list row under the view (rows bound from their adapters) that shows the text,
	 * scrolls it into view and taps it, as a user would.
	 */
	public static void clickRow(View view, String text) {
		AdapterView<?>[] list = new AdapterView<?>[1];
		await(() -> (list[0] = listShowing(view, text)) != null);
		int position = rowShowing(list[0], text);
		list[0].setSelection(position);
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		list[0].performItemClick(list[0].getChildAt(position - list[0].getFirstVisiblePosition()), position,
				list[0].getAdapter().getItemId(position));
	}

	/** Taps the row showing the text in a list of the screen (see clickRow(View, String)). */
	public static void clickRow(Activity activity, String text) {
		clickRow(activity.getWindow().getDecorView(), text);
	}

	/** The first list under the view with a row that shows the text, or null. */
	private static AdapterView<?> listShowing(View view, String text) {
		if (view instanceof AdapterView) {
			return rowShowing((AdapterView<?>) view, text) >= 0 ? (AdapterView<?>) view : null;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				AdapterView<?> list = listShowing(((ViewGroup) view).getChildAt(i), text);
				if (list != null) {
					return list;
				}
			}
		}
		return null;
	}

	/** The position of the list's first row (bound from its adapter) that shows the text, or -1. */
	private static int rowShowing(AdapterView<?> list, String text) {
		Adapter adapter = list.getAdapter();
		for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
			if (texts(adapter.getView(i, null, list)).contains(text)) {
				return i;
			}
		}
		return -1;
	}

	/** The news page, opened from the home page's button row after a new launch, its channel lists loaded. */
	public static RASNewsPageActivity openNews() throws ClassNotFoundException {
		RASHomePageActivity home = home(launchApp());
		shown(list(home.findViewById(R.id.activity_live_layout_refresh_list)), R.id.listview_button_layout_News_ImageView)
				.performClick();
		RASNewsPageActivity page = next(home);
		await(() -> texts(page).size() > 12);
		return page;
	}

	/** Logs in on the login screen as a user would: fills it, taps 登录 and waits for the server's answer (a toast). */
	public static LoginActivity logIn(LoginActivity login, String name, String password) {
		((EditText) login.findViewById(R.id.activity_login_layout_name)).setText(name);
		((EditText) login.findViewById(R.id.activity_login_layout_password)).setText(password);
		int toasts = ShadowToast.shownToastCount();
		login.findViewById(R.id.activity_login_layout_button).performClick();
		await(() -> ShadowToast.shownToastCount() > toasts);
		return login;
	}

	/**
	 * Logs in on the login screen the screen has just started for a result; a login that
	 * succeeds hands its result back to the screen.
	 */
	public static LoginActivity logInFor(Activity from, String name, String password) throws ClassNotFoundException {
		IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
		LoginActivity login = logIn(start(request.intent), name, password);
		if (login.isFinishing()) {
			shadowOf(from).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
		}
		return login;
	}

	/** The replacement server's reply to a request (reached through the proxy, as the app reaches it). */
	public static String fetch(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try (InputStream in = conn.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			conn.disconnect();
		}
	}

	/** Opens the screen of the tab host's tab with the given label, as the tab would. */
	public static <T extends Activity> T openTab(TabActivity host, String label) throws ClassNotFoundException {
		TabHost.TabSpec spec = ((ShadowTabHost) Shadow.extract(host.getTabHost())).getSpecByTag(label);
		return start(((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent());
	}

	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	/** Hands the result of a screen that has finished back to the screen that started it. */
	public static void back(Activity from, Activity to) {
		assertTrue("screen not finished", from.isFinishing());
		shadowOf(to).receiveResult(shadowOf(to).getNextStartedActivityForResult().intent,
				shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/**
	 * Launches the app as a new process would, up to the screen its welcome screen then starts
	 * (the guide on a first launch, else the tab host): RASWelcomeActivity shows the server's
	 * start picture and loads both channel lists (news, life), and its 3 s pass.
	 */
	public static Activity launchWelcome() throws ClassNotFoundException {
		newProcess();
		// the channel names are added to these lists once more on each load
		int news = RASConstant.POQDAllChanelLists.size(), life = RASConstant.POQDAllLifeChanelList.size();
		RASWelcomeActivity welcome = start(new Intent(RuntimeEnvironment.getApplication(), RASWelcomeActivity.class));
		ImageView picture = welcome.findViewById(R.id.activity_welcome_layout_welcome_ImageView);
		await(() -> picture.getBackground() != null && RASConstant.POQDAllChanelLists.size() > news
				&& RASConstant.POQDAllLifeChanelList.size() > life);
		ShadowLooper.idleMainLooper(3, SECONDS);
		return next(welcome);
	}

	/** Swipes the guide to its last page, taps the button shown there and starts the screen it opens. */
	public static <T extends Activity> T passGuide(GuideActivity guide) throws ClassNotFoundException {
		ViewPager pager = guide.findViewById(R.id.activity_guide_layout_viewpager);
		pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
		shadowOf(Looper.getMainLooper()).idle();
		View page = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				page = pager.getChildAt(i);
			}
		}
		assertTrue("last page not shown", page != null);
		View button = page.findViewById(R.id.activity_guide_item_button);
		assertTrue("no button on the last page", button.isShown());
		button.performClick();
		return next(guide);
	}

	/** A step on the screen that has just opened an article, given the article's id and title. */
	public interface ArticleStep {
		void on(Activity opener, String id, String title) throws Exception;
	}

	/**
	 * Opens an article from a topic's rows (the news page's 专题：城市建设进行时), then, after a new
	 * launch, from 新闻's slideshow and from its home list, and takes the step on each.
	 */
	public static void openArticlesOtherWays(Activity news, ArticleStep step) throws Exception {
		clickRow(news, "专题：城市建设进行时");
		Activity topic = next(news);
		clickRow(topic, "新建道路十二条");
		step.on(topic, "1701", "新建道路十二条");
		RASHomePageActivity home = home(launchApp());
		ListView list = list(home.findViewById(R.id.activity_live_layout_refresh_list));
		((ViewPager) shown(list, R.id.listview_viewpager_include_viewpager_poster_pager)).getChildAt(0).performClick();
		step.on(home, "1001", "鞍山地铁一号线规划获批");
		clickRow(list, "五一以来玉佛苑单日接待游客三万人次。");
		step.on(home, "1002", "玉佛苑迎来旅游高峰");
	}

	/** Launches the app (through the guide on a first launch) up to its tab host. */
	public static TabActivity launchApp() throws ClassNotFoundException {
		Activity screen = launchWelcome();
		if (screen instanceof GuideActivity) {
			screen = passGuide((GuideActivity) screen);
		}
		return (TabActivity) screen;
	}

	/** The tab host's 新闻 tab (the home page), its list loaded: the button row and 最新爆料. */
	public static RASHomePageActivity home(TabActivity host) throws ClassNotFoundException {
		RASHomePageActivity home = openTab(host, "新闻");
		View list = home.findViewById(R.id.activity_live_layout_refresh_list);
		await(() -> list.findViewById(R.id.listview_button_layout_Bids_ImageView) != null && texts(home).contains("最新爆料"));
		return home;
	}

	/** The ListView inside a pull-to-refresh list. */
	public static ListView list(View refreshList) {
		return (ListView) ((ViewGroup) refreshList).getChildAt(0);
	}

	/** The view with this id in the list row that shows it. */
	@SuppressWarnings("unchecked")
	public static <T extends View> T shown(ListView list, int id) {
		for (int i = 0; i < list.getChildCount(); i++) {
			View view = list.getChildAt(i).findViewById(id);
			if (view != null && view.isShown()) {
				return (T) view;
			}
		}
		throw new AssertionError("not shown");
	}

	/** Asserts the screen the activity started last is the given one; returns the page it was given (urlValue). */
	public static String opened(Activity from, Class<?> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent.getStringExtra("urlValue");
	}

	/** A finger drag from (x0, y0) to (x1, y1), lifted as it moves. */
	public static void drag(View view, float x0, float y0, float x1, float y1) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
					x0 + (x1 - x0) * i / 10, y0 + (y1 - y0) * i / 10, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x1, y1, 0));
	}

	/** Scrolls the list to its last row and stops there (it loads more), then waits for the reply. */
	public static void loadMore(ListView list) {
		AbsListView.OnScrollListener listener = shadowOf(list).getOnScrollListener();
		listener.onScroll(list, 0, list.getCount(), list.getCount());
		listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		awaitReply(list.getAdapter().getView(list.getCount() - 1, null, list), "正在加载更多...");
	}

	/** The list's header or footer says it is loading (above the time of the last refresh, if any) until the reply has been shown. */
	public static void awaitReply(View headerOrFooter, String loading) {
		assertEquals(loading, texts(headerOrFooter).get(0));
		await(() -> texts(headerOrFooter).isEmpty());
	}

	/** Rows of a pull-to-refresh view's list, its pull header and footer not counted. */
	public static int rows(ListView list) {
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - 2;
	}

	/** Drags a list upward as a finger would, holding still before lifting, until its last row shows. */
	public static void scrollToEnd(ListView list) {
		do {
			View row = list.getChildAt(list.getChildCount() / 2);
			float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f, to = y - list.getHeight() / 2f;
			long t = SystemClock.uptimeMillis();
			list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
			for (int i = 1; i <= 10; i++) {
				list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + (to - y) * i / 10, 0));
			}
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, x, to, 0));
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, x, to, 0));
			shadowOf(Looper.getMainLooper()).idle();
		} while (list.getLastVisiblePosition() < list.getCount() - 2);
	}
}
