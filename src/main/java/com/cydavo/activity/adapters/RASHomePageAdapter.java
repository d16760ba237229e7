/*
 * Feeds the home page list from one RASHomePageOneModel, whose data list holds the getAd,
 * getToutiao, getBaoliao and getShop sections at indexes 0 to 3. Every row inflates the same
 * layout, which contains every kind of section view, and a ViewHolder kept in the tag caches them.
 * Each bind builds a new RASHomePageListAdapterLogical from those views plus the model and
 * context, then calls HomePageListAdapterLogicalInit with the position. That call is the only
 * place the position affects the row. A second logical instance is built from the eight button
 * images, and getCount sums the sections so the positions line up with that logic.
 */
package com.cydavo.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.R;
import com.cydavo.activity.logical.RASHomePageListAdapterLogical;
import com.cydavo.activity.logical.RASSubscribeListAdapterLogical;
import com.cydavo.activity.models.RASHomePageOneModel;
import com.ralroLia.autoscrollviewpager.WalkCloudsViewPager;

public class RASHomePageAdapter extends BaseAdapter {

	/**
	 * Private, unlike the other fields; getView reads it to inflate rows and passes it to both
	 * logical instances.
	 */
	private Context context;
	/**
	 * Reassigned on every getView, so it holds the row being bound only during that call.
	 */
	public ViewHolder holder = null;
	public RASHomePageOneModel homePageOneLayerModel;

	public RASHomePageAdapter(Context context,
			RASHomePageOneModel POQDHomePageModel) {
		this.context = context;
		this.homePageOneLayerModel = POQDHomePageModel;

	}

	public RASHomePageOneModel getPOQDHomePageModel() {
		return homePageOneLayerModel;
	}

	/**
	 * Does not call notifyDataSetChanged. A caller that swaps the model must call it before the
	 * list re-reads getCount and rebinds its rows.
	 */
	public void setPOQDHomePageModel(
			RASHomePageOneModel pOQDHomePageModel) {
		this.homePageOneLayerModel = pOQDHomePageModel;
	}

	@Override
	public int getCount() {

		// Even with no model the count is 1, so the list always has at least one row to bind.
		int allCount = 1;// 底部

		// With a model present, the data list must hold at least four entries, because indexes 0
		// to 3 are read without a size check. A shorter list throws IndexOutOfBoundsException.
		if (this.homePageOneLayerModel != null) {
			
			//广告
			if (homePageOneLayerModel.getData().get(0)
					.getAd() != null) {
				allCount += 1;
			}
			// 图片新闻
			if (homePageOneLayerModel.getData().get(1)
					.getToutiao() != null) {
				allCount += homePageOneLayerModel
						.getData().get(1).getToutiao().size();
			}

			// 曝料悬赏
			if (homePageOneLayerModel.getData().get(2)
					.getBaoliao() != null) {

				// Example: an ad present, three toutiao entries, two baoliao entries and a shop
				// section present give 1 + 1 + 3 + 2 + 4 = 11 rows. A model with only the ad gives
				// 2.
				allCount += homePageOneLayerModel
						.getData().get(2).getBaoliao().size();
			}

			// 商圈推荐
			if (homePageOneLayerModel.getData().get(3)
					.getShop() != null) {

				// The fixed 4 does not depend on the shop list's size, unlike the two sections
				// above, which add their list sizes.
				allCount += 4; // 商圈推荐部分有4个组合cell
			}
		}

		// Every position below this count goes to HomePageListAdapterLogicalInit, so this sum
		// must match the positions it handles.
		return allCount;
	}

