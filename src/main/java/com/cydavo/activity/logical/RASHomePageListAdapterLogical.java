/*
 * Turns a home-page data model into list rows and binds one recycled row view to a list position.
 * The first constructor stores the row's views and rebuilds the static getSubscribeModels list:
 * data entry 0 fills the top carousel arrays, entry 4 fills the ad carousel arrays, and entries 1
 * to 3 each become a header followed by their items. HomePageListAdapterLogicalInit then shows one
 * section per position. Position 0 is the top carousel and position 1 is the button bar. Any
 * position p of 2 or more draws getSubscribeModels entry p - 2 as a header, a three-picture shop
 * row or a plain item. Because the list is static, every instance reads the list built by the most
 * recent call to the first constructor.
 */
package com.cydavo.activity.logical;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.R;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.listeners.RASViewSetOnClickListener;
import com.cydavo.activity.models.RASHomePageOneModel;
import com.cydavo.activity.models.RASSubscribeThreeLayerModel;
import com.cydavo.activity.views.RASScrollViewPagerInit;
import com.ralroLia.autoscrollviewpager.WalkCloudsViewPager;

import java.util.ArrayList;
import java.util.List;

public class RASHomePageListAdapterLogical {
	/**
	 * Views of one list row, handed in by the first constructor. Each bind toggles their
	 * visibility so that only one section of the row shows.
	 */
	LinearLayout listview_homepage_interval_item_LinearLayout;
	RelativeLayout listview_homepage_one_item_RelativeLayout;
	RelativeLayout listview_homepage_item_layout;
	ImageView listview_homepage_item_img;
	TextView listview_homepage_item_title;
	TextView listview_homepage_item_desc_title;
	ImageView listview_homepage_one_item_ImageView;
	TextView listview_homepage_one_item_TextView;
	RASHomePageOneModel homepageOneLayerModel;
	/**
	 * Static and shared by every instance. Each run of the first constructor clears it and refills
	 * it, so all rows bind against the model passed most recently.
	 */
	public static List<RASSubscribeThreeLayerModel> getSubscribeModels = new ArrayList<RASSubscribeThreeLayerModel>();
	WalkCloudsViewPager homepage_viewPager;
	TextView listview_homepage_scrollViewpager_title_textView;
	LinearLayout listview_homepage_scrollViewpager_LinearLayout;
	Context context;
	TextView listview_viewpager_count;
	LinearLayout listview_viewpager;
	/**
	 * Number of slides in the top carousel, taken from data entry 0. When it is zero, position 0
	 * renders as an empty row.
	 */
	int oneLayerModelListSize;
	/**
	 * The url, title and link arrays are parallel: index i of each belongs to the same carousel
	 * slide. viewPagerCirculation fills them, and the carousel builders read them.
	 */
	String[] viewPagerImageUrls;
	String[] adViewPagerImageUrls;
	String[] viewPagertitle;
	String[] adViewPagertitle;
	String[] viewPagerLink;
	LinearLayout listview_homepage_button_layout;
	String[] adViewPagerLink;
	ImageView listview_homepage_threepic_item_pic_left;
	ImageView listview_homepage_threepic_item_pic_middle;
	ImageView listview_homepage_threepic_item_pic_right;
	TextView listview_homepage_threepic_item_text_left;
	TextView listview_homepage_threepic_item_text_middle;
	TextView listview_homepage_threepic_item_text_right;
	RelativeLayout listview_homepage_pics_item_LinearLayout;
	TextView listview_homepage_local_item_urlLink;
	TextView listview_homepage_local_item_title;
	TextView listview_homepage_local_item_desc;
	TextView listview_homepage_local_item_img;
	/**
	 * Number of slides in the ad carousel, taken from data entry 4. It sizes the three ad arrays.
	 */
	int oneLayerModelADListSize;
	TextView listview_viewpager_adcount;
	WalkCloudsViewPager homepage_adviewPager;
	TextView listview_homepage_scrollViewpager_title_adtextView;
	LinearLayout listview_homepage_scrollViewpager_adLinearLayout;
	LinearLayout listview_adviewpager;
	ImageView listview_button_layout_News_ImageView;
	ImageView listview_button_layout_Lives_ImageView;
	ImageView listview_button_layout_Community_ImageView;
	ImageView listview_button_layout_Bids_ImageView;
	ImageView listview_button_layout_Facilitate_ImageView;
	ImageView listview_button_layout_Shopping_ImageView;
	ImageView listview_button_layout_Discount_ImageView;
	ImageView listview_button_layout_QRCode_ImageView;
    int one_item_count;
    int two_item_count;
	

