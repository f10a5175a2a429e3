/*
 * Drives the shape calculators and the formula panel page under Robolectric, each launched with a
 * "Type" extra that names the shape or panel. The helpers type values into the numbered fields,
 * tap Answer and read the answer line, so each test checks one shape's layout, its result or its
 * missing-field toast.
 */
package com.evrotor.terms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

	/**
	 * setup() runs create, start and resume, so the returned activity has already read its Type
	 * extra and laid out its fields before any value is typed.
	 */
	private static <T extends Activity> T start(Class<T> type, String shape) {
		return Robolectric.buildActivity(type, new Intent().putExtra("Type", shape)).setup().get();
	}

	/** Types the values into the first fields, taps Answer and returns the answer line. */
	private static String answer(Activity activity, String... values) {
		// Only three field ids exist, so passing more than three values would index past this
		// array; with fewer values, the later fields keep whatever they held.
		int[] fields = { R.id.editText1, R.id.editText2, R.id.editText3 };
		for (int i = 0; i < values.length; i++) {
			((EditText) activity.findViewById(fields[i])).setText(values[i]);
		}
		activity.findViewById(R.id.btnAnswer).performClick();
		return ((TextView) activity.findViewById(R.id.txtAnswer)).getText().toString();
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void areaFormulaDetailComputesTrapezoid() {
		AreaFormulaDetail activity = start(AreaFormulaDetail.class, "Trapezoid");
		assertEquals("Trapezoid Calculator", text(activity, R.id.txtTitle));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.editText3).getVisibility());
		assertNotNull(((ImageView) activity.findViewById(R.id.imgFormula)).getDrawable());
		// Traced: (3 + 5) / 2 × 4 = 16, the area of a trapezoid with parallel sides 3 and 5 and
		// height 4.
		assertEquals("Area : 16.0", answer(activity, "3", "5", "4"));
	}

	@Test
	public void areaFormulaDetailAsksForAFieldNeverFilled() {
		AreaFormulaDetail activity = start(AreaFormulaDetail.class, "Circle");
		assertEquals(View.GONE, activity.findViewById(R.id.editText2).getVisibility());
		assertEquals("", answer(activity));
		assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void areaFormulaDetailAsksAgainForAClearedField() {
		AreaFormulaDetail activity = start(AreaFormulaDetail.class, "Rectangle");
		assertEquals("Area : 12.0", answer(activity, "3", "4"));
		// The second field is emptied after a valid pair, so the test covers a field that was
		// cleared as well as one that was never filled.
		answer(activity, "3", "");
		assertEquals("Enter Value", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void geometricDetailComputesSphereAndPythagoras() {
		GeometricDetail sphere = start(GeometricDetail.class, "Sphere");
		assertEquals("Sphere Calculator", text(sphere, R.id.txtTitle));
		// 113.04 equals 4 × 3.14 × 3 × 3, the surface of a radius-3 sphere with pi taken as 3.14;
		// Pythagoras with 3 and 4 gives the hypotenuse 5.
		assertEquals("Area : 113.04", answer(sphere, "3"));
		assertEquals("Area : 5.0", answer(start(GeometricDetail.class, "Pythagoras"), "3", "4"));
	}

	@Test
	public void geometricDetailAsksForTheMissingOrClearedHeight() {
		GeometricDetail activity = start(GeometricDetail.class, "Cylinder");
		assertEquals("", answer(activity, "2"));
		assertEquals("Enter height", ShadowToast.getTextOfLatestToast());
		// Clearing the recorded toasts makes the next assertion prove that the second tap raised
		// its own toast, not that the first one is still the latest.
		ShadowToast.reset();
		answer(activity, "2", "");
		assertEquals("Enter height", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void formulaDetailPageShowsOnlyTheChosenPanel() {
		// "C" is the third letter, so index 2 of the panel list should be the only panel shown.
		FormulaDetailPage page = start(FormulaDetailPage.class, "C");
		assertEquals("Deflection angle and Deflection", text(page, R.id.txtType));
		int[] panels = { R.id.Scroll1, R.id.Scroll2, R.id.Scroll3, R.id.Scroll4, R.id.Scroll5 };
		for (int i = 0; i < panels.length; i++) {
			assertEquals(i == 2 ? View.VISIBLE : View.GONE, page.findViewById(panels[i]).getVisibility());
		}
	}
}
