/*
 * Subclassing TypeToken keeps Result<Integer> readable at runtime; DataHelper.doOrder passes
 * getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class DoOrderType extends TypeToken<Result<Integer>> {
	final DataHelper dataHelper;

	DoOrderType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