	/**
	 * The parameters named listview_subscribe_* are stored in the listview_homepage_* fields of
	 * the same role.
	 */
	public RASHomePageListAdapterLogical(LinearLayout listview_subscribe_interval_item_LinearLayout,
			RelativeLayout listview_subscribe_one_item_RelativeLayout,
			RelativeLayout listview_subscribe_item_layout,
			ImageView listview_subscribe_item_img,
			TextView listview_subscribe_item_title,
			TextView listview_subscribe_item_desc_title,
			ImageView listview_subscribe_one_item_ImageView,
			RASHomePageOneModel homepageOneLayerModel,
			TextView listview_subscribe_one_item_TextView,
			WalkCloudsViewPager homepage_viewPager,
			TextView listview_homepage_scrollViewpager_title_textView,
			LinearLayout listview_homepage_scrollViewpager_LinearLayout,
			TextView listview_viewpager_count,
			LinearLayout listview_viewpager,
			LinearLayout listview_homepage_button_layout,
			 Context context,
			 ImageView listview_homepage_threepic_item_pic_left,
			 ImageView listview_homepage_threepic_item_pic_middle,
			 ImageView listview_homepage_threepic_item_pic_right,
			 TextView listview_homepage_threepic_item_text_left,
			 TextView listview_homepage_threepic_item_text_middle,
			 TextView listview_homepage_threepic_item_text_right,
			 RelativeLayout listview_homepage_pics_item_LinearLayout,
			 TextView listview_homepage_local_item_urlLink,
			 TextView listview_homepage_local_item_title,
			 TextView listview_homepage_local_item_desc,
			 TextView listview_homepage_local_item_img,
			 TextView listview_viewpager_adcount,
			 WalkCloudsViewPager homepage_adviewPager,
			 TextView listview_homepage_scrollViewpager_title_adtextView,
			 LinearLayout listview_homepage_scrollViewpager_adLinearLayout,
			 LinearLayout listview_adviewpager) {
		this.listview_homepage_interval_item_LinearLayout = listview_subscribe_interval_item_LinearLayout;
		this.listview_homepage_one_item_RelativeLayout = listview_subscribe_one_item_RelativeLayout;
		this.listview_homepage_item_img = listview_subscribe_item_img;
		this.listview_homepage_item_title = listview_subscribe_item_title;
		this.listview_homepage_item_desc_title = listview_subscribe_item_desc_title;
		this.listview_homepage_one_item_ImageView = listview_subscribe_one_item_ImageView;
		this.homepageOneLayerModel = homepageOneLayerModel;
		this.listview_homepage_item_layout = listview_subscribe_item_layout;
		this.listview_homepage_one_item_TextView = listview_subscribe_one_item_TextView;
		this.homepage_viewPager = homepage_viewPager;
		this.listview_homepage_scrollViewpager_title_textView = listview_homepage_scrollViewpager_title_textView;
		this.listview_homepage_scrollViewpager_LinearLayout = listview_homepage_scrollViewpager_LinearLayout;
		this.context = context;
		this.listview_viewpager_count = listview_viewpager_count;
		this.listview_viewpager = listview_viewpager;
		this.listview_homepage_button_layout = listview_homepage_button_layout;
		this.listview_homepage_threepic_item_pic_left = listview_homepage_threepic_item_pic_left;
		this.listview_homepage_threepic_item_pic_middle = listview_homepage_threepic_item_pic_middle;
		this.listview_homepage_threepic_item_pic_right = listview_homepage_threepic_item_pic_right;
		this.listview_homepage_threepic_item_text_left = listview_homepage_threepic_item_text_left;
		this.listview_homepage_threepic_item_text_middle = listview_homepage_threepic_item_text_middle;
		this.listview_homepage_threepic_item_text_right = listview_homepage_threepic_item_text_right;
		this.listview_homepage_pics_item_LinearLayout = listview_homepage_pics_item_LinearLayout;
		this.listview_homepage_local_item_urlLink = listview_homepage_local_item_urlLink;
		this.listview_homepage_local_item_title = listview_homepage_local_item_title;
		this.listview_homepage_local_item_desc = listview_homepage_local_item_desc;
		this.listview_homepage_local_item_img = listview_homepage_local_item_img;
		this.listview_viewpager_adcount = listview_viewpager_adcount;
		this.homepage_adviewPager = homepage_adviewPager;
		this.listview_homepage_scrollViewpager_title_adtextView = listview_homepage_scrollViewpager_title_adtextView;
		this.listview_homepage_scrollViewpager_adLinearLayout = listview_homepage_scrollViewpager_adLinearLayout;
		this.listview_adviewpager = listview_adviewpager;
		// Must run after the assignments above, because getAllArrayList reads the
		// homepageOneLayerModel field rather than the parameter.
		getAllArrayList();
	}

