/*
 * Converts an area typed into a text box, in the unit chosen from a spinner, into seven other area
 * units, and handles an optional banner and a back-button interstitial the same way Angle does.
 * The spinner listener holds all the arithmetic and reads the shared field dblEdit. The text
 * watcher writes that field and then calls the listener directly, so a new unit or a new number
 * both redraw the results. Ad state moves in step with the lifecycle: onResume builds and loads an
 * interstitial, onPause drops it, and onBackPressed decides between showing it and finishing.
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

public class Area extends Activity {


    Spinner spinner1;
    Button btnAnswer;
    EditText editText1;
    String strType;
    /**
     * Holds the most recent number that parsed. It is 0.0 until the first valid entry, and
     * unparseable text leaves it unchanged.
     */
    double dblEdit;
    String strEdit;

    int MAINPOSITION;
    /**
     * The listener indexes this array with the spinner position, which works because the adapter
     * below is built from this same array in this order. Entry 0 matches no branch, so selecting
     * it leaves the previous results in place.
     */
    String[] Type = {"Select Unit", "Square Meter", "Square KiloMeter", "Square Mile", "Square Yard",
            "Square Foot", "Square Inch", "Hectare", "Acre"};
    /**
     * txt1 to txt7 hold the seven results; every branch hides txt8.
     */
    TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8;


    InterstitialAd mInterstitialAd;
    private ConnectionDetector cd;
    /**
     * Set by onPause and cleared by onResume; while true, the back key does nothing.
     */
    boolean interstitialCanceled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        /*------------Admob Banner ---------------*/
        RelativeLayout ad = (RelativeLayout) this.findViewById(R.id.ad);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // Only the exact string "YES" loads the banner; any other value sets the container height
        // to zero.
        if (this.getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            ad.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder().build();

            mAdView.loadAd(adRequest);

        } else {
            // Collapse the banner area when ads are disabled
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


        // Raw ArrayAdapter over Type; the simple spinner layouts give one text row per entry.
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Type);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(aa);

        // Conversions run on selection, and again from afterTextChanged each time the typed
        // number parses.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // The unit comes from Type[position] rather than from the selected item.
                // afterTextChanged passes getSelectedItemPosition as the position, so both paths
                // reach the same label.
                strType = Type[position];

                // The result suffixes are display text only and are never matched, so their
                // spelling can differ from Type. The unit each TextView shows depends on the
                // source unit; for example, txt6 is Hectare here but Square Inch under Hectare.
                if (strType.equals("Square Meter")) {

                    txt1.setText((dblEdit * (0.000001)) + " Square KiloMeter ");
                    txt2.setText((dblEdit * (0.000000386)) + " Square Mile ");
                    txt3.setText((dblEdit * (1.1959)) + " Square Yard ");
                    txt4.setText((dblEdit * (10.76)) + " Square Foot ");
                    txt5.setText((dblEdit * (1550)) + " Square Inch  ");
                    txt6.setText((dblEdit * (0.0001)) + " Hectare ");
                    txt7.setText((dblEdit * (0.00024)) + " Acre ");
                    txt8.setVisibility(View.GONE);


                } else if (strType.equals("Square KiloMeter")) {


                    txt1.setText((dblEdit * (1000000)) + " Square Meter ");
                    txt2.setText((dblEdit * (0.3861)) + " Square Mile ");
                    txt3.setText((dblEdit * (1195990.04)) + " Square Yard ");
                    txt4.setText((dblEdit * (10763910.414)) + " Square Foot ");
                    txt5.setText((dblEdit * (1550003100)) + " Square Inch  ");
                    txt6.setText((dblEdit * (100.0)) + " Hectare ");
                    txt7.setText((dblEdit * (247.1)) + " Acre ");
                    txt8.setVisibility(View.GONE);

                } else if (strType.equals("Square Mile")) {


                    txt1.setText((dblEdit * (2589990)) + " Square Meter ");
                    txt2.setText((dblEdit * (2.5899)) + " Square Kilometer ");
                    txt3.setText((dblEdit * (3097602.2)) + " Square Yard ");
                    txt4.setText((dblEdit * (27878420.34)) + " Square Foot ");
                    txt5.setText((dblEdit * (4018511.04) * 999) + " Square Inch  ");
                    txt6.setText((dblEdit * (258.999)) + " Hectare ");
                    txt7.setText((dblEdit * (640)) + " Acre ");
                    txt8.setVisibility(View.GONE);

                } else if (strType.equals("Square Yard")) {


                    txt1.setText((dblEdit * (0.836)) + " Square Meter ");
                    txt2.setText((dblEdit * (0.000000836)) + " Square Kilometer ");
                    txt3.setText((dblEdit * (0.000000322)) + " Square Mile ");
                    // For 2 Square Yard, this shows 18.0 Square Foot, and the next line shows
                    // 2592.0 Square Inch.
                    txt4.setText((dblEdit * (9)) + " Square Foot ");
                    txt5.setText((dblEdit * (1296)) + " Square Inch  ");
                    txt6.setText((dblEdit * (0.000083)) + " Hectare ");
                    txt7.setText((dblEdit * (0.0002066)) + " Acre ");
                    txt8.setVisibility(View.GONE);


                } else if (strType.equals("Square Foot")) {


                    txt1.setText((dblEdit * (0.092)) + " Square Meter ");
                    txt2.setText((dblEdit * (0.0000000929)) + " Square Kilometer ");
                    txt3.setText((dblEdit * (0.0000000358)) + " Square Mile ");
                    txt4.setText((dblEdit * (0.1111)) + " Square Yard ");
                    // For 3 Square Foot, the result is 432.0 Square Inch.
                    txt5.setText((dblEdit * (144)) + " Square Inch  ");
                    txt6.setText((dblEdit * (0.0000092)) + " Hectare ");
                    txt7.setText((dblEdit * (0.000022)) + " Acre ");
                    txt8.setVisibility(View.GONE);


                } else if (strType.equals("Square Inch")) {


                    txt1.setText((dblEdit * (0.000645)) + " Square Meter ");
                    txt2.setText((dblEdit * (0.000000000645)) + " Square Kilometer ");
                    txt3.setText((dblEdit * (0.000000000249)) + " Square Mile ");
                    txt4.setText((dblEdit * (0.00077)) + " Square Yard ");
                    txt5.setText((dblEdit * (0.006944)) + " Square Foot ");
                    txt6.setText((dblEdit * (0.0000000645)) + " Hectare ");
                    txt7.setText((dblEdit * (0.000000159)) + " Acre ");
                    txt8.setVisibility(View.GONE);


                } else if (strType.equals("Hectare")) {


                    txt1.setText((dblEdit * (10000)) + " Square Meter ");
                    txt2.setText((dblEdit * (0.01)) + " Square Kilometer ");
                    txt3.setText((dblEdit * (0.0038)) + " Square Mile ");
                    txt4.setText((dblEdit * (11959.9)) + " Square Yard ");
                    txt5.setText((dblEdit * (107639.1)) + " Square Foot ");
                    txt6.setText((dblEdit * (15500310)) + " Square Inch  ");
                    txt7.setText((dblEdit * (2.471)) + " Acre ");
                    txt8.setVisibility(View.GONE);


                } else if (strType.equals("Acre")) {


                    txt1.setText((dblEdit * (4046.85)) + " Square Meter ");
                    txt2.setText((dblEdit * (0.004046)) + " Square Kilometer ");
                    txt3.setText((dblEdit * (0.001562)) + " Square Mile ");
                    // For 1 Acre, this yields 4840.0 Square Yard, and the following line yields
                    // 43560.0 Square Foot.
                    txt4.setText((dblEdit * (4840)) + " Square Yard ");
                    txt5.setText((dblEdit * (43560)) + " Square Foot ");
                    txt6.setText((dblEdit * (6272640)) + " Square Inch  ");
                    txt7.setText((dblEdit * (0.4046)) + " Hectare ");
                    txt8.setVisibility(View.GONE);

                }


            }

            // Left empty on purpose; losing the selection does not clear the results.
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

                // The whole current text is taken, so edits anywhere in the field are handled the
                // same way.
                strEdit = s.toString();
                try {
                    // A NumberFormatException from empty or partial input such as "-" is caught
                    // and ignored. The results then keep showing the last number that parsed, and
                    // the listener is not called.
                    dblEdit = Double.parseDouble(strEdit);
                    // Runs the conversion through the spinner's existing listener, so there is a
                    // single place to change factors; it relies on setOnItemSelectedListener
                    // having been called earlier in onCreate.
                    spinner1.getOnItemSelectedListener().onItemSelected(spinner1, null,
                            spinner1.getSelectedItemPosition(), 0);

                } catch (NumberFormatException nfe) {
                }

            }
        });

    }

    /**
     * The only way this screen finishes: reached from onAdClosed and from onBackPressed when no ad
     * is ready.
     */
    private void ContinueIntent() {

        this.finish();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag makes back usable again once the activity is in the foreground.
        interstitialCanceled = false;

        if (this.getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            CallNewInsertial();
        }
    }

    private void CallNewInsertial() {

        // Rebuilt on every resume. If isConnectingToInternet returns false, no interstitial is
        // made and mInterstitialAd keeps the null that onPause left.
        cd = new ConnectionDetector(this);

        if (cd.isConnectingToInternet()) {
            // Create the interstitial.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));

            // Create ad request.
            requestNewInterstitial();

            // The only callback handled is onAdClosed, which ends the activity, so the ad stands
            // in for the usual back exit.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    ContinueIntent();

                }

            });
        }
    }

    /**
     * Loads into the current mInterstitialAd instance, so it depends on CallNewInsertial having
     * assigned the field first.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onPause() {

        // After this, only the interstitial requested by the next onResume can be shown, and only
        // once isLoaded reports true.
        mInterstitialAd = null;
        interstitialCanceled = true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back does nothing while paused. Otherwise a loaded ad is shown, and when there is none,
        // or it is still loading, the activity finishes immediately. super.onBackPressed is never
        // called.
        if (!interstitialCanceled) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            } else {
                ContinueIntent();
            }
        }

    }

}
