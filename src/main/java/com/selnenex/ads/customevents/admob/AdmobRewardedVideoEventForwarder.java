/*
 * Passes rewarded video SDK events to one MediationRewardedVideoAdListener, adding the adapter to
 * each call, and records whether initialization was reported. AdmobAdapter.initialize creates it,
 * registers it on the RewardedVideoAd and calls onRewardedVideoInitialized on it directly, which
 * sets the flag read by AdmobAdapter.isInitialized. Every forwarding method calls the listener
 * with no null check, so it must not be null.
 */
package com.selnenex.ads.customevents.admob;

import android.util.Log;

import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

public class AdmobRewardedVideoEventForwarder implements RewardedVideoAdListener {

    protected static final String TAG = "AdmobRewardedVideoEventForwarder";

    private final MediationRewardedVideoAdListener mediationRewardedVideoAdListener;
    private final AdmobAdapter adapter;
    /**
     * False until onRewardedVideoInitialized runs; nothing here sets it back to false.
     */
    private boolean isInitialized;

    public boolean isInitialized() {
        return isInitialized;
    }

    public AdmobRewardedVideoEventForwarder(MediationRewardedVideoAdListener mediationRewardedVideoAdListener, AdmobAdapter admobAdapter) {
        this.mediationRewardedVideoAdListener = mediationRewardedVideoAdListener;
        this.adapter = admobAdapter;
    }

    /**
     * Not an SDK callback. AdmobAdapter calls it directly so the listener learns that
     * initialization succeeded.
     */
    public void onRewardedVideoInitialized() {
        isInitialized = true;
        Log.d(TAG, "AdmobRewardedVideoEventForwarder.onRewardedVideoInitialized()");

        mediationRewardedVideoAdListener.onInitializationSucceeded(adapter);
    }

    /**
     * The reward item from the SDK is passed on as is.
     */
    @Override
    public void onRewarded(RewardItem rewardItem) {
        Log.d(TAG, "AdmobRewardedVideoEventForwarder.onRewarded()");

        mediationRewardedVideoAdListener.onRewarded(adapter, rewardItem);

    }

    /**
     * Leaving the application is reported as a click followed by left-application, in that order.
     */
    @Override
    public void onRewardedVideoAdLeftApplication() {
        Log.d(TAG, "AdmobRewardedVideoEventForwarder.onRewardedVideoAdLeftApplication()");

        mediationRewardedVideoAdListener.onAdClicked(adapter);
        mediationRewardedVideoAdListener.onAdLeftApplication(adapter);
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.d(TAG, "AdmobRewardedVideoEventForwarder.onRewardedVideoAdClosed()");

        mediationRewardedVideoAdListener.onAdClosed(adapter);
    }

    /**
     * Also called by AdmobAdapter.loadAd with ERROR_CODE_INVALID_REQUEST when the parameter is
     * empty, so the listener handles that case and SDK failures the same way.
     */
    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        Log.d(TAG, "AdmobRewardedVideoEventForwarder.onRewardedVideoAdFailedToLoad(" + errorCode + ")");

        mediationRewardedVideoAdListener.onAdFailedToLoad(adapter, errorCode);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        Log.d(TAG, "AdmobRewardedVideoEventForwarder.onRewardedVideoAdLoaded()");

        mediationRewardedVideoAdListener.onAdLoaded(adapter);
    }

    @Override
    public void onRewardedVideoAdOpened() {
        Log.d(TAG, "AdmobRewardedVideoEventForwarder.onRewardedVideoAdOpened()");

        mediationRewardedVideoAdListener.onAdOpened(adapter);
    }

    /**
     * Reported to the listener as a video start for this adapter.
     */
    @Override
    public void onRewardedVideoStarted() {
        Log.d(TAG, "AdmobRewardedVideoEventForwarder.onRewardedVideoStarted()");

        mediationRewardedVideoAdListener.onVideoStarted(adapter);
    }

    /**
     * Completion is only logged; the listener gets no call for it here.
     */
    @Override
    public void onRewardedVideoCompleted() {
        Log.d(TAG, "AdmobRewardedVideoEventForwarder.onRewardedVideoCompleted()");

    }

}