	/**
	 * Flattens data entries 1 to 3 into getSubscribeModels, with each header placed directly
	 * before its items. For example, 2 headline items, 1 news item and 3 shops give nine entries:
	 * H, T, T, H, B, H, S, S, S. These are shown at list positions 2 to 10.
	 */
	private void getAllArrayList() {
		int homepageListCount = 0;
		// Clearing first stops entries from an earlier model from piling up in the shared list.
		getSubscribeModels.clear();
		// The loop below starts at 1 because entry 0 holds the top carousel, which
		// viewPagerCirculation reads instead.
		int oneLayerCount = homepageOneLayerModel.getData().size();
		// Reads data entries 0 and 4. A model with fewer than five entries makes get(4) throw
		// here, after the clear, so the shared list stays empty.
		viewPagerCirculation(homepageOneLayerModel);
		// Items are copied only for indices 1, 2 and 3. Each index picks its own sub-list:
		// getToutiao, getBaoliao or getShop.
		for (int oneLayer = 1; oneLayer < oneLayerCount; oneLayer++) {
			//参数封装为一个订阅一系列的数据
			RASSubscribeThreeLayerModel threeLayer = new RASSubscribeThreeLayerModel();
			//判断存储数据中的泛型,并进行不同的封装
			if (oneLayer == 1) {
				threeLayer.setTitle("本地头条");
				// Sets the inner-loop bound to the size of the sub-list this index reads.
				homepageListCount = homepageOneLayerModel.getData().get(oneLayer)
						.getToutiao().size();
			} else if (oneLayer == 2) {
				threeLayer.setTitle("最新爆料");
				homepageListCount = homepageOneLayerModel.getData().get(oneLayer)
						.getBaoliao().size();
			}else if (oneLayer == 3) {
				threeLayer.setTitle("联盟商家");
				homepageListCount = homepageOneLayerModel.getData().get(oneLayer)
						.getShop().size();
			}
			// Every header carries this description. HomePageListAdapterLogicalInit uses it to
			// tell headers from items, so the text must stay identical in both places.
			threeLayer.setId("");
			threeLayer.setDescription("订阅大标题");
			// The header is appended before its items, so its index always comes just before them.
			getSubscribeModels.add(threeLayer);
			// Each branch copies the same six fields from its own sub-list: title, id, content,
			// small picture, link and post_hd.
			for (int twoLayer = 0; twoLayer < homepageListCount; twoLayer++) {
				if (oneLayer == 1) {
					RASSubscribeThreeLayerModel threeLayerModel = new RASSubscribeThreeLayerModel();
					threeLayerModel.setTitle(homepageOneLayerModel
							.getData().get(oneLayer).getToutiao().get(twoLayer)
							.getPost_title());
					// Appending "" turns the item ID into the String that setId takes.
					threeLayerModel.setId(homepageOneLayerModel.getData()
							.get(oneLayer).getToutiao().get(twoLayer).getID()
							+ "");
					threeLayerModel.setDescription(homepageOneLayerModel
							.getData().get(oneLayer).getToutiao().get(twoLayer)
							.getPost_content());
					threeLayerModel.setLitpic(homepageOneLayerModel.getData()
							.get(oneLayer).getToutiao().get(twoLayer)
							.getItem_small_pic());
					// The item's post_link goes into contype. Binding later uses contype as the
					// click target and as the text of the link view.
					threeLayerModel.setContype(homepageOneLayerModel.getData()
							.get(oneLayer).getToutiao().get(twoLayer).getPost_link());
					// post_hd is what HomePageListAdapterLogicalInit and isShop compare with
					// "shop" to choose the three-picture layout.
					threeLayerModel.setPost_hd(homepageOneLayerModel.getData()
							.get(oneLayer).getToutiao().get(twoLayer).getPost_hd());
					getSubscribeModels.add(threeLayerModel);
				}else if (oneLayer == 2) {
					// Same field mapping as the branch above, read from getBaoliao.
					RASSubscribeThreeLayerModel threeLayerModel = new RASSubscribeThreeLayerModel();
					threeLayerModel.setTitle(homepageOneLayerModel
							.getData().get(oneLayer).getBaoliao().get(twoLayer)
							.getPost_title());
					threeLayerModel.setId(homepageOneLayerModel.getData()
							.get(oneLayer).getBaoliao().get(twoLayer).getID()
							+ "");
					threeLayerModel.setDescription(homepageOneLayerModel
							.getData().get(oneLayer).getBaoliao().get(twoLayer)
							.getPost_content());
					threeLayerModel.setLitpic(homepageOneLayerModel.getData()
							.get(oneLayer).getBaoliao().get(twoLayer)
							.getItem_small_pic());
					threeLayerModel.setContype(homepageOneLayerModel.getData()
							.get(oneLayer).getBaoliao().get(twoLayer).getPost_link());
					threeLayerModel.setPost_hd(homepageOneLayerModel.getData()
							.get(oneLayer).getBaoliao().get(twoLayer).getPost_hd());
					getSubscribeModels.add(threeLayerModel);
				}else if (oneLayer == 3) {
					// Same field mapping, read from getShop. Items from this list usually carry
					// the "shop" post_hd that selects the three-picture row.
					RASSubscribeThreeLayerModel threeLayerModel = new RASSubscribeThreeLayerModel();
					threeLayerModel.setTitle(homepageOneLayerModel
							.getData().get(oneLayer).getShop().get(twoLayer)
							.getPost_title());
					threeLayerModel.setId(homepageOneLayerModel.getData()
							.get(oneLayer).getShop().get(twoLayer).getID()
							+ "");
					threeLayerModel.setDescription(homepageOneLayerModel
							.getData().get(oneLayer).getShop().get(twoLayer)
							.getPost_content());
					threeLayerModel.setLitpic(homepageOneLayerModel.getData()
							.get(oneLayer).getShop().get(twoLayer)
							.getItem_small_pic());
					threeLayerModel.setContype(homepageOneLayerModel.getData()
							.get(oneLayer).getShop().get(twoLayer).getPost_link());
					threeLayerModel.setPost_hd(homepageOneLayerModel.getData()
							.get(oneLayer).getShop().get(twoLayer).getPost_hd());
					getSubscribeModels.add(threeLayerModel);
				}
			}
		}
	}

