/*
 * Subclassing TypeToken keeps Result<Float> readable at runtime; DataHelper.getEldatoBalance
 * passes getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class EldatoBalanceType extends TypeToken<Result<Float>> {
	final DataHelper dataHelper;

	EldatoBalanceType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
