// Stand-in for the afinal library's image loader: display() fetches the picture on a background
// thread through java.net.HttpURLConnection, decodes it with BitmapFactory and sets it on the
// ImageView on the main thread. Pictures are kept in a small memory cache.
package com.pelleRio.afinal.bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

public class FinalBitmap {

	private static FinalBitmap instance;

	private final Handler handler = new Handler(Looper.getMainLooper());

	/** 内存缓存，按图片字节数计，最多用可用内存的1/8 */
	private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(
			(int) (Runtime.getRuntime().maxMemory() / 8)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	/** 每个ImageView最后一次要显示的地址，列表复用控件时只显示最后一张 */
	private final Map<ImageView, String> requested = new WeakHashMap<ImageView, String>();

	private FinalBitmap() {
	}

	public static synchronized FinalBitmap create(Context context) {
		// The context is ignored in this stub, so no disk cache is set up; afinal's FinalBitmap
		// uses the context it is given to build its caches.
		if (instance == null) {
			instance = new FinalBitmap();
		}
		return instance;
	}

	public void display(final ImageView imageView, final String uri) {
		requested.put(imageView, uri);
		Bitmap bitmap = uri == null ? null : cache.get(uri);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Bitmap loaded = load(uri);
				if (loaded == null) {
					return;
				}
				cache.put(uri, loaded);
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (uri.equals(requested.get(imageView))) {
							imageView.setImageBitmap(loaded);
						}
					}
				});
			}
		}).start();
	}

	private Bitmap load(String uri) {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(uri).openConnection();
			try {
				if (conn.getResponseCode() >= 300) {
					return null;
				}
				InputStream in = conn.getInputStream();
				try {
					return BitmapFactory.decodeStream(in);
				} finally {
					in.close();
				}
			} finally {
				conn.disconnect();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
