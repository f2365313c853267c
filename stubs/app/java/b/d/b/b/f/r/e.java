/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.f.r;

import android.util.Log;

/** The SDK's log calls. */
public final class e {
    public static void p3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void L3(String message) {
        Log.w("Ads", message);
    }

    public static void x3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
