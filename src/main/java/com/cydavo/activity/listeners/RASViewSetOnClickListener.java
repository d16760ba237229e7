/*
 * Handles clicks from many different views in one onClick, choosing the behaviour by the
 * viewMessage tag passed to whichever constructor was used. Each constructor stores only the
 * fields its case needs and registers this object as the click listener of the view it was given.
 * The tag and the stored fields must therefore match: a case that reads a field its constructor
 * left null fails. onClick checks the tag against a long run of separate if blocks and one else-if
 * chain. Depending on the tag, it opens screens, toggles a subscription, validates form input
 * before network calls, drives a WebView, or shows and dismisses a popup shared through
 * RASConstant.popuwindows.
 */
package com.cydavo.activity.listeners;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.cydavo.activity.LiveActivity;
import com.cydavo.activity.LoginActivity;
import com.cydavo.activity.R;
import com.cydavo.activity.RASAddSubscribeActivity;
import com.cydavo.activity.RASAllianceBusinessActivity;
import com.cydavo.activity.RASBidActivity;
import com.cydavo.activity.RASBindingPhoneActivity;
import com.cydavo.activity.RASChannelActivity;
import com.cydavo.activity.RASLifeActivity;
import com.cydavo.activity.RASLiveTVActivity;
import com.cydavo.activity.RASNewCommentListActivity;
import com.cydavo.activity.RASNewsPageActivity;
import com.cydavo.activity.RASRecommendedActivity;
import com.cydavo.activity.RASShareAPPActivity;
import com.cydavo.activity.RASSubscribeWebViewActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASUmengSocializationLogical;
import com.cydavo.activity.utils.RASActivityMethod;
import com.cydavo.activity.utils.RASHttpUtils;
import com.cydavo.activity.utils.RASPreferencesMethod;
import com.cydavo.activity.views.RASAlertDialogInit;
import com.pelleRio.zxing.client.android.CaptureActivity;
import com.pelleRio.zxing.client.android.RASCaptureActivity;

import java.io.File;

public class RASViewSetOnClickListener implements View.OnClickListener {

	/**
	 * Current subscription state for the subscribe-toggle case. Each click flips it, so the next
	 * click does the opposite.
	 */
	private Boolean subscribed = false;
	private String subscribeName;
	private String viewMessage;
	private String subscribeID;
	/**
	 * Several cases cast this to Activity (setResult, finish, startActivityForResult), so those
	 * tags need an Activity context.
	 */
	private Context context;
	private ImageView addSusubscribeActivity_ImageView;
	private Button view_button;
	private String phoneNumber;
	private View view;
	private String urlString;
	private RelativeLayout RelativeLayout;
	private Button button;
	private EditText editContent;
	private EditText editTel;
	private EditText activity_baoliao_contact_name;
	private WebView webView;
	private Button webView_back_bt;
	private Button webView_next_bt;
	private Button webView_refresh_bt;
	/**
	 * Phone input read by the send-code, binding-save and promotion-save cases.
	 */
	EditText phoneNum;
	EditText verificationNum;
	/**
	 * Countdown that locks the send-code button. Each accepted click creates a new one.
	 */
	private TimeCount time;
	/**
	 * Held here and, by one constructor, also copied into the static RASConstant.popuwindows that
	 * the popup-button cases read.
	 */
	PopupWindow popu;
	private String titleName;
	private String wapTypeValue;

	/**
	 * Used by the gridview_app_item_image case. A null titleName or wapTypeValue is replaced with
	 * a default at click time.
	 */
	public RASViewSetOnClickListener(Context context,
			ImageView addSusubscribeActivity_ImageView, String viewMessage,
			String urlString, String wapTypeValue, String titleName) {
		this.context = context;
		this.addSusubscribeActivity_ImageView = addSusubscribeActivity_ImageView;
		this.viewMessage = viewMessage;
		this.urlString = urlString;
		this.wapTypeValue = wapTypeValue;
		this.titleName = titleName;
		this.addSusubscribeActivity_ImageView.setOnClickListener(this);
	}

