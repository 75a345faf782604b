/*
 * Gson TypeToken subclass that captures Map<String, CureCard>, so getType() keeps the full generic
 * map type for JSON parsing.
 */
package com.eldato.activity;

import com.eldato.data.entity.CureCard;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class CureCardMapTypeToken extends TypeToken<Map<String, CureCard>> {
	
	final FirstChooseHospitalClickListener listener;
	
	CureCardMapTypeToken(FirstChooseHospitalClickListener listener) {
		this.listener = listener;
	}

}
