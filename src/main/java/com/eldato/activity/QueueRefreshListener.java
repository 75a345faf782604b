/*
 * Pull-to-refresh callbacks for the queue list. A refresh requests the queue info again, and
 * load-more is ignored.
 */
package com.eldato.activity;

import com.eldato.view.ListRefreshListener;

/**
 * 下拉刷新事件
 */
class QueueRefreshListener implements ListRefreshListener {

    final QueueActivity activity;

    QueueRefreshListener(QueueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.dataHelper.getQueueInfo();
    }

    /**
     * Left empty, so pulling up to load more sends no request.
     */
    @Override
    public void onLoadMore() {
    }

}
