/*
 * Shows the home screen: a pull-to-refresh news list for one category and a weather panel, both
 * filled by asynchronous requests started in onCreate. The list request, the PageHashMap entry and
 * the two listener objects all share the key RASConstant.RASHomePageName. The activity registers
 * itself with ActivityManager, and a second back press within two seconds closes every activity
 * registered there.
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
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASHttpUtils;
import com.pelleRio.afinal.annotation.view.ViewInject;
import com.ralroLia.listView.WalkCloudsRefreshListView;

public class RASHomePageActivity extends RASBaseActivity {

    @ViewInject(id = R.id.activity_title_layout_default_process)
    RelativeLayout activity_title_layout_default_process;
    @ViewInject(id = R.id.activity_live_layout_default_Button)
    Button activity_live_layout_default_Button;
    @ViewInject(id = R.id.activity_title_layout_logoImg)
    ImageView activity_title_layout_logoImg;
    @ViewInject(id = R.id.activity_user_layout_weather_RelativeLayout)
    RelativeLayout activity_user_layout_weather_RelativeLayout;
    ImageView activity_user_layout_weather_bg;
    TextView activity_user_layout_weather_message_textView;
    TextView activity_user_layout_weather_temperature_textView;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press always shows the toast.
     */
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_live_layout);
        ActivityManager.getInstance().addActivity(this);
        /*
         * 初始化布局属性
         */
        activity_user_layout_weather_bg = (ImageView) this.findViewById(R.id.activity_user_layout_weather_bg);
        activity_user_layout_weather_message_textView = (TextView) this.findViewById(R.id.activity_user_layout_weather_message_textView);
        activity_user_layout_weather_temperature_textView = (TextView) this.findViewById(R.id.activity_user_layout_weather_temperature_textView);

        activity_user_layout_weather_RelativeLayout.setVisibility(View.VISIBLE);
        activity_title_layout_logoImg.setBackgroundResource(R.drawable.nav_top_logo);
        activity_title_layout_logoImg.setVisibility(View.VISIBLE);

        mRefreshListView = (WalkCloudsRefreshListView) this.findViewById(R.id.activity_live_layout_refresh_list);
        //第一次进入的时候要pager==1,而不是mRefreshListView.getPage==0
        String urlString = "http://app.newsportal.example/api/ex/posts.ashx?action=list&per=20&page=1&category=674&db=" + "鞍山";
        // The helper receives the process layout and button as bound by injection at this point.
        // The findViewById calls below reassign the fields but do not change what httpUtils was
        // given.
        RASHttpUtils httpUtils = new RASHttpUtils(activity_title_layout_default_process, activity_live_layout_default_Button);
        activity_title_layout_default_process = (RelativeLayout) this.findViewById(R.id.activity_title_layout_default_process);
        activity_live_layout_default_Button = (Button) findViewById(R.id.activity_live_layout_default_Button);
        httpUtils.asynGet(this, urlString, mRefreshListView, RASConstant.RASHomePageName);
        // Stores pager under the same key passed to the request and to both listeners.
        RASConstant.PageHashMap.put(RASConstant.RASHomePageName, pager);

        //获取天气预报数据
        RASHttpUtils.asynGet(this, RASConstant.POQDWeatherUrlString, activity_user_layout_weather_bg,
                activity_user_layout_weather_message_textView, activity_user_layout_weather_temperature_textView, null, null);

        /**
         * 给ListViews添加点击事件以及刷新事件
         */
        new RASListViewSetOnRefreshListener(this, mRefreshListView, RASConstant.RASHomePageName);
        new RASListViewSetOnItemClickListener(this, mRefreshListView, RASConstant.RASHomePageName);
    }

    /**
     * 双击退出功能
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTure = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {// 双击返回键退出程序
            // Example: a press at t=10,000 ms sets mExitTime. A second press at 11,500 ms gives
            // 1,500, which is not over 2,000, so the app exits. A press at 12,500 ms instead gives
            // 2,500 and shows the toast again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出无限鞍山", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();

            } else {
                ActivityManager.getInstance().exit();
            }
            // Back is always consumed, so the system never finishes this activity on its own.
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {

        } else {
            // Only keys other than back and menu reach the default handling; menu is swallowed
            // because isTure stays true.
            isTure = super.onKeyDown(keyCode, event);
        }
        return isTure;
    }

}
