/*
 * Shows a grid of app icons from RASAppInterfaceModel and attaches click behavior to each icon.
 * getView recycles cells through a ViewHolder kept in the view's tag. It hands the item's icon
 * value to the shared RASConstant.finalBitmap for display, then picks which listeners to construct
 * from the item's type and name. Every call reads the model's data list directly, so the count and
 * the rows follow that list as it currently stands.
 */
package com.cydavo.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.models.RASAppInterfaceModel;

public class RASApplicationAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Shared by all getView calls and reassigned on each one, so it refers to the cell being bound
	 * only during that call.
	 */
	public ViewHolder holder = null;

	public RASAppInterfaceModel appInterfaceModel;

	public RASApplicationAdapter(Context context,
			RASAppInterfaceModel appInterfaceModel) {
		this.context = context;
		this.appInterfaceModel = appInterfaceModel;
	}

	@Override
	public int getCount() {
		// Requires a non-null model whose data list is non-null; the grid shows exactly that
		// list's size.
		return appInterfaceModel.getData().size();
	}

	@Override
	public Object getItem(int position) {
		return appInterfaceModel.getData().get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A fresh cell is inflated without a parent and its holder is stored as the tag, so
		// recycled cells skip the findViewById lookups.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.gridview_app_item, null);
			holder = new ViewHolder();
			holder.gridview_app_item_image = (ImageView) convertView
					.findViewById(R.id.gridview_app_item_image);
			holder.gridview_app_item_horizontal_line_image = (ImageView) convertView
					.findViewById(R.id.gridview_app_item_horizontal_line_image);
			holder.gridview_app_item_vertical_line_image = (ImageView) convertView
					.findViewById(R.id.gridview_app_item_vertical_line_image);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RASConstant.finalBitmap.display(holder.gridview_app_item_image,
				appInterfaceModel.getData().get(position).getIcon());

		// A RASViewSetOnClickListener is built on every bind, recycled cells included, from the
		// current item's values; an item of no known type gets none.
		holder.gridview_app_item_image.setOnClickListener(null);
		if (appInterfaceModel.getData().get(position)
				.getType().equals("1")) {
			new RASViewSetOnClickListener(context,
					holder.gridview_app_item_image, "QRCode");
		}
		if (appInterfaceModel.getData().get(position)
				.getType().equals("2")) {
			new RASViewSetOnClickListener(context,
					holder.gridview_app_item_image, "POQDBidActivity");
		}

		// The name test runs before the type "0" test and the two are joined by else. An item
		// matching the name gets the fixed address instead of its own reurl, even when its type is
		// "0".
		if (appInterfaceModel.getData().get(position)
				.getName().equals("旅游")) {

			new RASViewSetOnClickListener(context,
					holder.gridview_app_item_image,
					"gridview_app_item_image",
					"http://lvyou.baidu.com/qingdao",
					appInterfaceModel.getData().get(
							position).getWaptype(),
					appInterfaceModel.getData().get(
							position).getName());

		} else if (appInterfaceModel.getData().get(
				position).getType().equals("0")) {
			
			new RASViewSetOnClickListener(context,
					holder.gridview_app_item_image,
					"gridview_app_item_image",
					appInterfaceModel.getData().get(
							position).getReurl(),
					appInterfaceModel.getData().get(
							position).getWaptype(),
					appInterfaceModel.getData().get(
							position).getName());

		}
		return convertView;
	}

	/**
	 * Caches the three image views of one grid cell; only gridview_app_item_image is read while
	 * binding.
	 */
	class ViewHolder {

		public ImageView gridview_app_item_image;
		public ImageView gridview_app_item_horizontal_line_image;
		public ImageView gridview_app_item_vertical_line_image;

	}
}