	/**
	 * The stored WebView is paused by the title-bar case before it leaves the screen.
	 */
	public RASViewSetOnClickListener(Context context, WebView webView,
			ImageView addSusubscribeActivity_ImageView, String viewMessage) {
		this.context = context;
		this.webView = webView;
		this.addSusubscribeActivity_ImageView = addSusubscribeActivity_ImageView;
		this.viewMessage = viewMessage;
		this.addSusubscribeActivity_ImageView.setOnClickListener(this);
	}

	public RASViewSetOnClickListener(Context context, Button view_button) {
		this.context = context;
		this.view_button = view_button;
		this.view_button.setOnClickListener(this);
	}

	/**
	 * One listener serves three navigation buttons. onClick tells them apart by comparing the
	 * clicked view with each stored button, so the tag must be "webView".
	 */
	public RASViewSetOnClickListener(Context context, Button webVeiw_back_bt,
			Button webVeiw_next_bt, Button webVeiw_refresh_bt, WebView webview,
			String viewMessage) {
		this.context = context;
		this.webView_back_bt = webVeiw_back_bt;
		this.webView = webview;
		this.webView_next_bt = webVeiw_next_bt;
		this.webView_refresh_bt = webVeiw_refresh_bt;
		this.viewMessage = viewMessage;
		this.webView_back_bt.setOnClickListener(this);
		this.webView_next_bt.setOnClickListener(this);
		this.webView_refresh_bt.setOnClickListener(this);
	}

	/**
	 * For the binding-phone save case, which needs both the phone and the verification field. The
	 * send-code case uses the four-argument form, which has no verification field.
	 */
	public RASViewSetOnClickListener(Context context, Button bt,
			EditText phoneNum, EditText verificationNum, String viewMessage) {
		this.context = context;
		this.button = bt;
		this.phoneNum = phoneNum;
		this.verificationNum = verificationNum;
		this.viewMessage = viewMessage;
		this.button.setOnClickListener(this);
	}

	public RASViewSetOnClickListener(Context context, Button bt,
			EditText phoneNum, String viewMessage) {
		this.context = context;
		this.button = bt;
		this.phoneNum = phoneNum;
		this.viewMessage = viewMessage;
		this.button.setOnClickListener(this);
	}

	public RASViewSetOnClickListener(Context context, Button bt, String viewMessage) {
		this.context = context;
		this.button = bt;
		this.viewMessage = viewMessage;
		this.button.setOnClickListener(this);
	}

	public RASViewSetOnClickListener(Context context, Button bt, String viewMessage,
			View view) {
		this.context = context;
		this.button = bt;
		this.viewMessage = viewMessage;
		this.view = view;
		this.button.setOnClickListener(this);
	}

	/**
	 * Publishes popu into the static RASConstant.popuwindows. Building another listener this way
	 * replaces that shared popup for every case that reads it.
	 */
	public RASViewSetOnClickListener(Context context, Button bt, String viewMessage,
			PopupWindow popu, View view) {
		this.context = context;
		this.button = bt;
		this.viewMessage = viewMessage;
		this.view = view;
		this.popu = popu;
		RASConstant.popuwindows = popu;
		this.button.setOnClickListener(this);
	}

	/**
	 * Form fields for the tip-submission case (QDMBidMessage[0]) and the feedback case.
	 */
	public RASViewSetOnClickListener(Context context, Button bt, String viewMessage,
			EditText editContent, EditText editTel,
			EditText activity_baoliao_contact_name) {
		this.context = context;
		this.button = bt;
		this.viewMessage = viewMessage;
		this.editContent = editContent;
		this.editTel = editTel;
		this.activity_baoliao_contact_name = activity_baoliao_contact_name;
		this.button.setOnClickListener(this);
	}

