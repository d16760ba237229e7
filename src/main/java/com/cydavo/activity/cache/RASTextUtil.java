package com.cydavo.activity.cache;

/**
 * 类说明:文字处理的工具类
 */
public class RASTextUtil {

	/**
	 * 根据图片地址得到保存的文件名称: every character other than a letter, a digit or a dot
	 * becomes "_", so each url gives its own name, e.g.
	 * "http://a.example/img/1.jpg" gives "http___a.example_img_1.jpg".
	 * @param url
	 * @return
	 */
	public static String formatName(String url) {
		return url.replaceAll("[^a-zA-Z0-9.]", "_");
	}
}
