/*
 * Fills the "my" menu straight from the RASConstant.POQDMyListMessageItem array: the row count is
 * the array's length, and row i shows entry i. No model is held, so the list changes only with
 * that array. getView inflates listview_mymessage_item when no recycled row is offered and keeps
 * the title view in a ViewHolder set as the view's tag.
 */
package com.cydavo.activity.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;

/**
 * “我的”界面的菜单列表：我的消息、清除缓存、意见反馈、关于我们。
 * getItem returns the row's menu text, which the item click listener compares with
 * RASConstant.POQDMyListMessageItem to pick the action.
 */
public class RASMyMessageListAdapter extends BaseAdapter {

	public Context context;
	public ViewHolder holder = null;

	public RASMyMessageListAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return RASConstant.POQDMyListMessageItem.length;
	}

	@Override
	public Object getItem(int position) {
		return RASConstant.POQDMyListMessageItem[position];
	}

	@Override
	public long getItemId(int position) {
		// All rows report id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// A reused row gives its title view back through the tag, so findViewById runs once per
		// inflated row.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_mymessage_item, null);
			holder = new ViewHolder();
			holder.listview_mymessage_item_title = (TextView) convertView
					.findViewById(R.id.listview_mymessage_item_title);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.listview_mymessage_item_title
				.setText(RASConstant.POQDMyListMessageItem[position]);

		return convertView;
	}

	class ViewHolder {

		public TextView listview_mymessage_item_title;

	}
}
