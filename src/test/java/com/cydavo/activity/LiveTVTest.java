package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.VideoView;

import com.cydavo.activity.constant.RASConstant;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** 直播点播 from the home page's button row, the player its rows open. */
public class LiveTVTest extends ServerTest {

	private TabActivity host;

	@Before
	public void launch() throws Exception {
		host = launchApp();
	}

	@Test
	public void tvAndRadioRowsPlayTheirStreams() throws Exception {
		Activity tv = openLives();
		assertTrue(texts(tv).containsAll(Arrays.asList("电视", "电台", "点播", "鞍山新闻综合", "鞍山生活频道",
				"鞍山新闻广播", "鞍山交通广播", "新闻类", "综艺类")));

		tab(tv, 1).performClick();
		assertEquals(1, ((ViewPager) tv.findViewById(R.id.viewPager)).getCurrentItem());
		shadowOf(list(1)).performItemClick(2);
		VideoView video = next(tv).findViewById(R.id.activity_video_player_layout_videoview);
		assertEquals("http://live.tvstation.example/radio/4.m3u8", shadowOf(video).getVideoPath());
		assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
		// the stream cannot be played: the player says so
		shadowOf(video).getOnErrorListener().onError(null, 1, 0);
		assertEquals(tv.getString(R.string.live_video_failure), ShadowToast.getTextOfLatestToast());

		tab(tv, 0).performClick();
		shadowOf(list(0)).performItemClick(1);
		assertEquals("http://live.tvstation.example/tv/1.m3u8",
				shadowOf(tv).getNextStartedActivity().getStringExtra("urlValue"));
		// pulled down, the TV list is loaded again from the server
		pull(list(0));
		assertEquals(Arrays.asList("鞍山新闻综合", "正在播出：鞍山新闻", "鞍山生活频道",
				"正在播出：生活帮，为市民解决身边的难事、烦心事，每天晚上六点半准时播出"), texts(list(0)));
	}

	@Test
	public void onDemandCategoryProgrammeItem() throws Exception {
		// a second page at each level: 22 categories, 21 programmes under 综艺类, 21 items under 美食天下
		addVod("a", "", 1000, 20);
		addVod("b", "2", 2000, 19);
		addVod("c", "22", 3000, 19);
		// the intent the home page's 直播 button builds
		Activity tv = loaded(start(new Intent(RuntimeEnvironment.getApplication(), RASLiveTVActivity.class)));
		tab(tv, 2).performClick();
		pagesAndRefreshes(list(2), 22, Arrays.asList("新闻类", "本台新闻节目", "综艺类", "本台综艺节目"));

		shadowOf(list(2)).performItemClick(2);
		Activity programmes = next(tv);
		ListView rows = rows(programmes);
		await(() -> texts(rows).contains("欢乐大舞台"));
		pagesAndRefreshes(rows, 21, Arrays.asList("欢乐大舞台", "周末综艺晚会", "美食天下", "寻访本地美食"));

		shadowOf(rows).performItemClick(2);
		Activity items = next(programmes);
		await(() -> texts(rows(items)).contains("美食天下 南果梨"));
		pagesAndRefreshes(rows(items), 21, Arrays.asList("美食天下 老边饺子", "百年老店的手艺", "美食天下 南果梨", "鞍山特产南果梨"));
		shadowOf(rows(items)).performItemClick(2);
		VideoView video = next(items).findViewById(R.id.activity_video_player_layout_videoview);
		assertEquals("http://vod.tvstation.example/vod/222.mp4", shadowOf(video).getVideoPath());

		// another category shows its own programmes
		items.finish();
		programmes.finish();
		shadowOf(list(2)).performItemClick(1);
		Activity news = next(tv);
		await(() -> texts(rows(news)).contains("鞍山新闻"));
		assertEquals(Arrays.asList("鞍山新闻", "每晚六点播出", "百姓热线", "为百姓解难题"), texts(rows(news)));
	}

	/** Adds rows to the server's 点播 table under the parent, level a, b or c, with ids from first + 1. */
	private static void addVod(String level, String parent, int first, int count) {
		for (int i = 1; i <= count; i++) {
			JsonObject row = new JsonObject();
			row.addProperty("id", first + i);
			row.addProperty("c", level);
			row.addProperty("cid", parent);
			row.addProperty("channel_name", "点播" + level + parent + "-" + i);
			row.addProperty("pro_des", "");
			server.insert("dianbo", row);
		}
	}

	/**
	 * The list shows its first 20 rows (starting with the server's first), loads the rest when
	 * scrolled to its end, and is back to the first 20 when pulled down.
	 */
	private static void pagesAndRefreshes(ListView list, int all, List<String> first) {
		await(() -> rows(list) == 20);
		loadMore(list);
		assertEquals(all, rows(list));
		pull(list);
		assertEquals(20, rows(list));
		assertEquals(first, texts(list).subList(0, 4));
	}

	/** Home page (新闻 tab) -> the button row's 直播 button. */
	private Activity openLives() throws Exception {
		RASHomePageActivity home = home(host);
		shown(rows(home), R.id.listview_button_layout_Lives_ImageView).performClick();
		Activity tv = next(home);
		assertTrue(tv instanceof RASLiveTVActivity);
		return loaded(tv);
	}

	/** Waits until each tab's page lists its two rows. */
	private static Activity loaded(Activity tv) {
		await(() -> texts(list(0)).size() == 4 && texts(list(1)).size() == 4 && texts(list(2)).size() >= 4);
		return tv;
	}

	private static View tab(Activity tv, int index) {
		return ((LinearLayout) tv.findViewById(R.id.horizontalScrollView_item_LinearLayout)).getChildAt(index);
	}

	/** The list of the tab's page. */
	private static ListView list(int tab) {
		return list(RASConstant.LiveFragments.get(tab).getView().findViewById(R.id.fragment_local_layout_RefreshListView));
	}

	private static ListView rows(Activity activity) {
		return list(activity.findViewById(R.id.activity_live_layout_refresh_list));
	}

	/** Pulls the list down from its top and lets go, then waits for the reply. */
	private static void pull(ListView list) {
		drag(list, 10, 0, 10, 500);
		awaitReply(list.getAdapter().getView(0, null, list), "正在刷新...");
	}
}
