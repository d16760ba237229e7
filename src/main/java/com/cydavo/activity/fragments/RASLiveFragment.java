/*
 * Builds a live or on-demand media tab. channelName picks one of three endpoints by matching the
 * live title list, then the list loads, and the refresh, page and click state are keyed by
 * channelName.
 */
package com.cydavo.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASListViewSetOnItemClickListener;
import com.cydavo.activity.listeners.RASListViewSetOnRefreshListener;
import com.cydavo.activity.utils.RASHttpUtils;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * 直播点播
 */
public class RASLiveFragment extends RASBaseFragment{
	private RelativeLayout fragment_local_layout_default_process;
	private Button fragment_local_layout_default_Button;
	private String channelName;
	/**
	 * Use this constructor; with the no-arg one channelName is null, and the equals call in
	 * onCreateView throws NullPointerException.
	 */
	public RASLiveFragment(String channelName) {
		this.channelName=channelName;
	}
	public RASLiveFragment() {
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_local_layout, null);
		mRefreshListView=(WalkCloudsRefreshListView) view.findViewById(R.id.fragment_local_layout_RefreshListView);
		fragment_local_layout_default_process=(RelativeLayout) view.findViewById(R.id.fragment_local_layout_default_process);
		fragment_local_layout_default_Button=(Button) view.findViewById(R.id.fragment_local_layout_default_Button);
		
		String LocalUrl="";
		// Titles 0 and 1 share the tv endpoint, with c=tv or c=radio and no page parameter; only
		// title 2 pages, starting at page 1 with 20 items.
		if (channelName.equals(RASConstant.POQLiveHorizontalScrollViewTitle[0])) {//电视
			LocalUrl="http://app.citymedia.example/api/ex/tv.ashx?action=list&c=tv&db=鞍山";
			
		}else if (channelName.equals(RASConstant.POQLiveHorizontalScrollViewTitle[1])) {//广播
			LocalUrl="http://app.citymedia.example/api/ex/tv.ashx?action=list&c=radio&db=鞍山";

		}else if (channelName.equals(RASConstant.POQLiveHorizontalScrollViewTitle[2])) {//点播
			LocalUrl="http://app.citymedia.example/api/ex/dianbo.ashx?action=list&c=a&per=20&db=鞍山&page="+pager;
		}
		
		
		RASHttpUtils httpUtils=new RASHttpUtils(fragment_local_layout_default_process,fragment_local_layout_default_Button);
		
		// If channelName matched none of the three titles, LocalUrl is still empty when it is
		// passed here.
		httpUtils.asynGet(getActivity(), LocalUrl, mRefreshListView, channelName);
		
		new RASListViewSetOnRefreshListener(getActivity(), mRefreshListView, channelName);
		
		// The page is stored even for the tv and radio lists, whose URLs carry no page.
		RASConstant.PageHashMap.put(channelName, pager);
		
		new RASListViewSetOnItemClickListener(getActivity(), mRefreshListView, channelName);
		
		return view;
	}

	
}
