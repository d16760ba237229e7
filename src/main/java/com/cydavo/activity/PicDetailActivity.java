/*
 * Fetches a picture set by ID, parses it with Gson into RASPicsInterfaceModel and pages the
 * pictures in a ViewPager, with "n/total caption" shown under the current one. The page listener
 * and showPictures both update the caption through showCaption. They share the pictures list,
 * which the adapter also reads by position.
 */
package com.cydavo.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cydavo.activity.base.RASBaseActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.models.RASPicsInterfaceModel;
import com.cydavo.activity.models.RASPictureModel;
import com.cydavo.activity.utils.ActivityManager;
import com.pelleRio.afinal.annotation.view.ViewInject;
import com.pelleRio.afinal.http.FinalHttp;
import com.pelleRio.afinal.http.core.AjaxCallBack;

import java.util.ArrayList;
import java.util.List;

/*
 * 图集详情：一个图集的图片左右滑动浏览，下方显示图片说明
 */
public class PicDetailActivity extends RASBaseActivity {
	@ViewInject(id = R.id.activity_title_layout_backimg)
	ImageView activity_title_layout_backimg;
	@ViewInject(id = R.id.activity_title_layout_titlename)
	TextView activity_title_layout_titlename;
	@ViewInject(id = R.id.activity_picdetail_layout_viewpager)
	ViewPager activity_picdetail_layout_viewpager;
	@ViewInject(id = R.id.activity_picdetail_layout_caption)
	TextView activity_picdetail_layout_caption;
	// 图集的图片
	private List<RASPictureModel> pictures = new ArrayList<RASPictureModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_picdetail_layout);
		ActivityManager.getInstance().addActivity(this);
		String ID = getIntent().getExtras().getString("urlValue");// 图集ID
		activity_title_layout_titlename.setText(getIntent().getExtras().getString("title"));
		new RASViewSetOnClickListener(this, activity_title_layout_backimg,
				"activity_title_layout_titlename");// 返回按钮监听事件
		// Each page selection rewrites the caption from the same pictures list the adapter reads.
		activity_picdetail_layout_viewpager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				showCaption(position);
			}
		});
		// The ID is appended directly to NEWS_TUJI_URL; on failure only a toast is shown and the
		// pager gets no adapter.
		new FinalHttp().get(RASConstant.NEWS_TUJI_URL + ID, new AjaxCallBack<String>() {

			@Override
			public void onSuccess(String t) {
				showPictures(t);
			}

			@Override
			public void onFailure(Throwable t, int errorNo, String strMsg) {
				Toast.makeText(PicDetailActivity.this, R.string.network_failure,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	// 解析图集：data中每张图片的post_link为大图地址，post_content为说明
	private void showPictures(String json) {
		try {
			// If parsing throws, pictures keeps its previous value, initially the empty list, and
			// the pager shows no pages.
			pictures = RASConstant.gson.fromJson(json, RASPicsInterfaceModel.class).getData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// getCount reads pictures.size on each call, so the adapter always matches the list parsed
		// just above.
		activity_picdetail_layout_viewpager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return pictures.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Page views are built per position and not cached; destroyItem removes them and
				// they are rebuilt when the user swipes back.
				ImageView imageView = new ImageView(PicDetailActivity.this);
				// FIT_CENTER scales the whole image into the page and keeps its aspect ratio.
				imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
				RASConstant.finalBitmap.display(imageView, pictures.get(position).getPost_link());
				container.addView(imageView);
				return imageView;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		// Guarded because showCaption indexes the list; with no pictures the caption keeps its
		// layout text.
		if (pictures.size() > 0) {
			showCaption(0);
		}
	}

	// 显示第几张及图片说明，如 "1/5 说明"
	private void showCaption(int position) {
		// position is zero-based, so it is shown plus one; position 2 of 5 pictures captioned
		// "goal" gives "3/5 goal".
		activity_picdetail_layout_caption.setText((position + 1) + "/" + pictures.size()
				+ " " + pictures.get(position).getPost_content());
	}
}
