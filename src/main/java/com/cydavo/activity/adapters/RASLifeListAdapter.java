/*
 * Shows a list of life entries from a RASLifeOneModel, one row per entry in its data list, in the
 * shared listview_local_item layout. getCount, getItem and getView all read oneLayerLifeModel
 * directly, so the model must be set, by the two- or three-argument constructor or the public
 * field, before the list asks for rows. getView inflates a row only when no recycled view is
 * offered and keeps its child views in a ViewHolder stored as the view's tag. Each bind then hides
 * the carousel, news-type and picture-set sections and fills only the single-image section with
 * the entry's picture, title, link, id and an address/phone line.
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
import com.cydavo.activity.models.RASLifeOneModel;
import com.cydavo.activity.models.RASLifeTwoModel;
import com.ralroLia.autoscrollviewpager.WalkCloudsViewPager;

/**
 * 生活列表适配器
 */
public class RASLifeListAdapter extends BaseAdapter {

	/**
	 * 列表的item实体类
	 */
	class ViewHolder {

		/**
		 * 列表顶部的viewpager里面的viewpager实体类
		 */
		WalkCloudsViewPager mPosterPager;
		
		/**
		 * 列表顶部的viewpager里面的viewpager的红点标记
		 */
		LinearLayout listview_viewpager_points;
		
		/**
		 * 列表顶部
		 */
		LinearLayout listview_viewpager;

		/**
		 * 列表正常图片item的图片
		 */
		ImageView listview_local_item_img;

		/**
		 * 列表正常图片item展示图集时候的左图
		 */
		ImageView listview_pic_item_left;

		/**
		 * 列表正常图片item的标题
		 */
		TextView listview_local_item_title;

		/**
		 * 隐藏的链接地址
		 */
		TextView listview_local_item_urlLink;

		/**
		 * 列表正常图片item的介绍
		 */
		TextView listview_local_item_desc_title;

		/**
		 * 列表正常图片item的新闻类型
		 */
		TextView listview_local_item_news_type;

		/**
		 * 列表正常图片item
		 */
		RelativeLayout listview_local_item_layout;

		/**
		 * 列表正常图片item的分隔线
		 */
		TextView listview_local_item_line;

		/**
		 * 顶部viewpager里面的viewpager的标题
		 */
		TextView listview_viewpager_title;

		/**
		 * 顶部viewpager里面的viewpager的计数
		 */
		TextView listview_viewpager_count;

		/**
		 * 列表正常图片item展示图集时候的标题
		 */
		TextView listview_local_pic_item_title;

		/**
		 * 列表正常图片item展示图集时候的右图
		 */
		ImageView listview_pic_item_right;

		/**
		 * 列表正常图片item展示图集时候的中图
		 */
		ImageView listview_pic_item_middle;

		/**
		 * 列表正常图片item展示图集的layout
		 */
		RelativeLayout listview_local_pic_item_layout;

		/**
		 * 列表正常图片item展示图集的整item
		 */
		ImageView listview_local_pic_item_imageView;

		/**
		 * 隐藏的小图地址
		 */
		TextView listview_local_item_img_url;

		/**
		 * 文章的ID
		 */
		TextView listview_live_item_id;

		/**
		 * 图集
		 */
		TextView listview_pic_item_record_item_post_tuji;

	}

	/**
	 * ViewHolder实体类
	 */
	public ViewHolder holder = null;

	/**
	 * 当前的模块
	 */
	public String fragmentName;
	
	/**
	 * 上下文环境传递进来
	 */
	public Context context;

	/**
	 * 1层列表model
	 */
	public RASLifeOneModel oneLayerLifeModel;

	/**
	 * Leaves oneLayerLifeModel null, and every adapter method dereferences it, so the field must
	 * be assigned before this adapter is attached to a list.
	 */
	public RASLifeListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param oneLayerLifeModel
	 */
	public RASLifeListAdapter(Context context,
			RASLifeOneModel oneLayerLifeModel) {
		this.context = context;
		this.oneLayerLifeModel = oneLayerLifeModel;
	}
	
