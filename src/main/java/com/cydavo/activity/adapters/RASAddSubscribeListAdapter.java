/*
 * Binds a RASAddSubscribeOneLayerModel list to rows with an image, title, description and a toggle
 * icon. Each getView reads the subscribed id list from preferences and chooses the cancel or add
 * icon from it. It then hands the row's id and that state to a new RASViewSetOnClickListener. Rows
 * are recycled through a ViewHolder stored in the view's tag.
 */
package com.cydavo.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.models.RASAddSubscribeOneLayerModel;
import com.cydavo.activity.utils.RASPreferencesMethod;

/**
 * 添加订阅列表适配器。Each row shows one subscription with a subscribe/unsubscribe toggle. The
 * subscribed ids are kept in preferences, and the toggle's starting state is read from them on
 * every bind. getItem returns the subscription id, which the item click listener opens.
 */
public class RASAddSubscribeListAdapter extends BaseAdapter {

	public Context context;
	/**
	 * Reassigned on every getView, so outside that method it refers only to the row bound last.
	 */
	public ViewHolder holder = null;

	/**
	 * 添加订阅列表model
	 */
	public RASAddSubscribeOneLayerModel addSubscribeOneLayerModel;

	public RASAddSubscribeListAdapter(Context context,
			RASAddSubscribeOneLayerModel addSubscribeOneLayerModel) {
		this.context = context;
		this.addSubscribeOneLayerModel = addSubscribeOneLayerModel;
	}

	@Override
	public int getCount() {
		// The model is held by reference, so the count follows its list when the adapter is
		// refreshed.
		return addSubscribeOneLayerModel.getList().size();
	}

	/**
	 * 返回添加订阅列表model
	 */
	public RASAddSubscribeOneLayerModel getPOQDAddSubscribeOneLayerModel() {
		return addSubscribeOneLayerModel;
	}

	@Override
	public Object getItem(int position) {
		// Returns the subscription id rather than the Subscribe entry, so callers receive the id
		// directly.
		return addSubscribeOneLayerModel.getList().get(position).getId();
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0, so click handlers must use the position or getItem to find the
		// row.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			// A null parent returns the item root unattached, as ListView requires for row views.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_addsubscription_item, null);
			holder = new ViewHolder();
			holder.listview_addsubscription_item_img = (ImageView) convertView
					.findViewById(R.id.listview_addsubscription_item_img);
			holder.listview_addsubscription_item_title = (TextView) convertView
					.findViewById(R.id.listview_addsubscription_item_title);
			holder.listview_addsubscription_item_desc = (TextView) convertView
					.findViewById(R.id.listview_addsubscription_item_desc);
			holder.listview_addsubscription_item_head_img = (ImageView) convertView
					.findViewById(R.id.listview_addsubscription_item_head_img);
			convertView.setTag(holder);
		} else {
			// A recycled row's holder already points at its child views, so no lookups are
			// repeated.
			holder = (ViewHolder) convertView.getTag();
		}

		RASAddSubscribeOneLayerModel.Subscribe subscribe = addSubscribeOneLayerModel
				.getList().get(position);

		RASConstant.finalBitmap.display(holder.listview_addsubscription_item_img,
				subscribe.getLitpic());
		holder.listview_addsubscription_item_title.setText(subscribe.getTitle());
		holder.listview_addsubscription_item_desc.setText(subscribe.getDescription());

		// 是否已经订阅
		Boolean subscribed = RASPreferencesMethod.getSubscribePreferencesList(
				context, RASConstant.POQDPreferencesSubscribeMessage[0],
				RASConstant.POQDPreferencesSubscribeMessage[1],
				RASConstant.POQDPreferencesSubscribeMessage[2]).contains(
				subscribe.getId());
		if (subscribed) {
			holder.listview_addsubscription_item_head_img
					.setBackgroundResource(R.drawable.listview_addsubscription_item_cancelsubscriptionimg);
		} else {
			holder.listview_addsubscription_item_head_img
					.setBackgroundResource(R.drawable.listview_addsubscription_item_addsubscriptionimg);
		}
		// 订阅/取消订阅：保存的是订阅的ID，我的订阅用它们请求列表
		new RASViewSetOnClickListener(context,
				holder.listview_addsubscription_item_head_img,
				subscribe.getId(), subscribe.getId(),
				"listview_addsubscription_item_head_img", subscribed);

		return convertView;
	}

	class ViewHolder {

		ImageView listview_addsubscription_item_img;

		TextView listview_addsubscription_item_title;

		TextView listview_addsubscription_item_desc;

		ImageView listview_addsubscription_item_head_img;

	}
}
