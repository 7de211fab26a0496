/*
 * The start: plays Unity and the ad mediation SDK, with Robolectric standing for Android. Not a
 * test; the README's example command runs it through JUnitCore.
 */
package com.dalrenex.game.libtkgame;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.ads.reward.mediation.MediationRewardedVideoAdListener;
import com.selnenex.ads.customevents.admob.AdmobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class UnityExample {
    @Test
    public void run() throws Exception {
        // Robolectric builds and sets up an Activity, which gives a context, a package name and a
        // content resolver without a device.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentResolver resolver = activity.getContentResolver();
        // When android_id is unset, a random one is written first, so anything that reads it later
        // gets a value. Taking a UUID string from index 24 keeps its last group of 12 hex digits.
        if (Settings.Secure.getString(resolver, "android_id") == null) {
            Settings.Secure.putString(resolver, "android_id", UUID.randomUUID().toString().substring(24));
        }

        // Unity: init, then the calls read from standard input, a method's name and its arguments
        // separated by tabs.
        TGAnalytics.init(activity, System.getProperty("app.id", "demo"), System.getProperty("server.url", "http://127.0.0.1:8090/sync"));
        // The instance is the receiver for every reflective call below. Static methods ignore it.
        TGAnalytics unity = new TGAnalytics();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // The loop reads until standard input ends.
        for (String line; (line = in.readLine()) != null; ) {
            // String.split drops trailing empty strings, so "track\tbuy\t" yields two words and is
            // matched as a one-argument call.
            String[] words = line.split("\t");
            // The method is matched by name and argument count among all public methods, inherited
            // ones included. For example, "user_add\tgems\t5" picks a two-parameter user_add. When
            // overloads share both name and count, the first one that getMethods returns wins.
            Method method = Arrays.stream(TGAnalytics.class.getMethods())
                    .filter(m -> m.getName().equals(words[0]) && m.getParameterCount() == words.length - 1)
                    .findFirst().orElse(null);
            // An unknown name or wrong argument count is reported and skipped, so later lines
            // still run.
            if (method == null) {
                System.out.println(line + ": no such call");
                continue;
            }
            Object[] arguments = new Object[words.length - 1];
            for (int i = 0; i < arguments.length; i++) {
                // Only double parameters are parsed, so a non-numeric word there throws
                // NumberFormatException out of run. Every other argument is passed as the raw
                // string.
                boolean number = method.getParameterTypes()[i] == double.class;
                arguments[i] = number ? (Object) Double.parseDouble(words[i + 1]) : words[i + 1];
            }
            Object result = method.invoke(unity, arguments);
            // Each call is echoed with spaces in place of tabs, and a result is appended only for
            // non-void methods.
            System.out.println(String.join(" ", words) + (method.getReturnType() == void.class ? "" : " -> " + result));
        }

        // The mediation SDK: both interstitial requests, then a rewarded video.
        String adUnitId = System.getProperty("ad.unit", "demo-unit");
        // The Bundle-taking entry points read the ad unit from "parameter". AdmobAdapterTest shows
        // that an empty Bundle fails to load.
        Bundle serverParameters = new Bundle();
        serverParameters.putString("parameter", adUnitId);
        AdmobAdapter adapter = new AdmobAdapter();
        // The first request uses the String form of a custom event, and the second uses the Bundle
        // form of mediation.
        adapter.requestInterstitialAd(activity, printer(CustomEventInterstitialListener.class), adUnitId, null, null);
        adapter.showInterstitial();
        adapter.requestInterstitialAd(activity, printer(MediationInterstitialListener.class), serverParameters, null, null);
        adapter.showInterstitial();
        // initialize comes before loadAd and showVideo, the same order AdmobAdapterTest uses.
        adapter.initialize(activity, null, null, printer(MediationRewardedVideoAdListener.class), null, serverParameters);
        adapter.loadAd(null, serverParameters, null);
        adapter.showVideo();

        Uri events = Uri.parse("content://" + activity.getPackageName() + ".TDContentProvider/events");
        int pending = 0;
        // Uploads run on a background executor, so this polls up to 50 times, 100 ms apart, about
        // 5 seconds in all. It stops early once the table is empty, and pending keeps the last
        // count.
        for (int i = 0; i < 50 && (pending = count(resolver, events)) > 0; i++) {
            Thread.sleep(100);
        }
        System.out.println("records not uploaded: " + pending);
    }

    private static int count(ContentResolver resolver, Uri events) {
        try (Cursor cursor = resolver.query(events, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    /**
     * The dynamic proxy prints Type.method for each callback and returns null, which fits the void
     * listener methods used here.
     */
    private static <T> T printer(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            System.out.println(type.getSimpleName() + "." + method.getName());
            return null;
        }));
    }
}
