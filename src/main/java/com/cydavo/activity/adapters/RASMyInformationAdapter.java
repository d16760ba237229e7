/*
 * Binds the message model's data list to list rows, reading getData() afresh on every getCount,
 * getItem and getView call, so the model and its list must be set before the list asks for rows.
 * getView inflates listview_information_layout only when no recycled row is offered and keeps the
 * row's two text views in a ViewHolder stored as the view's tag. Every bind then writes the title
 * and the URL for that position.
 */
package com.cydavo.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydavo.activity.R;
import com.cydavo.activity.models.RASMyInformationOneModel;

/**
 * 我的消息（推送消息）列表适配器。Each row shows the message title and keeps the message link in
 * a hidden view, which the item click listener opens and shares.
 */
public class RASMyInformationAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Shared by all getView calls; it holds the holder of the row bound last and is overwritten on
	 * the next bind.
	 */
	public ViewHolder holder = null;

	/**
	 * 消息列表model
	 */
	public RASMyInformationOneModel informationOneModel;

	public RASMyInformationAdapter(Context context,
			RASMyInformationOneModel informationOneModel) {
		this.context = context;
		this.informationOneModel = informationOneModel;
	}

	@Override
	public int getCount() {
		return informationOneModel.getData().size();
	}

	/**
	 * 返回消息列表model
	 */
	public RASMyInformationOneModel getPOQDMyInformationOneModel() {
		return informationOneModel;
	}

	@Override
	public Object getItem(int position) {
		// Returns the message URL string, not a model object, so a caller of getItem gets the link
		// directly.
		return informationOneModel.getData().get(position).getMsg_url();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A null convertView means no row is being reused, so the views are looked up once here; a
		// reused row gives them back through its tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_information_layout, null);
			holder = new ViewHolder();
			holder.listview_information_layout_title_desc = (TextView) convertView
					.findViewById(R.id.listview_information_layout_title_desc);
			holder.listview_information_layout_link = (TextView) convertView
					.findViewById(R.id.listview_information_layout_link);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.listview_information_layout_title_desc.setText(informationOneModel
				.getData().get(position).getMsg_title());
		// 隐藏的消息链接
		holder.listview_information_layout_link.setText(informationOneModel
				.getData().get(position).getMsg_url());

		return convertView;
	}

	class ViewHolder {

		TextView listview_information_layout_title_desc;

		TextView listview_information_layout_link;

	}
}
