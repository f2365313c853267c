/*
 * Reads and writes app settings in one SharedPreferences file, which a static initializer opens
 * when the class is first used, using AppContextHolder.appContext. The getters return the stored
 * theme, content age, refresh frequency, email and user code, and fall back to defaults from
 * AppTheme, ContentAge and RefreshFrequency, or to literals, when a key is absent. The two setters
 * write a long and a string set with synchronous commits. Every method reads the shared static
 * preferences field and throws a NullPointerException if that field is null.
 */
package app.data.maintenance;

import android.content.Context;
import android.content.SharedPreferences;

import app.settings.options.AppTheme;
import app.settings.options.ContentAge;
import app.settings.options.RefreshFrequency;
import app.ui.util.AppContextHolder;

import java.util.HashSet;
import java.util.List;

public final class AppPreferences {
    public static final AppPreferences instance = null;
    /**
     * Public and mutable, so any code can replace it; if it is set to null, every getter and
     * setter below throws a NullPointerException instead of reading or writing.
     */
    public static SharedPreferences preferences;

    /**
     * Returns the int stored under "app_theme", or AppTheme.LIGHT.value when the key has never
     * been written.
     */
    public static final int getAppTheme() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt("app_theme", AppTheme.LIGHT.value);
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Returns the long under "content_age", or ContentAge.DAYS_3.value when absent; as with any
     * SharedPreferences getter, a value of another type under this key makes it throw
     * ClassCastException.
     */
    public static final long getContentAge() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong("content_age", ContentAge.DAYS_3.value);
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Returns the long under "refresh_frequency", defaulting to RefreshFrequency.FAST.value.
     */
    public static final long getRefreshFrequency() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong("refresh_frequency", RefreshFrequency.FAST.value);
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Returns the stored email, or the literal default when the key is missing; a null result from
     * getString is turned into a NullPointerException rather than returned.
     */
    public static final String getEmail() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("email", "example@example.com");
            if (string != null) {
                return string;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Returns the string under "user_auth_code_v", with an empty string as the default; a null
     * result throws instead of being returned.
     */
    public static final String getUserAuthCode() {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            String string = sharedPreferences.getString("user_auth_code_v", "");
            if (string != null) {
                return string;
            }
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwNpe();
        throw null;
    }

    /**
     * commit() writes synchronously on the calling thread and its boolean result is ignored, so a
     * failed write goes unreported to the caller.
     */
    public static final void setNonAdsenseLocalSourcesUpdated(long newValue) {
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putLong("non_adsense_local_sources_updated", newValue).commit();
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }

    /**
     * The list is copied into a HashSet first because putStringSet takes a Set: ["a", "b", "a"] is
     * stored as {"a", "b"}, with duplicates and order lost, and a null list throws at addAll.
     */
    public static final void setNonAdsenseLocalSources(List<String> sources) {
        HashSet<String> hashSet = new HashSet<>();
        hashSet.addAll(sources);
        SharedPreferences sharedPreferences = preferences;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putStringSet("non_adsense_local_sources", hashSet).commit();
        } else {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
    }

    static {
        Context context = AppContextHolder.appContext;
        // Runs once at class load, so AppContextHolder.appContext must already be set; if it is
        // null, loading the class fails. The file name is the package name plus "_preferences",
        // and mode 0 is Context.MODE_PRIVATE.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }
}
