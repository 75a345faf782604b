/*
 * Handles a tap on a card row in CardListActivity's expandable list, finding the card by group and
 * child position in activity.families. Three independent flags decide what happens next:
 * isRegOrder opens a payment screen, isSave stores the card as the current registration choice,
 * and isReturn hands its number back to the caller. Since the checks don't exclude each other, one
 * tap can do more than one of these.
 */
package com.eldato.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.eldato.data.entity.CureCard;
import com.eldato.data.entity.Family;
import com.eldato.util.JsonParser;
import com.eldato.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

class CardListChildClickListener implements ExpandableListView.OnChildClickListener {
    final CardListActivity activity;

    CardListChildClickListener(CardListActivity myActivity) {
        activity = myActivity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // families must match the rows the adapter shows; CardListResultHandler replaces the list
        // and the adapter together.
        Family group = activity.families.get(groupPosition);
        CureCard cureCard = group.getList().get(childPosition);

        if (activity.isRegOrder) {
            // registType 2 opens PayOrderActivity_; any other value opens PayRegistActivity_.
            if (activity.prefs.registType().get() == 2) {
                activity.startActivity(new Intent(activity.activity, PayOrderActivity_.class));
            } else {
                activity.startActivity(new Intent(activity.activity, PayRegistActivity_.class));
            }
        }

        // The stored map keys cards by hospital id, so saving replaces an earlier card for the
        // same hospital and keeps cards for other hospitals. Example: a map with hospitals 3 and
        // 7, plus a new card for hospital 3, still has two entries.
        if (activity.isSave) {
            String cardMapJson = activity.prefs.registCureCardMap().get();
            Map<String, CureCard> curecardMap = null;
            if (StringUtils.isNotEmpty(cardMapJson)) {
                // The TypeToken subclass supplies the generic Map<String, CureCard> type to the
                // parser, which the unchecked cast relies on.
                curecardMap = (Map<String, CureCard>) JsonParser.fromJson2(cardMapJson,
                        new CureCardMapTypeToken2(this).getType());
            } else {
                curecardMap = new HashMap<String, CureCard>();
            }
            curecardMap.put(String.valueOf(cureCard.getHospitalId()), cureCard);
            // Along with the map, the picked card's number, id and family fields are stored in the
            // same edit as the single current selection.
            activity.prefs.edit().registCureCardMap().put(JsonParser.toJson2(curecardMap)).registCureCard()
                    .put(cureCard.getCardNumber()).registCardId().put(cureCard.getCardId())
                    .registFamilyId().put(cureCard.getFamilyId()).registFamilyName()
                    .put(cureCard.getFamilyName())
                    .registFamilyPhone().put(cureCard.getFamilyPhone())
                    .apply();
            activity.finish();
        }
        if (activity.isReturn) {
            Intent data = new Intent();
            data.putExtra("cureCard", cureCard.getCardNumber());
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }
        // Returning false reports the click as not consumed.
        return false;
    }
}
