/*
 * Routes list-row taps to other screens, choosing a branch by the string key given at
 * construction; the first matching branch wins, and any unmatched key falls to the last branch.
 * Each branch reads its values from the adapter item, from the static model list in
 * RASSubscribeListAdapterLogical, or from TextViews inside the tapped row. Most branches first
 * write title, content, link and image into static share fields on RASConstant, then start a
 * screen through RASActivityMethod. Those static fields are overwritten on every such tap, so they
 * always describe the last tapped row.
 */
package com.cydavo.activity.listeners;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydavo.activity.LiveDetail;
import com.cydavo.activity.PicDetailActivity;
import com.cydavo.activity.R;
import com.cydavo.activity.RASFeedBackActivity;
import com.cydavo.activity.RASOnDemandClassActivity;
import com.cydavo.activity.RASOnDemandContentActivity;
import com.cydavo.activity.RASPushInformationActivity;
import com.cydavo.activity.RASSpecialTopicsActivity;
import com.cydavo.activity.RASSubscribeWebViewActivity;
import com.cydavo.activity.WalkCloudsVideoPlayerActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.logical.RASSubscribeListAdapterLogical;
import com.cydavo.activity.utils.RASActivityMethod;
import com.cydavo.activity.utils.RASBaseActivityTools;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/**
 *  功能说明: 
 *      为LisTView设置的监听事件
 */
public class RASListViewSetOnItemClickListener implements AdapterView.OnItemClickListener  
{
	private Context context;
	/**
	 * The key that every branch compares with equals; a null key makes onItemClick throw
	 * NullPointerException at the first comparison.
	 */
	private String listViewMessage="";
	private WalkCloudsRefreshListView refreshListView=null;
	/**
	 * Only one of listView and refreshListView is set, depending on which constructor ran; the
	 * other stays null.
	 */
	ListView listView;
	/**
	 * 
	 * 函数说明 : 
	 *      构造函数
	 *      
	 * @param context              上下文
	 * @param listView             LisTView控件
	 * @param listViewMessage      列表标识
	 *                             activity_user_layout_listview 我的界面
	 *                                                           
	 */
	public RASListViewSetOnItemClickListener(Context context,ListView listView,String listViewMessage)
	{
	     this.context=context;
	     this.listView=listView;
	     this.listViewMessage=listViewMessage;
	     // Registering inside the constructor means constructing the object wires the list, and
	     // onItemClick needs nothing else first.
	     listView.setOnItemClickListener(this);
	}
	
	/**
	 * 
	 * 函数说明 : 
	 *      构造函数(带下拉刷新)
	 *      
	 * @param context              上下文
	 * @param refreshListView      下拉刷新LisTView控件
	 * @param listViewMessage      列表标识
	 *                             activity_user_layout_listview 我的界面
	 *                                                           
	 */
	public RASListViewSetOnItemClickListener(Context context,WalkCloudsRefreshListView refreshListView,String listViewMessage)
	{
	     this.context=context;
	     this.refreshListView=refreshListView;
	     this.listViewMessage=listViewMessage;
	     refreshListView.setOnItemClickListener(this);
	}	
	
