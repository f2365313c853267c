/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

import android.os.Handler;
import android.os.Looper;

/** The main-thread handler. */
public final class kl {
    public static final Handler b_4 = new Handler(Looper.getMainLooper());
}
