/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

/** A feature flag with its default value. */
public class p_2<T> {
    public final T a;

    public p_2(T defaultValue) {
        this.a = defaultValue;
    }
}
