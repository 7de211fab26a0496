/*
 * Passes the AdListener events of one InterstitialAd on to one of two mediation listener types.
 * Each constructor sets one listener and leaves the other null, so each forwarding callback checks
 * both for null and only the set one is called. Mediation listener calls also pass the adapter,
 * while the custom event listener methods take no adapter. Click and impression events are only
 * logged.
 */
package com.selnenex.ads.customevents.admob;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;

public class AdmobInterstitialEventForwarder extends AdListener {

    protected static final String TAG = "AdmobInterstitialEventForwarder";

    /**
     * Passed back in every mediationListener call so the listener knows which adapter reported.
     */
    private final AdmobAdapter adapter;

    private final MediationInterstitialListener mediationListener;
    private final CustomEventInterstitialListener customEventListener;

    /**
     * Used by the mediation-adapter request; customEventListener stays null.
     */
    public AdmobInterstitialEventForwarder(MediationInterstitialListener mediationListener, AdmobAdapter adapter) {
        this.mediationListener = mediationListener;
        this.customEventListener = null;
        this.adapter = adapter;
    }

    /**
     * Used by the custom-event request; mediationListener stays null.
     */
    public AdmobInterstitialEventForwarder(CustomEventInterstitialListener customEventListener, AdmobAdapter adapter) {
        this.mediationListener = null;
        this.customEventListener = customEventListener;
        this.adapter = adapter;
    }

    /**
     * Only logged; neither listener receives a click from this forwarder.
     */
    @Override
    public void onAdClicked() {
        Log.d(TAG, "AdmobInterstitialEventForwarder.onAdClicked()");
    }

    @Override
    public void onAdImpression() {
        Log.d(TAG, "AdmobInterstitialEventForwarder.onAdImpression()");
    }

    /**
     * A load reaches exactly one listener, since only one of the two is non-null.
     */
    @Override
    public void onAdLoaded() {
        Log.d(TAG, "AdmobInterstitialEventForwarder.onAdLoaded()");

        if (mediationListener != null)
            mediationListener.onAdLoaded(adapter);
        if (customEventListener != null)
            customEventListener.onAdLoaded();
    }

    /**
     * The SDK error code is passed on unchanged to whichever listener is set.
     */
    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.d(TAG, "AdmobInterstitialEventForwarder.onAdFailedToLoad(" + errorCode + ")");

        if (mediationListener != null)
            mediationListener.onAdFailedToLoad(adapter, errorCode);
        if (customEventListener != null)
            customEventListener.onAdFailedToLoad(errorCode);
    }

    @Override
    public void onAdOpened() {
        Log.d(TAG, "AdmobInterstitialEventForwarder.onAdOpened()");

        if (mediationListener != null)
            mediationListener.onAdOpened(adapter);
        if (customEventListener != null)
            customEventListener.onAdOpened();
    }

    @Override
    public void onAdLeftApplication() {
        Log.d(TAG, "AdmobInterstitialEventForwarder.onAdLeftApplication()");

        if (mediationListener != null)
            mediationListener.onAdLeftApplication(adapter);
        if (customEventListener != null)
            customEventListener.onAdLeftApplication();
    }

    /**
     * Closing the ad is passed on like the other events: the adapter goes to the mediation
     * listener and no argument to the custom one.
     */
    @Override
    public void onAdClosed() {
        Log.d(TAG, "AdmobInterstitialEventForwarder.onAdClosed()");

        if (mediationListener != null)
            mediationListener.onAdClosed(adapter);
        if (customEventListener != null)
            customEventListener.onAdClosed();
    }


}
