/*
 * Downloads the whole response body of a URL with a GET request and returns it as a byte array.
 */
package com.cydavo.activity.cache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 类说明:下载图片数据
 */
public class RASAsyncImageLoader {

	/**
	 * 获取图片地址的数据; a failed request throws.
	 * @param url
	 * @return
	 * @throws Exception
	 */
	public static byte[] getImage(String url) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		// Waits at most 5 s to connect and 10 s for each read.
		conn.setConnectTimeout(5000);
		conn.setReadTimeout(10000);
		conn.setRequestMethod("GET");
		InputStream is = conn.getInputStream();
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		// Copies the stream in 1 KB chunks until read returns -1 at the end of the body.
		while ((len = is.read(buffer)) != -1) {
			bos.write(buffer, 0, len);
		}
		is.close();
		conn.disconnect();
		return bos.toByteArray();
	}
}
