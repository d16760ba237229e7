// Stand-in for the app's own variant of the camera barcode scanner screen (the home page's
// QRCode button): like CaptureActivity, it only says that the camera scanner is not available
// here; back returns to the caller.
package com.pelleRio.zxing.client.android;

public class RASCaptureActivity extends CaptureActivity {
}
