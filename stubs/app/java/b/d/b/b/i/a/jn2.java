/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

/** The ads service: with no ads to load, initialising finishes at once. */
public class jn2 {
    private po2.a callback;

    public void Q1(po2.a callback) {
        this.callback = callback;
    }

    public void x5(nb creator) {
    }

    public void X() {
        if (callback != null) {
            callback.a();
        }
    }

    public void O7(String unused, b.d.b.b.g.b_2<?> task) {
    }

    public void J1(e configuration) {
    }
}
