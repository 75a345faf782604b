/*
 * Subclassing TypeToken keeps Result<String> readable at runtime; DataHelper.getSheetDetail passes
 * getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class SheetDetailType extends TypeToken<Result<String>> {
	final DataHelper dataHelper;

	SheetDetailType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
