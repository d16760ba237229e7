/*
 * Shows the latest comments for the news item whose ID is in RASConstant.LoginNewsID, and lets the
 * user post a new comment. onCreate fetches page 1 through RASHttpUtils into the refresh list. The
 * key "评论列表" ties together that request, the page counter in RASConstant.PageHashMap and the
 * refresh listener. When no user is logged in, focusing the comment box opens LoginActivity. The
 * send button gets its click handler only after a global layout pass finds the soft keyboard open.
 */
package com.cydavo.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASListViewSetOnRefreshListener;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASActivityMethod;
import com.cydavo.activity.utils.RASHttpUtils;
import com.pelleRio.afinal.annotation.view.ViewInject;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/*
 * 最新评论列表
 */
public class RASNewCommentListActivity extends RASBaseActivity {
	
	
	@ViewInject(id = R.id.activity_live_layout_default_Button)
	Button activity_live_layout_default_Button;

	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	RelativeLayout fragment_local_layout_default_process;
	@ViewInject(id = R.id.listview_newcomment_item_EditText)
	EditText listview_newcomment_item_EditText;
	@ViewInject(id = R.id.listview_newcomment_item_send_button)
	Button listview_newcomment_item_send_button;
	@ViewInject(id = R.id.listview_newcomment_item_layout)
	RelativeLayout listview_newcomment_item_layout;
	/**
	 * Page number of the first request, stored in RASConstant.PageHashMap under "评论列表", the key
	 * that the request and the refresh listener also use.
	 */
	int pager=1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_layout);
        ActivityManager.getInstance().addActivity(this);
        try {
			// Any exception from hiding the button is swallowed, so onCreate goes on when the
			// injected view is absent.
			activity_live_layout_default_Button.setVisibility(View.GONE);
		} catch (Exception e) {
		}

        activity_title_layout_titlename.setText("评论列表");
        activity_title_layout_backimg.setVisibility(View.VISIBLE);
        //封装底部刷新列表
        mRefreshListView = (WalkCloudsRefreshListView) findViewById(R.id.activity_live_layout_refresh_list);
		// Both views are looked up again here and handed to RASHttpUtils on the next lines.
		activity_live_layout_default_Button=(Button) findViewById(R.id.activity_live_layout_default_Button);
		fragment_local_layout_default_process=(RelativeLayout) findViewById(R.id.activity_title_layout_default_process);
		//封装HttpUtils
		RASHttpUtils mRASHttpUtils=new RASHttpUtils(fragment_local_layout_default_process, activity_live_layout_default_Button);
        //存储每一页请求页数
		RASConstant.PageHashMap.put("评论列表", pager);
		// The URL is the list base, then the page number, then comment part two, then the news ID;
		// with pager 1 the page segment is "1".
		String urlString=RASConstant.NEWSCOMMENTLISTURLString+pager+RASConstant.USER_COMMENTTWOPART +RASConstant.LoginNewsID;
        //异步请求
		mRASHttpUtils.asynGet(this,urlString,mRefreshListView,"评论列表");
        //刷新事件
        new RASListViewSetOnRefreshListener(this, mRefreshListView,"评论列表");
        // The back image gets the shared click handler keyed by "activity_title_layout_titlename".
        new RASViewSetOnClickListener(this, activity_title_layout_backimg,"activity_title_layout_titlename");
        listview_newcomment_item_layout.setVisibility(View.VISIBLE);
        listview_newcomment_item_EditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// An empty LoginUserID counts as logged out, so every time the box gains focus
				// without a login, the login screen is opened.
				if(RASConstant.LoginUserID.equals("")){
					RASActivityMethod.doActivity(RASNewCommentListActivity.this, LoginActivity.class);
				}
			}
		});
        final View activityRootView = findViewById(R.id.activityRoot);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Gap between the root view height and this view's height; the gap grows when the
                // keyboard shrinks the content.
                int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                // This runs on every layout pass while the keyboard is up, and each call to
                // setOnClickListener replaces the previous handler. Until the first such pass, the
                // send button has no handler at all.
                if (heightDiff > 100) { // 高度差大于100视为软键盘已弹出
					try {
                    listview_newcomment_item_send_button.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Needs more than 4 characters, so "abcd" shows the toast and "abcde"
							// is sent. Line breaks still count here, because they are stripped
							// only after this check.
							if(listview_newcomment_item_EditText.getText().toString().length()>4){
								// CR/LF are removed and the text is URL-encoded, so "a b" becomes
								// "a%20b" and "&" arrives as typed. The order is part one, text,
								// part two, news ID, part three, user ID.
								RASHttpUtils.asynGet(RASNewCommentListActivity.this, RASNewCommentListActivity.this,RASConstant.USER_COMMENTONEPART +Uri.encode(listview_newcomment_item_EditText.getText().toString().
								replaceAll("\n", "").
								replaceAll("\r", ""))+RASConstant.USER_COMMENTTWOPART+RASConstant.LoginNewsID+RASConstant.USER_COMMENTHREEPART+RASConstant.LoginUserID);
								// The box is cleared as soon as the request is started, not when
								// it completes.
								listview_newcomment_item_EditText.setText(null); 
							}else{
								Toast.makeText(RASNewCommentListActivity.this, "评论文字过少，最少需要5个字", Toast.LENGTH_SHORT).show();
							}
						}
					});
					} catch (Exception e) {
					}
                }
            }
        });
    }

	/**
	 * Back finishes this activity and reports the key as handled. Menu is consumed and does
	 * nothing. Any other key goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			this.finish();
			break;
		case KeyEvent.KEYCODE_MENU:
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;
	}
}
