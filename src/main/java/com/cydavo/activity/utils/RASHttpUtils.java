/*
 * Wraps the app's network calls. Most methods start an asynchronous FinalHttp GET or POST through
 * one shared client. In its callbacks they toggle progress and retry views, show a toast, update
 * static state in RASConstant and stored preferences, or hand the raw reply text to an AsyncTask
 * chosen by a module name. Instance methods rely on the progress layout and retry button given to
 * the constructor, so callers must pick the constructor that fits the method they call. The
 * blocking helpers at the end fetch a URL synchronously and check connectivity.
 */
package com.cydavo.activity.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.models.RASNewsInterfaceModel;
import com.cydavo.activity.models.RASWelcomeInterfaceModel;
import com.cydavo.activity.tasks.RASAddSubscribeAsyncTask;
import com.cydavo.activity.tasks.RASApplicationAsyncTask;
import com.cydavo.activity.tasks.RASEventsAsyncTask;
import com.cydavo.activity.tasks.RASHomePageAsyncTask;
import com.cydavo.activity.tasks.RASLifeAsyncTask;
import com.cydavo.activity.tasks.RASListLiveTVAsyncTask;
import com.cydavo.activity.tasks.RASListOnDemandTVAsyncTask;
import com.cydavo.activity.tasks.RASListRadioTVAsyncTask;
import com.cydavo.activity.tasks.RASLiveAsyncTask;
import com.cydavo.activity.tasks.RASMyCollectAsyncTask;
import com.cydavo.activity.tasks.RASMyInformaitonAsyncTask;
import com.cydavo.activity.tasks.RASMySubscribeAsyTask;
import com.cydavo.activity.tasks.RASNewsLocalListAsyncTask;
import com.cydavo.activity.tasks.RASRecommendSubscribeAsyTask;
import com.cydavo.activity.tasks.RASSpecialTopicsAsyncTask;
import com.cydavo.activity.tasks.RASWeatherAsyncTask;
import com.cydavo.activity.tasks.RASWelcomeImgAsyncTask;
import com.pelleRio.afinal.http.FinalHttp;
import com.pelleRio.afinal.http.core.AjaxCallBack;
import com.pelleRio.afinal.http.core.AjaxParams;
import com.ralroLia.gridView.dgridView.WalkCloudDGridView;
import com.ralroLia.listView.WalkCloudsRefreshListView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONException;
import org.json.JSONObject;

public class RASHttpUtils {

	/**
	 * Being static, this client is created once with the class and reused by every request here
	 * except the form upload, which builds its own.
	 */
	private static FinalHttp finalHttp = new FinalHttp();

	/**
	 * Leaves both views null, so it fits only the instance methods that never touch them: the
	 * grid-view loader, the paged loaders and the paged subscription call.
	 */
	public RASHttpUtils() {
	}

	/**
	 * Shown while a request runs and hidden on failure. The instance methods that use it
	 * dereference it without a null check, so they need a constructor that sets it.
	 */
	RelativeLayout fragment_local_layout_default_process;
	/**
	 * Optional retry button. Every use is null-checked because the one-argument constructor leaves
	 * it null.
	 */
	private Button fragment_local_layout_default_Button;

	public RASHttpUtils(
			RelativeLayout fragment_local_layout_default_process,
			Button fragment_local_layout_default_Button) {
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;
		this.fragment_local_layout_default_Button = fragment_local_layout_default_Button;
	}

	public RASHttpUtils(RelativeLayout fragment_local_layout_default_process) {
		this.fragment_local_layout_default_process = fragment_local_layout_default_process;
	}

