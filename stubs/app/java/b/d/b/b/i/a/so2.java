/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

import android.content.Context;

/** The task the service would run once it is set up; nothing is loaded here. */
public class so2 {
    public so2(po2 manager, Context context) {
    }
}
