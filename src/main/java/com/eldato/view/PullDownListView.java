/*
 * Gives a ListView pull-to-refresh and load-more through a header and a footer whose states change
 * via numbered messages posted to handler. initView inflates both and measures the header to learn
 * its height; the footer only joins the list through setEnabledMore. While the list is at its top,
 * onTouchEvent pulls the header down by raising its top padding, and onScroll posts message 8 once
 * the last row is visible. The refreshing flag stops dragging and further requests until
 * finishRefresh or setLoadMoreEnabled resets it.
 */
package com.eldato.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.eldato.R;

/**
 * @ClassName: PullDownListView
 * @Description: 带刷新和加载更多的ListView
 */
public final class PullDownListView extends ListView implements AbsListView.OnScrollListener {

	private ListRefreshListener refreshListener;

	/**
	 * Field initializers run after the superclass constructor returns and before initView, so
	 * getContext() is usable here and handler and the holders are ready for initView.
	 */
	private LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	int pendingPosition = -1;
	View headerView;
	int headerHeight;
	Handler handler = new ListRefreshHandler(this);
	private boolean refreshing = false; // true:正在刷新,false:没有刷新
	private boolean atTop = false; // true:滚动条位于最顶部,false:滚动条不在最顶部

	private boolean readyToRefresh = false; // true:手势向下滑动并且松开手指准备执行刷新命令,false:不准备刷新
	private float touchStartY = 0;

	ListHeaderHolder headerHolder = new ListHeaderHolder(this);
	private View footerView;
	ListFooterHolder footerHolder = new ListFooterHolder(this);
	private boolean hasMore = false; // true:有下一页，false:没有下一页

	boolean loadMoreEnabled = true;

	public PullDownListView(Context context) {
		super(context);
		initView();
	}

	public PullDownListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public PullDownListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		this.setOnScrollListener(this);

		// 加载下拉箭头布局
		headerView = inflater.inflate(R.layout.list_header, this, false);
		headerHolder.statusText = (TextView) headerView.findViewById(R.id.header_status_text);
		headerHolder.statusText.setText("下拉刷新");
		headerHolder.arrowImage = (ImageView) headerView.findViewById(R.id.header_indicate);
		headerHolder.progressBar = (ProgressBar) headerView.findViewById(R.id.header_loading);

		// 隐藏下拉箭头
		measureView(headerView);
		// The header is measured by hand because it is not attached yet; its natural height
		// decides how far a pull must travel before a refresh is armed.
		headerHeight = headerView.getMeasuredHeight();
		handler.sendEmptyMessage(0);

		this.addHeaderView(headerView);

