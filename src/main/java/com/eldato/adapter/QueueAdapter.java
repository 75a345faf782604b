/*
 * Lists waiting queues, one row each with the queue name and how many people are waiting. getView
 * inflates a row only when no recycled view is given, and keeps the row's two text views in a
 * QueueViewHolder tag for later reuse.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.data.entity.Queue;

import java.util.List;

public class QueueAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    /**
     * Kept by reference; getCount and getItem both index into it directly.
     */
    private List<Queue> queues;

    public QueueAdapter(Context context, List<Queue> queueList) {
        this.inflater = LayoutInflater.from(context);
        this.queues = null;
        this.queues = queueList;
    }

    @Override
    public int getCount() {
        return queues.size();
    }

    @Override
    public Object getItem(int position) {
        return queues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        QueueViewHolder holder;
        if (convertView == null) {
            holder = new QueueViewHolder(this);
            convertView = inflater.inflate(R.layout.queue, null);
            holder.queueName = (TextView) convertView.findViewById(R.id.queue_txtName);
            holder.waitCount = (TextView) convertView.findViewById(R.id.queue_txtWaiting);
            convertView.setTag(holder);
        }
        else {
            holder = (QueueViewHolder) convertView.getTag();
        }
        Queue queue = queues.get(position);
        holder.queueName.setText(queue.getQueueName());
        // The count is wrapped in the label text, so a wait count of 5 becomes 队列等待人数: 5 人.
        String sWaitCount = "队列等待人数: " + queue.getQueueWaitCount() + " 人";
        holder.waitCount.setText(sWaitCount);

        return convertView;
    }

}
