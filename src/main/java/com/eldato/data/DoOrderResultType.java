/*
 * Subclassing TypeToken keeps Result<String> readable at runtime; DataHelper.getDoOrderResult
 * passes getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class DoOrderResultType extends TypeToken<Result<String>> {
	final DataHelper dataHelper;

	DoOrderResultType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
