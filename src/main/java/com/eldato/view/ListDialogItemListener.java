/*
 * Callback receiving the ListDialog and the clicked row position as id.
 */
package com.eldato.view;

public interface ListDialogItemListener {

	public void onItemSelected(ListDialog dialog, int id);
}
