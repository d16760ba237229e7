/*
 * Shows live TV channels from a RASListLiveTVModel, one row per channel, reusing the
 * listview_local_item layout with only its single-image section visible. getCount, getItem and
 * getView read listLiveTVModel directly, so it must be set through a constructor or the public
 * field before the list asks for rows. getView inflates a row only when no recycled view is
 * offered and caches its child views in a ViewHolder kept as the view's tag. It then fills the row
 * with the channel logo, name, link, id and a description cut to 35 characters.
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
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.models.RASListLiveTVModel;
import com.cydavo.activity.models.RASLiveTVModel;
import com.ralroLia.autoscrollviewpager.WalkCloudsViewPager;

/**
 * 
 * 直播电视频道列表适配器
 * 
 * 
 */
public class RASLiveTVListAdpater extends BaseAdapter {

	/**
	 * 列表的item实体类
	 */
	class ViewHolder {

		/**
		 * 列表顶部的viewpager里面的viewpager实体类
		 */
		WalkCloudsViewPager mPosterPager;
		
		LinearLayout listview_viewpager_points;
		
		LinearLayout listview_viewpager;

		ImageView listview_local_item_img;

		ImageView listview_pic_item_left;

		TextView listview_local_item_title;

		TextView listview_local_item_urlLink;

		TextView listview_local_item_desc_title;

		TextView listview_local_item_news_type;

		RelativeLayout listview_local_item_layout;

		TextView listview_local_item_line;

		TextView listview_viewpager_title;

		TextView listview_viewpager_count;

		TextView listview_local_pic_item_title;

		ImageView listview_pic_item_right;

		ImageView listview_pic_item_middle;

		RelativeLayout listview_local_pic_item_layout;

		ImageView listview_local_pic_item_imageView;

		TextView listview_local_item_img_url;

		TextView listview_live_item_id;

		TextView listview_pic_item_record_item_post_tuji;

	}

	/**
	 * ViewHolder实体类
	 */
	public ViewHolder holder = null;

	public String fragmentName;
	/**
	 * 上下文环境传递进来
	 */
	public Context context;

	/**
	 * 直播电视列表model
	 */
	public RASListLiveTVModel listLiveTVModel;

