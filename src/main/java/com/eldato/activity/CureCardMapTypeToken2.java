/*
 * Subclasses Gson's TypeToken so getType() yields Map<String, CureCard>, which
 * CardListChildClickListener uses to parse its stored card map.
 */
package com.eldato.activity;

import com.eldato.data.entity.CureCard;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

class CureCardMapTypeToken2 extends TypeToken<Map<String, CureCard>> {
    final CardListChildClickListener activity;

    CureCardMapTypeToken2(CardListChildClickListener myActivity) {
        activity = myActivity;
    }
}
