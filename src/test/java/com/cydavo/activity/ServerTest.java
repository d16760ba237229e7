package com.cydavo.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.TabHost;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.cydavo.activity.constant.RASConstant;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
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
import org.robolectric.shadows.ShadowTabHost;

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

	/** The lists a fresh process has not loaded yet: each test starts the app as new. */
	@Before
	public void freshProcess() {
		RASConstant.HomePageListAdapter = null;
		RASConstant.myInformationAdapter = null;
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

	/** Waits for a list row under the activity that shows the text, then taps it (rows bound from their adapters). */
	public static void clickRow(Activity activity, String text) {
		await(() -> clickRow(activity.getWindow().getDecorView(), text));
	}

	private static boolean clickRow(View view, String text) {
		if (view instanceof AdapterView) {
			AdapterView<?> list = (AdapterView<?>) view;
			Adapter adapter = list.getAdapter();
			for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, list);
				if (texts(row).contains(text)) {
					return list.performItemClick(row, i, adapter.getItemId(i));
				}
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (clickRow(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Starts the app (the welcome screen loads the channels) and opens the news screen's channel lists. */
	public static Activity openNews() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		start(new Intent(app, RASWelcomeActivity.class));
		await(() -> !RASConstant.TitleMessageHashMap.isEmpty());
		return start(new Intent(app, RASNewsPageActivity.class));
	}

	/** Logs in on the login screen as a user would and waits until it has closed. */
	public static void logIn(Activity login, String name, String password) {
		((EditText) login.findViewById(R.id.activity_login_layout_name)).setText(name);
		((EditText) login.findViewById(R.id.activity_login_layout_password)).setText(password);
		login.findViewById(R.id.activity_login_layout_button).performClick();
		await(login::isFinishing);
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
	 * Launches the app: RASWelcomeActivity's requests (image loader, channel lists) answered, then
	 * the tab host it leads to.
	 */
	public static TabActivity launchApp() throws ClassNotFoundException {
		RASConstant.POQHorizontalLifeTitle = null;
		start(new Intent(RuntimeEnvironment.getApplication(), RASWelcomeActivity.class));
		await(() -> RASConstant.POQHorizontalLifeTitle != null);
		return start(new Intent(RuntimeEnvironment.getApplication(), RASTabHostActivity.class));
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
