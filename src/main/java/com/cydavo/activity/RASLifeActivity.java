/*
 * Shows a grid screen filled by one asynchronous request to RASConstant.POQDApplicationUrl, which
 * is given the grid and a button. onResume repeats that request while the button is visible, and
 * back simply finishes this activity.
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.pelleRio.afinal.annotation.view.ViewInject;

/*
 * 衣食住行页面
 */
public class RASLifeActivity extends RASBaseActivity {

    @ViewInject(id = R.id.activity_title_layout_titlename)
    TextView activity_title_layout_titlename;
    @ViewInject(id = R.id.activity_title_layout_backimg)
    ImageView activity_title_layout_backimg;
    @ViewInject(id = R.id.activity_application_layout_gridview)
    GridView activity_title_layout_gridView;
    @ViewInject(id = R.id.activity_application_layout_Button)
    Button activity_application_layout_Button;
    private long mExitTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_layout);
        ActivityManager.getInstance().addActivity(this);
        // The title view shows a drawable as its background rather than text.
        activity_title_layout_titlename.setBackgroundResource(R.drawable.application_logo);
        activity_title_layout_backimg.setVisibility(View.VISIBLE);
        new RASViewSetOnClickListener(this, activity_title_layout_backimg, "activity_title_layout_titlename");
        // Uses the inherited httpUtils field, not a local helper as the list screens do.
        httpUtils.asynGet(this, RASConstant.POQDApplicationUrl, activity_title_layout_gridView, activity_application_layout_Button);
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate. If the button is visible then, a second
        // identical request is sent; when it is hidden, no request is made.
        if (activity_application_layout_Button.getVisibility() == View.VISIBLE) {
            httpUtils.asynGet(this, RASConstant.POQDApplicationUrl, activity_title_layout_gridView, activity_application_layout_Button);
        }
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isTure = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back finishes only this screen and returns true; there is no double-press exit here.
            finish();
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
        } else {
            isTure = super.onKeyDown(keyCode, event);
        }
        return isTure;
    }

}
