/*
 * Supplies the app's base URL from a process-wide singleton. The static initializer creates
 * INSTANCE and wraps a bound reference to createBaseURL in a Kotlin lazy delegate. The first
 * getBaseURL call runs createBaseURL, and later calls return the cached string. createBaseURL
 * picks one of three Base64 strings held by RawValues and decodes it to UTF-8 text.
 */
package app.data.model;

import android.util.Base64;

import com.valtedor.news.security.RawValues;

import java.nio.charset.Charset;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class BaseUrlProvider {

    public static final BaseUrlProvider INSTANCE;

    /**
     * Caches the result of createBaseURL after first access. Kotlin lazy without a mode argument
     * is synchronized, so concurrent first callers get a single computed value.
     */
    public static final Lazy baseURL$delegate;

    // Bound reference to createBaseURL, used to initialize the base URL lazily.
    public static final class CreateBaseUrlReference extends FunctionReference implements Function0 {
        public CreateBaseUrlReference(BaseUrlProvider baseUrlProvider) {
            super(0, baseUrlProvider);
        }

        @Override // kotlin.jvm.functions.Function0
        public final String invoke() {
            return ((BaseUrlProvider) this.receiver).createBaseURL();
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final String getName() {
            return "createBaseURL";
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final KDeclarationContainer getOwner() {
            return Reflection.getOrCreateKotlinClass(BaseUrlProvider.class);
        }

        @Override // kotlin.jvm.internal.CallableReference
        public final String getSignature() {
            return "createBaseURL()Ljava/lang/String;";
        }
    }

    static {
        BaseUrlProvider baseUrlProvider = new BaseUrlProvider();
        INSTANCE = baseUrlProvider;
        baseURL$delegate = kotlin.LazyKt.lazy(new CreateBaseUrlReference(baseUrlProvider));
    }

    public final String getBaseURL() {
        return (String) baseURL$delegate.getValue();
    }

    private final String createBaseURL() {
        String str;
        // Both operands are the same literal, so this test is true and the production value is the
        // one decoded. The other branches run only if these literals differ.
        if (kotlin.text.StringsKt.equals("release", "release", true)) {
            RawValues instance = RawValues.Instance;
            // Flag 0 is Base64.DEFAULT. Malformed input makes decode throw
            // IllegalArgumentException, which would surface from the first getBaseURL call.
            byte[] decode = Base64.decode((String) RawValues.productionUrlDelegate.getValue(), 0);
            Charset forName = Charset.forName("UTF-8");
            str = new String(decode, forName);
        } else if (kotlin.text.StringsKt.equals("release", "debug", true)) {
            RawValues instance2 = RawValues.Instance;
            byte[] decode2 = Base64.decode((String) RawValues.debugUrlDelegate.getValue(), 0);
            Charset forName2 = Charset.forName("UTF-8");
            str = new String(decode2, forName2);
        } else {
            RawValues instance3 = RawValues.Instance;
            byte[] decode3 = Base64.decode((String) RawValues.stagingUrlDelegate.getValue(), 0);
            Charset forName3 = Charset.forName("UTF-8");
            str = new String(decode3, forName3);
        }
        return str;
    }
}
