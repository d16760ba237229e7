/*
 * Wraps the home response; its data list is read by position, with each entry carrying one
 * section.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 主页接口：{"data":[{"ad":..},{"toutiao":..},{"baoliao":..},{"shop":..},{"ad1":..}]}，按位置读取
 */
public class RASHomePageOneModel {

	public List<RASHomePageTwoModel> data;		//主页各栏目
	
	
	public List<RASHomePageTwoModel> getData() {
		return data;
	}
}