	/**
	 * First-page loader. When the request starts it hides the list and shows the progress layout.
	 * On success it hands t to an AsyncTask picked by moduleName, which also receives the progress
	 * layout. On failure the list returns, the progress layout hides and the retry button shows.
	 */
	public void asynGet(final Context context, String Url,
			final WalkCloudsRefreshListView ListView, final String moduleName) {

		finalHttp.get(Url, new AjaxCallBack<String>() {

			@Override
			public void onStart() {
				fragment_local_layout_default_process
						.setVisibility(View.VISIBLE);
				ListView.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(String t) {
				// a response that is not JSON shows the retry button
				try {
					JSONObject jsonObject = new JSONObject(t);
					if (fragment_local_layout_default_Button != null) {
						fragment_local_layout_default_Button
								.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					if (fragment_local_layout_default_Button != null) {
						fragment_local_layout_default_Button
								.setVisibility(View.VISIBLE);
					}
				}
				// t is handed on even when the parse above failed. Any exception while choosing or
				// starting a task, such as a null moduleName, is dropped here and leaves the views
				// as onStart set them.
				try {
					// Names are compared top to bottom and the first equal one wins. For example,
					// a moduleName equal to RASConstant.RASOnDemandTwo reaches the on-demand task.
					if (moduleName.equals("电视")) {
						new RASListLiveTVAsyncTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName.equals("电台")) {
						new RASListRadioTVAsyncTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName.equals("点播")
							|| moduleName
									.equals(RASConstant.RASOnDemandTwo)
							|| moduleName
									.equals(RASConstant.RASOnDemandThree)) {
						new RASListOnDemandTVAsyncTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName.equals("联盟商家")) {
						new RASLifeAsyncTask(context, ListView, t, moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName.equals("评论列表")) {
						new RASEventsAsyncTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName
							.equals(RASConstant.POQDMyListMessageItem[1])) {
						new RASMyCollectAsyncTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName.equals(RASConstant.POQDLiveName)) {
						new RASLiveAsyncTask(context, ListView, t, moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName.equals(RASConstant.RASHomePageName)) {
						new RASHomePageAsyncTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName
							.equals(RASConstant.SubscribeListMessage[1])) {
						new RASRecommendSubscribeAsyTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName
							.equals(RASConstant.POQDAddSubscribe)) {
						new RASAddSubscribeAsyncTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName
							.equals(RASConstant.POQDMyListMessageItem[0])) {
						new RASMyInformaitonAsyncTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else if (moduleName.equals("专题")) {
						new RASSpecialTopicsAsyncTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					} else {
						// Any name not matched above lands here, so an unknown module name loads
						// as a news list rather than failing.
						new RASNewsLocalListAsyncTask(context, ListView, t,
								moduleName,
								fragment_local_layout_default_process)
								.execute();
					}
				} catch (Exception e) {
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// Failure undoes onStart by showing the list again and hiding the progress layout.
				fragment_local_layout_default_process.setVisibility(View.GONE);
				ListView.setVisibility(View.VISIBLE);
				if (fragment_local_layout_default_Button != null) {
					fragment_local_layout_default_Button
							.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Same start and failure handling as the first-page loader, but every success goes to the life
	 * task, whatever moduleName holds.
	 */
	public void asynGet(final Context context, String Url,
			final WalkCloudsRefreshListView ListView, final String channelName,
			final String moduleName) {

		finalHttp.get(Url, new AjaxCallBack<String>() {

			@Override
			public void onStart() {
				fragment_local_layout_default_process
						.setVisibility(View.VISIBLE);
				ListView.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(String t) {
				try {
					JSONObject jsonObject = new JSONObject(t);
					if (fragment_local_layout_default_Button != null) {
						fragment_local_layout_default_Button
								.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					if (fragment_local_layout_default_Button != null) {
						fragment_local_layout_default_Button
								.setVisibility(View.VISIBLE);
					}
				}

				// The parse above affects only the retry button; the life task gets t even when it
				// is not JSON.
				new RASLifeAsyncTask(context, ListView, t, moduleName,
						fragment_local_layout_default_process).execute();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				fragment_local_layout_default_process.setVisibility(View.GONE);
				ListView.setVisibility(View.VISIBLE);
				if (fragment_local_layout_default_Button != null) {
					fragment_local_layout_default_Button
							.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * Only toggles views. Start shows progress and hides the list, success sets the retry button
	 * from whether t parses as JSON, and failure shows the list and the button.
	 */
	public void asynGet(final Context context, String Url,
			final WalkCloudsRefreshListView ListView,
			final WalkCloudDGridView gridView) {

		finalHttp.get(Url, new AjaxCallBack<String>() {

			@Override
			public void onStart() {
				fragment_local_layout_default_process
						.setVisibility(View.VISIBLE);
				ListView.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(String t) {
				try {
					JSONObject jsonObject = new JSONObject(t);
					if (fragment_local_layout_default_Button != null) {
						fragment_local_layout_default_Button
								.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					if (fragment_local_layout_default_Button != null) {
						fragment_local_layout_default_Button
								.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				fragment_local_layout_default_process.setVisibility(View.GONE);
				ListView.setVisibility(View.VISIBLE);
				if (fragment_local_layout_default_Button != null) {
					fragment_local_layout_default_Button
							.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * POST form of the first-page loader. Only a moduleName equal to SubscribeListMessage[0]
	 * starts a task, the subscription list task.
	 */
	public void asynPost(final Context context, String Url,
			final WalkCloudsRefreshListView ListView, final String moduleName) {

		finalHttp.post(Url, new AjaxCallBack<String>() {

			@Override
			public void onStart() {
				fragment_local_layout_default_process
						.setVisibility(View.VISIBLE);
				ListView.setVisibility(View.GONE);
			}

			@Override
			public void onSuccess(String t) {
				try {
					JSONObject jsonObject = new JSONObject(t);
					if (fragment_local_layout_default_Button != null) {
						fragment_local_layout_default_Button
								.setVisibility(View.GONE);
					}
				} catch (Exception e) {
					if (fragment_local_layout_default_Button != null) {
						fragment_local_layout_default_Button
								.setVisibility(View.VISIBLE);
					}
				}

				if (moduleName.equals(RASConstant.SubscribeListMessage[0])) {
					new RASMySubscribeAsyTask(context, ListView, t, moduleName,
							fragment_local_layout_default_process).execute();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// Unlike the GET loaders, a failure here hides the retry button instead of showing
				// it.
				if (fragment_local_layout_default_Button != null) {
					fragment_local_layout_default_Button.setVisibility(View.GONE);
				}
				fragment_local_layout_default_process.setVisibility(View.GONE);
				ListView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Feedback submit. It POSTs Url with no parameters and reads the reply's "data" field. Only
	 * the exact text "success" gives the success toast; any other value gives the failure toast,
	 * and a body that is not JSON gives the error toast.
	 */
	public static void asynGet(final Context context, String Url) {

		finalHttp.post(Url, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				try {
					JSONObject jsonObject = new JSONObject(t);
					String response = jsonObject.optString("data");
					if ("success".equals(response)) {
						Toast.makeText(context.getApplicationContext(),
								"反馈提交成功！", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context.getApplicationContext(),
								"反馈提交失败！", Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(context.getApplicationContext(),
							"反馈提交发生错误！", Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(context.getApplicationContext(),
						"网络异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Comment submit: success means an "error" field equal to "0", after which the soft keyboard
	 * is closed. context is cast to Activity there, so a non-Activity context throws
	 * ClassCastException in this callback, after the toast has been queued.
	 */
	public static void asynGet(final Context context, final Context context2,
			String Url) {

		finalHttp.post(Url, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				try {
					JSONObject jsonObject = new JSONObject(t);
					String response = jsonObject.optString("error");
					if ("0".equals(response)) {
						Toast.makeText(context.getApplicationContext(), "评论成功！",
								Toast.LENGTH_SHORT).show();
						// peekDecorView returns null when the window has no decor view yet, so the
						// keyboard is hidden only when a window token exists.
						View view = ((Activity) context).getWindow()
								.peekDecorView();
						if (view != null) {
							InputMethodManager inputmanger = (InputMethodManager) ((Activity) context)
									.getSystemService(Activity.INPUT_METHOD_SERVICE);
							inputmanger.hideSoftInputFromWindow(
									view.getWindowToken(), 0);
						}
					} else {
						Toast.makeText(context.getApplicationContext(), "评论失败！",
								Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					Toast.makeText(context.getApplicationContext(), "提交评论发生错误！",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(context.getApplicationContext(),
						"网络异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Sign-in POST. The toast text is whatever the reply's "data" field holds, so the server
	 * decides the message shown.
	 */
	public static void asynGet(final Context context, String Url,
			String message) {

		finalHttp.post(Url, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				try {
					JSONObject jsonObject = new JSONObject(t);
					String response = jsonObject.optString("data");
					Toast.makeText(context.getApplicationContext(), response,
							Toast.LENGTH_SHORT).show();
				} catch (JSONException e) {
					Toast.makeText(context.getApplicationContext(), "签到发生错误！",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(context.getApplicationContext(),
						"网络异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Toggles the favourite state of the item in RASConstant.LoginNewsID for
	 * RASConstant.LoginUserID. A reply "data" of "0" sets the uncollected icon and records 0, and
	 * "1" sets the collected icon and records 1. Any other value changes nothing and shows no
	 * toast.
	 */
	public static void asynGet(final Context context, final ImageView image,
			String message) {

		// Read before the request, so a later change to LoginNewsID does not alter this request's
		// URL.
		final String newsID = String.valueOf(RASConstant.LoginNewsID);
		finalHttp.post(RASConstant.myCollectOnePartUrlString
				+ RASConstant.LoginUserID + RASConstant.myCollectTwoPartUrlString
				+ newsID, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				try {
					JSONObject jsonObject = new JSONObject(t);
					if (jsonObject.optString("data").equals("0")) {
						Toast.makeText(context.getApplicationContext(), "取消收藏",
								Toast.LENGTH_SHORT).show();
						image.setBackgroundResource(R.drawable.uncollect);
						// The map key is the item that was toggled, even if another is open now.
						RASConstant.MyCollectMap.put(newsID, 0);
					}
					// Both checks read the same field, so at most one of them can match.
					if (jsonObject.optString("data").equals("1")) {
						Toast.makeText(context.getApplicationContext(), "收藏成功",
								Toast.LENGTH_SHORT).show();
						image.setBackgroundResource(R.drawable.collected);
						RASConstant.MyCollectMap.put(newsID, 1);
					}
				} catch (JSONException e) {
					Toast.makeText(context.getApplicationContext(), "收藏失败！",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(context.getApplicationContext(),
						"网络异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Promotion POST built from phoneNum and RASConstant.DEVICE_ID. Only a "data" of "suc" counts
	 * as success; any other value is appended to the failure toast so the user sees the server's
	 * reason.
	 */
	public static void asynAddNum(final Context context, String phoneNum,
			String message) {

		finalHttp.post(RASConstant.POQDRecommendedSaveOnePartUrlString
				+ phoneNum + RASConstant.POQDRecommendedSaveTwoPartUrlString
				+ RASConstant.DEVICE_ID, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				try {
					JSONObject jsonObject = new JSONObject(t);
					String messageData = jsonObject.optString("data");
					if (jsonObject.optString("data").equals("suc")) {
						Toast.makeText(context.getApplicationContext(),
								"推广成功！", Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(context.getApplicationContext(),
								"推广失败！原因：" + messageData, Toast.LENGTH_SHORT)
								.show();
					}
					String response = jsonObject.optString("data");
				} catch (JSONException e) {
					Toast.makeText(context.getApplicationContext(), "推广失败！",
							Toast.LENGTH_SHORT).show();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(context.getApplicationContext(),
						"网络异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 表单上传异步
	 */
	public static void HttpUpLoad(final Context context,
			EditText contentEditText, EditText contentTel, ImageView image,
			EditText activity_baoliao_contact_name) {

		// Form upload sent with AjaxParams on a separate FinalHttp client. Success needs the
		// parsed result to be "success" or the second text accepted in the check below, and then
		// the activity finishes, so context must be an Activity.
		AjaxParams params = new AjaxParams();
		params.put("action", "add");
		// CR/LF are removed, so multi-line input is sent as one line. For example, "a b\nc" is
		// sent as "a bc"; the form encodes the spaces. The same rule applies to des and tel.
		params.put("name", activity_baoliao_contact_name.getText().toString()
				.replaceAll("\n", "").replaceAll("\r", ""));
		params.put("des", contentEditText.getText().toString()
				.replaceAll("\n", "").replaceAll("\r", ""));
		params.put("tel", contentTel.getText().toString()
				.replaceAll("\n", "").replaceAll("\r", ""));
		// The image file is attached only while its preview view is visible. If the file at
		// RASConstant.IMG_PATH is missing, the exception is printed and the form is still sent
		// without it.
		if (image.getVisibility() == View.VISIBLE) {
			try {
				params.put("", new File(RASConstant.IMG_PATH));
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}
		FinalHttp fh = new FinalHttp();
		fh.post(RASConstant.QDMBidUploadUrl, params,
				new AjaxCallBack<String>() {

					@Override
					public void onLoading(long count, long current) {
					}

					@Override
					public void onSuccess(String t) {
						String str = RASAnalyticalJson.getUploadResultsData(t);
						// The result text comes from RASAnalyticalJson, not the raw reply. Any
						// other result is appended to the failure toast.
						if (str.equals("success") || str.equals("重新上传成功")) {
							Toast.makeText(context.getApplicationContext(),
									"感谢爆料！", Toast.LENGTH_SHORT).show();
							((Activity) context).finish();
						} else {
							Toast.makeText(context.getApplicationContext(),
									"很抱歉，爆料失败!原因：" + str, Toast.LENGTH_SHORT)
									.show();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context.getApplicationContext(),
								"很抱歉，爆料失败, 请稍后再试！", Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Asks the server about deviceId and stores the reply's "data" text in
	 * RASConstant.DEVICE_HAVE. On a network failure or a non-JSON reply, the previous value stays.
	 */
	public static void asynGet(String deviceId) {

		finalHttp.get(RASConstant.POQDDEVICE_IDJudgeUrl + deviceId,
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jsonObject = new JSONObject(t);
							RASConstant.DEVICE_HAVE = jsonObject
									.optString("data");
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
					}
				});
	}

	/**
	 * Loads the news channel list. If Gson can map the reply, the stored NEWS channels are
	 * cleared. Each entry's name then goes into the title array at the same index, is appended to
	 * POQDAllChanelLists, saved with its id and put into TitleMessageHashMap. If mapping or the
	 * request fails, the same static structures are rebuilt from the saved names and ids instead.
	 */
	public static void asynGet(final Context context) {

		finalHttp.get("http://app.tvstation.example/api/cart.ashx?action=list&category=1-24-&db=\u978d\u5c71",
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						RASNewsInterfaceModel newsInterfaceModel = null;
						try {
							newsInterfaceModel = RASConstant.gson.fromJson(t,
									RASNewsInterfaceModel.class);
						} catch (Exception e) {
						}
						// A Gson exception leaves the model null and routes to the saved-list
						// branch. With a good reply of three entries, the title array gets length
						// 3 and is filled at 0, 1 and 2.
						if (newsInterfaceModel != null) {
							RASPreferencesMethod.clearChannelItem(context, RASPreferencesMethod.NEWS);
							RASConstant.POQHorizontalScrollViewTitle = new String[newsInterfaceModel
									.getData().size()];
							for (int i = 0; i < newsInterfaceModel.getData()
									.size(); i++) {
								RASConstant.POQHorizontalScrollViewTitle[i] = newsInterfaceModel
										.getData().get(i).getCart();
								// Nothing here clears this list first, so each call adds its names
								// after whatever the list already holds.
								RASConstant.POQDAllChanelLists
										.add(newsInterfaceModel.getData()
												.get(i).getCart());
								RASPreferencesMethod.setChannelItem(context, RASPreferencesMethod.NEWS,
										newsInterfaceModel.getData().get(i)
												.getCart(),
										newsInterfaceModel.getData().get(i)
												.getId());
								RASConstant.TitleMessageHashMap.put(
										newsInterfaceModel.getData().get(i)
												.getCart(),
										newsInterfaceModel.getData().get(i)
												.getId());
							}
							// Saving the names after the loop makes the stored order match the
							// title array, which the saved-list branches read back.
							RASPreferencesMethod.setUserChannelIDMessage(
									context, RASPreferencesMethod.NEWS,
									RASConstant.POQHorizontalScrollViewTitle);
						} else {
							ArrayList<String> channelNames = new ArrayList<String>();
							channelNames = RASPreferencesMethod
									.getUserChannelIDMessage(context, RASPreferencesMethod.NEWS);
							RASConstant.POQHorizontalScrollViewTitle = new String[channelNames
									.size()];
							for (int i = 0; i < channelNames.size(); i++) {
								RASConstant.POQHorizontalScrollViewTitle[i] = channelNames
										.get(i);
								RASConstant.POQDAllChanelLists
										.add(channelNames.get(i));
								RASConstant.TitleMessageHashMap
										.put(channelNames.get(i),
												RASPreferencesMethod
														.getChannelItemID(
																context, RASPreferencesMethod.NEWS,
																channelNames
																		.get(i)));
							}
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						// A network failure takes the same saved-list path as an unreadable reply,
						// so the channel titles still fill from the names last saved.
						ArrayList<String> channelNames = new ArrayList<String>();
						channelNames = RASPreferencesMethod
								.getUserChannelIDMessage(context, RASPreferencesMethod.NEWS);
						RASConstant.POQHorizontalScrollViewTitle = new String[channelNames
								.size()];
						for (int i = 0; i < channelNames.size(); i++) {
							RASConstant.POQHorizontalScrollViewTitle[i] = channelNames
									.get(i);
							RASConstant.POQDAllChanelLists
									.add(channelNames.get(i));
							RASConstant.TitleMessageHashMap
									.put(channelNames.get(i),
											RASPreferencesMethod
													.getChannelItemID(context, RASPreferencesMethod.NEWS,
															channelNames.get(i)));
						}
					}
				});
	}

	/**
	 * Same flow as the news loader, applied to the LIFE channels. It fills POQHorizontalLifeTitle,
	 * POQDAllLifeChanelList and LifeTitleMessageHashMap, and saves each entry's domain where the
	 * news loader saves the id.
	 */
	public static void asynGet(final Context context, final Context context2) {

		finalHttp.get("http://app.tvstation.example/api/cart.ashx?action=list&category=1-02-&db=\u978d\u5c71",
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						RASNewsInterfaceModel newsInterfaceModel = null;
						try {
							newsInterfaceModel = RASConstant.gson.fromJson(t,
									RASNewsInterfaceModel.class);
						} catch (Exception e) {
						}
						if (newsInterfaceModel != null) {
							RASPreferencesMethod.clearChannelItem(context, RASPreferencesMethod.LIFE);
							RASConstant.POQHorizontalLifeTitle = new String[newsInterfaceModel
									.getData().size()];
							for (int i = 0; i < newsInterfaceModel.getData()
									.size(); i++) {
								RASConstant.POQHorizontalLifeTitle[i] = newsInterfaceModel
										.getData().get(i).getCart();
								RASConstant.POQDAllLifeChanelList
										.add(newsInterfaceModel.getData()
												.get(i).getCart());
								RASPreferencesMethod.setChannelItem(context, RASPreferencesMethod.LIFE,
										newsInterfaceModel.getData().get(i)
												.getCart(),
										newsInterfaceModel.getData().get(i)
												.getDomain());
								// This map holds each channel's domain, as stored above for the
								// stored-list paths below.
								RASConstant.LifeTitleMessageHashMap.put(
										newsInterfaceModel.getData().get(i)
												.getCart(),
										newsInterfaceModel.getData().get(i)
												.getDomain());
							}
							RASPreferencesMethod.setUserChannelIDMessage(
									context, RASPreferencesMethod.LIFE,
									RASConstant.POQHorizontalLifeTitle);
						} else {
							ArrayList<String> channelNames = new ArrayList<String>();
							channelNames = RASPreferencesMethod
									.getUserChannelIDMessage(context, RASPreferencesMethod.LIFE);
							RASConstant.POQHorizontalLifeTitle = new String[channelNames
									.size()];
							for (int i = 0; i < channelNames.size(); i++) {
								RASConstant.POQHorizontalLifeTitle[i] = channelNames
										.get(i);
								RASConstant.POQDAllLifeChanelList
										.add(channelNames.get(i));
								RASConstant.LifeTitleMessageHashMap
										.put(channelNames.get(i),
												RASPreferencesMethod
														.getChannelItemID(
																context, RASPreferencesMethod.LIFE,
																channelNames
																		.get(i)));
							}

						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						ArrayList<String> channelNames = new ArrayList<String>();
						channelNames = RASPreferencesMethod
								.getUserChannelIDMessage(context, RASPreferencesMethod.LIFE);
						RASConstant.POQHorizontalLifeTitle = new String[channelNames
								.size()];
						for (int i = 0; i < channelNames.size(); i++) {
							RASConstant.POQHorizontalLifeTitle[i] = channelNames
									.get(i);
							RASConstant.POQDAllLifeChanelList
									.add(channelNames.get(i));
							RASConstant.LifeTitleMessageHashMap
									.put(channelNames.get(i),
											RASPreferencesMethod
													.getChannelItemID(context, RASPreferencesMethod.LIFE,
															channelNames.get(i)));
						}
					}
				});
	}

	public static void asynGet(final Context context, EditText editText) {

		// The phone number goes in the URL with its spaces as "%20" and its line breaks removed.
		// The reply is ignored.
		finalHttp.get(RASConstant.POQDVerificationCodeUrlString
				+ editText.getText().toString().replaceAll(" ", "%20")
				.replaceAll("\n", "").replaceAll("\r", ""),
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
					}
				});
	}

	/**
	 * Saves a recommender. The phone number and code go into the URL with spaces as "%20" and
	 * CR/LF removed. A "data" of "suc" returns result code 1 with the phone number and finishes
	 * the activity; any other value is shown as a toast.
	 */
	public static void asynGet(final Context context,
			final EditText editTextPhoneNum, final EditText verification) {

		finalHttp.get(RASConstant.POQDMyRecommendedSaveOnePartUrlString
				+ editTextPhoneNum.getText().toString().replaceAll(" ", "%20")
				.replaceAll("\n", "").replaceAll("\r", "")
				+ RASConstant.POQDMyRecommendedSaveTwoPartUrlString
				+ verification.getText().toString().replaceAll(" ", "%20")
						.replaceAll("\n", "").replaceAll("\r", ""),
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						try {
							JSONObject jsonObject = new JSONObject(t);
							String data = jsonObject.optString("data");
							if ("suc".equals(data)) {
								Intent intent = new Intent();
								// The extra carries the field text as typed, not the encoded form
								// sent in the URL.
								intent.putExtra("userPhoneNum", editTextPhoneNum
										.getText().toString());
								((Activity) context).setResult(1, intent);
								((Activity) context).finish();
							} else {
								Toast.makeText(context, data, Toast.LENGTH_SHORT)
										.show();
							}
						} catch (JSONException e) {
							Toast.makeText(context, "保存失败！", Toast.LENGTH_SHORT)
									.show();
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						Toast.makeText(context.getApplicationContext(),
								"网络异常，请检查网络是否通畅！", Toast.LENGTH_SHORT).show();
					}
				});
	}

	/**
	 * Welcome image: the raw reply body becomes the model's start picture, with the change flag
	 * set to "1". A failure passes a null model to the same task, so the task is started on either
	 * path.
	 */
	public static void asynGet(final Context context, final ImageView imageview) {

		finalHttp.post(RASConstant.WelcomeImageUrl,
				new AjaxCallBack<String>() {

					@Override
					public void onSuccess(String t) {
						RASWelcomeInterfaceModel welcomeInterface = new RASWelcomeInterfaceModel();
						welcomeInterface.setStartPic(t);
						welcomeInterface.setIsChange("1");
						new RASWelcomeImgAsyncTask(context, imageview,
								welcomeInterface,
								RASConstant.localMemory).execute();
					}

					@Override
					public void onFailure(Throwable t, int errorNo,
							String strMsg) {
						new RASWelcomeImgAsyncTask(context, imageview,
								null,
								RASConstant.localMemory).execute();
					}
				});

	}

	/**
	 * Grid loader with no progress layout. Success hands t and the retry button to the application
	 * task; failure shows the button and hides the grid.
	 */
	public void asynGet(final Context context, String mUrl,
			final GridView application_gridView, final Button application_layout_default_Button) {
		finalHttp.get(mUrl, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				new RASApplicationAsyncTask(context, t, application_gridView, application_layout_default_Button)
						.execute();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				application_layout_default_Button.setVisibility(View.VISIBLE);
				application_gridView.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 下载APK
	 * 
	 * @param urlString
	 */
	public static void downloadAPK(final Context context, String urlString) {
		// Saves to a fixed file name in external storage. The install step below runs only after
		// the signature check passes.
		finalHttp.download(urlString, Environment.getExternalStorageDirectory()
				+ "/poqd.apk", true, new AjaxCallBack<File>() {

			@Override
			public void onStart() {
				Toast.makeText(context, "开始下载......请稍后！", Toast.LENGTH_SHORT)
						.show();
			}

			@Override
			public void onLoading(long count, long current) {
			}

			@Override
			public void onSuccess(File t) {
				// A downloaded file whose certificates differ from this app's own is deleted and
				// never offered to the installer.
				if (!hasSameSignatureAsApp(context, t)) {
					t.delete();
					Toast.makeText(context, "安装包校验失败，请稍后重试！",
							Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent();
				// FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
				// such as an application context.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(android.content.Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(t),
						"application/vnd.android.package-archive");
				context.startActivity(intent);
			}
		});
	}

	/**
	 * True only when the archive has at least one signature and its array equals the installed
	 * app's element by element, so count and order must match. For example, one archive signature
	 * against two installed ones returns false. A missing file, an unreadable archive or a failed
	 * lookup of this app all return false.
	 */
	private static boolean hasSameSignatureAsApp(Context context, File apk) {
		if (apk == null || !apk.isFile()) {
			return false;
		}
		PackageManager pm = context.getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(
					context.getPackageName(), PackageManager.GET_SIGNATURES);
			return installed.signatures != null
					&& Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * 获取天气信息
	 * 
	 * @param url
	 */
	public static void asynGet(final Context context, String url,
			final ImageView activity_user_layout_weather_bg,
			final TextView activity_user_layout_weather_message_textView,
			final TextView activity_user_layout_weather_temperature_textView,
			final TextView activity_user_layout_weather_pm25_textView,
			final ImageView activity_user_layout_image_bg_ImageVIew) {

		// The weather reply is handed to the weather task with all five views. Failures are
		// ignored, and the views keep their current content.
		finalHttp.get(url, new AjaxCallBack<String>() {
			@Override
			public void onSuccess(String t) {
				new RASWeatherAsyncTask(context, t, activity_user_layout_weather_bg,
						activity_user_layout_weather_message_textView,
						activity_user_layout_weather_temperature_textView,
						activity_user_layout_weather_pm25_textView, activity_user_layout_image_bg_ImageVIew).execute();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
			}
		});
	}

	/**
	 * Paged refresh loader. It uses a name chain like the first-page loader's, but tasks get
	 * pageNumber and no progress layout. The name sent to the life task in the first-page chain
	 * has no branch here, so it reaches the news task. SubscribeListMessage[0] gets a branch here
	 * that the first-page chain lacks.
	 */
	public void asynGet(final Context context, String url,
			final WalkCloudsRefreshListView refreshListView,
			final int pageNumber, final String moduleNmae) {

		finalHttp.get(url, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				if (moduleNmae.equals("电视")) {
					new RASListLiveTVAsyncTask(context, t, refreshListView,
							pageNumber).execute();
				} else if (moduleNmae.equals("电台")) {
					new RASListRadioTVAsyncTask(context, t, refreshListView,
							pageNumber).execute();
				} else if (moduleNmae.equals("点播")
						|| moduleNmae.equals(RASConstant.RASOnDemandTwo)
						|| moduleNmae
								.equals(RASConstant.RASOnDemandThree)) {
					new RASListOnDemandTVAsyncTask(context, t, refreshListView,
							pageNumber, moduleNmae).execute();
				} else if (moduleNmae.equals("评论列表")) {
					new RASEventsAsyncTask(context, t, refreshListView, pageNumber)
							.execute();
				} else if (moduleNmae.equals(RASConstant.POQDMyListMessageItem[1])) {
					new RASMyCollectAsyncTask(context, t, refreshListView,
							pageNumber).execute();
				} else if (moduleNmae.equals(RASConstant.POQDLiveName)) {
					new RASLiveAsyncTask(context, t, refreshListView, pageNumber)
							.execute();
				} else if (moduleNmae
						.equals(RASConstant.SubscribeListMessage[0])) {
					new RASMySubscribeAsyTask(context, t, refreshListView,
							pageNumber).execute();
				} else if (moduleNmae
						.equals(RASConstant.SubscribeListMessage[1])) {
					new RASRecommendSubscribeAsyTask(context, t,
							refreshListView, pageNumber).execute();
				} else if (moduleNmae
						.equals(RASConstant.POQDMyListMessageItem[0])) {
					new RASMyInformaitonAsyncTask(context, t, refreshListView,
							pageNumber).execute();
				} else if (moduleNmae.equals(RASConstant.POQDAddSubscribe)) {
					new RASAddSubscribeAsyncTask(context, t, refreshListView,
							pageNumber).execute();
				} else if (moduleNmae.equals("专题")) {
					new RASSpecialTopicsAsyncTask(context, t, refreshListView,
							pageNumber).execute();
				} else if (moduleNmae.equals(RASConstant.RASHomePageName)) {
					new RASHomePageAsyncTask(context, t, refreshListView, pageNumber)
							.execute();
				} else {
					new RASNewsLocalListAsyncTask(context, t, refreshListView,
							pageNumber, moduleNmae).execute();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				// No task runs on failure, so the refresh is completed here directly after the
				// toast.
				Toast.makeText(context, "网络请求失败，请检查网络是否通畅！",
						Toast.LENGTH_SHORT).show();
				refreshListView.onRefreshComplete();
			}
		});
	}

	/**
	 * Paged life loader. Every success goes to the life task with page and moduleName.
	 */
	public void asynGet(final Context context, String Url,
			final WalkCloudsRefreshListView ListView, final int page,
			final String channelName, final String moduleName) {

		finalHttp.get(Url, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				new RASLifeAsyncTask(context, t, ListView, page, moduleName).execute();
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(context, "网络请求失败，请检查网络是否通畅！",
						Toast.LENGTH_SHORT).show();
				ListView.onRefreshComplete();
			}
		});
	}

	/**
	 * Sends a GET. Only SubscribeListMessage[0] starts a task, and a failure completes the refresh
	 * without a toast.
	 */
	public void asynPost(final Context context, String Url,
			final WalkCloudsRefreshListView ListView, final int page,
			final String moduleName) {

		finalHttp.get(Url, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				if (moduleName.equals(RASConstant.SubscribeListMessage[0])) {
					new RASMySubscribeAsyTask(context, t, ListView, page)
							.execute();
				}
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				ListView.onRefreshComplete();
			}
		});
	}

	/**
	 * 根据网站URL地址获取网站中JSON数据
	 * 
	 * @param urlString
	 *            网址地址
	 * @return 返回网站中的JSON字符串
	 */
	public static String getJsonData(String urlString) {
		// Stays "" only when getResponseFromGetUrl throws, for example on a URL that HttpGet
		// rejects. Request errors inside that method come back as text starting with "net_error"
		// instead.
		String jsondata = "";
		try {
			jsondata = getResponseFromGetUrl(urlString, "", "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsondata;
	}

	/**
	 * 获取完整的GET访问 响应内容
	 * 
	 * @param urlString
	 *            网站地址
	 * @param params
	 *            地址传递参数
	 * @param logininfo
	 *            会话字符串
	 */
	public static String getResponseFromGetUrl(String urlString,
			String logininfo, String params) throws Exception {
		String url = urlString;
		// Any URL without "http" in it is treated as a path on a fixed host. For example,
		// "/api/list" becomes that host followed by "/api/list".
		if (!url.contains("http")) {
			url = "http://t.localnews.example" + urlString;
		}
		// params is a comma-separated list joined into a query string. For example, "a=1,b=2"
		// appends "?a=1&b=2". Pieces are added as given with no encoding, and a value containing a
		// comma is split in two.
		if (params != null && !"".equals(params)) {
			url = url + "?";
			String[] paramarray = params.split(",");
			for (int index = 0; paramarray != null
					&& index < paramarray.length; index++) {
				if (index == 0)
					url = url + paramarray[index];
				else
					url = url + "&" + paramarray[index];
			}
		}
		HttpGet httpRequest = new HttpGet(url);
		// logininfo is sent verbatim as the Cookie header.
		httpRequest.addHeader("Cookie", logininfo);
		HttpParams httpParameters = new BasicHttpParams();
		// Connect and read timeouts are 30000 ms each. The read timeout applies to every wait for
		// data, so a slow body can take longer in total.
		int timeoutConnection = 30000;
		HttpConnectionParams.setConnectionTimeout(httpParameters,
				timeoutConnection);
		int timeoutSocket = 30000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);
		DefaultHttpClient httpclient = new DefaultHttpClient(httpParameters);
		StringBuffer sb = new StringBuffer();
		try {
			HttpResponse httpResponse = httpclient.execute(httpRequest);
			// Any status other than 200 skips the body, and the method returns an empty string
			// with no error text.
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				InputStreamReader is = new InputStreamReader(httpResponse
						.getEntity().getContent());
				BufferedReader in = new BufferedReader(is);
				String inputLine;
				// readLine drops line breaks, so a multi-line body comes back joined into one
				// line.
				while ((inputLine = in.readLine()) != null) {
					sb.append(inputLine);
				}
				in.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Request and read errors are returned as text rather than thrown, so callers must
			// test for the "net_error" prefix to tell them from a body.
			return "net_error" + e;
		} finally {
			// A new client is made per call, and shutting its connection manager in finally
			// releases its connections on every path.
			httpclient.getConnectionManager().shutdown();
		}
		return sb.toString();
	}

	/**
	 * 获取网络状态，true为网络OK，false为无连接网络
	 */
	public static boolean checkNetwork(Context context) {
		// True only when an active network exists and reports connected; with no active network at
		// all, the result is false.
		ConnectivityManager conn = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo net = conn.getActiveNetworkInfo();
		if (net != null && net.isConnected()) {
			return true;
		}
		return false;
	}

}
