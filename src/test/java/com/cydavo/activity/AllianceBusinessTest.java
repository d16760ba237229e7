package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.cydavo.activity.constant.RASConstant;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** 优惠 shows the life channels the launch loaded, each with its merchants from life.ashx. */
public class AllianceBusinessTest extends ServerTest {

	@Test
	public void discountListsEachChannelsMerchantsPagedAndOpensTheirPages() throws Exception {
		Activity home = home(launchApp());
		home.findViewById(R.id.listview_button_layout_Discount_ImageView).performClick();
		Activity shops = next(home);
		ViewGroup strip = shops.findViewById(R.id.horizontalScrollView_item_LinearLayout);
		assertEquals(Arrays.asList("美食", "酒店", "休闲娱乐"), texts(strip));

		// every channel's first page answered
		for (int i = 0; i < 3; i++) {
			ListView list = merchants(i);
			await(() -> rows(list) > 0);
		}

		// 酒店: its two merchants only
		strip.getChildAt(1).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, ((ViewPager) shops.findViewById(R.id.viewPager)).getCurrentItem());
		ListView hotels = merchants(1);
		assertEquals(2, rows(hotels));
		assertEquals(Arrays.asList("胜利宾馆", "地址：铁东区胜利广场1号\n联系电话：0412-5552001", "千山温泉酒店",
				"地址：千山区温泉路6号\n联系电话：0412-5552002"), texts(hotels));
		opensPage(shops, hotels, 2, "http://app.tvstation.example/api/pub/show.ashx?a=shop&id=4");

		// 美食: 21 merchants, 20 a page; the last comes once the list is scrolled to its end
		ListView food = merchants(0);
		assertEquals(20, rows(food));
		scrollToEnd(food);
		await(() -> rows(food) == 21);
		List<String> rows = texts(food);
		assertEquals("玉佛寺素面馆", rows.get(40));
	}

	/** The merchant list of the channel's page (the pull header is its first row). */
	private static ListView merchants(int channel) {
		return list(RASConstant.LifeFragments.get(channel).getView().findViewById(R.id.fragment_local_layout_RefreshListView));
	}

	private static void opensPage(Activity screen, ListView list, int position, String link) throws Exception {
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
		Activity page = next(screen);
		assertEquals(link, shadowOf((WebView) page.findViewById(R.id.activity_subscribe_webview_webview)).getLastLoadedUrl());
	}
}
