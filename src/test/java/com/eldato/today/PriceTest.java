/*
 * Tests the price inquiry screen for hospital 2. All 20 prices load eight a page through two
 * load-mores. A category from the drop-down plus a keyword then narrows the list to one drug. The
 * same keyword in another category gives an empty answer that clears the list, and a pull-down
 * refresh still completes.
 */
package com.eldato.today;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.PriceInquiryActivity_;

/** Price inquiry: all prices paged, then by category and keyword. */
@RunWith(RobolectricTestRunner.class)
public class PriceTest {

	@Before
	public void setUp() throws Exception {
		AreaE.start();
	}

	/**
	 * Reads the name text of data row i.
	 */
	private static String name(ListView list, int i) {
		return ((TextView) Screens.row(list, i).findViewById(R.id.txtName)).getText().toString();
	}

	@Test
	public void pricesArePagedAndFilteredByCategoryAndKeyword() throws Exception {
		PriceInquiryActivity_ prices = Screens.open(PriceInquiryActivity_.class, new Intent());
		ListView list = prices.findViewById(R.id.pullDownListView);
		// hospital 2 of the seed lists 20 prices, 8 a page
		assertEquals(8, Screens.rows(list));
		AreaE.loadMore(list);
		// Pages of 8, 8 and 4 give the 20 prices.
		AreaE.loadMore(list);
		assertEquals(20, Screens.rows(list));

		prices.findViewById(R.id.categoryText).performClick();
		Screens.pick(Screens.popup().findViewById(R.id.drop_down_list), "药品收费");
		assertEquals("药品收费", ((TextView) prices.findViewById(R.id.categoryText)).getText().toString());
		// The keyword combines with the chosen category; both apply only when the query button is
		// tapped.
		Screens.type(prices, R.id.keywordInput, "头孢");
		prices.findViewById(R.id.queryButton).performClick();
		Backend.settle(300);
		assertEquals(1, Screens.rows(list));
		assertEquals("头孢克肟分散片(YP0013)", name(list, 0));
		assertEquals("物价类型：药品收费",
				((TextView) Screens.row(list, 0).findViewById(R.id.txtType)).getText().toString());

		// the same keyword in another category finds nothing
		prices.findViewById(R.id.categoryText).performClick();
		Screens.pick(Screens.popup().findViewById(R.id.drop_down_list), "门诊项目收费");
		prices.findViewById(R.id.queryButton).performClick();
		Backend.settle(300);
		assertEquals("没有获取到物价", Screens.toast());
		// The empty answer clears the list as well as showing the notice.
		assertEquals(0, Screens.rows(list));
		// pulled down, the same empty answer ends the refresh
		assertEquals("刷新完成\n", AreaE.pullDown(list));
	}
}
