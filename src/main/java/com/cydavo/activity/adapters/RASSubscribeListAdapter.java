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
import com.cydavo.activity.logical.RASSubscribeListAdapterLogical;
import com.cydavo.activity.models.RASSubscribeOneLayerModel;

/**
 * 我的订阅/推荐订阅列表适配器。Each subscription gives a header row followed by one row per
 * article; every row inflates listview_subscribe_item and hands its views and the position to
 * RASSubscribeListAdapterLogical.
 */
public class RASSubscribeListAdapter extends BaseAdapter {

	public Context context;
	public ViewHolder holder = null;
	public RASSubscribeOneLayerModel subscribeOneLayerModel;

	public RASSubscribeListAdapter(Context context,
			RASSubscribeOneLayerModel POQDSubscribeListModel) {
		this.context = context;
		this.subscribeOneLayerModel = POQDSubscribeListModel;
	}

	public RASSubscribeOneLayerModel getPOQDSubscribeListModel() {
		return subscribeOneLayerModel;
	}

	/**
	 * Replacing the model does not redraw the list. The change shows only after
	 * notifyDataSetChanged.
	 */
	public void setPOQDSubscribeListModel(
			RASSubscribeOneLayerModel pOQDSubscribeListModel) {
		this.subscribeOneLayerModel = pOQDSubscribeListModel;
	}

	@Override
	public int getCount() {
		// A null model (the recommended list when page 1 did not parse) gives no rows.
		int allCount = 0;
		if (subscribeOneLayerModel != null && subscribeOneLayerModel.getList() != null) {
			for (int i = 0; i < subscribeOneLayerModel.getList().size(); i++) {
				// 订阅大标题
				allCount += 1;
				// 订阅的文章
				if (subscribeOneLayerModel.getList().get(i).getList() != null) {
					allCount += subscribeOneLayerModel.getList().get(i).getList().size();
				}
			}
		}
		return allCount;
	}

	@Override
	public Object getItem(int position) {
		return RASSubscribeListAdapterLogical.getSubscribeModels;
	}

	/**
	 * A list asks for the row id just before it reports a tap. The two subscription lists share
	 * getSubscribeModels, and whichever list bound rows last filled it, so it is rebuilt here
	 * from this list's model: the item click listener then reads the tapped list's row.
	 */
	@Override
	public long getItemId(int position) {
		RASSubscribeListAdapterLogical.getAllArrayList(subscribeOneLayerModel);
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_subscribe_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);

			holder.listview_subscribe_item_Interval_bg_layout = (LinearLayout) convertView
					.findViewById(R.id.listview_subscribe_item_Interval_bg_layout);
			holder.listview_subscribe_one_item_RelativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.listview_subscribe_one_item_RelativeLayout);
			holder.listview_subscribe_one_item_ImageView = (ImageView) convertView
					.findViewById(R.id.listview_subscribe_one_item_ImageView);
			holder.listview_subscribe_one_item_TextView = (TextView) convertView
					.findViewById(R.id.listview_subscribe_one_item_TextView);
			holder.listview_subscribe_item_layout = (RelativeLayout) convertView
					.findViewById(R.id.listview_subscribe_item_layout);
			holder.listview_subscribe_item_img = (ImageView) convertView
					.findViewById(R.id.listview_subscribe_item_img);
			holder.listview_subscribe_item_title = (TextView) convertView
					.findViewById(R.id.listview_subscribe_item_title);
			holder.listview_subscribe_item_desc_title = (TextView) convertView
					.findViewById(R.id.listview_subscribe_item_desc_title);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Built on every bind from the model held at that moment; it rebuilds the shared
		// getSubscribeModels that the item click listener reads.
		RASSubscribeListAdapterLogical subscribeListLogical = new RASSubscribeListAdapterLogical(
				holder.listview_subscribe_item_Interval_bg_layout,
				holder.listview_subscribe_one_item_RelativeLayout,
				holder.listview_subscribe_item_layout,
				holder.listview_subscribe_item_img,
				holder.listview_subscribe_item_title,
				holder.listview_subscribe_item_desc_title,
				holder.listview_subscribe_one_item_ImageView,
				subscribeOneLayerModel,
				holder.listview_subscribe_one_item_TextView, context);
		subscribeListLogical.SubscribeListAdapterLogicalInit(position);

		return convertView;
	}

	class ViewHolder {

		LinearLayout listview_subscribe_item_Interval_bg_layout;
		RelativeLayout listview_subscribe_one_item_RelativeLayout;
		ImageView listview_subscribe_one_item_ImageView;
		TextView listview_subscribe_one_item_TextView;
		RelativeLayout listview_subscribe_item_layout;
		ImageView listview_subscribe_item_img;
		TextView listview_subscribe_item_title;
		TextView listview_subscribe_item_desc_title;

	}
}
