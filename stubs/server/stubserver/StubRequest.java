// Part of the stand-in for the app's servers (see StubServer): one request as the app's client sends
// it through the proxy, with its query, its form body (urlencoded or multipart) and its file part.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

class StubRequest {

	final String path;
	final Map<String, String> params = new HashMap<String, String>();
	/** 表单里的文件（爆料图片），没有则为null */
	byte[] file;

	StubRequest(HttpExchange exchange) throws IOException {
		// 代理形式的请求行是完整地址，只取路径
		path = exchange.getRequestURI().getRawPath();
		parse(exchange.getRequestURI().getRawQuery(), false);
		byte[] body = exchange.getRequestBody().readAllBytes();
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			multipart(body, type.substring(type.indexOf("boundary=") + 9));
		} else if (body.length > 0) {
			parse(new String(body, StandardCharsets.ISO_8859_1), true);
		}
	}

	String get(String name) {
		String value = params.get(name);
		return value == null ? "" : value;
	}

	int getInt(String name, int def) {
		String value = params.get(name);
		return value == null || value.isEmpty() ? def : Integer.parseInt(value.trim());
	}

	private void parse(String raw, boolean form) {
		if (raw == null) {
			return;
		}
		for (String pair : raw.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = decode(eq < 0 ? pair : pair.substring(0, eq), form);
			String value = eq < 0 ? "" : decode(pair.substring(eq + 1), form);
			params.putIfAbsent(name, value);
		}
	}

	/**
	 * %XX按UTF-8字节解码；未编码的UTF-8原字节（请求行按单字节读入）也照样还原
	 */
	static String decode(String raw, boolean plusIsSpace) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < raw.length(); i++) {
			char c = raw.charAt(i);
			if (c == '%' && i + 2 < raw.length() && Character.digit(raw.charAt(i + 1), 16) >= 0
					&& Character.digit(raw.charAt(i + 2), 16) >= 0) {
				out.write(Integer.parseInt(raw.substring(i + 1, i + 3), 16));
				i += 2;
			} else if (c == '+' && plusIsSpace) {
				out.write(' ');
			} else if (c < 0x100) {
				out.write(c);
			} else {
				out.writeBytes(String.valueOf(c).getBytes(StandardCharsets.UTF_8));
			}
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** multipart/form-data：文本字段进params，带filename的部分进file */
	private void multipart(byte[] body, String boundary) {
		byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int headerStart = start + delimiter.length + 2;
			int next = indexOf(body, delimiter, headerStart);
			if (next < 0) {
				break;
			}
			int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
			String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
			byte[] content = Arrays.copyOfRange(body, headerEnd + 4, next - 2);
			if (headers.contains("filename=\"")) {
				file = content;
			} else {
				int n = headers.indexOf("name=\"") + 6;
				params.putIfAbsent(headers.substring(n, headers.indexOf('"', n)),
						new String(content, StandardCharsets.UTF_8));
			}
			start = next;
		}
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer:
		for (int i = from; i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
