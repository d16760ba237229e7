/*
 * Holds the app's process-wide shared state as public static fields in a class that extends
 * Activity but defines no methods. The fields cover service addresses, JSON key lists, tab titles,
 * page counters, login values, and references to adapters, views and fragments. Most addresses end
 * in a parameter name and '=', so a value must follow, and sometimes a matching fragment and
 * another value after that. Mutable fields start empty, zero, false or null, and no code here sets
 * them, so every reader must allow for the unset state.
 */
package com.cydavo.activity.constant;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.cydavo.activity.adapters.RASAddSubscribeListAdapter;
import com.cydavo.activity.adapters.RASEntertainListAdapter;
import com.cydavo.activity.adapters.RASEventsListAdapter;
import com.cydavo.activity.adapters.RASHomePageAdapter;
import com.cydavo.activity.adapters.RASLifeListAdapter;
import com.cydavo.activity.adapters.RASLiveListAdapter;
import com.cydavo.activity.adapters.RASLiveTVListAdpater;
import com.cydavo.activity.adapters.RASLocalListAdapter;
import com.cydavo.activity.adapters.RASMyCollectAdapter;
import com.cydavo.activity.adapters.RASMyInformationAdapter;
import com.cydavo.activity.adapters.RASNewsPagerAdapter;
import com.cydavo.activity.adapters.RASOnDemandTVAdapter;
import com.cydavo.activity.adapters.RASPictureListAapter;
import com.cydavo.activity.adapters.RASRecommendedAdapter;
import com.cydavo.activity.adapters.RASSpecialTopicsAdapter;
import com.cydavo.activity.adapters.RASSubscribeAdapter;
import com.cydavo.activity.adapters.RASSubscribeListAdapter;
import com.cydavo.activity.models.RASLocalNewsModel;
import com.cydavo.activity.utils.RASLocalMemory;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.pelleRio.afinal.bitmap.FinalBitmap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every member is static, so fields are read as RASConstant.NAME without creating an instance;
 * none of the fields uses anything inherited from Activity.
 */
public class RASConstant extends Activity
{
	//////////////////////////////////////public////////////////////////////////////////
	public static Context                             CONTEXT                   = null;
	/**
	 * A compile-time constant, so other classes copy the value true into their own code when
	 * compiled; changing it means recompiling every class that tests it.
	 */
	public static final boolean                       LOGPRINTLN                = true;
	public static final String                        USER_INFO                 = "qdqss";
	//拍摄照片的请求码
	public static final int                           TAKE_PICTURE              = 0;
	//从相册中选择照片的请求码
	public static final int                           CHOOSE_PICTURE            = 1;
	public static final String                        SETTING_INFOS             = "qdqss_info";
	public static final String                        IMAGE_CACHE_PATH          = "ImageCache";
	public static final int                           CHANNELREQUEST            = 1;
	public static final int                           CHANNELRESULT             = 10;
	// 横向的最小手势速度
	public static final int                           MINVELOCITY               = 1000;
	// 垂直的最小位移
	public static final int                           VERTICALMINDISTANCE       = 200;
	//位图缓存父目录
	public static final String                        CACHEPATH                 = "/Android/data/smzdm/cache/";
	public static FinalBitmap                         finalBitmap;
	public static String                              IMG_PATH                  = "";
	public static boolean                             isMove                    = false;
	/**
	 * Declared as a boxed Boolean, like AsyncTaskRefresh and AdapterRefresh below; it starts
	 * false, but if null is ever stored, any test that unboxes it throws NullPointerException.
	 */
	public static Boolean                             MediaPlayer_play          = false;
	public static int                                 OneItemCount              = 0;
	public static int                                 TwoItemCount              = 0;
	public static String                              VERSION                   = "";
	/**
	 * Both start at 0 and are plain ints, so integer division by either before other code sets
	 * them throws ArithmeticException.
	 */
	public static int                                 ScreenWidth               = 0;
	public static int                                 ScreenHeight              = 0;
	/**
	 * Five JSON key names in a fixed order; the field is not final and its elements can be
	 * replaced, so code that reads keys by index relies on nobody rewriting the array.
	 */
	public static String[]                            PublicInterfaceLabel      = { "error", "data", "datatype", "datacontent", "imgurl" };
	public static RASLocalMemory                      localMemory               = new RASLocalMemory();
	/**
	 * Maps a string key to an Integer; get on a key never put returns null, and unboxing that into
	 * an int throws NullPointerException.
	 */
	public static Map<String, Integer>                PageHashMap               = new HashMap<String, Integer>();
	public static Map<String, Integer>                MyCollectMap              = new HashMap<String, Integer>();
	public static  String MySubscribeReload ="";

