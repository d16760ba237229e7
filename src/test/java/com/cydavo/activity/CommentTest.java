package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The comments of a news article: listed from the server, posted when logged in, paged. */
public class CommentTest extends ServerTest {

	@Test
	public void commentsListedPostedAndPaged() throws Exception {
		Activity news = openNews();
		clickRow(news, "活动：亲子徒步千山行");
		Activity web = next(news);
		web.findViewById(R.id.activity_title_layout_comment_imageView).performClick();
		Activity comments = next(web);
		await(() -> texts(comments).containsAll(List.of("已经给孩子报名了。", "周末带孩子一起去。")));

		// logged out, touching the box opens the login screen
		EditText box = comments.findViewById(R.id.listview_newcomment_item_EditText);
		box.requestFocus();
		assertTrue(logIn(next(comments), "zhangsan", "123456").isFinishing());

		keyboard(comments, 300);
		View send = comments.findViewById(R.id.listview_newcomment_item_send_button);
		box.setText("好好好");
		send.performClick();
		assertEquals("评论文字过少，最少需要5个字", ShadowToast.getTextOfLatestToast());
		box.setText("活动很有意义&支持！");
		send.performClick();
		await(() -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));
		keyboard(comments, 0);

		ListView list = list(comments.findViewById(R.id.activity_live_layout_refresh_list));
		drag(list, 100, 20, 100, 400);
		await(() -> texts(comments).contains("活动很有意义&支持！"));
		List<String> shown = texts(comments);
		assertEquals("张三", shown.get(shown.indexOf("活动很有意义&支持！") - 2));
		assertFalse(shown.contains("好好好"));

		// 20 a page: after 20 more comments the oldest come when the list is scrolled to its end
		for (int i = 1; i <= 20; i++) {
			fetch("http://app.tvstation.example/api/comments.ashx?action=add&post_id=1101&user_id=2&comment_content=c" + i);
		}
		drag(list, 100, 20, 100, 400);
		await(() -> list.getAdapter().getCount() == 22 && texts(comments).contains("c20"));
		assertFalse(texts(comments).contains("已经给孩子报名了。"));
		for (int i = 0; i < 10 && list.getAdapter().getCount() == 22; i++) {
			drag(list, 100, list.getHeight() - 20, 100, 20);
			ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		}
		await(() -> list.getAdapter().getCount() == 25);
		assertTrue(texts(comments).contains("已经给孩子报名了。"));

		// however an article was opened, its comments are those shown
		openArticlesOtherWays(news, (opener, id, title) -> {
			fetch("http://app.tvstation.example/api/comments.ashx?action=add&post_id=" + id + "&user_id=2&comment_content=on" + id);
			Activity article = next(opener);
			article.findViewById(R.id.activity_title_layout_comment_imageView).performClick();
			Activity listed = next(article);
			await(() -> texts(listed).contains("on" + id));
		});
	}

	/** The soft keyboard opening (or closing): it takes the bottom of the window, the screen shrinks above it. */
	private static void keyboard(Activity activity, int height) {
		activity.findViewById(android.R.id.content).setPadding(0, 0, 0, height);
		shadowOf(Looper.getMainLooper()).idle();
	}
}
