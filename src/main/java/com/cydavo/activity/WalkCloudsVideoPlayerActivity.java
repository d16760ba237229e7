/*
 * Plays the URL passed as urlValue in a VideoView with standard media controls. A toast appears on
 * playback errors, and the video pauses when the activity goes to the background.
 */
package com.cydavo.activity;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import com.cydavo.activity.utils.ActivityManager;

/*
 * 视频播放：播放传入的地址（电视、电台、点播及视频新闻）
 */
public class WalkCloudsVideoPlayerActivity extends Activity {
	private VideoView videoView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player_layout);
		ActivityManager.getInstance().addActivity(this);
		String urlString = getIntent().getExtras().getString("urlValue");// 视频地址
		videoView = (VideoView) findViewById(R.id.activity_video_player_layout_videoview);
		videoView.setMediaController(new MediaController(this));
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				Toast.makeText(WalkCloudsVideoPlayerActivity.this,
						R.string.live_video_failure, Toast.LENGTH_SHORT).show();
				// Returning true marks the error as handled, so VideoView shows no error dialog of
				// its own and does not go on to its completion listener.
				return true;
			}
		});
		// trim removes spaces and line breaks around the address before it is used as the video
		// path.
		videoView.setVideoPath(urlString.trim());
		// VideoView defers this start until the stream is prepared.
		videoView.start();
	}

	@Override
	protected void onPause() {
		videoView.pause();
		super.onPause();
	}
}
