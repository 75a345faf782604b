/*
 * Subclassing TypeToken keeps Result<String> readable at runtime; DataHelper.getExaminationDetail
 * passes getType() to its parser.
 */
package com.eldato.data;

import com.eldato.data.entity.Result;
import com.google.gson.reflect.TypeToken;

class ExaminationDetailType extends TypeToken<Result<String>> {
	final DataHelper dataHelper;

	ExaminationDetailType(DataHelper dataHelper) {
		super();
		this.dataHelper = dataHelper;
	}
}
