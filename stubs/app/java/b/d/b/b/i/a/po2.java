/*
 * Stand-in for the mobile ads SDK (the ads service is not rebuilt): only the members that
 * NewsApplication and InitListener use. No ad is fetched or shown.
 */
package b.d.b.b.i.a;

import android.content.Context;

import b.d.b.b.a.x.b_2;
import b.d.b.b.a.x.c;

import java.util.ArrayList;

/** The manager of the SDK's initialisation and its listeners. */
public class po2 {
    private static final po2 instance = new po2();

    public final Object b_4 = new Object();
    public boolean d;
    public boolean e_3;
    public final ArrayList<c> a_5 = new ArrayList<>();
    public jn2 c;
    public final b.d.b.b.a.p_2 g = new b.d.b.b.a.p_2();
    public b_2 h = new b_2() { };

    public static po2 e() {
        return instance;
    }

    public b_2 a() {
        return h;
    }

    public String b() {
        return "0.0.0";
    }

    public void d(Context context) {
        if (c == null) {
            c = new jn2();
        }
    }

    /** Told by the service when initialising has finished: the queued listeners get the status. */
    public class a {
        public a(Object unused) {
        }

        public void a() {
            ArrayList<c> listeners;
            synchronized (b_4) {
                d = false;
                e_3 = true;
                listeners = new ArrayList<>(a_5);
                a_5.clear();
            }
            for (c listener : listeners) {
                listener.a(h);
            }
        }
    }
}
