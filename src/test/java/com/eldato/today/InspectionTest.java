/*
 * Tests the report screen opened from the main screen, with figures that rest on the seed data for
 * the demo user at hospital 2. Lab reports page eight at a time and open as HTML detail with a
 * table. The exam tab has a type filter picked from a dialog list, and an empty answer shows a
 * reload footer that sends the request again.
 */
package com.eldato.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.InspectionActivity_;
import com.eldato.activity.WebViewActivity_;
import com.eldato.data.InfoFile_;
import com.eldato.data.entity.Inspection;

/** Lab and exam reports: paged lists, the exam-type filter, a report's detail. */
@RunWith(RobolectricTestRunner.class)
public class InspectionTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = AreaE.start();
	}

	private static InspectionActivity_ openFromMain() {
		// Every test opens the screen with fromMain set to true.
		return Screens.open(InspectionActivity_.class, new Intent().putExtra("fromMain", true));
	}

	@Test
	public void labListPagesAndAReportOpens() throws Exception {
		InspectionActivity_ reports = openFromMain();
		ListView labs = reports.findViewById(R.id.list_view_inspection);
		// the seed holds 13 lab reports of the user's two cards at hospital 2: 8 a page
		assertEquals(8, Screens.rows(labs));
		// One load-more adds the remaining 5 reports.
		AreaE.loadMore(labs);
		assertEquals(13, Screens.rows(labs));

		Screens.tapRow(labs, 0);
		Intent detail = Screens.next(reports);
		assertEquals(WebViewActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("检验单详情", detail.getStringExtra("title"));
		assertTrue(detail.getStringExtra("content").contains("<table"));
	}

	@Test
	public void examTypeFilterNarrowsTheExamList() throws Exception {
		InspectionActivity_ reports = openFromMain();
		reports.findViewById(R.id.exam_tab).performClick();
		// The exam tab loads its own list, so the test waits before reading it.
		Backend.settle(300);
		ListView exams = reports.findViewById(R.id.list_view_exam);
		assertEquals(8, Screens.rows(exams));
		Button filter = reports.findViewById(R.id.btn_filter);
		assertEquals(View.VISIBLE, filter.getVisibility());

		filter.performClick();
		Backend.settle(300);
		ListView items = Screens.dialog().findViewById(R.id.popup_list);
		// Item 0 of the filter dialog is the all-types entry.
		assertEquals("全部", items.getAdapter().getItem(0).toString());
		Screens.pick("磁共振");
		assertEquals("磁共振", filter.getText().toString());
		// three of the seed's MR exams belong to the user's card at hospital 2
		assertEquals(3, Screens.rows(exams));
		for (int i = 0; i < 3; i++) {
			// getItem takes adapter positions, which count header views, so the header count is
			// added to reach data row i.
			Inspection exam = (Inspection) exams.getAdapter().getItem(i + exams.getHeaderViewsCount());
			assertEquals("头颅MRI", exam.getName());
		}

		Screens.tapRow(exams, 0);
		assertEquals("检查单详情", Screens.next(reports).getStringExtra("title"));
	}

	@Test
	public void anEmptyListShowsAReloadButtonThatAsksAgain() throws Exception {
		// the user has no card at hospital 3
		prefs.edit().registHospitalId().put(3).apply();
		InspectionActivity_ reports = openFromMain();
		assertEquals("没有您的检验单", Screens.toast());
		View reload = reports.findViewById(R.id.button_load_more);
		// Visibility is switched on the reload button's parent footer, not on the button itself.
		assertEquals(View.VISIBLE, ((View) reload.getParent()).getVisibility());
		// The toast count proves a new toast appeared; the text alone would also match the first
		// toast.
		int shown = ShadowToast.shownToastCount();
		reload.performClick();
		Backend.settle(300);
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		assertEquals("没有您的检验单", Screens.toast());
	}
}