	/**
	 * 
	 * 函数说明 : 
	 *      处理列表事件
	 *      
	 * @param adapterView          控件
	 * @param view                 控件View
	 * @param position             控件位置
	 * @param id                   子项id                                  
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int position,long id) {
		//订阅更多订阅列表
		if(listViewMessage.equals(RASConstant.POQDAddSubscribe))
		{
			String special_client_url="";
			String titlename="";
			// The adapter item must be a String ID; it is appended to the channel list URL.
			String ID=(String)adapterView.getItemAtPosition(position); 
			//点击子项获取对应的id
			special_client_url=RASConstant.POQDAuthorChannelListUrl+ID;  
			titlename="订阅标题";
			RASActivityMethod.startActivityIntent(context,RASSubscribeWebViewActivity.class,special_client_url,titlename,"false");		    
		}
		//订阅列表界面
		else if(listViewMessage.equals(RASConstant.SubscribeListMessage[1])||listViewMessage.equals(RASConstant.SubscribeListMessage[0]))
		{
			String special_client_url="";
			String titlename="";
			//大标题
			String contype = "";
			//点击子项获取对应的id
			if(RASSubscribeListAdapterLogical.getSubscribeModels.get(position -1).getDescription().equals("订阅大标题"))
			{
				special_client_url=RASConstant.POQDAuthorChannelListUrl+RASSubscribeListAdapterLogical.getSubscribeModels.get(position-1).getId();   
				titlename="订阅标题";
			}
			//小标题
			else {
				special_client_url=RASConstant.POQDDetailsUrl+RASSubscribeListAdapterLogical.getSubscribeModels.get(position -1).getId();   
				
				contype=RASSubscribeListAdapterLogical.getSubscribeModels.get(position -1).getContype();
				titlename="订阅内容";
				
				RASConstant.ShareTitleString = RASSubscribeListAdapterLogical.getSubscribeModels.get(position-1).getTitle();
				RASConstant.ShareContent = RASSubscribeListAdapterLogical.getSubscribeModels.get(position-1).getDescription();
				RASConstant.ShareLinkUrl =special_client_url.replaceAll("api", "m") ;
				RASConstant.ShareImageUrl = RASSubscribeListAdapterLogical.getSubscribeModels.get(position-1).getLitpic();
				
			}
			// contype stays empty for heading rows and is only filled for content rows.
			RASActivityMethod.startSubscribebIntent(context,RASSubscribeWebViewActivity.class,special_client_url,titlename,contype);		    

		}
		//直播界面
		else if(listViewMessage.equals(RASConstant.POQDLiveName))
		{
			
			// These ids must exist in the tapped row's layout; if a lookup returns null, the
			// getText calls below throw.
			TextView title=(TextView)view.findViewById(R.id.listview_local_item_title);
			TextView desc_title=(TextView)view.findViewById(R.id.listview_local_item_desc_title);
			TextView img_url=(TextView)view.findViewById(R.id.listview_local_item_img_url);		
			TextView listview_live_item_id=(TextView)view.findViewById(R.id.listview_live_item_id);
			
			RASConstant.ShareTitleString = title.getText().toString();
			RASConstant.ShareContent = desc_title.getText().toString();
			// The share link is built by appending the row's live id as the category query value.
			RASConstant.ShareLinkUrl = "http://share.example/zhibo/zhibo.aspx?category="+listview_live_item_id.getText();
			RASConstant.ShareImageUrl = img_url.getText().toString();
					
			RASActivityMethod.startActivityIntent(context,LiveDetail.class, listview_live_item_id.getText().toString());
		}
		//推送信息列表
		else if(listViewMessage.equals(RASConstant.POQDMyListMessageItem[0]))
		{
			TextView title=(TextView)view.findViewById(R.id.listview_information_layout_title_desc);
			TextView link=(TextView)view.findViewById(R.id.listview_information_layout_link);

			RASConstant.ShareTitleString = title.getText().toString();
			// Push items have no separate description, so the title doubles as the share content.
			RASConstant.ShareContent = title.getText().toString();
			RASConstant.ShareLinkUrl = link.getText().toString().replaceAll("api", "m");
			RASConstant.ShareImageUrl = "";


		    // The screen title passed is the app name rather than the item title.
		    RASActivityMethod.startActivityIntent(context,RASSubscribeWebViewActivity.class,link.getText().toString(),context.getText(R.string.app_name).toString());   

		}
		//我的设置界面
		else if(listViewMessage.equals("activity_user_layout_listview"))
		{
			// Here the adapter item is the row's label, and each label is compared with the
			// POQDMyListMessageItem entries in separate if statements.
			String contentString=(String)adapterView.getItemAtPosition(position); 
			if(contentString.equals(RASConstant.POQDMyListMessageItem[0]))
			{
				RASActivityMethod.doActivity(context,RASPushInformationActivity.class);
			}
			if(contentString.equals(RASConstant.POQDMyListMessageItem[1]))
			{

				// The return value is not checked, so the toast appears even if deletion fails.
				RASBaseActivityTools.deleteDirectory(Environment.getExternalStorageDirectory()+"/WUXIANANSHAN");
				Toast.makeText(context, "清除缓存成功", 2000).show();
				
			}
			if(contentString.equals(RASConstant.POQDMyListMessageItem[2]))
			{
				RASActivityMethod.doActivity(context,RASFeedBackActivity.class);
			}
			if(contentString.equals(RASConstant.POQDMyListMessageItem[3]))
			{
				RASActivityMethod.startActivityIntent(context,RASSubscribeWebViewActivity.class,RASConstant.POQDAboutUsUrlString,RASConstant.POQDMyListMessageItem[3],"false");
			}
		}
		
		//专题点击效果
		else if(listViewMessage.equals("专题"))
		{
			TextView title=(TextView)view.findViewById(R.id.listview_special_topics_layout_title);
			TextView desctitle=(TextView)view.findViewById(R.id.listview_special_topics_layout_desc_content);
			TextView link=(TextView)view.findViewById(R.id.listview_special_topics_item_line);
			
			RASConstant.ShareTitleString = title.getText().toString();
			RASConstant.ShareContent = desctitle.getText().toString();
			RASConstant.ShareLinkUrl = link.getText().toString().replaceAll("api", "m");
			RASConstant.ShareImageUrl ="";
			// The tag on the link view must be a String or null, or this cast throws
			// ClassCastException.
			RASConstant.LoginNewsID = (String) link.getTag();
						
		    RASActivityMethod.startActivityIntent(context,RASSubscribeWebViewActivity.class,link.getText().toString(),context.getText(R.string.app_name).toString());   

		}
		//首页
		else if(listViewMessage.equals(RASConstant.RASHomePageName))
		{
			
			TextView text_title=(TextView)view.findViewById(R.id.listview_homepage_local_item_title);
			TextView text_desc_title=(TextView)view.findViewById(R.id.listview_homepage_local_item_desc);
			TextView text_img=(TextView)view.findViewById(R.id.listview_homepage_local_item_img);
			TextView text_url=(TextView)view.findViewById(R.id.listview_homepage_local_item_urlLink);
			
			RASConstant.ShareTitleString = text_title.getText().toString();
			RASConstant.ShareContent = text_desc_title.getText().toString();
			RASConstant.ShareLinkUrl = text_url.getText().toString().replaceAll("api", "m");
			RASConstant.ShareImageUrl = text_img.getText().toString();		
			RASConstant.LoginNewsID = (String) text_url.getTag();
			
			// The page opens only when the URL text is longer than three characters, so an empty
			// link does nothing. The share fields and LoginNewsID above are still overwritten.
			if(text_url.getText().toString().length()>3){
				RASActivityMethod.startActivityIntent(context,RASSubscribeWebViewActivity.class,text_url.getText().toString(),context.getString(R.string.app_name));   
			}
		}
		else {
				
				// Any key not matched above lands here; the row must contain the
				// listview_local_pic_item container, or the nested lookup fails on null.
				ImageView listview_pic_item_left = (ImageView)view.findViewById(R.id.listview_local_pic_item).findViewById(R.id.listview_threepic_item_pic_left);
				TextView title=(TextView)view.findViewById(R.id.listview_local_item_title);
		        TextView desc_title=(TextView)view.findViewById(R.id.listview_local_item_desc_title);
		        TextView urlLink=(TextView)view.findViewById(R.id.listview_local_item_urlLink);
		        TextView img_url=(TextView)view.findViewById(R.id.listview_local_item_img_url);
		        TextView listview_local_item_news_type=(TextView)view.findViewById(R.id.listview_local_item_news_type);
		        ImageView listview_local_pic_item_imageView = 
		        		(ImageView)view.findViewById(R.id.listview_local_pic_item).findViewById(R.id.listview_threepic_item_pic_item_img);
		        TextView listview_live_item_id=(TextView)view.findViewById(R.id.listview_live_item_id);
		        // LoginNewsID is taken from the live-id TextView's text, unlike the home and topic
		        // branches, which use a view tag.
		        RASConstant.LoginNewsID = listview_live_item_id.getText().toString();
		        TextView zhuanTiTextView=(TextView)view.findViewById(R.id.listview_local_item_zhuanti);
		        
		        RASConstant.ShareTitleString = title.getText().toString();
		        RASConstant.ShareContent = desc_title.getText().toString();
		        RASConstant.ShareLinkUrl = urlLink.getText().toString().replaceAll("api", "m");
		        RASConstant.ShareImageUrl = img_url.getText().toString();

		        // This TextView is only read for picture rows, where its text is passed to the
		        // picture detail screen.
		        TextView listview_pic_item_record_item_post_tuji = (TextView)view.findViewById(R.id.listview_pic_item_record_item_post_tuji);
				
				//直播
		        if(listview_local_item_news_type.getText().toString().equals("  "))
				{
					// A news-type text of exactly two spaces marks a live row; it is checked
					// before the picture test, so a live row with visible images still opens
					// LiveDetail.
					RASConstant.ShareLinkUrl = "http://share.example/zhibo/zhibo.aspx?category="+listview_live_item_id.getText();
					RASActivityMethod.startActivityIntent(context,LiveDetail.class, listview_live_item_id.getText().toString());
				}
				else if(listview_local_pic_item_imageView.getVisibility()==View.VISIBLE||listview_pic_item_left.getVisibility()==View.VISIBLE)
				{
					
					// For picture rows, the share title is taken from the picture item title, and
					// the content is set to that same title, replacing the values written above.
					RASConstant.ShareLinkUrl = ((TextView)view.findViewById(R.id.listview_local_item_urlLink)).getText().toString().replaceAll("api", "m");
					
		        	TextView titlename = (TextView)view.findViewById(R.id.listview_threepic_item_pic_item_title);
		        	RASConstant.ShareTitleString = titlename.getText().toString();
		        	RASConstant.ShareContent = RASConstant.ShareTitleString;
		        	
		        	// The picture detail screen receives the row's text from
		        	// listview_pic_item_record_item_post_tuji and the picture title.
		        	RASActivityMethod.startActivityIntent(context,PicDetailActivity.class, listview_pic_item_record_item_post_tuji.getText().toString(),titlename.getText().toString());
		        }
				//专题列表
		        else if ( listview_local_item_news_type.getText().toString().equals("   "))
				{
					// A news type of three spaces marks a topic row; the topic id is handed over
					// through a static field instead of the intent.
					RASConstant.POQDSpecialTopicsID = zhuanTiTextView.getText().toString();
					RASActivityMethod.doActivity(context, RASSpecialTopicsActivity.class);
					
				}
				else
				{
					//收藏
		        	if(listViewMessage.equals(RASConstant.POQDMyListMessageItem[1]))
		        	{
		        		// Favorites open the web view through the collect variant, with the extra
		        		// argument "1".
		        		RASActivityMethod.startCollectActivityIntent(context,RASSubscribeWebViewActivity.class,urlLink.getText().toString(),context.getString(R.string.app_name),"1"); 		
		        	}
		        	//点播
		        	else if(listViewMessage.equals(RASConstant.POQLiveHorizontalScrollViewTitle[2]))
					{
		        		TextView ID=(TextView)view.findViewById(R.id.listview_live_item_id);
						// The on-demand tab key opens the class list for the row's id.
						RASActivityMethod.startActivityIntent(context,RASOnDemandClassActivity.class,ID.getText().toString());
					}
		        	else if(listViewMessage.equals(RASConstant.RASOnDemandTwo))
					{
		        		TextView ID=(TextView)view.findViewById(R.id.listview_live_item_id);
						// The second on-demand level opens the content screen for the same id
						// field.
						RASActivityMethod.startActivityIntent(context,RASOnDemandContentActivity.class,ID.getText().toString());
					}
					else if(listViewMessage.equals(RASConstant.RASOnDemandThree)||listViewMessage.equals(RASConstant.POQLiveHorizontalScrollViewTitle[1])||listViewMessage.equals(RASConstant.POQLiveHorizontalScrollViewTitle[0])||listview_local_item_news_type.getText().toString().equals("        "))
					{
						// The video player is chosen by the list key or by a news type of eight
						// spaces, and it plays the row's urlLink text directly.
						TextView listview_local_item_urlLink=(TextView)view.findViewById(R.id.listview_local_item_urlLink);
												
						RASActivityMethod.startActivityIntent(context,WalkCloudsVideoPlayerActivity.class,listview_local_item_urlLink.getText().toString());
					}
					else  
					{
		        		// Every remaining row opens as a web page titled with the app name.
		        		RASActivityMethod.startActivityIntent(context,RASSubscribeWebViewActivity.class,urlLink.getText().toString(),context.getString(R.string.app_name)); 
					}
				}
		}
	}
	
}
