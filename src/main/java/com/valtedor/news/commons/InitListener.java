/*
 * A shared stateless callback whose a method ignores the status it is handed.
 */
package com.valtedor.news.commons;

import b.d.b.b.a.x.b_2;
import b.d.b.b.a.x.c;

public final class InitListener implements c {
    public static final InitListener INSTANCE = new InitListener();

    @Override
    public final void a(b_2 status) {
    }
}
