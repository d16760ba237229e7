/*
 * Wraps the comment response; its data array becomes a list of RASCommentTwoModel.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 评论列表接口：{"data":[评论,...]}
 */
public class RASCommentOneModel {

	public List<RASCommentTwoModel> data;		//评论列表
	
	
	public List<RASCommentTwoModel> getData() {
		return data;
	}
}