	/**
	 * Ends in 'category=', so a category value must be appended to complete the address.
	 */
	public static final String LIVE_SHARE_URL = "http://wx.newsvendor.example/zhibo/zhibo.aspx?category=";
	/**
	 * Also ends in 'category=', but fixes per=20 and page=1, so it only ever asks for the first
	 * page of twenty items.
	 */
	public static final String LIVE_URL_FINAL = "http://wx.newsvendor.example/zhibo/reply.ashx?action=list&per=20&page=1&category=";
	
	//////////////////////////////////////HomePage////////////////////////////////////////////
	public static final String RASHomePageActivityUrl ="http://app.tvstation.example/api/ex/posts.ashx?action=list&per=20&page=1&category=674&db=鞍山";
	
	/////////////////////////////////////////////////////////////////////////////////////////
	public static String[]        ClassifiedNewsLabel       = { "id", "cname", "corder", "isshow" };
	/**
	 * Complete addresses with nothing to append; the two differ only in their category value.
	 */
	public static final String    ClassifiedNewsUrl         = "http://app.tvstation.example/api/cart.ashx?action=list&category=1-24-&db=鞍山";
	public static final String    LifeChannelUrl            = "http://app.tvstation.example/api/cart.ashx?action=list&category=1-02-&db=鞍山";
	///////////////////////////////////////浏览器分享字段//////////////////////////////////////
	public static String          ShareTitleString;
	/**
	 * ShareTitleString, ShareContent, ShareImageUrl and ShareLinkUrl start null and hold one share
	 * at a time, so a later write replaces whatever an earlier screen stored.
	 */
	public static String          ShareContent;
	public static String          ShareImageUrl;
	public static String          ShareLinkUrl;
	/////////////////////////////////////Classified News////////////////////////////////////////
	public static String[]        LocalNewsLabel            = { "ID", "post_date", "post_content", "post_title",
	        "post_excerpt", "item_small_pic", "post_cart", "post_hd", "post_link", "pics" };
	public static List<RASLocalNewsModel> mLocalNewsModelList;
	/**
	 * Three separate adapter slots of one type; each is null until assigned, and storing one fills
	 * neither the others nor the ListAdapter list.
	 */
	public static RASLocalListAdapter     mLocalListAdapetr;
	public static RASLocalListAdapter     mLandListAdapter;
	public static RASLocalListAdapter     mCarListAdapter;
	public static RASPictureListAapter    mPicsListAdapter;
	/**
	 * Page counters start at 1, matching the page=1 used in the fixed-page addresses; each list
	 * keeps its own counter, so paging one list does not move another.
	 */
	public static int                     NewsLocalpager            = 1;
	public static int                     LandNewsLandPage          = 1;
	public static int                     CarNewsLandPage           = 1;
	public static int                     PictureListPage           = 1;
	public static String          POQDLiveName              = "直播";
	public static String          POQDLifeName              = "便民";
	public static Boolean         AsyncTaskRefresh          = false;
	public static Boolean         AdapterRefresh            = false;
	/**
	 * One Gson instance shared by all callers; Gson keeps no per-call state, so reuse saves
	 * building a new converter each time.
	 */
	public static Gson            gson                      = new Gson();
	//////////////////////////////////////关于我们/////////////////////////////////////////////////
	public static  String POQDAboutUsUrlString= "http://app.tvstation.example/api/pub/show.ashx?a=app_about_url";
	public static int            adImgCount                = 0;

