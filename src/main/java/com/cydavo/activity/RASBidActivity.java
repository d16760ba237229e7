/*
 * Runs a photo tip-off form. onCreate wires the three text fields, a popup offering album, camera
 * or cancel, the add-photo button that opens that popup, the submit button and the back image. A
 * taken or chosen picture comes back through onActivityResult, which copies it to a file on
 * external storage with RASActivityMethod.saveBitmap. The image view is published as
 * RASConstant.BidImageView, so any code reading that static field gets this screen's view.
 */
package com.cydavo.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASActivityMethod;
import com.cydavo.activity.views.RASPopupWindowInit;
import com.pelleRio.afinal.annotation.view.ViewInject;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 图片爆料Activity类。
 */
public class RASBidActivity extends RASBaseActivity {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_baoliao_context)
	EditText activity_baoliao_context;
	@ViewInject(id = R.id.activity_baoliao_contact_information)
	EditText activity_baoliao_contact_information;
	@ViewInject(id = R.id.activity_baoliao_contact_name)
	EditText activity_baoliao_contact_name;
	@ViewInject(id = R.id.activity_baoliao_addphoto_button)
	Button activity_baoliao_addphoto_button;
	@ViewInject(id = R.id.activity_baoliao_submit_button)
	Button activity_baoliao_submit_button;
	@ViewInject(id = R.id.activity_baoliao_image)
	ImageView activity_baoliao_image;
	@ViewInject(id = R.id.activity_bid_popup_layout)
	LinearLayout activity_bid_popup_layout;
	/**
	 * Built by RASPopupWindowInit from the inflated photo layout and handed to the add-photo
	 * button's listener.
	 */
	PopupWindow activity_bid_popu;
	// 定义“popupwindow”自定义布局控件
	Button popupwindow_photo_cancel, popupwindow_photo_photograph,
			popupwindow_photo_album;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baoliao_layout);
		ActivityManager.getInstance().addActivity(this);
		
		// 顶部大图片
		activity_title_layout_titlename.setBackgroundResource(R.drawable.baoliaologo);
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		
		// 加载popupwindow 点击弹出照相机或相册
		View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_photo_layout, null);
		//  透明度PopupWindow
		view.getBackground().setAlpha(80);
		// 图片
		RASConstant.BidImageView = activity_baoliao_image;
		// 取消 button
		popupwindow_photo_cancel = (Button) view.findViewById(R.id.popupwindow_photo_cancel);
		// 拍照 button
		popupwindow_photo_photograph = (Button) view.findViewById(R.id.popupwindow_photo_photograph);
		// 相册 button
		popupwindow_photo_album = (Button) view.findViewById(R.id.popupwindow_photo_album);
		
		// Tapping the image itself uses index 3 of QDMBidPopupwindow and, unlike the popup
		// buttons, gets no layout.
		new RASViewSetOnClickListener(this, RASConstant.BidImageView, 
				RASConstant.QDMBidPopupwindow[3]);
		// Album, camera and cancel use indices 0, 1 and 2 of QDMBidPopupwindow, and each of them
		// also receives activity_bid_popup_layout.
		new RASViewSetOnClickListener(this, popupwindow_photo_album,
				RASConstant.QDMBidPopupwindow[0],
				activity_bid_popup_layout);
		new RASViewSetOnClickListener(this, popupwindow_photo_photograph,
				RASConstant.QDMBidPopupwindow[1],
				activity_bid_popup_layout);
		new RASViewSetOnClickListener(this, popupwindow_photo_cancel,
				RASConstant.QDMBidPopupwindow[2],
				activity_bid_popup_layout);

		// Init() is static and takes no view, so it depends on this constructor having been given
		// the inflated view first; keep the two calls in this order.
		new RASPopupWindowInit(view);
		activity_bid_popu = RASPopupWindowInit.Init();
		
		// The add-photo button takes index 1 of QDMBidMessage plus the popup and
		// activity_bid_popup_layout; the submit button below takes index 0 and the three text
		// fields.
		new RASViewSetOnClickListener(this, activity_baoliao_addphoto_button,
				RASConstant.QDMBidMessage[1],
				activity_bid_popu,
				activity_bid_popup_layout);
		new RASViewSetOnClickListener(this, activity_baoliao_submit_button,
				RASConstant.QDMBidMessage[0],
				activity_baoliao_context,
				activity_baoliao_contact_information,
				activity_baoliao_contact_name);
		new RASViewSetOnClickListener(this, activity_title_layout_backimg,
				"activity_title_layout_titlename");
	}
	

	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Results other than RESULT_OK are ignored, as are request codes other than the two cases
		// below.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			// Camera result: the capture at image.jpg on external storage is saved again as
			// image1.jpg.
			case RASConstant.TAKE_PICTURE:
				RASActivityMethod.saveBitmap(Environment.getExternalStorageDirectory() + "/image.jpg",
						Environment.getExternalStorageDirectory() + "/image1.jpg");
				break;
			case RASConstant.CHOOSE_PICTURE:
				ContentResolver resolver = getContentResolver();
				// Request 1 reads the picked image's file path from the DATA column, keeps it in
				// RASConstant.IMG_PATH and saves it to image2.jpg.
				Uri originalUri = data.getData(); // 获得图片的uri
				// 这里开始的第二部分，获取图片的路径：
				String[] proj = { MediaStore.Images.Media.DATA };
				try {
					// 先得到bitmap图片
					try {
						// The decoded bitmap is not kept, and an OutOfMemoryError while decoding
						// is swallowed so the path lookup still runs. A FileNotFoundException or
						// IOException jumps to the catches below and leaves IMG_PATH unchanged.
						MediaStore.Images.Media.getBitmap(resolver, originalUri);
					} catch (OutOfMemoryError e) {
					}
					
					// 查询多媒体数据库
					Cursor cursor = managedQuery(originalUri, proj, null, null, null);
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// The first row of the query is taken as the picked image's row.
					cursor.moveToFirst();
					// 根据索引值获取图片路径
					String path = cursor.getString(column_index);
					
					RASConstant.IMG_PATH = path;
					RASActivityMethod.saveBitmap(RASConstant.IMG_PATH,
							Environment.getExternalStorageDirectory()+ "/image2.jpg");
					// After the save, a RASConstant.BidBitmap that is already held is recycled.
					System.gc();
					if (RASConstant.BidBitmap != null) {
						RASConstant.BidBitmap.recycle();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				break;
			}
		}
	}
	

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key finishes the screen directly and is consumed, the menu key is consumed with
		// no action, and other keys go to the default handling.
		boolean result = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		} else if (keyCode == KeyEvent.KEYCODE_MENU) {
		} else { // 不拦截其他事件
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

}
