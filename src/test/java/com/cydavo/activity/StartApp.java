package com.cydavo.activity;

import android.app.Activity;
import android.app.TabActivity;

import org.junit.Test;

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
		Activity screen = launchWelcome();
		System.out.println("== " + which + ": RASWelcomeActivity (welcome picture shown)");
		if (screen instanceof TabActivity) {
			print(screen);
			screen = home((TabActivity) screen);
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
