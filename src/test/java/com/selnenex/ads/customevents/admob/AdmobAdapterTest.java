/*
 * Drives AdmobAdapter the way the mediation SDK does: custom-event interstitial, mediation
 * interstitial, and rewarded video. Proxy listeners append each callback to calls. An argument
 * identical to the adapter under test is written as "adapter", an Integer as its value, and
 * anything else as "item". The expected lists therefore check callback order, error codes, and
 * that the adapter passes itself.
 */
package com.selnenex.ads.customevents.admob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Calls AdmobAdapter as the mediation SDK does, with listeners that record each callback. */
@RunWith(RobolectricTestRunner.class)
public class AdmobAdapterTest {
    private final List<String> calls = new ArrayList<>();
    private final AdmobAdapter adapter = new AdmobAdapter();
    private final Context context = RuntimeEnvironment.getApplication();

    private <T> T recorder(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            StringBuilder call = new StringBuilder(method.getName());
            // args is null for methods without parameters, so an empty array stands in.
            for (Object arg : args == null ? new Object[0] : args) {
                call.append(' ').append(arg == adapter ? "adapter" : arg instanceof Integer ? arg : "item");
            }
            calls.add(call.toString());
            return null;
        }));
    }

    /**
     * The Bundle-taking calls read the ad unit from the "parameter" key.
     */
    private static Bundle parameter(String adUnitId) {
        Bundle serverParameters = new Bundle();
        serverParameters.putString("parameter", adUnitId);
        return serverParameters;
    }

    @Test
    public void customEventInterstitialLoadsAndShows() {
        adapter.requestInterstitialAd(context, recorder(CustomEventInterstitialListener.class), "unit-1", null, null);
        adapter.showInterstitial();
        // Custom-event callbacks take no adapter argument, so only names are recorded.
        assertEquals(List.of("onAdLoaded", "onAdOpened", "onAdClosed"), calls);
    }

    @Test
    public void mediationInterstitialNeedsItsParameter() {
        MediationInterstitialListener listener = recorder(MediationInterstitialListener.class);
        adapter.requestInterstitialAd(context, listener, parameter("unit-1"), null, null);
        adapter.showInterstitial();
        assertEquals(List.of("onAdLoaded adapter", "onAdOpened adapter", "onAdClosed adapter"), calls);
        calls.clear();
        adapter.requestInterstitialAd(context, listener, new Bundle(), null, null);
        adapter.showInterstitial();
        // A Bundle without "parameter" fails with code 1, and showing after the failed load
        // records nothing more.
        assertEquals(List.of("onAdFailedToLoad adapter 1"), calls);
    }

    @Test
    public void rewardedVideoInitializesLoadsAndShows() {
        assertFalse(adapter.isInitialized());
        // initialize gets null server parameters, and the ad unit arrives later with loadAd.
        adapter.initialize(context, null, null, recorder(MediationRewardedVideoAdListener.class), null, null);
        assertTrue(adapter.isInitialized());
        adapter.loadAd(null, parameter("unit-2"), null);
        adapter.showVideo();
        // An empty ad unit id also fails with code 1, as the last expected callback shows.
        adapter.loadAd(null, parameter(""), null);
        assertEquals(List.of("onInitializationSucceeded adapter", "onAdLoaded adapter", "onAdOpened adapter",
                "onVideoStarted adapter", "onRewarded adapter item", "onAdClosed adapter", "onAdFailedToLoad adapter 1"), calls);
    }

    @Test
    public void leavingTheApplicationIsAClickThenLeftApplication() {
        new AdmobRewardedVideoEventForwarder(recorder(MediationRewardedVideoAdListener.class), adapter)
                .onRewardedVideoAdLeftApplication();
        assertEquals(List.of("onAdClicked adapter", "onAdLeftApplication adapter"), calls);
    }
}
