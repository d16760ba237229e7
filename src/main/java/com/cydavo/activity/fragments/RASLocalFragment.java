/*
 * Builds one local-news tab for channelName. The channel's code from TitleMessageHashMap completes
 * the posts URL, and the list loads with the progress and button views. The refresh, page and
 * click state are keyed by channelName.
 */
package com.cydavo.activity.fragments;

import android.os.Bundle;
import android.util.Log;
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
 * 本地
 */
public class RASLocalFragment extends RASBaseFragment{
	private RelativeLayout fragment_local_layout_default_process;
	private Button fragment_local_layout_default_Button;
	private String channelName;
	/**
	 * channelName must come through here; with the no-arg constructor it stays null and becomes
	 * the key for every lookup below.
	 */
	public RASLocalFragment(String channelName) {
		this.channelName=channelName;
	}
	public RASLocalFragment() {
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_local_layout, null);
		mRefreshListView=(WalkCloudsRefreshListView) view.findViewById(R.id.fragment_local_layout_RefreshListView);
		fragment_local_layout_default_process=(RelativeLayout) view.findViewById(R.id.fragment_local_layout_default_process);
		fragment_local_layout_default_Button=(Button) view.findViewById(R.id.fragment_local_layout_default_Button);
		
		String LocalUrl="";
		// With pager at 1 the URL ends in page=1, followed by the shared news fragment and the
		// channel's code; a channel missing from the map appends the text null.
		LocalUrl="http://app.citymedia.example/api/posts.ashx?action=list&per=20&db=鞍山&page="+pager+RASConstant.POQDNewsTwoPartUrl+RASConstant.TitleMessageHashMap.get(channelName);
		
		Log.i("TestUser", LocalUrl);
		// Unlike the inherited httpUtils, this local helper is built with the layout's progress
		// view and button.
		RASHttpUtils httpUtils=new RASHttpUtils(fragment_local_layout_default_process,fragment_local_layout_default_Button);
		
		httpUtils.asynGet(getActivity(), LocalUrl, mRefreshListView, channelName);
		
		new RASListViewSetOnRefreshListener(getActivity(), mRefreshListView, channelName);
		
		RASConstant.PageHashMap.put(channelName, pager);
		
		new RASListViewSetOnItemClickListener(getActivity(), mRefreshListView, channelName);
		
		return view;
	}

	
}
