/*
 * Binds comment rows from RASCommentOneModel into an avatar image, the author, the content and a
 * relative age label. The age is the gap between the current time and the comment's date string.
 * Both are parsed with one "yyyy-MM-dd HH:mm:ss" format and the gap is shown in whole days, hours
 * or minutes.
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
import com.cydavo.activity.models.RASCommentOneModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RASEventsListAdapter extends BaseAdapter {

	public Context context;
	public ViewHolder holder = null;
	public RASCommentOneModel oneLayerModel;
	public String fragmentName;

	/**
	 * This constructor leaves oneLayerModel null. getCount dereferences it, so the public field
	 * must be assigned before the list is shown.
	 */
	public RASEventsListAdapter(Context context) {
		this.context = context;

	}

	public RASEventsListAdapter(Context context,
			RASCommentOneModel pOQDCommentOneLayerModel) {
		this.context = context;
		oneLayerModel = pOQDCommentOneLayerModel;
	}

	public RASEventsListAdapter(Context context,
			RASCommentOneModel pOQDCommentOneLayerModel, String fragmentName) {
		this.context = context;
		oneLayerModel = pOQDCommentOneLayerModel;
		this.fragmentName = fragmentName;

	}
	
	public int count = 0 ;

	@Override
	public int getCount() {

		return oneLayerModel.getData().size();
	}

	public RASCommentOneModel getPOQDCommentOneLayerModel() {
		return oneLayerModel;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row's comment_approved value, not the row itself.
		return oneLayerModel.getData().get(position).getComment_approved();
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.listview_newcomment_item, null);
			holder = new ViewHolder();
			convertView.setTag(holder);

			holder.listview_newcomment_item_img = (ImageView) convertView
					.findViewById(R.id.listview_newcomment_item_img);
			holder.listview_newcomment_item_name = (TextView) convertView
					.findViewById(R.id.listview_newcomment_item_name);
			holder.listview_newcomment_item_content = (TextView) convertView
					.findViewById(R.id.listview_newcomment_item_content);
			holder.listview_newcomment_item_time = (TextView) convertView
					.findViewById(R.id.listview_newcomment_item_time);

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		RASConstant.finalBitmap.display(holder.listview_newcomment_item_img,
				oneLayerModel.getData().get(position).getUser_head());
		holder.listview_newcomment_item_name.setText(oneLayerModel.getData()
				.get(position).getComment_author());
		holder.listview_newcomment_item_content.setText(oneLayerModel.getData()
				.get(position).getComment_content());
		//時間
				DateFormat df  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");  
				Date curDate =  new Date(System.currentTimeMillis());//获取当前时间  
				Date d1;
				try {
					// Formatting and reparsing the current time drops its milliseconds, so both
					// times have whole-second precision in the same default time zone.
					d1 = df.parse(df.format(curDate));
					// A date string that does not match the pattern throws here, and the catch
					// below handles it.
					Date d2 =  df.parse(oneLayerModel.getData()
							.get(position).getComment_date());
					long diff = d1.getTime() - d2.getTime();  
					
					// Integer division truncates. A gap of 90,000,000 ms is at least 86,400,000
					// and shows 1 day; 5,400,000 ms shows 1 hour; 59,999 ms shows 0 minutes. A
					// comment dated after now gives a negative gap and lands in the minutes
					// branch.
					if (diff >= 1000 * 60 * 60 * 24) {
						holder.listview_newcomment_item_time
								.setText((diff / (1000 * 60 * 60 * 24))
										+ "天前");
					} else if (diff >= 1000 * 60 * 60) {
						holder.listview_newcomment_item_time
								.setText((diff / (1000 * 60 * 60)) + "小时前");
					} else {
						holder.listview_newcomment_item_time
								.setText((diff / (1000 * 60)) + "分钟前");
					}
					
					
				} catch (Exception e) {
					// A date that does not parse shows no age rather than the last row's.
					holder.listview_newcomment_item_time.setText("");
					}
		
	

		return convertView;

	}

	class ViewHolder {
		ImageView listview_newcomment_item_img;
		TextView listview_newcomment_item_name;
		TextView listview_newcomment_item_content;
		TextView listview_newcomment_item_time;
	}
}
