// Stand-in for the native library "apprecords" behind RawValues, which hides the app's own values:
// under Robolectric its native getters give the stand-ins' settings instead (stubs/data/
// settings.properties), and the base URL of the stand-in backend. None of these are the app's values.
package stubs.rawvalues;

import com.valtedor.news.security.RawValues;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.backend.BackendServer;

@Implements(RawValues.class)
public class ShadowRawValues {

    @Implementation
    protected String getPassword() {
        return BackendServer.setting("rawvalues.password", "stand-in-password");
    }

    @Implementation
    protected String getAuthCode() {
        return BackendServer.setting("rawvalues.authCode", "stand-in-client-code");
    }

    // The URLs are stored Base64-encoded, as BaseUrlProvider decodes them.
    @Implementation
    protected String getProductionUrl() {
        return encode(BackendServer.shared().baseUrl());
    }

    @Implementation
    protected String getStagingUrl() {
        return getProductionUrl();
    }

    @Implementation
    protected String getDebugUrl() {
        return getProductionUrl();
    }

    // The key for a nonce: the hex HMAC-SHA256 of the nonce under the hash key setting, Base64-encoded.
    @Implementation
    protected String getHashKey(String nonce) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(BackendServer.setting("rawvalues.hashKey", "stand-in-hash-key")
                    .getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return encode(HexFormat.of().formatHex(mac.doFinal(nonce.getBytes(StandardCharsets.UTF_8))));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        return Base64.getEncoder().encodeToString(value.getBytes(StandardCharsets.UTF_8));
    }
}
