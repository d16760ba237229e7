// Stand-in for the app's MQTT push server: an ActiveMQ broker with only its MQTT transport, on
// 127.0.0.1, in memory only (no persistence, no JMX), that MQTTService connects to and tests
// publish pushes through.
package stubserver;

import org.apache.activemq.broker.BrokerService;

public class StubBroker {

	private final BrokerService broker = new BrokerService();
	private final int port;

	private StubBroker(int port) throws Exception {
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.setAdvisorySupport(false);
		broker.addConnector("mqtt://127.0.0.1:" + port);
		broker.start();
		broker.waitUntilStarted();
		// port为0时，实际端口在启动后才知道
		this.port = broker.getTransportConnectors().get(0).getConnectUri().getPort();
	}

	/** 启动代理；port为0时用空闲端口 */
	public static StubBroker start(int port) throws Exception {
		return new StubBroker(port);
	}

	public int port() {
		return port;
	}

	public void stop() throws Exception {
		broker.stop();
		broker.waitUntilStopped();
	}
}
