/*
 * Shows notifications as inbox rows with a status-coloured icon, title, creation time and a
 * checkbox, and tracks which rows the user has ticked. The selection lives in selectedMsgIds as
 * message ids turned into strings. Each bound checkbox gets a fresh NotificationCheckListener that
 * adds or removes its id and updates the host activity's count label. The Context must be a
 * NotificationActivity, because getView casts it to call refreshNotification on every bound item
 * and to hand the activity to the listener.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.activity.NotificationActivity;
import com.eldato.data.entity.Notification;

import java.util.HashSet;
import java.util.List;

public class NotificationAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<Notification> list;

    private Context context;

    // 用于录入勾选的消息ID
    HashSet<String> selectedMsgIds;

    private boolean checkable;

    public NotificationAdapter(Context context, List<Notification> list, boolean checkable) {
        this.list = list;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.checkable = checkable;
        selectedMsgIds = new HashSet<String>();
    }

    /**
     * Returns the live set rather than a copy, so a caller that clears or edits it changes which
     * rows render checked on the next getView.
     */
    public HashSet<String> getSelectedMsgIds() {
        return selectedMsgIds;
    }

    // 根据状态设置消息图标
    public void setStatusIcon(ImageView icon, String mtype, int status) {
        // Status 1 gets the blue background and every other value gets gray, while the image is
        // the same for every row.
        if (status == 1) {
            icon.setBackgroundResource(R.color.icon_blue_bg);
        } else {
            icon.setBackgroundResource(R.color.icon_gray_bg);
        }
        icon.setImageResource(R.drawable.ic_launcher);
    }

    /**
     * Only stored here; rows change checkbox visibility when the list next calls getView, such as
     * after notifyDataSetChanged.
     */
    public void setCheckable(Boolean checkable) {
        this.checkable = checkable;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup arg2) {
        NotificationViewHolder holder;
        if (convertView == null) {
            holder = new NotificationViewHolder(this);
            convertView = inflater.inflate(R.layout.inbox_item, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon_msg);
            holder.title = (TextView) convertView.findViewById(R.id.msg_title);
            holder.time = (TextView) convertView.findViewById(R.id.msg_time);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.msg_check);
            convertView.setTag(holder);
        } else {
            holder = (NotificationViewHolder) convertView.getTag();
        }
        Notification notification = list.get(position);
        String mtype = notification.getCode();
        // The notification status passed on here picks the icon background.
        int hasAttach = notification.getStatus();
        setStatusIcon(holder.icon, mtype, hasAttach);
        holder.title.setText(notification.getTitle());
        // A missing creation time clears the field so a recycled row does not keep an older time.
        if (notification.getCreateTime() != null) {
            holder.time.setText(notification.getCreateTime().toLocaleString());
        }
        else {
        	holder.time.setText("");
        }
        // This cast throws ClassCastException if the adapter was built with any other Context.
        NotificationActivity activity = (NotificationActivity) context;

        // Runs each time a row is bound, including every rebind while scrolling.
        activity.refreshNotification(notification);

        // INVISIBLE keeps the checkbox's space in the layout, so row content does not shift when
        // checkable mode is switched.
        if (checkable) {
            holder.checkBox.setVisibility(View.VISIBLE);
        }
        else {
            holder.checkBox.setVisibility(View.INVISIBLE);
        }

        holder.checkBox.setTag(notification);
        // The listener must be replaced before the setChecked calls below. setChecked fires the
        // listener only when the box's state changes, and by then the listener refers to this
        // notification, whose id is already in or out of the set as required. Restoring a recycled
        // box therefore cannot alter another row's selection.
        holder.checkBox.setOnCheckedChangeListener(new NotificationCheckListener(this, notification, activity));
        // Checked state comes from the set, not from the recycled checkbox, so selections survive
        // scrolling; ids compare as strings, so a msgId of 42 matches "42".
        if (selectedMsgIds.contains(String.valueOf(notification.getMsgId()))) {
            holder.checkBox.setChecked(true);
        }
        else {
            holder.checkBox.setChecked(false);
        }

        return convertView;

    }

}
