/*
 * Checks how stored user credentials are decrypted into the request the app sends, and how the
 * signing certificate's SHA-1 is formatted. Credentials are encrypted with
 * DataAuthRequestProvider.encrypt and the cached password, written to preferences under salt, iv
 * and value keys, then read back by calling the provider's private createDataAuthRequest through
 * reflection. The certificate test installs a signature in Robolectric's package manager and
 * compares SignatureHashKt's result with a digest computed in the test. setUp clears preferences,
 * so each test begins with no stored credentials.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.util.Base64;

import app.data.maintenance.AppPreferences;
import app.data.model.DataAuthRequest;
import app.security.DataAuthRequestProvider;
import app.security.SignatureHashKt;
import app.ui.util.AppContextHolder;

import com.valtedor.news.security.RawValues;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {
    // A self-signed EC certificate (CN=News Test), DER in Base64.
    private static final String CERTIFICATE = "MIIBfzCCASWgAwIBAgIUH5+zvPW4cG62tthyIAxfwops9cswCgYIKoZIzj0EAwIwFDESMBAG"
            + "A1UEAwwJTmV3cyBUZXN0MCAXDTI2MTIxMjE4NTU0OFoYDzIxMjYxMTE4MTg1NTQ4WjAUMRIwEAYDVQQDDAlOZXdzIFRlc3QwWTATBgcq"
            + "hkjOPQIBBggqhkjOPQMBBwNCAASekgdA15M25en+8wU8S7cjclsJLr4ElfwCjZQ3B3pqqQX6yvTPDt8kFk16tFusGPvSQtonFiBe3k9d"
            + "98JRfeT2o1MwUTAdBgNVHQ4EFgQUnjh58pm3z/68usPkdEV34Y4IqkcwHwYDVR0jBBgwFoAUnjh58pm3z/68usPkdEV34Y4IqkcwDwYD"
            + "VR0TAQH/BAUwAwEB/zAKBggqhkjOPQQDAgNIADBFAiADpUKqIDXbBo2Ka0EIb1BQUTkV36VUDsTbI3h8NBXPhwIhALhM6pm4MErfY1pG"
            + "OTJQQriVEBI82A5csKx0AOOd2mWY";

    @Before
    public void setUp() {
        TestSupport.resetApp();
    }

    @Test
    public void storedCredentialsAreDecryptedIntoTheAuthRequest() throws Exception {
        store("user_id", encrypt("user-42"));
        store("user_auth_code", encrypt("code-7"));
        DataAuthRequest request = createAuthRequest();
        assertEquals("user-42", request.getUserId());
        assertEquals("code-7", request.getUserAuthCode());
        assertEquals("News Reader", request.getAppName());
        // The client code is not read from preferences but comes from RawValues, so only the two
        // user fields depend on what was stored.
        assertEquals(RawValues.authCodeDelegate.getValue(), request.getClientAuthCode());
    }

    @Test
    public void missingOrUndecryptableCredentialsGiveEmptyStrings() throws Exception {
        // resetApp has just cleared preferences, so no credential keys exist and both fields fall
        // back to empty strings.
        DataAuthRequest request = createAuthRequest();
        assertEquals("", request.getUserId());
        assertEquals("", request.getUserAuthCode());
        Map<String, byte[]> shortIv = encrypt("user-42");
        // An IV cut to 8 bytes and a cipher text cut to 15 bytes leave the other stored parts
        // intact, so it is a failed decryption, not a missing key, that must produce the empty
        // string.
        shortIv.put("iv", Arrays.copyOf(shortIv.get("iv"), 8));
        Map<String, byte[]> cutCipherText = encrypt("code-7");
        cutCipherText.put("encrypted", Arrays.copyOf(cutCipherText.get("encrypted"), 15));
        store("user_id", shortIv);
        store("user_auth_code", cutCipherText);
        request = createAuthRequest();
        assertEquals("", request.getUserId());
        assertEquals("", request.getUserAuthCode());
    }

    @Test
    public void certificateSha1IsTheColonHexDigestOfTheSigningCertificate() throws Exception {
        byte[] der = Base64.decode(CERTIFICATE, Base64.DEFAULT);
        Context context = AppContextHolder.appContext;
        // Changing the package info the shadow package manager keeps means a lookup of this
        // package's signing info returns the signature set below.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        info.signingInfo = new SigningInfo();
        ShadowSigningInfo signing = Shadow.extract(info.signingInfo);
        signing.setSignatures(new Signature[] {new Signature(der)});
        StringBuilder expected = new StringBuilder();
        // A SHA-1 digest has 20 bytes, so the expected text is 20 pairs of upper-case hex digits
        // joined by 19 colons, 59 characters.
        for (byte b : MessageDigest.getInstance("SHA-1").digest(der)) {
            expected.append(expected.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        assertEquals(expected.toString(), SignatureHashKt.getCertificateSha1());
    }

    @Test
    public void toColonHexPadsAndUppercasesEveryByte() {
        // Negative bytes must not sign-extend: -1 becomes FF and -128 becomes 80, while 0 is
        // padded to 00.
        assertEquals("0A:FF:00:80:7F:1B", SignatureHashKt.toColonHex(new byte[] {0x0A, -1, 0, -128, 0x7F, 0x1B}));
        assertEquals("", SignatureHashKt.toColonHex(new byte[0]));
    }

    private static Map<String, byte[]> encrypt(String clear) {
        // The returned map holds the salt, iv and encrypted parts that store writes out.
        return DataAuthRequestProvider.INSTANCE.encrypt(clear.getBytes(StandardCharsets.UTF_8),
                RawValues.Instance.getCachedPassword().toCharArray());
    }

    /** Stores the parts under the keys NetworkService.userInitiate writes: prefix_s, prefix_i, prefix_v. */
    private static void store(String prefix, Map<String, byte[]> parts) {
        SharedPreferences.Editor edit = AppPreferences.preferences.edit();
        // NO_WRAP keeps each value on one line with no trailing newline.
        edit.putString(prefix + "_s", Base64.encodeToString(parts.get("salt"), Base64.NO_WRAP));
        edit.putString(prefix + "_i", Base64.encodeToString(parts.get("iv"), Base64.NO_WRAP));
        edit.putString(prefix + "_v", Base64.encodeToString(parts.get("encrypted"), Base64.NO_WRAP));
        // commit writes synchronously, so the next read of the preferences already sees these
        // values.
        edit.commit();
    }

    /** The provider keeps its request for the whole JVM, so each test builds one afresh. */
    private static DataAuthRequest createAuthRequest() throws Exception {
        Method create = DataAuthRequestProvider.class.getDeclaredMethod("createDataAuthRequest");
        create.setAccessible(true);
        try {
            return (DataAuthRequest) create.invoke(DataAuthRequestProvider.INSTANCE);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper, so a failure inside the provider reaches the test as
            // its own exception.
            throw (Exception) e.getCause();
        }
    }
}
