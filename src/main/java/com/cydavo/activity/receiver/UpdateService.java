/*
 * Downloads an update package to external storage on a worker thread and reports progress through
 * a status-bar notification. onStart checks the storage state, resets the update_count preference
 * and calls downFile. Its thread runs down_file and posts progress, completion or error messages
 * to the handler. The handler is bound to the thread that created the service and turns those
 * messages into notification updates and toasts; the finished notification opens the saved file
 * for installation. fileSize is written by the download thread and read when the progress bar is
 * built.
 */
package com.cydavo.activity.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.cydavo.activity.R;
import com.cydavo.activity.RASWelcomeActivity;
import com.cydavo.activity.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

//自行管理Notification状态栏
public class UpdateService extends Service {

	private String downloadPath;
	private Intent m_intent = null;
	private PendingIntent m_pendingIntent = null;
	private Notification m_notification = null;
	private static final int NOTIFICATION_ID = 101;// 通知ID
	// 通知栏管理类
	private NotificationManager m_notificationManager = null;
	
	/**
	 * Bytes written so far and the total the server reports; down_file sets both before the first
	 * progress message.
	 */
	private int downLoadFileSize;
	private int fileSize;

	// 新增事件处理器 
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (!Thread.currentThread().isInterrupted()) {
				// Message codes are 0 for start, 1 for progress, 2 for done, 22 when storage is
				// not mounted (obj holds the state string) and -1 for failure (error text in the
				// data bundle). For 1 and 2, arg1 is the percent and arg2 the byte count, which is
				// why addNotification receives them in swapped order.
				switch (msg.what) {
				case 0:
					// Message 0 comes from sendMsg with both args 0, so both calls show an empty
					// bar at 0%.
					addNotification("无线鞍山 更新服务", 0, 0, false);
					addNotification("无线鞍山 更新服务", msg.arg2, msg.arg1, false);
					break;
				case 1:
					addNotification("无线鞍山 更新服务", msg.arg2, msg.arg1, false);
					break;
				case 2:
					addNotification("下载完成,点击安装!", msg.arg2, msg.arg1, true);
					// Broadcasts an end-of-update action after the notification has switched to
					// its install intent.
					Intent i = new Intent("com.new_qdqss.receiver.updateend");
					sendBroadcast(i);
					break;
				case 22:
					String status = msg.obj.toString();
					if (status.equalsIgnoreCase(Environment.MEDIA_MOUNTED_READ_ONLY)) {
						Toast.makeText(UpdateService.this, "虽然SD存在，但是为只读状态", Toast.LENGTH_LONG).show();
					} else if (status.equalsIgnoreCase(Environment.MEDIA_REMOVED)) {
						Toast.makeText(UpdateService.this, "SD不存在", Toast.LENGTH_LONG).show();
					} else if (status.equalsIgnoreCase(Environment.MEDIA_SHARED)) {
						Toast.makeText(UpdateService.this, "虽然SD卡存在，但是正与PC等相连接", Toast.LENGTH_LONG).show();
					} else if (status.equalsIgnoreCase(Environment.MEDIA_BAD_REMOVAL)) {
						Toast.makeText(UpdateService.this, "SD卡在挂载状态下被错误取出", Toast.LENGTH_LONG).show();
					} else if (status.equalsIgnoreCase(Environment.MEDIA_CHECKING)) {
						Toast.makeText(UpdateService.this, "正在检查SD卡", Toast.LENGTH_LONG).show();
					} else if (status.equalsIgnoreCase(Environment.MEDIA_NOFS)) {
						Toast.makeText(UpdateService.this, "虽然SD卡存在，但其文件系统不被支持", Toast.LENGTH_LONG).show();
					} else if (status.equalsIgnoreCase(Environment.MEDIA_UNMOUNTABLE)) {
						Toast.makeText(UpdateService.this, "虽然SD卡存在，但是无法被挂载", Toast.LENGTH_LONG).show();
					} else if (status.equalsIgnoreCase(Environment.MEDIA_UNMOUNTED)) {
						Toast.makeText(UpdateService.this, "虽然SD卡存在，但是未被挂载", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(UpdateService.this, "其他原因,无法打开SD卡", Toast.LENGTH_LONG).show();
					}
					break;
				case -1:
					String error = msg.getData().getString("error");
					// Removes the progress notification before the error text is shown.
					m_notificationManager.cancel(NOTIFICATION_ID);
					Toast.makeText(UpdateService.this, error, Toast.LENGTH_LONG).show();
					break;
				}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// onStart may receive a null intent; downloadPath is then null and the default URL below
		// is used.
		downloadPath = intent == null ? null : intent.getStringExtra("path");

		Boolean isLoad = false;
		String status = Environment.getExternalStorageState();
		if (status.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			isLoad = true;
		}
		if (!isLoad) {
			handler.obtainMessage(22, status).sendToTarget();
		} else {

			SharedPreferences sharedata = getSharedPreferences("set_local", MODE_PRIVATE);

			SharedPreferences.Editor editor = sharedata.edit();// 获取编辑器
			// update_count is reset to 0 before any download starts, whether or not the download
			// later succeeds.
			editor.putInt("update_count", 0);
			editor.commit();

			this.m_notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

			if (downloadPath != null && !"".equals(downloadPath)) {
				downFile(downloadPath);
			} else {
				downFile("http://downloads.example/update/app_android.txt");
			}

		}

	}

	private void addNotification(String title,int size ,int percent,boolean endFlag) {

		//更新通知进度，以及Intent
		this.m_notification = new Notification(R.drawable.ic_launcher, "无线鞍山更新",
				System.currentTimeMillis());
		if(endFlag){
		   this.m_intent = update(true);
		   // 设置m_notification的默认通知声音
		   m_notification.flags = Notification.FLAG_AUTO_CANCEL;
		   m_notification.defaults |= Notification.DEFAULT_SOUND;
		   m_notification.defaults |= Notification.DEFAULT_VIBRATE;
		   m_notification.sound = Uri.withAppendedPath(MediaStore.Audio.Media.INTERNAL_CONTENT_URI, "1");
		}else{
		   this.m_intent= update(false);
		}

		this.m_pendingIntent = PendingIntent.getActivity(this, 0, m_intent, 0);
		this.m_notification.contentView = new RemoteViews(getApplication().getPackageName(), R.layout.download);
		// The bar's maximum is fileSize in bytes and its progress is the byte count, so the bar is
		// exact while the text shows the rounded-down percent.
		this.m_notification.contentView.setProgressBar(R.id.down_pb, fileSize, size, false);
		this.m_notification.contentView.setTextViewText(R.id.tv, "进度 " + percent + "%");
		this.m_notification.contentView.setTextViewText(R.id.n_title, title);
		this.m_notification.contentIntent = m_pendingIntent;
		
		// Uses the same NOTIFICATION_ID each time, so every update replaces the previous
		// notification instead of adding one.
		this.m_notificationManager.notify(NOTIFICATION_ID, m_notification);
	}

	private Intent update(boolean isendIntent) {
		Intent intent;
		if (isendIntent) {
			// 下载完成,点击安装,升级
			intent = new Intent(Intent.ACTION_VIEW);
			// Must match the path down_file writes to; the package-archive MIME type makes the
			// system offer the installer.
			intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() +"/qdqss_down_file/QDQSS_Android.apk")),"application/vnd.android.package-archive");
		} else {
			intent = new Intent(this, RASWelcomeActivity.class);
		}
		return intent;
	}

	// 下载安装包到SD卡
	public void down_file(String url) throws IOException {
		URL myURL = new URL(url);
		URLConnection conn = myURL.openConnection();
		conn.connect();

		InputStream is = conn.getInputStream();
		// getContentLength returns -1 when the server sends no length; that value and zero are
		// both rejected, which also guards the percent division below.
		this.fileSize = conn.getContentLength();// 根据响应获取文件大小
		if (this.fileSize <= 0)
			throw new IOException("无法获知文件大小 ");
		if (is == null)
			throw new IOException("stream is null");
		
		//根据sd文件夹创建缓存文件夹
		FileUtils.instance().createSDDir("qdqss_down_file");
		//创建文件夹下文件
		File apkFile = new File(Environment.getExternalStorageDirectory() +"/qdqss_down_file/QDQSS_Android.apk");

		FileOutputStream fos = new FileOutputStream(apkFile);
		// 把数据存入路径+文件名
		byte buf[] = new byte[1024];
		downLoadFileSize = 0;
		// 先发出一次更新消息
		sendMsg(0);
		int result = 0, numread = 0;
		do {
			numread = is.read(buf);
			if (numread == -1) {
				break;
			}
			fos.write(buf, 0, numread);
			downLoadFileSize += numread;
			// Multiplying by 100L keeps the product in long, since 30,000,000 bytes times 100
			// would overflow an int. Integer division rounds down, so 2,048 of 10,240 bytes gives
			// 20.
			result = (int) (downLoadFileSize * 100L / fileSize);

			// 更新进度
			if (result % 20 == 0 && result != 0 || result == 1) {
				// Reached only at 1% and at each non-zero multiple of 20 (20, 40 and so on up to
				// 100); one percent spans many 1 KB reads, so the same value is usually posted
				// several times.
				handler.obtainMessage(1, result, downLoadFileSize).sendToTarget();
				fos.flush();

			}
		} while (true);
		// Reached only when read returns -1; result is then the last computed percent, or 0 if the
		// stream was empty.
		handler.obtainMessage(2, result, downLoadFileSize).sendToTarget();
		try {
			fos.flush();
			if (fos != null) {
				fos.close();
			}
			is.close();
		} catch (Exception ex) {
			Log.e("tag", "error: " + ex.getMessage(), ex);
		}
	}

	private void sendMsg(int flag) {
		Message msg = new Message();
		msg.what = flag;
		handler.sendMessage(msg);
	}

	void downFile(final String url) {
		// Network and file work run off the handler's thread, and any IOException becomes a -1
		// message so the handler can cancel the notification and show the reason.
		new Thread(new Runnable() {
			public void run() {
				try {
					down_file(url);
				} catch (IOException e) {
					e.printStackTrace();
					Message msg = handler.obtainMessage(-1);
					msg.getData().putString("error", "下载失败：" + e.getMessage());
					msg.sendToTarget();
				}
			}
		}).start();
	}

	private void down() {
		// Starts the install intent from the handler's thread.
		handler.post(new Runnable() {
			public void run() {

				startActivity(update(true));
			}
		});
	}

}
