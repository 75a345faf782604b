/*
 * Subclassing TypeToken keeps Result<String> readable at runtime; DataHelper.getFindPasswordCode
 * passes getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class FindPasswordCodeType extends TypeToken<Result<String>> {
	final DataHelper dataHelper;

	FindPasswordCodeType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
