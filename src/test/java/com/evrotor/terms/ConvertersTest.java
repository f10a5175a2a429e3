/*
 * Checks the five unit converters. Each test builds the activity, types a number, selects a unit
 * on the spinner and reads the result rows, either exactly or within 5 percent. Later tests check
 * that editing the number recomputes the rows, and that Back goes through the interstitial when
 * one is loaded, finishes directly without one, and is ignored while paused.
 */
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
		// The unit is picked after the number is typed, so the rows read afterwards reflect both.
		T activity = Robolectric.buildActivity(type).setup().get();
		((EditText) activity.findViewById(R.id.editText1)).setText(number);
		pick(activity, unit);
		return activity;
	}

	private static void pick(Activity activity, int unit) {
		((Spinner) activity.findViewById(R.id.spinner1)).setSelection(unit);
		// Robolectric runs the spinner's selection callback from the main looper, so idling it
		// lets the selection be handled before any row is read.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String row(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString().trim();
	}

	/** Asserts that the row's number is within 5 percent of the true value. */
	private static void near(Activity activity, int id, double expected) {
		// A row holds a number and then a unit name, such as "200.0 Centimeter", so the first
		// space-separated token is the value; Double.parseDouble also accepts the E notation that
		// very small or large doubles print in.
		double shown = Double.parseDouble(row(activity, id).split(" ")[0]);
		// The tolerance scales with the expected value, so 1.057e-16 and 9.461e24 are each checked
		// to 5 percent; the row's text serves as the failure message.
		assertEquals(row(activity, id), expected, shown, expected * 0.05);
	}

	@Test
	public void lengthConvertsMeters() {
		// 2 at spinner position 1 is expected to become 200 in the centimeter row, a factor of
		// 100.
		assertEquals("200.0 Centimeter", row(convert(Length.class, "2", 1), R.id.txt2));
	}

	@Test
	public void areaConvertsHectares() {
		// 2.5 × 10000 = 25000, the square meters in 2.5 hectares.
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
	public void lengthRowsMatchTheUnits() {
		// With 1 typed, each row shows one of the selected unit expressed in that row's unit, so
		// the expected values are the conversion factors themselves.
		Length activity = convert(Length.class, "1", 1);
		near(activity, R.id.txt10, 1.057e-16);
		// The same activity is reused, so every later pick recomputes from the 1 typed at the
		// start.
		pick(activity, 2);
		near(activity, R.id.txt10, 1.057e-13);
		pick(activity, 3);
		near(activity, R.id.txt10, 1.057e-18);
		pick(activity, 4); // Millimeter
		near(activity, R.id.txt1, 1e-3);
		near(activity, R.id.txt2, 1e-6);
		near(activity, R.id.txt4, 1e3);
		near(activity, R.id.txt6, 6.214e-7);
		near(activity, R.id.txt10, 1.057e-19);
		pick(activity, 5); // Micrometer
		near(activity, R.id.txt1, 1e-6);
		near(activity, R.id.txt2, 1e-9);
		near(activity, R.id.txt6, 6.214e-10);
		near(activity, R.id.txt7, 1.094e-6);
		near(activity, R.id.txt8, 3.281e-6);
		near(activity, R.id.txt9, 3.937e-5);
		near(activity, R.id.txt10, 1.057e-22);
		pick(activity, 6); // Nanometer
		near(activity, R.id.txt1, 1e-9);
		near(activity, R.id.txt2, 1e-12);
		near(activity, R.id.txt3, 1e-7);
		near(activity, R.id.txt4, 1e-6);
		near(activity, R.id.txt10, 1.057e-25);
		pick(activity, 7); // Mile
		near(activity, R.id.txt6, 1.609e12);
		near(activity, R.id.txt9, 63360);
		near(activity, R.id.txt10, 1.701e-13);
		pick(activity, 8);
		near(activity, R.id.txt10, 9.666e-17);
		pick(activity, 9);
		near(activity, R.id.txt10, 3.222e-17);
		pick(activity, 10);
		near(activity, R.id.txt10, 2.685e-18);
		pick(activity, 11); // Light Year
		near(activity, R.id.txt5, 9.461e21);
		near(activity, R.id.txt6, 9.461e24);
	}

	@Test
	public void volumeRowsMatchTheUnits() {
		Volume activity = convert(Volume.class, "1", 5); // Litter
		near(activity, R.id.txt7, 1.0567);
		pick(activity, 9); // US Pint
		near(activity, R.id.txt2, 4.732e-13);
		pick(activity, 11); // Cubic Mile
		near(activity, R.id.txt8, 4.405e12);
		pick(activity, 12); // Cubic Foot
		near(activity, R.id.txt1, 0.02832);
	}

	@Test
	public void weightRowsMatchTheUnits() {
		Weight activity = convert(Weight.class, "1", 1); // Kilogram
		near(activity, R.id.txt9, 6.022e26);
		pick(activity, 3); // Milligram
		near(activity, R.id.txt9, 6.022e20);
		pick(activity, 8); // Ounce
		near(activity, R.id.txt1, 0.02835);
		near(activity, R.id.txt4, 2.835e-5);
		pick(activity, 9); // Carrat
		near(activity, R.id.txt1, 2e-4);
		pick(activity, 10); // Atomic Mass Unit
		int[] rows = { R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4, R.id.txt5, R.id.txt6, R.id.txt7,
				R.id.txt8, R.id.txt9 };
		double[] values = { 1.661e-27, 1.661e-24, 1.661e-21, 1.661e-30, 1.634e-30, 1.83e-30,
				3.661e-27, 5.857e-26, 8.303e-24 };
		// Rows and expected values pair by index, so both arrays must keep the same order and
		// length.
		for (int i = 0; i < rows.length; i++) {
			near(activity, rows[i], values[i]);
		}
	}

	@Test
	public void newNumberRefreshesRowsAndSelectUnitKeepsThem() {
		// 2 litres give 2000 in txt3, so typing 3 is expected to show 3000 without another pick.
		Volume activity = convert(Volume.class, "2", 5);
		EditText number = activity.findViewById(R.id.editText1);
		number.setText("3");
		assertEquals("3000.0 Cubic Centimeter", row(activity, R.id.txt3));
		// Position 0 is treated as no unit: after it, typing 4 is expected to leave the last
		// result in place instead of recomputing.
		pick(activity, 0);
		number.setText("4");
		assertEquals("3000.0 Cubic Centimeter", row(activity, R.id.txt3));
	}

	@Test
	public void backOnlineGoesThroughTheInterstitialAndFinishes() {
		Length activity = Robolectric.buildActivity(Length.class).setup().get();
		// setup() resumed the activity on the network Robolectric reports by default, and this
		// build's InterstitialAd counts as loaded as soon as loadAd has run.
		assertNotNull(activity.mInterstitialAd);
		assertTrue(activity.mInterstitialAd.isLoaded());
		activity.onBackPressed();
		// InterstitialAd.show() clears loaded and calls onAdClosed at once, so the ad being shown
		// and the activity finishing can both be checked right after onBackPressed returns.
		assertFalse(activity.mInterstitialAd.isLoaded());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backOfflineFinishesWithoutAnInterstitial() {
		ActivityController<Volume> controller = Robolectric.buildActivity(Volume.class).create();
		ConnectivityManager connectivity = (ConnectivityManager) controller.get()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With the active network removed between create and start, getActiveNetworkInfo returns
		// null, the case in which ConnectionDetector.isConnectingToInternet reports false.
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
