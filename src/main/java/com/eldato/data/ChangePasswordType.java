/*
 * Subclassing TypeToken keeps Result<String> readable at runtime; DataHelper.changePassowrdByCode
 * passes getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class ChangePasswordType extends TypeToken<Result<String>> {
	final DataHelper dataHelper;

	ChangePasswordType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
