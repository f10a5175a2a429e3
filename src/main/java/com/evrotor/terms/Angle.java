/*
 * Converts an angle typed into a text box, in the unit picked from a spinner, into seven other
 * angle units, and manages an optional banner ad and a back-button interstitial ad. The spinner
 * listener does all the conversion work by multiplying the shared field dblEdit by fixed factors.
 * The text watcher parses the input into that field and then calls the same listener itself, so
 * changing either the unit or the number refreshes the results. onResume prepares an interstitial,
 * onPause discards it, and onBackPressed either shows it or finishes the activity.
 */
package com.evrotor.terms;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

public class Angle extends Activity {


    Spinner spinner1;
    Button btnAnswer;
    EditText editText1;
    String strType, strType1;
    /**
     * Last successfully parsed input. It starts at 0.0, so picking a unit before typing shows zero
     * for every result, and it keeps its old value while the text does not parse.
     */
    double dblEdit;
    String strEdit;

    int MAINPOSITION;
    /**
     * The listener compares against these exact strings, so renaming an entry without changing the
     * matching branch leaves that unit with no conversion. Index 0 matches no branch, so choosing
     * it leaves earlier results on screen.
     */
    String[] Type = {"Select Unit", "Degree", "Radion", "Minute", "Second", "Revolution",
            "Sign", "Circle", "Right Angle"};
    /**
     * Only seven of these labels receive results; every branch hides txt8, because each unit has
     * seven other units to show.
     */
    TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8;