	@Override
	public Object getItem(int position) {
		// Returns the same static RASSubscribeListAdapterLogical.getSubscribeModels for every
		// position, so getItem cannot distinguish rows.
		return RASSubscribeListAdapterLogical.getSubscribeModels;
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// All rows share one layout, so a recycled view from any position fits any other, and the
		// lookups below run once per inflated view.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_homepage_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);

			// This lookup is not scoped, so it takes the first view with this id in the row's
			// layout order. The ad pager below uses the same ids inside its own include.
			holder.homepage_viewPager = (WalkCloudsViewPager) convertView
					.findViewById(R.id.listview_viewpager_include_viewpager_poster_pager);
			holder.listview_homepage_scrollViewpager_title_textView = (TextView) convertView
					.findViewById(R.id.listview_viewpager_include_viewpager_title);
			holder.listview_homepage_scrollViewpager_LinearLayout = (LinearLayout) convertView
					.findViewById(R.id.listview_viewpager_include_viewpager_points);
			holder.listview_viewpager_count = (TextView) convertView
					.findViewById(R.id.listview_viewpager_include_viewpager_count);

			// Scoping to the listview_homepage_item_listview_adviewpager subtree first makes these
			// four lookups reach the ad copy of the pager views. findViewById returns the first
			// match under the view it is called on.
			holder.homepage_adviewPager = (WalkCloudsViewPager) convertView
					.findViewById(R.id.listview_homepage_item_listview_adviewpager)
					.findViewById(
							R.id.listview_viewpager_include_viewpager_poster_pager);
			holder.listview_homepage_scrollViewpager_title_adtextView = (TextView) convertView
					.findViewById(R.id.listview_homepage_item_listview_adviewpager)
					.findViewById(
							R.id.listview_viewpager_include_viewpager_title);
			
			holder.listview_homepage_scrollViewpager_adLinearLayout = (LinearLayout) convertView
					.findViewById(R.id.listview_homepage_item_listview_adviewpager)
					.findViewById(
							R.id.listview_viewpager_include_viewpager_points);
			holder.listview_viewpager_adcount = (TextView) convertView
					.findViewById(R.id.listview_homepage_item_listview_adviewpager)
					.findViewById(
							R.id.listview_viewpager_include_viewpager_count);
			
			// Several holder fields use listview_subscribe_* ids, so the row layout must carry
			// those ids; a missing id leaves its field null.
			holder.listview_homepage_interval_item_LinearLayout = (LinearLayout) convertView
					.findViewById(R.id.listview_subscribe_item_Interval_bg_layout);
			holder.listview_homepage_button_layout = (LinearLayout) convertView
					.findViewById(R.id.listview_homepage_button_layout);
			holder.listview_homepage_one_item_RelativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.listview_subscribe_one_item_RelativeLayout);
			holder.listview_homepage_item_img = (ImageView) convertView
					.findViewById(R.id.listview_subscribe_item_img);
			holder.listview_homepage_item_title = (TextView) convertView
					.findViewById(R.id.listview_subscribe_item_title);
			holder.listview_homepage_item_desc_title = (TextView) convertView
					.findViewById(R.id.listview_subscribe_item_desc_title);
			holder.listview_homepage_one_item_ImageView = (ImageView) convertView
					.findViewById(R.id.listview_subscribe_one_item_ImageView);
			holder.listview_viewpager = (LinearLayout) convertView
					.findViewById(R.id.listview_viewpager_layout);
			
			// Uses the same scoping as the ad pager: this is the listview_viewpager_layout inside
			// the ad include, while listview_viewpager above is the first unscoped match.
			holder.listview_adviewpager = (LinearLayout) convertView.findViewById(
					R.id.listview_homepage_item_listview_adviewpager).findViewById(R.id.listview_viewpager_layout);
			
