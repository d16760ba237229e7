/*
 * Wraps the application response and holds its data array as RASApplicationModel entries.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 应用接口：{"data":[应用,...]}
 */
public class RASAppInterfaceModel {

	public List<RASApplicationModel> data;		//应用列表
	
	
	public List<RASApplicationModel> getData() {
		return data;
	}
}
