/*
 * Drives the promotion screens reached from the 我的 tab's referee image. It checks the promoter
 * tab's number check, confirmation dialog and server replies, and binds a phone number through
 * RASBindingPhoneActivity with its SMS code and countdown. It checks that the bound number and its
 * count are kept on a new visit, and that the share screen's QR code and share text carry the
 * saved number. The binding steps wait on the stub server for the issued code and advance the main
 * looper's clock to drive the countdown.
 */
package com.cydavo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavo.activity.constant.RASConstant;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** 推广员 / 我的推广, binding the promoter's phone, sharing the promotion QR code. */
public class PromotionTest extends ServerTest {

	/** 我的 tab -> the referee image -> RASRecommendedActivity. */
	private static RASRecommendedActivity openRecommended() throws Exception {
		// Starts the tab host directly, without the welcome screen or guide that launchApp()
		// passes through.
		TabActivity host = start(new Intent(RuntimeEnvironment.getApplication(), RASTabHostActivity.class));
		RASUserActivity user = openTab(host, "我的");
		user.findViewById(R.id.activity_user_layout_referee_bg_ImageVIew).performClick();
		return next(user);
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void promoterNumberIsCheckedConfirmedAndSaved() throws Exception {
		RASRecommendedActivity screen = openRecommended();
		assertTrue(texts(screen).containsAll(List.of("推广员", "我的推广")));
		TextView phone = screen.findViewById(R.id.fragment_promotion_layout_editText);
		Button save = screen.findViewById(R.id.fragment_promotion_layout_save_button);

		// Ten digits are refused with a toast before any dialog opens.
		phone.setText("1392222333");
		save.performClick();
		assertEquals("请输入正确的联系方式!", toast());

		phone.setText("13922223333");
		// The same number is confirmed twice: the server accepts it first and refuses the repeat.
		for (String reply : new String[] { "推广成功！", "推广失败！原因：该号码已经推广过，不能重复推广" }) {
			save.performClick();
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确认推广手机号：13922223333？", shadowOf(dialog).getMessage().toString());
			// Clearing the toasts makes the await see only the toast this confirmation produces.
			ShadowToast.reset();
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			await(() -> toast() != null);
			assertEquals(reply, toast());
		}
	}

	@Test
	public void bindTwoNumbersOnceWithWrongCode() throws Exception {
		RASRecommendedActivity screen = openRecommended();
		bind(screen, "13911112222", true);
		await(() -> texts(screen).contains("13911112222"));
		bind(screen, "13800000000", false);
		TextView count = screen.findViewById(R.id.fragment_mypromotion_layout_textView_my_phone_access_num);
		await(() -> count.getText().toString().equals("1"));
		assertTrue(texts(screen).contains("13800000000"));

		// 保存的号码和推广人数在下次进入时还在
		RASRecommendedActivity again = openRecommended();
		TextView count2 = again.findViewById(R.id.fragment_mypromotion_layout_textView_my_phone_access_num);
		await(() -> count2.getText().toString().equals("1"));
		assertEquals("13800000000", ((TextView) again.findViewById(R.id.fragment_mypromotion_layout_textView_telephone)).getText().toString());
	}

	/** 我的推广's edit button -> RASBindingPhoneActivity: code request, countdown, checks, save. */
	private void bind(RASRecommendedActivity screen, String number, boolean mistakes) throws Exception {
		screen.findViewById(R.id.fragment_mypromotion_layout_textView_edit_telephone_button).performClick();
		RASBindingPhoneActivity binding = next(screen);
		TextView phone = binding.findViewById(R.id.activity_binding_phone_layout_editText_telephone);
		TextView code = binding.findViewById(R.id.activity_binding_phone_layout_editText_verification);
		Button get = binding.findViewById(R.id.activity_binding_phone_layout_button);
		Button save = binding.findViewById(R.id.activity_binding_phone_layout_save_button);
		if (mistakes) {
			// Dropping the first digit leaves ten digits, which the code request refuses.
			phone.setText(number.substring(1));
			get.performClick();
			assertEquals("请输入正确的手机号！", toast());
		}
		// the countdown's labels follow the clock: nothing else may change the screen meanwhile
		settle();
		phone.setText(number);
		get.performClick();
		// The server records the code it sends for the number; waiting for it means the request
		// has arrived.
		await(() -> server.smsCode(number) != null);
		// One second on the clock takes the countdown from 60 to 59 and keeps the button
		// unclickable.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertEquals("59秒重新获取", get.getText().toString());
		assertFalse(get.isClickable());
		String right = server.smsCode(number);
		if (mistakes) {
			code.setText("123");
			save.performClick();
			assertEquals("请输入正确的验证号码！", toast());
			// A four-digit code is picked that differs from the issued one, so the server itself
			// answers 验证码错误.
			code.setText(right.equals("1234") ? "4321" : "1234");
			save.performClick();
			await(() -> "验证码错误".equals(toast()));
			// Sixty seconds end the countdown and restore the button's label and click.
			ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
			assertEquals("获取验证码", get.getText().toString());
			assertTrue(get.isClickable());
		}
		code.setText(right);
		save.performClick();
		await(binding::isFinishing);
		back(binding, screen);
	}

	@Test
	public void shareCodeCarriesTheSavedNumber() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPromotion_phone", Context.MODE_PRIVATE).edit()
				.putString("userPhoneNum", "13800000000").commit();
		// the screen is left before its count arrives (the server answers once it is gone)
		synchronized (server) {
			// The whole screen lifecycle runs while this thread holds the server's monitor.
			Robolectric.buildActivity(RASRecommendedActivity.class).setup().pause().stop().destroy();
		}
		// settle() then lets the late reply be handled with no screen left.
		settle();
		RASRecommendedActivity screen = openRecommended();
		screen.findViewById(R.id.fragment_mypromotion_layout_share_RelativeLayout).performClick();
		RASShareAPPActivity share = next(screen);
		String link = RASConstant.POQDRecommendedUrlString + "13800000000";

		// 二维码显示在白色页面上：透明处按白色读
		Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.activity_share_layout_image)).getDrawable()).getBitmap();
		int[] pixels = new int[qr.getWidth() * qr.getHeight()];
		qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
		for (int i = 0; i < pixels.length; i++) {
			pixels[i] = pixels[i] == 0 ? 0xFFFFFFFF : pixels[i];
		}
		// Decodes the QR image with ZXing from its ARGB pixels; the result must be the promotion
		// link ending in the saved number.
		assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
				new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

		share.findViewById(R.id.activity_share_layout_button).performClick();
		// The share button starts a chooser whose EXTRA_INTENT holds the share intent with subject
		// and text.
		Intent sent = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("下载掌上青岛，中大奖！", sent.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
	}
}
