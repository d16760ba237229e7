/*
 * Builds newsList from the string given as url on a background thread, then on the UI thread feeds
 * the first seven items into an auto-scrolling pager and the whole list into a grid.
 * doInBackground fills newsList and onPostExecute reads it, so the two steps pass data only
 * through that field. The pager receives three parallel arrays cut from the list, while the grid
 * receives the list itself together with the optional ImageLoader.
 */
package com.cydavo.activity.tasks;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cydavo.activity.models.QDMNewsListViewModel;
import com.cydavo.activity.utils.RASAnalyticalJson;
import com.cydavo.activity.views.QDMDGridViewInit;
import com.cydavo.activity.views.RASScrollViewPagerInit;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralroLia.autoscrollviewpager.WalkCloudsViewPager;
import com.ralroLia.gridView.dgridView.WalkCloudDGridView;

import java.util.ArrayList;
import java.util.List;

public class QDMLifeAsyncTask extends AsyncTask<Void, Void, String> {

	protected Context context;
	protected WalkCloudsViewPager viewPager;
	protected WalkCloudDGridView gridView;
	protected String Url;
	protected TextView text;
	ImageLoader imageLoader;
	protected LinearLayout layout;
	protected List<QDMNewsListViewModel> newsList = new ArrayList<QDMNewsListViewModel>();
	/**
	 * Three parallel arrays of length seven: index i of each holds the title, small image address
	 * and link of the same list item, and slots past the list's end stay null.
	 */
	protected String[] imageUrlSet = new String[7], textTitlelSet = new String[7], viewPagerLink = new String[7];
	
	public QDMLifeAsyncTask(Context context, String url,
			WalkCloudsViewPager walkCloudsViewPager,
			WalkCloudDGridView walkCloudDGridView,
			LinearLayout layout,
			TextView text) {
		
		this.context = context;
		this.Url = url;
		this.viewPager = walkCloudsViewPager;
		this.gridView = walkCloudDGridView;
		this.layout = layout;
		this.text = text;
	}
	/**
	 * Same as the first constructor but also stores imageLoader; with the first constructor
	 * imageLoader stays null and is handed to QDMDGridViewInit as null.
	 */
	public QDMLifeAsyncTask(Context context, String url,
			WalkCloudsViewPager walkCloudsViewPager,
			WalkCloudDGridView walkCloudDGridView,
			LinearLayout layout,
			TextView text,
			ImageLoader imageLoader) {
		
		this.context = context;
		this.Url = url;
		this.viewPager = walkCloudsViewPager;
		this.gridView = walkCloudDGridView;
		this.layout = layout;
		this.imageLoader = imageLoader;
		this.text = text;
	}
	@Override
	protected String doInBackground(Void... params) {
		
		newsList = RASAnalyticalJson.getLocalViewModel(Url);
		
		// Returns Url rather than the list, so the null check in onPostExecute tests the input
		// string, not whether any items were found.
		return Url;
	}
	@Override
	protected void onPostExecute(String result) {
		if(result != null)
		{
			// Takes up to seven items; a shorter list leaves the later slots null.
			for(int i =0;i<7 && i<newsList.size();i++)
			{
				textTitlelSet[i] = newsList.get(i).getPost_title();
				imageUrlSet[i] = newsList.get(i).getItem_small_pic();
				viewPagerLink[i] = newsList.get(i).getPost_link();
			}
			new RASScrollViewPagerInit(context, viewPager, imageUrlSet , textTitlelSet, viewPagerLink,4,layout,text,text);
			// The grid gets the full newsList, not only the seven items given to the pager.
			new QDMDGridViewInit(gridView,context,newsList,imageLoader);
		}
	}
	
}
