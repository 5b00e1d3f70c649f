/* Stand-in for Xiaomi's ad mediation SDK (an ad service, not served here): an error and its code. */
package com.xiaomi.ad.mediation;

public class MMAdError {
    /** The stand-in's codes: a load while another is pending, and no screen to show the ad on. */
    public static final int LOAD_PENDING = -200;
    public static final int NOT_ON_SCREEN = -300;

    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
