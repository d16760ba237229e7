/*
 * Shows a screen for sharing the app. onCreate sets the title, writes the share title, text and
 * link into static fields of RASConstant, and attaches click listeners to the back image and the
 * share button. It then renders the same link as a QR code in an image view through Create2DCode,
 * which encodes a string into a 300x300 matrix and copies it into an ARGB bitmap. onKeyDown closes
 * the screen on the back key.
 */
package com.cydavo.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pelleRio.afinal.annotation.view.ViewInject;

/**
 * 分享掌上青岛APP
 */
public class RASShareAPPActivity extends RASBaseActivity {


	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;

	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	
	@ViewInject(id = R.id.activity_share_layout_button)
	Button activity_share_layout_button;
	
	@ViewInject(id = R.id.activity_share_layout_image)
	ImageView activity_share_layout_image;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_layout);
		ActivityManager.getInstance().addActivity(this);
		
		activity_title_layout_titlename.setText("分享掌上青岛");
		activity_title_layout_backimg.setVisibility(View.VISIBLE);
		new RASViewSetOnClickListener(RASShareAPPActivity.this,
				activity_title_layout_backimg,"activity_title_layout_titlename");
		// These RASConstant fields are static and shared, so each creation of this screen
		// overwrites whatever values another screen left there, and it clears the image URL.
		RASConstant.ShareImageUrl = "";
		RASConstant.ShareTitleString = "下载掌上青岛，中大奖！";
		RASConstant.ShareContent = "下载掌上青岛，中大奖！";
		RASConstant.ShareLinkUrl = RASConstant.POQDRecommendedUrlString + RASConstant.RecommendedNum;
		
		new RASViewSetOnClickListener(RASShareAPPActivity.this,
				activity_share_layout_button,"activity_share_layout_button");
		
		try {
			// The QR content is the same string as ShareLinkUrl. If encoding throws
			// WriterException, only the stack trace is printed and the image view keeps its layout
			// default.
			Bitmap bitmap = Create2DCode(RASConstant.POQDRecommendedUrlString + RASConstant.RecommendedNum);
			activity_share_layout_image.setImageBitmap(bitmap);
		} catch (WriterException e) {
			e.printStackTrace();
		}
	}
	
	public Bitmap Create2DCode(String str) throws WriterException {  
	    //生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,这样会模糊导致识别失败  
	    BitMatrix matrix = new MultiFormatWriter().encode(str,BarcodeFormat.QR_CODE, 300, 300);  
	    // The dimensions are read back from the matrix rather than assumed to be the requested
	    // 300.
	    int width = matrix.getWidth();  
	    int height = matrix.getHeight();  
	    //二维矩阵转为一维像素数组,也就是一直横着排了  
	    int[] pixels = new int[width * height];  
	    for (int y = 0; y < height; y++) {  
	       for (int x = 0; x < width; x++) {  
	           if(matrix.get(x, y)){  
	               // Row-major index: in a 300-wide matrix, the module at x=3, y=2 lands at
	               // 2*300+3 = 603 and becomes opaque black.
	               pixels[y * width + x] = 0xff000000;
	           }
	       }  
	    }  
	    Bitmap bitmap = Bitmap.createBitmap(width, height,  
	                Bitmap.Config.ARGB_8888);  
	    // A stride equal to width matches the packed row layout built in the loop above.
	    bitmap.setPixels(pixels, 0, width, 0, 0, width, height);  
	    return bitmap;  
	}

	/**
	 * The back key finishes and is consumed. The menu key is consumed with no action. Every other
	 * key goes to the superclass, whose return value is passed on.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		boolean ret = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			ret = super.onKeyDown(keyCode, event);
			break;
		}
		return ret;
	}
}
