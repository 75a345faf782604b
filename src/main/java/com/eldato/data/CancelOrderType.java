/*
 * Subclassing TypeToken keeps Result<String> readable at runtime; DataHelper.cancelOrder passes
 * getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class CancelOrderType extends TypeToken<Result<String>> {
	final DataHelper dataHelper;

	CancelOrderType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
