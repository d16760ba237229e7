/*
 * Shows the splash image and, after a delay, opens the next screen. In the background it reads the
 * last start-image url from preferences and loads the stored copy. It downloads the start image
 * named by the interface model only when that url differs. onPostExecute shows the stored copy or
 * the new image, saving the new url when the download returned data. After 3000 ms it opens
 * GuideActivity while a marker preference is empty and RASTabHostActivity once it is set.
 */
package com.cydavo.activity.tasks;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.ImageView;

import com.cydavo.activity.GuideActivity;
import com.cydavo.activity.RASTabHostActivity;
import com.cydavo.activity.cache.RASAsyncImageLoader;
import com.cydavo.activity.cache.RASImageUtil;
import com.cydavo.activity.cache.RASTextUtil;
import com.cydavo.activity.models.RASWelcomeInterfaceModel;
import com.cydavo.activity.utils.RASActivityMethod;
import com.cydavo.activity.utils.RASLocalMemory;

public class RASWelcomeImgAsyncTask extends AsyncTask<Void, Void, String> {

	private Context mContext;
	private RASWelcomeInterfaceModel interfaceModel;
	private ImageView mImageView;
	private RASLocalMemory localMemory;
	/**
	 * Downloaded image bytes; null when no download was needed or it failed.
	 */
	private byte[] data;
	private String welcomeImgUrl, logoUrl;
	private BitmapDrawable bitmapDrawable;

	public RASWelcomeImgAsyncTask(Context context, ImageView image,
			RASWelcomeInterfaceModel mInterfaceModel, RASLocalMemory lMemory) {
		this.mContext = context;
		this.interfaceModel = mInterfaceModel;
		this.mImageView = image;
		this.localMemory = lMemory;
	}

	@Override
	protected String doInBackground(Void... params) {
		if (interfaceModel != null) {
			welcomeImgUrl = interfaceModel.getStartPic();
		}
		// The preference "logo_url" holds the last start-image url. Its locally stored copy is
		// loaded from "qdqss/logo" here, off the UI thread, and so is a start image with a new url.
		logoUrl = RASImageUtil.getWelcomeImgSharedPreferences(
				this.mContext, "logo_url");
		bitmapDrawable = this.localMemory.getDrawable(mContext,
				RASTextUtil.formatName(logoUrl), "qdqss/logo");
		if (welcomeImgUrl != null && !welcomeImgUrl.equals(logoUrl)) {
			try {
				data = RASAsyncImageLoader.getImage(welcomeImgUrl);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// The model's start-image url, or null when no model was given; onPostExecute compares it
		// with logoUrl.
		return welcomeImgUrl;
	}

	protected void onPostExecute(String result) {
		DisplayWelcomeImage(result);
	}

	/**
	 * 显示图片
	 * 
	 * @param url
	 */
	private void DisplayWelcomeImage(String url) {
		// A null url or one equal to the stored url shows the stored copy; only a new url goes
		// through welcomePictureZoom with the downloaded bytes and the stored copy.
		if (url == null && bitmapDrawable != null) {
			mImageView.setBackgroundDrawable(bitmapDrawable);
		} else if (url == null || url.equals(logoUrl)) {
			mImageView.setBackgroundDrawable(bitmapDrawable);
		} else {
			bitmapDrawable = RASImageUtil.welcomePictureZoom(data, bitmapDrawable, mContext,
					welcomeImgUrl, localMemory);
			// Once downloaded, the new url is saved so the next launch can reuse the stored copy
			// instead of downloading again; after a failed download the next launch tries again.
			if (data != null) {
				RASImageUtil.setWelcomeImgSharedPreferences("logo_url",
						url);
			}
			mImageView.setBackgroundDrawable(bitmapDrawable);
		}

		// The Handler is created on the UI thread where onPostExecute runs, so the Runnable runs
		// there after 3000 ms; mContext must be an Activity, since it is cast for navigation.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// getUserData returns "" until setUserData stores the marker, so the guide opens
				// on the first launch and the tab host on later ones.
				if (getUserData().equals("")) {
					RASActivityMethod.welcomeDoAcivity((Activity) mContext,
							GuideActivity.class);
					setUserData();
				} else {
					RASActivityMethod.welcomeDoAcivity((Activity) mContext,
							RASTabHostActivity.class);
				}
			}
		}, 3000);
	}

	private void setUserData() {
		SharedPreferences user = ((Activity) mContext).getSharedPreferences(
				"user_login_first_wuxianan", Context.MODE_PRIVATE);
		// commit() writes the marker synchronously on the UI thread before the next launch reads
		// it.
		user.edit().putString("login_id", "user_login_first").commit();
	}

	private String getUserData() {
		SharedPreferences user = ((Activity) mContext).getSharedPreferences(
				"user_login_first_wuxianan", Context.MODE_PRIVATE);
		return user.getString("login_id", "");
	}

}
