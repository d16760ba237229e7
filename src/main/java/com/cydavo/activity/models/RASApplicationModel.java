/*
 * Holds one application entry in public string fields with getters. Its type picks how it opens,
 * and waptype and reurl serve the web-page kind.
 */
package com.cydavo.activity.models;

/**
 * 应用（apply.ashx data里的一项）
 */
public class RASApplicationModel {

	public String icon;		//图标地址
	
	public String type;		//类型：0网页 1扫一扫 2爆料
	
	public String name;		//名称
	
	public String waptype;		//网页类型
	
	public String reurl;		//网页地址
	
	
	public String getIcon() {
		return icon;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public String getWaptype() {
		return waptype;
	}

	public String getReurl() {
		return reurl;
	}
}
