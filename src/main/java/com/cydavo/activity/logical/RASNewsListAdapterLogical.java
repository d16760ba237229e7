package com.cydavo.activity.logical;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.models.RASPicsInterfaceModel;
import com.cydavo.activity.models.RASPictureModel;
import com.cydavo.activity.views.RASScrollViewPagerInit;
import com.ralroLia.autoscrollviewpager.WalkCloudsViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the rows of the news, live and entertainment lists (RASLocalListAdapter and its subclasses)
 * from a RASPicsInterfaceModel onto views handed in by the caller: the top carousel, the ad
 * carousel, plain rows and picture-set rows, plus the hidden texts the list click handler reads.
 */
public class RASNewsListAdapterLogical {
	LinearLayout listview_viewpager;
	LinearLayout listview_viewpager_points;
	TextView listview_viewpager_count;
	RelativeLayout listview_local_item_layout;
	RelativeLayout listview_local_pic_item_layout;
	ImageView listview_local_item_img;
	ImageView listview_pic_item_left;
	TextView listview_local_item_title;
	TextView listview_local_item_desc_title;
	TextView listview_local_item_news_type;
	TextView listview_local_item_line;
	TextView listview_viewpager_title;
	TextView listview_local_pic_item_title;
	WalkCloudsViewPager mPosterPager;
	ImageView listview_pic_item_middle;
	ImageView listview_pic_item_right;
	RASPicsInterfaceModel oneLayerModel;
	Context context;
	ImageView listview_local_pic_item_imageView;
	TextView listview_local_item_urlLink;
	TextView listview_local_item_img_url;
	TextView listview_live_item_id;
	TextView listview_pic_item_record_item_post_tuji;
	TextView listview_live_item_zhuanti;

	/**
	 * Row markers in rowList; any other value is the index of a plain entry in the model.
	 */
	private static final int VIEWPAGER_ROW = -1;
	private static final int AD_ROW = -2;
	/**
	 * Row r of the list shows rowList.get(r), counted the way RASLocalListAdapter.getCount counts:
	 * all post_hd "1" entries make one carousel row at the top, all post_cart "6" entries one ad
	 * row where the first of them stands, and every other entry one row of its own.
	 */
	List<Integer> rowList = new ArrayList<Integer>();
	List<RASPictureModel> viewPagerList = new ArrayList<RASPictureModel>();
	List<RASPictureModel> adViewPagerList = new ArrayList<RASPictureModel>();

	public RASNewsListAdapterLogical(LinearLayout listview_viewpager,
			LinearLayout listview_viewpager_points,
			TextView listview_viewpager_count,
			RelativeLayout listview_local_item_layout,
			RelativeLayout listview_local_pic_item_layout,
			ImageView listview_local_item_img,
			ImageView listview_pic_item_left,
			TextView listview_local_item_title,
			TextView listview_local_item_desc_title,
			TextView listview_local_item_news_type,
			TextView listview_local_item_line,
			TextView listview_viewpager_title,
			TextView listview_local_pic_item_title,
			WalkCloudsViewPager mPosterPager,
			ImageView listview_pic_item_middle,
			ImageView listview_pic_item_right,
			RASPicsInterfaceModel oneLayerModel,
			Context context,
			ImageView listview_local_pic_item_imageView,
			TextView listview_local_item_urlLink,
			TextView listview_local_item_img_url,
			TextView listview_live_item_id,
			TextView listview_pic_item_record_item_post_tuji,
			TextView listview_live_item_zhuanti) {
		this.listview_viewpager = listview_viewpager;
		this.listview_viewpager_points = listview_viewpager_points;
		this.listview_viewpager_count = listview_viewpager_count;
		this.listview_local_item_layout = listview_local_item_layout;
		this.listview_local_pic_item_layout = listview_local_pic_item_layout;
		this.listview_local_item_img = listview_local_item_img;
		this.listview_pic_item_left = listview_pic_item_left;
		this.listview_local_item_title = listview_local_item_title;
		this.listview_local_item_desc_title = listview_local_item_desc_title;
		this.listview_local_item_news_type = listview_local_item_news_type;
		this.listview_local_item_line = listview_local_item_line;
		this.listview_viewpager_title = listview_viewpager_title;
		this.listview_local_pic_item_title = listview_local_pic_item_title;
		this.mPosterPager = mPosterPager;
		this.listview_pic_item_middle = listview_pic_item_middle;
		this.listview_pic_item_right = listview_pic_item_right;
		this.oneLayerModel = oneLayerModel;
		this.context = context;
		this.listview_local_pic_item_imageView = listview_local_pic_item_imageView;
		this.listview_local_item_urlLink = listview_local_item_urlLink;
		this.listview_local_item_img_url = listview_local_item_img_url;
		this.listview_live_item_id = listview_live_item_id;
		this.listview_pic_item_record_item_post_tuji = listview_pic_item_record_item_post_tuji;
		this.listview_live_item_zhuanti = listview_live_item_zhuanti;
		getRowList();
	}

