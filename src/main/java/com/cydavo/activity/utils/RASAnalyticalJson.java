/*
 * Parses server JSON text into model objects, string arrays or per-row maps for the app's screens.
 * Most list parsers share one path: create an empty result, parse the text, read the "data" (or
 * "head") array and the "error" string, and fill the result only when error is "0". Any exception
 * is printed and caught, and the result built so far is returned. The single-object parsers first
 * read "data" as text to compare it with a fixed login-failure message, then read it again as an
 * object. The methods keep nothing between calls and read only their argument and the RASConstant
 * label arrays.
 */
package com.cydavo.activity.utils;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.models.QDMNewsListViewModel;
import com.cydavo.activity.models.RASClassifiedNewsModel;
import com.cydavo.activity.models.RASCouponsListModel;
import com.cydavo.activity.models.RASWelcomeInterfaceModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类说明:app中json解析的工具类
 */
public class RASAnalyticalJson {

	private static String data_tip ;

	/**
	 * 解析获取自媒体content
	 * @param positionData
	 */
	public static void getLocalNewsListViewModel(String positionData) {
		List<QDMNewsListViewModel> list_news = new ArrayList<QDMNewsListViewModel>();
		List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		List<Object> carsuleList = new ArrayList<Object>();
		try {
			JSONObject jsontTemp = new JSONObject(positionData);
			if (jsontTemp != null && jsontTemp.length() >= 1) {
				JSONArray jsonArr = jsontTemp.getJSONArray("data");
				String error_tip = jsontTemp.getString("error");// 0代表没有出现错误
				if (error_tip.equals("0")) {// 没有出现错误
					for (int i = 0; jsonArr != null && i < jsonArr.length(); i++) {
					}
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static List<QDMNewsListViewModel> getLocalViewModel(String positionData) {
		List<QDMNewsListViewModel> list_news = new ArrayList<QDMNewsListViewModel>();
		try {
			JSONObject jsontTemp = new JSONObject(positionData);
			// An object with no keys, such as {}, logs and returns the empty list. getJSONArray
			// runs before the error check, so a response with no "data" key, or with a non-array
			// there, throws and ends up in the catch block even when "error" is not "0".
			if (jsontTemp != null && jsontTemp.length() >= 1) {
				JSONArray jsonArr = jsontTemp.getJSONArray("data");
				String error_tip = jsontTemp.getString("error");// 0代表没有出现错误
				if (error_tip.equals("0")) {// 没有出现错误
					// Each element must be an object, or getJSONObject throws and stops the loop.
					// Rows already added are kept: if element 2 of 5 fails, the list holds rows 0
					// and 1.
					for (int i = 0; jsonArr != null && i < jsonArr.length(); i++) {
						JSONObject jsonobject = jsonArr.getJSONObject(i);
						QDMNewsListViewModel newslist=new QDMNewsListViewModel();
						// get throws when a label key is missing, and toString turns numbers into
						// text and JSON null into "null". Index 9 is read further down, so the
						// label array must have at least ten entries.
						newslist.setID(jsonobject.get(RASConstant.LocalNewsLabel[0]).toString());
						newslist.setPost_date(jsonobject.get(RASConstant.LocalNewsLabel[1]).toString());
						newslist.setPost_content(jsonobject.get(RASConstant.LocalNewsLabel[2]).toString());
						newslist.setPost_title(jsonobject.get(RASConstant.LocalNewsLabel[3]).toString());
						newslist.setPost_excerpt(jsonobject.get(RASConstant.LocalNewsLabel[4]).toString());
						newslist.setItem_small_pic(jsonobject.get(RASConstant.LocalNewsLabel[5]).toString());
						newslist.setPost_cart(jsonobject.get(RASConstant.LocalNewsLabel[6]).toString());
						// This depends on post_cart being set just above. The extra label at index
						// 9 is read only when post_cart is "1", so other items may leave it out
						// without throwing.
						if(newslist.getPost_cart().equals("1")){
							newslist.setPics(jsonobject.get(RASConstant.LocalNewsLabel[9]).toString());
						}
						newslist.setPost_hd(jsonobject.get(RASConstant.LocalNewsLabel[7]).toString());
						newslist.setPost_link(jsonobject.get(RASConstant.LocalNewsLabel[8]).toString());
						list_news.add(newslist);
					}
				}
			} else {
				Log.i("张三", "net error");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.e("张三", "net error"+e);
		}
		// Never null. It is empty when parsing fails before the first row or when error is not
		// "0".
		return list_news;
	}
	
	/**
	 * 解析方案优惠券信息
	 * @param positionData
	 * @return
	 */
	public static List<RASCouponsListModel> getScaleListViewModel(String positionData) {
		List<RASCouponsListModel> list_news = new ArrayList<RASCouponsListModel>();
		try {
			JSONObject jsontTemp = new JSONObject(positionData);
			if (jsontTemp != null && jsontTemp.length() >= 1) {
				JSONArray jsonArr = jsontTemp.getJSONArray("data");
				String error_tip = jsontTemp.getString("error");// 0代表没有出现错误
				if (error_tip.equals("0")) {// 没有出现错误
					for (int i = 0; jsonArr != null && i < jsonArr.length(); i++) {
						// getJSONObject throws on a non-object element, which ends the loop and
						// returns the models added so far.
						JSONObject jsonobject = jsonArr.getJSONObject(i);
						RASCouponsListModel newslist=new RASCouponsListModel();
					
						list_news.add(newslist);
					}
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list_news;
	}
	
	/**
	 * 解析快讯标签
	 * @param positionData
	 * @return
	 */
	public static List<RASClassifiedNewsModel> getAnalyticalClassifiedNewsLabel(String positionData){
		List<RASClassifiedNewsModel> classifiedNews_List = new ArrayList<RASClassifiedNewsModel>();
		try {
			JSONObject jsontTemp = new JSONObject(positionData);
			if (jsontTemp != null && jsontTemp.length() >= 1) {
				JSONArray jsonArr = jsontTemp.getJSONArray("data");
				String error_tip = jsontTemp.getString("error");// 0代表没有出现错误
				if (error_tip.equals("0")) {// 没有出现错误
					// This has the same loop shape as above: one model per array element until an
					// element fails to read as an object.
					for (int i = 0; jsonArr != null && i < jsonArr.length(); i++) {
						JSONObject jsonobject = jsonArr.getJSONObject(i);
						RASClassifiedNewsModel classifiedNews = new RASClassifiedNewsModel();
	
						classifiedNews_List.add(classifiedNews);
					}
				}
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return classifiedNews_List;
		
	}

	/*
	 * 更新数据提交接口,返回data字段的内容
	 */
	public static String getUploadResultsData(String positionData) {
		// The empty-string start means a parse failure or a missing "data" key returns "" instead
		// of null. Android's getString turns a non-string value, such as a nested object, into its
		// text.
		String data = "";
		try {
			JSONObject jsontTemp = new JSONObject(positionData);
			data = jsontTemp.getString("data");
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			Bundle bun = new Bundle();
			bun.putString("errorinfo", "连接服务器失败,请重试");
			msg.setData(bun);
		}
		return data;
	}


	/**
	 * 登录接口
	 * @param positionData
	 * @return
	 */
	public static String[] getLoginData(String positionData) {
		// Only indexes 0 to 4 are ever filled, so index 5 stays null. When login fails, index 0
		// holds the failure message and the rest stay null.
		String[] loginId = new String[6];
		try {
			JSONObject jsontTemp = new JSONObject(positionData);
			// getString turns an object into its JSON text, so this comparison works for both
			// response shapes: a failure string or a user object.
			loginId[0] = jsontTemp.getString("data");
			if(!loginId[0].equals("用户名或密码错误")){
				// If "data" is a string other than the failure message, getJSONObject throws.
				// Index 0 then keeps that raw string and the other entries stay null.
				JSONObject jsontTemp1 = new JSONObject (positionData);
				JSONObject jsontTemp2 = jsontTemp1.getJSONObject("data");
				// user_id overwrites the string stored in index 0. A missing key throws part way
				// through, so the fields read before it stay filled.
				loginId[0] = jsontTemp2.getString("user_id");
				loginId[1] = jsontTemp2.getString("display_name");
				loginId[2] = jsontTemp2.getString("user_jf");
				loginId[3] = jsontTemp2.getString("user_email");
				loginId[4] = jsontTemp2.getString("user_head");
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			Bundle bun = new Bundle();
			bun.putString("errorinfo", "连接服务器失败,请重试");
			msg.setData(bun);
		}
		return loginId;
	}

	/**
	 * 欢迎界面数据解析
	 * 
	 * @param positionData
	 * @return
	 */
	public static RASWelcomeInterfaceModel getWelcomeData(String positionData) {
		// The result stays null for the failure message, for unparseable input, and when "data" is
		// not an object, so callers must check for null.
		RASWelcomeInterfaceModel model = null;
		try {
			JSONObject jsontTemp = new JSONObject(positionData);
			String data = jsontTemp.getString("data");
			if(!data.equals("用户名或密码错误")){
				JSONObject jsontTemp1 = new JSONObject (positionData);
				JSONObject jsontTemp2 = jsontTemp1.getJSONObject("data");
				// The model is created before the setters run. If a label is missing, for example
				// the one at index 2, the method returns a non-null model with only the start
				// picture and change flag set.
				model = new RASWelcomeInterfaceModel();
				model.setStartPic(jsontTemp2.getString(RASConstant.WelcomeInterfaceReturnLabel[0]));
				model.setIsChange(jsontTemp2.getString(RASConstant.WelcomeInterfaceReturnLabel[1]));
				model.setUpDateState(jsontTemp2.getString(RASConstant.WelcomeInterfaceReturnLabel[2]));
				model.setUpdateTitle(jsontTemp2.getString(RASConstant.WelcomeInterfaceReturnLabel[3]));
				model.setUpDateContent(jsontTemp2.getString(RASConstant.WelcomeInterfaceReturnLabel[4]));
				model.setZipurl(jsontTemp2.getString(RASConstant.WelcomeInterfaceReturnLabel[5]));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			Bundle bun = new Bundle();
			bun.putString("errorinfo", "连接服务器失败,请重试");
			msg.setData(bun);
		}
		return model;
	}
	
	
	
	/**
	 * 解析直播聊天内容
	 * @param positionData
	 * @return
	 */
	public static  ArrayList<HashMap<String, Object>> getLiveNewsContentData(String positionData) {
		ArrayList<HashMap<String, Object>> list_news_bean = new ArrayList<HashMap<String, Object>>();
		try {
			JSONObject jsontTemp = new JSONObject(positionData);
			if (jsontTemp != null && jsontTemp.length() >= 1) {
				JSONArray jsonArr = jsontTemp.getJSONArray("data");
				String error_tip = jsontTemp.getString("error");// 0代表没有出现错误
				if (error_tip.equals("0")) {// 没有出现错误
					for (int i = 0; jsonArr != null && i < jsonArr.length(); i++) {
						JSONObject jsonobject = jsonArr.getJSONObject(i);
						HashMap<String, Object> map = new HashMap<String, Object>();
						// get throws on a missing key, and the + "" turns every value into a
						// String, with JSON null becoming "null". Values are therefore Strings
						// even though the map is typed Object.
						map.put("ID", jsonobject.get("ID")+"");
						map.put("Rhostid", jsonobject.get("Rhostid")+"");
						map.put("Rcont", jsonobject.get("Rcont")+"");
						map.put("Rurl", jsonobject.get("Rurl")+"");
						map.put("Raudio", jsonobject.get("Raudio")+"");
						map.put("Rvideo", jsonobject.get("Rvideo")+"");
						map.put("UserName", jsonobject.get("UserName")+"");
						map.put("Himgurl", jsonobject.get("Himgurl")+"");
						map.put("Hint", jsonobject.get("Hint")+"");
						map.put("Createtime", jsonobject.get("Createtime")+"");
						list_news_bean.add(map);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			Bundle bun = new Bundle();
			bun.putString("errorinfo", "连接服务器失败,请重试");
			msg.setData(bun);

		}
		return list_news_bean;
	}
	
	
	/**
	 * 解析直播多个场次内容
	 * @param positionData
	 * @return
	 */
	public static  ArrayList<HashMap<String, Object>> getLiveNewsData(String positionData) {
		ArrayList<HashMap<String, Object>> list_news_bean = new ArrayList<HashMap<String, Object>>();
		try {
			JSONObject jsontTemp = new JSONObject(positionData);
			if (jsontTemp != null && jsontTemp.length() >= 1) {
				// Match sessions come from the "head" array, not "data". The "error" check still
				// applies, and a missing "head" throws before that check.
				JSONArray jsonArr = jsontTemp.getJSONArray("head");
				String error_tip = jsontTemp.getString("error");// 0代表没有出现错误
				if (error_tip.equals("0")) {// 没有出现错误
					for (int i = 0; jsonArr != null && i < jsonArr.length(); i++) {
						JSONObject jsonobject = jsonArr.getJSONObject(i);
						HashMap<String, Object> map = new HashMap<String, Object>();
						map.put("ID", jsonobject.get("ID")+"");
						map.put("LCID", jsonobject.get("LCID")+"");
						map.put("HostID", jsonobject.get("HostID")+"");
						map.put("post_title", jsonobject.get("post_title")+"");
						map.put("post_content", jsonobject.get("post_content")+"");
						map.put("ifstop", jsonobject.get("ifstop")+"");
						map.put("onlime", jsonobject.get("onlime")+"");
						map.put("post_date", jsonobject.get("post_date")+"");
						map.put("post_startime", jsonobject.get("post_startime")+"");
						map.put("post_stoptime", jsonobject.get("post_stoptime")+"");
						map.put("Vediourl", jsonobject.get("Vediourl")+"");
						map.put("team1", jsonobject.get("team1")+"");
						map.put("team1sup", jsonobject.get("team1sup")+"");
						map.put("team1fra", jsonobject.get("team1fra")+"");
						map.put("team1logo", jsonobject.get("team1logo")+"");
						map.put("team2", jsonobject.get("team2")+"");
						map.put("team2sup", jsonobject.get("team2sup")+"");
						map.put("team2fra", jsonobject.get("team2fra")+"");
						map.put("team2logo", jsonobject.get("team2logo")+"");
						list_news_bean.add(map);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			Message msg = new Message();
			Bundle bun = new Bundle();
			bun.putString("errorinfo", "连接服务器失败,请重试");
			msg.setData(bun);

		}
		return list_news_bean;
	}
}
