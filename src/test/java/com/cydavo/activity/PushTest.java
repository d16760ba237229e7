/*
 * Checks push messages end to end and the boot receiver. A local MQTT broker takes the app's push
 * service; a second client publishes JSON messages to the service's topic. Each message must show
 * a notification whose tap opens PushLinkActivity on the message's link. The boot test sets the
 * preferences and broadcasts ACTION_BOOT_COMPLETED, then checks the status-bar notification and
 * the started service.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.cydavo.activity.mqtt.MQTTService;
import com.cydavo.activity.mqtt.MqttNotifier;
import com.cydavo.activity.mqtt.PushLinkActivity;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.StubBroker;

/** 推送: launch -> MQTTService -> notification -> PushLinkActivity; boot. */
public class PushTest extends ServerTest {

	/**
	 * The application and its notification manager, shared by the tests and helpers below.
	 */
	private final Application app = RuntimeEnvironment.getApplication();
	private final NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

	@Test
	public void pushesShowAndOpenTheirLinks() throws Exception {
		// Port 0 lets the broker take a free port; the system property points the service to it
		// and is cleared in finally.
		StubBroker broker = StubBroker.start(0);
		String url = "tcp://127.0.0.1:" + broker.port();
		System.setProperty("mqtt.broker", url);
		MqttClient pushServer = new MqttClient(url, "push-server", new MemoryPersistence());
		try {
			// 启动应用时启动推送服务，它连上服务器并订阅
			start(new Intent(app, RASWelcomeActivity.class));
			Intent service = shadowOf(app).getNextStartedService();
			assertEquals(MQTTService.class.getName(), service.getComponent().getClassName());
			// Robolectric only records the started service, so it is built and created here from
			// the recorded intent.
			Robolectric.buildService(MQTTService.class, service).create();
			await(() -> ShadowLog.getLogsForTag("ZKCM_MQTTService").stream().anyMatch(l -> l.msg.startsWith("connected")));
			pushServer.connect();

			Notification n = push(pushServer, "app.tvstation.example/api/pub/show.ashx?a=post&id=1", "地铁规划获批", "全长28公里");
			// 声音、震动按启动时读入的设置（默认开）
			assertTrue((n.defaults & Notification.DEFAULT_SOUND) != 0 && (n.defaults & Notification.DEFAULT_VIBRATE) != 0);
			PushLinkActivity link = open(n, "http://app.tvstation.example/api/pub/show.ashx?a=post&id=1");
			// 返回打开应用
			link.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Back on the link screen starts the welcome screen, that is, opens the app.
			assertEquals(RASWelcomeActivity.class.getName(), shadowOf(link).getNextStartedActivity().getComponent().getClassName());

			n = push(pushServer, "http://app.tvstation.example/api/pub/show.ashx?a=post&id=2", "玉佛苑迎来旅游高峰", "单日接待三万人次");
			open(n, "http://app.tvstation.example/api/pub/show.ashx?a=post&id=2");
		} finally {
			pushServer.disconnect();
			broker.stop();
			System.clearProperty("mqtt.broker");
		}
	}

	@Test
	public void bootShowsIconAndStartsPushAsSet() throws Exception {
		// Icon on and push preference unset: boot shows the status-bar notification and starts the
		// push service.
		app.getSharedPreferences("set_local", Context.MODE_PRIVATE).edit().putBoolean("statusbar_icon_show", true).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		Notification icon = shadowOf(notifications).getNotification(19830129);
		assertEquals("无线鞍山", icon.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(RASWelcomeActivity.class.getName(), shadowOf(icon.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals(MQTTService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		// 图标和推送都关掉时，开机什么也不做
		notifications.cancelAll();
		// With both preferences off, boot posts nothing and starts no service.
		app.getSharedPreferences("set_local", Context.MODE_PRIVATE).edit().putBoolean("statusbar_icon_show", false).putBoolean("mqtt_push", false).commit();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, shadowOf(notifications).size());
		assertNull(shadowOf(app).getNextStartedService());
	}

	/** 点通知：打开推送链接界面，它加载链接（补上http://） */
	private static PushLinkActivity open(Notification n, String url) throws Exception {
		PushLinkActivity link = start(shadowOf(n.contentIntent).getSavedIntent());
		assertEquals(url, shadowOf((WebView) link.findViewById(R.id.webView_bbs)).getLastLoadedUrl());
		return link;
	}

	/** 推送服务器发一条消息，等它的通知出来 */
	private Notification push(MqttClient pushServer, String url, String title, String subTitle) throws Exception {
		String json = "{\"msg_url\":\"" + url + "\",\"msg_title\":\"" + title + "\",\"msg_subTitle\":\"" + subTitle + "\"}";
		pushServer.publish(MQTTService.TOPIC, json.getBytes("UTF-8"), 1, false);
		// Every push reuses one notification id, so the wait checks the title to tell this
		// message's notification from the previous one.
		Notification[] n = new Notification[1];
		await(() -> (n[0] = shadowOf(notifications).getNotification(MqttNotifier.smzdm_notifer_id)) != null
				&& title.equals(n[0].extras.getString(Notification.EXTRA_TITLE)));
		assertEquals(subTitle, n[0].extras.getString(Notification.EXTRA_TEXT));
		return n[0];
	}
}
