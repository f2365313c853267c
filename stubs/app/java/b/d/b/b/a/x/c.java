/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.a.x;

/** Listener told when the ads SDK has finished initialising. */
public interface c {
    void a(b_2 status);
}
