/*
 * Applies the result of a pull-to-refresh or load-more request to a WalkCloudsRefreshListView,
 * with one static overload for each adapter and model pair. Each overload reads the shared static
 * flag RASConstant.AsyncTaskRefresh: when it is false the adapter's backing list is cleared and
 * refilled, and when it is true the new items are appended. The home page overload replaces the
 * rows in both cases. A null model leaves the rows as they are and only notifies and reattaches
 * the adapter. Every path that completes calls onRefreshComplete and sets the flag back to false,
 * so a caller must set the flag to true before each load-more request.
 */
package com.cydavo.activity.logical;

import android.content.Context;
import android.util.Log;
import android.widget.RelativeLayout;

import com.cydavo.activity.adapters.RASAddSubscribeListAdapter;
import com.cydavo.activity.adapters.RASEventsListAdapter;
import com.cydavo.activity.adapters.RASHomePageAdapter;
import com.cydavo.activity.adapters.RASLifeListAdapter;
import com.cydavo.activity.adapters.RASLiveTVListAdpater;
import com.cydavo.activity.adapters.RASLocalListAdapter;
import com.cydavo.activity.adapters.RASMyCollectAdapter;
import com.cydavo.activity.adapters.RASMyInformationAdapter;
import com.cydavo.activity.adapters.RASOnDemandTVAdapter;
import com.cydavo.activity.adapters.RASSpecialTopicsAdapter;
import com.cydavo.activity.adapters.RASSubscribeListAdapter;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.models.RASAddSubscribeOneLayerModel;
import com.cydavo.activity.models.RASCommentOneModel;
import com.cydavo.activity.models.RASHomePageOneModel;
import com.cydavo.activity.models.RASLifeOneModel;
import com.cydavo.activity.models.RASListLiveTVModel;
import com.cydavo.activity.models.RASListOnDemandTVModel;
import com.cydavo.activity.models.RASMyCollectOneModel;
import com.cydavo.activity.models.RASMyInformationOneModel;
import com.cydavo.activity.models.RASPicsInterfaceModel;
import com.cydavo.activity.models.RASSubscribeOneLayerModel;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 * Holds only static methods and no fields; all state they touch lives in the adapter and list view
 * passed in and in RASConstant.AsyncTaskRefresh.
 */
public class RASRefreshListAsyLogical {
	
