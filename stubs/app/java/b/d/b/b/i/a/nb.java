/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

/** The SDK's adapter creator handed to the service. */
public class nb {
}
