/*
 * Holds one merchant entry. The id is a primitive int, so it reads 0 when never set, while the
 * string fields read null.
 */
package com.cydavo.activity.models;

/**
 * 联盟商家（life.ashx data里的一项）
 */
public class RASLifeTwoModel {

	public int id;		//商家id
	
	public String title;		//名称
	
	public String picurl;		//图片地址
	
	public String link;		//详情链接
	
	public String address;		//地址
	
	/**
	 * The number is kept as text, so leading zeros or separators in it are preserved.
	 */
	public String tel;		//联系电话
	
	
	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getPicurl() {
		return picurl;
	}

	public String getLink() {
		return link;
	}

	public String getAddress() {
		return address;
	}

	public String getTel() {
		return tel;
	}
}
