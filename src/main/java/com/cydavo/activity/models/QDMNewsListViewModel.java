/*
 * Holds one news-list entry as public string fields filled through setters; any field never set
 * stays null.
 */
package com.cydavo.activity.models;

/**
 * 新闻列表项，由RASAnalyticalJson.getLocalViewModel按RASConstant.LocalNewsLabel逐项手工解析
 */
public class QDMNewsListViewModel {

	/**
	 * The fields are public, so ID, post_date, post_content, post_excerpt, post_hd and pics, which
	 * have no getter, are read directly.
	 */
	public String ID;		//文章id
	
	public String post_date;		//发布时间
	
	public String post_content;		//正文/描述
	
	public String post_title;		//标题
	
	public String post_excerpt;		//摘要
	
	public String item_small_pic;		//缩略图地址
	
	public String post_cart;		//文章类型（1图集 2专题 3直播 4视频 6广告 ...）
	
	public String post_hd;		//"1"为头图轮播
	
	public String post_link;		//文章链接
	
	public String pics;		//图集图片地址，逗号分隔（post_cart为"1"时）
	
	
	public void setID(String ID) {
		this.ID = ID;
	}

	public void setPost_date(String post_date) {
		this.post_date = post_date;
	}

	public void setPost_content(String post_content) {
		this.post_content = post_content;
	}

	public String getPost_title() {
		return post_title;
	}

	public void setPost_title(String post_title) {
		this.post_title = post_title;
	}

	public void setPost_excerpt(String post_excerpt) {
		this.post_excerpt = post_excerpt;
	}

	public String getItem_small_pic() {
		return item_small_pic;
	}

	public void setItem_small_pic(String item_small_pic) {
		this.item_small_pic = item_small_pic;
	}

	public String getPost_cart() {
		return post_cart;
	}

	public void setPost_cart(String post_cart) {
		this.post_cart = post_cart;
	}

	public void setPost_hd(String post_hd) {
		this.post_hd = post_hd;
	}

	public String getPost_link() {
		return post_link;
	}

	public void setPost_link(String post_link) {
		this.post_link = post_link;
	}

	/**
	 * This stores the raw comma-separated text; splitting it into addresses is left to the reader.
	 */
	public void setPics(String pics) {
		this.pics = pics;
	}
}