	//////////////////////////////////////新闻/////////////////////////////////////////////////
	public static final String    POQDNewsListUrl           = "http://app.tvstation.example/api/posts.ashx?action=list&per=20&db=鞍山&page=";
	///////////////////////////////////活动/////////////////////////////////////////////////
	public static final String POQDLiveActivityUrl= "http://portal.newsvendor.example/new2014/posts.ashx?action=list&per=20&page=";
	/**
	 * Goes after the page number: POQDLiveActivityUrl + "2" + this field ends in
	 * "&page=2&category=" plus the fixed label; appending it before the number would put the
	 * number into the category value instead.
	 */
	public static final String POQDLiveActivityIDUrl= "&category=直播";

	///////////////////////////////////直播电视/////////////////////////////////////////////////
	public static final String POQDLiveTVUrl= "http://app.tvstation.example/api/ex/tv.ashx?action=list&c=tv&db=鞍山";
	///////////////////////////////////电台/////////////////////////////////////////////////
	public static final String POQDRadioUrl= "http://app.tvstation.example/api/ex/tv.ashx?action=list&c=radio&db=鞍山";
	///////////////////////////////////////POQD频道/////////////////////////////////////////////
	public static ArrayList<String> POQChanelList = new ArrayList<String>();                //保存频道
	public static ArrayList<String> POQLiveChanelList = new ArrayList<String>();                //保存频道
	public static ArrayList<String> POQLifeChanelList = new ArrayList<String>();                //保存生活服务频道

	/**
	 * Differs from POQChanelList only by a final 's'; they are two distinct lists, so writes to
	 * one are never seen through the other.
	 */
	public static ArrayList<String> POQChanelLists = new ArrayList<String>();               //保存频道
	public static ArrayList<String> POQLifeChanelLists = new ArrayList<String>();               //保存生活服务频道
	public static ArrayList<String> POQLifeChanels = new ArrayList<String>();               //保存生活服务频道
	public  static ArrayList<String> POQDOtherChanelLists = new ArrayList<String>();      //其他频道
	public  static ArrayList<String> POQDAllChanelLists = new ArrayList<String>();        //所有频道
	public  static String[] POQDAllChanelArray;                                // 所有频道数组
	public  static ArrayList<String> POQDAllLifeChanelList = new ArrayList<String>();    //保存所有生活服务频道
	public static String[]          POQDChanelArray;                              // 频道数组
	public static int               POQItemWidth              = 20;
	public static int               POQLifeItemWidth          = 20;
	public static ArrayList<Fragment>                 fragments                 = new ArrayList<Fragment>();
	public static ArrayList<Fragment>                 LiveFragments             = new ArrayList<Fragment>();
	public static ArrayList<Fragment>                 LifeFragments             = new ArrayList<Fragment>();
	public static LinearLayout    horizontalScrollView_item_LinearLayout;                 //两排显示频道代码
	public static ArrayList<String> SUBIDLIST                 = new ArrayList<String>();
	public static PopupWindow     popuwindows;                                            //全屏弹窗
	public static String[]        ViewPagerNewsID;                                        //viewpagerid
	public static String[]        ADViewPagerNewsID;                                      //广告id
	public static Map<String, Integer> ViewPagerCountMap        = new HashMap<String, Integer>();
	public static Button FailueButton;
	public static Button LiveButton;
	public static final String POQDSpecialTopics="专题";
	public static int TwoItemALLCount=0;
	public static int OneItemALLCount=0;


