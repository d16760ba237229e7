/*
 * Fills recycled listview_local_item rows from RASMyCollectOneModel, showing only the plain
 * text-and-thumbnail form of that shared layout. The news type label, picture layouts, viewpager
 * and picture images are hidden on every bind. Besides the title, excerpt and thumbnail, each row
 * writes the link, thumbnail URL and article id into text views, so code holding the row can read
 * them back.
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
import com.cydavo.activity.models.RASMyCollectOneModel;

/**
 * 我的收藏列表适配器
 * Each collected article is a plain listview_local_item row. The row keeps the article link
 * (opened with the collect flag) and the article id (the id the collect button toggles).
 */
public class RASMyCollectAdapter extends BaseAdapter {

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
	 * 收藏列表model
	 */
	public RASMyCollectOneModel collectOneModel;

	/**
	 * 带模块名称的构造方法
	 * 
	 * @param context
	 * @param collectOneModel
	 * @param fragmentName
	 */
	public RASMyCollectAdapter(Context context,
			RASMyCollectOneModel collectOneModel, String fragmentName) {
		this.context = context;
		this.collectOneModel = collectOneModel;
	}

	@Override
	public int getCount() {
		// The count comes straight from the model's data list, which is held by reference.
		return collectOneModel.getData().size();
	}

	/**
	 * 返回收藏列表model
	 * 
	 * @return
	 */
	public RASMyCollectOneModel getPOQDMyCollectOneLayerModel() {
		return collectOneModel;
	}

	@Override
	public Object getItem(int position) {
		// Hands out the post link string, not the model entry.
		return collectOneModel.getData().get(position).getPost_link();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0; clicks must be resolved by position or getItem.
		return 0;
	}

	@Override
	public View getView(final int position,
			View convertView, ViewGroup parent) {

		if (convertView == null) {
			// A null parent keeps the inflated row unattached, as ListView expects.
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

			// Both picture views are looked up inside the listview_local_pic_item include, because
			// their ids belong to the nested three-picture layout.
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
			// This view holds the article id as text; it is filled on every bind below.
			holder.listview_live_item_id = (TextView) convertView
					.findViewById(R.id.listview_live_item_id);

		} else {
			// The shared holder field is overwritten on every call and refers only to the row
			// bound last.
			holder = (ViewHolder) convertView.getTag();
		}
		// 只显示普通的图文行
		holder.listview_local_item_news_type.setVisibility(View.GONE);
		// Visibility is set on each bind rather than at inflation, so new and recycled rows end up
		// with the same plain layout whatever the included layouts show by default.
		holder.listview_local_pic_item_layout.setVisibility(View.GONE);
		holder.listview_viewpager.setVisibility(View.GONE);
		holder.listview_local_item_line.setVisibility(View.VISIBLE);

		holder.listview_local_pic_item_imageView.setVisibility(View.GONE);
		holder.listview_pic_item_left.setVisibility(View.GONE);
		holder.listview_local_item_layout.setVisibility(View.VISIBLE);

		// The thumbnail URL is drawn here and also written below as text.
		RASConstant.finalBitmap.display(
				holder.listview_local_item_img,
				collectOneModel.getData().get(position)
						.getItem_small_pic());
		holder.listview_local_item_title.setText(collectOneModel.getData()
				.get(position).getPost_title());
		holder.listview_local_item_desc_title.setText(collectOneModel.getData()
				.get(position).getPost_excerpt());
		// The link goes into a view of the row, so code with only the row view can read it back
		// from the text rather than from the model.
		holder.listview_local_item_urlLink.setText(collectOneModel.getData()
				.get(position).getPost_link());
		// 分享用的图片地址
		holder.listview_local_item_img_url.setText(collectOneModel.getData()
				.get(position).getItem_small_pic());
		// 文章ID，打开后收藏按钮用它
		holder.listview_live_item_id.setText(collectOneModel.getData()
				.get(position).getID());

		// Every row comes back with the same visibility set and fields filled from the entry at
		// this position.
		return convertView;

	}
}
