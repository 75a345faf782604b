/*
 * Shows a list of strings as a popup under a text view as soon as it is constructed; there is no
 * separate show call. Choosing an entry goes through DropDownItemClickListener, which copies the
 * entry into the anchor and then calls onItemSelected, the hook that subclasses override. The
 * popup is focusable and outside-touchable, with a background set, so a touch outside it closes
 * it.
 */
package com.eldato.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.adapter.StringAdapter;

import java.util.List;

public class DropDownPopup{
	
	
	List<String> items;
	PopupWindow popup;
	TextView anchorView;
	private Context context;
	private LayoutInflater inflater;
	private AdapterView.OnItemClickListener itemClickListener;
	
	public DropDownPopup(Context context, List<String> items, TextView anchorView)
	{
		itemClickListener = new DropDownItemClickListener(this);
		this.items = items;
		this.context = context;
		this.anchorView = anchorView;
		this.inflater = LayoutInflater.from(context);
		showPopup();
	}
	private void showPopup()
	{
		View contentView = inflater.inflate(R.layout.drop_down, null);
		ListView list = (ListView)contentView.findViewById(R.id.drop_down_list);
		list.setAdapter(new StringAdapter(context, items));
		list.setOnItemClickListener(itemClickListener);
		// The width follows the anchor's current width, so an anchor that has not yet been laid
		// out gives a popup 0 pixels wide.
		popup = new PopupWindow(contentView, anchorView.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.win_bg));
		popup.showAsDropDown(anchorView);
	}
	/**
	 * Empty hook, called after the anchor text has already been set to the chosen item.
	 */
	protected void onItemSelected(int position)
	{
		
	}
}