			holder.listview_homepage_item_layout = (RelativeLayout) convertView
					.findViewById(R.id.listview_subscribe_item_layout);
			holder.listview_homepage_one_item_TextView = (TextView) convertView
					.findViewById(R.id.listview_subscribe_one_item_TextView);
			holder.listview_homepage_threepic_item_pic_left = (ImageView) convertView
					.findViewById(R.id.listview_homepage_threepic_item_pic_left);
			holder.listview_homepage_threepic_item_pic_middle = (ImageView) convertView
					.findViewById(R.id.listview_homepage_threepic_item_pic_middle);
			holder.listview_homepage_threepic_item_pic_right = (ImageView) convertView
					.findViewById(R.id.listview_homepage_threepic_item_pic_right);
			holder.listview_homepage_threepic_item_text_left = (TextView) convertView
					.findViewById(R.id.listview_homepage_threepic_item_text_left);
			holder.listview_homepage_threepic_item_text_middle = (TextView) convertView
					.findViewById(R.id.listview_homepage_threepic_item_text_middle);
			holder.listview_homepage_threepic_item_text_right = (TextView) convertView
					.findViewById(R.id.listview_homepage_threepic_item_text_right);
			holder.listview_homepage_pics_item_LinearLayout = (RelativeLayout) convertView
					.findViewById(R.id.listview_homepage_pics_item_LinearLayout);

			holder.listview_homepage_local_item_urlLink = (TextView) convertView
					.findViewById(R.id.listview_homepage_local_item_urlLink);
			holder.listview_homepage_local_item_title = (TextView) convertView
					.findViewById(R.id.listview_homepage_local_item_title);
			holder.listview_homepage_local_item_desc = (TextView) convertView
					.findViewById(R.id.listview_homepage_local_item_desc);
			holder.listview_homepage_local_item_img = (TextView) convertView
					.findViewById(R.id.listview_homepage_local_item_img);

			// The eight button images are kept apart from the others and go only to the second
			// logical instance.
			holder.listview_button_layout_News_ImageView = (ImageView) convertView
					.findViewById(R.id.listview_button_layout_News_ImageView);
			holder.listview_button_layout_Lives_ImageView = (ImageView) convertView
					.findViewById(R.id.listview_button_layout_Lives_ImageView);
			holder.listview_button_layout_Community_ImageView = (ImageView) convertView
					.findViewById(R.id.listview_button_layout_Community_ImageView);
			holder.listview_button_layout_Bids_ImageView = (ImageView) convertView
					.findViewById(R.id.listview_button_layout_Bids_ImageView);
			holder.listview_button_layout_Facilitate_ImageView = (ImageView) convertView
					.findViewById(R.id.listview_button_layout_Facilitate_ImageView);
			holder.listview_button_layout_Shopping_ImageView = (ImageView) convertView
					.findViewById(R.id.listview_button_layout_Shopping_ImageView);
			holder.listview_button_layout_Discount_ImageView = (ImageView) convertView
					.findViewById(R.id.listview_button_layout_Discount_ImageView);
			holder.listview_button_layout_QRCode_ImageView = (ImageView) convertView
					.findViewById(R.id.listview_button_layout_QRCode_ImageView);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// A new instance is built on every bind, recycled rows included, so it never carries state
		// from a previous position. The arguments are positional and many share a type, so
		// swapping two TextViews or LinearLayouts still compiles but hands over the wrong view;
		// the order must match the constructor's.
		RASHomePageListAdapterLogical homePageListlogical = new RASHomePageListAdapterLogical(
				holder.listview_homepage_interval_item_LinearLayout,
				holder.listview_homepage_one_item_RelativeLayout,
				holder.listview_homepage_item_layout,
				holder.listview_homepage_item_img,
				holder.listview_homepage_item_title,
				holder.listview_homepage_item_desc_title,
				holder.listview_homepage_one_item_ImageView,
				homePageOneLayerModel, holder.listview_homepage_one_item_TextView,
				holder.homepage_viewPager,
				holder.listview_homepage_scrollViewpager_title_textView,
				holder.listview_homepage_scrollViewpager_LinearLayout,
				holder.listview_viewpager_count, holder.listview_viewpager,
				holder.listview_homepage_button_layout, context,
				holder.listview_homepage_threepic_item_pic_left,
				holder.listview_homepage_threepic_item_pic_middle,
				holder.listview_homepage_threepic_item_pic_right,
				holder.listview_homepage_threepic_item_text_left,
				holder.listview_homepage_threepic_item_text_middle,
				holder.listview_homepage_threepic_item_text_right,
				holder.listview_homepage_pics_item_LinearLayout,
				holder.listview_homepage_local_item_urlLink,
				holder.listview_homepage_local_item_title,
				holder.listview_homepage_local_item_desc,
				holder.listview_homepage_local_item_img,
				holder.listview_viewpager_adcount,holder.homepage_adviewPager,holder.listview_homepage_scrollViewpager_title_adtextView,holder.listview_homepage_scrollViewpager_adLinearLayout,holder.listview_adviewpager);

