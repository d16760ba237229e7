/*
 * Opens the 掌上直播 event list before each test and follows events into their detail screens. The
 * first test checks that loading more repeats nothing. It opens the match event and checks its
 * session, score and messages, and that the static LiveActivity.player plays the registered
 * stream. Full screen reuses that same player, and going back pauses it. The second test opens an
 * event without teams, then points the proxy at a closed port so a detail request fails with a
 * toast and a hidden video.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ListView;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** 掌上直播: the live events, an event's detail with its session, messages and video. */
public class LiveEventTest extends ServerTest {
	/**
	 * The event's stream is registered with ShadowMediaPlayer in the setup, so the shadow player
	 * accepts it as a data source.
	 */
	private static final DataSource STREAM = DataSource.toDataSource("http://live.tvstation.example/zhibo/301.m3u8");
	private RASLiveActivity live;
	private ListView events;

	/**
	 * Runs before each test, so each starts from a fresh activity whose list already shows the
	 * events.
	 */
	@Before
	public void openEvents() throws Exception {
		launchApp();
		// the device can play the event's stream
		ShadowMediaPlayer.addMediaInfo(STREAM, new MediaInfo());
		live = start(new Intent(RuntimeEnvironment.getApplication(), RASLiveActivity.class));
		events = list(live.findViewById(R.id.activity_live_layout_refresh_list));
		await(() -> texts(events).contains("直播：市政府新闻发布会"));
	}

	@Test
	public void eventShowsItsLatestSessionAndPlays() throws Exception {
		// scrolled to the end, the next page is asked for: there is none, nothing is repeated
		loadMore(events);
		// Only the two events' titles and subtitles remain after loadMore, so the empty next page
		// added no rows and repeated none.
		assertEquals(Arrays.asList("直播：鞍山队对阵沈阳队", "联赛第十轮", "直播：市政府新闻发布会", "城市建设进展"), texts(events));

		shadowOf(events).performItemClick(1);
		LiveDetail detail = next(live);
		await(() -> texts(detail).contains("第23分钟，鞍山队首开纪录！"));
		assertTrue(texts(detail).containsAll(Arrays.asList("下半场", "鞍山队", "2 : 1", "沈阳队", "比赛进行中",
				"主持人小王", "比赛开始，鞍山队开球。")));
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(LiveActivity.player).getState());
		assertEquals(STREAM, shadowOf(LiveActivity.player).getDataSource());
		// full screen shows the same player, still playing
		MediaPlayer player = LiveActivity.player;
		detail.findViewById(R.id.activity_livedetail_layout_fullscreen_button).performClick();
		LiveActivity full = next(detail);
		assertTrue(texts(full).contains(full.getString(R.string.live_title)));
		assertSame(player, LiveActivity.player);
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());

		// Going back pauses the shared player instead of releasing it, and finishes the detail
		// screen.
		detail.findViewById(R.id.activity_title_layout_backimg).performClick();
		assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(LiveActivity.player).getState());
		assertTrue(detail.isFinishing());
	}

	@Test
	public void eventWithoutTeamsAndServerDown() throws Exception {
		shadowOf(events).performItemClick(2);
		LiveDetail detail = next(live);
		await(() -> texts(detail).contains("今年新建道路十二条。"));
		assertEquals(View.GONE, detail.findViewById(R.id.activity_livedetail_layout_teams).getVisibility());
		assertTrue(texts(detail).containsAll(Arrays.asList("发布会", "介绍城市建设进展", "发布会开始。")));

		String port = System.getProperty("http.proxyPort");
		// Try-with-resources closes the socket at the end of the block, leaving a port number that
		// nothing listens on.
		try (ServerSocket closed = new ServerSocket(0)) {
			System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
		}
		try {
			shadowOf(events).performItemClick(1);
			LiveDetail failed = next(live);
			// The expected text is read from the app's resources, so the check follows the string
			// resource.
			String message = failed.getString(R.string.network_failure);
			await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
			// When the detail request fails, the video area stays hidden.
			assertEquals(View.GONE, failed.findViewById(R.id.activity_livedetail_layout_video_layout).getVisibility());
		} finally {
			// Runs even if an assertion fails, so later tests are not left with the dead port.
			System.setProperty("http.proxyPort", port);
		}
	}
}
