package com.cydavo.activity.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.utils.RASLocalMemory;

/**
 * 类说明:欢迎页面图片和头像的工具类
 */
public class RASImageUtil {

	// 欢迎图片地址保存的文件名称
	private static final String WELCOME_IMG = "welcome_img";

	/**
	 * Kept by the getter, which always runs first, for the setter that has no Context.
	 */
	private static Context context;

	/**
	 * 获取保存的欢迎图片地址,没有时返回""
	 * @param con
	 * @param key
	 * @return
	 */
	public static String getWelcomeImgSharedPreferences(Context con, String key) {
		context = con.getApplicationContext();
		SharedPreferences welcomeImg = context.getSharedPreferences(WELCOME_IMG, Context.MODE_PRIVATE);
		return welcomeImg.getString(key, "");
	}

	/**
	 * 保存欢迎图片地址
	 * @param key
	 * @param value
	 */
	public static void setWelcomeImgSharedPreferences(String key, String value) {
		SharedPreferences welcomeImg = context.getSharedPreferences(WELCOME_IMG, Context.MODE_PRIVATE);
		welcomeImg.edit().putString(key, value).commit();
	}

	/**
	 * 欢迎图片缩放到屏幕大小并保存: the downloaded data is scaled to the screen and stored in
	 * "qdqss/logo" under RASTextUtil.formatName(url). Without data, or with data that is no
	 * picture, the stored drawable is returned.
	 * @param data
	 * @param bitmapDrawable 保存的图片
	 * @param con
	 * @param url
	 * @param localMemory
	 * @return
	 */
	public static BitmapDrawable welcomePictureZoom(byte[] data, BitmapDrawable bitmapDrawable,
			Context con, String url, RASLocalMemory localMemory) {
		if (data == null) {
			return bitmapDrawable;
		}
		Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
		if (bitmap == null) {
			return bitmapDrawable;
		}
		Bitmap zoomBitmap = Bitmap.createScaledBitmap(bitmap, RASConstant.ScreenWidth,
				RASConstant.ScreenHeight, true);
		BitmapDrawable drawable = new BitmapDrawable(con.getResources(), zoomBitmap);
		localMemory.saveDrawable(con, drawable, RASTextUtil.formatName(url),
				RASLocalMemory.LOGO_SAVE);
		return drawable;
	}

	/**
	 * 图片圆角
	 * @param bitmap
	 * @param pixels 圆角半径
	 * @return
	 */
	public static Bitmap toRoundCorner(Bitmap bitmap, int pixels) {
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(rect);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, pixels, pixels, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}
}
