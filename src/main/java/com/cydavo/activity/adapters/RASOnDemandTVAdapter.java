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
import com.cydavo.activity.models.RASListOnDemandTVModel;

/**
 * 点播列表适配器（分类、子类、节目三级共用）
 * Rows are plain listview_local_item rows, as in the TV list: the row keeps the item id (opens
 * the next level) and the play address (played at the last level) in its hidden views.
 */
public class RASOnDemandTVAdapter extends BaseAdapter {

	/**
	 * 列表的item实体类
	 */
	class ViewHolder {

		LinearLayout listview_viewpager;

		ImageView listview_local_item_img;

		ImageView listview_pic_item_left;

		TextView listview_local_item_title;

		TextView listview_local_item_urlLink;

		TextView listview_local_item_desc_title;

		TextView listview_local_item_news_type;

		RelativeLayout listview_local_item_layout;

		TextView listview_local_item_line;

		RelativeLayout listview_local_pic_item_layout;

		ImageView listview_local_pic_item_imageView;

		TextView listview_local_item_img_url;

		TextView listview_live_item_id;

	}

	/**
	 * ViewHolder实体类
	 */
	public ViewHolder holder = null;

	/**
	 * 上下文环境传递进来
	 */
	public Context context;

	/**
	 * 点播列表model
	 */
	public RASListOnDemandTVModel listOnDemandTVModel;

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param listOnDemandTVModel
	 */
	public RASOnDemandTVAdapter(Context context,
			RASListOnDemandTVModel listOnDemandTVModel) {
		this.context = context;
		this.listOnDemandTVModel = listOnDemandTVModel;
	}

	@Override
	public int getCount() {
		return listOnDemandTVModel.getData().size();
	}

	/**
	 * 返回列表model
	 * 
	 * @return
	 */
	public RASListOnDemandTVModel getPOQDMyCollectOneLayerModel() {
		return listOnDemandTVModel;
	}

	@Override
	public Object getItem(int position) {
		return listOnDemandTVModel.getData().get(position).getGqlinkurl();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position_from_listview_renderer,
			View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_local_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);

			// Lookups are scoped to the included viewpager container, so these ids only need to be
			// unique inside that include.

			holder.listview_viewpager = (LinearLayout) convertView
					.findViewById(R.id.listview_local_item_listview_viewpager)
					.findViewById(R.id.listview_viewpager_layout);

			holder.listview_local_item_img = (ImageView) convertView
					.findViewById(R.id.listview_local_item_img);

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
			holder.listview_local_item_line = (TextView) convertView
					.findViewById(R.id.listview_local_item_line);

			holder.listview_pic_item_left = (ImageView) convertView.findViewById(
					R.id.listview_local_pic_item).findViewById(
					R.id.listview_threepic_item_pic_left);

			holder.listview_local_pic_item_layout = (RelativeLayout) convertView
					.findViewById(R.id.listview_local_pic_item_layout);

			holder.listview_local_pic_item_imageView = (ImageView) convertView
					.findViewById(R.id.listview_local_pic_item).findViewById(
							R.id.listview_threepic_item_pic_item_img);

			holder.listview_local_item_img_url = (TextView) convertView
					.findViewById(R.id.listview_local_item_img_url);
			holder.listview_live_item_id = (TextView) convertView
					.findViewById(R.id.listview_live_item_id);

		} else {
			// The shared holder field is overwritten on every call and refers only to the row
			// bound last.
			holder = (ViewHolder) convertView.getTag();
		}
		// 只显示普通的图文行
		holder.listview_local_item_news_type.setVisibility(View.GONE);
		holder.listview_local_pic_item_layout.setVisibility(View.GONE);
		holder.listview_viewpager.setVisibility(View.GONE);
		holder.listview_local_item_line.setVisibility(View.VISIBLE);

		holder.listview_local_pic_item_imageView.setVisibility(View.GONE);
		holder.listview_pic_item_left.setVisibility(View.GONE);
		holder.listview_local_item_layout.setVisibility(View.VISIBLE);

		RASConstant.finalBitmap.display(
				holder.listview_local_item_img,
				listOnDemandTVModel.getData().get(position_from_listview_renderer)
						.getChannel_logo());
		holder.listview_local_item_title.setText(listOnDemandTVModel.getData()
				.get(position_from_listview_renderer).getChannel_name());
		// 播放地址，节目列表点击时播放
		holder.listview_local_item_urlLink.setText(listOnDemandTVModel.getData()
				.get(position_from_listview_renderer).getGqlinkurl());
		// 分类、子类点击时用它打开下一级列表
		holder.listview_live_item_id.setText(String.valueOf(listOnDemandTVModel.getData()
				.get(position_from_listview_renderer).getId()));
		// 简介超过35个字符时截断
		if(listOnDemandTVModel.getData().get(position_from_listview_renderer)
				.getPro_des().length()>35)
		holder.listview_local_item_desc_title
				.setText(listOnDemandTVModel.getData().get(position_from_listview_renderer)
						.getPro_des().substring(0, 35)+". . .");
		else
			holder.listview_local_item_desc_title
			.setText(listOnDemandTVModel.getData().get(position_from_listview_renderer)
					.getPro_des());

		return convertView;

	}
}
