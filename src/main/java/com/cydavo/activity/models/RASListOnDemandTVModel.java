package com.cydavo.activity.models;

import java.util.List;

/**
 * 点播列表接口（分类、子类、节目三级）：{"data":[...]}，每项与电视频道同样的字段
 */
public class RASListOnDemandTVModel {

	public List<RASLiveTVModel> data;		//点播列表
	
	
	public List<RASLiveTVModel> getData() {
		return data;
	}
}
