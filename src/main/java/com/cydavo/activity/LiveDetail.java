/*
 * Loads one live event by its ID, then fills the header with title, teams, score and logos, starts
 * the stream in the shared LiveActivity.player and lists the commentary entries. The request is
 * sent in onCreate, and showLive runs on success using the last event the parser returns. The
 * full-screen button passes the stream URL to LiveActivity, which reuses the same player, and the
 * surface callbacks here reattach and resume it when that page closes. onDestroy releases the
 * shared player and clears the playing flag.
 */
package com.cydavo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;
import com.cydavo.activity.utils.RASAnalyticalJson;
import com.pelleRio.afinal.annotation.view.ViewInject;
import com.pelleRio.afinal.http.FinalHttp;
import com.pelleRio.afinal.http.core.AjaxCallBack;

import java.util.ArrayList;
import java.util.HashMap;

/*
 * 直播详情：一场直播的标题、对阵双方、比分、视频及直播内容列表
 */
public class LiveDetail extends RASBaseActivity implements SurfaceHolder.Callback {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_title_layout_more_share)
	ImageView activity_title_layout_more_share;
	@ViewInject(id = R.id.activity_livedetail_layout_teams)
	LinearLayout activity_livedetail_layout_teams;
	@ViewInject(id = R.id.activity_livedetail_layout_team1)
	TextView activity_livedetail_layout_team1;
	@ViewInject(id = R.id.activity_livedetail_layout_team1_logo)
	ImageView activity_livedetail_layout_team1_logo;
	@ViewInject(id = R.id.activity_livedetail_layout_score)
	TextView activity_livedetail_layout_score;
	@ViewInject(id = R.id.activity_livedetail_layout_team2)
	TextView activity_livedetail_layout_team2;
	@ViewInject(id = R.id.activity_livedetail_layout_team2_logo)
	ImageView activity_livedetail_layout_team2_logo;
	@ViewInject(id = R.id.activity_livedetail_layout_content)
	TextView activity_livedetail_layout_content;
	@ViewInject(id = R.id.activity_livedetail_layout_video_layout)
	FrameLayout activity_livedetail_layout_video_layout;
	@ViewInject(id = R.id.activity_livedetail_layout_video)
	SurfaceView activity_livedetail_layout_video;
	@ViewInject(id = R.id.activity_livedetail_layout_fullscreen_button)
	Button activity_livedetail_layout_fullscreen_button;
	@ViewInject(id = R.id.activity_livedetail_layout_listview)
	ListView activity_livedetail_layout_listview;
	// 直播视频地址
	private String videoUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_livedetail_layout);
		ActivityManager.getInstance().addActivity(this);
		String ID = getIntent().getExtras().getString("urlValue");// 直播ID
		new RASViewSetOnClickListener(this, activity_title_layout_backimg,
				"activity_title_layout_titlename");// 返回时暂停直播视频
		new RASViewSetOnClickListener(this, activity_title_layout_more_share,
				"activity_title_layout_more_share");// 分享
		activity_livedetail_layout_fullscreen_button.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(LiveDetail.this, LiveActivity.class);
				// Passes whatever videoUrl holds at click time; LiveActivity only reads it when
				// the shared player is null, so an already running stream is kept.
				intent.putExtra("urlValue", videoUrl);
				startActivity(intent);
			}
		});
		// Registered before the request, so surfaceCreated can fire before any player exists,
		// which is why it checks for null.
		activity_livedetail_layout_video.getHolder().addCallback(this);
		// The ID is appended directly, e.g. ID "12" requests LIVE_URL_FINAL followed by "12"; the
		// page is filled only once onSuccess runs.
		new FinalHttp().get(RASConstant.LIVE_URL_FINAL + ID, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				showLive(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(LiveDetail.this, R.string.network_failure,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	// 显示直播场次信息及直播内容
	private void showLive(String json) {
		// When the list is empty the header keeps its layout content, but the commentary list
		// below is still bound.
		ArrayList<HashMap<String, Object>> liveList = RASAnalyticalJson.getLiveNewsData(json);
		if (liveList.size() > 0) {
			// The last row is treated as the newest event; with three rows, index 2 is shown.
			HashMap<String, Object> live = liveList.get(liveList.size() - 1);// 最新的场次
			activity_title_layout_titlename.setText((String) live.get("post_title"));
			activity_livedetail_layout_content.setText((String) live.get("post_content"));
			// 没有对阵双方时不显示比分
			if (live.get("team1").equals("")) {
				activity_livedetail_layout_teams.setVisibility(View.GONE);
			}
			activity_livedetail_layout_team1.setText((String) live.get("team1"));
			activity_livedetail_layout_team2.setText((String) live.get("team2"));
			// The two values are joined as strings with " : ", so 2 and 1 give "2 : 1".
			activity_livedetail_layout_score.setText(live.get("team1fra") + " : " + live.get("team2fra"));
			RASConstant.finalBitmap.display(activity_livedetail_layout_team1_logo,
					(String) live.get("team1logo"));
			RASConstant.finalBitmap.display(activity_livedetail_layout_team2_logo,
					(String) live.get("team2logo"));
			videoUrl = (String) live.get("Vediourl");
			// 有视频地址时显示视频并开始播放
			if (videoUrl.startsWith("http") || videoUrl.startsWith("rtsp")) {
				activity_livedetail_layout_video_layout.setVisibility(View.VISIBLE);
				// play releases any player already held in LiveActivity.player before creating the
				// new one, so only one shared player exists.
				LiveActivity.play(this, videoUrl);
			}
		}
		// Bound on every successful response, even with no event rows; UserName, Createtime and
		// Rcont map in order to the name, time and content views.
		activity_livedetail_layout_listview.setAdapter(new SimpleAdapter(this,
				RASAnalyticalJson.getLiveNewsContentData(json),
				R.layout.listview_livedetail_item,
				new String[] { "UserName", "Createtime", "Rcont" },
				new int[] { R.id.listview_livedetail_item_name,
						R.id.listview_livedetail_item_time,
						R.id.listview_livedetail_item_content }));
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (LiveActivity.player != null) {
			// Attaching here also covers coming back from LiveActivity, whose surfaceDestroyed
			// cleared the display.
			LiveActivity.player.setDisplay(holder);
			// 从全屏页面返回时继续播放
			if (RASConstant.MediaPlayer_play && !LiveActivity.player.isPlaying()) {
				LiveActivity.player.start();
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (LiveActivity.player != null) {
			// Detaches the surface but keeps the player, so LiveActivity can attach its own
			// surface to the same stream.
			LiveActivity.player.setDisplay(null);
		}
	}

	// 离开直播详情时释放播放器
	@Override
	protected void onDestroy() {
		if (LiveActivity.player != null) {
			// Releasing and nulling together lets a later play or LiveActivity.onCreate create a
			// fresh player instead of using a released one, and the flag reset stops the surface
			// callbacks from restarting it.
			LiveActivity.player.release();
			LiveActivity.player = null;
			RASConstant.MediaPlayer_play = false;
		}
		super.onDestroy();
	}
}
