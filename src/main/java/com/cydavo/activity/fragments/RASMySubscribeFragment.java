/*
 * Builds the 我的订阅 page from fragment_local_layout and requests page 1 of the subscription list.
 * The request goes through an RASHttpUtils tied to the page's progress layout and button. It fills
 * mRefreshListView and is keyed by RASConstant.SubscribeListMessage[0]. The refresh and item-click
 * listeners are registered under the same key. The current page number is recorded under that key
 * in RASConstant.PageHashMap.
 */
package com.cydavo.activity.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.cydavo.activity.R;
import com.cydavo.activity.RASSubscribeActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASListViewSetOnItemClickListener;
import com.cydavo.activity.listeners.RASListViewSetOnRefreshListener;
import com.cydavo.activity.utils.RASHttpUtils;
import com.cydavo.activity.utils.RASPreferencesMethod;
import com.ralroLia.listView.WalkCloudsRefreshListView;

import java.util.List;

/**
 * 我的订阅：按本地保存的订阅ID（以“,”隔开）请求订阅列表。
 * It is the subscription page that listens for the add-subscription screen's result: after a
 * subscription was toggled there, page 1 is requested again and replaces the shown rows.
 */
public class RASMySubscribeFragment extends RASBaseFragment implements RASSubscribeActivity.AddSubscribeListener {
	private RelativeLayout fragment_local_layout_default_process;
	private Button fragment_local_layout_default_Button;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_local_layout, null);
		mRefreshListView=(WalkCloudsRefreshListView) view.findViewById(R.id.fragment_local_layout_RefreshListView);
		fragment_local_layout_default_process=(RelativeLayout) view.findViewById(R.id.fragment_local_layout_default_process);
		fragment_local_layout_default_Button=(Button) view.findViewById(R.id.fragment_local_layout_default_Button);

		// 每次进入页面重新创建适配器
		RASConstant.mSubscribeListAdapetr = null;
		// Replaces the inherited helper with one that is given this page's progress layout and
		// default button.
		httpUtils = new RASHttpUtils(fragment_local_layout_default_process,fragment_local_layout_default_Button);
		getMySubscribe();

		new RASListViewSetOnRefreshListener(getActivity(), mRefreshListView, RASConstant.SubscribeListMessage[0]);

		new RASListViewSetOnItemClickListener(getActivity(), mRefreshListView, RASConstant.SubscribeListMessage[0]);

		return view;
	}

	/**
	 * 请求第一页我的订阅
	 */
	private void getMySubscribe() {
		// Every call requests the first page, whether it runs on creation or after a subscription
		// change.
		pager = 1;
		List<String> subscribeList = RASPreferencesMethod.getSubscribePreferencesList(getActivity(), RASConstant.POQDPreferencesSubscribeMessage[0], RASConstant.POQDPreferencesSubscribeMessage[1], RASConstant.POQDPreferencesSubscribeMessage[2]);
		// Joins the saved IDs with commas, e.g. ["12","7","30"] gives "12,7,30". An empty list
		// leaves ids as "", so the URL carries no IDs.
		String ids = "";
		for (int i = 0; i < subscribeList.size(); i++) {
			ids = i == 0 ? subscribeList.get(i) : ids + "," + subscribeList.get(i);
		}
		// The URL is the first part, then the IDs, then the second part, then the page number,
		// e.g. ...12,7,30...1.
		String url = RASConstant.POQDMySubscriptionUrl + ids + RASConstant.POQDMySubscriptionTwoPartUrl + pager;
		httpUtils.asynPost(getActivity(), url, mRefreshListView, RASConstant.SubscribeListMessage[0]);
		// Stores page 1 under this tab's name in PageHashMap.
		RASConstant.PageHashMap.put(RASConstant.SubscribeListMessage[0], pager);
	}

	@Override
	public void onAddSubscribeListener(String string) {
		// 订阅有改动时重新加载，LOCALIPADDRESS让任务用新的第一页替换列表数据
		if (RASConstant.POQDSUBCHANGE.equals("1")) {
			// Clears the change flag, so a later callback with no new change requests nothing.
			RASConstant.POQDSUBCHANGE = "";
			RASConstant.MySubscribeReload = "1";
			getMySubscribe();
		}
	}
}