	/**
	 * 刷新时覆盖数据，加载更多时追加数据
	 */
	public static void DispalyListView(final RASMyInformationAdapter mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext,  
			final RASMyInformationOneModel informationOneModel, RelativeLayout fragment_local_layout_default_process) {
		
		// A false flag means a fresh refresh, so the new page replaces the old rows: 30 shown rows
		// and a page of 10 leave exactly 10.
		if(informationOneModel != null && !RASConstant.AsyncTaskRefresh){
			
			// The adapter's list is changed in place through its getter, and the following
			// notifyDataSetChanged makes the list view redraw from it.
			mAdapter.getPOQDMyInformationOneModel().getData().clear();
			mAdapter.getPOQDMyInformationOneModel().getData().addAll(informationOneModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			// The flag is reset here even though it is already false, so that every branch leaves
			// it false for the next request.
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(informationOneModel != null && RASConstant.AsyncTaskRefresh){
			
			// A true flag means load more, so the items go after the existing ones: 30 rows plus a
			// page of 10 give 40.
			mAdapter.getPOQDMyInformationOneModel().getData().addAll(informationOneModel.getData());

			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			// No model was passed, so the rows stay unchanged; any exception from notifying or
			// reattaching is ignored, so onRefreshComplete and the flag reset still run.
			try {
				mAdapter.notifyDataSetChanged();
				RefreshListView.setAdapter(mAdapter);
			} catch (Exception e) {
			}
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
	
	
	/**
	 * 刷新时覆盖数据，加载更多时追加数据
	 */
	public static void DispalyListView(final RASLifeListAdapter mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext,  
			final RASLifeOneModel lifeOneModel, RelativeLayout fragment_local_layout_default_process) {
		
		// Same three branches as the overload above, except that the replace branch here also
		// reattaches the adapter with setAdapter after notifying.
		if(lifeOneModel != null && !RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDLifeOneLayerModel().getData().clear();
			mAdapter.getPOQDLifeOneLayerModel().getData().addAll(lifeOneModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(lifeOneModel != null && RASConstant.AsyncTaskRefresh){
			
			// The append branch notifies the adapter that is already attached and does not call
			// setAdapter.
			mAdapter.getPOQDLifeOneLayerModel().getData().addAll(lifeOneModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			try {
				mAdapter.notifyDataSetChanged();
				RefreshListView.setAdapter(mAdapter);
			} catch (Exception e) {
			}
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
	
	
	
	/**
	 * 数据刷新直播的结果显示
	 */
	public static void DispalySubscribeListView(final RASLiveTVListAdpater mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext, 
			final RASListLiveTVModel liveTVModel, RelativeLayout fragment_local_layout_default_process) {
		
		// The replace and null branches both reattach the adapter; only the append branch does
		// not.
		if(liveTVModel != null && !RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDLiveTVModel().getData().clear();
			mAdapter.getPOQDLiveTVModel().getData().addAll(liveTVModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(liveTVModel != null && RASConstant.AsyncTaskRefresh){
			
			// Only the append is guarded: if getData or addAll throws, the exception is ignored
			// and notify, onRefreshComplete and the flag reset still run.
			try {
				mAdapter.getPOQDLiveTVModel().getData().addAll(liveTVModel.getData());
			} catch (Exception e) {
				
			}
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			// This null branch has no try, so an exception from notifyDataSetChanged or setAdapter
			// leaves the method before onRefreshComplete and the flag reset.
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
	
	
	/**
	 * 数据刷新点播的结果显示
	 */
	public static void DispalySubscribeListView(final RASOnDemandTVAdapter mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext, 
			final RASListOnDemandTVModel onDemandTVModel, RelativeLayout fragment_local_layout_default_process) {
		
		// Same branching as the live TV overload; the rows are kept in the list returned by the
		// adapter's getPOQDLiveTVModel.
		if(onDemandTVModel != null && !RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDLiveTVModel().getData().clear();
			mAdapter.getPOQDLiveTVModel().getData().addAll(onDemandTVModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(onDemandTVModel != null && RASConstant.AsyncTaskRefresh){
			
			try {
				mAdapter.getPOQDLiveTVModel().getData().addAll(onDemandTVModel.getData());
			} catch (Exception e) {
				
			}
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
	
	/**
	 * 数据刷新我的预约的结果显示
	 */
	public static void DispalySubscribeListView(final RASSubscribeListAdapter mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext, 
			final RASSubscribeOneLayerModel subscribeOneLayerModel, RelativeLayout fragment_local_layout_default_process) {
		
		// This model exposes its rows through getList rather than getData; otherwise the replace,
		// append and null branches match the live TV overload.
		if(subscribeOneLayerModel != null && !RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDSubscribeListModel().getList().clear();
			mAdapter.getPOQDSubscribeListModel().getList().addAll(subscribeOneLayerModel.getList());
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(subscribeOneLayerModel != null && RASConstant.AsyncTaskRefresh){
			
			try {
				mAdapter.getPOQDSubscribeListModel().getList().addAll(subscribeOneLayerModel.getList());
			} catch (Exception e) {
				
			}
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
	
	/**
	 * 刷新时覆盖数据，加载更多时追加数据
	 */
	public static void DispalyListView(final RASMyCollectAdapter mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext,  
			final RASMyCollectOneModel myCollectOneModel, RelativeLayout fragment_local_layout_default_process) {
		
		// The replace branch keeps the attached adapter and does not call setAdapter, like the
		// information overload.
		if(myCollectOneModel != null && !RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDMyCollectOneLayerModel().getData().clear();
			mAdapter.getPOQDMyCollectOneLayerModel().getData().addAll(myCollectOneModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(myCollectOneModel != null && RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDMyCollectOneLayerModel().getData().addAll(myCollectOneModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			try {
				mAdapter.notifyDataSetChanged();
				RefreshListView.setAdapter(mAdapter);
			} catch (Exception e) {
			}
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
	
	/**
	 * 刷新时覆盖数据，加载更多时追加数据
	 */
	public static void DispalyListView(final RASSpecialTopicsAdapter mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext,  
			final RASPicsInterfaceModel refrshOneLayerModel, RelativeLayout fragment_local_layout_default_process) {
		
		// The replace branch reattaches the adapter after notifying; the append branch does not.
		if(refrshOneLayerModel != null && !RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDSpecialTopicsOneModel().getData().clear();
			mAdapter.getPOQDSpecialTopicsOneModel().getData().addAll(refrshOneLayerModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(refrshOneLayerModel != null && RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDSpecialTopicsOneModel().getData().addAll(refrshOneLayerModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			try {
				mAdapter.notifyDataSetChanged();
				RefreshListView.setAdapter(mAdapter);
			} catch (Exception e) {
			}
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
	
	/**
	 * 刷新和加载更多时都覆盖数据
	 */
	public static void DispalyListView(final RASHomePageAdapter mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext,  
			final RASHomePageOneModel homePageOneModel, RelativeLayout fragment_local_layout_default_process) {
		
		// Both non-null branches clear and refill, so a load more shows only the newest page: 30
		// old rows and a page of 10 leave 10.
		if(homePageOneModel != null && !RASConstant.AsyncTaskRefresh){
			
			Log.i("张三", "刷新刷新！");
			mAdapter.getPOQDHomePageModel().getData().clear();
			mAdapter.getPOQDHomePageModel().getData().addAll(homePageOneModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(homePageOneModel != null && RASConstant.AsyncTaskRefresh){
			
			// Even with the flag set, the old rows are dropped instead of being appended to, and
			// the adapter is reattached as in the refresh branch.
			mAdapter.getPOQDHomePageModel().getData().clear();
			mAdapter.getPOQDHomePageModel().getData().addAll(homePageOneModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			try {
				mAdapter.notifyDataSetChanged();
				RefreshListView.setAdapter(mAdapter);
			} catch (Exception e) {
			}
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
	
	/**
	 * 覆盖添加的方式
	 */
	public static void DispalyListView(final RASLocalListAdapter mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext,  
			final RASPicsInterfaceModel refrshOneLayerModel, RelativeLayout fragment_local_layout_default_process) {
		
		// Replaces on refresh and appends on load more, keeping the rows in the list returned by
		// getPOQDNewsOneLayerModel.
		if(refrshOneLayerModel != null && !RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDNewsOneLayerModel().getData().clear();
			mAdapter.getPOQDNewsOneLayerModel().getData().addAll(refrshOneLayerModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.setAdapter(mAdapter);
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(refrshOneLayerModel != null && RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDNewsOneLayerModel().getData().addAll(refrshOneLayerModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			try {
				mAdapter.notifyDataSetChanged();
				RefreshListView.setAdapter(mAdapter);
			} catch (Exception e) {
			}
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
	
	/**
	 * 覆盖添加的方式
	 */
	public static void DispalyListView(final RASAddSubscribeListAdapter mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext,  
			final RASAddSubscribeOneLayerModel  refrshOneLayerModel, RelativeLayout fragment_local_layout_default_process) {
		
		// Rows live in the list returned by getList; the replace branch does not reattach the
		// adapter.
		if(refrshOneLayerModel != null && !RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDAddSubscribeOneLayerModel().getList().clear();
			mAdapter.getPOQDAddSubscribeOneLayerModel().getList().addAll(refrshOneLayerModel.getList());
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(refrshOneLayerModel != null && RASConstant.AsyncTaskRefresh){
			
			// notifyDataSetChanged sits inside the try here, so if addAll throws no notify
			// happens, but onRefreshComplete and the flag reset still run.
			try {
				mAdapter.getPOQDAddSubscribeOneLayerModel().getList().addAll(refrshOneLayerModel.getList());
				mAdapter.notifyDataSetChanged();
			} catch (Exception e) {
				
			}
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			try {
				mAdapter.notifyDataSetChanged();
				RefreshListView.setAdapter(mAdapter);
			} catch (Exception e) {
			}
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
	
	
	/**
	 * 刷新时覆盖数据，加载更多时追加数据
	 */
	public static void DispalyListView(final RASEventsListAdapter mAdapter,
			final WalkCloudsRefreshListView RefreshListView, Context mContext,  
			final RASCommentOneModel commentOneModel, RelativeLayout fragment_local_layout_default_process) {
		
		// Replaces the rows on refresh and appends them on load more; only the null branch calls
		// setAdapter.
		if(commentOneModel != null && !RASConstant.AsyncTaskRefresh){
			
			mAdapter.getPOQDCommentOneLayerModel().getData().clear();
			mAdapter.getPOQDCommentOneLayerModel().getData().addAll(commentOneModel.getData());
			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else if(commentOneModel != null && RASConstant.AsyncTaskRefresh){
			
			// The new comments are added after the ones already shown, and the adapter stays
			// attached.
			mAdapter.getPOQDCommentOneLayerModel().getData().addAll(commentOneModel.getData());

			mAdapter.notifyDataSetChanged();
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
		else{
			try {
				mAdapter.notifyDataSetChanged();
				RefreshListView.setAdapter(mAdapter);
			} catch (Exception e) {
			}
			RefreshListView.onRefreshComplete();
			RASConstant.AsyncTaskRefresh = false;
		}
	}
}
