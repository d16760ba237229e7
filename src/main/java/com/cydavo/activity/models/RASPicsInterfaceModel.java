/*
 * A wrapper for an article list response, with the same shape as the favourites response.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 文章列表接口：{"data":[文章,...]}
 */
public class RASPicsInterfaceModel {

	public List<RASPictureModel> data;		//文章列表
	
	
	public List<RASPictureModel> getData() {
		return data;
	}
}
