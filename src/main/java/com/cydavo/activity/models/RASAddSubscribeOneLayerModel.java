/*
 * Mirrors the add-subscription response: a list of subscription entries, each with an id, title,
 * description and icon address as strings.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 添加订阅接口：{"list":[订阅号,...]}
 */
public class RASAddSubscribeOneLayerModel {

	public List<Subscribe> list;		//订阅号列表
	
	
	/**
	 * Returns the stored list itself, so any change a caller makes reaches this model.
	 */
	public List<Subscribe> getList() {
		return list;
	}

	/**
	 * 一个订阅号
	 */
	public static class Subscribe {

		public String id;		//订阅号id
		
		public String title;		//订阅号名称
		
		public String description;		//简介
		
		public String litpic;		//订阅号图标地址
		
		
		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getDescription() {
			return description;
		}

		public String getLitpic() {
			return litpic;
		}
	}
}
