/*
 * Shared state for the list tab fragments: the refresh list, an HTTP helper and a page counter
 * that starts at 1.
 */
package com.cydavo.activity.fragments;

import android.support.v4.app.Fragment;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.utils.RASHttpUtils;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASBaseFragment extends Fragment{
	
	public WalkCloudsRefreshListView  mRefreshListView;//RefresListView
	public int position;//位置
	public RASHttpUtils httpUtils=new RASHttpUtils();
	public int pager=1;//分页
	
	/**
	 * Returns the last index whose title equals the given one, or 0 when none match; a null title
	 * throws NullPointerException.
	 */
	public int getPosition(String title) {
		int alltitleCout=RASConstant.POQHorizontalScrollViewTitle.length;
		int num=0;
		for (int i = 0; i < alltitleCout; i++) {
			if (title.equals(RASConstant.POQHorizontalScrollViewTitle[i])) {
				num=i;
			}
		}
		return num;
	}
	
	
}
