/*
 * A two-level subscription response: the outer list holds the accounts, and each account holds its
 * own list of row models.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 我的订阅/推荐订阅接口：{"list":[订阅号,...]}
 */
public class RASSubscribeOneLayerModel {

	public List<Subscribe> list;		//订阅号列表
	
	
	public List<Subscribe> getList() {
		return list;
	}

	/**
	 * 一个订阅号和它的文章
	 */
	public static class Subscribe {

		public String id;		//订阅号id
		
		public String title;		//订阅号名称
		
		public String litpic;		//订阅号图标地址
		
		/**
		 * Shares the name list with the outer field but holds rows, not accounts.
		 */
		public List<RASSubscribeThreeLayerModel> list;		//文章列表
		
		
		public String getId() {
			return id;
		}

		public String getTitle() {
			return title;
		}

		public String getLitpic() {
			return litpic;
		}

		public List<RASSubscribeThreeLayerModel> getList() {
			return list;
		}
	}
}
