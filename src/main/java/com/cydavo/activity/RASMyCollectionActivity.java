/*
 * Shows the current user's collection as a pull-to-refresh list with a title and a back button.
 * onCreate drops the shared MyCollectListAdapter and requests the first page, whose URL is built
 * from two parts, pager and RASConstant.LoginUserID. It then stores pager in PageHashMap and
 * attaches refresh, item-click and back-image listeners.
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.view.KeyEvent;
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

/**
 * 这个是收藏界面
 */
public class RASMyCollectionActivity extends RASBaseActivity {

    @ViewInject(id = R.id.activity_live_layout_default_Button)
    Button activity_live_layout_default_Button;
    @ViewInject(id = R.id.activity_title_layout_default_process)
    RelativeLayout fragment_local_layout_default_process;
    @ViewInject(id = R.id.activity_title_layout_titlename)
    TextView activity_title_layout_titlename;
    @ViewInject(id = R.id.activity_title_layout_backimg)
    ImageView activity_title_layout_backimg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_live_layout);
        ActivityManager.getInstance().addActivity(this);
        // POQDMyListMessageItem[1] is the key for the request, the page entry and the listeners.
        // These must stay in step.
        activity_title_layout_titlename.setText("我的收藏");
        activity_title_layout_backimg.setVisibility(View.VISIBLE);
        mRefreshListView = (WalkCloudsRefreshListView) this.findViewById(R.id.activity_live_layout_refresh_list);
        //第一次进入的时候要pager==1,而不是mRefreshListView.getPage==0
        RASHttpUtils httpUtils = new RASHttpUtils(fragment_local_layout_default_process, activity_live_layout_default_Button);
        fragment_local_layout_default_process = (RelativeLayout) this.findViewById(R.id.activity_title_layout_default_process);
        // Example: pager 1 and user ID 42 give OnePart + 1 + TwoPart + 42 as one string.
        String urlString=RASConstant.POQDMyCollectionUrlStringOnePart+ pager+RASConstant.POQDMyCollectionUrlStringTwoPart+ RASConstant.LoginUserID;
        RASConstant.MyCollectListAdapter = null;// 上次的列表（可能是另一个用户的）不再沿用
        httpUtils.asynGet(this, urlString, mRefreshListView, RASConstant.POQDMyListMessageItem[1]);
        RASConstant.PageHashMap.put(RASConstant.POQDMyListMessageItem[1], pager);

        /**
         * 给ListViews添加点击事件以及刷新事件
         */
        new RASListViewSetOnRefreshListener(this, mRefreshListView,RASConstant.POQDMyListMessageItem[1]);
        new RASListViewSetOnItemClickListener(this, mRefreshListView,RASConstant.POQDMyListMessageItem[1]);
        // The back image listener is added last; the hardware back key is handled separately in
        // onKeyDown.
        new RASViewSetOnClickListener(this, activity_title_layout_backimg, "activity_title_layout_titlename");

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTure = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 点击返回键
            // Clears the static MyCollectListAdapter before finishing, so no reference to it outlives
            // this screen.
            RASConstant.MyCollectListAdapter=null;
            finish();

        } else if (keyCode == KeyEvent.KEYCODE_MENU) {

        } else {
            // Keys other than back and menu go to the default handler; back and menu both return
            // true.
            isTure = super.onKeyDown(keyCode, event);
        }
        return isTure;
    }
}
