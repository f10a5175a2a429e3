package com.evrotor.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {

	/** Types the number, picks the unit at that spinner position and returns the activity. */
	private static <T extends Activity> T convert(Class<T> type, String number, int unit) {
		T activity = Robolectric.buildActivity(type).setup().get();
		((EditText) activity.findViewById(R.id.editText1)).setText(number);
		pick(activity, unit);
		return activity;
	}

	private static void pick(Activity activity, int unit) {
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(unit);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String row(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString().trim();
	}

	@Test
	public void lengthConvertsMeters() {
		assertEquals("200.0 Centimeter", row(convert(Length.class, "2", 1), R.id.txt2));
	}

	@Test
	public void areaConvertsHectares() {
		assertEquals("25000.0 Square Meter", row(convert(Area.class, "2.5", 7), R.id.txt1));
	}

	@Test
	public void volumeConvertsLitres() {
		assertEquals("2000.0 Cubic Centimeter", row(convert(Volume.class, "2", 5), R.id.txt3));
	}

	@Test
	public void weightConvertsKilograms() {
		assertEquals("3000.0 Gram", row(convert(Weight.class, "3", 1), R.id.txt1));
	}

	@Test
	public void angleConvertsDegrees() {
		assertEquals("120.0 Minute", row(convert(Angle.class, "2", 1), R.id.txt2));
	}

	@Test
	public void selectUnitKeepsRowsAndNewNumberWaitsForAUnit() {
		Weight activity = convert(Weight.class, "3", 1);
		((EditText) activity.findViewById(R.id.editText1)).setText("5");
		pick(activity, 0);
		assertEquals("3000.0 Gram", row(activity, R.id.txt1));
		pick(activity, 1);
		assertEquals("5000.0 Gram", row(activity, R.id.txt1));
	}

	@Test
	public void backOnlineGoesThroughTheInterstitialAndFinishes() {
		Length activity = Robolectric.buildActivity(Length.class).setup().get();
		assertNotNull(activity.mInterstitialAd);
		assertTrue(activity.mInterstitialAd.isLoaded());
		activity.onBackPressed();
		assertFalse(activity.mInterstitialAd.isLoaded());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOfflineFinishesWithoutAnInterstitial() {
		ActivityController<Volume> controller = Robolectric.buildActivity(Volume.class).create();
		ConnectivityManager connectivity = (ConnectivityManager) controller.get()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Volume activity = controller.start().resume().get();
		assertNull(activity.mInterstitialAd);
		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backWhilePausedDoesNothing() {
		Area activity = Robolectric.buildActivity(Area.class).setup().pause().get();
		activity.onBackPressed();
		assertFalse(activity.isFinishing());
	}
}
