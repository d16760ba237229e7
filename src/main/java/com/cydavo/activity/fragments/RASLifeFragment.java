/*
 * Builds one life-category tab chosen by channelName. The category code is looked up from the
 * channel name, and the list loads with the progress and button views. The refresh, page and click
 * state are all keyed by channelName.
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
 * 生活
 */
public class RASLifeFragment extends RASBaseFragment{
	private RelativeLayout fragment_local_layout_default_process;
	private Button fragment_local_layout_default_Button;
	private String channelName;
	/**
	 * channelName must be set here; the no-arg constructor leaves it null, and onCreateView uses
	 * it for every lookup and key.
	 */
	public RASLifeFragment(String channelName) {
		this.channelName=channelName;
	}
	public RASLifeFragment() {
		
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_local_layout, null);
		mRefreshListView=(WalkCloudsRefreshListView) view.findViewById(R.id.fragment_local_layout_RefreshListView);
		fragment_local_layout_default_process=(RelativeLayout) view.findViewById(R.id.fragment_local_layout_default_process);
		fragment_local_layout_default_Button=(Button) view.findViewById(R.id.fragment_local_layout_default_Button);
		
		String LocalUrl="";
		// Latitude and longitude are fixed at 0.00; a channel missing from the map appends the
		// text null as the category, by string concatenation.
		LocalUrl="http://app.citymedia.example/api/life.ashx?action=list&per=20&lat=0.00&lng=0.00&page="+pager+"&db=鞍山"+"&category="+RASConstant.LifeTitleMessageHashMap.get(channelName);
		
		RASHttpUtils httpUtils=new RASHttpUtils(fragment_local_layout_default_process,fragment_local_layout_default_Button);
		
		httpUtils.asynGet(getActivity(), LocalUrl, mRefreshListView, "联盟商家",channelName);
		
		// Here channelName comes before the fixed label, the reverse of the argument order in the
		// asynGet call above.
		new RASListViewSetOnRefreshListener(getActivity(), mRefreshListView, channelName,"联盟商家");
		
		RASConstant.PageHashMap.put(channelName, pager);
		
		new RASListViewSetOnItemClickListener(getActivity(), mRefreshListView, channelName);
		
		return view;
	}

	
}
