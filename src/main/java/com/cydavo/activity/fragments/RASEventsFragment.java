/*
 * Builds the events tab with the same list layout and flow as the other list tabs, but the first
 * load goes through a helper bound to the layout's progress view.
 */
package com.cydavo.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASListViewSetOnItemClickListener;
import com.cydavo.activity.listeners.RASListViewSetOnRefreshListener;
import com.cydavo.activity.utils.RASHttpUtils;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASEventsFragment extends RASBaseFragment{
	RelativeLayout fragment_local_layout_default_process;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_local_layout, null);
		mRefreshListView=(WalkCloudsRefreshListView) view.findViewById(R.id.fragment_local_layout_RefreshListView);
		fragment_local_layout_default_process=(RelativeLayout) view.findViewById(R.id.fragment_local_layout_default_process);

		// This local helper hides the inherited httpUtils field and, unlike that instance, is
		// given the progress layout.
		RASHttpUtils httpUtils=new RASHttpUtils(fragment_local_layout_default_process);
		
		String LocalUrl="";
		LocalUrl="http://app.citymedia.example/api/posts.ashx?action=list&per=20&db=鞍山&page="+pager+RASConstant.POQDEventsModuleIDUrl;
	
		
		int position=getPosition(RASConstant.POQDAllTitle[1]);
		
		// The same key, POQHorizontalScrollViewTitle[1], is passed to the load and the refresh
		// listener and is used for the page-map entry below.
		httpUtils.asynGet(getActivity(), LocalUrl, mRefreshListView, RASConstant.POQHorizontalScrollViewTitle[1]);
		
		new RASListViewSetOnRefreshListener(getActivity(), mRefreshListView, RASConstant.POQHorizontalScrollViewTitle[1]);
		
		RASConstant.PageHashMap.put(RASConstant.POQHorizontalScrollViewTitle[1], pager);
		
		// The click listener is keyed by the title at index 0, not by the events title used above.
		new RASListViewSetOnItemClickListener(getActivity(), mRefreshListView, RASConstant.POQHorizontalScrollViewTitle[0]);
		
		return view;
	}

	
}
