package com.eldato.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

/**
 * A long press on a family member opens the member form in edit mode (extra "family"), under
 * request code 1 like adding one, so the list reloads when it returns RESULT_OK.
 */
class CardListLongClickListener implements AdapterView.OnItemLongClickListener {
    final CardListActivity activity;

    CardListLongClickListener(CardListActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        long packed = activity.cardListView.getExpandableListPosition(position);
        if (ExpandableListView.getPackedPositionType(packed) != ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            return false;
        }
        Intent intent = new Intent(activity.activity, AddPeopleActivity_.class);
        intent.putExtra("family", activity.families.get(ExpandableListView.getPackedPositionGroup(packed)));
        activity.startActivityForResult(intent, 1);
        return true;
    }
}
