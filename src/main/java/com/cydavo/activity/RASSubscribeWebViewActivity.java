/*
 * Opens the given URL in an embedded WebView and uses the extras to decide which title-bar actions
 * appear and how the page is scaled. The flag and contype tests hide the collect, comment and
 * share controls. The collect icon reflects either the collect extra or MyCollectMap. Each
 * button's behaviour is registered through RASViewSetOnClickListener with its own key string.
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.pelleRio.afinal.annotation.view.ViewInject;

/*
 * 内置浏览器：新闻、订阅、应用、社区、购物、关于我们等网页
 * Extras: "urlValue" 地址, "title" 标题, "flag" ("false" 为普通网页，没有收藏和评论),
 * "wapType" (非"0"为非wap页面), "contype" (订阅内容类型，订阅标题为""), "collect" ("1" 从我的收藏打开)
 */
public class RASSubscribeWebViewActivity extends RASBaseActivity {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_title_layout_more_share)
	ImageView activity_title_layout_more_share;
	@ViewInject(id = R.id.activity_title_layout_comment_imageView)
	ImageView activity_title_layout_comment_imageView;
	@ViewInject(id = R.id.activity_subscribe_webview_collect_button)
	ImageView activity_subscribe_webview_collect_button;
	@ViewInject(id = R.id.activity_subscribe_webview_webview)
	WebView activity_subscribe_webview_webview;
	@ViewInject(id = R.id.activity_subscribe_webview_back_button)
	Button activity_subscribe_webview_back_button;
	@ViewInject(id = R.id.activity_subscribe_webview_next_button)
	Button activity_subscribe_webview_next_button;
	@ViewInject(id = R.id.activity_subscribe_webview_refresh_button)
	Button activity_subscribe_webview_refresh_button;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_subscribe_webview_layout);
		ActivityManager.getInstance().addActivity(this);
		Bundle extras = getIntent().getExtras();
		String urlString = extras.getString("urlValue");
		String flag = extras.getString("flag");
		String wapType = extras.getString("wapType");
		String contype = extras.getString("contype");
		String collect = extras.getString("collect");
		activity_title_layout_titlename.setText(extras.getString("title"));

		// 新闻页面（不带flag及contype打开）才有收藏和评论
		if (flag != null || contype != null) {
			activity_subscribe_webview_collect_button.setVisibility(View.GONE);
			activity_title_layout_comment_imageView.setVisibility(View.GONE);
		}
		// 普通网页及订阅标题没有分享内容
		if ("false".equals(flag) || "".equals(contype)) {
			activity_title_layout_more_share.setVisibility(View.GONE);
		}
		// 收藏状态：从我的收藏打开，或本次已收藏过
		Integer collected = RASConstant.MyCollectMap.get(RASConstant.LoginNewsID);
		if ("1".equals(collect) || (collected != null && collected == 1)) {
			activity_subscribe_webview_collect_button.setBackgroundResource(R.drawable.collected);
		} else {
			activity_subscribe_webview_collect_button.setBackgroundResource(R.drawable.uncollect);
		}

		WebSettings settings = activity_subscribe_webview_webview.getSettings();
		settings.setJavaScriptEnabled(true);
		// 非wap页面按整页缩放显示
		if (wapType != null && !wapType.equals("0")) {
			settings.setUseWideViewPort(true);
			settings.setLoadWithOverviewMode(true);
			settings.setBuiltInZoomControls(true);
		}
		// Set before loadUrl, so the first load and its redirects already stay in this view.
		activity_subscribe_webview_webview.setWebViewClient(new WebViewClient());// 链接在本页面内打开
		activity_subscribe_webview_webview.loadUrl(urlString);

		// The back handler receives the WebView as well as the back image.
		new RASViewSetOnClickListener(this, activity_subscribe_webview_webview,
				activity_title_layout_backimg, "activity_title_layout_titlename");// 返回
		// Back, forward and refresh are registered together with the WebView under the single
		// "webView" key.
		new RASViewSetOnClickListener(this, activity_subscribe_webview_back_button,
				activity_subscribe_webview_next_button,
				activity_subscribe_webview_refresh_button,
				activity_subscribe_webview_webview, "webView");// 后退、前进、刷新
		new RASViewSetOnClickListener(this, activity_subscribe_webview_collect_button,
				"activity_subscribe_webview_collect_button");// 收藏
		new RASViewSetOnClickListener(this, activity_title_layout_comment_imageView,
				"activity_title_layout_comment_imageView");// 评论
		new RASViewSetOnClickListener(this, activity_title_layout_more_share,
				"activity_title_layout_more_share");// 分享
	}
}
