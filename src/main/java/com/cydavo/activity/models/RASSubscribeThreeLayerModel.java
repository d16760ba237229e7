/*
 * One row of a subscription list. It is the only model here with setters, so code can build or
 * change rows itself, for example to make a heading row whose description marks it.
 */
package com.cydavo.activity.models;

/**
 * 订阅列表里的一行：订阅标题行（description为"订阅大标题"）或文章行
 */
public class RASSubscribeThreeLayerModel {

	public String id;		//id
	
	public String title;		//标题
	
	public String description;		//描述，订阅标题行为"订阅大标题"
	
	public String litpic;		//图片地址
	
	public String contype;		//内容类型/链接
	
	/**
	 * Compared as text with "shop" to choose the three-image row layout.
	 */
	public String post_hd;		//主页栏目类型，"shop"为三图行
	
	
	public String getId() {
		return id;
	}

	/**
	 * The setters only assign and do not check; null is accepted.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLitpic() {
		return litpic;
	}

	public void setLitpic(String litpic) {
		this.litpic = litpic;
	}

	public String getContype() {
		return contype;
	}

	public void setContype(String contype) {
		this.contype = contype;
	}

	public String getPost_hd() {
		return post_hd;
	}

	public void setPost_hd(String post_hd) {
		this.post_hd = post_hd;
	}
}
