/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

/** The request configuration as sent to the service. */
public class e {
    public final b.d.b.b.a.p_2 a;

    public e(b.d.b.b.a.p_2 configuration) {
        this.a = configuration;
    }
}
