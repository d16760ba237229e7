/*
 * A lazily created singleton that makes folders under the external storage root.
 */
package com.cydavo.activity.utils;

import android.os.Environment;

import java.io.File;

/**
 * 类说明:SD卡文件夹的工具类
 */
public class FileUtils {

	private static FileUtils fileUtils;

	/**
	 * Synchronized so that two threads cannot create two instances.
	 */
	public static synchronized FileUtils instance() {
		if (fileUtils == null) {
			fileUtils = new FileUtils();
		}
		return fileUtils;
	}

	/**
	 * 在SD卡上创建文件夹,已经存在时不做改变
	 * @param dirName
	 * @return
	 */
	public File createSDDir(String dirName) {
		File dir = new File(Environment.getExternalStorageDirectory() + "/" + dirName);
		if (!dir.exists()) {
			// mkdirs also creates any missing parents; its result is ignored, so the returned
			// folder may still not exist.
			dir.mkdirs();
		}
		return dir;
	}
}
