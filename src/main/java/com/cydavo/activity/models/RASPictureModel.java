/*
 * A flat holder for one article; every value is kept as a string, including the ids and type
 * codes.
 */
package com.cydavo.activity.models;

/**
 * 文章（posts.ashx等接口data里的一项），Gson按字段名解析
 */
public class RASPictureModel {

	public String ID;		//文章id
	
	public String post_content;		//正文/描述
	
	public String post_title;		//标题
	
	public String post_excerpt;		//摘要
	
	public String item_small_pic;		//缩略图地址
	
	/**
	 * A string, so callers compare it with text such as "1" or "6" and not with numbers.
	 */
	public String post_cart;		//文章类型（1图集 2专题 3直播 4视频 6广告 ...）
	
	public String post_hd;		//"1"为头图轮播
	
	public String post_link;		//文章链接
	
	/**
	 * Splitting on "," gives one image address per slide; the value is only meaningful for gallery
	 * articles.
	 */
	public String pics;		//图集图片地址，逗号分隔（post_cart为"1"时）
	
	
	public String getID() {
		return ID;
	}

	public String getPost_content() {
		return post_content;
	}

	public String getPost_title() {
		return post_title;
	}

	public String getPost_excerpt() {
		return post_excerpt;
	}

	public String getItem_small_pic() {
		return item_small_pic;
	}

	public String getPost_cart() {
		return post_cart;
	}

	public String getPost_hd() {
		return post_hd;
	}

	public String getPost_link() {
		return post_link;
	}

	public String getPics() {
		return pics;
	}
}