	/**
	 * Leaves listLiveTVModel null, and every adapter method dereferences it, so the field must be
	 * assigned before the list queries this adapter.
	 */
	public RASLiveTVListAdpater(Context context) {
		this.context = context;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param listLiveTVModel
	 */
	public RASLiveTVListAdpater(Context context,
			RASListLiveTVModel listLiveTVModel) {
		this.context = context;
		this.listLiveTVModel = listLiveTVModel;
	}
	
	public RASLiveTVListAdpater(Context context,
			RASListLiveTVModel listLiveTVModel,String fragmentName) {
		this.context = context;
		this.listLiveTVModel = listLiveTVModel;
		this.fragmentName = fragmentName;
	}

	public int count = 0;

	@Override
	public int getCount() {

		
		// The row count is exactly the number of channels; no header rows are added.
		return listLiveTVModel.getData().size();

	}

	/**
	 * 返回列表model
	 * 
	 * @return
	 */
	public RASListLiveTVModel getPOQDLiveTVModel() {
		return listLiveTVModel;
	}

	@Override
	public Object getItem(int position) {
		// Returns the channel's linkurl, while getView writes gqlinkurl into the row's link view;
		// the two values come from separate getters and need not match.
		return listLiveTVModel.getData().get(position).getLinkurl();

	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so a position or getItem is needed to identify the channel.
		return 0;
	}

	@Override
	public View getView(final int position,
			View convertView, ViewGroup parent) {

		// Lookups happen only for a newly inflated row; a recycled view supplies its holder via
		// getTag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_local_item, null);
			// The shared holder field is replaced on every call and describes only the row being
			// bound.
			holder = new ViewHolder();
			convertView.setTag(holder);

			// Carousel views are reached through their container view; if the container is
			// missing, the chained findViewById throws.
			holder.mPosterPager = (WalkCloudsViewPager) convertView
					.findViewById(R.id.listview_local_item_listview_viewpager)
					.findViewById(
							R.id.listview_viewpager_include_viewpager_poster_pager);

			holder.listview_viewpager_points = (LinearLayout) convertView
					.findViewById(R.id.listview_local_item_listview_viewpager)
					.findViewById(
							R.id.listview_viewpager_include_viewpager_points);

			holder.listview_viewpager = (LinearLayout) convertView
					.findViewById(R.id.listview_local_item_listview_viewpager)
					.findViewById(R.id.listview_viewpager_layout);

			holder.listview_local_item_img = (ImageView) convertView
					.findViewById(R.id.listview_local_item_img);

			holder.listview_viewpager_count = (TextView) convertView.findViewById(
					R.id.listview_viewpager_include_viewpager_count);

			holder.listview_local_item_title = (TextView) convertView
					.findViewById(R.id.listview_local_item_title);

			holder.listview_local_item_urlLink = (TextView) convertView
					.findViewById(R.id.listview_local_item_urlLink);

			holder.listview_local_item_desc_title = (TextView) convertView
					.findViewById(R.id.listview_local_item_desc_title);
			holder.listview_local_item_news_type = (TextView) convertView
					.findViewById(R.id.listview_local_item_news_type);
			holder.listview_local_item_layout = (RelativeLayout) convertView
					.findViewById(R.id.listview_local_item_layout);
			holder.listview_viewpager_title = (TextView) convertView
					.findViewById(
							R.id.listview_viewpager_include_viewpager_title);
			holder.listview_local_item_line = (TextView) convertView
					.findViewById(R.id.listview_local_item_line);

			holder.listview_local_pic_item_title = (TextView) convertView
					.findViewById(R.id.listview_local_pic_item)
					.findViewById(R.id.listview_threepic_item_pic_item_title);

			holder.listview_pic_item_left = (ImageView) convertView.findViewById(
					R.id.listview_local_pic_item).findViewById(
					R.id.listview_threepic_item_pic_left);
			holder.listview_pic_item_middle = (ImageView) convertView
					.findViewById(R.id.listview_local_pic_item).findViewById(
							R.id.listview_pic_item_middle);

			holder.listview_pic_item_right = (ImageView) convertView
					.findViewById(R.id.listview_local_pic_item).findViewById(
							R.id.listview_pic_item_right);

			holder.listview_local_pic_item_layout = (RelativeLayout) convertView
					.findViewById(R.id.listview_local_pic_item_layout);

			holder.listview_local_pic_item_imageView = (ImageView) convertView
					.findViewById(R.id.listview_local_pic_item).findViewById(
							R.id.listview_threepic_item_pic_item_img);

			holder.listview_local_item_img_url = (TextView) convertView
					.findViewById(R.id.listview_local_item_img_url);
			holder.listview_live_item_id = (TextView) convertView
					.findViewById(R.id.listview_live_item_id);

			holder.listview_pic_item_record_item_post_tuji = (TextView) convertView
					.findViewById(R.id.listview_pic_item_record_item_post_tuji);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// All sections are reset on every bind because rows are recycled; only the single-image
		// layout and the separator stay visible.
		holder.listview_local_item_news_type.setVisibility(View.GONE);
		holder.listview_local_pic_item_layout.setVisibility(View.GONE);
		holder.listview_viewpager.setVisibility(View.GONE);
		holder.listview_local_item_line.setVisibility(View.VISIBLE);

		holder.listview_local_pic_item_imageView.setVisibility(View.GONE);
		holder.listview_pic_item_left.setVisibility(View.GONE);
		holder.listview_local_item_layout.setVisibility(View.VISIBLE);

		// The channel logo URL goes to the shared display helper in RASConstant for this row's
		// image view.
		RASConstant.finalBitmap.display(
				holder.listview_local_item_img,
				listLiveTVModel.getData().get(position)
						.getChannel_logo());
		holder.listview_local_item_title.setText(listLiveTVModel.getData()
				.get(position).getChannel_name());
		// The link view receives gqlinkurl, so code reading the link from the row view sees
		// gqlinkurl rather than getItem's linkurl.
		holder.listview_local_item_urlLink.setText(listLiveTVModel.getData()
				.get(position).getGqlinkurl());
		// String.valueOf selects the text overload of setText; an int argument would be looked up
		// as a resource id.
		holder.listview_live_item_id.setText(String.valueOf(listLiveTVModel.getData()
				.get(position).getId()));
		// 简介超过35个字符时截断
		if(listLiveTVModel.getData().get(position)
				.getPro_des().length()>35)
		holder.listview_local_item_desc_title
				.setText(listLiveTVModel.getData().get(position)
						.getPro_des().substring(0, 35)+". . .");
		else
			holder.listview_local_item_desc_title
			.setText(listLiveTVModel.getData().get(position)
					.getPro_des());
		

		
		
		
		// The same view is returned whether it was inflated or recycled, now carrying this
		// channel's data.
		return convertView;

	}
}
