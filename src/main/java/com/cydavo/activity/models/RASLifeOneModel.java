/*
 * Wraps the merchant response; its data array becomes a list of RASLifeTwoModel.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 联盟商家列表接口：{"data":[商家,...]}
 */
public class RASLifeOneModel {

	public List<RASLifeTwoModel> data;		//商家列表
	
	
	public List<RASLifeTwoModel> getData() {
		return data;
	}
}