	/**
	 * 带模块名称的构造方法
	 * 
	 * @param context
	 * @param oneLayerLifeModel
	 * @param fragmentName
	 */
	public RASLifeListAdapter(Context context,
			RASLifeOneModel oneLayerLifeModel,String fragmentName) {
		this.context = context;
		this.oneLayerLifeModel = oneLayerLifeModel;
		this.fragmentName = fragmentName;
	}

	public int count = 0;

	@Override
	public int getCount() {

		
		// One row per data entry. No carousel or ad rows are added here, unlike in
		// RASLocalListAdapter.
		return oneLayerLifeModel.getData().size();

	}

	/**
	 * 返回一层model
	 * 
	 * @return
	 */
	public RASLifeOneModel getPOQDLifeOneLayerModel() {
		return oneLayerLifeModel;
	}

	@Override
	public Object getItem(int position) {
		// Returns the entry's link string rather than the entry object, so callers get a String
		// back for a position.
		return oneLayerLifeModel.getData().get(position).getLink();

	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart; the position or getItem has to be
		// used instead.
		return 0;
	}

	@Override
	public View getView(final int position,
			View convertView, ViewGroup parent) {

		// The findViewById lookups run only for a freshly inflated row; a recycled convertView
		// brings its already-filled holder back through its tag.
		if (convertView == null) {
			// With a null root, the inflated view gets no LayoutParams built for the list as its
			// parent.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_local_item, null);
			// holder is one field shared by all calls and is overwritten on every getView, so it
			// refers only to the row currently being bound.
			holder = new ViewHolder();
			convertView.setTag(holder);

			// The carousel views sit inside the listview_local_item_listview_viewpager container,
			// so they are looked up in two steps; if that container is absent, the second
			// findViewById runs on null and throws.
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

			// Found from the row root rather than through the container; findViewById searches the
			// whole subtree, so it still reaches the view inside the include.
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

			// The picture-set views are looked up the same way, inside the listview_local_pic_item
			// container.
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
		// Visibility is reset on every bind because recycled rows keep whatever state they had
		// before. After these lines, only the single-image layout and its separator remain
		// visible.
		holder.listview_local_item_news_type.setVisibility(View.GONE);
		holder.listview_local_pic_item_layout.setVisibility(View.GONE);
		holder.listview_viewpager.setVisibility(View.GONE);
		holder.listview_local_item_line.setVisibility(View.VISIBLE);

		holder.listview_local_pic_item_imageView.setVisibility(View.GONE);
		holder.listview_pic_item_left.setVisibility(View.GONE);
		holder.listview_local_item_layout.setVisibility(View.VISIBLE);

		// Hands the row's image view and the entry's picture URL to the shared display helper held
		// in RASConstant.
		RASConstant.finalBitmap.display(
				
				holder.listview_local_item_img,
				oneLayerLifeModel.getData().get(position)
						.getPicurl());
		
		
		holder.listview_local_item_title.setText(oneLayerLifeModel.getData()
				.get(position).getTitle());

		// The link and id are written into views of the row itself, so code that holds only the
		// row view can read them back.
		holder.listview_local_item_urlLink.setText(oneLayerLifeModel.getData()
				.get(position).getLink());
		// String.valueOf makes this the CharSequence overload; passing an int to setText would be
		// read as a string resource id instead.
		holder.listview_live_item_id.setText(String.valueOf(oneLayerLifeModel.getData()
				.get(position).getId()));
		// Builds two lines from address and phone. For example, address "A" and tel "B" give
		// "地址：A\n联系电话：B". A null field appears as the text "null".
		holder.listview_local_item_desc_title
				.setText("地址："+oneLayerLifeModel.getData().get(position)
						.getAddress()+"\n联系电话："+oneLayerLifeModel.getData().get(
								position).getTel());

		
		
		
		return convertView;

	}
}
