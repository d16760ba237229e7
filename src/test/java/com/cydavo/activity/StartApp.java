package com.cydavo.activity;

import android.app.Activity;
import android.app.TabActivity;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubBroker;

/**
 * The start command's launcher (README, "Start"), not one of the tests: with the replacement
 * server and MQTT broker running, launches
 * RASWelcomeActivity as Android would, lets its 3 s pass and prints the screen it lands on with
 * its visible texts; then launches the app a second time.
 */
public class StartApp extends ServerTest {

	@Test
	public void start() throws Exception {
		StubBroker broker = StubBroker.start(0);
		System.setProperty("mqtt.broker", "tcp://127.0.0.1:" + broker.port());
		System.out.println("== replacement server on 127.0.0.1:" + server.port() + ", MQTT broker on 127.0.0.1:"
				+ broker.port());
		launch("first launch");
		launch("second launch");
		broker.stop();
	}

	private void launch(String which) throws Exception {
		RASWelcomeActivity welcome = start(new android.content.Intent(
				org.robolectric.RuntimeEnvironment.getApplication(), RASWelcomeActivity.class));
		ImageView picture = welcome.findViewById(R.id.activity_welcome_layout_welcome_ImageView);
		await(() -> picture.getBackground() != null);
		System.out.println("== " + which + ": RASWelcomeActivity (welcome picture shown)");
		ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
		Activity screen = next(welcome);
		if (screen instanceof TabActivity) {
			print(screen);
			screen = openTab((TabActivity) screen, "新闻");
			Activity tab = screen;
			await(() -> texts(tab).size() > 8);
		}
		print(screen);
	}

	private static void print(Activity screen) {
		System.out.println("== " + screen.getClass().getSimpleName());
		for (String text : texts(screen)) {
			System.out.println("   " + text);
		}
	}
}
