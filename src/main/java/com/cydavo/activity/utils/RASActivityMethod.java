package com.cydavo.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.cydavo.activity.constant.RASConstant;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 类说明:Activity跳转和图片的工具类
 * Extras given to the started screen: "urlValue" (url or id), "title", "flag", "wapType",
 * "contype", "collect".
 */
public class RASActivityMethod {

	/**
	 * 跳转到Activity
	 */
	public static void doActivity(Context context, Class<?> cls) {
		Intent intent = new Intent(context, cls);
		context.startActivity(intent);
	}

	/**
	 * 跳转到Activity并等待返回结果; context must be an Activity.
	 */
	public static void doActivityForResult(Context context, Class<?> cls, int requestCode) {
		Intent intent = new Intent(context, cls);
		((Activity) context).startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转到Activity并等待返回结果(频道管理); context must be an Activity.
	 */
	public static void doActivityResult(Context context, Class<?> cls, int requestCode) {
		doActivityForResult(context, cls, requestCode);
	}

	/**
	 * 带地址(或ID)跳转: "urlValue"
	 */
	public static void startActivityIntent(Context context, Class<?> cls, String urlValue) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("urlValue", urlValue);
		context.startActivity(intent);
	}

	/**
	 * 带地址和标题跳转: "urlValue", "title"
	 */
	public static void startActivityIntent(Context context, Class<?> cls, String urlValue,
			String title) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("urlValue", urlValue);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/**
	 * 带地址、标题和标记跳转: "urlValue", "title", "flag"
	 */
	public static void startActivityIntent(Context context, Class<?> cls, String urlValue,
			String title, String flag) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("urlValue", urlValue);
		intent.putExtra("title", title);
		intent.putExtra("flag", flag);
		context.startActivity(intent);
	}

	/**
	 * 带地址、标题、标记和wap类型跳转: "urlValue", "title", "flag", "wapType"
	 */
	public static void startActivityIntent(Context context, Class<?> cls, String urlValue,
			String title, String flag, String wapType) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("urlValue", urlValue);
		intent.putExtra("title", title);
		intent.putExtra("flag", flag);
		intent.putExtra("wapType", wapType);
		context.startActivity(intent);
	}

	/**
	 * 打开订阅: "urlValue", "title", "contype"
	 */
	public static void startSubscribebIntent(Context context, Class<?> cls, String urlValue,
			String title, String contype) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("urlValue", urlValue);
		intent.putExtra("title", title);
		intent.putExtra("contype", contype);
		context.startActivity(intent);
	}

	/**
	 * 从我的收藏打开: "urlValue", "title", "collect"
	 */
	public static void startCollectActivityIntent(Context context, Class<?> cls,
			String urlValue, String title, String collect) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("urlValue", urlValue);
		intent.putExtra("title", title);
		intent.putExtra("collect", collect);
		context.startActivity(intent);
	}

	/**
	 * 带标题跳转: "title"
	 */
	public static void startActivityTitle(Context context, Class<?> cls, String title) {
		Intent intent = new Intent(context, cls);
		intent.putExtra("title", title);
		context.startActivity(intent);
	}

	/**
	 * 返回: closes the given screen.
	 */
	public static void startActivity(Activity activity) {
		activity.finish();
	}

	/**
	 * Opens cls in place of the screens above it and closes the given screen.
	 */
	public static void startActivity(Activity activity, Class<?> cls) {
		Intent intent = new Intent(activity, cls);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * 欢迎页面跳转: opens cls and closes the given screen.
	 */
	public static void welcomeDoAcivity(Activity activity, Class<?> cls) {
		Intent intent = new Intent(activity, cls);
		activity.startActivity(intent);
		activity.finish();
	}

	/**
	 * 根据图片地址下载图片,失败时返回null
	 * @param url
	 * @return
	 */
	public static Bitmap returnBitMap(String url) {
		Bitmap bitmap = null;
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream is = conn.getInputStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			conn.disconnect();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * 保存爆料图片: the picture at srcPath, reduced to at most 800 px wide, is written as JPEG to
	 * destPath, which becomes RASConstant.IMG_PATH (the upload), and shown in
	 * RASConstant.BidImageView. The working bitmap is left in RASConstant.BidBitmap for the
	 * caller to recycle.
	 * @param srcPath
	 * @param destPath
	 */
	public static void saveBitmap(String srcPath, String destPath) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(srcPath, options);
		int sampleSize = 1;
		while (options.outWidth / sampleSize > 800) {
			sampleSize *= 2;
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
		if (bitmap == null) {
			return;
		}
		RASConstant.BidBitmap = bitmap;
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(destPath);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		RASConstant.IMG_PATH = destPath;
		// A separate copy is shown, since the caller may recycle BidBitmap.
		RASConstant.BidImageView.setImageBitmap(BitmapFactory.decodeFile(destPath));
		RASConstant.BidImageView.setVisibility(View.VISIBLE);
	}
}
