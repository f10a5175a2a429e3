/*
 * Lists eight shape calculators and opens the detail screen with the chosen shape name as its
 * "Type" extra. Taps on Ellipse, Rectangle, Square and Triangle start that screen at once. Taps on
 * Circle, Parallelogram, Sector and Trapezoid first store a code in MAINPOSITION and show a
 * full-screen ad if one has loaded. ContinueIntent then maps the code to a shape name, either
 * right away or from the ad's close callback. onResume prepares a fresh ad and onPause drops it.
 */
package com.evrotor.terms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AreaFormulaList extends Activity {
	
	    RelativeLayout relCircle,relEllipse,relParallelogram,relRectangle,relSector,relSquare,relTrapezoid,relTriangle;
	
		 /**
		  * Set in onPause and cleared in onResume; while it is true, the ad-gated taps do nothing.
		  */
		 boolean interstitialCanceled;
		private ConnectionDetector cd;
		/**
		 * Null before the first connected resume, after every pause, and whenever ads are off or
		 * the device is offline; gated taps then skip the ad and navigate directly.
		 */
		InterstitialAd mInterstitialAd;
	
	/**
	 * Pending choice for ContinueIntent: 1 Circle, 2 Parallelogram, 3 Sector, 4 Trapezoid. It
	 * starts at 0, for which ContinueIntent starts nothing.
	 */
	int MAINPOSITION;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_area_formula_list);
		
		
		RelativeLayout ad=(RelativeLayout) findViewById(R.id.ad);
		AdView mAdView=(AdView) findViewById(R.id.adView);
		
		if(getResources().getString(R.string.ADS_VISIBILITY).equals("YES"))
		{
			ad.setVisibility(View.VISIBLE);
			AdRequest adRequest = new AdRequest.Builder()
			.build();
			mAdView.loadAd(adRequest);
		}
		else
		{
			ad.getLayoutParams().height=0;
		}
		
		relCircle=(RelativeLayout)findViewById(R.id.relCircle);
		relEllipse=(RelativeLayout)findViewById(R.id.relEllipse);
		relParallelogram=(RelativeLayout)findViewById(R.id.relParallelogram);
		relRectangle=(RelativeLayout)findViewById(R.id.relRectangle);
		relSector=(RelativeLayout)findViewById(R.id.relSector);
		relSquare=(RelativeLayout)findViewById(R.id.relSquare);
		relTrapezoid=(RelativeLayout)findViewById(R.id.relTrapezoid);
		relTriangle=(RelativeLayout)findViewById(R.id.relTriangle);
		
		relCircle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MAINPOSITION = 1;
				// If an ad is shown, navigation waits for its onAdClosed callback; otherwise it
				// happens immediately.
				if(!interstitialCanceled)
				{
					if (mInterstitialAd != null && mInterstitialAd.isLoaded()) 
					{
						mInterstitialAd.show();
					}
					else
					{
						ContinueIntent();
					}
				}

			}
		});
		
		relEllipse.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Ungated shapes bypass MAINPOSITION and the ad entirely.
				Intent i=new Intent(AreaFormulaList.this,AreaFormulaDetail.class);
				i.putExtra("Type", "Ellipse");
				startActivity(i);

			}
		});
		relParallelogram.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MAINPOSITION = 2;
				if(!interstitialCanceled)
				{
					if (mInterstitialAd != null && mInterstitialAd.isLoaded()) 
					{
						mInterstitialAd.show();
					}
					else
					{
						ContinueIntent();
					}
				}

			}
		});
		relRectangle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(AreaFormulaList.this,AreaFormulaDetail.class);
				i.putExtra("Type", "Rectangle");
				startActivity(i);

			}
		});
		relSector.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MAINPOSITION = 3;
				if(!interstitialCanceled)
				{
					if (mInterstitialAd != null && mInterstitialAd.isLoaded()) 
					{
						mInterstitialAd.show();
					}
					else
					{
						ContinueIntent();
					}
				}

			}
		});
		relSquare.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(AreaFormulaList.this,AreaFormulaDetail.class);
				i.putExtra("Type", "Square");
				startActivity(i);

			}
		});
		relTrapezoid.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				MAINPOSITION = 4;
				if(!interstitialCanceled)
				{
					if (mInterstitialAd != null && mInterstitialAd.isLoaded()) 
					{
						mInterstitialAd.show();
					}
					else
					{
						ContinueIntent();
					}
				}

			}
		});
		relTriangle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(AreaFormulaList.this,AreaFormulaDetail.class);
				i.putExtra("Type", "Triangle");
				startActivity(i);

			}
		});
	}
	/**
	 * Reads MAINPOSITION at call time, so when it runs from onAdClosed it uses the code stored by
	 * the tap that showed the ad.
	 */
	private void ContinueIntent() {
		if (MAINPOSITION == 1) 
		{
			Intent i=new Intent(AreaFormulaList.this,AreaFormulaDetail.class);
			i.putExtra("Type", "Circle");
			startActivity(i);
		} 
		else if (MAINPOSITION == 2) 
		{
			Intent i=new Intent(AreaFormulaList.this,AreaFormulaDetail.class);
			i.putExtra("Type", "Parallelogram");
			startActivity(i);
		} 
		else if (MAINPOSITION == 3) 
		{
			Intent i=new Intent(AreaFormulaList.this,AreaFormulaDetail.class);
			i.putExtra("Type", "Sector");
			startActivity(i);
		} 
		else if (MAINPOSITION == 4) 
		{
			Intent i=new Intent(AreaFormulaList.this,AreaFormulaDetail.class);
			i.putExtra("Type", "Trapezoid");
			startActivity(i);
		} 
		
	}
	@Override
	public void onResume() {
		
		super.onResume();
		// Re-enables the gated taps after onPause disabled them.
		interstitialCanceled=false;
		
		// A new ad is requested on every resume because onPause discards the previous one.
		if(getResources().getString(R.string.ADS_VISIBILITY).equals("YES"))
		{
			CallNewInsertial();
		}
	}

	/********************************
	 * InsertialAds
	 ***************************/
	private void CallNewInsertial() {
		cd = new ConnectionDetector(this);
		// The ad object is created only when isConnectingToInternet returns true; otherwise
		// mInterstitialAd stays null.
		if (cd.isConnectingToInternet()) 
		{
			// Create the InterstitialAd and set the adUnitId (defined in
			// values/strings.xml).
			mInterstitialAd = new InterstitialAd(this);
			mInterstitialAd.setAdUnitId(getString(R.string.AdmobFullScreenAdsID));

			// Loading is asynchronous, so isLoaded stays false until it finishes, and taps made
			// before then navigate without the ad.
			requestNewInterstitial();

			mInterstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdClosed() {
					// Closing the ad is what completes the navigation for the tap that showed it.
					ContinueIntent();
				}
			});
		} 
	}
	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder()
		.build();

		mInterstitialAd.loadAd(adRequest);
	}
	@Override
	public void onPause() {
		// After this, gated taps see null until onResume builds a new ad.
		mInterstitialAd = null;
		interstitialCanceled=true;
		super.onPause();
	}

}
