/*
 * Wraps a TV or radio channel response as RASLiveTVModel entries; the on-demand list extends it to
 * reuse the same shape.
 */
package com.cydavo.activity.models;

import java.util.List;

/**
 * 电视/电台频道列表接口：{"data":[频道,...]}
 */
public class RASListLiveTVModel {

	public List<RASLiveTVModel> data;		//频道列表
	
	
	public List<RASLiveTVModel> getData() {
		return data;
	}
}
