/*
 * Lists HospitalMap floors as rows, each of which can be expanded to show that floor's map image.
 * The expanded array holds one flag per position; MapItemClickListener flips a flag, and
 * updateToggle turns it into image visibility and an arrow icon. getView calls updateToggle on
 * every bind, so a recycled row takes on the state of its new position. Rows alternate green and
 * red styling by even and odd position, and map images load through the shared ImageLoader.
 */
package com.eldato.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldato.R;
import com.eldato.activity.HospitalMapFragment;
import com.eldato.data.entity.HospitalMap;
import com.image.loader.ImageLoader;

import java.util.List;

public class MapAdapter extends BaseAdapter {
	
	private List<HospitalMap> maps;
	private LayoutInflater inflater;
	private HospitalMapFragment fragment;
	private ImageLoader imageLoader;
	/**
	 * Sized from getCount in the constructor, so it has one slot per map present at that time;
	 * every row starts collapsed.
	 */
	boolean[] expanded;
	
	public MapAdapter(HospitalMapFragment fragment, List<HospitalMap> maps) {
		this.fragment = fragment;
		this.maps = maps;
		this.inflater = LayoutInflater.from(this.fragment.getActivity());	
		this.expanded = new boolean[this.getCount()];
		this.imageLoader = ImageLoader.getInstance(this.fragment.getActivity());
	}
	
	/**
	 * An expanded row shows its map and an up arrow; a collapsed row hides the map with GONE and
	 * shows a down arrow. The arrow colour matches the row, so position 3 collapsed gets
	 * arrow_down_red.
	 */
	final void updateToggle(int pos, ImageView mapImage, ImageView toggle){
        if (this.expanded[pos]) {
        	mapImage.setVisibility(View.VISIBLE);
        	if (pos % 2 == 0) {
        		toggle.setBackgroundResource(R.drawable.arrow_up_green);
        	} else {
        		toggle.setBackgroundResource(R.drawable.arrow_up_red);
        	}
        } else {
        	mapImage.setVisibility(View.GONE);
        	if (pos % 2 == 0) {
        		toggle.setBackgroundResource(R.drawable.arrow_down_green);
        	} else {
        		toggle.setBackgroundResource(R.drawable.arrow_down_red);
        	}
        }
    }
	
	@Override
	public int getCount() {
		return this.maps.size();
	}

	@Override
	public Object getItem(int arg0) {
		return this.maps.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View convertView, ViewGroup arg2) {
		MapViewHolder holder;
		if (convertView == null) {
			holder = new MapViewHolder(this);
			convertView = this.inflater.inflate(R.layout.view_floor_row, null);
			holder.container = (LinearLayout)convertView.findViewById(R.id.container);
			holder.floorNameView = (TextView)convertView.findViewById(R.id.floorNameView);
			holder.floorServiceView = (TextView)convertView.findViewById(R.id.floorServiceView);
			holder.rowBackground = (ImageView)convertView.findViewById(R.id.rowBackground);			
			holder.expandIcon = (ImageView)convertView.findViewById(R.id.floorArrowView);
			holder.mapImage = (ImageView)convertView.findViewById(R.id.floorImage);
			
			convertView.setTag(holder);
		} else {
			holder = (MapViewHolder)convertView.getTag();
		}		
		
		HospitalMap item = (HospitalMap)this.getItem(arg0);
		
		// An empty URL clears the bitmap so that a recycled row does not keep the map of the item
		// it showed before.
		if (item.getMapUrl().equals("")) {
			holder.mapImage.setImageBitmap(null);
		} else {
			imageLoader.displayImage(item.getMapUrl(), holder.mapImage);
		}
		
		// A new listener is attached on each bind so it carries this bind's position and holder,
		// not those of an earlier use of the view.
		holder.container.setOnClickListener(new MapItemClickListener(this, arg0, holder));
			
		updateToggle(arg0, holder.mapImage, holder.expandIcon);
		
		if (arg0 % 2 == 0) {
			holder.rowBackground.setBackgroundResource(R.drawable.item_row_bg1);
			holder.floorNameView.setTextColor(this.fragment.getResources().getColor(R.color.green));
		} else {
			holder.rowBackground.setBackgroundResource(R.drawable.item_row_bg2);
			holder.floorNameView.setTextColor(this.fragment.getResources().getColor(R.color.red));
		}
		
		holder.floorNameView.setText(item.getFloorName());
		holder.floorServiceView.setText(item.getFloorService());
		
		// The map URL rides on the image as its tag, and every row's image gets the same listener
		// from the fragment.
		holder.mapImage.setTag(item.getMapUrl());
		holder.mapImage.setOnClickListener(this.fragment.getClickListener());
		
		return convertView;
	}
}
