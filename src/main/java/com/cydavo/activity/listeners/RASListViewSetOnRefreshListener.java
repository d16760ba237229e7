/*
 * Wires a pull-to-refresh list view to page-based network loading, with this object as both its
 * refresh listener and its last-item listener. onRefresh resets the page to 1 unless the shared
 * RASConstant.AsyncTaskRefresh flag is set. It then builds a request URL by matching QDMA against
 * known list names and hands the URL to RASHttpUtils. onLastItemVisible sets that flag and moves
 * the page stored for this list in RASConstant.PageHashMap forward by one, so the next onRefresh
 * fetches the following page. The static page field and the RASConstant flags and maps are shared
 * by every instance.
 */
package com.cydavo.activity.listeners;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateUtils;
import android.widget.ListView;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASRefreshListLogical;
import com.cydavo.activity.utils.RASHttpUtils;
import com.cydavo.activity.utils.RASPreferencesMethod;
import com.ralroLia.listView.WalkCloudsRefreshListView;
import com.ralroLia.pulltorefresh.lib.PullToRefreshBase;
import com.ralroLia.pulltorefresh.lib.PullToRefreshBase.Mode;
import com.ralroLia.pulltorefresh.lib.PullToRefreshBase.OnLastItemVisibleListener;
import com.ralroLia.pulltorefresh.lib.PullToRefreshBase.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RASListViewSetOnRefreshListener implements OnRefreshListener<ListView>,OnLastItemVisibleListener{
	/**
	 * Static, so all instances share one counter; whichever list last refreshed or paged sets the
	 * value the next URL uses.
	 */
	public static int page=1;
	private Context context;
	private WalkCloudsRefreshListView mlistView;
	/** 用来判断是什么页面下的listview*/
	public String QDMA;
	/** 异步获取新闻列表*/	
	public RASHttpUtils httpUtils = new RASHttpUtils();
	/** 用来保存取到本地的订阅的栏目ID号*/
	public List<String>getSubscribeList = new ArrayList<String>();
	/** 用来取得栏目ID号并以“，”隔开的字符串*/
	String strUrlString = "";
	/** 生活的分类*/
	String channelName = "";
	String url;
	/**
	 * A null or empty QDMA is replaced by RASConstant.ColumnsNameString, so the URL matching and
	 * the PageHashMap key always use a non-empty name.
	 */
	public RASListViewSetOnRefreshListener(Context context,WalkCloudsRefreshListView mlistView,String QDMA) {
		this.context = context;
		this.mlistView =mlistView;
		this.QDMA = QDMA;
		if (QDMA == null||QDMA.equals("")) {
			this.QDMA =RASConstant.ColumnsNameString;
		}
		// Flips the mode: a view already in BOTH becomes PULL_FROM_START, and any other mode
		// becomes BOTH.
		mlistView.setMode(mlistView.getMode() == Mode.BOTH ? Mode.PULL_FROM_START : Mode.BOTH);
		mlistView.setOnLastItemVisibleListener(this);
		//设置监听器
		mlistView.setOnRefreshListener(this);
	}

	/**
	 * 生活列表下拉刷新的构造函数
	 */
	public RASListViewSetOnRefreshListener(Context context,WalkCloudsRefreshListView mlistView,String QDMA,String channelName) {
		this.context = context;
		this.mlistView =mlistView;
		this.QDMA = QDMA;
		if (QDMA == null||QDMA.equals("")) {
			this.QDMA =RASConstant.ColumnsNameString;
		}
		// Only this constructor sets channelName; the other leaves it as "", so the
		// channelName.equals checks in the listener methods never see null from that path.
		this.channelName = channelName;
		mlistView.setMode(mlistView.getMode() == Mode.BOTH ? Mode.PULL_FROM_START : Mode.BOTH);
		mlistView.setOnLastItemVisibleListener(this);
		//设置监听器
		mlistView.setOnRefreshListener(this);
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		String label = DateUtils.formatDateTime(context.getApplicationContext(),
				System.currentTimeMillis(),
				DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
						| DateUtils.FORMAT_ABBREV_ALL);
		// A plain pull-down (flag false) restarts this list at page 1 and records that in
		// PageHashMap. When the flag is true, the page already advanced by onLastItemVisible is
		// kept and used below.
		if (!RASConstant.AsyncTaskRefresh) {
			page=1;
			RASConstant.PageHashMap.put(QDMA, page);
		}
		//将label显示到原地
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
		//调用的列表刷新的逻辑处理方法
		new RASRefreshListLogical(context, mlistView, label);
		// The branches are tried in order and the first name that matches QDMA picks the URL; each
		// URL embeds the current page.
		if(QDMA.equals("评论列表")){
			url =RASConstant.NEWSCOMMENTLISTURLString+page+RASConstant.USER_COMMENTTWOPART+RASConstant.LoginNewsID;
		}else if (QDMA.equals(RASConstant.RASHomePageName)) {
			url = "http://app.portal.example/api/ex/posts.ashx?action=list" +
					"&per=20&page="+page+"&category=674&db=鞍山";
		}else if (QDMA.equals(RASConstant.POQLiveHorizontalScrollViewTitle[0])) {
			url = RASConstant.POQDLiveTVUrl;
		}else if (QDMA.equals(RASConstant.POQLiveHorizontalScrollViewTitle[1])) {
			url = RASConstant.POQDRadioUrl;
		}else if (QDMA.equals(RASConstant.POQLiveHorizontalScrollViewTitle[2])) {
			// The on-demand URL is a prefix with the page number appended, e.g. page 3 adds "3".
			url = RASConstant.POQDOnDemandUrl+page;
		}else if (QDMA.equals(RASConstant.RASOnDemandTwo) || QDMA.equals(RASConstant.RASOnDemandThree)) {
			// 点播的分类、节目列表：按打开本页的分类ID（urlValue）取
			url = "http://app.tvnews.example/api/ex/dianbo.ashx?action=list&c=" + (QDMA.equals(RASConstant.RASOnDemandTwo) ? "b" : "c")
					+ "&per=20&page=" + page + "&db=鞍山&cid=" + ((Activity) context).getIntent().getExtras().getString("urlValue");
		}else if (QDMA.equals(RASConstant.POQDMyListMessageItem[1])) {
			url = RASConstant.POQDMyCollectionUrlStringOnePart+page+RASConstant.POQDMyCollectionUrlStringTwoPart+RASConstant.LoginUserID;
		}else if (QDMA.equals(RASConstant.POQDLiveName)) {
			url = "http://live.portal.example/new2014/posts.ashx?action=list" +
					"&per=20&page="+page+"&category=直播";
		}else if (QDMA.equals(RASConstant.SubscribeListMessage[0])) {
			//取出本地的栏目ID号
			getSubscribeList = RASPreferencesMethod.getSubscribePreferencesList(context, RASConstant.POQDPreferencesSubscribeMessage[0], RASConstant.POQDPreferencesSubscribeMessage[1], RASConstant.POQDPreferencesSubscribeMessage[2]);
			// The stored subscription IDs are joined with commas and no trailing comma:
			// ["3","7","9"] gives "3,7,9", and an empty list gives "".
			int size = getSubscribeList.size();
			strUrlString = "";
			//做成后台需要的格式的String类型url参数
			for (int i = 0; i < size; i++) {
				if (i == size-1) {
					strUrlString = strUrlString+getSubscribeList.get(i);
				}else {
					strUrlString = strUrlString+getSubscribeList.get(i)+",";
				}
			}
			url = RASConstant.POQDMySubscriptionUrl+strUrlString+RASConstant.POQDMySubscriptionTwoPartUrl+page;
		}else	if (QDMA.equals(RASConstant.SubscribeListMessage[1])) {
			url = RASConstant.POQDRecommendSubscriptionUrl+page;
		}else if (QDMA.equals(RASConstant.POQDAddSubscribe)) {
			url = RASConstant.POQDAddSubscriptionUrl+page;
		}else if (QDMA.equals(RASConstant.POQDMyListMessageItem[0])) {
			url = RASConstant.POQDMyPushMessageUrlString+page;
		}else if (QDMA.equals(RASConstant.POQDMyListMessageItem[1])) {
			url = RASConstant.POQDMyCollectionUrlStringOnePart+page+RASConstant.POQDMyCollectionUrlStringTwoPart+RASConstant.LoginUserID;
		}else if (QDMA.equals("专题")) {
			url = "http://app.portal.example/api/posts.ashx?action=list&per=20&page="+
					page+RASConstant.POQDNewsTwoPartUrl+RASConstant.POQDSpecialTopicsID;
		}else {
			// Any name not matched above is looked up in TitleMessageHashMap, and the result is
			// appended as the category part of the URL.
			url = "http://app.portal.example/api/posts.ashx?action=list&per=20&db=鞍山&page="+
					page+RASConstant.POQDNewsTwoPartUrl+RASConstant.TitleMessageHashMap.get(QDMA);
		}
		//加载异步加载类，来解析json数据
		if (QDMA.equals(RASConstant.SubscribeListMessage[0])) {
			// The subscription list always posts with the current page, whatever the
			// AsyncTaskRefresh flag holds.
			httpUtils.asynPost(context, url, mlistView, page, QDMA);
		}else if (!RASConstant.AsyncTaskRefresh) {
			// In this branch page was just reset to 1, so the literal 1 passed below equals page.
			RASConstant.AdapterRefresh = true;
			// For the merchant channel, the URL chosen above is replaced by the life API, with the
			// category taken from LifeTitleMessageHashMap for QDMA.
			if(channelName.equals("联盟商家")){
				url = "http://app.portal.example/api/life.ashx?action=list&per=20&lat=0.00&lng=0.00" +
						"&page="+page+"&db=鞍山&category="+RASConstant.LifeTitleMessageHashMap.get(QDMA);
				httpUtils.asynGet(context, url, mlistView, 1, channelName, QDMA);
			}else{
				httpUtils.asynGet(context, url, mlistView, 1, QDMA);
			}
		}else {
			//首先判断当前是联盟商家还是其他模块，从而做处理
			if(channelName.equals("联盟商家")){
				url = "http://app.portal.example/api/life.ashx?action=list&per=20&lat=0.00&lng=0.00" +
						"&page="+page+"&db=鞍山&category="+RASConstant.LifeTitleMessageHashMap.get(QDMA);
				// Paging path: the page advanced by onLastItemVisible is sent, so the next chunk
				// of the same list is requested.
				httpUtils.asynGet(context, url, mlistView, page, channelName, QDMA);
			}else{
				httpUtils.asynGet(context, url, mlistView, page, QDMA);
			}
		}
	}

	/**
	 * Sets the shared flag so the following onRefresh keeps the page instead of resetting it. It
	 * then reads this list's stored page, adds one and stores it back: a stored 2 becomes 3. Every
	 * branch uses a key equal to QDMA, and each relies on an entry that onRefresh stored earlier.
	 */
	@Override
	public void onLastItemVisible() {
		// 加载的数据超过了一页的时候，就设置页加一
		RASConstant.AsyncTaskRefresh = true;
		if (RASConstant.AsyncTaskRefresh) {
			if (channelName.equals("联盟商家")) {
				// The stored value is turned into an int through toString and Integer.valueOf, so
				// whatever object type the map holds has to print as a whole number.
				page = Integer.valueOf(RASConstant.PageHashMap.get(QDMA).toString());
				page = turnPage(page);
				RASConstant.PageHashMap.put(QDMA, page);
			}else if (QDMA.equals(RASConstant.POQDLiveName)) {
				page = Integer.valueOf(RASConstant.PageHashMap.get(RASConstant.POQDLiveName).toString());
				page = turnPage(page);
				RASConstant.PageHashMap.put(RASConstant.POQDLiveName, page);
			}else if (QDMA.equals(RASConstant.SubscribeListMessage[0])) {
				page = Integer.valueOf(RASConstant.PageHashMap.get(RASConstant.SubscribeListMessage[0]).toString());
				page = turnPage(page);
				RASConstant.PageHashMap.put(RASConstant.SubscribeListMessage[0], page);
			}else if (QDMA.equals(RASConstant.SubscribeListMessage[1])) {
				page = Integer.valueOf(RASConstant.PageHashMap.get(RASConstant.SubscribeListMessage[1]).toString());
				page = turnPage(page);
				RASConstant.PageHashMap.put(RASConstant.SubscribeListMessage[1], page);
			}else if (QDMA.equals(RASConstant.POQDAddSubscribe)) {
				page = Integer.valueOf(RASConstant.PageHashMap.get(RASConstant.POQDAddSubscribe).toString());
				page = turnPage(page);
				RASConstant.PageHashMap.put(RASConstant.POQDAddSubscribe, page);
			}else if (QDMA.equals(RASConstant.POQDMyListMessageItem[0])) {
				page = Integer.valueOf(RASConstant.PageHashMap.get(RASConstant.POQDMyListMessageItem[0]).toString());
				page = turnPage(page);
				RASConstant.PageHashMap.put(RASConstant.POQDMyListMessageItem[0], page);
			}else if (QDMA.equals(RASConstant.POQDMyListMessageItem[1])) {
				page = Integer.valueOf(RASConstant.PageHashMap.get(RASConstant.POQDMyListMessageItem[1]).toString());
				page = turnPage(page);
				RASConstant.PageHashMap.put(RASConstant.POQDMyListMessageItem[1], page);
			}else if (QDMA.equals("专题")) {
				page = Integer.valueOf(RASConstant.PageHashMap.get("专题").toString());
				page = turnPage(page);
				RASConstant.PageHashMap.put("专题", page);
			}else {
				page = Integer.valueOf(RASConstant.PageHashMap.get(QDMA).toString());
				page = turnPage(page);
				RASConstant.PageHashMap.put(QDMA, page);
			}
		}
	}
	
	/**
	 * 改变上拉加载的页数
	 */
	private int turnPage(int listPage){
		// Writes the static page as well as returning it; callers assign the same value again, so
		// both stay equal.
		page = listPage+1;
		return page;
	}
}
