/* Stand-in for Xiaomi's ad mediation SDK (an ad service, not served here): what a watched video earns. */
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
