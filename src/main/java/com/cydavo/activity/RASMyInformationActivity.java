/*
 * Shows the message list as a pull-to-refresh list with a logo title and a hidden back image.
 * onCreate looks up the default button, builds the helper, requests page pager of the message feed
 * and stores pager in PageHashMap. Throughout it uses RASConstant.POQDMyListMessageItem[0] as the
 * key, the slot beside the collection screen's [1]. Back exits the whole app on a second press
 * within two seconds.
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
 * 这个是消息界面
 */
public class RASMyInformationActivity extends RASBaseActivity {


    /**
     * This field is not injected. It is assigned with findViewById before the helper is built, so
     * the helper receives the view rather than null.
     */
    Button fragment_local_layout_default_Button;
    @ViewInject(id = R.id.activity_title_layout_backimg)
    ImageView activity_title_layout_backimg;
    @ViewInject(id = R.id.activity_title_layout_default_process)
    RelativeLayout activity_title_layout_default_process;
    @ViewInject(id = R.id.activity_title_layout_titlename)
    TextView activity_title_layout_titlename;
    private long mExitTime;
    /**
     * Declared here and starting at 1, so the first request and the PageHashMap entry both use
     * page 1.
     */
    private int pager = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_live_layout);
        ActivityManager.getInstance().addActivity(this);
        activity_title_layout_titlename
                .setBackgroundResource(R.drawable.message_logo);
        // The back image stays hidden, but a click listener is still attached to it below.
        activity_title_layout_backimg.setVisibility(View.GONE);

        fragment_local_layout_default_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);

        RASHttpUtils httpUtils = new RASHttpUtils(
                activity_title_layout_default_process,
                fragment_local_layout_default_Button);
        mRefreshListView = (WalkCloudsRefreshListView) this
                .findViewById(R.id.activity_live_layout_refresh_list);
        String urlString = "http://push.newsportal.example/api/list.ashx?action=list&per=20&aid=8&page="
                + pager;
        httpUtils.asynGet(this, urlString, mRefreshListView,RASConstant.POQDMyListMessageItem[0]);
        RASConstant.PageHashMap.put(RASConstant.POQDMyListMessageItem[0], pager);

        /**
         * 给ListViews添加点击事件以及刷新事件
         */
        new RASListViewSetOnRefreshListener(this, mRefreshListView,RASConstant.POQDMyListMessageItem[0]);
        new RASListViewSetOnItemClickListener(this, mRefreshListView,RASConstant.POQDMyListMessageItem[0]);
        new RASViewSetOnClickListener(this, activity_title_layout_backimg,
                "activity_title_layout_titlename");
    }

    /**
     * 双击退出功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTure = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 双击返回键退出程序
            // mExitTime starts at 0, so the first press always shows the toast; a second press
            // within 2,000 ms calls exit on ActivityManager.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出无限鞍山", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().exit();
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {

        } else {
            // Back has no early return, but isTure stays true, so the key is consumed just as on
            // the home screen.
            isTure = super.onKeyDown(keyCode, event);
        }
        return isTure;
    }
}
