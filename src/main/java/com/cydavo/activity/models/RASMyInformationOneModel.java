/*
 * A wrapper for the message list response; each entry holds only a title and a link.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 我的消息接口：{"data":[消息,...]}，每条消息与推送的字段相同
 */
public class RASMyInformationOneModel {

	public List<Message> data;		//消息列表
	
	
	public List<Message> getData() {
		return data;
	}

	/**
	 * 一条推送消息
	 */
	public static class Message {

		/**
		 * Both fields are strings and are returned as they are; a message may have neither set.
		 */
		public String msg_title;		//标题
		
		public String msg_url;		//消息链接
		
		
		public String getMsg_title() {
			return msg_title;
		}

		public String getMsg_url() {
			return msg_url;
		}
	}
}
