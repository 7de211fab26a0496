/*
 * Connects Google Mobile Ads mediation to an AdMob interstitial and to a rewarded video ad, taking
 * the ad unit ID from a "parameter" server parameter or from the custom event's ad unit string.
 * Both interstitial request methods build a new InterstitialAd, attach an
 * AdmobInterstitialEventForwarder that reports to whichever listener was passed in, and start a
 * load; showInterstitial then displays the ad once it has loaded. For video, initialize must run
 * before loadAd, showVideo or isInitialized can succeed: it creates the forwarder, gets the
 * RewardedVideoAd and reports success at once. mContext is shared by both paths and holds
 * whichever context was stored last.
 */
package com.selnenex.ads.customevents.admob;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitial;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdAdapter;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

@Keep
public class AdmobAdapter implements CustomEventInterstitial,
        MediationInterstitialAdapter, MediationRewardedVideoAdAdapter {
    // interstitial
    private InterstitialAd mInterstitialAd;

    // video
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Null until initialize runs; isInitialized treats null as not initialized.
     */
    private AdmobRewardedVideoEventForwarder rewardedVideoEventForwarder;

    /**
     * Set by each interstitial request and by initialize, and passed to the video lifecycle calls
     * below.
     */
    private Context mContext;

    //------ Handle video lifecycle events

    @Override
    public void onDestroy() {
        // There is no video instance before initialize, or when only interstitials are used, so
        // lifecycle events are ignored then.
        if (mRewardedVideoAd == null){
            return;
        }
        mRewardedVideoAd.destroy(mContext);
    }

    @Override
    public void onPause() {
        if (mRewardedVideoAd == null){
            return;
        }
        mRewardedVideoAd.pause(mContext);
    }

    @Override
    public void onResume() {
        if (mRewardedVideoAd == null){
            return;
        }
        mRewardedVideoAd.resume(mContext);
    }
    //----- Handle interstitial lifecycle events

    protected static final String TAG = "AdmobAdapter";
    /**
     * Mediation-adapter path. If the "parameter" key is missing, it reports
     * ERROR_CODE_INVALID_REQUEST to the listener and returns before any load starts.
     */
    @Override
    public void requestInterstitialAd(Context context, MediationInterstitialListener mediationListener,
                                      Bundle serverParameters, MediationAdRequest mediationAdRequest,
                                      Bundle extras) {
        mContext = context;
        mInterstitialAd = new InterstitialAd(context);
        if (serverParameters.containsKey("parameter")) {
            mInterstitialAd.setAdUnitId(serverParameters.getString("parameter"));
        } else {
            mediationListener.onAdFailedToLoad(this, AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        Log.w(TAG, "#### Admob Interstitial Request: " + serverParameters.getString("parameter"));
        // The forwarder is attached before loadAd so that the load result reaches
        // mediationListener with this adapter.
        mInterstitialAd.setAdListener(new AdmobInterstitialEventForwarder(mediationListener, this));
        AdRequest.Builder builder = new AdRequest.Builder();
        mInterstitialAd.loadAd(builder.build());
    }

    /**
     * Custom-event path: the forwarder built here holds only the custom event listener.
     */
    @Override
    public void requestInterstitialAd(Context context, CustomEventInterstitialListener customEventInterstitialListener,
                                      String adUnitId, MediationAdRequest mediationAdRequest, Bundle customEventExtras) {
        mContext = context;
        mInterstitialAd = new InterstitialAd(context);
        Log.w(TAG, "#### Admob Interstitial Request: " + adUnitId);
        // The ad unit ID arrives directly as the server parameter and is used without any check.
        mInterstitialAd.setAdUnitId(adUnitId);
        mInterstitialAd.setAdListener(new AdmobInterstitialEventForwarder(customEventInterstitialListener, this));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Only a loaded interstitial is shown. Otherwise the call is logged and no listener callback
     * follows.
     */
    @Override
    public void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
        }
    }

    /**
     * The forwarder must exist before it is registered as the SDK listener. Success is reported
     * straight away, without waiting on any SDK callback, so isInitialized is true as soon as this
     * returns.
     */
    @Override
    public void initialize(Context context, MediationAdRequest adRequestConfiguration, String appId,
                           MediationRewardedVideoAdListener listener, Bundle mediationExtras,
                           Bundle serverParameters) {
        mContext = context;
        rewardedVideoEventForwarder = new AdmobRewardedVideoEventForwarder(listener, this);
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mContext);
        mRewardedVideoAd.setRewardedVideoAdListener(rewardedVideoEventForwarder);
        rewardedVideoEventForwarder.onRewardedVideoInitialized();
    }

    /**
     * getString yields null when the key is missing, and TextUtils.isEmpty catches both null and
     * "". Either case fails the request through the forwarder instead of loading. This assumes
     * initialize has already set both fields.
     */
    @Override
    public void loadAd(MediationAdRequest adRequestConfiguration, Bundle serverParameters,
                       Bundle mediationExtras) {
        String parameters = serverParameters.getString("parameter");
        if (TextUtils.isEmpty(parameters)) {
            rewardedVideoEventForwarder.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
            return;
        }
        Log.w(TAG, "#### Admob Reward Video Request: " + parameters);
        mRewardedVideoAd.loadAd(parameters, new AdRequest.Builder().build());
    }

    /**
     * Like showInterstitial, this does nothing but log when no video has loaded.
     */
    @Override
    public void showVideo() {
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        } else {
            Log.w(TAG, "No ads to show.");
        }
    }

    /**
     * True only after initialize has run, because that is the only place the forwarder gets its
     * flag set.
     */
    @Override
    public boolean isInitialized() {
        return rewardedVideoEventForwarder != null && rewardedVideoEventForwarder.isInitialized();
    }
}
