/*
 * Converts a length typed into the edit box from the unit picked in the spinner into the other
 * units, and writes each result into its own text view. It can also show banner and full-screen
 * ads. The spinner listener does the conversion from the shared fields dblEdit and strType. The
 * text watcher parses the typed text into dblEdit and then calls that same listener directly, so a
 * new unit and a new number both refresh the results. onResume loads an interstitial when ads are
 * on and a connection is reported, onPause drops it, and onBackPressed either shows the loaded ad
 * (whose close handler finishes the activity) or finishes at once.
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

public class Length extends Activity {
	Spinner spinner1;
	/**
	 * Spinner entries. The selected position indexes straight into this array, and the strings are
	 * matched with equals in onItemSelected, so renaming an entry without renaming its branch
	 * leaves that unit with no conversion. Entry 0 is a prompt, not a unit.
	 */
	String[] Type = new String[] { "Select Unit", "Meter", "Kilometer",
			"Centimeter", "Millimeter", "Micrometer", "Nanometer", "Mile",
			"Yard", "Foot", "Inch", "Light Year" };
	String strType;
	EditText editText1;
	Button btnAnswer;
	TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txt10, txt11;
	/**
	 * The last number that parsed. It starts at 0.0, so picking a unit before typing fills every
	 * box with zero results such as "0.0 Kilometer".
	 */
	double dblEdit;
	int MAINPOSITION;
	/**
	 * Raw text of the latest edit, stored even when it does not parse.
	 */
	String strEdit;
	  InterstitialAd mInterstitialAd;
	  private ConnectionDetector cd;
	  /**
	   * Set false in onResume and true in onPause. onBackPressed does nothing while it is true.
	   */
	  boolean interstitialCanceled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_length);
		// Pans the window so the focused edit box stays visible above the keyboard instead of
		// resizing the layout.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		RelativeLayout ad = (RelativeLayout) findViewById(R.id.ad);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The ADS_VISIBILITY string resource switches the banner. "YES" shows its container and
        // loads an ad, and any other value sets the container height to 0 so it takes no space.
        if(getResources().getString(R.string.ADS_VISIBILITY).equals("YES")){
       	 ad.setVisibility(View.VISIBLE);
       	 AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
       	       	   }
       	 else {
     	  ad.getLayoutParams().height=0;
       	 }
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		  btnAnswer = (Button) findViewById(R.id.btnAnswer);

		 editText1 = (EditText) findViewById(R.id.editText1);

          txt1=(TextView)findViewById(R.id.txt1);
          txt2=(TextView)findViewById(R.id.txt2);
          txt3=(TextView)findViewById(R.id.txt3);
          txt4=(TextView)findViewById(R.id.txt4);
          txt5=(TextView)findViewById(R.id.txt5);
          txt6=(TextView)findViewById(R.id.txt6);
          txt7=(TextView)findViewById(R.id.txt7);
          txt8=(TextView)findViewById(R.id.txt8);
          txt9=(TextView)findViewById(R.id.txt9);
          txt10=(TextView)findViewById(R.id.txt10);
          txt11=(TextView)findViewById(R.id.txt11);
		// The adapter shows the Type strings in order, so spinner positions line up with Type
		// indexes.
		ArrayAdapter<String> aa = new ArrayAdapter<String>(Length.this,
				android.R.layout.simple_spinner_item, Type);
		aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spinner1.setAdapter(aa);
		spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,
					View selectedItemView, int position, long id) {

				// The text boxes are filled here, when a unit is picked and again from
				// afterTextChanged each time the typed number parses, with the value it last
				// parsed. Position 0, "Select Unit", matches no branch below, so the boxes keep
				// their previous text.
				strType = Type[position];

			if(strType.equals("Meter")){
				
				// The results are raw double-to-string concatenation. With Meter and dblEdit 2,
				// this writes "0.002 Kilometer ", and txt5 gets "2.0E9 Nanometer " because Java
				// prints doubles of 10^7 or more in exponent form.
				txt1.setText(dblEdit*0.001+ " Kilometer ");
				txt2.setText(dblEdit*100+ " Centimeter ");
				
				txt3.setText(dblEdit*1000+ " Millimeter ");
				
				txt4.setText(dblEdit*1000000+ " Micrometer ");
				
				txt5.setText(dblEdit*1000000000+ " Nanometer ");
				
				txt6.setText(dblEdit*0.000621+ " Mile ");
				txt7.setText(dblEdit*1.09361+ " Yard ");
				
				txt8.setText(dblEdit*3.2808+ " Foot ");
				txt9.setText(dblEdit*39.37+ " Inch ");
				txt10.setText(dblEdit* 0.0000000000000001057+ " Light Year ");
				// Every unit branch fills txt1 to txt10 with the ten other units and hides txt11.
				txt11.setVisibility(View.GONE);

			}
			 else if(strType.equals("Kilometer")){
					
					txt1.setText(dblEdit*1000+ " Meter ");
					txt2.setText(dblEdit*100000+ " Centimeter ");
					
					txt3.setText(dblEdit*1000000+ " Millimeter ");
					
					txt4.setText(dblEdit*1000000000+ " Micrometer ");
					// dblEdit is a double and multiplication groups left to right, so each step
					// here is done in double. The int literals are never multiplied together as
					// ints, which would overflow past about 2.1e9.
					txt5.setText(dblEdit*1000000*1000000+ " Nanometer ");
					
					txt6.setText(dblEdit*0.6213+ " Mile ");
					txt7.setText(dblEdit*1093.6132+ " Yard ");
									txt8.setText(dblEdit*3280.8398+ " Foot ");
					txt9.setText(dblEdit*39370.07874+ " Inch ");
				txt10.setText(dblEdit*0.0000000000001057+ " Light Year ");
				txt11.setVisibility(View.GONE);

				}
			 
			 else if(strType.equals("Centimeter")){
					
					txt1.setText(dblEdit*0.01+ " Meter ");
					txt2.setText(dblEdit*0.00001+ " Kilometer ");
					
					txt3.setText(dblEdit*10+ " Millimeter ");
					
					txt4.setText(dblEdit*10000+ " Micrometer ");
					txt5.setText(dblEdit*10000000+ " Nanometer ");
					
					txt6.setText(dblEdit*0.000006+ " Mile ");
					txt7.setText(dblEdit*0.01093+ " Yard ");
									txt8.setText(dblEdit*0.0328+ " Foot ");
					txt9.setText(dblEdit*0.3937+ " Inch ");
				txt10.setText(dblEdit*0.000000000000000001057+ " Light Year ");
				txt11.setVisibility(View.GONE);

				}
			 
			 else if(strType.equals("Millimeter")){
					
					txt1.setText(dblEdit*0.001+ " Meter ");
					txt2.setText(dblEdit*0.000001+ " Kilometer ");
					
					txt3.setText(dblEdit*0.1+ " Centimeter ");
					
					txt4.setText(dblEdit*1000+ " Micrometer ");
					txt5.setText(dblEdit*1000000+ " Nanometer ");
					
					txt6.setText(dblEdit*0.00000062136+ " Mile ");
					txt7.setText(dblEdit*0.00109+ " Yard ");
									txt8.setText(dblEdit*0.00328+ " Foot ");
					txt9.setText(dblEdit*0.03937+ " Inch ");
				txt10.setText(dblEdit*0.0000000000000000001057+ " Light Year ");
				txt11.setVisibility(View.GONE);

				}
			 
			 else if(strType.equals("Micrometer")){
					
					txt1.setText(dblEdit* 0.000001+ " Meter ");
					txt2.setText(dblEdit*0.000000001+ " Kilometer ");
					
					txt3.setText(dblEdit*0.0001+ " Centimeter ");
					
					txt4.setText(dblEdit*0.001+ " Millimeter ");
					txt5.setText(dblEdit*1000+ " Nanometer ");
					
					txt6.setText(dblEdit*0.000000000621368+ " Mile ");
					txt7.setText(dblEdit*0.00000109361+ " Yard ");
									txt8.setText(dblEdit*0.0000032808+ " Foot ");
					txt9.setText(dblEdit*0.00003937+ " Inch ");
				txt10.setText(dblEdit*0.0000000000000000000001057+ " Light Year ");
				txt11.setVisibility(View.GONE);

				}
			 
			 else if(strType.equals("Nanometer")){
					
					txt1.setText(dblEdit* 0.000000001+ " Meter ");
					txt2.setText(dblEdit*0.000000000001+ " Kilometer ");
					
					txt3.setText(dblEdit*0.0000001+ " Centimeter ");
					
					txt4.setText(dblEdit*0.000001+ " Millimeter ");
					txt5.setText(dblEdit*0.001+ " Micrometer ");
					
					txt6.setText(dblEdit*0.00000000000062138+ " Mile ");
					txt7.setText(dblEdit*0.000000000109+ " Yard ");
									txt8.setText(dblEdit*0.000000000328+ " Foot ");
					txt9.setText(dblEdit*0.00000000393+ " Inch ");
				txt10.setText(dblEdit*0.0000000000000000000000001057+ " Light Year ");
				txt11.setVisibility(View.GONE);

				}
			 else if(strType.equals("Mile")){
					
					txt1.setText(dblEdit* 1609.35+ " Meter ");
					txt2.setText(dblEdit*1.60935+ " Kilometer ");
					
					txt3.setText(dblEdit*160935+ " Centimeter ");
					
					txt4.setText(dblEdit*1609350+ " Millimeter ");
					txt5.setText(dblEdit*1609350000+ " Micrometer ");
					
					// Evaluated as (dblEdit*160935)*10000000 in double, so 1 mile gives 1.60935E12
					// rather than an overflowed int product.
					txt6.setText(dblEdit*160935*10000000+ " Nanometer ");
					txt7.setText(dblEdit*1760.00656 +" Yard ");
									txt8.setText(dblEdit*5280.01968+ " Foot ");
					txt9.setText(dblEdit*63360.236+ " Inch ");
					txt10.setText(dblEdit*0.0000000000001701+ " Light Year ");
				txt11.setVisibility(View.GONE);

				}
			 
			 else if(strType.equals("Yard")){
					
					txt1.setText(dblEdit* 0.9144+ " Meter ");
					txt2.setText(dblEdit*0.000914+ " Kilometer ");
					
					txt3.setText(dblEdit*91.44+ " Centimeter ");
					
					txt4.setText(dblEdit*914.4+ " Millimeter ");
					txt5.setText(dblEdit*914400+ " Micrometer ");
					
					txt6.setText(dblEdit*9144*100000+ " Nanometer ");
					txt7.setText(dblEdit*0.000568+ " Mile ");
									txt8.setText(dblEdit*3+ " Foot ");
					txt9.setText(dblEdit*36+ " Inch ");
				txt10.setText(dblEdit*0.00000000000000009666+" Light Year ");
				txt11.setVisibility(View.GONE);

				}
			 
			 else if(strType.equals("Foot")){
					
					txt1.setText(dblEdit* 0.304+ " Meter ");
					txt2.setText(dblEdit*0.0003+ " Kilometer ");
					
					txt3.setText(dblEdit*30.48+ " Centimeter ");
					
					txt4.setText(dblEdit*304.8+ " Millimeter ");
					txt5.setText(dblEdit*304800+ " Micrometer ");
					
					txt6.setText(dblEdit*3048*100000+ " Nanometer ");
					txt7.setText(dblEdit*0.000189+ " Mile ");
									txt8.setText(dblEdit*0.3333+ " Yard ");
					txt9.setText(dblEdit*12+ " Inch ");
				txt10.setText(dblEdit*0.00000000000000003222+" Light Year ");
				txt11.setVisibility(View.GONE);

				}
			 
			 else if(strType.equals("Inch")){
					
					txt1.setText(dblEdit* 0.0254+ " Meter ");
					txt2.setText(dblEdit*0.0000254+ " Kilometer ");
					
					txt3.setText(dblEdit*2.54+ " Centimeter ");
					
					txt4.setText(dblEdit*25.4+ " Millimeter ");
					txt5.setText(dblEdit*25400+ " Micrometer ");
					
					txt6.setText(dblEdit*254*100000+ " Nanometer ");
					txt7.setText(dblEdit*0.000001578+ " Mile ");
									txt8.setText(dblEdit*0.02777+ " Yard ");
					txt9.setText(dblEdit*0.0833+ " Foot ");
				txt10.setText(dblEdit*0.000000000000000002685+" Light Year ");
				txt11.setVisibility(View.GONE);

				}
			 else if(strType.equals("Light Year")){
					
					txt1.setText(dblEdit* 9460660*1000000000+ " Meter ");
					txt2.setText(dblEdit*946066*10000000+ " Kilometer ");
					
					// Again left to right in double: 1 light year gives 946066.0, then 9.46066E11,
					// then 9.46066E17. The same int product alone would overflow.
					txt3.setText(dblEdit*946066*1000000*1000000+ " Centimeter ");
					
					txt4.setText(dblEdit*946066*1000000*10000000+ " Millimeter ");
					txt5.setText(dblEdit*946066*1000000*10000000*1000+ " Micrometer ");
					
					txt6.setText(dblEdit*946066*1000000*10000000*1000000+ " Nanometer ");
					txt7.setText(dblEdit*587914758*9999+ " Mile ");
									// For Light Year, the last three boxes get a fixed dash
									// instead of a computed value.
									txt8.setText("- Yard ");
					txt9.setText("- Foot ");
				txt10.setText("- Inch ");
				txt11.setVisibility(View.GONE);

				}
			 
			}

			// When nothing is selected the boxes keep their current text.
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});
		// Only afterTextChanged does work. It sees the whole text after each keystroke.
		editText1.addTextChangedListener(new TextWatcher() {

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			// Stores the number and, when it parses, recomputes the results for the picked unit.
			public void afterTextChanged(Editable s) {
				strEdit = s.toString();
				// Deleting all text or typing just "-" throws NumberFormatException and is
				// ignored, so dblEdit and the boxes keep their last values. "1." parses as 1.0 and
				// refreshes normally.
				try {
					dblEdit = Double.parseDouble(strEdit);
					// Reuses the spinner's own listener so typing refreshes the boxes exactly as
					// picking the unit again would. The null view and 0 id do no harm, because
					// onItemSelected reads only position.
					spinner1.getOnItemSelectedListener().onItemSelected(spinner1, null,
							spinner1.getSelectedItemPosition(), 0);
				} catch (NumberFormatException nfe) {
				}

			}

		});
	}
	
	 /**
	  * Finishes the activity. It is reached from the interstitial's close handler or from a back
	  * press with no loaded ad.
	  */
	 private void ContinueIntent(){
			finish();
		}

		/**
		 * Clears interstitialCanceled so back presses act again, then builds a fresh interstitial
		 * on each resume when ads are on.
		 */
		public void onResume() {
			super.onResume();
			interstitialCanceled=false;
			if(getResources().getString(R.string.ADS_VISIBILITY).equals("YES")){
			 CallNewInsertial();
			}	
		}
		
		// Initiate Addmob
		private void CallNewInsertial() {
		
			// An interstitial is created only when cd reports a connection. Otherwise
			// mInterstitialAd keeps its old value, which is null on first start or after onPause,
			// and a back press then finishes directly.
			cd = new ConnectionDetector(this);
		if (cd.isConnectingToInternet()) {
			         mInterstitialAd = new InterstitialAd(this);
			         mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
			         // Loading starts before the listener is attached. The listener matters only
			         // once the ad is shown and closed, which requires isLoaded to be true.
			         requestNewInterstitial();
			         mInterstitialAd.setAdListener(new AdListener(){
			         @Override
			        public void onAdClosed() {
			        	 // Closing the ad finishes the activity, so a back press with a loaded ad
			        	 // leaves only after the ad is dismissed.
			        	 ContinueIntent();
			        }
			         });
			       }
			}
		
		// Initiate Addmob
		private void requestNewInterstitial() {
			        // Needs mInterstitialAd to be non-null. It is only called right after
			        // CallNewInsertial assigns it.
			        AdRequest adRequest = new AdRequest.Builder().build();
				         mInterstitialAd.loadAd(adRequest);
			
				}
		
		public void onPause() {
			// Any loaded ad is discarded here, and the next onResume builds a new one.
			mInterstitialAd = null;
			interstitialCanceled=true;
	       super.onPause();
			
		}
		
		@Override
		public void onBackPressed() {
			// super.onBackPressed is never called, so leaving depends on ContinueIntent. Between
			// onPause and onResume the flag is true and a back press is ignored.
			if (interstitialCanceled == false) {
				if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
					mInterstitialAd.show();
				} else {
					ContinueIntent();
				}
			}
		}

}
