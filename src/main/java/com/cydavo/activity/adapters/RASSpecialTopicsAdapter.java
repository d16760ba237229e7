/*
 * Binds the topic model's data list to list rows, reading getData() on each call, so the model and
 * its list must be set before the list draws. getView inflates listview_special_topics_layout only
 * when no recycled row is offered and caches its three text views in a ViewHolder stored as the
 * view's tag. Each bind writes the title, the excerpt and the link for that position. The post ID
 * is set as the line view's tag.
 */
package com.cydavo.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydavo.activity.R;
import com.cydavo.activity.models.RASPicsInterfaceModel;

/**
 * 专题列表适配器。One row per entry of getData(): title, description, and the page link kept in
 * the row's hidden line view, which the item click listener opens and shares.
 */
public class RASSpecialTopicsAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Shared by all getView calls; it holds only the holder of the row bound last.
	 */
	public ViewHolder holder = null;

	/**
	 * 专题列表model
	 */
	public RASPicsInterfaceModel specialTopicsOneModel;

	public RASSpecialTopicsAdapter(Context context,
			RASPicsInterfaceModel specialTopicsOneModel) {
		this.context = context;
		this.specialTopicsOneModel = specialTopicsOneModel;
	}

	@Override
	public int getCount() {
		return specialTopicsOneModel.getData().size();
	}

	/**
	 * 返回专题列表model
	 */
	public RASPicsInterfaceModel getPOQDSpecialTopicsOneModel() {
		return specialTopicsOneModel;
	}

	@Override
	public Object getItem(int position) {
		// Returns the topic's link string rather than its model entry.
		return specialTopicsOneModel.getData().get(position).getPost_link();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// With no recycled row, the views are found once here; a reused row hands them back
		// through its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_special_topics_layout, null);
			holder = new ViewHolder();
			holder.listview_special_topics_layout_title = (TextView) convertView
					.findViewById(R.id.listview_special_topics_layout_title);
			holder.listview_special_topics_layout_desc_content = (TextView) convertView
					.findViewById(R.id.listview_special_topics_layout_desc_content);
			holder.listview_special_topics_item_line = (TextView) convertView
					.findViewById(R.id.listview_special_topics_item_line);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.listview_special_topics_layout_title.setText(specialTopicsOneModel
				.getData().get(position).getPost_title());
		holder.listview_special_topics_layout_desc_content
				.setText(specialTopicsOneModel.getData().get(position)
						.getPost_excerpt());
		// 隐藏的line里存放专题的链接地址
		holder.listview_special_topics_item_line.setText(specialTopicsOneModel
				.getData().get(position).getPost_link());
		// The same hidden view carries two values: the link as its text and the post ID as its
		// tag. Both are overwritten on every bind, so a reused row never keeps another topic's
		// values.
		holder.listview_special_topics_item_line.setTag(specialTopicsOneModel.getData().get(position).getID());

		return convertView;
	}

	class ViewHolder {

		TextView listview_special_topics_layout_title;

		TextView listview_special_topics_layout_desc_content;

		TextView listview_special_topics_item_line;

	}
}
