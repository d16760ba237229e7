/*
 * Stand-in for the outside pull-to-refresh library's base class (com.ralroLia.pulltorefresh.lib),
 * which cannot be had from Maven. Written from its callers (listeners/RASListViewSetOnRefreshListener):
 * the Mode enum, the two listener interfaces, the refresh state and the loading header's label.
 */
package com.ralroLia.pulltorefresh.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新控件的基类：里面放一个可刷新的控件 T，记录刷新状态，刷新时回调 OnRefreshListener。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 可以从哪一端拉动刷新 */
	public static enum Mode {
		/** 只能从顶端下拉刷新 */
		PULL_FROM_START,
		/** 顶端下拉刷新，拉到底端时加载更多 */
		BOTH
	}

	/** 刷新时的回调 */
	public static interface OnRefreshListener<V extends View> {
		public void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** 最后一条数据出现在屏幕上时的回调 */
	public static interface OnLastItemVisibleListener {
		public void onLastItemVisible();
	}

	/** 被包起来的可刷新控件 */
	protected T mRefreshableView;
	/** 顶端的提示栏（下拉刷新） */
	protected LoadingLayout mHeaderLayout;
	/** 底端的提示栏（加载更多） */
	protected LoadingLayout mFooterLayout;
	private Mode mMode = Mode.PULL_FROM_START;
	private boolean mRefreshing = false;
	private OnRefreshListener<T> mOnRefreshListener;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mHeaderLayout = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
		mFooterLayout = new LoadingLayout(context, "", "", "正在加载更多...");
		mRefreshableView = createRefreshableView(context);
		addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** 子类创建被包起来的控件 */
	protected abstract T createRefreshableView(Context context);

	public Mode getMode() {
		return mMode;
	}

	public void setMode(Mode mode) {
		mMode = mode;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		mOnRefreshListener = listener;
	}

	/** 顶端提示栏，用来显示最后更新时间 */
	public LoadingLayout getLoadingLayoutProxy() {
		return mHeaderLayout;
	}

	/** 刷新结束（没有在刷新时调用也可以）：收起提示栏 */
	public void onRefreshComplete() {
		mRefreshing = false;
		mHeaderLayout.reset();
		mFooterLayout.reset();
	}

	protected boolean isRefreshing() {
		return mRefreshing;
	}

	/** 开始刷新：layout 是顶端或底端的提示栏，先改状态再回调监听器 */
	protected void startRefresh(LoadingLayout layout) {
		mRefreshing = true;
		layout.refreshing();
		if (mOnRefreshListener != null) {
			mOnRefreshListener.onRefresh(this);
		}
	}

	/**
	 * 提示栏：一行状态文字和一行最后更新时间，不拉动时收起。
	 */
	public static class LoadingLayout extends LinearLayout {
		private TextView mStateText;
		private TextView mLabelText;
		private String mPullText;
		private String mReleaseText;
		private String mRefreshingText;
		private int mPadding;

		LoadingLayout(Context context, String pullText, String releaseText, String refreshingText) {
			super(context);
			mPullText = pullText;
			mReleaseText = releaseText;
			mRefreshingText = refreshingText;
			mPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
			setOrientation(VERTICAL);
			setGravity(Gravity.CENTER_HORIZONTAL);
			mStateText = new TextView(context);
			mLabelText = new TextView(context);
			mLabelText.setTextSize(12);
			addView(mStateText);
			addView(mLabelText);
			reset();
		}

		public void setLastUpdatedLabel(CharSequence label) {
			mLabelText.setText(label);
		}

		/** 拉动中：distance 是拉开的高度，release 表示松手就会刷新 */
		public void pull(int distance, boolean release) {
			mStateText.setText(release ? mReleaseText : mPullText);
			show(distance);
		}

		void refreshing() {
			mStateText.setText(mRefreshingText);
			show(mPadding);
		}

		public void reset() {
			mStateText.setVisibility(GONE);
			mLabelText.setVisibility(GONE);
			setPadding(0, 0, 0, 0);
		}

		private void show(int top) {
			mStateText.setVisibility(VISIBLE);
			mLabelText.setVisibility(mLabelText.length() > 0 ? VISIBLE : GONE);
			setPadding(0, top, 0, mPadding);
		}
	}
}
