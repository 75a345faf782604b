/*
 * Subclassing TypeToken keeps Result<String> readable at runtime; DataHelper.getInventoryDetail
 * passes getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class InventoryDetailType extends TypeToken<Result<String>> {
	final DataHelper dataHelper;

	InventoryDetailType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