	//////////////////////////////////////新闻列表/////////////////////////////////////////////////
	public static String          POQDNewsTwoPartUrl        = "&category=";
	public static String          POQDSpecialTopicsID       = "";
	/**
	 * These adapter slots are all null until assigned; each is its own field even where several
	 * share a type, such as RASOnDemandThreeAdapter, RASOnDemandTwoAdpater and
	 * mRASOnDemandTVListAdpater.
	 */
	public static RASNewsPagerAdapter mAdapetr;
	public static RASLifeListAdapter  LifeListAdapter;
	public static RASLifeListAdapter  RASLifeAdapter;
	public static RASLiveListAdapter       LiveListAdapter;
	public static RASOnDemandTVAdapter RASOnDemandThreeAdapter;
	public static RASOnDemandTVAdapter RASOnDemandTwoAdpater;
	public static RASEventsListAdapter     EventsListAdapter;
	public static RASHomePageAdapter       HomePageListAdapter;
	/**
	 * The field has its type's name; where a name could mean a variable or a type, Java picks the
	 * variable, so reaching the type's static members here needs the full package name.
	 */
	public static RASSubscribeAdapter RASSubscribeAdapter;
	public static RASRecommendedAdapter RASRecommendedAdapter;
	public static RASSpecialTopicsAdapter RASSpecialTopicsAdapter;
	public static RASEntertainListAdapter        EntertainmentListAdapter;
	public static RASLiveTVListAdpater mRASLiveTVListAdpater;
	public static RASOnDemandTVAdapter mRASOnDemandTVListAdpater;
	public static RASLiveTVListAdpater mRASRadioTVListAdpater;
	public static RASMyCollectAdapter MyCollectListAdapter;
	/**
	 * Starts empty and is separate from the single adapter fields above; an adapter is in it only
	 * if added explicitly.
	 */
	public static List<RASLocalListAdapter> ListAdapter=new ArrayList<RASLocalListAdapter>();
	public static List<RASLifeListAdapter> LifeAdapter=new ArrayList<RASLifeListAdapter>();
	/**
	 * Each of these four fragments starts with '&category=', so it follows a page number, e.g.
	 * POQDNewsListUrl + "1" + POQDPictureModuleIDUrl ends in "...&page=1&category=677".
	 */
	public static  String POQDPictureModuleIDUrl= "&category=677";
	public static  String POQDEventsModuleIDUrl= "&category=675";
	public static  String POQDEntertainmentModuleIDUrl= "&category=797";
	public static  String POQDSportsModuleIDUrl= "&category=2103";

	/**
	 * All three start with post_id, an image key and post_title; the AD and base sets then list
	 * post_time and post_list_style, while the list-view set puts post_describe first, so
	 * post_time is at index 3 in two arrays but at index 4 in the third.
	 */
	public static String[]        POQDNewsADModelLabel      = { "post_id", "post_adimg", "post_title", "post_time",
	        "post_list_style" };
	public static String[]        POQDNewsBaseModeLabel     = { "post_id", "post_bnnerimg", "post_title", "post_time",
	        "post_list_style" };
	public static String[]        POQDNewsListViewModeLabel = { "post_id", "post_img", "post_title", "post_describe",
	        "post_time", "post_list_style", "post_type", "post_tip", "post_imgs" };
	public static String          POQDSUBCHANGE             = "";         //保存订阅填写地址
	public static String[]        POQHorizontalScrollViewTitle = { "头条", "本地", "热读", "时事", "教育", "房产" };
	public static String[]        POQHorizontalLifeTitle    = { "美食", "酒店", "休闲娱乐", "电影", "生活服务", "丽人", "旅游" };
	public static String[]        POQLiveHorizontalScrollViewTitle = { "电视", "电台", "点播" };
	public static Map<String, String> TitleMessageHashMap  = new HashMap<String, String>();
	public static Map<String, String> LifeTitleMessageHashMap= new HashMap<String, String>();
	/**
	 * final fixes only the reference; the five elements can still be overwritten in place.
	 */
	public static final String[]  POQDAllTitle              = { "本地", "时事", "图片", "娱乐", "体育" };
	public static String[]        QDMPOSTCART               = { "图集", "专题", "直播", "视频", "投票", "广告", "活动", "调查", "独家", "维权", "最新" };
	/////////////////////////////////////////////////////////推荐我的/////////////////////////////////////////////////////
	public static  String POQDRecommendedUrlString= "http://app.tvstation.example/api/tuiguang.ashx?action=saoma&tel=";// 推荐我的
	public static  String POQDDEVICE_IDJudgeUrl= "http://app.tvstation.example/api/tuiguang.ashx?action=token&token=";// 判断token是否已经生成
	public static String          DEVICE_ID                 = "";          //注册推送时所生成的惟一标识
	public static String          DEVICE_HAVE               = "";          //判断DEVICE_ID是否已经存在服务器
	/**
	 * The other three update pieces each start with '&' and end in '=', so each must be followed
	 * by its value, e.g. POQDUpdateUrlOnePartString + POQDUpdateUrlTwoPartString + a token +
	 * POQDUpdateUrlThreePartString + ...
	 */
	public static  String POQDUpdateUrlOnePartString= "http://push.pushvendor.example/apns.ashx?appid=YOUR_APP_ID";// 更新token		
	public static  String POQDUpdateUrlTwoPartString= "&token=";
	public static  String POQDUpdateUrlThreePartString= "&appversion=";
	/**
	 * A separate field from VERSION, which starts empty; Java names are case-sensitive, so reading
	 * one never gives the other's value.
	 */
	public static String          Version                   = "4.0.0";      //版本号
	public static  String POQDUpdateUrlFourPartString= "&version=";

