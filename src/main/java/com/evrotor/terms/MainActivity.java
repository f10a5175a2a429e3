package com.evrotor.terms;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The app's start: lists the five converters, the two calculator menus and the five formula
 * panels of FormulaDetailPage, labelled with the heading that page sets for each Type.
 */
public class MainActivity extends ListActivity {

	/**
	 * The order is fixed: the first seven labels index screens, and the last five must match the
	 * headings FormulaDetailPage sets for panels A to E.
	 */
	String[] Type = { "Length", "Area", "Volume", "Weight", "Angle", "Area Formula",
			"Geometric Formula", "Basic Formula 1", "Basic Formula 2",
			"Deflection angle and Deflection", "Force / Varignon / Bucklingload",
			"Weight Calculator" };
	Class<?>[] screens = { Length.class, Area.class, Volume.class, Weight.class, Angle.class,
			AreaFormulaList.class, GeometricList.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, Type));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		if (position < screens.length) {
			startActivity(new Intent(this, screens[position]));
		} else {
			// The entries after the screens are the panels "A" to "E", in order.
			Intent i = new Intent(this, FormulaDetailPage.class);
			// Position 9 gives 'A' + 9 - 7 = 'C', the third panel.
			i.putExtra("Type", String.valueOf((char) ('A' + position - screens.length)));
			startActivity(i);
		}
	}
}