	/**
	 * Works on the button field of the enclosing listener, so it only makes sense in a listener
	 * built with a button.
	 */
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		@Override
		public void onFinish() {// 计时完毕时触发
			// Restores the normal look of the button and makes it clickable again once the
			// countdown ends.
			button.setText("获取验证码");
			button.setTextColor(0xFF197FEE);
			button.setPadding(5, 2, 5, 2);
			button.setBackgroundResource(R.drawable.shape_bule_line);
			button.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			button.setClickable(false);
			button.setBackgroundColor(0xFF333333);
			button.setTextColor(0xFFFFFFFF);
			// Integer division rounds down: with 59500 ms left, 59500 / 1000 gives 59.
			button.setText(millisUntilFinished / 1000 + "秒" + "重新获取");
		}
	}

	/**
	 * phoneNumber is passed unchanged as the second value to the save dialog. The typed number
	 * comes from the edit text.
	 */
	public RASViewSetOnClickListener(Context context, Button bt,
			String phoneNumber, String viewMessage,
			EditText fragment_promotion_layout_editText) {
		this.context = context;
		this.button = bt;
		this.viewMessage = viewMessage;
		this.phoneNumber = phoneNumber;
		this.phoneNum = fragment_promotion_layout_editText;
		this.button.setOnClickListener(this);
	}

	public RASViewSetOnClickListener(Context context,
			ImageView addSusubscribeActivity_ImageView, String viewMessage) {
		this.context = context;
		this.addSusubscribeActivity_ImageView = addSusubscribeActivity_ImageView;
		this.viewMessage = viewMessage;
		this.addSusubscribeActivity_ImageView.setOnClickListener(this);
	}

	/**
	 * subscribed is the starting state. true means already subscribed, so the first click
	 * unsubscribes.
	 */
	public RASViewSetOnClickListener(Context context,
			ImageView addSusubscribeItem_ImageView, String subscribeName,
			String subscribeID, String viewMessage, Boolean subscribed) {
		this.context = context;
		this.addSusubscribeActivity_ImageView = addSusubscribeItem_ImageView;
		this.subscribeName = subscribeName;
		this.subscribeID = subscribeID;
		this.viewMessage = viewMessage;
		this.addSusubscribeActivity_ImageView.setOnClickListener(this);
		this.subscribed = subscribed;
	}

	public RASViewSetOnClickListener(Context context,
			ImageView addSusubscribeActivity_ImageView, String viewMessage,
			String urlString) {
		this.context = context;
		this.addSusubscribeActivity_ImageView = addSusubscribeActivity_ImageView;
		this.viewMessage = viewMessage;
		this.urlString = urlString;
		this.addSusubscribeActivity_ImageView.setOnClickListener(this);
	}

	public RASViewSetOnClickListener(Context context,
			RelativeLayout RelativeLayout, String viewMessage) {
		this.context = context;
		this.RelativeLayout = RelativeLayout;
		this.viewMessage = viewMessage;
		this.RelativeLayout.setOnClickListener(this);
	}

	/**
	 * The tag is compared with ==, so a case matches only when the caller passes the very same
	 * String instance. A compile-time literal works because Java interns literals, and the same
	 * RASConstant array element works too; an equal string built at run time does not match.
	 */
	@SuppressLint("NewApi")
	@Override
	public void onClick(View v) {
		// Returns result code 1 with a refresh marker and clears the shared adapter reference
		// before finishing the Activity.
		if (viewMessage == "POQDAddSubscribeActivity") {
			// 获取Intent
			Intent intent = new Intent();
			// 设置结果，并进行传送
			intent.putExtra("model", "刷新");
			((Activity) this.context).setResult(1, intent);
			// 关闭Activity
			RASConstant.addSubscribeListAdapter = null;
			((Activity) this.context).finish();

		}
		// Pauses the shared player and this listener's WebView, if any, before the next screen
		// starts.
		if (viewMessage == "activity_title_layout_titlename") {

			if (LiveActivity.player != null) {
				LiveActivity.player.pause();
			}
			if (this.webView != null) {
				this.webView.onPause();
			}
			RASActivityMethod.startActivity((Activity) context);
		}
		if (viewMessage == "activity_main_layout_imageView_more") {
			RASActivityMethod.doActivityResult(context,
					RASChannelActivity.class, RASConstant.CHANNELREQUEST);
		}
		if (viewMessage == "listview_addsubscription_item_head_img") {

			// Marks that subscriptions changed. It is set on every toggle, in either direction.
			RASConstant.POQDSUBCHANGE = "1";

			// subscribed is a Boolean object, so if the constructor was given null, unboxing it
			// here throws.
			if (subscribed) {
				this.addSusubscribeActivity_ImageView
						.setBackgroundResource(R.drawable.listview_addsubscription_item_addsubscriptionimg);
				RASPreferencesMethod.removeSubscribe(context, subscribeName);
				// Removing by index while counting up skips the element after a removal. For
				// example, with [a, a] removing index 0 moves the second a to index 0 while i goes
				// to 1, so one copy stays.
				for (int i = 0; i < RASConstant.SUBIDLIST.size(); i++) {
					if (RASConstant.SUBIDLIST.get(i).equals(subscribeID)) {

						RASConstant.SUBIDLIST.remove(i);
					}
				}
				subscribed = false;
			} else if (!subscribed) {
				this.addSusubscribeActivity_ImageView
						.setBackgroundResource(R.drawable.listview_addsubscription_item_cancelsubscriptionimg);
				RASPreferencesMethod.addSubscribe(context, subscribeName);
				// Adds without checking for an existing entry, so repeated adds leave duplicate
				// IDs in the list.
				RASConstant.SUBIDLIST.add(subscribeID);
				subscribed = true;
			}

		}
		if (viewMessage == "activity_subscribe_layout_add_subscribe_image") {
			RASActivityMethod.doActivityForResult(context,
					RASAddSubscribeActivity.class, 0);
		}
		if (viewMessage == "activity_title_layout_more_share") {
			new RASUmengSocializationLogical(context);
		}
		// Only this run of bottom-bar tags is an else-if chain, so at most one of them fires per
		// click.
		if (viewMessage == "listview_button_layout_News_ImageView") {
			RASActivityMethod.doActivity(context, RASNewsPageActivity.class);
		} else if (viewMessage == "listview_button_layout_Lives_ImageView") {
			RASActivityMethod.doActivity(context, RASLiveTVActivity.class);
		} else if (viewMessage == "listview_button_layout_Community_ImageView") {
			RASActivityMethod.startActivityIntent(context,
					RASSubscribeWebViewActivity.class,
					RASConstant.CommunityUrl, "社区", "false", "0");
		} else if (viewMessage == "listview_button_layout_Bids_ImageView") {
			RASActivityMethod.doActivity(context, RASBidActivity.class);
		} else if (viewMessage == "listview_button_layout_Facilitate_ImageView") {
			RASActivityMethod.doActivity(context, RASLifeActivity.class);
		} else if (viewMessage == "listview_button_layout_Shopping_ImageView") {
			RASActivityMethod.startActivityIntent(context,
					RASSubscribeWebViewActivity.class,
					RASConstant.ShoppingUrl, "购物", "false", "0");
		} else if (viewMessage == "listview_button_layout_Discount_ImageView") {
			RASActivityMethod.doActivity(context,
					RASAllianceBusinessActivity.class);
		} else if (viewMessage == "listview_button_layout_QRCode_ImageView") {
			RASActivityMethod.doActivity(context, RASCaptureActivity.class);
		}
		if (viewMessage == "activity_title_layout_comment_imageView") {
			RASActivityMethod.doActivity(context,
					RASNewCommentListActivity.class);
		}
		if (viewMessage == "gridview_app_item_image") {
			// The defaults are written back into the fields, so later clicks reuse them.
			if (titleName == null) {
				titleName = "无线鞍山";

			}
			if (wapTypeValue == null) {
				wapTypeValue = "0";

			}
			RASActivityMethod.startActivityIntent(context,
					RASSubscribeWebViewActivity.class, urlString, titleName,
					"false", wapTypeValue);
		}
		if (viewMessage == "QRCode") {
			RASActivityMethod.doActivity(context, CaptureActivity.class);
		}
		// Checks content, contact and name in that order and reports only the first empty one.
		// Content shorter than 15 characters is refused before upload: 14 characters is rejected,
		// 15 is sent.
		if (viewMessage == RASConstant.QDMBidMessage[0]) {

			if (editContent.getText().toString().equals("")) {
				Toast.makeText(this.context, "爆料内容不能为空！" + "", Toast.LENGTH_SHORT)
						.show();
			} else if (editTel.getText().toString().equals("")) {
				Toast.makeText(this.context, "联系方式不能为空！" + "", Toast.LENGTH_SHORT)
						.show();
			} else if (activity_baoliao_contact_name.getText().toString().equals("")) {
				Toast.makeText(this.context, "姓名不能为空！" + "", Toast.LENGTH_SHORT)
						.show();
			} else {
				if (this.editContent.getText().toString().length() < 15) {
					Toast.makeText(this.context, "爆料内容不能小于15个字！" + "",
							Toast.LENGTH_SHORT).show();
				} else {
					RASHttpUtils.HttpUpLoad(context, editContent, editTel,
							RASConstant.BidImageView,
							activity_baoliao_contact_name);
				}
			}
		}
		if (viewMessage == RASConstant.QDMBidMessage[1]) {
			if (popu != null) {

				// Shows the popup with no gravity at x 0 and y equal to RASConstant.ScreenHeight,
				// anchored to the stored view.
				popu.showAtLocation(view, Gravity.NO_GRAVITY, 0,
						RASConstant.ScreenHeight);
			}
		}
		// Reads the static popup rather than this.popu, so it depends on the popup-storing
		// constructor having set RASConstant.popuwindows first.
		if (viewMessage == RASConstant.QDMBidPopupwindow[2]) {
			RASConstant.popuwindows.dismiss();
		}
		if (viewMessage == "activity_share_layout_button") {

			new RASUmengSocializationLogical(context);

		}
		if (viewMessage == RASConstant.QDMBidPopupwindow[0]) {
			// Acts only while the popup is showing. It dismisses the popup first, then opens the
			// image picker, whose result comes back to the Activity under CHOOSE_PICTURE.
			if (RASConstant.popuwindows.isShowing()) {
				RASConstant.popuwindows.dismiss();
				Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
				openAlbumIntent.setType("image/*");
				((Activity) context).startActivityForResult(openAlbumIntent, RASConstant.CHOOSE_PICTURE);
			}
		}
		if (viewMessage == "fragment_mypromotion_layout_textView_edit_telephone_button") {

			RASActivityMethod.doActivityForResult(context,
					RASBindingPhoneActivity.class, 0);
		}
		if (viewMessage == RASConstant.QDMBidPopupwindow[1]) {
			if (RASConstant.popuwindows.isShowing()) {
				RASConstant.popuwindows.dismiss();
				Intent openCameraIntent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);
				// The camera writes to a fixed image.jpg at the root of external storage, so each
				// capture replaces the previous file.
				Uri imageUri = Uri.fromFile(new File(Environment
						.getExternalStorageDirectory(), "image.jpg"));
				openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
				((Activity) context).startActivityForResult(openCameraIntent, RASConstant.TAKE_PICTURE);
			}

		}
		if (viewMessage == RASConstant.QDMBidPopupwindow[3]) {
			RASAlertDialogInit.DeleteBidImageViewDialog(context);
		}

		if (viewMessage == "fragment_promotion_layout_save_button") {
			// A length of at least 11 and at most 11 means exactly 11 characters. Spaces count
			// toward that length, because the check runs before spaces are turned into %20.
			if (phoneNum.getText().toString().length() >= 11
					&& phoneNum.getText().toString().length() <= 11) {
				RASAlertDialogInit
						.DisplayDialog(
								context,
								phoneNum.getText()
										.toString()
										.replaceAll(" ", "%20")
										.replaceAll("\n", "")
										.replaceAll("\r", ""),
								this.phoneNumber);
			} else {
				Toast.makeText(this.context, "请输入正确的联系方式!", Toast.LENGTH_SHORT)
						.show();
			}
		}
		if (viewMessage == "POQDBidActivity") {
			RASActivityMethod.startActivityTitle(context, RASBidActivity.class,
					"爆料");

		}
		if (viewMessage == "activity_feedback_layout_submit_button") {

			// The URL is built by concatenation. CR/LF are removed and the typed values
			// URL-encoded. Empty fields are not checked here.
			RASHttpUtils.asynGet(context,
					RASConstant.POQDFeedBackUrlStringOnePart
							+ Uri.encode(this.editTel.getText().toString()
									.replaceAll("\n", "").replaceAll("\r", ""))
							+ RASConstant.POQDFeedBackUrlStringTwoPart
							+ Uri.encode(this.editContent.getText().toString()
									.replaceAll("\n", "").replaceAll("\r", "")));
		}
		if (viewMessage == "activity_user_layout_sign_bg_ImageVIew") {

			// Only the exact string "true" counts as logged in. Any other value opens the login
			// screen for a result instead of sending the sign request.
			if (RASConstant.LoginBoolean.equals("true")) {
				// 发起请求
				RASHttpUtils
						.asynGet(context, RASConstant.POQDSignUrlString
								+ RASConstant.LoginUserID,
								"activity_user_layout_sign_bg_ImageVIew");

			} else {
				RASActivityMethod.doActivityForResult(context,
						LoginActivity.class, 0);

			}
		}
		if (viewMessage == "activity_user_layout_referee_bg_ImageVIew") {

			RASActivityMethod.doActivity(context, RASRecommendedActivity.class);
		}
		if (viewMessage == "fragment_mypromotion_layout_share_RelativeLayout") {
			RASActivityMethod.doActivity(context, RASShareAPPActivity.class);
		}
		// All three buttons carry the same tag, so the clicked view v decides between back,
		// forward and reload.
		if (viewMessage == "webView" && v == webView_back_bt) {
			webView.goBack();
		}
		if (viewMessage == "webView" && v == webView_next_bt) {
			webView.goForward();
		}
		if (viewMessage == "webView" && v == webView_refresh_bt) {
			webView.reload();
		}
		if (viewMessage == "activity_binding_phone_layout_button") {
			if (phoneNum.getText().toString().length() >= 11
					&& phoneNum.getText().toString().length() <= 11) {
				// 60 000 ms in total with a 1 000 ms tick. The timer starts before the request, so
				// the button is locked at once.
				time = new TimeCount(1000 * 60, 1000);// 构造CountDownTimer对象
				time.start();
				// 发起请求
				RASHttpUtils.asynGet(context, phoneNum);
			} else {
				Toast.makeText(this.context, "请输入正确的手机号！", Toast.LENGTH_SHORT)
						.show();
			}

		}
		if (viewMessage == "activity_binding_phone_layout_save_button") {
			if (phoneNum.getText().toString().length() >= 11
					&& phoneNum.getText().toString().length() <= 11) {
				// The code must be exactly 4 characters. The phone is checked first, so a wrong
				// phone hides any error in the code.
				if (verificationNum.getText().toString().length() <= 4
						&& verificationNum.getText().toString().length() >= 4) {
					// 发起请求
					RASHttpUtils.asynGet(context, phoneNum, verificationNum);

				} else {
					Toast.makeText(this.context, "请输入正确的验证号码！",
							Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(this.context, "请输入正确的手机号！", Toast.LENGTH_SHORT)
						.show();
			}
		}
		if (viewMessage == "登录") {

			if (RASConstant.LoginBoolean.equals("true")) {
				RASAlertDialogInit.DisplayLoginViewDialog(context,
						addSusubscribeActivity_ImageView);
			} else {
				RASActivityMethod.doActivityForResult(context,
						LoginActivity.class, 0);

			}
		}
		if (viewMessage == "activity_subscribe_webview_collect_button") {
			// An empty user ID is treated as logged out. The else-if test is just the negation of
			// the first test.
			if (RASConstant.LoginUserID.equals("")) {
				RASActivityMethod.doActivity(context, LoginActivity.class);
			} else if (!RASConstant.LoginUserID.equals("")) {
				RASHttpUtils.asynGet(context, addSusubscribeActivity_ImageView,
						"activity_subscribe_webview_collect_button");
			}
		}
	}

	/**
	 * commit() writes synchronously on the calling thread.
	 */
	public void setUserData(String userID, Context context) {
		// Writes under the key "userID" in the private "user_info_webview" file, which is the same
		// file and key getUserData reads.
		SharedPreferences userInfo = context.getSharedPreferences(
				"user_info_webview", Context.MODE_PRIVATE);
		userInfo.edit().putString("userID", userID).commit();
	}

	/**
	 * Returns "" when no ID has been saved yet.
	 */
	public String getUserData(Context context) {
		SharedPreferences userInfo = context.getSharedPreferences(
				"user_info_webview", Context.MODE_PRIVATE);
		return userInfo.getString("userID", "");

	}

}
