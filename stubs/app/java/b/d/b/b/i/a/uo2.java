/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

import b.d.b.b.a.x.b_2;

/** The status reported when initialisation is not available. */
public class uo2 implements b_2 {
    public uo2(po2 manager) {
    }
}
