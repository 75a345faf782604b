/*
 * Exercises the map page of the hospital screen (currentItem 1). It opens a NavMapView of building
 * pictures, where a tap that lands on a building opens that building's floor list. It then shows a
 * floor picture full screen in HospitalMapActivity_ and checks the order of back-key steps before
 * the screen is left. Two more tests cover reloading after a failed load and the outdoor map's
 * three buttons. Native graphics mode lets the hit test read real pixels of the pictures.
 */
package com.eldato.hospital;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import com.baidu.mapapi.map.MapView;
import com.eldato.Backend;
import com.eldato.R;
import com.eldato.Screens;
import com.eldato.activity.HospitalActivity_;
import com.eldato.activity.HospitalBaiDuMapActivity_;
import com.eldato.activity.HospitalMapActivity_;
import com.eldato.activity.MainActivity_;
import com.eldato.view.NavMapView;

/** The maps: building map and floors, a floor picture full screen, the outdoor map. */
@RunWith(RobolectricTestRunner.class)
// native graphics: the building pictures have pixels that a touch on the map hits
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapTest {

	@Before
	public void setUp() throws Exception {
		AreaC.start();
	}

	/**
	 * A down and an up at one point 50 ms apart is well under the long-press timeout, so views
	 * take it as a click. The 500 ms settle gives whatever the click started time to run.
	 */
	private static void tap(View view, float x, float y) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		Backend.settle(500);
	}

	@Test
	public void buildingMapOpensFloorsAFloorPictureAndBackReturns() throws Exception {
		HospitalActivity_ hospital = Screens.open(HospitalActivity_.class, new Intent().putExtra("currentItem", 1));
		Screens.waitImages();
		NavMapView map = hospital.findViewById(R.id.map_view);
		assertEquals(View.VISIBLE, map.getVisibility());
		// the building pictures (240 wide, drawn from x 40) colour building 1 in their left half
		tap(map, 40 + 50, 50);
		ListView floors = hospital.findViewById(R.id.map_list);
		assertEquals(View.VISIBLE, floors.getVisibility());
		// Building 1 has three floors. The first row joins the floor name and its departments.
		assertEquals(3, Screens.rows(floors));
		assertEquals("1F\n挂号收费处、急诊科、药房\n", Screens.text(Screens.row(floors, 0)));

		Screens.row(floors, 0).findViewById(R.id.floorImage).performClick();
		HospitalMapActivity_ picture = Screens.follow(Screens.next(hospital));
		Screens.waitImages();
		ImageView image = picture.findViewById(R.id.image_view_map);
		assertTrue(image.getDrawable() != null);
		assertEquals(ImageView.ScaleType.MATRIX, image.getScaleType());
		// One tap on the full-screen picture closes that screen.
		tap(image, 50, 50);
		assertTrue(picture.isFinishing());

		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back key only hides the floor list and shows the map again; the screen stays.
		hospital.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(View.GONE, floors.getVisibility());
		assertEquals(View.VISIBLE, map.getVisibility());
		// building 2 in their right half
		tap(map, 40 + 230, 50);
		assertEquals(View.VISIBLE, floors.getVisibility());
		assertEquals(2, Screens.rows(floors));
		// Two back keys are needed: the first closes the floor list, the second starts
		// MainActivity_ and finishes the screen.
		hospital.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		hospital.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertEquals(MainActivity_.class.getName(), Screens.next(hospital).getComponent().getClassName());
		assertTrue(hospital.isFinishing());
	}

	@Test
	public void reloadAfterAFailedLoadShowsTheBuildings() throws Exception {
		// The backend is stopped before the screen opens, so the first load fails and the empty
		// view with its reload button shows.
		Backend.stop();
		HospitalActivity_ hospital = Screens.open(HospitalActivity_.class, new Intent().putExtra("currentItem", 1));
		View failed = hospital.findViewById(R.id.empty_root);
		assertEquals(View.VISIBLE, failed.getVisibility());
		assertEquals("加载失败\n重新加载\n", Screens.text(failed));
		// The backend is restarted before the reload click, so the second load succeeds and the
		// map replaces the empty view.
		Backend.start();
		hospital.findViewById(R.id.reloadButton).performClick();
		Backend.settle(300);
		Screens.waitImages();
		assertEquals(View.GONE, failed.getVisibility());
		assertEquals(View.VISIBLE, hospital.findViewById(R.id.map_view).getVisibility());
	}

	@Test
	public void outdoorMapButtonsReachTheirSearches() throws Exception {
		HospitalActivity_ hospital = Screens.open(HospitalActivity_.class, new Intent().putExtra("currentItem", 1));
		hospital.findViewById(R.id.button_baidu_map).performClick();
		HospitalBaiDuMapActivity_ outdoor = Screens.follow(Screens.next(hospital));
		MapView map = outdoor.findViewById(R.id.mapView);
		// The first overlay is kept so the check below can compare by identity.
		Object hospitalMarker = map.getOverlays().get(0);

		// 我: my position's marker replaces the hospital's
		outdoor.findViewById(R.id.btn_driving_up).performClick();
		assertEquals(1, map.getOverlays().size());
		assertTrue(map.getOverlays().get(0) != hospitalMarker);
		// 酒店: the stand-in search finds nothing near the hospital
		outdoor.findViewById(R.id.btn_transit).performClick();
		Backend.settle(300);
		assertEquals("没有搜索到相关结果", Screens.toast());

		// 线路: pick a transport mode, the route search answers
		outdoor.findViewById(R.id.btn_walk).performClick();
		Dialog modes = Screens.dialog();
		ListView list = modes.findViewById(R.id.popup_list);
		assertEquals("驾车", Screens.text(Screens.row(list, 0)).trim());
		// The route search's answer is checked only as one more toast, so the count is taken
		// before the tap.
		int shown = ShadowToast.shownToastCount();
		Screens.tapRow(list, 0);
		// Picking a transport mode closes the dialog.
		assertTrue(!modes.isShowing());
		assertEquals(shown + 1, ShadowToast.shownToastCount());
		outdoor.findViewById(R.id.btn_back).performClick();
		assertTrue(outdoor.isFinishing());
	}
}
