/*
 * Drives the subscription screen as a new user and follows the data from the server to the two
 * pager pages. Sources are toggled on the add screen reached from "+". The checks cover the row
 * texts each list shows and the urlValue extra a row click passes to the next activity. The single
 * test runs in order: mine starts empty, rows 1 and 3 are subscribed, rows on both lists are
 * clicked, row 1 is unsubscribed, and a pull-down shows a source the server gained meanwhile.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.cydavo.activity.constant.RASConstant;
import com.google.gson.JsonObject;
import com.pelleRio.afinal.bitmap.FinalBitmap;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** 我的订阅 / 推荐订阅 and 添加订阅, tried as a new user. */
public class SubscribeTest extends ServerTest {

	/** The list of the subscription screen's page (0 我的订阅, 1 推荐订阅). */
	private static ListView page(RASSubscribeActivity screen, int position) {
		// "android:switcher:<pager id>:<position>" is the tag FragmentPagerAdapter gives its
		// fragments, so the lookup only finds a page the pager has already instantiated; otherwise
		// findFragmentByTag returns null and getView throws.
		return list(screen.getSupportFragmentManager().findFragmentByTag("android:switcher:"
				+ R.id.activity_subscribe_layout_pager + ":" + position).getView()
				.findViewById(R.id.fragment_local_layout_RefreshListView));
	}

	/** "+" -> 添加订阅: toggles the sources at the given rows, then the back button. */
	private static void toggle(RASSubscribeActivity screen, int... rows) throws Exception {
		screen.findViewById(R.id.activity_subscribe_layout_add_subscribe_image).performClick();
		RASAddSubscribeActivity add = next(screen);
		ListView sources = list(add.findViewById(R.id.activity_addsubscription_layout_RefreshListView));
		// The add screen's list fills asynchronously, so rows are clicked only once all three
		// sources are shown; the row numbers index child views, which exist only after that.
		await(() -> texts(sources).containsAll(List.of("鞍山日报", "千山旅游", "鞍山交警")));
		for (int row : rows) {
			// Tapping a row's head image toggles that source, so tapping the same row again
			// unsubscribes it.
			sources.getChildAt(row).findViewById(R.id.listview_addsubscription_item_head_img).performClick();
		}
		add.findViewById(R.id.activity_title_layout_backimg).performClick();
		back(add, screen);
	}

	/** Opens a row of a list and returns the page the web view is asked to show. */
	private static String open(RASSubscribeActivity screen, ListView list, int row) {
		shadowOf(list).performItemClick(row);
		// getNextStartedActivity consumes the recorded intent, so each call reads the intent
		// started by its own click.
		return shadowOf(screen).getNextStartedActivity().getStringExtra("urlValue");
	}

	@Test
	public void subscribeTwoThenUnsubscribeOne() throws Exception {
		// 启动页准备的图片加载器
		RASConstant.finalBitmap = FinalBitmap.create(RuntimeEnvironment.getApplication());
		RASSubscribeActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), RASSubscribeActivity.class));
		assertTrue(texts(screen).containsAll(List.of("我的订阅", "推荐订阅")));
		ListView mine = page(screen, 0);
		ListView recommended = page(screen, 1);
		// 推荐订阅 is loaded from the server, while 我的订阅 stays empty for a user with no subscriptions.
		await(() -> texts(recommended).containsAll(List.of("鞍山日报", "今日要闻：地铁规划获批", "千山旅游", "景区门票优惠")));
		assertEquals(List.of(), texts(mine));

		// Subscribes rows 1 and 3 of the add list; mine then shows both sources, each followed by
		// its items.
		toggle(screen, 1, 3);
		await(() -> texts(mine).contains("鞍山交警"));
		assertEquals(List.of("鞍山日报", "今日要闻：地铁规划获批", "鞍山日报5月20日", "评论：让城市更宜居", "鞍山日报评论员",
				"鞍山交警", "早高峰路况", "胜利路车多缓行", "五一交通管制", "二一九公园周边"), texts(mine));

		// 两个列表共用一份行数据：各自点到的是自己那一行
		texts(recommended);
		// Row 4 gives channel 3 in mine but channel 2 in recommended, even though recommended was
		// rendered last, so each click must use its own list's rows.
		assertEquals(RASConstant.POQDAuthorChannelListUrl + "3", open(screen, mine, 4));
		assertEquals(RASConstant.POQDAuthorChannelListUrl + "2", open(screen, recommended, 4));
		// An item row opens the details page with the item's id and also sets the share title and
		// content checked next.
		assertEquals(RASConstant.POQDDetailsUrl + "302", open(screen, mine, 6));
		assertEquals("五一交通管制", RASConstant.ShareTitleString);
		assertEquals("二一九公园周边", RASConstant.ShareContent);

		// Row 1 again, so 鞍山日报 is removed and only 鞍山交警 stays.
		toggle(screen, 1);
		await(() -> !texts(mine).contains("鞍山日报"));
		assertEquals(List.of("鞍山交警", "早高峰路况", "胜利路车多缓行", "五一交通管制", "二一九公园周边"), texts(mine));
		assertFalse(texts(recommended).isEmpty());

		// pulled down, 推荐订阅 shows the source the server has recommended since
		JsonObject tenant = new JsonObject();
		tenant.addProperty("id", "4");
		tenant.addProperty("title", "鞍山气象");
		tenant.addProperty("recommend", true);
		// Flagged as recommended so that the refresh has a new source to show.
		server.insert("tenants", tenant);
		// A drag from y 0 to y 500 pulls the list down and starts the refresh; position 0 of the
		// adapter is the view that shows the refreshing text.
		drag(recommended, 10, 0, 10, 500);
		awaitReply(recommended.getAdapter().getView(0, null, recommended), "正在刷新...");
		assertTrue(texts(recommended).contains("鞍山气象"));
	}
}
