/*
 * Toggles the notification list's edit mode on a long press, showing or hiding the edit bar and
 * switching whether the adapter's rows are checkable.
 */
package com.eldato.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldato.R;
import com.eldato.data.entity.Notification;

class NotificationLongClickListener implements AdapterView.OnItemLongClickListener {

	final NotificationActivity activity;

	NotificationLongClickListener(NotificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> l, View v, int position, long id) {

		switch (l.getId()) {

		case R.id.listView: {

			if (activity.editMode == false) {
				activity.editMode = true;
				activity.editBar.setVisibility(View.VISIBLE);
				activity.listAdapter.setCheckable(activity.editMode);
				// Entering edit mode preselects the pressed item by adding its msgId as a string
				// to the adapter's selection; leaving edit mode clears every selection.
				activity.listAdapter.getSelectedMsgIds().add(String.valueOf(((Notification) l.getItemAtPosition(position)).getMsgId()));
				activity.listAdapter.notifyDataSetChanged();
			}
			else {
				activity.editMode = false;
				activity.editBar.setVisibility(View.GONE);
				activity.listAdapter.setCheckable(activity.editMode);
				activity.listAdapter.getSelectedMsgIds().clear();
				activity.listAdapter.notifyDataSetChanged();
			}

			break;
		}
		}

		// Returning true consumes the long press, so no normal click follows it.
		return true;
	}
}
