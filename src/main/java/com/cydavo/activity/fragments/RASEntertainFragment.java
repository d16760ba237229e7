/*
 * Builds the entertainment tab: inflates the list layout, starts the first page load, then wires
 * the refresh and item-click listeners and records the current page in the shared page map.
 */
package com.cydavo.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASListViewSetOnItemClickListener;
import com.cydavo.activity.listeners.RASListViewSetOnRefreshListener;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * 娱乐
 */
public class RASEntertainFragment extends RASBaseFragment{
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_local_layout, null);
		mRefreshListView=(WalkCloudsRefreshListView) view.findViewById(R.id.fragment_local_layout_RefreshListView);
		

		String LocalUrl="";
		// pager is still 1 here, so the first request asks for page 1 with 20 posts, then appends
		// the module's id suffix.
		LocalUrl="http://app.citymedia.example/api/posts.ashx?action=list&per=20&db=鞍山&page="+pager+RASConstant.POQDEntertainmentModuleIDUrl;
	
		
		int position=getPosition(RASConstant.POQDAllTitle[3]);
		
		// Uses the inherited helper, built with no progress view; the same key, POQDAllTitle[3],
		// goes to the load, the refresh listener and the page map.
		httpUtils.asynGet(getActivity(), LocalUrl, mRefreshListView, RASConstant.POQDAllTitle[3]);
		
		new RASListViewSetOnRefreshListener(getActivity(), mRefreshListView, RASConstant.POQDAllTitle[3]);
		
		RASConstant.PageHashMap.put(RASConstant.POQDAllTitle[3], pager);
		
		new RASListViewSetOnItemClickListener(getActivity(), mRefreshListView, RASConstant.POQHorizontalScrollViewTitle[0]);
		
		return view;
	}

	
}
