/*
 * At process start, publishes the application as the shared context and then starts the ads SDK
 * under the setting manager's lock, with InitListener as the callback. If a start is already
 * running, the listener is queued. If one has already finished, the listener is called at once
 * with the current status. Otherwise this call flags the start, queues the listener and drives the
 * setup steps, logging any RemoteException rather than rethrowing it.
 */
package com.valtedor.news.commons;

import android.app.Application;
import android.os.RemoteException;

import app.ui.util.AppContextHolder;

import b.d.b.b.a.p_2;
import b.d.b.b.a.x.c;
import b.d.b.b.g.b_2;
import b.d.b.b.i.a.d0;
import b.d.b.b.i.a.e;
import b.d.b.b.i.a.fm2;
import b.d.b.b.i.a.hb;
import b.d.b.b.i.a.jn2;
import b.d.b.b.i.a.kl;
import b.d.b.b.i.a.nb;
import b.d.b.b.i.a.po2;
import b.d.b.b.i.a.ro2;
import b.d.b.b.i.a.so2;
import b.d.b.b.i.a.uo2;

public final class NewsApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // The preferences and the database read this context first.
        AppContextHolder.appContext = this;
        // Mobile Ads SDK initialization
        c listener = InitListener.INSTANCE;
        po2 settingManager = po2.e();
        // Holding the lock makes checking d and e_3 and setting d one step, so concurrent callers
        // of this block cannot both reach the setup branch.
        synchronized (settingManager.b_4) {
            if (settingManager.d) {
                po2.e().a_5.add(listener);
            } else if (settingManager.e_3) {
                listener.a(settingManager.a());
            } else {
                // Set before any setup call, so later callers queue their listener instead of
                // starting again.
                settingManager.d = true;
                po2.e().a_5.add(listener);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    if (hb.b == null) {
                        hb.b = new hb();
                    }
                    hb.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.Q1(settingManager.new a(null));
                    settingManager.c.x5(new nb());
                    settingManager.c.X();
                    jn2 service = settingManager.c;
                    so2 initTask = new so2(settingManager, this);
                    service.O7(null, new b_2<>(initTask));
                    // The configuration is forwarded unless both fields are -1; for example, a=-1
                    // and b=5 still sends it.
                    if (settingManager.g.a != -1 || settingManager.g.b != -1) {
                        p_2 requestConfiguration = settingManager.g;
                        try {
                            if (false) {
                                throw (RemoteException) null;
                            }
                            settingManager.c.J1(new e(requestConfiguration));
                        } catch (RemoteException ex) {
                            b.d.b.b.f.r.e.p3("Unable to set request configuration parcel.", ex);
                        }
                    }
                    d0.a(this);
                    b.d.b.b.i.a.p_2<Boolean> initFlag = d0.G2;
                    // Runs only when the G2 flag is off and b() does not end in "0"; it then
                    // stores a uo2 in h and posts an ro2 holding the listener through kl.b_4.
                    if (!fm2.j.f.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        b.d.b.b.f.r.e.L3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new uo2(settingManager);
                        kl.b_4.post(new ro2(settingManager, listener));
                    }
                } catch (RemoteException ex) {
                    b.d.b.b.f.r.e.x3("MobileAdsSettingManager initialization failed", ex);
                }
            }
            return;
        }
    }
}
