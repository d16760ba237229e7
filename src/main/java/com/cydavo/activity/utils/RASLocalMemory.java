/*
 * Saves and loads images in folders under RASConstant.SaveFile, and sets up the shared Universal
 * Image Loader instance. saveDrawable writes a PNG to SaveFile/catalog/imageName only when that
 * file does not exist yet. getDrawable reads the same path back, so both calls need the same
 * catalog and name, such as one of the folder constants declared here. initImageLoader configures
 * the loader's thread pool, cache and queue order before images are displayed through it.
 */
package com.cydavo.activity.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.cydavo.activity.constant.RASConstant;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 类说明:本地内存优化的工具类
 */
public class RASLocalMemory {

	// 保存路径名称
	public static final String PRE = "qdqss/pre";

	public static final String NEWS_PRE = "qdqss/news_pre";

	// 主页状态栏圈圈
	public static final String CIRCLE_PRE = "qdqss/circle_pre";

	// 保存路径名称
	public static final String HUALANG_PRE = "qdqss/hualang_pre";

	// 保存图片路径名称
	public static final String PIC_SAVE = "qdqss/save";

	// 保存logo的文件夹名称
	public static final String LOGO_SAVE = "qdqss/logo";
	
	// 保存头像路径名称
	public static final String PORTRAIT = "qdqss/portrait";
	
	// 保存中头像路径名称
	public static final String PORTRAIT_MIDD = "qdqss/portrait_midd";
	
	// 保存中头像背景路径名称
	public static final String PORTRAIT_MIDD_BG = "qdqss/portrait_midd_bg";

	@SuppressWarnings("unused")
	private ImageLoader imageLoader;

	@SuppressWarnings("unused")
	private Context context;

	/**
	 * 把BitmapDrawable 保存在内存卡里面
	 * @param con
	 * @param bd
	 * @param imageName
	 */
	public void saveDrawable(Context con, BitmapDrawable bd, String imageName,
			String catalog) {
		// mkdirs also creates missing parent folders, such as the shared "qdqss" folder, and its
		// result is not checked.
		File catalogDir = new File(RASConstant.SaveFile + "/" + catalog);
		if (!catalogDir.exists()) {
			catalogDir.mkdirs();
		}
		File filePic = new File(RASConstant.SaveFile + "/" + catalog + "/"
				+ imageName);
		// An existing file is never overwritten, so saving a different bitmap under the same name
		// keeps the old image.
		if (!filePic.exists()) {
			FileOutputStream fos = null;
			try {
				filePic.createNewFile();
				fos = new FileOutputStream(filePic);
				// PNG is lossless, so Bitmap.compress ignores the quality of 90. A failed compress
				// or write deletes the file, so the exists check above lets a later save try again.
				if (bd.getBitmap().compress(Bitmap.CompressFormat.PNG, 90,
						fos)) {
					fos.flush();
				} else {
					filePic.delete();
				}
			} catch (IOException e) {
				e.printStackTrace();
				filePic.delete();
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 根据图片的路径打开这张图片
	 * 
	 * @param con
	 * @param imageName
	 * @return
	 */
	public BitmapDrawable getDrawable(Context con, String imageName,
			String catalog) {
		BitmapDrawable bd = null;
		File filePic = new File(RASConstant.SaveFile + "/" + catalog + "/"
				+ imageName);
		// BitmapFactory.decodeFile returns null for a file it cannot decode. In that case the
		// drawable is still created, wrapping no bitmap.
		if (filePic.exists()) {
			try {
				bd = new BitmapDrawable(con.getResources(),
						BitmapFactory.decodeFile(filePic.getAbsolutePath()));
			} catch (OutOfMemoryError e) {
				// 内存不足时返回null
			}
		}
		// This is null only when the file is missing or decoding ran out of memory.
		return bd;
	}

	// 初始化图片加载器
	public static ImageLoader initImageLoader(ImageLoader imageLoader, Context context) {

		// The passed-in loader is replaced by the singleton, so callers must use the returned
		// value.
		imageLoader = ImageLoader.getInstance();

		ImageLoaderConfiguration.Builder configuration = new ImageLoaderConfiguration.Builder(
				context);
		configuration.threadPoolSize(5);
		configuration.threadPriority(4);
		// This limits the size of images decoded for the memory cache. For example, a ScreenWidth
		// of 1080 gives at most 270 by 270.
		configuration.memoryCacheExtraOptions(RASConstant.ScreenWidth / 4,
				RASConstant.ScreenWidth / 4);
		// The memory cache holds about 2,097,152 bytes and evicts the least frequently used images
		// when it is full.
		configuration.memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024));
		configuration.discCacheFileNameGenerator(new Md5FileNameGenerator());
		// LIFO loads the most recently requested images first, ahead of older queued requests.
		configuration.tasksProcessingOrder(QueueProcessingType.LIFO);
		ImageLoaderConfiguration config = configuration.build();
		imageLoader.init(config);
		return imageLoader;
	}
}
