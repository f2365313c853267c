package app.ui.util;

import android.content.Context;

/**
 * Static context holder. It is null until some caller assigns it.
 */
public abstract class AppContextHolder {

    public static Context appContext;
}
