/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

import android.content.Context;

/** The SDK's feature flags. */
public final class d0 {
    public static final p_2<Boolean> G2 = new p_2<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