	/**
	 * Builds an instance only for the button bar. It leaves getSubscribeModels alone, and every
	 * row-view field stays null. Calling HomePageListAdapterLogicalInit on such an instance
	 * therefore finds no views to show.
	 */
	public RASHomePageListAdapterLogical(Context context,ImageView listview_button_layout_News_ImageView,
			ImageView listview_button_layout_Lives_ImageView,
			ImageView listview_button_layout_Community_ImageView,
			ImageView listview_button_layout_Bids_ImageView,
			ImageView listview_button_layout_Facilitate_ImageView,
			ImageView listview_button_layout_Shopping_ImageView,
			ImageView listview_button_layout_Discount_ImageView,
			ImageView listview_button_layout_QRCode_ImageView) {
		this.listview_button_layout_News_ImageView = listview_button_layout_News_ImageView;
		this.listview_button_layout_Lives_ImageView = listview_button_layout_Lives_ImageView;
		this.listview_button_layout_Community_ImageView = listview_button_layout_Community_ImageView;
		this.listview_button_layout_Bids_ImageView = listview_button_layout_Bids_ImageView;
		this.listview_button_layout_Facilitate_ImageView = listview_button_layout_Facilitate_ImageView;
		this.listview_button_layout_Shopping_ImageView = listview_button_layout_Shopping_ImageView;
		this.listview_button_layout_Discount_ImageView = listview_button_layout_Discount_ImageView;
		this.listview_button_layout_QRCode_ImageView = listview_button_layout_QRCode_ImageView;
		this.context = context;
		// Each listener gets the bar image and a key string naming that button. The key is the
		// field's own name.
		new RASViewSetOnClickListener(context, listview_button_layout_News_ImageView,
				"listview_button_layout_News_ImageView");
		new RASViewSetOnClickListener(context, listview_button_layout_Lives_ImageView,
				"listview_button_layout_Lives_ImageView");
		new RASViewSetOnClickListener(context, listview_button_layout_Community_ImageView,
				"listview_button_layout_Community_ImageView");
		new RASViewSetOnClickListener(context, listview_button_layout_Bids_ImageView,
				"listview_button_layout_Bids_ImageView");
		new RASViewSetOnClickListener(context, listview_button_layout_QRCode_ImageView,
				"listview_button_layout_QRCode_ImageView");
		new RASViewSetOnClickListener(context, listview_button_layout_Facilitate_ImageView,
				"listview_button_layout_Facilitate_ImageView");
		new RASViewSetOnClickListener(context, listview_button_layout_Shopping_ImageView,
				"listview_button_layout_Shopping_ImageView");
		new RASViewSetOnClickListener(context, listview_button_layout_Discount_ImageView,
				"listview_button_layout_Discount_ImageView");
	}

