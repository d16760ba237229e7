/*
 * A started push service. On creation it loads or makes a device id, then connects to an MQTT
 * broker on a worker thread and subscribes to one topic. Incoming payloads are decoded as UTF-8
 * and handed to MqttNotifier on the main thread. On destruction it disconnects on another worker
 * thread. connect and disconnect are both synchronized on the service, so a disconnect waits for a
 * connect that is still running.
 */
package com.cydavo.activity.mqtt;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.cydavo.activity.constant.RASConstant;

import java.util.UUID;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * 推送服务：在后台线程连接MQTT服务器并订阅本应用的推送主题，收到的消息交给MqttNotifier显示为通知。
 * 服务器地址取系统属性 "mqtt.broker"，没有设置时用BROKER_URL。
 */
public class MQTTService extends Service implements MqttCallback {
	private static final String LOGTAG = LogUtil.makeLogTag(MQTTService.class);
	public static final String BROKER_URL = "tcp://push.pushvendor.example:1883";
	public static final String TOPIC = "wuxiananshan/push";
	private MqttClient mqttClient;
	/**
	 * Tied to the main looper so that the notifier runs on the UI thread, not on the MQTT callback
	 * thread.
	 */
	private Handler handler = new Handler(Looper.getMainLooper());

	@Override
	public IBinder onBind(Intent intent) {
		// Returns null, so the service can be started but not bound.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set on the main thread before the worker starts, because connect uses it as the MQTT
		// client id.
		RASConstant.DEVICE_ID = getDeviceToken();
		// Network work runs on a worker thread because Android does not allow it on the main
		// thread.
		new Thread(new Runnable() {

			@Override
			public void run() {
				connect();
			}
		}).start();
	}

	// 连接服务器并订阅推送主题
	private synchronized void connect() {
		try {
			mqttClient = new MqttClient(System.getProperty("mqtt.broker", BROKER_URL),
					RASConstant.DEVICE_ID, new MemoryPersistence());
			mqttClient.setCallback(this);
			MqttConnectOptions options = new MqttConnectOptions();
			// With a clean session the broker keeps no subscription between connections, so each
			// connect subscribes again.
			options.setCleanSession(true);
			mqttClient.connect(options);
			// QoS 1 means at-least-once delivery, so the same message may arrive more than once.
			mqttClient.subscribe(TOPIC, 1);
			Log.i(LOGTAG, "connected, topic " + TOPIC);
		} catch (MqttException e) {
			Log.e(LOGTAG, "connect failed", e);
		}
	}

	// 推送注册的惟一标识：第一次生成后保存在配置中
	private String getDeviceToken() {
		SharedPreferences sharedata = getSharedPreferences("set_local", MODE_PRIVATE);
		String deviceId = sharedata.getString("device_id", "");
		// An empty value means no id was stored yet. A new one is a random UUID with the hyphens
		// removed (32 hex characters), saved under "device_id" so later starts reuse it.
		if (deviceId.equals("")) {
			deviceId = UUID.randomUUID().toString().replace("-", "");
			sharedata.edit().putString("device_id", deviceId).commit();
		}
		return deviceId;
	}

	@Override
	public void connectionLost(Throwable cause) {
		// Only logged; this class does not reconnect here.
		Log.e(LOGTAG, "connection lost", cause);
	}

	@Override
	public void messageArrived(String topic, MqttMessage message) throws Exception {
		// The payload is copied into a final string so that the posted task can capture it.
		final String json = new String(message.getPayload(), "UTF-8");
		handler.post(new Runnable() {

			@Override
			public void run() {
				new MqttNotifier(MQTTService.this).notify(json);
			}
		});
	}

	@Override
	public void deliveryComplete(IMqttDeliveryToken token) {
	}

	@Override
	public void onDestroy() {
		// Disconnecting is also network work, so it goes to a worker thread, and super.onDestroy
		// runs without waiting for it.
		new Thread(new Runnable() {

			@Override
			public void run() {
				disconnect();
			}
		}).start();
		super.onDestroy();
	}

	// 断开连接并释放客户端
	private synchronized void disconnect() {
		try {
			// mqttClient stays null if connect never got far enough to create it.
			if (mqttClient != null) {
				// If disconnect throws, close is skipped and the error is only logged.
				if (mqttClient.isConnected()) {
					mqttClient.disconnect();
				}
				mqttClient.close();
			}
		} catch (MqttException e) {
			Log.e(LOGTAG, "disconnect failed", e);
		}
	}
}
