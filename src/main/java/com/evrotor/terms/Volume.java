/*
 * Converts a volume typed into editText1, from the unit picked in spinner1, into the other twelve
 * units and writes each result into one of the txt rows. It also shows a banner ad and a
 * full-screen ad. Each text edit parses into dblEdit and then calls the spinner's own selection
 * listener, so typing and picking share one computation that reads the current dblEdit and the
 * selected position. The banner loads in onCreate when the ADS_VISIBILITY string is YES. The
 * interstitial is rebuilt in each onResume, dropped in onPause and shown on a back press, and its
 * close callback finishes the activity.
 */
package com.evrotor.terms;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Volume extends Activity {
	Spinner spinner1;
	Button btnAnswer;
	EditText editText1;
	String strType, strEdit;
	/**
	 * Holds the last text that parsed as a double. It starts at 0.0, so choosing a unit before
	 * typing anything fills every row with zero results.
	 */
	double dblEdit;
	int MAINPOSITION;
	/**
	 * This flag is false between onResume and onPause, and onBackPressed acts only while it is
	 * false.
	 */
	boolean interstitialCanceled;
	private ConnectionDetector cd;
	InterstitialAd mInterstitialAd;
	/**
	 * Spinner positions index this array in onItemSelected. Each entry after the first must equal
	 * the string tested by one branch there, or picking it leaves the rows unchanged. Position 0
	 * matches no branch, so it writes nothing.
	 */
	String Type[] = { "Select Unit", "Cubic Meter", "Cubic Kilometer", "Cubic Centimeter",
			"Cubic Millimeter", "Litter", "Millimeter", "US Gallon", "US Quart", "US Pint", "US Cup",
			"Cubic Mile", "Cubic Foot", "Cubic Inch" };
	/**
	 * txt1 to txt12 receive results, while txt13 is only ever hidden.
	 */
	TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt10, txt11, txt12, txt13;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_volume);
		// The window resizes when the soft keyboard opens, so the input and result rows are laid
		// out in the space that remains.
		this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		RelativeLayout ad = (RelativeLayout) findViewById(R.id.ad);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		// Only an exact, case-sensitive match on YES requests a banner. Any other value sets the
		// container's height to zero so it takes no space.
		if ((getResources().getString(R.string.ADS_VISIBILITY).equals("YES"))) {
			ad.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			ad.getLayoutParams().height = 0;
		}

		spinner1 = (Spinner) findViewById(R.id.spinner1);
		btnAnswer = (Button) findViewById(R.id.btnAnswer);
		editText1 = (EditText) findViewById(R.id.editText1);
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		txt4 = (TextView) findViewById(R.id.txt4);
		txt5 = (TextView) findViewById(R.id.txt5);
		txt6 = (TextView) findViewById(R.id.txt6);
		txt7 = (TextView) findViewById(R.id.txt7);
		txt8 = (TextView) findViewById(R.id.txt8);
		txt9 = (TextView) findViewById(R.id.txt9);
		txt10 = (TextView) findViewById(R.id.txt10);
		txt11 = (TextView) findViewById(R.id.txt11);
		txt12 = (TextView) findViewById(R.id.txt12);
		txt13 = (TextView) findViewById(R.id.txt13);

		// The adapter is backed directly by Type, so a spinner position equals an index into Type,
		// which onItemSelected relies on.
		ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Type);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(aa);

		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position,
					long id) {
				// Results are computed when a unit is picked, and again from afterTextChanged each
				// time the typed number parses, from whatever dblEdit holds at that moment.
				strType = Type[position];
				// Each branch writes the twelve units other than the selected one into txt1 to
				// txt12 in a fixed order, so which unit a row shows depends on the selection. Each
				// value is dblEdit times a factor, printed with Double's toString. Example: 2
				// cubic meters gives 2 * 1000 = 2000.0 in txt4 and 2000000.0 in txt2, while
				// results from 10^7 up or below 10^-3 print in E notation, such as 1.0E7.
				if (strType.equals("Cubic Meter")) {
					txt1.setText((dblEdit * 0.000000001) + " Cubic Kilometer ");
					txt2.setText((dblEdit * 1000000) + " Cubic Centimeter ");
					txt3.setText((dblEdit * 100000 * 10000) + " Cubic Millimeter ");
					txt4.setText((dblEdit * 1000) + " Litter ");
					txt5.setText((dblEdit * 1000000) + " Millimeter ");
					txt6.setText((dblEdit * 264.17) + " US Gallon ");
					txt7.setText((dblEdit * 1056.68) + " US Quar ");
					txt8.setText((dblEdit * 2113.37) + " US Pint ");
					txt9.setText((dblEdit * 4226.75) + " US Cup ");
					txt10.setText((dblEdit * 0.0000000002399) + " Cubic Mile ");
					txt11.setText((dblEdit * 35.3146) + " Cubic Foot ");
					txt12.setText((dblEdit * 61023.74) + " Cubic Inch ");
					// Every unit branch hides txt13, but at position 0 it keeps the visibility the
					// layout gave it.
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("Cubic Kilometer")) {
					txt1.setText((dblEdit * 100000 * 10000) + " Cubic Meter ");
					// Java evaluates this left to right, so dblEdit makes every step a double
					// multiplication. Putting the int literals first would compute 100000 * 100000
					// as an int and overflow past 2147483647.
					txt2.setText((dblEdit * 100000 * 100000 * 100000) + " Cubic Centimeter ");
					txt3.setText((dblEdit * 100000 * 100000 * 100000 * 1000) + " Cubic Millimeter ");
					txt4.setText((dblEdit * 100000 * 100000 * 100) + " Litter ");
					txt5.setText((dblEdit * 100000 * 100000 * 100000) + " Millimeter ");
					txt6.setText((dblEdit * 26419859.67 * 9999) + " US Gallon ");
					txt7.setText((dblEdit * 105679438.68 * 9999) + " US Quar ");
					txt8.setText((dblEdit * 21133985.4 * 99999) + " US Pint ");
					txt9.setText((dblEdit * 42267970.9 * 99999) + " US Cup ");
					txt10.setText((dblEdit * 0.23991) + " Cubic Mile ");
					txt11.setText((dblEdit * 353150.19 * 99999) + " Cubic Foot ");
					txt12.setText((dblEdit * 6102375.01 * 9999999) + " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("Cubic Centimeter")) {
					txt1.setText((dblEdit * 0.000001) + " Cubic Meter ");
					txt2.setText((dblEdit * 0.00000000000000099) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 1000) + " Cubic Millimeter ");
					txt4.setText((dblEdit * 0.001) + " Litter ");
					txt5.setText((dblEdit * 1) + " Millimeter ");
					txt6.setText((dblEdit * 0.000264) + " US Gallon ");
					txt7.setText((dblEdit * 0.00105) + " US Quar ");
					txt8.setText((dblEdit * 0.00211) + " US Pint ");
					txt9.setText((dblEdit * 0.004226) + " US Cup ");
					txt10.setText((dblEdit * 0.0000000000000002399) + " Cubic Mile ");
					txt11.setText((dblEdit * 0.00003531) + " Cubic Foot ");
					txt12.setText((dblEdit * 0.061) + " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("Cubic Millimeter")) {
					txt1.setText((dblEdit * 0.000000001) + " Cubic Meter ");
					txt2.setText((dblEdit * 0.000000000000000001) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 0.001) + " Cubic Centimeter ");
					txt4.setText((dblEdit * 0.000001) + " Litter ");
					txt5.setText((dblEdit * 0.001) + " Millimeter ");
					txt6.setText((dblEdit * 0.000000264) + " US Gallon ");
					txt7.setText((dblEdit * 0.00000105) + " US Quar ");
					txt8.setText((dblEdit * 0.00000211) + " US Pint ");
					txt9.setText((dblEdit * 0.00000422) + " US Cup ");
					txt10.setText((dblEdit * 0.00000000000000000023) + " Cubic Mile ");
					txt11.setText((dblEdit * 0.0000000353) + " Cubic Foot ");
					txt12.setText((dblEdit * 0.000061) + " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("Litter")) {
					txt1.setText((dblEdit * 0.001) + " Cubic Meter ");
					txt2.setText((dblEdit * 0.000000000001) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 1000) + " Cubic Centimeter ");
					txt4.setText((dblEdit * 1000000) + " Cubic Millimeter ");
					txt5.setText((dblEdit * 1000) + " Millimeter ");
					txt6.setText((dblEdit * 0.264) + " US Gallon ");
					txt7.setText((dblEdit * 1.056) + " US Quar ");
					txt8.setText((dblEdit * 2.1133) + " US Pint ");
					txt9.setText((dblEdit * 4.2267) + " US Cup ");
					txt10.setText((dblEdit * 0.000000000000239) + " Cubic Mile ");
					txt11.setText((dblEdit * 0.0353) + " Cubic Foot ");
					txt12.setText((dblEdit * 61.023) + " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("Millimeter")) {
					txt1.setText((dblEdit * 0.000001) + " Cubic Meter ");
					txt2.setText((dblEdit * 0.000000000000000999) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 1) + " Cubic Centimeter ");
					txt4.setText((dblEdit * 1000) + " Cubic Millimeter ");
					txt5.setText((dblEdit * 0.001) + " Litter ");
					txt6.setText((dblEdit * 0.0002641) + " US Gallon ");
					txt7.setText((dblEdit * 0.001056) + " US Quar ");
					txt8.setText((dblEdit * 0.00211) + " US Pint ");
					txt9.setText((dblEdit * 0.004226) + " US Cup ");
					txt10.setText((dblEdit * 0.000000000000000239) + " Cubic Mile ");
					txt11.setText((dblEdit * 0.00003531) + " Cubic Foot ");
					txt12.setText((dblEdit * 0.061) + " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("US Gallon")) {
					txt1.setText((dblEdit * 0.0037) + " Cubic Meter ");
					txt2.setText((dblEdit * 0.00000000000378) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 3785.41) + " Cubic Centimeter ");
					txt4.setText((dblEdit * 3785410) + " Cubic Millimeter ");
					txt5.setText((dblEdit * 3.78541) + " Litter ");
					txt6.setText((dblEdit * 3785.41) + " Millimeter ");
					// Example: 3 US gallons gives 3 * 4 = 12.0 here and 3 * 16 = 48.0 in txt9.
					txt7.setText((dblEdit * 4) + " US Quar ");
					txt8.setText((dblEdit * 8) + " US Pint ");
					txt9.setText((dblEdit * 16) + " US Cup ");
					txt10.setText((dblEdit * 0.000000000000908) + " Cubic Mile ");
					txt11.setText((dblEdit * 0.1336) + " Cubic Foot ");
					txt12.setText((dblEdit * 230.99) + " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("US Quart")) {
					txt1.setText((dblEdit * 0.000946) + " Cubic Meter ");
					txt2.setText((dblEdit * 0.0000000000009463) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 946.352) + " Cubic Centimeter ");
					txt4.setText((dblEdit * 946352.5) + " Cubic Millimeter ");
					txt5.setText((dblEdit * 0.946) + " Litter ");
					txt6.setText((dblEdit * 946.35) + " Millimeter ");
					txt7.setText((dblEdit * 0.25) + " US Gallon ");
					txt8.setText((dblEdit * 2) + " US Pint ");
					txt9.setText((dblEdit * 4) + " US Cup ");
					txt10.setText((dblEdit * 0.000000000000227) + " Cubic Mile ");
					txt11.setText((dblEdit * 0.03342) + " Cubic Foot ");
					txt12.setText((dblEdit * 57.749) + " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("US Pint")) {
					txt1.setText((dblEdit * 0.0004731) + " Cubic Meter ");
					txt2.setText((dblEdit * 0.0000000000004731) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 473.17) + " Cubic Centimeter ");
					txt4.setText((dblEdit * 471376.25) + " Cubic Millimeter ");
					txt5.setText((dblEdit * 0.4731) + " Litter ");
					txt6.setText((dblEdit * 473.17) + " Millimeter ");
					txt7.setText((dblEdit * 0.125) + " US Gallon ");
					txt8.setText((dblEdit * 0.5) + " US Quar ");
					txt9.setText((dblEdit * 2) + " US Cup ");
					txt10.setText((dblEdit * 0.000000000000113) + " Cubic Mile ");
					txt11.setText((dblEdit * 0.0167) + " Cubic Foot ");
					txt12.setText((dblEdit * 28.87) + " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("US Cup")) {
					txt1.setText((dblEdit * 0.000236) + " Cubic Meter ");
					txt2.setText((dblEdit * 0.000000000000236) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 236.58) + " Cubic Centimeter ");
					txt4.setText((dblEdit * 236588.125) + " Cubic Millimeter ");
					txt5.setText((dblEdit * 0.23658) + " Litter ");
					txt6.setText((dblEdit * 236.588) + " Millimeter ");
					txt7.setText((dblEdit * 0.0625) + " US Gallon ");
					txt8.setText((dblEdit * 0.25) + " US Quar ");
					txt9.setText((dblEdit * 0.5) + " US Pint ");
					txt10.setText((dblEdit * 0.00000000000005676) + " Cubic Mile ");
					txt11.setText((dblEdit * 0.008355) + " Cubic Foot ");
					txt12.setText((dblEdit * 14.437) + " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("Cubic Mile")) {
					txt1.setText((dblEdit * 41682.21 * 99999) + " Cubic Meter ");
					txt2.setText((dblEdit * 4.1681) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 41681800.4 * 99999999)
							+ " Cubic Centimeter ");
					// This row gets a fixed dash and label, not a product of dblEdit.
					txt4.setText("- Cubic Millimeter ");
					txt5.setText((dblEdit * 416818 * 10000000)
							+ " Litter ");
					// The first product with dblEdit is already a double, so the int literals
					// never multiply each other as ints.
					txt6.setText((dblEdit * 416818 * 100000 * 100000)
							+ " Millimeter ");
					txt7.setText((dblEdit * 11011281.9 * 99999) + " US Gallon ");
					txt8.setText((dblEdit * 44045512.78 * 99999) + " US Quar ");
					txt9.setText((dblEdit * 88090255.6 * 99999)
							+ " US Pint ");
					txt10.setText((dblEdit * 176180511.2 * 99999)
							+ " US Cup ");
					txt11.setText((dblEdit * 1471933.5 * 99999)
							+ " Cubic Foot ");
					// Example: 1 cubic mile gives 25435797.5 * 9999999, about 2.54E14, which
					// prints in E notation.
					txt12.setText((dblEdit * 25435797.5 * 9999999)
							+ " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("Cubic Foot")) {
					txt1.setText((dblEdit * 0.02831) + " Cubic Meter ");
					txt2.setText((dblEdit * 0.00000000002831) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 28316.84)
							+ " Cubic Centimeter ");
					txt4.setText((dblEdit * 28316846.5)
							+ " Cubic Millimeter ");
					txt5.setText((dblEdit * 28.31) + " Litter ");
					txt6.setText((dblEdit * 28316.8)
							+ " Millimeter ");
					txt7.setText((dblEdit * 7.48)
							+ " US Gallon ");
					txt8.setText((dblEdit * 29.92)
							+ " US Quar ");
					txt9.setText((dblEdit * 59.84)
							+ " US Pint ");
					txt10.setText((dblEdit * 119.68)
							+ " US Cup ");
					txt11.setText((dblEdit * 0.00000000000679) + " Cubic Mile ");
					// Example: 2 cubic feet gives 2 * 1728 = 3456.0 in this row.
					txt12.setText((dblEdit * 1728)
							+ " Cubic Inch ");
					txt13.setVisibility(View.GONE);
				} else if (strType.equals("Cubic Inch")) {
					txt1.setText((dblEdit * 0.00001638) + " Cubic Meter ");
					txt2.setText((dblEdit * 0.00000000000001638) + " Cubic Kilometer ");
					txt3.setText((dblEdit * 16.387) + " Cubic Centimeter ");
					txt4.setText((dblEdit * 16387.06) + " Cubic Millimeter ");
					txt5.setText((dblEdit * 0.0163) + " Litter ");
					txt6.setText((dblEdit * 16.387) + " Millimeter ");
					txt7.setText((dblEdit * 0.00432) + " US Gallon ");
					txt8.setText((dblEdit * 0.0173) + " US Quar ");
					txt9.setText((dblEdit * 0.0346) + " US Pint ");
					txt10.setText((dblEdit * 0.0692) + " US Cup ");
					txt11.setText((dblEdit * 0.00000000000000393) + " Cubic Mile ");
					txt12.setText((dblEdit * 0.000578) + " Cubic Foot ");
					txt13.setVisibility(View.GONE);
				}
			}

			// Nothing is cleared when the selection goes away, so the rows keep their last text.
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}
		});

		editText1.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				strEdit = s.toString();
				try {
					// Double.parseDouble accepts forms such as 1e3 and trims surrounding
					// whitespace. It throws on an empty or partial string such as "" or "-". Only
					// a successful parse updates dblEdit and recomputes, so clearing the field
					// leaves the previous results on screen.
					dblEdit = Double.parseDouble(strEdit);
					// The spinner's own listener is called directly with the current position and
					// a null view, which onItemSelected never reads. This makes typing and picking
					// run the same computation. With position 0 selected, nothing is written.
					spinner1.getOnItemSelectedListener().onItemSelected(spinner1, null,
							spinner1.getSelectedItemPosition(), 0);
				} catch (NumberFormatException nfe) {
					// keep the last valid value
				}
			}
		});
	}

	/**
	 * This ends the activity. It is reached from a back press with no loaded ad, or when a shown
	 * interstitial is closed.
	 */
	private void ContinueIntent() {

		finish();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Re-enables onBackPressed, which onPause blocked.
		interstitialCanceled = false;

		// Interstitials follow the same YES switch as the banner.
		if ((getResources().getString(R.string.ADS_VISIBILITY).equals("YES"))) {
			CallNewInsertial();
		}
	}

	private void CallNewInsertial() {
		// A new detector is made on every resume. A new interstitial is made only when
		// isConnectingToInternet returns true. Otherwise mInterstitialAd stays null, as the field
		// default or as set by the last onPause, and a back press finishes at once.
		cd = new ConnectionDetector(this);

		if (cd.isConnectingToInternet()) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
			// The load is asynchronous, so onBackPressed checks isLoaded before showing. The
			// listener only handles onAdClosed, which follows show, so attaching it after the load
			// request still catches the close.
			requestNewInterstitial();
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					ContinueIntent();
				}
			});
		}
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public void onPause() {
		// After this, a back press needs the ad built by the next onResume, and the flag keeps
		// onBackPressed inactive until then.
		mInterstitialAd = null;
		interstitialCanceled = true;
		super.onPause();
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed is never called, so while the flag is true a back press does nothing
		// at all. Otherwise a loaded interstitial is shown and the activity finishes from
		// onAdClosed. A null or still-loading ad falls through to finishing at once.
		if (interstitialCanceled == false) {
			if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				ContinueIntent();
			}
		}
	}
}
