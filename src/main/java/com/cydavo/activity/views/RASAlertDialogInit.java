/*
 * Static helpers that build and show three confirm dialogs. Each positive button changes state
 * shared through RASConstant or preferences and then dismisses. Each negative button only cancels.
 * The dialogs must be shown from an Activity context on the UI thread.
 */
package com.cydavo.activity.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.utils.RASHttpUtils;

/**
 * 对话框：推广手机号确认、已登录用户的退出登录、删除爆料图片。
 */
public class RASAlertDialogInit {

	/**
	 * 确认推广的手机号，确定后提交保存。phoneNumber is the promoter's own number, passed on as the
	 * request's message argument.
	 */
	public static void DisplayDialog(final Context context, final String phone,
			final String phoneNumber) {
		new AlertDialog.Builder(context)
				.setTitle("推广")
				.setMessage("确认推广手机号：" + phone + "？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The request is handed to RASHttpUtils and the dialog closes at once,
						// without waiting for a result.
						RASHttpUtils.asynAddNum(context, phone, phoneNumber);
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// cancel differs from dismiss only by firing a cancel listener, and none
						// is set here.
						dialog.cancel();
					}
				}).create().show();
	}

	/**
	 * 已登录用户的对话框：退出登录清除保存的用户信息，头像恢复默认。
	 */
	public static void DisplayLoginViewDialog(final Context context,
			final ImageView imageView) {
		// The title is read once, when the dialog is built, so it shows the name stored at that
		// moment.
		SharedPreferences userInfo = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
		new AlertDialog.Builder(context)
				.setTitle(userInfo.getString("userName", ""))
				.setMessage("是否退出登录？")
				.setPositiveButton("退出登录", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// RASUserActivity reads "user_info" again in onResume, so it must be
						// cleared for the logout to last.
						context.getSharedPreferences("user_info", Context.MODE_PRIVATE).edit().clear().commit();
						context.getSharedPreferences("USERPASS", Context.MODE_PRIVATE).edit().clear().commit();
						// LoginBoolean is a string flag, so it is set to the text "false".
						RASConstant.LoginBoolean = "false";
						RASConstant.LoginUserID = "";
						// The bitmap is cleared first, so the default drawable set as background
						// shows through.
						imageView.setImageBitmap(null);
						imageView.setBackgroundResource(R.drawable.default_png);
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create().show();
	}

	/**
	 * 删除爆料图片：隐藏后提交时不再附带图片。
	 */
	public static void DeleteBidImageViewDialog(Context context) {
		new AlertDialog.Builder(context)
				.setMessage("是否删除图片？")
				.setPositiveButton("删除", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The upload attaches IMG_PATH only while BidImageView is VISIBLE.
						RASConstant.BidImageView.setImageBitmap(null);
						RASConstant.BidImageView.setVisibility(View.GONE);
						// Only the reference is dropped here; the bitmap is not recycled.
						RASConstant.BidBitmap = null;
						RASConstant.IMG_PATH = "";
						dialog.dismiss();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).create().show();
	}
}
