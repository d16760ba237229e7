// Starts the stand-ins for the app's servers (StubServer: news/user/push HTTP servers, StubBroker:
// MQTT push) for manual runs and prints their ports. Run from the project root; the optional
// arguments are the HTTP and MQTT ports (default: free ports).
package stubserver;

public class StubMain {

	public static void main(String[] args) throws Exception {
		StubServer server = StubServer.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
		StubBroker broker = StubBroker.start(args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("HTTP server port: " + server.port() + " (use -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + server.port() + ")");
		System.out.println("MQTT broker port: " + broker.port());
	}
}
