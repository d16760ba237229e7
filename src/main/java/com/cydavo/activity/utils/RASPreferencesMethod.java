package com.cydavo.activity.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydavo.activity.constant.RASConstant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类说明:SharedPreferences里面保存的频道和订阅
 * "channel_item": 频道名称 -> 频道ID; "user_channel": 服务器频道列表(数量和顺序);
 * 生活频道的存在"life_channel_item"(频道名称 -> domain)和"life_user_channel"(group为LIFE);
 * POQDPreferencesSubscribeMessage[0]: 订阅的ID. The user's own tab order stays in
 * "channel_info" (RASNewsPageActivity), which nothing here touches.
 */
public class RASPreferencesMethod {

	private static final String CHANNEL_ITEM = "channel_item";

	private static final String USER_CHANNEL = "user_channel";

	// 频道组: 存储文件名的前缀
	public static final String NEWS = "";
	public static final String LIFE = "life_";

	/**
	 * 保存一个频道的ID
	 * @param context
	 * @param name 频道名称
	 * @param id 频道ID
	 */
	public static void setChannelItem(Context context, String group, String name, String id) {
		SharedPreferences channelItem = context.getSharedPreferences(group + CHANNEL_ITEM, Context.MODE_PRIVATE);
		channelItem.edit().putString(name, id).commit();
	}

	/**
	 * 清除保存的频道ID
	 * @param context
	 */
	public static void clearChannelItem(Context context, String group) {
		SharedPreferences channelItem = context.getSharedPreferences(group + CHANNEL_ITEM, Context.MODE_PRIVATE);
		channelItem.edit().clear().commit();
	}

	/**
	 * 根据频道名称获取保存的频道ID,没有时返回""
	 * @param context
	 * @param name
	 * @return
	 */
	public static String getChannelItemID(Context context, String group, String name) {
		SharedPreferences channelItem = context.getSharedPreferences(group + CHANNEL_ITEM, Context.MODE_PRIVATE);
		return channelItem.getString(name, "");
	}

	/**
	 * 频道名称 -> 频道ID, for each of the given titles
	 * @param context
	 * @param titles
	 * @return
	 */
	public static Map<String, String> getChannelItem(Context context, String[] titles) {
		Map<String, String> channelMap = new HashMap<String, String>();
		for (int i = 0; i < titles.length; i++) {
			channelMap.put(titles[i], getChannelItemID(context, NEWS, titles[i]));
		}
		return channelMap;
	}

	/**
	 * 保存频道列表: the count under "size" and each name under its index ("0", "1", ...).
	 * @param context
	 * @param channelNames
	 */
	public static void setUserChannelIDMessage(Context context, String group, String[] channelNames) {
		SharedPreferences.Editor editor = context.getSharedPreferences(group + USER_CHANNEL, Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.putInt("size", channelNames.length);
		for (int i = 0; i < channelNames.length; i++) {
			editor.putString(String.valueOf(i), channelNames[i]);
		}
		editor.commit();
	}

	/**
	 * 获取保存的频道列表,没有保存时为空
	 * @param context
	 * @return
	 */
	public static ArrayList<String> getUserChannelIDMessage(Context context, String group) {
		SharedPreferences userChannel = context.getSharedPreferences(group + USER_CHANNEL, Context.MODE_PRIVATE);
		ArrayList<String> channelNames = new ArrayList<String>();
		int size = userChannel.getInt("size", 0);
		for (int i = 0; i < size; i++) {
			channelNames.add(userChannel.getString(String.valueOf(i), ""));
		}
		return channelNames;
	}

	/**
	 * 获取保存的订阅: the count is kept under countKey and entry i under itemKey + i.
	 * @param context
	 * @param preferencesName 文件名称
	 * @param itemKey 条目
	 * @param countKey 列表的数量
	 * @return
	 */
	public static List<String> getSubscribePreferencesList(Context context,
			String preferencesName, String itemKey, String countKey) {
		SharedPreferences subscribe = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
		List<String> subscribeList = new ArrayList<String>();
		int size = subscribe.getInt(countKey, 0);
		for (int i = 0; i < size; i++) {
			subscribeList.add(subscribe.getString(itemKey + i, ""));
		}
		return subscribeList;
	}

	/**
	 * 添加订阅(已经有的不再添加)
	 * @param context
	 * @param subscribe
	 */
	public static void addSubscribe(Context context, String subscribe) {
		List<String> subscribeList = getSubscribeList(context);
		if (!subscribeList.contains(subscribe)) {
			subscribeList.add(subscribe);
			saveSubscribeList(context, subscribeList);
		}
	}

	/**
	 * 取消订阅
	 * @param context
	 * @param subscribe
	 */
	public static void removeSubscribe(Context context, String subscribe) {
		List<String> subscribeList = getSubscribeList(context);
		subscribeList.remove(subscribe);
		saveSubscribeList(context, subscribeList);
	}

	private static List<String> getSubscribeList(Context context) {
		return getSubscribePreferencesList(context,
				RASConstant.POQDPreferencesSubscribeMessage[0],
				RASConstant.POQDPreferencesSubscribeMessage[1],
				RASConstant.POQDPreferencesSubscribeMessage[2]);
	}

	private static void saveSubscribeList(Context context, List<String> subscribeList) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				RASConstant.POQDPreferencesSubscribeMessage[0], Context.MODE_PRIVATE).edit();
		editor.clear();
		editor.putInt(RASConstant.POQDPreferencesSubscribeMessage[2], subscribeList.size());
		for (int i = 0; i < subscribeList.size(); i++) {
			editor.putString(RASConstant.POQDPreferencesSubscribeMessage[1] + i,
					subscribeList.get(i));
		}
		editor.commit();
	}
}
