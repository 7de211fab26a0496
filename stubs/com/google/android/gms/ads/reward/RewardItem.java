/* Stand-in for the mobile ads SDK: only what this project calls or overrides. */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
