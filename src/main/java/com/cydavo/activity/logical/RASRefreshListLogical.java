/*
 * Holds a context, a WalkCloudsRefreshListView and a request identifier QDMA, together with an
 * HTTP helper and a page counter that starts at 1.
 */
package com.cydavo.activity.logical;

import android.content.Context;

import com.cydavo.activity.utils.RASHttpUtils;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASRefreshListLogical {
	
	/*上下文对象*/
	private Context context;
	
	/*WalkClouds特质的下拉刷新框体*/
	private WalkCloudsRefreshListView mlistView;
	
   /*Http的的请求*/
	public RASHttpUtils httpUtils = new RASHttpUtils();

    /*页码*/
	public int pager = 1;
	
	/*请求后台的URL标示*/
	public String QDMA = null;

	public RASRefreshListLogical(Context context, WalkCloudsRefreshListView mlistView, String QDMA) {
		this.context = context;
		this.QDMA = QDMA;
		this.mlistView = mlistView;
		// Called last, so the fields set above are already assigned when it runs.
		RefreshMessageUI();
	}

	private void RefreshMessageUI() {
	}
}
