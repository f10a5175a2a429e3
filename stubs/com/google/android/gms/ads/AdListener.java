// Stand-in for the Google Mobile Ads SDK, which no registry here serves: no ad is fetched or shown.
package com.google.android.gms.ads;

/** Receives the events of an ad; the app only listens for an interstitial being closed. */
public abstract class AdListener {

	public void onAdClosed() {
	}
}