	/////////////////////////////////////////////////////////推送消息/////////////////////////////////////////////////////
	public static String[]        QDMSubscribeListMessage   = { "本地", "资讯", "时事", "教育", "直播", "掌上市情" };
	public static  String POQDMyPushMessageUrlString= "http://push.pushvendor.example/api/list.ashx?action=list&per=20&aid=8&page=";

	/////////////////////////////////////////////////////////我的收藏/////////////////////////////////////////////////////
	public static  String POQDMyCollectionUrlStringOnePart= "http://app.tvstation.example/api/user_collection.ashx?per=20&action=list&page=";                                                                                 // 我的收藏
	/**
	 * Follows a page number: POQDMyCollectionUrlStringOnePart + "1" + this field + a user id gives
	 * "...&page=1&user_id=" followed by that id.
	 */
	public static  String POQDMyCollectionUrlStringTwoPart= "&user_id=";
	public static String          myCollectOnePartUrlString = "http://app.tvstation.example/api/ex/user_collection.ashx?action=add&user_id=";
	public static String          myCollectTwoPartUrlString = "&inf_id=";
	public static RASMyInformationAdapter myInformationAdapter;
	/////////////////////////////////////////////////////////我的消息/////////////////////////////////////////////////////
	public static String[]        POQDMyListMessageItem     = { "我的消息", "清除缓存", "意见反馈", "关于我们" };
	public static  String POQDWeatherUrlString= "http://app.tvstation.example/api/weather/weather.ashx?action=list&db=鞍山";                                                                               // 天气
	/////////////////////////////////////////////////////////意见反馈/////////////////////////////////////////////////////
	public static  String POQDFeedBackUrlStringOnePart= "http://app.tvstation.example/api/feedback.ashx?action=add&tel=";                                                                                    // 意见反馈
	/**
	 * Values placed after tel= and con= go into the query unchanged, so text with spaces, '&' or
	 * non-ASCII characters must be URL-encoded first, or the server sees split or broken
	 * parameters.
	 */
	public static  String POQDFeedBackUrlStringTwoPart= "&con=";

	/////////////////////////////////////////////////////////签到/////////////////////////////////////////////////////
	public static  String POQDSignUrlString= "http://app.tvstation.example/api/user.ashx?action=sign&user_id=";
    /////////////////////////////////////////////////////////登录模块/////////////////////////////////////////////////////
	public static String          USER_REGISTER_URL         = "http://app.tvstation.example/api/login.ashx?";
	////////////////////////////////////////////////////////评论列表/////////////////////////////////////////////////////
	public static  String NEWSCOMMENTLISTURLString= "http://app.tvstation.example/api/comments.ashx?action=list&per=20&page=";
	/**
	 * The comment text goes right after this prefix, then USER_COMMENTTWOPART and a post id, then
	 * USER_COMMENTHREEPART and a user id, giving e.g. "...comment_content=hi&post_id=5&user_id=9".
	 */
	public static  String USER_COMMENTONEPART= "http://app.tvstation.example/api/comments.ashx?action=add&comment_content=";
	public static  String USER_COMMENTTWOPART= "&post_id=";
	public static  String USER_COMMENTHREEPART= "&user_id=";
	////////////////////////////////////////////////////////生活/////////////////////////////////////////////////////
	public static final String    POQDNewsLifeUrl          = "http://app.tvstation.example/api/life.ashx?action=list&per=20&lat=0.00&lng=0.00&page=";
	/**
	 * Goes after the page number appended to POQDNewsLifeUrl, whose lat and lng are fixed at 0.00:
	 * page 2 gives "...lng=0.00&page=2&db=" followed by the database value, then "&category=" and
	 * a category.
	 */
	public static final String    POQDNewsLifeUrlTwo       = "&db=鞍山&category=";

