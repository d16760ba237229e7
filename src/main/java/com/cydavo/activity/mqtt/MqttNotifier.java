/*
 * Turns a JSON push message into a status-bar notification that opens its link in
 * PushLinkActivity. notify parses the message, then checks the static CommonApplication.isPush_a
 * flag: it either hands the title, subtitle and intent to addNotificaction or builds the
 * notification itself. Sound and vibration follow the static isPush_s and isPush_v flags, which
 * BootBroadcastReceiver sets from preferences at boot. The NotificationManager is a static field
 * set by the constructor, so an instance must be constructed before notify runs, and the last
 * construction wins.
 */
package com.cydavo.activity.mqtt;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Vibrator;
import android.util.Log;

import com.cydavo.activity.R;
import com.cydavo.activity.utils.CommonApplication;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MqttNotifier {
	private static final String LOGTAG = LogUtil.makeLogTag(MqttNotifier.class);
	/**
	 * Fixed id for the non-isPush_a path, so each new message replaces the previous one in the
	 * status bar instead of stacking.
	 */
	public static final int smzdm_notifer_id = 754963038;
	/**
	 * Seeded once when the class loads; it supplies the PendingIntent request codes used in
	 * notify.
	 */
	private static final Random random = new Random(System.currentTimeMillis());
	private Vibrator vibrator;
	private Context context;
	/**
	 * Static and overwritten by every constructor call; notify uses it, while addNotificaction
	 * fetches its own manager.
	 */
	public static NotificationManager notificationManager;
	String startTime = "";
	String endTime = "";
	String keywordList = "";
	String productArea = "";
	boolean isQuiet = false;
	private SharedPreferences sharedPrefs;
	boolean pushEnabled;
	boolean keywordsOnlyEnabled;
	boolean quietTimeEnabled;
	boolean soundEnabled;
	boolean vibrateEnabled;
	boolean notShowImageEnabled;

	
	public MqttNotifier(Context context) {
		this.context = context;
		vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
		notificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public void notify(String json_pushMsg) {
		JSONObject jo;
		try {
			 // optString returns an empty string for absent keys, so a message missing msg_url or
			 // msg_title still produces a notification with blank fields; only text that is not a
			 // JSON object reaches the catch.
			 jo = new JSONObject(json_pushMsg);
			 String link = jo.optString("msg_url");
			 String title = jo.optString("msg_title");
			 String subTitle=jo.optString("msg_subTitle");
			 if(CommonApplication.isPush_a){
					{
					Intent intent = new Intent(context, PushLinkActivity.class);
			        intent.putExtra(PushLinkActivity.MSG_URL, link);
			        intent.putExtra(PushLinkActivity.MSG_TITLE, "推送新闻");
			        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			        this.addNotificaction(title, subTitle,intent);
			        if(CommonApplication.isPush_s){	//判断是否有设置声音
			        	 
			        }
			        if(CommonApplication.isPush_v){	//判断是否有设置震动
			        	
			        }
					}
			}else{
				Notification notification =new Notification();
				notification.icon=R.drawable.ic_launcher;
				notification.defaults |= Notification.DEFAULT_LIGHTS;
				// When isQuiet is true only the lights default is kept, which silences sound and
				// vibration.
				if(!isQuiet){//是否在静止时段内
		        	if(CommonApplication.isPush_s){	//判断是否有设置声音
		        	    notification.defaults|=Notification.DEFAULT_SOUND;
		        	}
		        	if( CommonApplication.isPush_v){	//判断是否有设置震动
		        		 notification.defaults|=Notification.DEFAULT_VIBRATE;
		        	}
				}
				notification.flags|=Notification.FLAG_AUTO_CANCEL;
				notification.when = System.currentTimeMillis();
				notification.tickerText = title;
				
				Intent intent = new Intent(context, PushLinkActivity.class);
				intent.putExtra(PushLinkActivity.MSG_URL, link);
			    intent.putExtra(PushLinkActivity.MSG_TITLE, "推送新闻");
			    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			    intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
			    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    						
			    // A random request code gives each message its own PendingIntent, so
			    // FLAG_UPDATE_CURRENT cannot overwrite the URL extra held by an earlier one.
			    PendingIntent contentIntent = PendingIntent.getActivity(context,
							random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
			    // recoverBuilder rebuilds a Builder from the hand-filled Notification, carrying
			    // its icon, ticker, defaults, flags and time into the final object.
			    notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(title).setContentText(subTitle).setContentIntent(contentIntent).build();
			    notificationManager.notify(smzdm_notifer_id,notification);
			}
				
			
		} catch (JSONException e) {
			Log.e(LOGTAG, "not a push message: " + json_pushMsg, e);
		}
	}

	
	private void addNotificaction(String title,String sutitle,Intent intent_detail) {
		NotificationManager  manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = new Notification();
		notification.icon = R.drawable.ic_launcher;
		notification.tickerText = title;
		
		//系统默认,按声音、震动的设置
		notification.defaults = CommonApplication.isPush_s ? Notification.DEFAULT_SOUND : 0;
		// defaults was just assigned rather than ORed from isPush_s, so it starts from sound or
		// nothing before vibration is added here.
		if (CommonApplication.isPush_v) {
			notification.defaults |= Notification.DEFAULT_VIBRATE;
		}
		
		//设置为手机上默认的声音  
		notification.audioStreamType=Notification.STREAM_DEFAULT;

		// Request code 0 with the same target component means every call matches one
		// PendingIntent, and FLAG_UPDATE_CURRENT replaces its extras with the latest link;
		// FLAG_ONE_SHOT lets it fire only once.
		PendingIntent pendingIntent = PendingIntent.getActivity(context,0,intent_detail,PendingIntent.FLAG_ONE_SHOT|PendingIntent.FLAG_UPDATE_CURRENT);
		
		notification.flags|=Notification.FLAG_AUTO_CANCEL;
		notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(title).setContentText(sutitle).setContentIntent(pendingIntent).build();
		
		// Fixed id 1, separate from smzdm_notifer_id, so this path also shows one notification at
		// a time.
		manager.notify(1, notification); 
	}
}
