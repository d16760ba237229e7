/*
 * Builds the recommended-subscriptions page. It inflates the shared list layout and clears the
 * static subscription adapter. It then starts an asynchronous fetch of page pager into the refresh
 * list and wires up refresh and item-click handling. The request, both listeners and PageHashMap
 * all use the same key, SubscribeListMessage[1].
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
 * 推荐订阅
 */
public class RASRecommendSubscribeFragment extends RASBaseFragment {
	private RelativeLayout fragment_local_layout_default_process;
	private Button fragment_local_layout_default_Button;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		// With a null root, no parent layout params are applied at inflation; the fragment
		// framework attaches the returned view.
		View view = inflater.inflate(R.layout.fragment_local_layout, null);
		mRefreshListView=(WalkCloudsRefreshListView) view.findViewById(R.id.fragment_local_layout_RefreshListView);
		fragment_local_layout_default_process=(RelativeLayout) view.findViewById(R.id.fragment_local_layout_default_process);
		fragment_local_layout_default_Button=(Button) view.findViewById(R.id.fragment_local_layout_default_Button);

		// 每次进入页面重新创建适配器
		RASConstant.rSubscribeListAdapter = null;
		// The request helper receives the progress layout and the default button so that it can
		// use them while it runs.
		RASHttpUtils httpUtils=new RASHttpUtils(fragment_local_layout_default_process,fragment_local_layout_default_Button);
		// The page number is appended to the recommendation address as text, so pager 1 ends the
		// address in "1".
		httpUtils.asynGet(getActivity(), RASConstant.POQDRecommendSubscriptionUrl + pager, mRefreshListView, RASConstant.SubscribeListMessage[1]);

		new RASListViewSetOnRefreshListener(getActivity(), mRefreshListView, RASConstant.SubscribeListMessage[1]);

		// This stores the page that was just requested under the key the request and both
		// listeners were given.
		RASConstant.PageHashMap.put(RASConstant.SubscribeListMessage[1], pager);

		new RASListViewSetOnItemClickListener(getActivity(), mRefreshListView, RASConstant.SubscribeListMessage[1]);

		return view;
	}
}
