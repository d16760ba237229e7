package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.cydavo.activity.constant.RASConstant;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** J1, J2: the launch shows the server's start picture, loads the channels, then guide or tab host. */
public class WelcomeTest extends ServerTest {

	private Activity launch() throws Exception {
		RASWelcomeActivity welcome = start(new Intent(RuntimeEnvironment.getApplication(), RASWelcomeActivity.class));
		ImageView picture = welcome.findViewById(R.id.activity_welcome_layout_welcome_ImageView);
		await(() -> picture.getBackground() != null && RASConstant.POQHorizontalLifeTitle != null
				&& RASConstant.POQHorizontalLifeTitle.length > 0);
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		return next(welcome);
	}

	@Test
	public void firstLaunchShowsGuideThenLaterLaunchesOpenTabHost() throws Exception {
		RASConstant.POQHorizontalLifeTitle = null;
		Activity guide = launch();
		assertTrue(guide instanceof GuideActivity);
		assertEquals(Arrays.asList("头条", "活动", "本地", "图片", "时事", "娱乐", "体育"),
				Arrays.asList(RASConstant.POQHorizontalScrollViewTitle));
		assertEquals(Arrays.asList("美食", "酒店", "休闲娱乐"), Arrays.asList(RASConstant.POQHorizontalLifeTitle));
		// the picture's URL is kept, so the next launch shows the stored copy
		assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("welcome_img", 0).getString("logo_url", "")
				.contains(".example"));

		Activity tabHost = next(guidePastLastPage((GuideActivity) guide));
		assertTrue(tabHost instanceof RASTabHostActivity);

		assertTrue(launch() instanceof RASTabHostActivity);
	}

	/** Swipes the guide to its last page and taps the button shown there. */
	private static Activity guidePastLastPage(GuideActivity guide) {
		ViewPager pager = guide.findViewById(R.id.activity_guide_layout_viewpager);
		pager.setCurrentItem(pager.getAdapter().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		View page = pager.getChildAt(pager.getChildCount() - 1);
		page.findViewById(R.id.activity_guide_item_button).performClick();
		return guide;
	}
}
