/*
 * Drives the today page through Robolectric with the wife's card, 1002013002, stored in the
 * preferences returned by AreaE.start(). The first test opens each of the five sections and checks
 * that every count badge equals the rows its list shows. It then follows the lab detail,
 * change-card, avatar, refresh and back actions. The second test stores an empty card number and
 * expects the page to close at once with a toast.
 */
package com.eldato.today;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.CardListActivity_;
import com.eldato.activity.ECardsActivity_;
import com.eldato.activity.TodayInformationActivity_;
import com.eldato.activity.WebViewActivity_;
import com.eldato.data.InfoFile_;

/** Today's page: summary counts, the five lists, a sheet's detail, change card, close. */
@RunWith(RobolectricTestRunner.class)
public class TodayTest {

	private InfoFile_ prefs;

	@Before
	public void setUp() throws Exception {
		prefs = AreaE.start();
	}

	/**
	 * A hidden badge reads as "0", so a section with no rows still compares equal to the 0 that
	 * open() returns.
	 */
	private static String badge(TodayInformationActivity_ today, int id) {
		TextView t = today.findViewById(id);
		return t.getVisibility() == View.VISIBLE ? t.getText().toString() : "0";
	}

	/** Taps a section when its list is still closed and returns the rows it shows. */
	private static int open(TodayInformationActivity_ today, int section, int list) {
		ListView l = today.findViewById(list);
		// Only a closed list is tapped, because a tap on an open section could close it again
		// before its rows are counted.
		if (l.getVisibility() != View.VISIBLE) {
			today.findViewById(section).performClick();
			Backend.settle(300);
		}
		// A list that is still hidden after the tap counts as 0 rows, which matches a hidden
		// badge.
		return l.getVisibility() == View.VISIBLE ? Screens.rows(l) : 0;
	}

	@Test
	public void summaryCountsMatchTheListsAndASheetOpens() throws Exception {
		// the wife's card has one lab sheet (检验) of today and no exam sheet (检查)
		prefs.edit().registCureCard().put("1002013002").apply();
		TodayInformationActivity_ today = Screens.open(TodayInformationActivity_.class, new Intent());
		assertEquals("就诊卡号：1002013002", ((TextView) today.findViewById(R.id.text_cure_card)).getText().toString());
		// Each row holds a section's badge title, the layout that is tapped, and the list that
		// opens.
		int[][] sections = { { R.id.section_one_title, R.id.section_one_layout, R.id.list_section_one },
				{ R.id.section_two_title, R.id.section_two_layout, R.id.list_section_two },
				{ R.id.section_three_title, R.id.section_three_layout, R.id.list_section_three },
				{ R.id.section_four_title, R.id.section_four_layout, R.id.list_section_four },
				{ R.id.section_five_title, R.id.section_five_layout, R.id.list_section_five } };
		for (int[] s : sections) {
			// Badge and row count must agree for every section. For example, section four shows
			// badge 1 and one lab row.
			assertEquals(badge(today, s[0]), String.valueOf(open(today, s[1], s[2])));
		}
		assertEquals("1", badge(today, R.id.section_four_title));
		assertEquals("0", badge(today, R.id.section_five_title));

		ListView labs = today.findViewById(R.id.list_section_four);
		// The left button of the only lab row opens that sheet's detail in the web view, with its
		// table HTML in the "content" extra.
		Screens.row(labs, 0).findViewById(R.id.leftBtn).performClick();
		Backend.settle(300);
		Intent detail = Screens.next(today);
		assertEquals(WebViewActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("检验单详情", detail.getStringExtra("title"));
		assertTrue(detail.getStringExtra("content").contains("<table"));

		today.findViewById(R.id.btn_change_register).performClick();
		Intent cards = Screens.next(today);
		assertEquals(CardListActivity_.class.getName(), cards.getComponent().getClassName());
		// The card list must be asked for the same hospital, under the extra key spelled as
		// written here.
		assertEquals(Backend.HOSPITAL, cards.getIntExtra("hosiptalId", 0));

		today.findViewById(R.id.img_avatar).performClick();
		assertEquals(ECardsActivity_.class.getName(), Screens.next(today).getComponent().getClassName());

		// refresh closes the lists and asks for the summary again
		today.findViewById(R.id.btn_menu).performClick();
		Backend.settle(300);
		// Refresh hides the lab list again, but the badge still reads 1 because the summary is
		// asked anew.
		assertEquals(View.GONE, labs.getVisibility());
		assertEquals("1", badge(today, R.id.section_four_title));

		today.findViewById(R.id.btn_back).performClick();
		assertTrue(today.isFinishing());
	}


	@Test
	public void withoutAChosenCardThePageClosesAtOnce() throws Exception {
		// An empty card number means no card is chosen, so the page finishes right after opening
		// and shows the toast below.
		prefs.edit().registCureCard().put("").apply();
		TodayInformationActivity_ today = Screens.open(TodayInformationActivity_.class, new Intent());
		assertTrue(today.isFinishing());
		assertEquals("请先选择就诊人及就诊卡，再尝试进入当日信息", Screens.toast());
	}
}
