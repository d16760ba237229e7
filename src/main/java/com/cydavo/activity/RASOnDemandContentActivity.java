/*
 * Third-level on-demand list. It reads a column id from the "urlValue" intent extra, requests page
 * 1 of list type "c" with 20 items per page, and shows the result in the refresh list. The key
 * RASConstant.RASOnDemandThree links the request, the page counter in PageHashMap and the refresh
 * and item-click listeners. The back image uses the shared click handler.
 */
package com.cydavo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASListViewSetOnItemClickListener;
import com.cydavo.activity.listeners.RASListViewSetOnRefreshListener;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASHttpUtils;
import com.pelleRio.afinal.annotation.view.ViewInject;
import com.ralroLia.listView.WalkCloudsRefreshListView;

/*
 * 点播三级栏目
 */
public class RASOnDemandContentActivity extends RASBaseActivity {
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_live_layout_default_Button)
	Button activity_live_layout_default_Button;
	@ViewInject(id = R.id.activity_title_layout_logoImg)
	ImageView activity_title_layout_logoImg;
	@ViewInject(id = R.id.activity_title_layout_default_process)
	RelativeLayout activity_title_layout_default_process;
	
	private ImageView backImageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_layout);
		ActivityManager.getInstance().addActivity(this);
		Intent intent=getIntent();
		// The starting intent must carry extras holding "urlValue"; that value becomes the last
		// query parameter.
		String ID = intent.getExtras().getString("urlValue");
		 //初始化标题栏
        activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
        backImageView = (ImageView) findViewById(R.id.activity_title_layout_backimg);
        activity_title_layout_titlename.setBackgroundResource(R.drawable.nav_top_logo);
        backImageView.setVisibility(View.VISIBLE);
        new RASViewSetOnClickListener(this, backImageView,"activity_title_layout_titlename");
        //封装底部刷新列表
        mRefreshListView = (WalkCloudsRefreshListView) findViewById(R.id.activity_live_layout_refresh_list);
        // Same as the second level except for list type c; the id is appended last, so id 7 ends
        // the URL with "&cid=7".
        String urlString="http://app.tvnews.example/api/ex/dianbo.ashx?action=list&c=c&per=20&page=1&db=鞍山&cid="+ID;
		// RASHttpUtils gets the progress layout and button as injected at this point; the
		// findViewById calls below only reassign the fields afterwards.
		RASHttpUtils mRASHttpUtils=new RASHttpUtils(activity_title_layout_default_process, activity_live_layout_default_Button);
		activity_title_layout_default_process=(RelativeLayout) findViewById(R.id.activity_title_layout_default_process);
		activity_live_layout_default_Button=(Button) findViewById(R.id.activity_live_layout_default_Button);
		 //异步请求
		mRASHttpUtils.asynGet(this,urlString,mRefreshListView,RASConstant.RASOnDemandThree);
		//存储每一页请求页数
		RASConstant.PageHashMap.put(RASConstant.RASOnDemandThree, pager);
        //刷新事件
        new RASListViewSetOnRefreshListener(this, mRefreshListView,RASConstant.RASOnDemandThree);
        //item点击事件
        new RASListViewSetOnItemClickListener(this, mRefreshListView,RASConstant.RASOnDemandThree);
	}

}
