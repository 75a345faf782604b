/*
 * Runs the pull-to-refresh and load-more states of a PullDownListView, with one message code per
 * state from 0 to 9. Each code that differs from the last one is recorded in the view's
 * pendingPosition and updates the header or footer holder; code 4 also calls notifyRefresh and
 * code 8 calls notifyLoadMore. Codes 5 and 6 show a final status, then post code 0 to this handler
 * after one second so the header hides again.
 */
package com.eldato.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

class ListRefreshHandler extends Handler {
	
	final PullDownListView listView;
	ListRefreshHandler(PullDownListView listView) {
		super();
		this.listView = listView;
	}

	@Override
	public void handleMessage(final Message what) {
		
		// Dropping a code that matches the last accepted one keeps notifyRefresh and
		// notifyLoadMore from firing twice for the same state.
		if(listView.pendingPosition == what.what)
			return;

		listView.pendingPosition = what.what;
		switch(what.what)
		{
			case 0: // reset: hide the header
				// A negative top padding of headerHeight plus 3 hides the header; for a 50-pixel
				// header the top padding becomes -53.
				listView.headerView.setPadding(listView.headerView.getPaddingLeft(), -1 * listView.headerHeight - 3, listView.headerView.getPaddingRight(), listView.headerView.getPaddingBottom());
				break;
			case 1: // initial
				listView.headerHolder.progressBar.setVisibility(View.GONE);
				listView.headerHolder.arrowImage.setVisibility(View.VISIBLE);
				listView.headerHolder.arrowImage.setAnimation(null);
				break;
				
			case 2: // pulling, not far enough to refresh
				listView.headerHolder.progressBar.setVisibility(View.GONE);
				listView.headerHolder.arrowImage.setVisibility(View.VISIBLE);
				listView.headerHolder.statusText.setText("下拉刷新");
				// The arrow is turned back only if state 3 left a rotation on it; state 1 clears
				// that rotation.
				if(listView.headerHolder.arrowImage.getAnimation() != null)
				{
					RotateAnimation anim = new RotateAnimation(180F, 0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
					anim.setDuration(500L);
					anim.setFillAfter(true);
					listView.headerHolder.arrowImage.setAnimation(anim);
				}
				break;
				
			case 3: // pulled far enough, release to refresh
				listView.headerHolder.statusText.setText("释放立即更新");
				// Half a turn about the arrow's centre, kept in place after it ends by fillAfter.
				RotateAnimation anim = new RotateAnimation(0F, 180F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
				anim.setDuration(500L);
				anim.setFillAfter(true);
				listView.headerHolder.arrowImage.setAnimation(anim);
				break;
				
			case 4: // refreshing
				listView.headerHolder.progressBar.setVisibility(View.VISIBLE);
				listView.headerHolder.arrowImage.setAnimation(null);
				listView.headerHolder.arrowImage.setVisibility(View.GONE);
				listView.headerHolder.statusText.setText("正在刷新");

				listView.notifyRefresh();
				break;
				
			case 5: // refresh complete
				listView.headerHolder.progressBar.setVisibility(View.GONE);
				listView.headerHolder.arrowImage.setVisibility(View.GONE);
				listView.headerHolder.statusText.setText("刷新完成");
				listView.handler.sendEmptyMessageDelayed(0, 1000L);
				break;
				
			case 6: // refresh failed
				listView.headerHolder.progressBar.setVisibility(View.GONE);
				listView.headerHolder.arrowImage.setVisibility(View.GONE);
				listView.headerHolder.statusText.setText("刷新失败");
				listView.handler.sendEmptyMessageDelayed(0, 1000L);
				break;
				
			case 7: // load more available
				listView.footerHolder.progressBar.setVisibility(View.GONE);
				listView.footerHolder.statusText.setText("点击获取更多");
				break;
				
			case 8: // loading more
				listView.notifyLoadMore();
				listView.footerHolder.progressBar.setVisibility(View.VISIBLE);
				listView.footerHolder.statusText.setText("数据正在加载，请稍候...");
				break;
				
			case 9: // all data loaded; count excludes header and footer
				listView.footerHolder.progressBar.setVisibility(View.GONE);
				// Example: an adapter count of 12 is shown as 10 items.
				listView.footerHolder.statusText.setText("共有 " + (listView.getAdapter().getCount() - 2) + " 条数据");
				break;
		}
	}
}
