/*
 * A wrapper for the favourites response, holding its data array as article models.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 我的收藏接口：{"data":[文章,...]}
 */
public class RASMyCollectOneModel {

	public List<RASPictureModel> data;		//收藏的文章
	
	
	public List<RASPictureModel> getData() {
		return data;
	}
}