	/**
	 * Maps a list position to one section of the row. Position 0 is the top carousel, position 1
	 * is the button bar, and position p of 2 or more reads getSubscribeModels entry p - 2. For
	 * example, position 2 reads index 0, which is always a header. Every branch sets the
	 * visibility of each section it might have shown earlier, because the row view is reused for
	 * other positions.
	 */
	public void HomePageListAdapterLogicalInit(int position) {
		try {
			//初始状态才能显示ViewPager
			if (position == 0) {
				//大图集合隐藏
				listview_homepage_pics_item_LinearLayout.setVisibility(View.GONE);
				// With no ads the carousel is never built and position 0 shows nothing; the
				// button bar is at position 1.
				if(oneLayerModelListSize>0){
					// The carousel is built anew each time position 0 is bound. It uses the
					// parallel arrays and slide count set by viewPagerCirculation.
					new RASScrollViewPagerInit(context, homepage_viewPager,
							viewPagerImageUrls, viewPagertitle, viewPagerLink,
							oneLayerModelListSize,
							listview_homepage_scrollViewpager_LinearLayout,
							listview_homepage_scrollViewpager_title_textView,
							listview_viewpager_count);
					//解决大标题重复覆盖标题被清空
					listview_homepage_interval_item_LinearLayout.setVisibility(View.GONE);

					//解决左小右大的图覆盖标题头需要清空
					listview_homepage_one_item_RelativeLayout.setVisibility(View.GONE);

					//防止覆盖没有图片的列表据需要清空的新闻
					listview_homepage_item_layout.setVisibility(View.GONE);

					//底部的按钮需要隐藏
					listview_homepage_button_layout.setVisibility(View.GONE);

					//动态加载viewPager
					listview_viewpager.setVisibility(View.VISIBLE);

					//商业广告viewPager
					listview_adviewpager.setVisibility(View.GONE);
				}else{
					// Every section is hidden, so position 0 takes no visible content.
					listview_homepage_interval_item_LinearLayout.setVisibility(View.GONE);
					listview_homepage_one_item_RelativeLayout.setVisibility(View.GONE);
					listview_homepage_item_layout.setVisibility(View.GONE);
					//大图集合隐藏
					listview_homepage_pics_item_LinearLayout.setVisibility(View.GONE);
					listview_homepage_button_layout.setVisibility(View.GONE);
					listview_viewpager.setVisibility(View.GONE);
					listview_adviewpager.setVisibility(View.GONE);
				}
			}else if(position == 1){
				// Position 1 shows only the button bar and hides every other section.
				listview_homepage_button_layout.setVisibility(View.VISIBLE);
				listview_homepage_interval_item_LinearLayout.setVisibility(View.GONE);
				listview_homepage_one_item_RelativeLayout.setVisibility(View.GONE);
				listview_homepage_item_layout.setVisibility(View.GONE);
				listview_viewpager.setVisibility(View.GONE);
				listview_adviewpager.setVisibility(View.GONE);
				//大图集合隐藏
				listview_homepage_pics_item_LinearLayout.setVisibility(View.GONE);
			}else{
				// Every row from position 2 on first hides both carousels, the button bar and the
				// picture row, then shows the one layout its entry needs.
				listview_viewpager.setVisibility(View.GONE);
				listview_adviewpager.setVisibility(View.GONE);
				listview_homepage_button_layout.setVisibility(View.GONE);
				//大图集合隐藏
				listview_homepage_pics_item_LinearLayout.setVisibility(View.GONE);
				// Headers are recognised by the marker description set in getAllArrayList, not by
				// any type field.
				if (getSubscribeModels.get(position - 2).getDescription().equals("订阅大标题")) {
					// The header's two layouts are made visible together, and only when the
					// interval layout is currently GONE.
					if (listview_homepage_interval_item_LinearLayout.getVisibility() == View.GONE) {
						listview_homepage_interval_item_LinearLayout.setVisibility(View.VISIBLE);
						listview_homepage_one_item_RelativeLayout.setVisibility(View.VISIBLE);
					}
					
					listview_homepage_one_item_TextView.setText(getSubscribeModels.get(position - 2).getTitle());
					
					getSubscribeModels.get(position - 2).getLitpic();
					
					// The icon is chosen from the header title. The first header title gets bendi,
					// the third gets shangjia, and the second or any other title falls through to
					// zuixin.
					if (getSubscribeModels.get(position - 2).getTitle().equals("本地头条")) {
						listview_homepage_one_item_ImageView.setBackgroundResource(R.drawable.bendi);
					} else if (getSubscribeModels.get(position - 2).getTitle().equals("联盟商家")) {
						listview_homepage_one_item_ImageView.setBackgroundResource(R.drawable.shangjia);

					} else {
						listview_homepage_one_item_ImageView.setBackgroundResource(R.drawable.zuixin);

					}
					//额外做优化设置当大标题为标题时隐藏上面的列头部的视图
					listview_homepage_item_layout.setVisibility(View.GONE);
				} else if(getSubscribeModels.get(position - 2).getPost_hd().equals("shop")){
					
					//三张图片集合
					listview_homepage_pics_item_LinearLayout.setVisibility(View.VISIBLE);
					//底部的按钮需要隐藏
					listview_homepage_button_layout.setVisibility(View.GONE);
					//解决大标题重复覆盖标题被清空
					listview_homepage_interval_item_LinearLayout.setVisibility(View.GONE);
					
					//解决左小右大的图覆盖标题头需要清空
					listview_homepage_one_item_RelativeLayout.setVisibility(View.GONE);
					
					//防止覆盖没有图片的列表据需要清空的新闻
					listview_homepage_item_layout.setVisibility(View.GONE);
					//广告图集合隐藏
					listview_viewpager.setVisibility(View.GONE);
					//加载商业图集合
					new RASScrollViewPagerInit(context, homepage_adviewPager,
							adViewPagerImageUrls, adViewPagertitle,
							adViewPagerLink, oneLayerModelADListSize,
							listview_homepage_scrollViewpager_adLinearLayout,
							listview_homepage_scrollViewpager_title_adtextView,
							listview_viewpager_adcount, true);
					// The ad carousel is rebuilt and shown on every shop row, from the arrays
					// filled from data entry 4. The trailing true argument is passed only in this
					// call.
					listview_adviewpager.setVisibility(View.VISIBLE);
					
					
					// The left slot always shows the current entry, index position - 2.
					listview_homepage_threepic_item_text_left.setText(getSubscribeModels.get(position - 2).getTitle());
					String leftLitpic = getSubscribeModels.get(position - 2).getLitpic();
					//网络加载图片
					RASConstant.finalBitmap.display(listview_homepage_threepic_item_pic_left, leftLitpic);
					// Each picture slot opens its own entry's link (contype) through the
					// "gridview_app_item_image" key.
					new RASViewSetOnClickListener(context, listview_homepage_threepic_item_pic_left,
							"gridview_app_item_image", getSubscribeModels.get(position - 2).getContype());
					
					// With fewer than three shops the slots after the last one stay empty and hidden.
					boolean hasMiddle = isShop(position - 1), hasRight = hasMiddle && isShop(position);
					((View) listview_homepage_threepic_item_pic_middle.getParent()).setVisibility(hasMiddle ? View.VISIBLE : View.INVISIBLE);
					((View) listview_homepage_threepic_item_pic_right.getParent()).setVisibility(hasRight ? View.VISIBLE : View.INVISIBLE);
					// The middle slot reads index position - 1, the entry right after the current
					// one. For example, at position 5 with index 4 a shop, it fills only if index
					// 4 is also a shop.
					if (hasMiddle) {
					// Title and picture are written only when the slot is visible, so a hidden
					// slot keeps whatever it showed before.
					listview_homepage_threepic_item_text_middle.setText(getSubscribeModels.get(position - 1).getTitle());
					String middleLitpic = getSubscribeModels.get(position - 1).getLitpic();
					//网络加载图片
					RASConstant.finalBitmap.display(listview_homepage_threepic_item_pic_middle, middleLitpic);
					new RASViewSetOnClickListener(context, listview_homepage_threepic_item_pic_middle,
							"gridview_app_item_image", getSubscribeModels.get(position - 1).getContype());
					}
					
					// The three-picture row reads the current entry and the next two: position 5
					// uses indices 3, 4 and 5, as far as they are shops.
					if (hasRight) {
					// position + 0 is index position, two entries after the current one. The right
					// slot is filled only when the middle one was too.
					listview_homepage_threepic_item_text_right.setText(getSubscribeModels.get(position + 0).getTitle());
					String rightLitpic = getSubscribeModels.get(position + 0).getLitpic();
					//网络加载图片
					RASConstant.finalBitmap.display(listview_homepage_threepic_item_pic_right, rightLitpic);
					new RASViewSetOnClickListener(context, listview_homepage_threepic_item_pic_right,
							"gridview_app_item_image", getSubscribeModels.get(position + 0).getContype());
					}
				}else {
					// Plain item row: shows the item layout and hides the header and picture
					// sections.
					listview_homepage_item_layout.setVisibility(View.VISIBLE);
					listview_homepage_interval_item_LinearLayout.setVisibility(View.GONE);
					listview_homepage_one_item_RelativeLayout.setVisibility(View.GONE);
					//大图集合隐藏
					listview_homepage_pics_item_LinearLayout.setVisibility(View.GONE);
					
					// The litpic is the small-picture URL copied from getItem_small_pic.
					String urlString = getSubscribeModels.get(position - 2).getLitpic();
					// An empty litpic hides the image view and loads nothing into it.
					// listview_homepage_local_item_img also keeps its previous text.
					if (urlString.equals("")) {
						//不加载图片
						listview_homepage_item_img.setVisibility(View.GONE);
					} else {
						// Only a non-empty URL reaches this branch, so the image view is shown and
						// the shared loader is given the URL.
						listview_homepage_item_img.setVisibility(View.VISIBLE);
						// 采用FinalBitmap方法进行加载网络图片
						if (urlString.equals("")) {
							listview_homepage_item_img.setBackgroundResource(R.drawable.pic_small_default);
						} else {
							// 加载网络中图片
							RASConstant.finalBitmap.display(listview_homepage_item_img, urlString);
						}
						listview_homepage_local_item_img.setText(urlString);
					}
					// Title and description go both to the visible views and to the
					// listview_homepage_local_item_* views.
					listview_homepage_item_title.setText(getSubscribeModels.get(position - 2).getTitle());
					listview_homepage_local_item_title.setText(getSubscribeModels.get(position - 2).getTitle());
					listview_homepage_item_desc_title.setText(getSubscribeModels
							.get(position - 2).getDescription());
					listview_homepage_local_item_desc.setText(getSubscribeModels
							.get(position - 2).getDescription());
					// The link view gets the post_link as its text and the item id as its tag.
					listview_homepage_local_item_urlLink.setText(getSubscribeModels.get(position - 2).
							getContype());
					listview_homepage_local_item_urlLink.setTag(getSubscribeModels.get(position - 2).getId());
				}
			}
		} catch (Exception e) {
		}
	}

