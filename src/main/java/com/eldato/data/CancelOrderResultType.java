/*
 * Subclassing TypeToken keeps Result<String> readable at runtime; DataHelper.getCancelOrderResult
 * passes getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class CancelOrderResultType extends TypeToken<Result<String>> {
	final DataHelper dataHelper;

	CancelOrderResultType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
