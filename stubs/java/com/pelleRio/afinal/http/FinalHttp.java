// Stand-in for the afinal library's HTTP client: each request runs on its own thread through
// java.net.HttpURLConnection (so the JVM proxy settings apply) and its AjaxCallBack is called on
// the main thread. A reply status of 300 or more is a failure.
package com.pelleRio.afinal.http;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.pelleRio.afinal.http.core.AjaxCallBack;
import com.pelleRio.afinal.http.core.AjaxParams;

import android.os.Handler;
import android.os.Looper;

public class FinalHttp {

	private static final int TIMEOUT = 30 * 1000;

	private final Handler handler = new Handler(Looper.getMainLooper());

	public void get(String url, AjaxCallBack<String> callBack) {
		sendText("GET", url, null, callBack);
	}

	public void post(String url, AjaxCallBack<String> callBack) {
		sendText("POST", url, null, callBack);
	}

	public void post(String url, AjaxParams params, AjaxCallBack<String> callBack) {
		sendText("POST", url, params, callBack);
	}

	/**
	 * 下载文件到target；isResume为true且文件已存在时，从已有长度处续传（服务器答206时追加，否则重写）
	 */
	public void download(final String url, final String target, final boolean isResume,
			final AjaxCallBack<File> callBack) {
		start(callBack, new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					File file = new File(target);
					long have = isResume && file.isFile() ? file.length() : 0;
					conn = open("GET", url);
					if (have > 0) {
						conn.setRequestProperty("Range", "bytes=" + have + "-");
					}
					if (!checkStatus(conn, callBack)) {
						return;
					}
					boolean append = conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
					if (!append) {
						have = 0;
					}
					long length = conn.getContentLengthLong();
					file.getAbsoluteFile().getParentFile().mkdirs();
					OutputStream out = new FileOutputStream(file, append);
					try {
						copy(conn.getInputStream(), out, length < 0 ? -1 : have + length, have,
								callBack);
					} finally {
						out.close();
					}
					success(callBack, file);
				} catch (IOException e) {
					failure(callBack, e, 0, e.getMessage());
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
	}

	/** 发送请求并把应答作为UTF-8文本交给回调 */
	private void sendText(final String method, final String url, final AjaxParams params,
			final AjaxCallBack<String> callBack) {
		start(callBack, new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					conn = open(method, url);
					if (method.equals("POST")) {
						conn.setDoOutput(true);
						OutputStream out;
						if (params != null) {
							conn.setRequestProperty("Content-Type", params.getContentType());
							out = conn.getOutputStream();
							params.writeTo(out);
						} else {
							out = conn.getOutputStream();
						}
						out.close();
					}
					if (!checkStatus(conn, callBack)) {
						return;
					}
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					copy(conn.getInputStream(), body, conn.getContentLengthLong(), 0, callBack);
					success(callBack, body.toString("UTF-8"));
				} catch (IOException e) {
					// A connection or read error goes to onFailure at once, with errorNo 0 and the
					// exception's message; the afinal library's client can retry a failed request
					// before it reports a failure, so callers of this stub see failures sooner.
					failure(callBack, e, 0, e.getMessage());
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
	}

	private void start(final AjaxCallBack<?> callBack, Runnable request) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onStart();
			}
		});
		new Thread(request).start();
	}

	private HttpURLConnection open(String method, String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(encodeUrl(url)).openConnection();
		conn.setRequestMethod(method);
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		return conn;
	}

	/** 状态码300及以上算失败，交给onFailure */
	private boolean checkStatus(HttpURLConnection conn, AjaxCallBack<?> callBack)
			throws IOException {
		int code = conn.getResponseCode();
		if (code >= 300) {
			String message = conn.getResponseMessage();
			failure(callBack, new IOException("HTTP " + code + " " + message), code, message);
			return false;
		}
		return true;
	}

	private void copy(InputStream in, OutputStream out, final long count, long current,
			final AjaxCallBack<?> callBack) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
				current += n;
				final long now = current;
				// onLoading is posted once for every read of up to 8192 bytes; the afinal library
				// reports progress at most once per interval of the callback's rate (one second by
				// default), so a listener here can be called far more often.
				handler.post(new Runnable() {
					@Override
					public void run() {
						callBack.onLoading(count, now);
					}
				});
			}
		} finally {
			in.close();
		}
	}

	private <T> void success(final AjaxCallBack<T> callBack, final T t) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onSuccess(t);
			}
		});
	}

	private void failure(final AjaxCallBack<?> callBack, final Throwable t, final int errorNo,
			final String strMsg) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				callBack.onFailure(t, errorNo, strMsg);
			}
		});
	}

	/**
	 * 地址里的中文等非ASCII字符和空格按UTF-8转成%XX，其余照写
	 */
	static String encodeUrl(String url) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < url.length();) {
			int c = url.codePointAt(i);
			i += Character.charCount(c);
			if (c == ' ' || c > 0x7f) {
				for (byte b : new String(Character.toChars(c)).getBytes(StandardCharsets.UTF_8)) {
					sb.append('%').append(String.format("%02X", b & 0xff));
				}
			} else {
				sb.appendCodePoint(c);
			}
		}
		return sb.toString();
	}
}
