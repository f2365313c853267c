/*
 * Builds, once per process, a DataAuthRequest from the app name, a decrypted user id, a decrypted
 * user auth code and a client code from RawValues. The user id and the auth code are each kept in
 * preferences as three Base64 strings: ciphertext, salt and IV. Each is decrypted with AES/CBC
 * under a key derived by PBKDF2-HMAC-SHA1 from RawValues.Instance.cachedPassword, with 1324
 * iterations and a 256-bit length. encrypt uses the same parameters in the other direction, so its
 * three arrays, Base64-encoded into the matching preferences, are what createDataAuthRequest reads
 * back. A failed decryption gives an empty string instead of an exception.
 */
package app.security

import android.util.Base64
import app.data.maintenance.AppPreferences
import app.ui.util.AppContextHolder
import app.data.model.DataAuthRequest
import com.valtedor.news.security.RawValues
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec
import nl.sentongo.nigeria_news_more.R

object DataAuthRequestProvider {

    /**
     * The lazy delegate runs createDataAuthRequest on first access and caches the result, so later
     * changes to the stored preferences or the password do not show up in getAuthRequest for the
     * rest of the process.
     */
    private val lazyAuthRequest by lazy { createDataAuthRequest() }

    /**
     * The first call does the preference reads and two PBKDF2 key derivations on the calling
     * thread.
     */
    fun getAuthRequest() = lazyAuthRequest

    /**
     * The inverse of the decryption below: a fresh random salt and IV each call, read back under the
     * keys "salt", "iv" and "encrypted".
     */
    fun encrypt(clearBytes: ByteArray, password: CharArray): HashMap<String, ByteArray> {
        val random = SecureRandom()
        // 16 bytes of salt and 16 bytes of IV; CBC with AES needs an IV exactly one 16-byte block
        // long.
        val salt = ByteArray(16).also { random.nextBytes(it) }
        val iv = ByteArray(16).also { random.nextBytes(it) }
        // The iteration count and key length must match the specs at 60 and 94, or decryption
        // there fails and the value comes back as an empty string.
        val spec = PBEKeySpec(password, salt, 1324, 256)
        val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
        // Salt and IV cannot be derived again from the password, so they must be stored next to
        // the ciphertext under these keys.
        return hashMapOf("salt" to salt, "iv" to iv, "encrypted" to cipher.doFinal(clearBytes))
    }

    private fun createDataAuthRequest(): DataAuthRequest {
        val context = AppContextHolder.appContext
        val appName = context.resources.getString(R.string.app_name)

        // Stored values are Base64: ciphertext, salt and IV for AES/CBC with a PBKDF2 key
        val userIdCipherText = AppPreferences.preferences!!.getString("user_id_v", "")!!
        val userIdSalt = AppPreferences.preferences!!.getString("user_id_s", "")!!
        val userIdIv = AppPreferences.preferences!!.getString("user_id_i", "")!!
        // A missing preference becomes "", which decodes to an empty array; PBEKeySpec then
        // rejects the empty salt inside the try below, so userId ends up as "". Malformed Base64
        // throws here instead, outside that try.
        val userIdEncryptedBytes = Base64.decode(userIdCipherText, Base64.NO_WRAP)
        val userIdIvBytes = Base64.decode(userIdIv, Base64.NO_WRAP)
        val userIdSaltBytes = Base64.decode(userIdSalt, Base64.NO_WRAP)
        val encrypted = hashMapOf(
            "salt" to userIdSaltBytes,
            "iv" to userIdIvBytes,
            "encrypted" to userIdEncryptedBytes
        )
        // The same password decrypts both the user id and the auth code.
        val password = RawValues.Instance.cachedPassword.toCharArray()

        // Any exception, such as a wrong password, a salt or IV that doesn't match, or bad
        // padding, is turned into null.
        var clearBytes: ByteArray? = try {
            val salt = encrypted["salt"]
            val iv = encrypted["iv"]
            val cipherText = encrypted["encrypted"]
            val spec = PBEKeySpec(password, salt, 1324, 256)
            val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
            val keySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))
            cipher.doFinal(cipherText)
        } catch (e: Exception) {
            null
        }
        // The plaintext is read as UTF-8, so it must have been encrypted from UTF-8 bytes.
        val userId = if (clearBytes != null) {
            String(clearBytes, Charsets.UTF_8)
        } else {
            ""
        }

        // Only the ciphertext comes through AppPreferences.getUserAuthCode; the salt and IV are
        // read directly from their preference keys.
        val authCodeCipherText = AppPreferences.getUserAuthCode()
        val authCodeSalt = AppPreferences.preferences!!.getString("user_auth_code_s", "")!!
        val authCodeIv = AppPreferences.preferences!!.getString("user_auth_code_i", "")!!
        val authCodeEncryptedBytes = Base64.decode(authCodeCipherText, Base64.NO_WRAP)
        val authCodeIvBytes = Base64.decode(authCodeIv, Base64.NO_WRAP)
        val authCodeSaltBytes = Base64.decode(authCodeSalt, Base64.NO_WRAP)
        val encryptedKey = hashMapOf(
            "salt" to authCodeSaltBytes,
            "iv" to authCodeIvBytes,
            "encrypted" to authCodeEncryptedBytes
        )
        val authCodePassword = RawValues.Instance.cachedPassword.toCharArray()

        // Reuses clearBytes, so userId must already be built from the first result before this
        // overwrites it.
        clearBytes = try {
            val salt = encryptedKey["salt"]
            val iv = encryptedKey["iv"]
            val cipherText = encryptedKey["encrypted"]
            val spec = PBEKeySpec(authCodePassword, salt, 1324, 256)
            val key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).encoded
            val keySpec = SecretKeySpec(key, "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))
            cipher.doFinal(cipherText)
        } catch (e: Exception) {
            null
        }
        val authCode = if (clearBytes != null) {
            String(clearBytes, Charsets.UTF_8)
        } else {
            ""
        }

        // The client auth code is passed on as it is, with no decryption.
        val authKey = RawValues.authCodeDelegate.value
        val packageName = "nl.sentongo.nigeria_news_more"
        // The version code is fixed at 59 here and is not read from the installed package.
        return DataAuthRequest(
            appName = appName,
            appIdentifier = packageName,
            appVersionCode = 59,
            userId = userId,
            userAuthCode = authCode,
            clientAuthCode = authKey
        )
    }
}
