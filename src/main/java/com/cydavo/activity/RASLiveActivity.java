/*
 * Shows a pull-to-refresh list of live-broadcast posts with a title and a visible back button.
 * onCreate builds the first page URL from pager and starts the asynchronous load. It then stores
 * pager in PageHashMap and attaches refresh and item-click listeners, all under the key
 * RASConstant.POQDLiveName.
 */
package com.cydavo.activity;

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

public class RASLiveActivity extends RASBaseActivity {

    @ViewInject(id = R.id.activity_title_layout_titlename)
    TextView activity_title_layout_titlename;
    @ViewInject(id = R.id.activity_title_layout_default_process)
    RelativeLayout activity_title_layout_default_process;
    @ViewInject(id = R.id.activity_live_layout_default_Button)
    Button activity_live_layout_default_Button;
    private ImageView backImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_live_layout);
        ActivityManager.getInstance().addActivity(this);
        activity_title_layout_titlename.setText("掌上直播");

        mRefreshListView = (WalkCloudsRefreshListView) this
                .findViewById(R.id.activity_live_layout_refresh_list);
        backImageView = (ImageView) this
                .findViewById(R.id.activity_title_layout_backimg);
        backImageView.setVisibility(View.VISIBLE);
        // Clicks on the back image are handled by RASViewSetOnClickListener, which is given the
        // title view's id as a string.
        new RASViewSetOnClickListener(this, backImageView,
                "activity_title_layout_titlename");
        // The page number comes from the inherited pager field, and the category parameter is
        // fixed text.
        String urlString = "http://live.newsportal.example/new2014/posts.ashx?action=list&per=20&page=" + pager
                + "&category=直播";
        // The helper is given the injected process layout and button. The two findViewById lines
        // after it reassign the fields without affecting the references already passed.
        RASHttpUtils httpUtils = new RASHttpUtils(
                activity_title_layout_default_process,
                activity_live_layout_default_Button);
        activity_title_layout_default_process = (RelativeLayout) findViewById(R.id.activity_title_layout_default_process);
        activity_live_layout_default_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);
        httpUtils.asynGet(this, urlString, mRefreshListView,
                RASConstant.POQDLiveName);
        // Uses the same key as the request above and the listeners below.
        RASConstant.PageHashMap.put(RASConstant.POQDLiveName, pager);

        /**
         * 给ListView添加点击事件以及刷新事件
         */
        new RASListViewSetOnRefreshListener(this, mRefreshListView,
                RASConstant.POQDLiveName);
        new RASListViewSetOnItemClickListener(this, mRefreshListView,
                RASConstant.POQDLiveName);

    }


}
