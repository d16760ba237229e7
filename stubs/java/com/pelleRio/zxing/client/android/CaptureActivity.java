// Stand-in for the camera barcode scanner screen: the scanner needs a camera, which is not
// rebuilt here, so this screen only says so; back returns to the caller.
package com.pelleRio.zxing.client.android;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CaptureActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView textView = new TextView(this);
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(18);
		textView.setText("二维码扫描需要摄像头，此处无法使用");
		setContentView(textView);
	}
}
