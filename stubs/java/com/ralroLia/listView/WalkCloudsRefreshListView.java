/*
 * Stand-in for the outside pull-to-refresh ListView (com.ralroLia.listView.WalkCloudsRefreshListView),
 * which cannot be had from Maven. Written from its callers: placed in layouts, setAdapter,
 * setOnItemClickListener, setMode/getMode, setOnRefreshListener, setOnLastItemVisibleListener,
 * onRefreshComplete.
 */
package com.ralroLia.listView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralroLia.pulltorefresh.lib.PullToRefreshBase;

/**
 * 下拉刷新的ListView。里面的ListView带一个页眉（下拉提示栏）和一个页脚（加载更多提示栏），
 * 所以点击事件的 position 比数据的下标大 1。
 * 在顶端往下拉过一定距离后松手：从顶端刷新。
 * 滑动停在最后一条数据上：回调 OnLastItemVisibleListener，模式为 BOTH 时接着从底端刷新（加载更多）。
 */
public class WalkCloudsRefreshListView extends PullToRefreshBase<ListView>
		implements View.OnTouchListener, AbsListView.OnScrollListener {

	private OnLastItemVisibleListener mOnLastItemVisibleListener;
	/** 最后一条数据是否在屏幕上 */
	private boolean mLastItemVisible = false;
	/** 按下（或开始能下拉）时的 y 坐标 */
	private float mDownY;
	/** 正在顶端下拉 */
	private boolean mPulling = false;
	/** 拉开多高松手才刷新 */
	private int mRefreshDistance;

	public WalkCloudsRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRefreshDistance = (int) (60 * getResources().getDisplayMetrics().density);
		// 页眉页脚不可点击，点击它们不会回调 OnItemClickListener
		mRefreshableView.addHeaderView(mHeaderLayout, null, false);
		mRefreshableView.addFooterView(mFooterLayout, null, false);
		mRefreshableView.setOnTouchListener(this);
		mRefreshableView.setOnScrollListener(this);
	}

	@Override
	protected ListView createRefreshableView(Context context) {
		return new ListView(context);
	}

	public void setAdapter(ListAdapter adapter) {
		mRefreshableView.setAdapter(adapter);
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mRefreshableView.setOnItemClickListener(listener);
	}

	public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
		mOnLastItemVisibleListener = listener;
	}

	/** 列表是否已在最顶端 */
	private boolean isAtTop() {
		return mRefreshableView.getFirstVisiblePosition() == 0
				&& (mRefreshableView.getChildCount() == 0 || mRefreshableView.getChildAt(0).getTop() >= 0);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			if (isRefreshing()) {
				break;
			}
			int distance = (int) (event.getY() - mDownY) / 2;
			if (!mPulling && (!isAtTop() || distance <= 0)) {
				// 还不在顶端，或在往上推：从这里重新量下拉的距离
				mDownY = event.getY();
				break;
			}
			if (distance <= 0) {
				mPulling = false;
				mHeaderLayout.reset();
				break;
			}
			if (!mPulling) {
				// 开始下拉，取消列表自己的按下状态
				mPulling = true;
				MotionEvent cancel = MotionEvent.obtain(event);
				cancel.setAction(MotionEvent.ACTION_CANCEL);
				mRefreshableView.onTouchEvent(cancel);
				cancel.recycle();
			}
			mHeaderLayout.pull(distance, distance >= mRefreshDistance);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (mPulling) {
				mPulling = false;
				if (event.getAction() == MotionEvent.ACTION_UP
						&& (event.getY() - mDownY) / 2 >= mRefreshDistance) {
					startRefresh(mHeaderLayout);
				} else {
					mHeaderLayout.reset();
				}
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount 含页眉和页脚，倒数第二行是最后一条数据
		mLastItemVisible = totalItemCount > 2 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && mLastItemVisible && !isRefreshing()) {
			if (mOnLastItemVisibleListener != null) {
				mOnLastItemVisibleListener.onLastItemVisible();
			}
			if (getMode() == Mode.BOTH) {
				startRefresh(mFooterLayout);
			}
		}
	}
}