    InterstitialAd mInterstitialAd;
    private ConnectionDetector cd;
    /**
     * True from onPause until the next onResume; while it is set, onBackPressed ignores the back
     * key entirely.
     */
    boolean interstitialCanceled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_angle);
        // Pan mode shifts the window so the focused input stays visible above the soft keyboard,
        // rather than resizing the layout.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        /*------------Admob Banner ---------------*/
        RelativeLayout ad = (RelativeLayout) this.findViewById(R.id.ad);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner loads only when this resource string equals "YES" exactly (case-sensitive);
        // any other value collapses the banner area.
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

        // The adapter is built straight from Type, so spinner positions are the same as indexes
        // into Type.
        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, Type);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(aa);

        // Results are computed when a unit is selected, and again from afterTextChanged each time
        // the typed number parses.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {

                // The unit is read from the spinner's current selection, not from the position
                // argument, so the call from afterTextChanged (null view, id 0) still resolves the
                // right unit.
                strType = spinner1.getSelectedItem().toString();
                Log.d("Type", "" + strType);


                // Each branch multiplies the same dblEdit by one fixed factor per target unit and
                // appends that unit's name; for example, 2 Degree gives 120.0 Minute and 7200.0
                // Second. Values are printed in Double's default string form, so very small or
                // very large results appear in exponent notation.
                if (strType.equals("Degree")) {

                    txt1.setText((dblEdit * 0.017) + " Radion ");
                    txt2.setText((dblEdit * 60) + " Minute ");
                    txt3.setText((dblEdit * (3600)) + " Second ");
                    txt4.setText((dblEdit * (0.0027)) + " Revolution ");
                    txt5.setText((dblEdit * (0.03333)) + " Sign ");
                    txt6.setText((dblEdit * (0.0027)) + " Circle ");
                    txt7.setText((dblEdit * (0.01111)) + " Right Angle ");
                    txt8.setVisibility(View.GONE);

                    Log.d("Type2", strType1 + strType);


                } else if (strType.equals("Radion")) {


                    txt1.setText((dblEdit * 57.29) + " Degree ");
                    txt2.setText((dblEdit * (3437.74)) + " Minute ");
                    txt3.setText((dblEdit * (206264.8)) + " Second ");
                    txt4.setText((dblEdit * (0.159)) + " Revolution ");
                    txt5.setText((dblEdit * (1.9)) + " Sign ");
                    txt6.setText((dblEdit * (0.159)) + " Circle ");
                    txt7.setText((dblEdit * (0.63)) + " Right Angle ");
                    txt8.setVisibility(View.GONE);
                    Log.d("Type2", strType1 + strType);


                } else if (strType.equals("Minute")) {


                    txt1.setText((dblEdit * 0.016) + " Degree ");
                    txt2.setText((dblEdit * (0.00029)) + " Radion ");
                    txt3.setText((dblEdit * (60)) + " Second ");
                    txt4.setText((dblEdit * (0.000046)) + " Revolution ");
                    txt5.setText((dblEdit * (0.00055)) + " Sign ");
                    txt6.setText((dblEdit * (0.000046)) + " Circle ");
                    txt7.setText((dblEdit * (0.00018)) + " Right Angle ");
                    txt8.setVisibility(View.GONE);

                } else if (strType.equals("Second")) {


                    txt1.setText((dblEdit * 0.000277) + " Degree ");
                    txt2.setText((dblEdit * (0.00000484)) + " Radion ");
                    txt3.setText((dblEdit * (0.0166)) + " Minute ");
                    txt4.setText((dblEdit * (0.000000771)) + " Revolution ");
                    txt5.setText((dblEdit * (0.00000925)) + " Sign ");
                    txt6.setText((dblEdit * (0.000000771)) + " Circle ");
                    txt7.setText((dblEdit * (0.00000308)) + " Right Angle ");
                    txt8.setVisibility(View.GONE);

                } else if (strType.equals("Revolution")) {


                    // For 2 Revolution, txt1 shows 720.0 Degree and txt6 shows 2.0 Circle, because
                    // Circle uses a factor of 1 here.
                    txt1.setText((dblEdit * 360) + " Degree ");
                    txt2.setText((dblEdit * (6.28)) + " Radion ");
                    txt3.setText((dblEdit * (21600)) + " Minute ");
                    txt4.setText((dblEdit * (1296000)) + " Second ");
                    txt5.setText((dblEdit * (12)) + " Sign ");
                    txt6.setText((dblEdit * (1)) + " Circle ");
                    txt7.setText((dblEdit * (4)) + " Right Angle ");
                    txt8.setVisibility(View.GONE);

                } else if (strType.equals("Sign")) {


                    txt1.setText((dblEdit * 30) + " Degree ");
                    txt2.setText((dblEdit * (0.523)) + " Radion ");
                    txt3.setText((dblEdit * (1800)) + " Minute ");
                    txt4.setText((dblEdit * (108000)) + " Second ");
                    txt5.setText((dblEdit * (0.0833)) + " Revolution ");
                    txt6.setText((dblEdit * (0.0833)) + " Circle ");
                    txt7.setText((dblEdit * (0.3333)) + " Right Angle ");
                    txt8.setVisibility(View.GONE);

                } else if (strType.equals("Circle")) {


                    txt1.setText((dblEdit * 360) + " Degree ");
                    txt2.setText((dblEdit * (6.283)) + " Radion ");
                    txt3.setText((dblEdit * (21600)) + " Minute ");
                    txt4.setText((dblEdit * (1296000)) + " Second ");
                    txt5.setText((dblEdit * (1)) + " Revolution ");
                    txt6.setText((dblEdit * (12)) + " Sign ");
                    txt7.setText((dblEdit * (4)) + " Right Angle ");
                    txt8.setVisibility(View.GONE);


                } else if (strType.equals("Right Angle")) {


                    txt1.setText((dblEdit * 90) + " Degree ");
                    txt2.setText((dblEdit * (1.5707)) + " Radion ");
                    txt3.setText((dblEdit * (5400)) + " Minute ");
                    txt4.setText((dblEdit * (324000)) + " Second ");
                    txt5.setText((dblEdit * (0.25)) + " Revolution ");
                    txt6.setText((dblEdit * (3)) + " Sign ");
                    txt7.setText((dblEdit * (0.25)) + " Circle ");
                    txt8.setVisibility(View.GONE);

                }


            }

            // Required by the interface; clearing the selection changes no results.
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

                // Editable.toString returns the whole current text, not only the part that
                // changed.
                strEdit = s.toString();
                try {
                    // Empty text, a lone "-" or ".", or any other unparseable entry throws and is
                    // swallowed, so dblEdit keeps its previous number and the shown results stay
                    // as they were. Text such as "1e3" parses as 1000.0.
                    dblEdit = Double.parseDouble(strEdit);
                    // Reuses the spinner's own listener so there is one conversion path; this
                    // depends on the listener set above still being installed, otherwise
                    // getOnItemSelectedListener returns null.
                    spinner1.getOnItemSelectedListener().onItemSelected(spinner1, null,
                            spinner1.getSelectedItemPosition(), 0);

                } catch (NumberFormatException nfe) {
                }

            }
        });


    }

    /**
     * Ends the screen; it runs both after an interstitial closes and when back is pressed with no
     * ad ready.
     */
    private void ContinueIntent() {

        this.finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-enables the back key after any pause. A fresh interstitial is requested on every
        // resume, replacing the one onPause discarded.
        interstitialCanceled = false;

        if (this.getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
            CallNewInsertial();
        }
    }

    private void CallNewInsertial() {

        // A new ConnectionDetector is made on each call. The interstitial is built only when
        // isConnectingToInternet returns true; otherwise mInterstitialAd stays null and back goes
        // straight to ContinueIntent.
        cd = new ConnectionDetector(this);

        if (cd.isConnectingToInternet()) {
            // Create the interstitial.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));

            // Create ad request.
            requestNewInterstitial();

            // Closing the interstitial finishes the activity, so on back the ad takes the place of
            // the normal exit rather than being followed by another press.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    ContinueIntent();


                }

            });


        }
    }

    /**
     * Must run after mInterstitialAd has been assigned, because it loads into whatever instance
     * the field holds at that moment.
     */
    private void requestNewInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    public void onPause() {

        // Because the reference is dropped, a back press after resuming can show an ad only if the
        // one requested by onResume has finished loading.
        mInterstitialAd = null;
        interstitialCanceled = true;
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // When not paused, a loaded ad is shown and its close handler finishes the activity;
        // otherwise the activity finishes at once. super.onBackPressed is never called, so the
        // screen closes only through ContinueIntent.
        if (!interstitialCanceled) {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();

            } else {
                ContinueIntent();
            }
        }

    }

}
