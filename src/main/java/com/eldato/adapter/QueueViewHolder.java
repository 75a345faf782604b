/*
 * Caches the name and waiting-count views of one queue row for QueueAdapter.
 */
package com.eldato.adapter;

import android.widget.TextView;

class QueueViewHolder {

    final QueueAdapter adapter;

    QueueViewHolder(QueueAdapter myadapter) {
        adapter = myadapter;
    }

    TextView queueName;

    TextView waitCount;
}
