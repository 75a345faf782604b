/*
 * Turns Baidu map transit route plans into one text row each, describing every line leg of the
 * plan. getView reuses a cached TransitRouteViewHolder when a recycled view is passed, then builds
 * the description from the plan's MKLine legs in order.
 */
package com.eldato.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.MKLine;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKTransitRoutePlan;
import com.eldato.R;

import java.util.List;

public class TransitRouteAdapter extends BaseAdapter {
	
	private List<MKTransitRoutePlan> routes;
	private LayoutInflater inflater;
	
	public TransitRouteAdapter(Context context, List<MKTransitRoutePlan> routes) {
		this.inflater = LayoutInflater.from(context);
		this.routes = routes;
	}
	
	@Override
	public int getCount() {
		return this.routes.size();
	}

	@Override
	public Object getItem(int position) {
		return this.routes.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TransitRouteViewHolder holder;
		if (convertView == null) {
			holder = new TransitRouteViewHolder(this);
			convertView = this.inflater.inflate(R.layout.view_plist_row2, null);
			holder.routeTextView = (TextView)convertView.findViewById(R.id.titleView);
			convertView.setTag(holder);
		} else {
			holder = (TransitRouteViewHolder)convertView.getTag();
		}
		
		MKTransitRoutePlan routePlan = this.routes.get(position);
		MKLine line = routePlan.getLine(0);
		// The first leg reads "take <line>", followed on an indented new line by "board at X, get
		// off at Y".
		String poiTitle = "乘坐" + line.getTitle();
		MKPoiInfo getOnStop = line.getGetOnStop();
		MKPoiInfo getOffStop = line.getGetOffStop();
		poiTitle += "\n\t\t从" + getOnStop.name + "上车，在" + getOffStop.name + "下车";
		if (routePlan.getNumLines() > 0) {
			// The loop starts at 1 because leg 0 was written above. Each further leg adds
			// "transfer to <line>" straight after the previous text, then its own indented
			// boarding line. A two-leg plan therefore yields the first line's title, a boarding
			// line ending in the transfer, and a second boarding line.
			for (int i = 1; i < routePlan.getNumLines(); i ++) {
				MKLine otherLine = routePlan.getLine(i);
				poiTitle += "换乘" + otherLine.getTitle();
				MKPoiInfo otherGetOnStop = otherLine.getGetOnStop();
				MKPoiInfo otherGetOffStop = otherLine.getGetOffStop();
				poiTitle += "\n\t\t从" + otherGetOnStop.name + "上车，在" + otherGetOffStop.name + "下车";
			}
		}
		
		holder.routeTextView.setText(poiTitle);
		return convertView;
	}

}
