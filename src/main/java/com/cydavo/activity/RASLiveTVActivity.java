/*
 * Shows a paged screen whose tab strip is a horizontal scroll view with left and right shade
 * images above a ViewPager. onCreate first looks up the views in InitView and runs initData. Only
 * then does it hand those views, the start index and the support FragmentManager to
 * RASHorizontalScrollView in one constructor call. Afterwards the more icon is hidden, the title
 * shows a logo drawable and the back image gets a click listener.
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.base.RASMainBaseActivity;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.views.RASHorizontalScrollView;
import com.ralroLia.horizontalScrollView.WalkCloudsHorizontalScrollView;

import java.util.ArrayList;

public class RASLiveTVActivity extends RASMainBaseActivity {

    TextView activity_title_layout_titlename;
    WalkCloudsHorizontalScrollView horizontalScrollView;
    LinearLayout horizontalScrollView_item_LinearLayout;
    LinearLayout imageView_more_LinearLayout;
    RelativeLayout horizontalScrollView_RelativeLayout;
    private ViewPager viewPager;
    private ImageView more_imageView;
    public ImageView horizontalScrollView_shade_left_ImageView;
    public ImageView horizontalScrollView_shade_right_ImageView;
    private ImageView backImageView;
    RASHorizontalScrollView mPOQDHorizontalScrollView;
    private ArrayList<String> uChanelList = new ArrayList<String>();
    public TextView horizontalScrollView_item_TextView;
    /**
     * Start index handed to RASHorizontalScrollView. It is passed once by value at construction,
     * so later changes to this field are not seen by that object.
     */
    private int horizontalScrollView_SelectIndex = 0;
    private int mScreenWidth = 0;
    private int horizontalScrollView_Item_Width = 0;
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_layout);
        ActivityManager.getInstance().addActivity(this);
        // InitView must run before the constructor below; otherwise every view argument would
        // still be null.
        InitView();
        initData();
        mPOQDHorizontalScrollView = new RASHorizontalScrollView(this,
                horizontalScrollView, horizontalScrollView_item_LinearLayout,
                horizontalScrollView_shade_left_ImageView,
                horizontalScrollView_shade_right_ImageView,
                horizontalScrollView_RelativeLayout,
                horizontalScrollView_SelectIndex,
                horizontalScrollView_item_TextView, viewPager,
                getSupportFragmentManager());
        // Hides the more icon; its container imageView_more_LinearLayout is looked up but not
        // changed here.
        more_imageView.setVisibility(View.GONE);
        /**
         * 设置直播标题图片并显示返回按钮
         */
        activity_title_layout_titlename.setBackgroundResource(R.drawable.zhibologo);
        // InitView does not look up the back image, so it is fetched here just before being made
        // visible.
        backImageView = (ImageView) this.findViewById(R.id.activity_title_layout_backimg);
        backImageView.setVisibility(View.VISIBLE);
        new RASViewSetOnClickListener(this, backImageView, "activity_title_layout_titlename");


    }

    /**
     * Only looks up views from activity_main_layout, so it must be called after setContentView;
     * before that, findViewById finds none of these ids.
     */
    public void InitView() {

        activity_title_layout_titlename = (TextView) findViewById(R.id.activity_title_layout_titlename);
        horizontalScrollView = (WalkCloudsHorizontalScrollView) findViewById(R.id.horizontalScrollView);
        horizontalScrollView_item_LinearLayout = (LinearLayout) findViewById(R.id.horizontalScrollView_item_LinearLayout);
        imageView_more_LinearLayout = (LinearLayout) findViewById(R.id.imageView_more_LinearLayout);
        horizontalScrollView_RelativeLayout = (RelativeLayout) findViewById(R.id.horizontalScrollView_RelativeLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        more_imageView = (ImageView) findViewById(R.id.activity_main_layout_imageView_more);
        horizontalScrollView_shade_left_ImageView = (ImageView) findViewById(R.id.horizontalScrollView_shade_left);
        horizontalScrollView_shade_right_ImageView = (ImageView) findViewById(R.id.horizontalScrollView_shade_right);
    }
}
