/*
 * Wraps a SpannableString so callers can style ranges of it, then read the result from text.
 */
package com.eldato.util;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

public class SpanHelper {

	private Context context;
	public SpannableString text;

	public SpanHelper(Context context, String val) {
		this.context = context;
		text = new SpannableString(val);
	}

	public void setSize(int startIdx, int endIdx, int size) {
		// The size is in dip because of the true flag; startIdx is inclusive and endIdx is
		// exclusive.
		text.setSpan(new AbsoluteSizeSpan(size, true), startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public void setColor(int startIdx, int endIdx, int color) {
		// color is a resource id resolved through context, not an ARGB value.
		text.setSpan(new ForegroundColorSpan(context.getResources().getColor(color)), 
				startIdx, endIdx, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

}
