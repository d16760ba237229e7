/*
 * Plays a live stream full screen through one static MediaPlayer that LiveDetail also drives,
 * attaching it to this page's SurfaceView. play replaces any existing player and prepares the new
 * one asynchronously, and RASConstant.MediaPlayer_play becomes true once preparation finishes. The
 * surface callbacks attach and detach the display and restart a stream that had started but is
 * paused.
 */
package com.cydavo.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.utils.ActivityManager;

/*
 * 直播视频播放页面：player为静态，直播详情页与本页面共用同一个播放器
 */
public class LiveActivity extends Activity implements SurfaceHolder.Callback {
	/**
	 * Shared with LiveDetail, which creates it through play, points it at its own surface and
	 * releases and nulls it in onDestroy.
	 */
	public static MediaPlayer player;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_live_video_layout);
		ActivityManager.getInstance().addActivity(this);
		ImageView backImageView = (ImageView) findViewById(R.id.activity_title_layout_backimg);
		new RASViewSetOnClickListener(this, backImageView,
				"activity_title_layout_titlename");// 返回时暂停播放
		((TextView) findViewById(R.id.activity_title_layout_titlename))
				.setText(R.string.live_title);
		// 没有正在播放的直播时，播放传入的视频地址
		if (player == null) {
			// When LiveDetail has already started the stream the existing player is reused, so the
			// URL extra is read only when no player exists.
			play(this, getIntent().getExtras().getString("urlValue"));
		}
		((SurfaceView) findViewById(R.id.activity_live_video_layout_surface))
				.getHolder().addCallback(this);
	}

	/**
	 * 播放直播视频：准备完成后开始播放，RASConstant.MediaPlayer_play记录是否已开始播放
	 */
	public static void play(Activity activity, String url) {
		if (player != null) {
			// The old player is released before the static field is reassigned, since its
			// reference is lost after the assignment.
			player.release();
		}
		// Reset before the new player prepares, so surfaceCreated does not call start on it before
		// onPrepared has run.
		RASConstant.MediaPlayer_play = false;
		player = new MediaPlayer();
		player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

			@Override
			public void onPrepared(MediaPlayer mp) {
				mp.start();
				RASConstant.MediaPlayer_play = true;
			}
		});
		try {
			player.setDataSource(url);
			// prepareAsync returns at once and playback begins in onPrepared; a failure thrown by
			// setDataSource or prepareAsync ends in the toast.
			player.prepareAsync();
		} catch (Exception e) {
			Toast.makeText(activity, R.string.live_video_failure, Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// By this point player was either already set or was just created in onCreate, so it is
		// used without a null check.
		player.setDisplay(holder);
		// 返回时暂停过的直播继续播放
		if (RASConstant.MediaPlayer_play && !player.isPlaying()) {
			player.start();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (player != null) {
			// Only the display is detached; the player stays alive so LiveDetail's surface can
			// take it over again.
			player.setDisplay(null);
		}
	}
}
