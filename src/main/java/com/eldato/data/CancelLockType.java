/*
 * Subclassing TypeToken keeps Result<Void> readable at runtime; DataHelper.cancelLock hands
 * getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class CancelLockType extends TypeToken<Result<Void>> {
	final DataHelper dataHelper;

	CancelLockType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
