/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

import android.content.Context;

/** The SDK's adapter set-up; there is nothing to set up here. */
public class hb {
    public static hb b;

    public void a(Context context, String unused) {
    }
}
