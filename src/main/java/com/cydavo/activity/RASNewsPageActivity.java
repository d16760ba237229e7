/*
 * Hosts the news channels as a horizontal strip of titles linked to a ViewPager, which
 * RASHorizontalScrollView builds from the views found here. The channel order lives in the static
 * array RASConstant.POQHorizontalScrollViewTitle. It is mirrored in the "channel_info" preferences
 * as one string per index key "0", "1" and so on. determineLocalCache copies the saved titles into
 * the array before the strip is built. onActivityResult rewrites the preferences from the array
 * when the channel editor returns, then refreshes the strip.
 */
package com.cydavo.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.base.RASMainBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASPreferencesMethod;
import com.cydavo.activity.views.RASHorizontalScrollView;
import com.ralroLia.horizontalScrollView.WalkCloudsHorizontalScrollView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 新闻
 * 
 */
public class RASNewsPageActivity extends RASMainBaseActivity{

	WalkCloudsHorizontalScrollView horizontalScrollView;
	LinearLayout horizontalScrollView_item_LinearLayout;
	public ImageView horizontalScrollView_shade_left_ImageView;
	public ImageView horizontalScrollView_shade_right_ImageView;
	LinearLayout imageView_more_LinearLayout;
	RelativeLayout horizontalScrollView_RelativeLayout;
	TextView activity_title_layout_titlename;
	private ViewPager viewPager;
	private ImageView backImageView,more_imageView;

	RASHorizontalScrollView mPOQDHorizontalScrollView;
	private ArrayList<String> uChanelList = new ArrayList<String>();

	/**
	 * Selected channel index handed once to RASHorizontalScrollView; it starts at the first
	 * channel.
	 */
	private int horizontalScrollView_SelectIndex = 0;
	public TextView horizontalScrollView_item_TextView;
	
	private int mScreenWidth=0;
	private int horizontalScrollView_Item_Width = 0;
	private ArrayList<Fragment> fragments = new ArrayList<Fragment>(); 

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_layout);
		// The calls below must keep their order: views are looked up first, and saved titles
		// replace the array before RASHorizontalScrollView is constructed.
		ActivityManager.getInstance().addActivity(this);
		//获得控件
		InitView();
		//初始化数据
		initData();
		// 判断是否有本地数据
		determineLocalCache();
		//滑动到选中的Item
		mPOQDHorizontalScrollView=new RASHorizontalScrollView(this, horizontalScrollView, horizontalScrollView_item_LinearLayout, 
				horizontalScrollView_shade_left_ImageView, horizontalScrollView_shade_right_ImageView, imageView_more_LinearLayout,
				horizontalScrollView_RelativeLayout, horizontalScrollView_SelectIndex, horizontalScrollView_item_TextView,  
				viewPager,getSupportFragmentManager());
		//监听相关
		new RASViewSetOnClickListener(this, more_imageView,"activity_main_layout_imageView_more");
		activity_title_layout_titlename.setBackgroundResource(R.drawable.xinwenlogo);
		backImageView.setVisibility(View.VISIBLE);
		new RASViewSetOnClickListener(this, backImageView,"activity_title_layout_titlename");
		// The title map is loaded from preferences only while the static field is null, so later
		// instances reuse the map already loaded.
		if (RASConstant.TitleMessageHashMap==null) {//判断该HashMap是否为空
		RASConstant.TitleMessageHashMap =new HashMap<String, String>();
		RASConstant.TitleMessageHashMap=RASPreferencesMethod.getChannelItem(this, RASConstant.POQHorizontalScrollViewTitle);
		}
	}

	// 判断是否有本地数据
	private void determineLocalCache() {
		// Reads at most as many saved titles as the array currently holds. For example, with 8
		// built-in titles and saved keys "0" to "5", 6 titles come back.
		ArrayList ChannleList = getUserData(RASConstant.POQHorizontalScrollViewTitle);
		// With nothing saved, the built-in titles stay. Otherwise the array is replaced and can
		// shrink to the number of saved entries.
		if (ChannleList.size() != 0) {
			RASConstant.POQHorizontalScrollViewTitle = new String[ChannleList.size()];
			for (int i = 0; i < ChannleList.size(); i++) {
				RASConstant.POQHorizontalScrollViewTitle[i] = ChannleList
						.get(i).toString();

			}
		}
	}

	/**
	 * Must run before the strip is built, because onCreate passes these fields straight to
	 * RASHorizontalScrollView.
	 */
	public void InitView() {
		activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
		backImageView = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		horizontalScrollView = (WalkCloudsHorizontalScrollView) findViewById(R.id.horizontalScrollView);
		horizontalScrollView_item_LinearLayout = (LinearLayout) findViewById(R.id.horizontalScrollView_item_LinearLayout);
		imageView_more_LinearLayout = (LinearLayout) findViewById(R.id.imageView_more_LinearLayout);
		horizontalScrollView_RelativeLayout = (RelativeLayout) findViewById(R.id.horizontalScrollView_RelativeLayout);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		more_imageView = (ImageView) findViewById(R.id.activity_main_layout_imageView_more);
		horizontalScrollView_shade_left_ImageView = (ImageView) findViewById(R.id.horizontalScrollView_shade_left);
		horizontalScrollView_shade_right_ImageView = (ImageView) findViewById(R.id.horizontalScrollView_shade_right);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only a CHANNELRESULT answer to CHANNELREQUEST rewrites the saved channels; every result
		// still reaches the base handling.
		if(resultCode == RASConstant.CHANNELRESULT){
			switch (requestCode) {
			case RASConstant.CHANNELREQUEST:
				// Clearing first drops keys past the new length. Going from 8 to 6 channels would
				// otherwise leave keys "6" and "7", which a later, longer array would read back.
				clearUserData();
			setUserData(RASConstant.POQHorizontalScrollViewTitle);	
			RASHorizontalScrollView.setHorizontalScrollViewInitView();
				break;
			default:
				break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Removes every key in "channel_info", including any that setUserData did not write.
	 */
	private void clearUserData(){
		SharedPreferences userInfo = getSharedPreferences("channel_info", MODE_PRIVATE);
		userInfo.edit().clear().commit();
	}
	
	/**
	 * Writes each title under its index as key, with one commit per entry.
	 */
	private void setUserData(String[] channleArray){
	SharedPreferences userInfo = getSharedPreferences("channel_info", MODE_PRIVATE);
	for(int i = 0; i<channleArray.length; i++){
		userInfo.edit().putString(String.valueOf(i), channleArray[i]).commit();
		Log.i("张三", "set"+channleArray[i]);
	}
}
	
	/**
	 * Returns an empty list when the array is null. Empty strings count as missing, so a gap in
	 * the keys is skipped and the later titles move up one place.
	 */
	private ArrayList getUserData(String[] channleArray){
		SharedPreferences userInfo = getSharedPreferences("channel_info", MODE_PRIVATE);
		ArrayList<String> ChannleList = new ArrayList<String>();
		if(channleArray != null){
			for(int i = 0; i < channleArray.length; i++){
			String channle = userInfo.getString(String.valueOf(i), "");
			if(!channle.equals("")){
				ChannleList.add(channle);//添加到arraylist中
			}
			
		}
		return ChannleList;
		}else{
		return ChannleList;
		}
		
	}
}
