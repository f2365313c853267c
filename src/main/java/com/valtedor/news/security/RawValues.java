/*
 * Loads the native library apprecords when the class is first initialized and exposes its string
 * values through native getters. The static Lazy delegates call those getters through the shared
 * Instance and keep the result, and getCachedPassword reads the password through its delegate.
 */
package com.valtedor.news.security;

import kotlin.Lazy;

public final class RawValues {

    public final static RawValues Instance = new RawValues();
    static {
        System.loadLibrary("apprecords");
    }

    public final native String getPassword();

    public final native String getAuthCode();

    public final native String getStagingUrl();

    public final native String getProductionUrl();

    public final native String getDebugUrl();

    public final native String getHashKey(String nonce);

    public final String getCachedPassword() {
        return (String) passwordDelegate.getValue();
    }

    // Each value is read from the native library on first access only
    public static final Lazy<String> passwordDelegate = kotlin.LazyKt.lazy(Instance::getPassword);
    /**
     * Instance is initialized above these fields, so each bound method reference here captures a
     * non-null receiver.
     */
    public static final Lazy<String> authCodeDelegate = kotlin.LazyKt.lazy(Instance::getAuthCode);
    public static final Lazy<String> stagingUrlDelegate = kotlin.LazyKt.lazy(Instance::getStagingUrl);
    public static final Lazy<String> productionUrlDelegate = kotlin.LazyKt.lazy(Instance::getProductionUrl);
    public static final Lazy<String> debugUrlDelegate = kotlin.LazyKt.lazy(Instance::getDebugUrl);
}
