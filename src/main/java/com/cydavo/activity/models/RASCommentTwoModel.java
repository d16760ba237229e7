/*
 * Holds one comment as strings: approval state, author, avatar address, text and date. The date
 * stays text in the form shown, so any parsing or ordering is up to the reader.
 */
package com.cydavo.activity.models;

/**
 * 评论（comments.ashx data里的一项）
 */
public class RASCommentTwoModel {

	public String comment_approved;		//审核状态
	
	public String user_head;		//评论人头像地址
	
	public String comment_author;		//评论人
	
	public String comment_content;		//评论内容
	
	public String comment_date;		//评论时间 yyyy-MM-dd HH:mm:ss
	
	
	public String getComment_approved() {
		return comment_approved;
	}

	public String getUser_head() {
		return user_head;
	}

	public String getComment_author() {
		return comment_author;
	}

	public String getComment_content() {
		return comment_content;
	}

	public String getComment_date() {
		return comment_date;
	}
}
