/*
 * Applies a relation picked from AddPeopleActivity's relation dialog to the phone field and
 * ID-card check box, then shows it and closes the dialog.
 */
package com.eldato.activity;

import com.eldato.view.ListDialog;
import com.eldato.view.ListDialogItemListener;

class RelationPickListener implements ListDialogItemListener {
    final AddPeopleActivity activity;

    RelationPickListener(AddPeopleActivity myActivity) {
        activity = myActivity;
    }

    @Override
    public void onItemSelected(ListDialog listDialog, int position) {
        // Choosing 本人 fills the phone from the stored profile and locks it, and forces the ID-card
        // box on and locked. Any other relation clears and unlocks the phone and unlocks the box,
        // leaving its checked state as it was.
        if (activity.relationNames[position].equals("本人")) {
            activity.phoneInput.setText(activity.infoPrefs.infoPhone().get());
            activity.phoneInput.setEnabled(false);
            activity.idCardCheck.setChecked(true);
            activity.idCardCheck.setEnabled(false);
        } else {
            activity.phoneInput.setText("");
            activity.phoneInput.setEnabled(true);
            activity.idCardCheck.setEnabled(true);
        }
        activity.relationText.setText(activity.relationNames[position]);
        listDialog.dismiss();
    }
}
