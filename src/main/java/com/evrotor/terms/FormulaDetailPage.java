/*
 * Shows one of five formula pages chosen by the "Type" intent extra: a value of "A" to "E" makes
 * the matching scroll view visible, hides the other four and sets the heading text. A banner ad is
 * loaded above the content only when the ADS_VISIBILITY string resource equals "YES"; otherwise
 * its container is collapsed to zero height so it takes no space.
 */
package com.evrotor.terms;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FormulaDetailPage extends Activity {

	TextView txtType;
	String strType = "";

	ScrollView Scroll1, Scroll2, Scroll3, Scroll4,Scroll5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_formula_detail_page);

		RelativeLayout ad = (RelativeLayout) findViewById(R.id.ad);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
			ad.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			// The height is set inside onCreate, before the first layout pass, so the container is
			// measured at zero height from the start and stays in the tree without occupying
			// space.
			ad.getLayoutParams().height = 0;
		}

		txtType = (TextView) findViewById(R.id.txtType);

		Scroll1 = (ScrollView) findViewById(R.id.Scroll1);
		Scroll2 = (ScrollView) findViewById(R.id.Scroll2);
		Scroll3 = (ScrollView) findViewById(R.id.Scroll3);
		Scroll4 = (ScrollView) findViewById(R.id.Scroll4);
		Scroll5 = (ScrollView) findViewById(R.id.Scroll5);

		strType = getIntent().getStringExtra("Type");

		Log.d("Type", "" + strType);

		// Each branch sets all five visibilities itself, so exactly one page shows; a value
		// outside "A" to "E" matches no branch and leaves the layout's own visibilities and
		// heading text as they are.
		if (strType.equals("A")) {
			Scroll1.setVisibility(View.VISIBLE);
			Scroll2.setVisibility(View.GONE);
			Scroll3.setVisibility(View.GONE);
			Scroll4.setVisibility(View.GONE);
			Scroll5.setVisibility(View.GONE);
			txtType.setText("Basic Formula 1");
		} else if (strType.equals("B")) {
			Scroll1.setVisibility(View.GONE);
			Scroll2.setVisibility(View.VISIBLE);
			Scroll3.setVisibility(View.GONE);
			Scroll4.setVisibility(View.GONE);
			Scroll5.setVisibility(View.GONE);
			txtType.setText("Basic Formula 2");
		} else if (strType.equals("C")) {
			Scroll1.setVisibility(View.GONE);
			Scroll2.setVisibility(View.GONE);
			Scroll3.setVisibility(View.VISIBLE);
			Scroll4.setVisibility(View.GONE);
			Scroll5.setVisibility(View.GONE);
			txtType.setText("Deflection angle and Deflection");
		} else if (strType.equals("D")) {
			Scroll1.setVisibility(View.GONE);
			Scroll2.setVisibility(View.GONE);
			Scroll3.setVisibility(View.GONE);
			Scroll4.setVisibility(View.VISIBLE);
			Scroll5.setVisibility(View.GONE);
			txtType.setText("Force / Varignon / Bucklingload");
		} else if (strType.equals("E")) {
			Scroll1.setVisibility(View.GONE);
			Scroll2.setVisibility(View.GONE);
			Scroll3.setVisibility(View.GONE);
			Scroll4.setVisibility(View.GONE);
			Scroll5.setVisibility(View.VISIBLE);
			txtType.setText("Weight Calculator");
		}

	}
}
