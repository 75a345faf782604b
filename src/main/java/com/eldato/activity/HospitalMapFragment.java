/*
 * Shows the floor images of the hospital's buildings in a NavMapView, with an empty view and a
 * reload button when the images cannot be fetched. loadBuildings, run when the fragment is
 * visible, requests the buildings once per view, shows a loading dialog and attaches the
 * listeners. The answer goes to HospitalHandler. loadImages fetches each floor image on a
 * background thread, scales it to fit the map and posts load_buildings_complete. When the dialog
 * closes, MapDismissListener calls updateViewVisibility, which picks the map or the empty view
 * from the loaded flag.
 */
package com.eldato.activity;

import com.eldato.R;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.eldato.data.DataHelper;
import com.eldato.data.InfoFile_;
import com.eldato.view.LoadingDialog;
import com.eldato.view.NavMapView;
import com.eldato.view.PositionChangedListener;
import com.googlecode.androidannotations.annotations.AfterViews;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.Bean;
import com.googlecode.androidannotations.annotations.EFragment;
import com.googlecode.androidannotations.annotations.ViewById;
import com.googlecode.androidannotations.annotations.sharedpreferences.Pref;
import com.image.loader.ImageLoader;

@EFragment(R.layout.fragment_hospital_map)
public class HospitalMapFragment extends BaseFragment {
	
	/**
	 * Set in onViewsReady and cleared by the first loadBuildings, so the listeners are attached
	 * and the request sent once per view.
	 */
	private boolean initialized;
	
	@ViewById
	ListView listView;
	@ViewById
	TextView titleText;
	@ViewById
	NavMapView mapView;
	@ViewById
	Button baiduMapButton;
	@ViewById
	Button mapButton;
	@Pref
	InfoFile_ prefs;
	
	@Bean
	DataHelper dataHelper;
	
	private ImageLoader imageLoader;
	
	LoadingDialog progressDialog;
	
	Bitmap[] bitmaps;
	
	String[] imageUrls;
	
	String[] pendingItems;
	
	@ViewById
	View emptyView;
	
	/**
	 * True only when every image of the last loadImages call was fetched; it is false until then,
	 * and updateViewVisibility reads it.
	 */
	boolean loaded;
	
	private Button reloadButton;
	
	DialogInterface.OnDismissListener dismissListener = new MapDismissListener(this);

	
	private View.OnClickListener clickListener = new MapClickListener2(this);
	
	Handler handler = new HospitalHandler(this);
	
	private PositionChangedListener bitmapClickListener = new FloorSelectListener(this);
	
	@AfterViews
	void onViewsReady() {
		this.initialized = true;
		this.loaded = false;
		this.imageLoader = ImageLoader.getInstance(this.context);
	}
	
	
	@Background
	void loadImages(String imageUrl) {
		// entries are separated by '|', each entry holds '&'-separated fields with the image URL second
		this.imageUrls = imageUrl.split("[|]");
		// Slots after a failed image stay null, because the loop stops at the first image that
		// cannot be fetched.
		this.bitmaps = new Bitmap[this.imageUrls.length];
		int width = getActivity().getWindowManager().getDefaultDisplay().getWidth();
		Matrix matrix = new Matrix();
		this.loaded = true;
        String[] urls;
        // 99 marks that no scale has been chosen yet; the first image fixes the scale and every
        // later image reuses the same matrix.
        float s = 99F;
		for(int i=0;i<this.imageUrls.length;i++) {
			urls = this.imageUrls[i].split("&");
			Bitmap map = this.imageLoader.getBitmap(urls[1]);
			if(map == null) {
				this.loaded = false;
				break;
			}
			if(s==99F){
				// The smaller of the width and height ratios is used so the image fits the map
				// both ways. For a 1080-pixel screen, a 2160x1000 image and a 1200-pixel-high map
				// view, s is 0.5 and the height ratio 1.2, so 0.5 is used.
				s = Float.valueOf(width)/Float.valueOf(map.getWidth());
				float ratio = Float.valueOf(this.mapView.getHeight()) / Float.valueOf(map.getHeight());
				if(s > ratio) {
					matrix.postScale(ratio, ratio);
				} else {
					matrix.setScale(s,s);
				}
				
			}
			this.bitmaps[i] =  Bitmap.createBitmap(map, 0, 0,map.getWidth(), map.getHeight(), matrix, true);
			// free the source unless createBitmap returned the same instance
			if(map!=null && map!= this.bitmaps[i] && !map.isRecycled()){
				map.recycle();
			}
		}
		
		// Sent also after a failed image, so the handler learns that loading ended; loaded tells
		// which way it went.
		this.handler.sendEmptyMessage(R.id.load_buildings_complete);
	}
	
	public void loadBuildings() {
		this.dataHelper.setCallbackHandler(this.handler);
		if(initialized) {
			initialized = false;
			this.dataHelper.getBuildings();
			// When this dialog closes, its dismiss listener shows the map or the empty view
			// depending on loaded.
			this.progressDialog = new LoadingDialog(this.context,null,true);
			this.progressDialog.setOnDismissListener(this.dismissListener);
			this.mapView.setOnClickBitmapListener(this.bitmapClickListener);
			this.baiduMapButton.setOnClickListener(this.clickListener);
			this.mapButton.setOnClickListener(this.clickListener);
			// The reload button sits inside emptyView, so it is looked up there rather than bound
			// as a field.
			this.reloadButton = (Button)emptyView.findViewById(R.id.reloadButton);
			this.reloadButton.setOnClickListener(this.clickListener);
		}
	}
	
	public View.OnClickListener getClickListener() {
		return this.clickListener;
	}
	
	

	public void showMap() {
		// Works as back navigation: with the list already hidden it returns to the activity's main
		// screen, otherwise it hides the list and shows the map again.
		if(this.listView.getVisibility() == View.GONE) {
			((HospitalActivity_)getActivity()).goToMain();
		} else {
			this.listView.setVisibility(View.GONE);
			this.emptyView.setVisibility(View.GONE);
			this.mapView.setVisibility(View.VISIBLE);
			this.titleText.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Asks for the memory of the source images, recycled in loadImages, to be freed.
	 */
	void gc() {
		System.gc();
	}

	void updateViewVisibility() {
		if(this.loaded) {
			this.mapView.setVisibility(View.VISIBLE);
			this.emptyView.setVisibility(View.GONE);
		} else {
			this.mapView.setVisibility(View.GONE);
			this.emptyView.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void onDestroy() {

	    // Recycles the scaled copies; loadImages already recycled the source images when they
	    // differed from the copy.
	    if(this.bitmaps!=null)
	    	for (Bitmap bitmap : this.bitmaps) {  
	    		if(bitmap != null) bitmap.recycle();  
	        } 
	  
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		// Resets both button colours, undoing the highlight that MapClickListener2 sets when the
		// Baidu map is opened.
		this.baiduMapButton.setBackgroundColor(getResources().getColor(R.color.translucent_gray));
		this.mapButton.setBackgroundColor(getResources().getColor(R.color.bg_gray));
		if (getUserVisibleHint()){
			this.loadBuildings();
		}

		super.onResume();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) { 
        super.setUserVisibleHint(isVisibleToUser);  
        if(isVisibleToUser) {  
            this.loadBuildings(); 
            
        }  
    }    
}
