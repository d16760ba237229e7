/*
 * A data holder for one TV or radio channel, or one on-demand list entry. It has public fields
 * with plain getters, and nothing converts or checks the values, so any getter can return null if
 * its field was never set.
 */
package com.cydavo.activity.models;

/**
 * 电视/电台频道（tv.ashx data里的一项），点播各级列表（dianbo.ashx）也用它
 */
public class RASLiveTVModel {

	public int id;		//频道id
	
	public String channel_name;		//频道名称
	
	public String channel_logo;		//频道图标地址
	
	/**
	 * Kept apart from linkurl: one is the address that is played, the other is a link to a page.
	 */
	public String gqlinkurl;		//播放地址
	
	public String linkurl;		//链接地址
	
	public String pro_des;		//简介
	
	
	public int getId() {
		return id;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public String getChannel_logo() {
		return channel_logo;
	}

	public String getGqlinkurl() {
		return gqlinkurl;
	}

	public String getLinkurl() {
		return linkurl;
	}

	public String getPro_des() {
		return pro_des;
	}
}
