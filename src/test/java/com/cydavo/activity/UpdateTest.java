/*
 * Tests the version check the tab host runs at start against the server's version code, set
 * relative to the installed one read through Config.getVerCode. An equal code must raise no
 * dialog, and a higher one shows a dialog naming the new version. Cancel starts nothing, while OK
 * starts UpdateService with the package path. The service is then run by hand until its progress
 * notification reports completion and the downloaded file on external storage matches the server's
 * copy byte for byte.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cydavo.activity.receiver.UpdateService;
import com.cydavo.activity.utils.Config;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** 版本更新: the tab host's check against apns.ashx, the dialog and UpdateService. */
public class UpdateTest extends ServerTest {

	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void newerVersionAsksAndDownloads() throws Exception {
		int version = Config.getVerCode(app);
		// 服务器上的版本和本应用相同：不提示
		server.setVersionCode(version);
		RASTabHostActivity host = start(new Intent(app, RASTabHostActivity.class));
		// updateMessage turns non-null once the check's reply has arrived; settle() follows so
		// that any dialog posted from it would already exist before the assertNull.
		await(() -> host.updateMessage != null);
		settle();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		// 有新版本：提示新版本名，取消关掉对话框
		server.setVersionCode(version + 1);
		AlertDialog dialog = updateDialog();
		// The dialog names the version from the server's reply.
		assertTrue(texts(dialog.getWindow().getDecorView()).contains("4.1.0"));
		dialog.findViewById(R.id.dialog_update_layout_btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		// Cancel must not start the download service.
		assertNull(shadowOf(app).getNextStartedService());

		// 确定：下载服务把安装包下到SD卡，通知显示进度，最后"下载完成,点击安装!"
		ShadowAlertDialog.reset();
		updateDialog().findViewById(R.id.dialog_update_layout_btn_ok).performClick();
		// The download writes to external storage, so the storage is marked mounted before the
		// service runs.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Intent service = shadowOf(app).getNextStartedService();
		assertEquals("http://downloads.example/update/app_android_4.1.0.apk", service.getStringExtra("path"));
		// create and startCommand (flags 0, start id 1) run onCreate and onStartCommand on the
		// test thread.
		Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// 下载中的进度通知（主线程上第一条下载消息发出的）点开是欢迎界面，不去安装没下完的包
		for (long end = System.currentTimeMillis() + 15000; shadowOf(manager).getNotification(101) == null
				&& System.currentTimeMillis() < end;) {
			// Main-looper tasks run one at a time until the first progress notification is posted,
			// or for at most 15 s.
			shadowOf(Looper.getMainLooper()).runOneTask();
		}
		assertEquals(new ComponentName(app, RASWelcomeActivity.class),
				shadowOf(shadowOf(manager).getNotification(101).contentIntent).getSavedIntent().getComponent());
		await(() -> shadowOf(manager).getNotification(101) != null
				&& text(shadowOf(manager).getNotification(101), R.id.n_title).equals("下载完成,点击安装!"));
		assertEquals("进度 100%", text(shadowOf(manager).getNotification(101), R.id.tv));
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/update.apk")),
				Files.readAllBytes(Paths.get(Environment.getExternalStorageDirectory() + "/qdqss_down_file/QDQSS_Android.apk")));
	}

	/** 打开底部工具栏界面，等它的更新对话框 */
	private AlertDialog updateDialog() throws Exception {
		start(new Intent(app, RASTabHostActivity.class));
		await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private String text(Notification n, int id) {
		// The notification's RemoteViews are inflated so that the texts it would show can be read.
		View view = n.contentView.apply(app, null);
		return ((TextView) view.findViewById(id)).getText().toString();
	}
}