		// Runs after construction, so the instance already holds every view and the model; the
		// position passed here is the only per-row input.
		homePageListlogical.HomePageListAdapterLogicalInit(position);
		
		
		// The instance is neither stored nor called, so whatever it does to the button images
		// happens inside its constructor, and that runs on every bind.
		new RASHomePageListAdapterLogical(
				context, holder.listview_button_layout_News_ImageView,
				holder.listview_button_layout_Lives_ImageView,
				holder.listview_button_layout_Community_ImageView,
				holder.listview_button_layout_Bids_ImageView,
				holder.listview_button_layout_Facilitate_ImageView,
				holder.listview_button_layout_Shopping_ImageView,
				holder.listview_button_layout_Discount_ImageView,
				holder.listview_button_layout_QRCode_ImageView);

		return convertView;

	}

	/**
	 * One field per view handed to the logical instances; the fields are package-private and
	 * filled once per inflated row.
	 */
	class ViewHolder {

		WalkCloudsViewPager homepage_viewPager;
		LinearLayout listview_homepage_scrollViewpager_LinearLayout;
		TextView listview_homepage_scrollViewpager_title_textView;
		TextView listview_viewpager_count;
		LinearLayout listview_homepage_interval_item_LinearLayout;
		RelativeLayout listview_homepage_one_item_RelativeLayout;
		ImageView listview_homepage_item_img;
		TextView listview_homepage_item_title;
		TextView listview_homepage_item_desc_title;
		ImageView listview_homepage_one_item_ImageView;
		LinearLayout listview_viewpager;
		RelativeLayout listview_homepage_item_layout;
		LinearLayout listview_homepage_button_layout;
		TextView listview_homepage_one_item_TextView;
		ImageView listview_homepage_threepic_item_pic_left;
		ImageView listview_homepage_threepic_item_pic_middle;
		ImageView listview_homepage_threepic_item_pic_right;
		TextView listview_homepage_threepic_item_text_left;
		TextView listview_homepage_threepic_item_text_middle;
		TextView listview_homepage_threepic_item_text_right;
		RelativeLayout listview_homepage_pics_item_LinearLayout;
		TextView listview_homepage_local_item_urlLink;
		TextView listview_homepage_local_item_title;
		TextView listview_homepage_local_item_desc;
		TextView listview_homepage_local_item_img;
		TextView listview_viewpager_adcount;
		WalkCloudsViewPager homepage_adviewPager;
		TextView listview_homepage_scrollViewpager_title_adtextView;
		LinearLayout listview_homepage_scrollViewpager_adLinearLayout;
		LinearLayout listview_adviewpager;

		ImageView listview_button_layout_News_ImageView;
		ImageView listview_button_layout_Lives_ImageView;
		ImageView listview_button_layout_Community_ImageView;
		ImageView listview_button_layout_Bids_ImageView;
		ImageView listview_button_layout_Facilitate_ImageView;
		ImageView listview_button_layout_Shopping_ImageView;
		ImageView listview_button_layout_Discount_ImageView;
		ImageView listview_button_layout_QRCode_ImageView;
	}

}
