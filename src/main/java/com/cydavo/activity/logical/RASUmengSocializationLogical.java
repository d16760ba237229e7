/*
 * Opens the system share chooser with the static title, content, link and optional image address
 * prepared by the caller.
 */
package com.cydavo.activity.logical;

import android.content.Context;
import android.content.Intent;

import com.cydavo.activity.constant.RASConstant;

/**
 * 分享：把调用者刚设置好的分享标题、内容、链接和图片地址交给Android的分享面板（chooser）。
 */
public class RASUmengSocializationLogical {

	private Context context;

	public RASUmengSocializationLogical(Context context) {
		this.context = context;
		// Sharing starts as soon as the object is constructed, because share is private and is
		// called only here.
		share();
	}

	private void share() {
		// For content "A" and link "B" the text is "A\nB"; a non-empty image address C makes it
		// "A\nB\nC".
		String shareText = RASConstant.ShareContent + "\n" + RASConstant.ShareLinkUrl;
		// Several lists share no picture and leave the image address empty.
		if (RASConstant.ShareImageUrl != null && !RASConstant.ShareImageUrl.equals("")) {
			shareText = shareText + "\n" + RASConstant.ShareImageUrl;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, RASConstant.ShareTitleString);
		intent.putExtra(Intent.EXTRA_TEXT, shareText);
		context.startActivity(Intent.createChooser(intent, "分享"));
	}
}
