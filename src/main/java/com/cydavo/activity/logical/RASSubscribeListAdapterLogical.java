package com.cydavo.activity.logical;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.models.RASSubscribeOneLayerModel;
import com.cydavo.activity.models.RASSubscribeThreeLayerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the rows of the subscription lists (我的订阅 / 推荐订阅) from a RASSubscribeOneLayerModel onto
 * views handed in by the caller: one header row per subscription followed by its articles.
 */
public class RASSubscribeListAdapterLogical {
	LinearLayout listview_subscribe_interval_item_LinearLayout;
	RelativeLayout listview_subscribe_one_item_RelativeLayout;
	RelativeLayout listview_subscribe_item_layout;
	ImageView listview_subscribe_item_img;
	TextView listview_subscribe_item_title;
	TextView listview_subscribe_item_desc_title;
	ImageView listview_subscribe_one_item_ImageView;
	TextView listview_subscribe_one_item_TextView;
	/**
	 * Static and shared by every instance, so the list click handler can read the row it was
	 * given. Each construction clears and rebuilds it from its own model: header 1, its articles,
	 * header 2, its articles, and so on. Row r of the list shows entry r.
	 */
	public static List<RASSubscribeThreeLayerModel> getSubscribeModels = new ArrayList<RASSubscribeThreeLayerModel>();

	public RASSubscribeListAdapterLogical(LinearLayout listview_subscribe_interval_item_LinearLayout,
			RelativeLayout listview_subscribe_one_item_RelativeLayout,
			RelativeLayout listview_subscribe_item_layout,
			ImageView listview_subscribe_item_img,
			TextView listview_subscribe_item_title,
			TextView listview_subscribe_item_desc_title,
			ImageView listview_subscribe_one_item_ImageView,
			RASSubscribeOneLayerModel subscribeOneLayerModel,
			TextView listview_subscribe_one_item_TextView,
			Context context) {
		this.listview_subscribe_interval_item_LinearLayout = listview_subscribe_interval_item_LinearLayout;
		this.listview_subscribe_one_item_RelativeLayout = listview_subscribe_one_item_RelativeLayout;
		this.listview_subscribe_item_layout = listview_subscribe_item_layout;
		this.listview_subscribe_item_img = listview_subscribe_item_img;
		this.listview_subscribe_item_title = listview_subscribe_item_title;
		this.listview_subscribe_item_desc_title = listview_subscribe_item_desc_title;
		this.listview_subscribe_one_item_ImageView = listview_subscribe_one_item_ImageView;
		this.listview_subscribe_one_item_TextView = listview_subscribe_one_item_TextView;
		getAllArrayList(subscribeOneLayerModel);
	}

	/**
	 * Flattens the model into getSubscribeModels. A header carries the subscription's id, title
	 * and icon and the description "订阅大标题", which is how headers are told from articles.
	 */
	public static void getAllArrayList(RASSubscribeOneLayerModel subscribeOneLayerModel) {
		getSubscribeModels.clear();
		for (int oneLayer = 0; oneLayer < subscribeOneLayerModel.getList().size(); oneLayer++) {
			RASSubscribeOneLayerModel.Subscribe subscribe = subscribeOneLayerModel.getList().get(oneLayer);
			//订阅大标题
			RASSubscribeThreeLayerModel threeLayer = new RASSubscribeThreeLayerModel();
			threeLayer.setId(subscribe.getId());
			threeLayer.setTitle(subscribe.getTitle());
			threeLayer.setLitpic(subscribe.getLitpic());
			threeLayer.setDescription("订阅大标题");
			getSubscribeModels.add(threeLayer);
			//订阅的文章
			if (subscribe.getList() != null) {
				getSubscribeModels.addAll(subscribe.getList());
			}
		}
	}

	/**
	 * Binds row position. Every branch sets both sections, since rows are recycled.
	 */
	public void SubscribeListAdapterLogicalInit(int position) {
		// As in the home list, a failure leaves the row as bound so far.
		try {
			RASSubscribeThreeLayerModel threeLayerModel = getSubscribeModels.get(position);
			if (threeLayerModel.getDescription().equals("订阅大标题")) {
				listview_subscribe_interval_item_LinearLayout.setVisibility(View.VISIBLE);
				listview_subscribe_one_item_RelativeLayout.setVisibility(View.VISIBLE);
				listview_subscribe_item_layout.setVisibility(View.GONE);
				listview_subscribe_one_item_TextView.setText(threeLayerModel.getTitle());
				RASConstant.finalBitmap.display(listview_subscribe_one_item_ImageView, threeLayerModel.getLitpic());
			} else {
				listview_subscribe_interval_item_LinearLayout.setVisibility(View.GONE);
				listview_subscribe_one_item_RelativeLayout.setVisibility(View.GONE);
				listview_subscribe_item_layout.setVisibility(View.VISIBLE);
				String urlString = threeLayerModel.getLitpic();
				// An article without a picture shows title and description only.
				if (urlString == null || urlString.equals("")) {
					listview_subscribe_item_img.setVisibility(View.GONE);
				} else {
					listview_subscribe_item_img.setVisibility(View.VISIBLE);
					RASConstant.finalBitmap.display(listview_subscribe_item_img, urlString);
				}
				listview_subscribe_item_title.setText(threeLayerModel.getTitle());
				listview_subscribe_item_desc_title.setText(threeLayerModel.getDescription());
			}
		} catch (Exception e) {
		}
	}
}
