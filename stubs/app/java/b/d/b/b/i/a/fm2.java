/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

/** Reads the feature flags; each gives its default. */
public final class fm2 {
    public static final fm2 j = new fm2();
    public final Flags f = new Flags();

    public static final class Flags {
        public <T> T a(p_2<T> flag) {
            return flag.a;
        }
    }
}
