/*
 * A wrapper for the column list response; each Cart carries a name and two separate category
 * values.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 栏目接口（cart.ashx）：{"data":[{"cart":..,"id":..,"domain":..},...]}
 */
public class RASNewsInterfaceModel {

	public List<Cart> data;		//栏目列表
	
	
	public List<Cart> getData() {
		return data;
	}

	/**
	 * 一个栏目
	 */
	public static class Cart {

		public String cart;		//栏目名称
		
		public String id;		//栏目id（新闻列表的category）
		
		/**
		 * The same Cart gives one category for the news list (id) and another for the service list
		 * (domain), so callers must pick the one that matches the list they request.
		 */
		public String domain;		//便民列表的category
		
		
		public String getCart() {
			return cart;
		}

		public String getId() {
			return id;
		}

		public String getDomain() {
			return domain;
		}
	}
}
