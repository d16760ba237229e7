/*
 * Shows a pushed link in a full-screen WebView and starts the welcome screen when the user leaves.
 * onCreate reads the URL extra and prefixes a scheme if needed. initData then hides the WebView
 * until the first page finishes loading. The title button and the Back key both go through
 * startAnotherApp, and onPause and onResume pause and resume the WebView timers.
 */
package com.cydavo.activity.mqtt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.cydavo.activity.R;
import com.cydavo.activity.utils.ActivityManager;

public class PushLinkActivity extends Activity {

	/**
	 * Intent extra keys shared with MqttNotifier, which fills them when it builds the notification
	 * intent.
	 */
	public static final String MSG_TITLE="title";
	public static final String MSG_URL="url";

	private WebView webView;
	private String url;
	public static final int SHOW_PROGRESSBAR = 1;
	public static final int HIDEN_PROGRESSBAR = 0;
	private String TAG="Zhang";
	private ImageButton leftBtn;
	private String packageName = "com.cydavo.activity";//包名
	private WebSettings settings;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs);
		ActivityManager.getInstance().addActivity(PushLinkActivity.this);
		webView=(WebView) findViewById(R.id.webView_bbs);
		 leftBtn=(ImageButton) findViewById(R.id.title_leftBtn);
		 leftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				startAnotherApp(packageName);
				finish();
			}
		});
		 Intent data = getIntent();
        data.getStringExtra(PushLinkActivity.MSG_TITLE);
        url = data.getStringExtra(PushLinkActivity.MSG_URL);
        if(!url.startsWith("http://") && !url.startsWith("https://"))
        {
        	url="http://"+url;
        }
 
        initData();
		
	}

	private void initData()
	{
		
		 // Hidden until onPageFinished fires, so the user does not see a blank or half-drawn page;
		 // initData must run after url is set in onCreate.
		 webView.setVisibility(View.GONE);
		 webView.clearHistory();
		 webView.clearFormData();
		 settings = webView.getSettings();
		 settings.setJavaScriptEnabled(true);
		 if (webView != null)
		 {
	            webView.setWebViewClient(new WebViewClient()
	            {
	                @Override
	                public void onPageFinished(WebView view, String url)
	                {
	                	webView.setVisibility(View.VISIBLE);
	                }
	            });
	            loadUrl(url);
	     }
	    
	}
	 public void loadUrl(String url)
	    {
	        if (webView != null)
	        {
	        	WebSettings wSet = webView.getSettings(); 
	        	wSet.setJavaScriptEnabled(true);
	        	webView.loadUrl(url);
            	webView.reload();
            	webView.getSettings().setDomStorageEnabled(true);
            	webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            	
	        }
	    }
	

	@Override
	public void onPause() {
		super.onPause();
		// pauseTimers pauses JavaScript timers for every WebView in the process, so it must be
		// paired with resumeTimers in onResume.
		webView.pauseTimers();

		// When finishing, the page is swapped for about:blank and the layout is replaced, so the
		// WebView stops its content and is detached from the window.
		if(this.isFinishing()){
			webView.loadUrl("about:blank");
			setContentView(new FrameLayout(this));
		}
	}


	@Override
	public void onResume() {
		super.onResume();

		webView.resumeTimers();
	}
	 @Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		  // Only the first Back press starts the welcome screen; held-down repeats are ignored,
		  // and returning false reports the key as not handled.
		  if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			  startAnotherApp(packageName);
		  } 
		return false;
	 }
	 
	  //打开另一个包程序 
	    private void startAnotherApp(String packageName) {
	          try { 
	                PackageManager packageManager = this.getPackageManager(); 
	                // getPackageInfo throws NameNotFoundException when the package is not
	                // installed; the catch prints it and nothing starts.
	                PackageInfo packageInfo = packageManager.getPackageInfo(packageName,0); //获取包信息 
	                  if (packageInfo != null ){ 
	                        // An explicit component inside the given package, so the intent opens
	                        // the welcome activity directly instead of resolving by action.
	                        ComponentName componentName = new ComponentName(packageName,"com.cydavo.activity.RASWelcomeActivity"); 		//获取组件 
	                        Intent intent = new Intent(); 
	                        intent.setComponent(componentName); 
	                        intent.setAction(Intent.ACTION_VIEW); 
	                        startActivity(intent); 
	                  } 
	            } catch (PackageManager.NameNotFoundException e) { 
	                e.printStackTrace(); 
	            } 

	    } 

	
}
