/*
 * Drives the news page opened from the home button row: its channel strip, one pull-to-refresh
 * list per channel in a ViewPager, and the channel editor. Tests switch channels by tab or swipe,
 * page and refresh a list, and tap rows of each kind to see which screen opens. The last test
 * reorders channels in RASChannelActivity, returns the result by hand and checks that the order
 * survives a fresh launch.
 */
package com.cydavo.activity;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLooper;

/** The news page (channel strip, one list per channel), channel management. */
public class NewsPageTest extends ServerTest {

	static List<String> strip(Activity page) {
		return texts(page.findViewById(R.id.horizontalScrollView_item_LinearLayout));
	}

	/** The list of the pager's i-th channel. */
	static ListView channel(ViewPager pager, int i) {
		// Takes the fragment the pager's adapter gives for position i and returns the ListView
		// inside its pull-to-refresh list; that fragment must already have a view.
		View view = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i).getView();
		return list(view.findViewById(R.id.fragment_local_layout_RefreshListView));
	}

	@Test
	public void channelsSwitchAndPage() throws Exception {
		RASNewsPageActivity page = openNews();
		assertEquals(Arrays.asList("头条", "活动", "本地", "图片", "时事", "娱乐", "体育"), strip(page));
		ViewPager pager = page.findViewById(R.id.viewPager);
		ViewGroup tabs = page.findViewById(R.id.horizontalScrollView_item_LinearLayout);
		tabs.getChildAt(6).performClick();
		// The tab click moves the pager; idling the looper for a second lets the scroll finish
		// before the current item is read.
		ShadowLooper.idleMainLooper(1, SECONDS);
		assertEquals(6, pager.getCurrentItem());
		ListView sports = channel(pager, 6);
		// 20 a page, the header and footer of the pull-to-refresh list aside
		await(() -> sports.getCount() == 22);
		assertTrue(texts(sports).containsAll(Arrays.asList("鞍山队主场二比一取胜", "体育快讯18")));
		assertFalse(texts(sports).contains("体育快讯19"));

		// With row 20 selected, an upward 200-pixel drag at the list's end loads the next page: 25
		// entries less header and footer leaves 23 rows.
		sports.setSelection(20);
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		drag(sports, 100, 300, 100, 100);
		await(() -> sports.getCount() == 25);
		assertTrue(texts(sports).contains("体育快讯21"));
		sports.setSelection(0);
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		// Pulling down from the top refreshes, which reloads only the first page, so the count
		// falls back to 22.
		drag(sports, 100, 100, 100, 400);
		await(() -> sports.getCount() == 22);

		// A rightward swipe shows the previous channel, 5, and the strip moves its selection from
		// tab 6 to tab 5.
		drag(pager, 50, 200, 300, 200);
		assertEquals(5, pager.getCurrentItem());
		assertTrue(tabs.getChildAt(5).isSelected() && !tabs.getChildAt(6).isSelected());
		assertTrue(texts(channel(pager, 5)).contains("鞍山籍演员新片首映"));
	}

	@Test
	public void rowsOpenByTheirType() throws Exception {
		RASNewsPageActivity page = openNews();
		ViewPager pager = page.findViewById(R.id.viewPager);
		ListView top = channel(pager, 0);
		// Each row kind opens its own screen: pictures a picture viewer, a topic its article list,
		// a video the player given the video's URL.
		clickRow(top, "图集：鞍山春色");
		PicDetailActivity pictures = next(page);
		await(() -> texts(pictures).contains("1/3 二一九公园的樱花"));
		clickRow(top, "专题：城市建设进行时");
		RASSpecialTopicsActivity topic = next(page);
		await(() -> texts(topic).containsAll(Arrays.asList("新建道路十二条", "口袋公园建成三十处")));
		clickRow(top, "视频：千山杜鹃花开");
		assertEquals("http://vod.tvstation.example/video/1006.mp4", opened(page, WalkCloudsVideoPlayerActivity.class));
		// its row's item is its link: the carousel and the ad row count as one row each (the list's header comes first)
		assertEquals("http://vod.tvstation.example/video/1006.mp4", top.getItemAtPosition(5));

		ViewGroup tabs = page.findViewById(R.id.horizontalScrollView_item_LinearLayout);
		tabs.getChildAt(2).performClick();
		ShadowLooper.idleMainLooper(1, SECONDS);
		ListView local = channel(pager, 2);
		clickRow(local, "铁西区老旧小区改造启动");
		assertEquals("http://app.tvstation.example/api/pub/show.ashx?a=post&id=1201",
				opened(page, RASSubscribeWebViewActivity.class));
		clickRow(local, "直播：鞍山队对阵沈阳队");
		LiveDetail live = next(page);
		await(() -> texts(live).contains("第23分钟，鞍山队首开纪录！"));
	}

	@Test
	public void channelsMovedAcrossAreSavedAndKeptAfterARestart() throws Exception {
		RASNewsPageActivity page = openNews();
		page.findViewById(R.id.activity_main_layout_imageView_more).performClick();
		IntentForResult request = shadowOf(page).getNextStartedActivityForResult();
		RASChannelActivity channels = start(request.intent);
		GridView user = channels.findViewById(R.id.activity_channel_layout_userChannelGridView);
		GridView other = channels.findViewById(R.id.activity_channel_layout_otherChannelGridView);
		assertEquals(Arrays.asList("头条", "活动", "本地", "图片", "时事", "娱乐", "体育"), texts(user));
		// Clicking 头条 at 0 shifts the rest left, so position 2 is then 图片, not 本地; both go to the
		// other grid in click order.
		user.performItemClick(user.getChildAt(0), 0, 0);
		user.performItemClick(user.getChildAt(2), 2, 0);
		ShadowLooper.idleMainLooper(100, MILLISECONDS);
		assertEquals(Arrays.asList("头条", "图片"), texts(other));
		// A channel moved back is appended at the end of the user grid.
		other.performItemClick(other.getChildAt(0), 0, 0);
		assertEquals(Arrays.asList("活动", "本地", "时事", "娱乐", "体育", "头条"), texts(user));
		assertEquals(Arrays.asList("图片"), texts(other));
		// Back finishes the editor with its result, which is then handed to the news page by hand,
		// as Android would.
		channels.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(channels.isFinishing());
		shadowOf(page).receiveResult(request.intent, shadowOf(channels).getResultCode(), shadowOf(channels).getResultIntent());
		ShadowLooper.idleMainLooper(1, SECONDS);

		List<String> order = Arrays.asList("活动", "本地", "时事", "娱乐", "体育", "头条");
		assertEquals(order, strip(page));
		ViewPager pager = page.findViewById(R.id.viewPager);
		assertEquals(6, pager.getAdapter().getCount());
		await(() -> texts(channel(pager, 0)).contains("活动：亲子徒步千山行"));

		// openNews() relaunches, and the relaunch clears the channels held in memory, so this
		// order must come from what the app saved.
		RASNewsPageActivity again = openNews();
		assertEquals(order, strip(again));
	}
}
