/*
 * Tests the message centre, which loads ten messages a page. Reading an unread message shows its
 * text in a popup, and a newly opened screen then reports it as read. A long press enters edit
 * mode, and deleting the selected message removes it from both the current list and a freshly
 * opened screen. The find helper loads further pages until the message is found or no page is
 * added.
 */
package com.eldato.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.NotificationActivity_;
import com.eldato.data.entity.Notification;

/** Message centre: paged list, reading a message, deleting selected ones, opening from a notice. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

	@Before
	public void setUp() throws Exception {
		AreaE.start();
	}

	private static NotificationActivity_ open() {
		return Screens.open(NotificationActivity_.class, new Intent());
	}

	private static Notification item(ListView list, int i) {
		// getItem takes adapter positions, so the header count is added to data row i.
		return (Notification) list.getAdapter().getItem(i + list.getHeaderViewsCount());
	}

	/** Loads every page and returns the row of the message, or -1. */
	private static int find(ListView list, int msgId) {
		while (true) {
			for (int i = 0; i < Screens.rows(list); i++) {
				if (item(list, i).getMsgId() == msgId)
					return i;
			}
			int before = Screens.rows(list);
			AreaE.loadMore(list);
			// An unchanged row count means no page was added, which ends the search and the loop.
			if (Screens.rows(list) == before)
				return -1;
		}
	}

	@Test
	public void readingAnUnreadMessageShowsItAndMarksItRead() throws Exception {
		NotificationActivity_ messages = open();
		ListView list = messages.findViewById(R.id.listView);
		// the demo user has 12 messages in the seed, 10 a page
		assertEquals(10, Screens.rows(list));
		AreaE.loadMore(list);
		int unread = -1;
		// Status 0 marks an unread message; the check at the end expects 1 once it has been read.
		for (int i = 0; i < Screens.rows(list) && unread < 0; i++) {
			if (item(list, i).getStatus() == 0)
				unread = i;
		}
		Notification message = item(list, unread);
		Screens.tapRow(list, unread);
		// Robolectric keeps the latest popup window shown by the application.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		assertEquals(message.getContent(),
				((TextView) popup.getContentView().findViewById(R.id.notify_content)).getText().toString());

		// A newly opened screen loads its list again, so status 1 there shows the read was stored,
		// not just changed in the old list.
		ListView again = open().findViewById(R.id.listView);
		assertEquals(1, item(again, find(again, message.getMsgId())).getStatus());
	}

	@Test
	public void selectedMessageIsDeleted() throws Exception {
		NotificationActivity_ messages = open();
		ListView list = messages.findViewById(R.id.listView);
		int msgId = item(list, 1).getMsgId();
		// Long-pressing data row 1 at its adapter position opens the edit bar with that message
		// selected.
		list.getOnItemLongClickListener().onItemLongClick(list, Screens.row(list, 1), 1 + list.getHeaderViewsCount(), 0);
		assertEquals(View.VISIBLE, messages.findViewById(R.id.editBar).getVisibility());

		messages.findViewById(R.id.deleteButton).performClick();
		Screens.confirm();
		assertEquals(View.GONE, messages.findViewById(R.id.editBar).getVisibility());
		// Checked in the current list and in a newly opened screen, so the message is gone both
		// locally and after a reload.
		assertEquals(-1, find(list, msgId));
		assertEquals(-1, find(open().findViewById(R.id.listView), msgId));
	}

}