	/** Whether the entry at this index of getSubscribeModels is a shop. */
	private boolean isShop(int index) {
		// Callers pass position - 1 and position. Both are at least 1 here, so only the upper
		// bound is checked. Putting the literal first means a header, whose post_hd is never set
		// in getAllArrayList, is compared without calling a method on a possibly null value.
		return index < getSubscribeModels.size() && "shop".equals(getSubscribeModels.get(index).getPost_hd());
	}

	/**
	 * Fills the carousel arrays from data entries 0 and 4. The model must have at least five
	 * entries, or get(4) throws.
	 */
	private void viewPagerCirculation(RASHomePageOneModel homepageOneLayerModel) {
		// Both sizes come from the lists themselves, so an empty list gives zero-length arrays and
		// the loops below do not run.
		oneLayerModelListSize =homepageOneLayerModel.getData().get(0).getAd().size();
		oneLayerModelADListSize = homepageOneLayerModel.getData().get(4).getAd1().size();
		//设置ViewPager接收数组，每个轮播有多少条就设多大
		viewPagerImageUrls = new String[oneLayerModelListSize];
		adViewPagerImageUrls = new String[oneLayerModelADListSize];
		viewPagertitle = new String[oneLayerModelListSize];
		adViewPagertitle = new String[oneLayerModelADListSize];
		viewPagerLink = new String[oneLayerModelListSize];
		adViewPagerLink = new String[oneLayerModelADListSize];
		// The shared ID array is built anew with each list: the top carousel's article ids by slide.
		RASConstant.ViewPagerNewsID = new String[oneLayerModelListSize];
		// Slide i takes the picture, title, link and id of ad i. For example, with 3 ads,
		// ViewPagerNewsID[1] holds the id of the second ad.
		for (int i = 0; i < oneLayerModelListSize; i++) {
			viewPagerImageUrls[i] = homepageOneLayerModel.getData().get(0)
					.getAd().get(i).getItem_small_pic();
			viewPagertitle[i] = homepageOneLayerModel.getData().get(0)
					.getAd().get(i).getPost_title();
			viewPagerLink[i] = homepageOneLayerModel.getData().get(0)
					.getAd().get(i).getPost_link();
			RASConstant.ViewPagerNewsID[i] = homepageOneLayerModel.getData().get(0).getAd().get(i).getID();
		}
		// The ad carousel keeps only picture, title and link. No id array is kept for it.
		for (int j = 0; j < oneLayerModelADListSize; j++) {
			adViewPagerImageUrls[j] = homepageOneLayerModel.getData().get(4)
					.getAd1().get(j).getItem_small_pic();
			adViewPagertitle[j] = homepageOneLayerModel.getData().get(4)
					.getAd1().get(j).getPost_title();
			adViewPagerLink[j] = homepageOneLayerModel.getData().get(4)
					.getAd1().get(j).getPost_link();
		}
	}
}