		// 加载”加载更多“布局
		footerView = inflater.inflate(R.layout.list_footer, this, false);
		footerHolder.progressBar = (ProgressBar) footerView.findViewById(R.id.footer_loading);
		footerHolder.statusText = (TextView) footerView.findViewById(R.id.footer_status_text);
		footerHolder.statusText.setText("点击获取更多");
		footerView.setOnClickListener(new ListFooterClickListener(this));
	}

	private static void measureView(View child) {
		ViewGroup.LayoutParams p = child.getLayoutParams();
		if (p == null) {
			p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// Width uses an unspecified parent spec. Height is exact when the params give a positive
		// height and unspecified otherwise, so wrap_content measures to the content height.
		int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
		int lpHeight = p.height;
		int childHeightSpec;
		if (lpHeight > 0) {
			childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
		} else {
			childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		}
		child.measure(childWidthSpec, childHeightSpec);
	}

	/**
	 * @Title: notifyRefresh
	 * @Description: 通知监听者刷新
	 */
	final void notifyRefresh() {
		// A request arriving while another is running is dropped; with no listener set nothing
		// happens and refreshing stays false.
		if (!refreshing && refreshListener != null) {
			refreshing = true;
			refreshListener.onRefresh();
		}
	}

	/**
	 * @Title: notifyLoadMore
	 * @Description: 通知监听者加载更多
	 */
	final void notifyLoadMore() {
		if (!refreshing && refreshListener != null) {
			refreshing = true;
			refreshListener.onLoadMore();
		}
	}

	/**
	 * 结束刷新
	 * 
	 * @param isRefreshSuccess
	 *            是否刷新成功
	 */
	public void finishRefresh(boolean isRefreshSuccess) {
		// No effect unless a request is running and an adapter is set. Setting atTop lets the next
		// pull start immediately, and message 5 or 6 is queued ahead of 7.
		if (refreshing) {
			if (getAdapter() != null) {
				refreshing = false;
				atTop = true;
				readyToRefresh = false;
				loadMoreEnabled = true;
				if (isRefreshSuccess) {
					handler.sendEmptyMessage(5);
				} else {
					handler.sendEmptyMessage(6);
				}
				handler.sendEmptyMessage(7);
			}
		}
	}

	public void onRefreshComplete(boolean isRefreshSuccess) {
		// Forwards to finishRefresh with the same flag.
		finishRefresh(isRefreshSuccess);
	}

	/**
	 * @Description: 设置是否还有下一页的数据
	 */
	public void setLoadMoreEnabled(boolean enable) {
		if (getAdapter() != null) {
			loadMoreEnabled = enable;
			if (enable) {
				handler.sendEmptyMessage(7);
			} else {
				handler.sendEmptyMessage(9);
			}
			// Resets refreshing whether loading is switched on or off, so another request can
			// start.
			refreshing = false;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (!refreshing) {
			if (firstVisibleItem == 0) {
				atTop = true;
			} else {
				atTop = false;
			}
			// True once the last visible position reaches the total, which includes header and
			// footer rows: total 20, first 12 and visible 8 give 20 <= 20. It is posted again on
			// each scroll callback while this holds.
			if (totalItemCount != 0 && hasMore && loadMoreEnabled && totalItemCount <= firstVisibleItem + visibleItemCount) {
				handler.sendEmptyMessage(8);
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	/**
	 * @Title: onTouchEvent
	 * @Description: 重写OnTouchEvent处理拖动事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (refreshing) {
			return super.onTouchEvent(ev);
		}
		if (atTop) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchStartY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float motionOffsetY = ev.getY() - touchStartY;
				// Padding begins at minus the header height. With a header 80 tall, a 50-pixel
				// pull gives -30 (not armed, message 2) and a 100-pixel pull gives 20 (armed,
				// message 3). Pulls of 1 pixel or less are ignored.
				float headTopPadding = motionOffsetY - headerHeight;
				if (motionOffsetY > 1) {
					this.setSelection(0);
					// 隐藏箭头是时，设置setPadding,可以把聚焦的区域变大,防止手指在向下滑的过程中focus目标丢失(MOVE事件失效)
					headerView.setPadding(headerView.getPaddingLeft(), (int) headTopPadding, headerView.getPaddingRight(),
							headerView.getPaddingBottom());
					if (headTopPadding > 0) {
						readyToRefresh = true;
						handler.sendEmptyMessage(3);
					} else {
						readyToRefresh = false;
						handler.sendEmptyMessage(2);
					}
				}
				break;
			case MotionEvent.ACTION_UP:
				if (readyToRefresh) {
					handler.sendEmptyMessage(4);
					// After message 4 is queued, padding returns to 0 so the header stays at its
					// natural height.
					headerView.setPadding(headerView.getPaddingLeft(), 0, headerView.getPaddingRight(), headerView.getPaddingBottom());
				} else {
					handler.sendEmptyMessage(1);
					handler.sendEmptyMessage(0);
				}
				break;
			}
		} else {
			// Away from the top, each move resets the start point, so a gesture that scrolls the
			// list up to the top is measured from the last move.
			switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				// 记录触摸起始位置
				touchStartY = ev.getY();
				break;
			case MotionEvent.ACTION_UP:
				handler.sendEmptyMessage(1);
				handler.sendEmptyMessage(0);
				break;
			}
		}
		return super.onTouchEvent(ev);

	}

	public void setEnabledMore(boolean hasMore) {
		// Each true call adds the footer once more, while false keeps any added footer but stops
		// onScroll from posting message 8.
		this.hasMore = hasMore;
		if (hasMore) {
			this.addFooterView(footerView);
			handler.sendEmptyMessage(7);
		}
	}

	public void setOnListViewRLListener(ListRefreshListener l) {
		this.refreshListener = l;
	}

}