	////////////////////////////////////////////////////////专题/////////////////////////////////////////////////////
	public static String          ColumnsNameString;
	public static final String    POQDSpecialTopicsUrl     = "http://app.tvstation.example/api/posts.ashx?action=list&per=20&page=";
	public static  String RASHomePageName= "主页";
	/**
	 * The two on-demand detail addresses differ only in c=b versus c=c; both fix page=1 and end in
	 * cid=, so an id must be appended.
	 */
	public static final String RASOnDemandTwoUrl= "http://app.tvstation.example/api/ex/dianbo.ashx?action=list&c=b&per=20&page=1&db=鞍山&cid=";
	public static final String RASOnDemandThreeUrl= "http://app.tvstation.example/api/ex/dianbo.ashx?action=list&c=c&per=20&page=1&db=鞍山&cid=";
	public static  String CommunityUrl= "http://bbs.tvstation.example/forum.php";
	public static  String ShoppingUrl= "http://app.tvstation.example/api/pub/shop.ashx";
	public static  String DiscountUrl= "http://bbs.tvstation.example/forum.php";

	public static String          RASOnDemandTwo            = "点播子类列表";
	public static String          RASOnDemandThree          = "点播内容列表";
	public static final String POQDOnDemandUrl= "http://app.tvstation.example/api/ex/dianbo.ashx?action=list&c=a&per=20&db=鞍山&page=";
	/////////////////////////////////////////////////////////系统/////////////////////////////////////////////////////
	public static Bitmap          BidBitmap;
	public static final String NEWS_TUJI_URL= "http://app.tvstation.example/api/posts_tuji.ashx?action=list&per=20&page=1&category=";
	public static  String POQDAuthorChannelListUrl= "http://zkapi.subscribevendor.example/api/subscribe/sublist.html?id=";            //频道列表
	public static  String POQDAddSubscriptionUrl= "http://zkapi.subscribevendor.example/Api/subscribelist.ashx?pageSize=15&pageIndex=";//添加订阅
	/**
	 * Followed by a tenant id, then POQDMySubscriptionTwoPartUrl and a page index, e.g.
	 * "...tenantId=7&pageSize=15&pageIndex=1".
	 */
	public static  String POQDMySubscriptionUrl= "http://zkapi.subscribevendor.example/Api/mysubscribe.ashx?tenantId=";                //我的订阅
	public static  String POQDDetailsUrl= "http://dy.subscribevendor.example/Interface/wap/tenantShow/?id=";
	public static  String POQDBaseSubscriptionUrls= "http://dy.subscribevendor.example";                                             //基地址
	public static  String POQDMySubscriptionTwoPartUrl= "&pageSize=15&pageIndex=";
	public static  String POQDApplicationUrl= "http://app.tvstation.example/api/apply.ashx?action=list&db=鞍山";
	public static  String POQDApplicationStartUrl= "http://vs.subscribevendor.example/repurl/repapply.aspx?id=";

	
	
