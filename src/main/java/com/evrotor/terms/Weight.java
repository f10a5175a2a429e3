/*
 * Converts a typed number from the unit picked in a spinner into nine other weight units and shows
 * the results in ten text views. The spinner listener holds all the conversion logic. The text
 * watcher parses the input into dblEdit and then calls that same listener by hand, so typing and
 * picking a unit both redraw the results from shared fields. Lifecycle methods also show an
 * optional banner ad and prepare a fullscreen ad, which finishes the activity when it is closed
 * after a back press.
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

public class Weight extends Activity {
	

	Spinner spinner1;
	Button btnAnswer;
	EditText editText1;
	String strEdit;
	/**
	 * Defaults to 0.0, so picking a unit before typing anything shows every result as 0.0 or -0.0.
	 * A failed parse leaves this at its previous value.
	 */
	double dblEdit;
	TextView txt1,txt2,txt3,txt4,txt5;
	TextView txt6,txt7,txt8,txt9, txt10;
	
	/** AdMob fullscreen ads Resources */
	InterstitialAd mInterstitialAd;
	/**
	 * Rebuilt on every call to CallNewInsertial, so it is only set once ads are enabled and
	 * onResume has run.
	 */
	private ConnectionDetector cd;
	/**
	 * Set to false in onResume and to true in onPause. While it is true, onBackPressed does
	 * nothing.
	 */
	boolean interstitialCanceled;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_weight);
		// ADJUST_PAN makes the window pan to keep the focused field visible above the keyboard
		// instead of resizing the layout.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		
		RelativeLayout ad = (RelativeLayout) findViewById(R.id.ad);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		
		// The banner is loaded only when the string resource is exactly "YES". The comparison is
		// case-sensitive.
		if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
			ad.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			// Setting the container's height to 0 hides the ad area while leaving the view in the
			// layout.
			ad.getLayoutParams().height = 0;
		}
		
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		btnAnswer = (Button) findViewById(R.id.btnAnswer);
		editText1 = (EditText) findViewById(R.id.editText1);
		txt1 = (TextView) findViewById(R.id.txt1);
		txt2 = (TextView) findViewById(R.id.txt2);
		txt3 = (TextView) findViewById(R.id.txt3);
		txt4 = (TextView) findViewById(R.id.txt4);
		txt5= (TextView) findViewById(R.id.txt5);
		txt6= (TextView) findViewById(R.id.txt6);
		txt7= (TextView) findViewById(R.id.txt7);
		txt8= (TextView) findViewById(R.id.txt8);
		txt9= (TextView) findViewById(R.id.txt9);
		txt10= (TextView) findViewById(R.id.txt10);
		
		// The adapter shows Type in order, so a spinner position indexes straight into Type.
		ArrayAdapter aa = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, Type);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner1.setAdapter(aa);
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {
				// Branches compare against these exact strings, so renaming an entry in Type also
				// needs the matching equals check changed. Position 0, "Select Unit", matches no
				// branch, and the previous results stay on screen.
				strType = Type[position];

				// Results are written when a unit is picked, and again from afterTextChanged each
				// time the typed number parses, using the last parsed value of dblEdit.
				if (strType.equals("Kilogram")) {
					// Example: typing 2.5 with Kilogram selected gives 2.5 * 1000 = 2500.0, shown
					// as "2500.0 Gram ".
					txt1.setText((dblEdit * 1000) + " Gram ");
					txt2.setText((dblEdit * 1000000) + " Milligram ");
					txt3.setText((dblEdit * 0.001) + " Matric tone ");
					txt4.setText((dblEdit * 0.000984) + " Long tone ");
					txt5.setText((dblEdit * 0.0011) + " Short tone ");
					txt6.setText((dblEdit * 2.204) + " Pond ");
					txt7.setText((dblEdit * 35.27) + " Ounce ");
					txt8.setText((dblEdit * 5000) + " Carrat ");
					// Each 100000 multiplies by 1e5, so five of them scale by 1e25; with 60.2 this
					// gives 6.02e26 per unit. Arithmetic is in double because dblEdit is double,
					// so the int literals cannot overflow.
					txt9.setText((dblEdit * 60.2 * 100000 * 100000 * 100000 * 100000 * 100000)
							+ " Atomic Mass Unit ");
					txt10.setVisibility(View.GONE);
				} else if (strType.equals("Gram")) {
					txt1.setText((dblEdit * 0.001) + " Kilogram ");
					txt2.setText((dblEdit * 1000) + " Milligram ");
					txt3.setText((dblEdit * 0.000001) + " Matric tone ");
					txt4.setText((dblEdit * 0.000000984) + " Long tone ");
					txt5.setText((dblEdit * 0.0000011) + " Short tone ");
					txt6.setText((dblEdit * 0.0022) + " Pond ");
					txt7.setText((dblEdit * 0.0352) + " Ounce ");
					txt8.setText((dblEdit * 5) + " Carrat ");
					// 6022 times four factors of 100000 is 6.022e23 per unit. The literals are
					// promoted to double because dblEdit is double.
					txt9.setText((dblEdit * 6022 * 100000 * 100000 * 100000 * 100000)
							+ " Atomic Mass Unit ");
					txt10.setVisibility(View.GONE);
				} else if (strType.equals("Milligram")) {
					txt1.setText((dblEdit * 0.000001) + " Kilogram ");
					txt2.setText((dblEdit * 0.001) + " Gram ");
					txt3.setText((dblEdit * 0.000000000999) + " Matric tone ");
					txt4.setText((dblEdit * 0.000000000984) + " Long tone ");
					txt5.setText((dblEdit * 0.0000000011) + " Short tone ");
					txt6.setText((dblEdit * 0.0000022) + " Pond ");
					txt7.setText((dblEdit * 0.000035) + " Ounce ");
					txt8.setText((dblEdit * 0.005) + " Carrat ");
					// 602210 times three factors of 100000 gives 6.0221e20 per unit.
					txt9.setText((dblEdit * 602210 * 100000 * 100000 * 100000)
							+ " Atomic Mass Unit ");
					txt10.setVisibility(View.GONE);
				} else if (strType.equals("Matric tone")) {
					txt1.setText((dblEdit * 1000) + " Kilogram ");
					txt2.setText((dblEdit * 1000000) + " Gram ");
					txt3.setText((dblEdit * 1000000000) + " Milligram ");
					txt4.setText((dblEdit * 0.984) + " Long tone ");
					txt5.setText((dblEdit * 1.102) + " Short tone ");
					txt6.setText((dblEdit * 2204.62) + " Pond ");
					txt7.setText((dblEdit * 35273.99) + " Ounce ");
					txt8.setText((dblEdit * 5000000) + " Carrat ");
					// Six factors of 100000 give 1e30, so the per-unit multiplier is 0.6e30 =
					// 6.0e29.
					txt9.setText((dblEdit * 0.6 * 100000 * 100000 * 100000
							* 100000 * 100000 * 100000)
							+ " Atomic Mass Unit ");
					txt10.setVisibility(View.GONE);
				} else if (strType.equals("Long tone")) {
					txt1.setText((dblEdit * 1016.04) + " Kilogram ");
					txt2.setText((dblEdit * 1016046.04) + " Gram ");
					txt3.setText((dblEdit * 1016046080) + " Milligram ");
					txt4.setText((dblEdit * 1.016) + " Matric tone ");
					txt5.setText((dblEdit * 1.12) + " Short tone ");
					txt6.setText((dblEdit * 2240) + " Pond ");
					txt7.setText((dblEdit * 35840) + " Ounce ");
					txt8.setText((dblEdit * 5080230.4) + " Carrat ");
					txt9.setText((dblEdit * 0.611 * 100000 * 100000 * 100000
							* 100000 * 100000 * 100000)
							+ " Atomic Mass Unit ");
					txt10.setVisibility(View.GONE);
				} else if (strType.equals("Short tone")) {
					txt1.setText((dblEdit * 907.184) + " Kilogram ");
					txt2.setText((dblEdit * 907184) + " Gram ");
					txt3.setText((dblEdit * 907184000) + " Milligram ");
					txt4.setText((dblEdit * 0.907) + " Matric tone ");
					txt5.setText((dblEdit * 0.8925) + " Long tone ");
					txt6.setText((dblEdit * 2000) + " Pond ");
					txt7.setText((dblEdit * 32000) + " Ounce ");
					txt8.setText((dblEdit * 4535920) + " Carrat ");
					txt9.setText((dblEdit * 0.546 * 100000 * 100000 * 100000
							* 100000 * 100000 * 100000)
							+ " Atomic Mass Unit ");
					txt10.setVisibility(View.GONE);
				} else if (strType.equals("Pond")) {
					txt1.setText((dblEdit * 0.4535) + " Kilogram ");
					txt2.setText((dblEdit * 453.5) + " Gram ");
					txt3.setText((dblEdit * 453592) + " Milligram ");
					txt4.setText((dblEdit * 0.000453) + " Matrictone ");
					txt5.setText((dblEdit * 0.000446) + " Longtone ");
					txt6.setText((dblEdit * 0.0005) + " Shorttone ");
					txt7.setText((dblEdit * 16) + " Ounce ");
					txt8.setText((dblEdit * 2267.96) + " Carrat ");
					txt9.setText((dblEdit * 27.31 * 100000 * 100000 * 100000
							* 100000 * 100000)
							+ " Atomic Mass Unit ");
					txt10.setVisibility(View.GONE);
				} else if (strType.equals("Ounce")) {
					txt1.setText((dblEdit * 0.0283) + " Kilogram ");
					txt2.setText((dblEdit * 28.34) + " Gram ");
					txt3.setText((dblEdit * 28349.50) + " Milligram ");
					txt4.setText((dblEdit * 0.0000283) + " Matric tone ");
					txt5.setText((dblEdit * 0.0000279) + " Long tone ");
					txt6.setText((dblEdit * 0.0000312) + " Short tone ");
					txt7.setText((dblEdit * 0.0625) + " Pond ");
					txt8.setText((dblEdit * 141.74) + " Carrat ");
					txt9.setText((dblEdit * 1.7 * 100000 * 100000 * 100000
							* 100000 * 100000)
							+ " Atomic Mass Unit ");
					txt10.setVisibility(View.GONE);
				} else if (strType.equals("Carrat")) {
					txt1.setText((dblEdit * 0.0002) + " Kilogram ");
					txt2.setText((dblEdit * 0.2) + " Gram ");
					txt3.setText((dblEdit * 200) + " Milligram ");
					txt4.setText((dblEdit * 0.0000002) + " Matric tone ");
					txt5.setText((dblEdit * 0.00000019) + " Long tone ");
					txt6.setText((dblEdit * 0.00000022) + " Short tone ");
					txt7.setText((dblEdit * 0.00044) + " Pond ");
					txt8.setText((dblEdit * 0.007) + " Ounce ");
					txt9.setText((dblEdit * 1204.4 * 100000 * 100000 * 100000
							* 100000)
							+ " Atomic Mass Unit ");
					txt10.setVisibility(View.GONE);
				} else if (strType.equals("Atomic Mass Unit")) {
					// Five divisions by 100000 give 1e-25; with 0.016 the multiplier is 1.6e-27 per
					// unit. Results are built by string concatenation of a double, so large or
					// tiny values appear in exponent form such as "1.6E-27".
					txt1.setText((dblEdit * 0.016 / 100000 / 100000 / 100000
							/ 100000 / 100000)
							+ " Kilogram ");
					txt2.setText((dblEdit * 16.6 / 100000 / 100000 / 100000
							/ 100000 / 100000)
							+ " Gram ");
					// Only four divisions here, so the multiplier is 0.166e-20 = 1.66e-21 per
					// unit.
					txt3.setText((dblEdit * 0.166 / 100000
							/ 100000 / 100000 / 100000) + " Milligram ");
					txt4.setText((dblEdit * 1.66 / 100000
							/ 100000 / 100000 / 100000 / 100000 / 100000)
							+ " Matric tone ");
					txt5.setText((dblEdit * 1.634 / 100000
							/ 100000 / 100000 / 100000 / 100000 / 100000)
							+ " Long tone ");
					txt6.setText((dblEdit * 1.83 / 100000
							/ 100000 / 100000 / 100000 / 100000 / 100000)
							+ " Short tone ");
					txt7.setText((dblEdit * 3660.8 / 100000
							/ 100000 / 100000 / 100000 / 100000 / 100000)
							+ " Pond ");
					txt8.setText((dblEdit * 58573.87 / 100000 / 100000 / 100000
							/ 100000 / 100000 / 100000)
							+ " Ounce ");
					// 8302700 divided six times by 100000 gives 8.3027e-24 per unit.
					txt9.setText((dblEdit * 8302700 / 100000 / 100000
							/ 100000 / 100000 / 100000 / 100000)
							+ " Carrat ");
					txt10.setVisibility(View.GONE);
				}

			}

			// Leaving this empty means the last results stay visible.
			public void onNothingSelected(AdapterView<?> parentView) {
			}

		});
		
		editText1.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			// Runs after every edit, including deletions. Each keystroke therefore reparses the
			// whole field.
			public void afterTextChanged(Editable s) {
				strEdit = s.toString();
				try {
					// Double.parseDouble accepts forms such as "1e3" (1000.0), "NaN" and
					// "Infinity". It throws on "", "-" or ".", which lands in the empty catch, so
					// dblEdit and the displayed results do not change.
					dblEdit = Double.parseDouble(strEdit);
					// This passes a null view and id 0. The anonymous listener reads only
					// position, so the same branch as the current spinner choice recomputes with
					// the new dblEdit.
					spinner1.getOnItemSelectedListener().onItemSelected(spinner1, null,
							spinner1.getSelectedItemPosition(), 0);
				} catch (NumberFormatException e) {
				}

			}
		});
	}
	/**
	 * Declared after onCreate, but instance field initializers run before onCreate is called, so
	 * the adapter sees the filled array.
	 */
	String[] Type = new String[] { "Select Unit", "Kilogram", "Gram",
			"Milligram", "Matric tone", "Long tone", "Short tone", "Pond",
			"Ounce", "Carrat", "Atomic Mass Unit" };
	String strType;
	/**
	 * Not read or written anywhere in this class.
	 */
	int MAINPOSITION;
	
	/**Function to close this screen*/
	private void ContinueIntent() {
		// This is the only exit path used by back presses and the closed-ad callback.
		// onBackPressed never calls the superclass method.
		finish();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Clears the flag that onPause set, so back presses are handled again once the screen is
		// in the foreground.
		interstitialCanceled = false;
		if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
			/** AdMob fullscreen ads Resources */
			CallNewInsertial();
		}
	}
	/**Function to create new Interstitial*/
	private void CallNewInsertial() {
		// When the connection check fails, mInterstitialAd stays null from the previous onPause.
		// onBackPressed's null check then falls through to finishing.
		cd = new ConnectionDetector(Weight.this);
		if (cd.isConnectingToInternet()) {
			mInterstitialAd = new InterstitialAd(Weight.this);
			mInterstitialAd
					.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
			requestNewInterstitial();
			// The listener is attached after the load request. Closing the shown ad finishes the
			// activity, so one back press leads to the ad and then to exit.
			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					ContinueIntent();
				}
			});
		}
	}
	
	/**Function to request new Interstitial*/
	private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new request is built each time because a fresh InterstitialAd is created on every
        // resume.
        mInterstitialAd.loadAd(adRequest);
    }
	
	@Override
	public void onPause() {
		// Drops the ad reference when leaving the foreground. onResume creates and loads a new
		// one.
		mInterstitialAd = null;
		interstitialCanceled = true;
		super.onPause();
	}
	@Override
	public void onBackPressed() {
		// When an ad is loaded, it is shown instead of finishing right away, and the onAdClosed
		// callback finishes the activity. Otherwise the activity finishes directly.
		if (!interstitialCanceled) {
			if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			} else {
				ContinueIntent();
			}
		}
	}

}
