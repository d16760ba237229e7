/*
 * Shows a RASPicsInterfaceModel as list rows in which all entries with post_hd "1" share one
 * carousel row, all entries with post_cart "6" share one ad row, and every other entry gets its
 * own row. getCount and getItem apply the same two flags, so a position means the same row in
 * both, and getItem puts the carousel row at position 0 when one exists. getView recycles rows
 * through a ViewHolder but sets no content itself; it passes every child view, the model and the
 * context to a new RASNewsListAdapterLogical and calls its LocalListAdapterLogicalInit with the
 * position and fragmentName.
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
import com.cydavo.activity.logical.RASNewsListAdapterLogical;
import com.cydavo.activity.models.RASPicsInterfaceModel;
import com.cydavo.activity.models.RASPictureModel;
import com.ralroLia.autoscrollviewpager.WalkCloudsViewPager;

public class RASLocalListAdapter extends BaseAdapter {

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
		
		TextView listview_live_item_zhuanti;

	}

	/**
	 * ViewHolder实体类
	 */
	public ViewHolder holder = null;

	/**
	 * 传递进来的当前模块名称
	 */
	public String fragmentName;

	/**
	 * 上下文环境传递进来
	 */
	public Context context;

	/**
	 * 图片1层列表model
	 */
	public RASPicsInterfaceModel oneLayerModel;

	/**
	 * With only a context, oneLayerModel stays null, so getCount reports zero rows until the field
	 * is set.
	 */
	public RASLocalListAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 构造方法
	 * 
	 * @param context
	 * @param oneLayerModel
	 */
	public RASLocalListAdapter(Context context,
			RASPicsInterfaceModel oneLayerModel) {
		this.context = context;
		this.oneLayerModel = oneLayerModel;
	}
	
	public RASLocalListAdapter(Context context,
			RASPicsInterfaceModel oneLayerModel,String fragmentName) {
		this.context = context;
		this.oneLayerModel = oneLayerModel;
		this.fragmentName = fragmentName;
	}

	public int count = 0;

	/**
	 * 得到数量：普通item的数量 + 顶部viewpager + 广告轮播
	 */
	@Override
	public int getCount() {
		// 是否有顶部轮播的item（post_hd为"1"）
		boolean hasCarouselRow = false;
		// 是否有广告轮播的item（post_cart为"6"）
		boolean hasAdRow = false;

		// 普通item数量
		int rowCount = 0;
		// A null model gives zero rows.
		if (oneLayerModel != null) {
			for (int i = 0; i < oneLayerModel.getData().size(); i++) {
				// post_hd is null-checked, but post_cart is not, so an entry with a null post_cart
				// throws at the equals call below.
				if (oneLayerModel.getData().get(i).getPost_hd() != null) {
					if (oneLayerModel.getData().get(i).getPost_hd()
							.equals("1")) {
						hasCarouselRow = true;
					}
				}
				if (oneLayerModel.getData().get(i).getPost_cart()
						.equals("6")) {
					hasAdRow = true;
				}
				// "1".equals keeps a null post_hd from throwing here. Only entries that are
				// neither carousel nor ad are counted one by one.
				if (!"1".equals(oneLayerModel.getData().get(i).getPost_hd())
						&& !oneLayerModel.getData().get(i).getPost_cart()
								.equals("6")) {
					rowCount = rowCount + 1;
				}
			}
		}
		// Each flag adds one row however many entries set it. For example, [carousel, plain, ad,
		// plain, ad] gives 2 plain rows + 1 carousel + 1 ad = 4.
		if (hasCarouselRow) {
            rowCount = rowCount + 1;
		}
		if (hasAdRow) {
            rowCount = rowCount + 1;
		}

		return rowCount;

	}

	/**
	 * 返回一层model
	 * 
	 * @return
	 */
	public RASPicsInterfaceModel getPOQDNewsOneLayerModel() {
		return oneLayerModel;
	}

	/**
	 * The link of the entry a row shows, rows counted as getCount counts them: the carousel row
	 * (post_hd "1") gives its first entry's link, the ad row (post_cart "6") its first ad's.
	 */
	@Override
	public Object getItem(int position) {
		// Trace for [A plain, B post_hd "1", C post_cart "6", D plain, E post_cart "6"]. The first
		// loop finds B, so position 0 returns B's link and numbering starts at 1. The second loop
		// gives A row 1, skips B, gives C row 2 as the ad row, gives D row 3, and skips E as a
		// later ad. That is 4 rows, matching getCount.
		int row = 0;
		for (RASPictureModel item : oneLayerModel.getData()) {
			if ("1".equals(item.getPost_hd())) {
				if (position == 0) {
					return item.getPost_link();
				}
				row = 1;
				break;
			}
		}
		boolean adRow = false;
		for (RASPictureModel item : oneLayerModel.getData()) {
			boolean ad = item.getPost_cart().equals("6");
			// Skips any ad after the first ad, and any non-ad carousel entry, since those are
			// already covered by the single ad row and the carousel row.
			if ((ad && adRow) || (!ad && "1".equals(item.getPost_hd()))) {
				continue;
			}
			adRow = adRow || ad;
			if (row++ == position) {
				return item.getPost_link();
			}
		}
		// Positions past the last row, such as 4 in the trace above, return null.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_local_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);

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
			
			// This view exists only in this adapter's holder; it is passed on to the list logic
			// along with the rest.
			holder.listview_live_item_zhuanti = (TextView) convertView
					.findViewById(R.id.listview_local_item_zhuanti);

		} else {
			// A recycled row reuses the holder from its tag, so the lookups above run once per
			// inflated view.
			holder = (ViewHolder) convertView.getTag();
		}

		/**
		 * 渲染第一项时重置刷新标志
		 */
		if (position == 0) {

			RASConstant.AsyncTaskRefresh = false;

		}

		// 构造公共的列表逻辑
		localListAdapterLogical = new RASNewsListAdapterLogical(
				holder.listview_viewpager, holder.listview_viewpager_points,
				holder.listview_viewpager_count, holder.listview_local_item_layout,
				holder.listview_local_pic_item_layout,
				holder.listview_local_item_img, holder.listview_pic_item_left,
				holder.listview_local_item_title,
				holder.listview_local_item_desc_title,
				holder.listview_local_item_news_type,
				holder.listview_local_item_line, holder.listview_viewpager_title,
				holder.listview_local_pic_item_title, holder.mPosterPager,
				holder.listview_pic_item_middle, holder.listview_pic_item_right,
				oneLayerModel, context, holder.listview_local_pic_item_imageView,
				holder.listview_local_item_urlLink,
				holder.listview_local_item_img_url,
				holder.listview_live_item_id,
				holder.listview_pic_item_record_item_post_tuji,
				holder.listview_live_item_zhuanti);
		// LocalListAdapterLogical方法
		localListAdapterLogical.LocalListAdapterLogicalInit(position,
				fragmentName);
		
		// The row's content was set by LocalListAdapterLogicalInit; a new logic object is built on
		// every bind, and the field keeps only the latest one.
		return convertView;
	}

	/**
	 * LocalListAdapter的实体类
	 */
	RASNewsListAdapterLogical localListAdapterLogical;

	/**
	 * Event的实体类
	 */
	RASNewsListAdapterLogical eventsListAdapterLogical;

	/**
	 * Economic的实体类
	 */
	RASNewsListAdapterLogical economicsListAdapterLogical;
}
