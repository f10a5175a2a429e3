/*
 * Checks the two formula menus. Each tapped row should start its detail screen with the shape name
 * as the "Type" extra, whether an interstitial is loaded or no network is present, and a tap while
 * paused should start nothing.
 */
package com.evrotor.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FormulaMenusTest {

	/** Taps the row and returns the Type of the activity it started. */
	private static String open(Activity menu, int row, Class<?> detail) {
		menu.findViewById(row).performClick();
		// getNextStartedActivity removes the intent from Robolectric's queue of started
		// activities, so each call to open sees only the activity that its own tap started.
		Intent started = shadowOf(menu).getNextStartedActivity();
		assertEquals(detail.getName(), started.getComponent().getClassName());
		return started.getStringExtra("Type");
	}

	@Test
	public void areaFormulaListOpensEachShape() {
		AreaFormulaList menu = Robolectric.buildActivity(AreaFormulaList.class).setup().get();
		// Only the first tap finds the interstitial loaded; show() clears loaded and runs
		// onAdClosed straight away, so Circle's detail has already started when open reads the
		// queue.
		assertTrue(menu.mInterstitialAd.isLoaded());
		assertEquals("Circle", open(menu, R.id.relCircle, AreaFormulaDetail.class));
		assertFalse("Circle waits for the interstitial to close", menu.mInterstitialAd.isLoaded());
		// The ad is no longer loaded from here on, so these rows are expected to start their
		// screens without showing it.
		assertEquals("Ellipse", open(menu, R.id.relEllipse, AreaFormulaDetail.class));
		assertEquals("Parallelogram", open(menu, R.id.relParallelogram, AreaFormulaDetail.class));
		assertEquals("Rectangle", open(menu, R.id.relRectangle, AreaFormulaDetail.class));
		assertEquals("Sector", open(menu, R.id.relSector, AreaFormulaDetail.class));
		assertEquals("Square", open(menu, R.id.relSquare, AreaFormulaDetail.class));
		assertEquals("Trapezoid", open(menu, R.id.relTrapezoid, AreaFormulaDetail.class));
		assertEquals("Triangle", open(menu, R.id.relTriangle, AreaFormulaDetail.class));
	}

	@Test
	public void geometricListOpensEachShapeOffline() {
		ActivityController<GeometricList> controller = Robolectric.buildActivity(GeometricList.class).create();
		ConnectivityManager connectivity = (ConnectivityManager) controller.get()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Removing the active network before start means no interstitial should be loaded, yet
		// every row must still open its screen.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		GeometricList menu = controller.start().resume().get();
		assertEquals("Cylinder", open(menu, R.id.relCylinder, GeometricDetail.class));
		assertEquals("Pythagoras", open(menu, R.id.relPythagoras, GeometricDetail.class));
		assertEquals("CircularRing", open(menu, R.id.relCircularRing, GeometricDetail.class));
		assertEquals("Sphere", open(menu, R.id.relSphere, GeometricDetail.class));
		assertEquals("Cube", open(menu, R.id.relCube, GeometricDetail.class));
		assertEquals("RectangularBox", open(menu, R.id.relRectangularBox, GeometricDetail.class));
		assertEquals("RightCircularCone", open(menu, R.id.relRightCircularCone, GeometricDetail.class));
		assertEquals("FrustumOfCone", open(menu, R.id.relFrustumOfCone, GeometricDetail.class));
	}

	@Test
	public void gatedRowDoesNothingWhilePaused() {
		GeometricList menu = Robolectric.buildActivity(GeometricList.class).setup().pause().get();
		// The menu is paused first, so a tap is expected to start nothing and
		// getNextStartedActivity returns null.
		menu.findViewById(R.id.relCube).performClick();
		assertNull(shadowOf(menu).getNextStartedActivity());
	}
}