	private void getRowList() {
		for (int i = 0; i < oneLayerModel.getData().size(); i++) {
			RASPictureModel pictureModel = oneLayerModel.getData().get(i);
			//头图轮播
			if ("1".equals(pictureModel.getPost_hd())) {
				viewPagerList.add(pictureModel);
			}
			//广告轮播
			if (pictureModel.getPost_cart().equals("6")) {
				if (adViewPagerList.size() == 0) {
					rowList.add(AD_ROW);
				}
				adViewPagerList.add(pictureModel);
			}
			if (!"1".equals(pictureModel.getPost_hd())
					&& !pictureModel.getPost_cart().equals("6")) {
				rowList.add(i);
			}
		}
		if (viewPagerList.size() > 0) {
			rowList.add(0, VIEWPAGER_ROW);
		}
	}

	/**
	 * Binds one list position. Every branch sets the visibility of all sections, since rows are
	 * recycled. fragmentName is not needed here: each entry's own type decides its row.
	 */
	public void LocalListAdapterLogicalInit(int position, String fragmentName) {
		// As in the home list, a failure leaves the row as bound so far.
		try {
			int row = rowList.get(position);
			if (row == VIEWPAGER_ROW) {
				showViewPager(viewPagerList);
			} else if (row == AD_ROW) {
				showViewPager(adViewPagerList);
			} else {
				showItem(oneLayerModel.getData().get(row));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Carousel row. Its hidden texts hold the first page, so a tap on the row outside the pages
	 * opens that page like a plain article.
	 */
	private void showViewPager(List<RASPictureModel> pageList) {
		listview_viewpager.setVisibility(View.VISIBLE);
		listview_local_item_layout.setVisibility(View.GONE);
		listview_local_pic_item_layout.setVisibility(View.GONE);
		listview_local_pic_item_imageView.setVisibility(View.GONE);
		listview_pic_item_left.setVisibility(View.GONE);
		listview_local_item_line.setVisibility(View.GONE);
		setHiddenText(pageList.get(0));
		listview_local_item_news_type.setText("");

		int count = pageList.size();
		String[] viewPagerImageUrls = new String[count];
		String[] viewPagertitle = new String[count];
		String[] viewPagerLink = new String[count];
		for (int i = 0; i < count; i++) {
			viewPagerImageUrls[i] = pageList.get(i).getItem_small_pic();
			viewPagertitle[i] = pageList.get(i).getPost_title();
			viewPagerLink[i] = pageList.get(i).getPost_link();
		}
		new RASScrollViewPagerInit(context, mPosterPager, viewPagerImageUrls,
				viewPagertitle, viewPagerLink, count, listview_viewpager_points,
				listview_viewpager_title, listview_viewpager_count);
	}

	/**
	 * Plain or picture-set row. post_cart picks the kind: "1" 图集 shows the picture-set block;
	 * "2" 专题, "3" 直播 and "4" 视频 put the marker the click handler tests (3, 2 and 8 spaces) in
	 * the type label; anything else is an article opened in the web view.
	 */
	private void showItem(RASPictureModel pictureModel) {
		listview_viewpager.setVisibility(View.GONE);
		listview_local_item_line.setVisibility(View.VISIBLE);
		setHiddenText(pictureModel);

		if (pictureModel.getPost_cart().equals("1")) {
			//图集
			listview_local_item_layout.setVisibility(View.GONE);
			listview_local_pic_item_layout.setVisibility(View.VISIBLE);
			listview_local_item_news_type.setText("");
			listview_local_pic_item_title.setText(pictureModel.getPost_title());
			// pics lists the set's picture addresses separated by commas. Three or more show as
			// three small pictures, fewer as one large picture.
			String[] pics = new String[0];
			if (pictureModel.getPics() != null) {
				pics = pictureModel.getPics().split(",");
			}
			if (pics.length >= 3) {
				listview_local_pic_item_imageView.setVisibility(View.GONE);
				listview_pic_item_left.setVisibility(View.VISIBLE);
				listview_pic_item_middle.setVisibility(View.VISIBLE);
				listview_pic_item_right.setVisibility(View.VISIBLE);
				RASConstant.finalBitmap.display(listview_pic_item_left, pics[0].trim());
				RASConstant.finalBitmap.display(listview_pic_item_middle, pics[1].trim());
				RASConstant.finalBitmap.display(listview_pic_item_right, pics[2].trim());
			} else {
				listview_pic_item_left.setVisibility(View.GONE);
				listview_pic_item_middle.setVisibility(View.GONE);
				listview_pic_item_right.setVisibility(View.GONE);
				listview_local_pic_item_imageView.setVisibility(View.VISIBLE);
				RASConstant.finalBitmap.display(listview_local_pic_item_imageView,
						pictureModel.getItem_small_pic());
			}
		} else {
			listview_local_pic_item_layout.setVisibility(View.GONE);
			// The click handler tests these two views' own visibility, not their parent's.
			listview_local_pic_item_imageView.setVisibility(View.GONE);
			listview_pic_item_left.setVisibility(View.GONE);
			listview_local_item_layout.setVisibility(View.VISIBLE);

			String urlString = pictureModel.getItem_small_pic();
			if (urlString == null || urlString.equals("")) {
				//不加载图片
				listview_local_item_img.setVisibility(View.GONE);
			} else {
				listview_local_item_img.setVisibility(View.VISIBLE);
				RASConstant.finalBitmap.display(listview_local_item_img, urlString);
			}

			String newsType = "";
			if (pictureModel.getPost_cart().equals("2")) {
				//专题
				newsType = "   ";
			} else if (pictureModel.getPost_cart().equals("3")) {
				//直播
				newsType = "  ";
			} else if (pictureModel.getPost_cart().equals("4")) {
				//视频
				newsType = "        ";
			}
			listview_local_item_news_type.setText(newsType);
			listview_local_item_news_type.setVisibility(newsType.equals("") ? View.GONE : View.VISIBLE);
		}
	}

	/**
	 * The texts the list click handler reads: title, description, link and picture for sharing
	 * and opening, the id (LoginNewsID, live detail), the picture-set id and the topic id.
	 */
	private void setHiddenText(RASPictureModel pictureModel) {
		listview_local_item_title.setText(pictureModel.getPost_title());
		listview_local_item_desc_title.setText(pictureModel.getPost_excerpt());
		listview_local_item_urlLink.setText(pictureModel.getPost_link());
		listview_local_item_img_url.setText(pictureModel.getItem_small_pic());
		listview_live_item_id.setText(pictureModel.getID());
		listview_pic_item_record_item_post_tuji.setText(pictureModel.getID());
		listview_live_item_zhuanti.setText(pictureModel.getID());
	}
}
