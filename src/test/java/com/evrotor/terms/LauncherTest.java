/*
 * Starts the app from its launcher intent and taps each of the twelve list entries in turn. For
 * each one it checks the screen that opens and the "Type" extra, and for the five formula panels
 * it also checks that the page heading equals the list label.
 */
package com.evrotor.terms;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	@Test
	public void eachEntryOpensItsScreen() {
		// Resolving the launch intent through the package manager checks that the manifest makes
		// MainActivity the entry point.
		Intent start = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.evrotor.terms");
		assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
		MainActivity launcher = Robolectric.buildActivity(MainActivity.class, start).setup().get();
		ListView list = launcher.getListView();
		Class<?>[] opens = { Length.class, Area.class, Volume.class, Weight.class, Angle.class,
				AreaFormulaList.class, GeometricList.class, FormulaDetailPage.class,
				FormulaDetailPage.class, FormulaDetailPage.class, FormulaDetailPage.class,
				FormulaDetailPage.class };
		// The first seven entries open screens with no extra; entry 7 gets "A" from 'A' + 7 − 7,
		// and entry 11 gets "E".
		String[] types = { null, null, null, null, null, null, null, "A", "B", "C", "D", "E" };
		assertEquals(opens.length, list.getAdapter().getCount());
		for (int i = 0; i < opens.length; i++) {
			// getView builds a row view for the click, and the index serves as both the position
			// and the id.
			list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
			Intent started = shadowOf(launcher).getNextStartedActivity();
			assertEquals(opens[i].getName(), started.getComponent().getClassName());
			assertEquals(types[i], started.getStringExtra("Type"));
			if (types[i] != null) {
				FormulaDetailPage page = Robolectric.buildActivity(FormulaDetailPage.class, started).setup().get();
				assertEquals(list.getAdapter().getItem(i), page.txtType.getText().toString());
			}
		}
	}
}
