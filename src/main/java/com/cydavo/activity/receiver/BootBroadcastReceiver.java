/*
 * Reacts to device boot by restoring push settings and, if push is enabled, starting the MQTT
 * service. Values from the set_local preferences are copied into static CommonApplication flags
 * that MqttNotifier reads. A persistent status-bar icon is shown when the saved
 * statusbar_icon_show flag is true.
 */
package com.cydavo.activity.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cydavo.activity.R;
import com.cydavo.activity.RASWelcomeActivity;
import com.cydavo.activity.mqtt.MQTTService;
import com.cydavo.activity.utils.CommonApplication;

public class BootBroadcastReceiver extends BroadcastReceiver {
    private final static String ACTION="android.intent.action.BOOT_COMPLETED";
  
   @Override
     public void onReceive(Context context, Intent intent) {
          if (intent.getAction().equals(ACTION)) {
            SharedPreferences  sharedata = context.getSharedPreferences("set_local", Context.MODE_PRIVATE);
            if(sharedata.getBoolean("statusbar_icon_show", false)){
            	showIcon(context);
             }
            // Push, sound and vibration default to true when never saved, so a fresh install
            // starts the service and notifies with sound and vibration; the icon defaults to off.
            CommonApplication.isPush=sharedata.getBoolean("mqtt_push", true);
            CommonApplication.isPush_s=sharedata.getBoolean("mqtt_push_s",true);
            CommonApplication.isPush_v=sharedata.getBoolean("mqtt_push_v", true);
            if(CommonApplication.isPush){//开启推送服务
            	Intent svc = new Intent(context.getApplicationContext(), MQTTService.class);
                context.startService(svc);
            }
       	}  
    }
   
 //系统启动时在状态栏显示常驻图标
   public void showIcon(Context context){
   	
	   	 NotificationManager  manager = (NotificationManager) context
	 				.getSystemService(Context.NOTIFICATION_SERVICE);
   		 Notification nf=new Notification(R.drawable.ic_launcher, "", 0);
   		 //点击动作
   		 Intent intent = new Intent(context.getApplicationContext(), RASWelcomeActivity.class);
   		 PendingIntent pendingIntent =PendingIntent.getActivity(context.getApplicationContext(), 0, intent, 0);

   		 // FLAG_NO_CLEAR keeps the icon through clear-all, making it resident; the fixed id means
   		 // a second call replaces it instead of adding a duplicate.
   		 nf.flags = Notification.FLAG_NO_CLEAR;
   		 nf = Notification.Builder.recoverBuilder(context.getApplicationContext(), nf).setContentTitle("无线鞍山").setContentText("鞍山新闻资讯第一客户端，点击打开")
   				 .setContentIntent(pendingIntent).build();
   		 
   		 manager.notify(19830129, nf);
   }
    
    //检查网络是否可用
	public boolean isNetworkAvailable(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm != null) {
			// Returns true at the first network in the CONNECTED state; a null manager, a null
			// array or no connected entry all give false.
			NetworkInfo[] info = cm.getAllNetworkInfo();
			if (info == null)
				return false;
			for (int i = 0; i < info.length; i++) {
				if (info[i].getState() == NetworkInfo.State.CONNECTED) {
					return true;
				}
			}
		}
		return false;
	}
   
   
}
