/*
 * Dialog showing a title, a list and one button, filled by chained setters. Rows come either from
 * setItems, which wraps a string array in an ArrayAdapter, or from any BaseAdapter passed to
 * setAdapter. Either way, row clicks go to ListDialogItemClickListener, which reports the row to
 * the ListDialogItemListener without closing the dialog. The button closes the dialog through
 * ListDialogOkClickListener.
 */
package com.eldato.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.eldato.R;
import com.nineoldandroids.animation.Animator;

public class ListDialog extends Dialog{
	

	/**
	 * Set to this by the public constructor and handed to the item listener as the dialog.
	 */
	ListDialog self;
	ListDialogItemListener itemListener;
	Context context;
	ArrayAdapter<String> adapter;
	View contentView;
	TextView titleView;
	ListView listView;
	Button   okButton;
	boolean dismissing;
	Animator.AnimatorListener animListener;
	private AdapterView.OnItemClickListener itemClickListener;
	View.OnClickListener okClickListener;
	
	private ListDialog(Context context, int layout, int style) {
		super(context, style);
		
		itemClickListener = new ListDialogItemClickListener(this);
		okClickListener = new ListDialogOkClickListener(this);
		animListener = new ListDialogAnimationListener(this);
		contentView = LayoutInflater.from(context).inflate(layout, null);
		setContentView(contentView);
		
		//std title, list view
		titleView = (TextView)contentView.findViewById(R.id.dialog_title);
		listView =  (ListView)contentView.findViewById(R.id.popup_list);
		// The single button is looked up by the cancel-button id in the list layout.
		okButton = (Button)contentView.findViewById(R.id.dialog_btn_cancel);
		okButton.setOnClickListener(okClickListener);
	}
	public ListDialog(Context context) {
		this(context, R.layout.dialog_list, R.style.EldaToListDialog);
		// context is stored here, after the private constructor has run, and setItems needs it to
		// build its ArrayAdapter.
		this.context = context;
		this.self = this;
	}
	final void superDismiss()
	{
		try
		{
			super.dismiss();
		}
		catch(Exception e) {}
	}
	public ListDialog setAdapter(BaseAdapter adapter)
	{
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		return this;
	}
	public ListDialog setItemListener(ListDialogItemListener listener)
	{
		this.itemListener = listener;
		return this;
	}
	public ListDialog setTitleText(String text)
	{
		titleView.setText(text);
		return this;
	}
	public ListDialog setItems(String[] items)
	{
		// Each row uses the popup_item layout, with the string placed in that layout's
		// dialog_title text view.
		adapter = new ArrayAdapter<String>(context, R.layout.popup_item, R.id.dialog_title, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		return this;
	}
	public ListDialog setOkText(String text)
	{
		okButton.setVisibility(View.VISIBLE);
		okButton.setText(text);
		return this;
	}

}
