package com.cydavo.activity.views;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.cydavo.activity.R;
import com.cydavo.activity.RASSubscribeWebViewActivity;
import com.cydavo.activity.constant.RASConstant;
import com.cydavo.activity.models.QDMNewsListViewModel;
import com.cydavo.activity.utils.RASActivityMethod;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ralroLia.gridView.dgridView.OnRearrangeListener;
import com.ralroLia.gridView.dgridView.WalkCloudDGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a grid of image tiles whose positions line up with entries in postLinks; tapping a tile opens
 * the web view with that tile's entry.
 */
public class QDMDGridViewInit implements AdapterView.OnItemClickListener {

	WalkCloudDGridView wcdgv;
	private  Context context;
	private List<QDMNewsListViewModel>newsList;
	 private ImageLoader imageLoader;
	 /**
	  * Kept parallel to the grid's children: postLinks.get(i) belongs to tile i, so every addView here
	  * is paired with exactly one postLinks.add.
	  */
	 ArrayList<String> postLinks = new ArrayList<String>();
	 private int []imageResIds;
	 private DisplayImageOptions mDisplayImageOptions;
	 private ImageLoadingListener mListener;
	public QDMDGridViewInit(WalkCloudDGridView gridView,Context context,List<QDMNewsListViewModel>newsList,ImageLoader  imageLoader) {
		this.wcdgv=gridView;
		this.context=context;
		this.newsList=newsList;
		this.imageLoader=imageLoader;
		 addView();
	        setListeners();
	        // Only this constructor registers the click handler, so tiles built by the other two
	        // constructors do nothing when tapped.
	        wcdgv.setOnItemClickListener(this);
		
	}
	public QDMDGridViewInit(WalkCloudDGridView gridView,Context context,int []imageResIds)
	{
		this.wcdgv=gridView;
		this.context=context;
		this.imageResIds=imageResIds;
		addView(imageResIds);
        setListeners();
	}
	
	public QDMDGridViewInit(WalkCloudDGridView gridView, Context context,
			List<QDMNewsListViewModel> newsList) {
		this.wcdgv=gridView;
		this.context=context;
		this.newsList=newsList;
		addViewAfinal();
        setListeners();
		
	}
	/**
	 * Shows items 4 through size-2. With 10 items, i runs 0..4 and displays items 4..8. With 5 or
	 * fewer items, no tile is added.
	 */
	private void addViewAfinal() {
		for(int i=0;i<newsList.size()-5;i++)
		{
			ImageView view=new ImageView(context);
			RASConstant.finalBitmap.display(view, newsList.get(i+4).getItem_small_pic());
			view.setBackgroundResource(R.color.bule);
	        wcdgv.addView(view);
	        postLinks.add("sdfghh");
		}
		
		
	}
	private void setListeners() {
        wcdgv.setOnRearrangeListener(new OnRearrangeListener() {

            @Override
            public void onRearrange(int oldIndex, int newIndex) {
                // Removing first shifts the later entries left, so inserting at newIndex puts the
                // link in its new slot whichever way it moved, matching the grid's reorder.
                String link = postLinks.remove(oldIndex);
                if (oldIndex < newIndex) {
                    postLinks.add(newIndex, link);
                } else {
                    postLinks.add(newIndex, link);
                }
            }
        });
    }
	/**
	 * Same range as addViewAfinal: with 10 items, tiles come from items 4..8, and each tile's post
	 * link goes into postLinks at the same index.
	 */
	private void addView() {
		for(int i=0;i<newsList.size()-5;i++)
		{
			ImageView view=new ImageView(context);
			imageLoader.displayImage(newsList.get(i+4).getItem_small_pic(), view, RASConstant.mDisplayImageOptions, RASConstant.mListener);
			view.setBackgroundResource(R.color.bule);
	        wcdgv.addView(view);
			postLinks.add(newsList.get(i+4).getPost_link());
		}
		
		
	}
    private void addView(int[] imageResIds) {
    	for(int i=0;i<imageResIds.length;i++)
    	{
    		ImageView view=new ImageView(context);
    	    view.setImageResource(imageResIds[i]);
    	    view.setBackgroundResource(R.color.bule);
            wcdgv.addView(view);
            postLinks.add("sdasdasd");
    	}
		
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		
		// context must be an Activity for this cast. position indexes postLinks, so it stays valid only
		// while postLinks mirrors the grid's order.
		RASActivityMethod.startActivityIntent((Activity)context,RASSubscribeWebViewActivity.class,postLinks.get(position));
	}

}
