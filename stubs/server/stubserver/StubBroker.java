// Stand-in for the app's MQTT push server: a moquette broker on 127.0.0.1, in memory only (no
// persistence files, no telemetry), that MQTTService connects to and tests publish pushes through.
package stubserver;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

public class StubBroker {

	private final Server server = new Server();

	private StubBroker(int port) throws IOException {
		Properties config = new Properties();
		config.setProperty("host", "127.0.0.1");
		config.setProperty("port", String.valueOf(port));
		config.setProperty("persistence_enabled", "false");
		config.setProperty("data_path", "target/moquette");
		config.setProperty("telemetry_enabled", "false");
		config.setProperty("allow_anonymous", "true");
		server.startServer(new MemoryConfig(config));
		// 端口已绑定，但实际端口号由netty稍后记下（port为0时）
		while (server.getPort() == 0) {
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
		}
	}

	/** 启动代理；port为0时用空闲端口 */
	public static StubBroker start(int port) throws IOException {
		return new StubBroker(port);
	}

	public int port() {
		return server.getPort();
	}

	public void stop() {
		server.stopServer();
	}
}
