/*
 * Acts as a tab strip's click handler: each instance binds to one TextView inside a LinearLayout
 * of tabs. When that TextView is clicked, it marks the TextView selected and its siblings
 * unselected, then turns the ViewPager to the clicked child's position.
 */
package com.cydavo.activity.listeners;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 *  类说明 :   
 *              动态加入字体和切换效果图
 */
public class RASHScrollViewSetOnItemClickListener implements View.OnClickListener
{
	private ViewPager viewPager;
	private LinearLayout horizontalScrollView_item_LinearLayout;
	private TextView horizontalScrollView_item_TextView;
	private LinearLayout.LayoutParams params;
	private int index=0;
	
	public RASHScrollViewSetOnItemClickListener(LinearLayout horizontalScrollView_item_LinearLayout, ViewPager viewPager, TextView horizontalScrollView_item_TextView, int index, LinearLayout.LayoutParams params)
	{
		this.horizontalScrollView_item_LinearLayout=horizontalScrollView_item_LinearLayout;
		this.viewPager=viewPager;
		this.horizontalScrollView_item_TextView=horizontalScrollView_item_TextView;
		this.index=index;
		this.params=params;
		// The constructor registers itself as the click listener, so creating the object is enough
		// to wire the tab.
		horizontalScrollView_item_TextView.setOnClickListener(this);
	}

	@Override
	public void onClick(View view){
		if(view==horizontalScrollView_item_TextView)
		{
			for(int i=0;i<horizontalScrollView_item_LinearLayout.getChildCount();i++)
			{
				// Every child of the layout must be a TextView, or this cast throws
				// ClassCastException.
				TextView tabView=(TextView )horizontalScrollView_item_LinearLayout.getChildAt(i);
				if (tabView != view)
					{
						tabView.setSelected(false);
						tabView.setTextSize(18);
					}
					else
					{
						tabView.setSelected(true);
						tabView.setTextSize(18);
						// The page index is the child's position in the layout, so tab order must
						// match page order.
						viewPager.setCurrentItem(i);
					}
				}
			}
		}
	
}
