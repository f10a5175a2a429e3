/*
 * Lists eight shapes and opens GeometricDetail with the chosen shape's name in the "Type" extra.
 * Pythagoras, Sphere, RectangularBox and FrustumOfCone open it directly. Cylinder, CircularRing,
 * Cube and RightCircularCone first store a code from 1 to 4 in MAINPOSITION and show a loaded
 * full-screen ad, whose close callback then calls ContinueIntent to open the page. onResume builds
 * and loads a fresh interstitial when ads are enabled and ConnectionDetector reports a connection,
 * and onPause drops it and sets interstitialCanceled, so the ad and the flag last only from one
 * resume to the next pause.
 */
package com.evrotor.terms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class GeometricList extends Activity {

	RelativeLayout relCylinder, relPythagoras, relCircularRing, relSphere,
			relCube, relRectangularBox, relRightCircularCone,
			relFrustumOfCone;

	InterstitialAd mInterstitialAd;
	private ConnectionDetector cd;
	/**
	 * A click sets this before showing the ad, and ContinueIntent reads it later, so the close
	 * callback can tell which shape was picked.
	 */
	int MAINPOSITION;
	/**
	 * True from onPause until the next onResume; while it is set, the four ad-gated rows ignore
	 * clicks.
	 */
	boolean interstitialCanceled;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_geometric_list);

		RelativeLayout ad = (RelativeLayout) findViewById(R.id.ad);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
			ad.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
		} else {
			ad.getLayoutParams().height = 0;
		}

		relCylinder = (RelativeLayout) findViewById(R.id.relCylinder);
		relPythagoras = (RelativeLayout) findViewById(R.id.relPythagoras);
		relCircularRing = (RelativeLayout) findViewById(R.id.relCircularRing);
		relSphere = (RelativeLayout) findViewById(R.id.relSphere);
		relCube = (RelativeLayout) findViewById(R.id.relCube);
		relRectangularBox = (RelativeLayout) findViewById(R.id.relRectangularBox);
		relRightCircularCone = (RelativeLayout) findViewById(R.id.relRightCircularCone);
		relFrustumOfCone = (RelativeLayout) findViewById(R.id.relFrustumOfCone);

		relCylinder.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MAINPOSITION = 1;
				if (!(interstitialCanceled)) {
					// With no ad object (ads disabled or no connection) or an ad not yet loaded,
					// the page opens at once instead of waiting for the ad.
					if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else
						ContinueIntent();
				}
			}
		});
		relPythagoras.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(GeometricList.this, GeometricDetail.class);
				i.putExtra("Type", "Pythagoras");
				startActivity(i);
			}
		});
		relCircularRing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MAINPOSITION = 2;
				if (!(interstitialCanceled)) {
					if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else
						ContinueIntent();
				}
			}
		});
		relSphere.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(GeometricList.this, GeometricDetail.class);
				i.putExtra("Type", "Sphere");
				startActivity(i);
			}
		});
		relCube.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MAINPOSITION = 3;
				if (!(interstitialCanceled)) {
					if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else
						ContinueIntent();
				}
			}
		});
		relRectangularBox.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(GeometricList.this, GeometricDetail.class);
				i.putExtra("Type", "RectangularBox");
				startActivity(i);
			}
		});
		relRightCircularCone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MAINPOSITION = 4;
				if (!(interstitialCanceled)) {
					if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
						mInterstitialAd.show();
					} else
						ContinueIntent();
				}
			}
		});
		relFrustumOfCone.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(GeometricList.this, GeometricDetail.class);
				i.putExtra("Type", "FrustumOfCone");
				startActivity(i);
			}
		});
	}

	/**
	 * Maps MAINPOSITION 1 to 4 to Cylinder, CircularRing, Cube and RightCircularCone; any other
	 * value, such as the initial 0, opens nothing.
	 */
	private void ContinueIntent() {
		if (MAINPOSITION == 1) {
			Intent i = new Intent(GeometricList.this, GeometricDetail.class);
			i.putExtra("Type", "Cylinder");
			startActivity(i);
		} else if (MAINPOSITION == 2) {
			Intent i = new Intent(GeometricList.this, GeometricDetail.class);
			i.putExtra("Type", "CircularRing");
			startActivity(i);
		} else if (MAINPOSITION == 3) {
			Intent i = new Intent(GeometricList.this, GeometricDetail.class);
			i.putExtra("Type", "Cube");
			startActivity(i);
		} else if (MAINPOSITION == 4) {
			Intent i = new Intent(GeometricList.this, GeometricDetail.class);
			i.putExtra("Type", "RightCircularCone");
			startActivity(i);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The pause flag is cleared first, so the gated rows respond again even when no ad is
		// created below.
		interstitialCanceled = false;
		if (getResources().getString(R.string.ADS_VISIBILITY).equals("YES")) {
			CallNewInsertial();
		}
	}

	private void CallNewInsertial() {
		// A new interstitial is built on every resume; it is loaded and then given the close
		// listener, and that listener is what sends a finished ad on to ContinueIntent.
		cd = new ConnectionDetector(GeometricList.this);
		if (cd.isConnectingToInternet()) {
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));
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
		// Loading is asynchronous, so isLoaded in the click handlers stays false until it
		// finishes, and clicks made before then open the page directly.
		mInterstitialAd.loadAd(adRequest);
	}

	@Override
	public void onPause() {
		// Dropping the reference makes the later null checks skip the ad until onResume builds a
		// new one.
		mInterstitialAd = null;
		interstitialCanceled = true;
		super.onPause();
	}
}
