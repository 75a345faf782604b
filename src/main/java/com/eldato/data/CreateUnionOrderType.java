/*
 * Subclassing TypeToken keeps Result<Integer> readable at runtime; DataHelper.createUnionOrder
 * passes getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class CreateUnionOrderType extends TypeToken<Result<Integer>> {
	final DataHelper dataHelper;

	CreateUnionOrderType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
