/*
 * Drives the app grid from two entry points. The first test opens the 应用 tab, waits for five grid
 * cells and for the fifth icon's image, taps it, and checks the page's title and loaded URL. The
 * second test makes every request fail by pointing the http.proxyPort property at a port nothing
 * listens on. It checks that the retry button replaces the grid, then restores the port and checks
 * that a pause and resume fills the grid and hides the retry button again.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;


import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The app grid of the 应用 tab and of the home button row's 便民 button. */
public class ApplicationTest extends ServerTest {

	@Test
	public void appTabGridOpensAnAppPageUnderItsName() throws Exception {
		Activity apps = openTab(launchApp(), "应用");
		GridView grid = apps.findViewById(R.id.activity_application_layout_gridview);
		// the seed's five apps: 公交查询, 扫一扫, 爆料, 旅游, 违章查询
		await(() -> grid.getChildCount() == 5);
		// Index 4 is the fifth cell, 违章查询, whose page is id 5; the click waits for the icon's
		// drawable so it hits a cell that has finished loading.
		ImageView icon = grid.getChildAt(4).findViewById(R.id.gridview_app_item_image);
		await(() -> icon.getDrawable() != null);
		icon.performClick();
		RASSubscribeWebViewActivity page = next(apps);
		assertEquals("违章查询", ((TextView) page.findViewById(R.id.activity_title_layout_titlename)).getText());
		WebView web = page.findViewById(R.id.activity_subscribe_webview_webview);
		assertEquals("http://app.tvstation.example/api/pub/show.ashx?a=app&id=5", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void facilitateShowsRetryWhileServerDownAndAsksAgainOnResume() throws Exception {
		Activity home = home(launchApp());
		String port = System.getProperty("http.proxyPort");
		// Binding to port 0 lets the system choose a free port, and closing the socket at once
		// leaves that number with nothing listening, so proxied connections to it are refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		try {
			home.findViewById(R.id.listview_button_layout_Facilitate_ImageView).performClick();
			// Building from the intent the home screen started, rather than calling next(),
			// returns a controller, so the test can drive pause and resume itself.
			ActivityController<RASLifeActivity> life = Robolectric.buildActivity(RASLifeActivity.class,
					shadowOf(home).getNextStartedActivity()).setup();
			View retry = life.get().findViewById(R.id.activity_application_layout_Button);
			GridView grid = life.get().findViewById(R.id.activity_application_layout_gridview);
			await(() -> retry.getVisibility() == View.VISIBLE);
			assertEquals(View.GONE, grid.getVisibility());

			// The port is restored before the pause and resume, so the request made on resume
			// reaches the server.
			System.setProperty("http.proxyPort", port);
			life.pause().resume();
			await(() -> grid.getChildCount() == 5);
			assertEquals(View.GONE, retry.getVisibility());
		} finally {
			// Runs even when an assertion fails, so later tests do not inherit the dead proxy
			// port.
			System.setProperty("http.proxyPort", port);
		}
	}
}
