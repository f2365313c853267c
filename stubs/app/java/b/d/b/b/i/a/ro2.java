/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

import b.d.b.b.a.x.c;

/** Tells one listener the manager's status. */
public class ro2 implements Runnable {
    private final po2 manager;
    private final c listener;

    public ro2(po2 manager, c listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
