/*
 * Covers the 爆料 form opened from the home button row. It checks local validation in order, and
 * photo picking through the popup and a gallery entry the test writes itself. It also covers
 * removing the photo through a confirm dialog and two submissions that then appear on a new home
 * page, the first with an upload byte-equal to the picked image. The second test shows a contact
 * of spaces getting past the local checks and being refused by the server. submit() returns only
 * the toast shown at once, so server answers are awaited separately.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.cydavo.activity.constant.RASConstant;

import java.io.InputStream;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** 爆料 from the home page's button row (the scanner opens in NewsHomeTest). */
public class BidTest extends ServerTest {

	@Test
	public void tipsWithAndWithoutPhoto() throws Exception {
		RASBidActivity bid = (RASBidActivity) click(home(launchApp()), R.id.listview_button_layout_Bids_ImageView);

		// 检查：内容、联系方式、姓名依次不能为空，内容至少15个字
		assertEquals("爆料内容不能为空！", submit(bid, "", "", ""));
		assertEquals("联系方式不能为空！", submit(bid, "路灯坏了", "", ""));
		assertEquals("姓名不能为空！", submit(bid, "路灯坏了", "13900000009", ""));
		assertEquals("爆料内容不能小于15个字！", submit(bid, "路灯坏了", "13900000009", "张三"));

		// 添加图片：弹出相册/拍照/取消，取消关闭；从相册选一张图，预览显示
		bid.activity_baoliao_addphoto_button.performClick();
		// The photo popup is held in the static RASConstant.popuwindows, so its state is read
		// there rather than from the activity.
		assertTrue(RASConstant.popuwindows.isShowing());
		bid.popupwindow_photo_cancel.performClick();
		assertFalse(RASConstant.popuwindows.isShowing());
		pickPhoto(bid);
		assertEquals(View.VISIBLE, bid.activity_baoliao_image.getVisibility());
		assertTrue(bid.activity_baoliao_image.getDrawable() != null);

		// Long enough to pass the 15-character rule, so this submission goes to the server, and it
		// carries the picked photo.
		String first = "胜利路的井盖丢了好几天，晚上路过很危险，请有关部门处理。";
		submit(bid, first, "13900000009", "张三");
		await(() -> "感谢爆料！".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(bid.isFinishing());

		// 第二条：选了图片又点预览删掉，只发文字
		bid = (RASBidActivity) click(home(launchApp()), R.id.listview_button_layout_Bids_ImageView);
		pickPhoto(bid);
		bid.activity_baoliao_image.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("是否删除图片？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, bid.activity_baoliao_image.getVisibility());
		String second = "铁西三道街的下水道堵了 一下雨路面全是积水。";
		submit(bid, second, "13900000010", "李四");
		await(() -> "感谢爆料！".equals(ShadowToast.getTextOfLatestToast()));

		// 服务器留下了两条爆料：首页的最新爆料里有它们，第一条带着上传的图片
		assertTrue(texts(home(launchApp())).containsAll(List.of("张三爆料", first, "李四爆料", second)));
		// The file the app wrote to external storage for the first tip is compared byte for byte
		// with the server's copy; the length check keeps two empty files from passing as equal.
		byte[] photo = Files.readAllBytes(Paths.get(Environment.getExternalStorageDirectory() + "/image2.jpg"));
		try (InputStream in = new URL("http://app.tvstation.example/img/baoliao/3.jpg").openStream()) {
			assertTrue(photo.length > 0 && Arrays.equals(photo, in.readAllBytes()));
		}
	}

	@Test
	public void serverRefusesBlankContact() throws Exception {
		RASBidActivity bid = (RASBidActivity) click(home(launchApp()), R.id.listview_button_layout_Bids_ImageView);
		// 只有空格的联系方式过了本地检查，服务器拒收
		submit(bid, "胜利路的井盖丢了好几天，晚上路过很危险。", "   ", "张三");
		// The server's reply comes later, so this waits for the 很抱歉 prefix before asserting the
		// full message, which includes the server's reason.
		await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("很抱歉"));
		assertEquals("很抱歉，爆料失败!原因：爆料内容和联系方式不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(bid.isFinishing());
	}


	/** 点首页按钮行的一个按钮，启动它打开的界面 */
	private static Activity click(Activity home, int button) throws Exception {
		// The button is looked up inside the home page's refresh list, where the button row lives.
		home.findViewById(R.id.activity_live_layout_refresh_list).findViewById(button).performClick();
		return next(home);
	}

	/** 填表提交，返回提示 */
	private static String submit(RASBidActivity bid, String content, String tel, String name) {
		// Clearing the toasts first means the value returned belongs to this click: it is null
		// when the click shows no toast at once.
		ShadowToast.reset();
		bid.activity_baoliao_context.setText(content);
		bid.activity_baoliao_contact_information.setText(tel);
		bid.activity_baoliao_contact_name.setText(name);
		bid.activity_baoliao_submit_button.performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	/** 添加图片→相册；相册（系统的图库）里有一张测试写下的图片，选中它 */
	private static void pickPhoto(RASBidActivity bid) throws Exception {
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
		// Inserting a MediaStore row makes the provider assign a file path, read back through the
		// DATA column. The placeholder PNG is then copied there so the chosen image has real
		// bytes.
		Uri uri = bid.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		try (Cursor cursor = bid.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null)) {
			cursor.moveToFirst();
			File file = new File(cursor.getString(0));
			file.getParentFile().mkdirs();
			Files.copy(Paths.get("stubs/server/files/placeholder.png"), file.toPath());
		}

		bid.activity_baoliao_addphoto_button.performClick();
		bid.popupwindow_photo_album.performClick();
		// The album button must start a GET_CONTENT pick, and receiveResult answers it with the
		// inserted uri as if the user had chosen that image.
		Intent pick = shadowOf(bid).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
		shadowOf(bid).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
	}
}