	public static RASSubscribeListAdapter  mSubscribeListAdapetr;
	public static RASAddSubscribeListAdapter addSubscribeListAdapter;
	public static RASSubscribeListAdapter rSubscribeListAdapter;
	public static String[]        SubscribeListMessage      = {"我的订阅","推荐订阅"};
	/**
	 * Asks for pages of 3 where the add-subscription list uses 15; both end in pageIndex= and need
	 * a page index appended.
	 */
	public static  String POQDRecommendSubscriptionUrl= "http://zkapi.subscribevendor.example/Api/subscribetj.ashx?pageSize=3&pageIndex=";
	public static  String POQDAddSubscribe= "添加订阅";
	public static  String[] POQDPreferencesSubscribeMessage= {"添加订阅","添加订阅条目","添加订阅列表"};                 //管理订阅
	//////////////////////////////////////////////////////广告页面//////////////////////////////////////////////////////
	public static  String WelcomelInterfaceUrl= "";
	public static  String WelcomeImageUrl= "http://app.tvstation.example/api/ad_start.ashx?action=list&db=鞍山";
	/**
	 * The first key has no leading '&', so it must follow a '?' or '&' already in the address; the
	 * other four carry their own '&', and each key expects a value after its '='.
	 */
	public static  String[] WelcomeImageUrlLabel= { "pictype=", "&phoneno=", "&phoneguid=", "&phoneverson=",
	        "&appverson=" };
	public static  String[] WelcomeImageMessage= { "320_320" };
	public static  String SaveFile= "";
	public static  String[] WelcomeInterfaceReturnLabel= { "startpic", "ischange", "updatestate",
	        "updatetitle", "updatecontent", "zipurl" };
	public static  String LoginNewsID= "";
	public static  String RecommendedNum= "";                                              //推荐微商的数量
	public static  ImageLoadingListener mListener;
	public static  DisplayImageOptions mDisplayImageOptions;
	public static  String[] RecommendedMessage= { "推广员", "我的推广" };
	public static  String POQDVerificationCodeUrlString= "http://app.tvstation.example/api/ex/tuiguang.ashx?action=sms&tel=";     // 手机验证码
	/**
	 * Takes a phone number after tel=, then POQDRecommendedSaveTwoPartUrlString and a token; i=20
	 * is fixed in the address.
	 */
	public static  String POQDRecommendedSaveOnePartUrlString= "http://app.tvstation.example/api/ex/tuiguang.ashx?action=add_user&i=20&tel=";// 推广信息保存
	public static  String POQDRecommendedSaveTwoPartUrlString= "&token=";
	public static  String POQDMyRecommendedSaveOnePartUrlString= "http://app.tvstation.example/api/ex/tuiguang.ashx?action=add_tgr&tel=";  // 推广员信息保存
	public static  String POQDMyRecommendedSaveTwoPartUrlString= "&code=";
	public static  String POQDGetUserRecommendedNum= "http://app.tvstation.example/api/ex/tuiguang.ashx?action=n_tgr&tel=";
	public static ImageView  BidImageView;
	public static  String[] QDMBidMessage= { "提交按钮", "添加图片" };
	public static  String[] QDMBidPopupwindow= { "相册", "拍照", "取消", "爆料图片" };
	public static  String LoginPass= "";
	public static  String LoginUserName= "";
	public static  String LoginUserID= "";
	/**
	 * A string, not a boolean: test it with "true".equals(LoginBoolean), because == compares
	 * string references and, if null were stored, LoginBoolean.equals(...) would throw.
	 */
	public static  String LoginBoolean= "false";
	public static  String LoginHeadUrl= "";
	public static  String Integral = "";
	/**
	 * Each starts with '&', so it goes after a first parameter that follows the '?' at the end of
	 * LoginUrl.
	 */
	public static  String User_Pass= "&user_pass=";
	public static  String User_Email= "&user_email=";
	/**
	 * The same address as USER_REGISTER_URL; it ends in '?', so the first parameter added needs no
	 * leading '&'.
	 */
	public static  String LoginUrl= "http://app.tvstation.example/api/login.ashx?";
	/**
	 * Unlike the other login strings, this starts null, so concatenating it before assignment
	 * inserts the text "null".
	 */
	public static  String MAllLoginUrl;
	
	public static  String QDMBidUploadUrl= "http://app.tvstation.example/api/baoliao.ashx?";
}
