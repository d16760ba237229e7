package com.cydavo.activity.base;

import com.cydavo.activity.utils.RASHttpUtils;
import com.pelleRio.afinal.FinalActivity;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * Shared base for the list screens: @ViewInject fields are filled in setContentView
 * (FinalActivity), plus the refresh list view, an HTTP helper and a page counter that starts at 1.
 */
public class RASBaseActivity extends FinalActivity {

	public WalkCloudsRefreshListView mRefreshListView;//RefresListView
	public RASHttpUtils httpUtils = new RASHttpUtils();
	public int pager = 1;//分页

}
