/*
 * Reads the app's own signing certificate through PackageManager and returns the SHA-1 digest of
 * its encoded form as colon-separated uppercase hex built by toColonHex. On API 28 and above the
 * signatures come from SigningInfo, and below that from the older signatures field; either way
 * only the first entry is hashed. decodeHashKey is separate: it Base64-decodes the string
 * RawValues returns for a purpose and reads the bytes as UTF-8.
 */
package app.security

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.pm.SigningInfo
import android.os.Build
import android.util.Base64
import app.ui.util.AppContextHolder
import com.valtedor.news.security.RawValues
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Locale

// SHA-1 fingerprint of the app's signing certificate, or null if it can't be computed.
fun getCertificateSha1(): String? {
    val appContext = AppContextHolder.appContext
    val packageName: String = appContext.packageName
    val signatures: Array<Signature> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signingInfo: SigningInfo = appContext.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                .signingInfo!!
            // With more than one signer the current signers are used; with a single signer, the
            // certificate history is used.
            if (signingInfo.hasMultipleSigners()) signingInfo.apkContentsSigners else signingInfo.signingCertificateHistory
        } else {
            val packageInfo = appContext.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            packageInfo.signatures!!
        }
    // An empty signatures array would throw here, before any of the try blocks below.
    val certificate: ByteArray = signatures[0].toByteArray()
    val input: InputStream = ByteArrayInputStream(certificate)
    var cf: CertificateFactory? = null
    try {
        cf = CertificateFactory.getInstance("X509")
    } catch (e: CertificateException) {
        e.printStackTrace()
    }
    var c: X509Certificate? = null
    try {
        c = cf!!.generateCertificate(input) as X509Certificate
    } catch (e: CertificateException) {
        e.printStackTrace()
    }
    return try {
        // "SHA1" is an accepted alias for SHA-1 in the standard Java providers.
        val md: MessageDigest = MessageDigest.getInstance("SHA1")
        val digest: ByteArray = md.digest(c!!.encoded)
        toColonHex(digest)
    } catch (e1: NoSuchAlgorithmException) {
        e1.printStackTrace()
        null
    } catch (e1: CertificateEncodingException) {
        e1.printStackTrace()
        null
    }
}

fun decodeHashKey(purpose: String): String {
    val raw = RawValues.Instance.getHashKey(purpose)
    // Invalid Base64 in the raw value throws IllegalArgumentException, and the decoded bytes are
    // read as UTF-8 text.
    return Base64.decode(raw, Base64.NO_WRAP).toString(Charsets.UTF_8)
}

// Formats bytes as uppercase two-digit hex values separated by colons.
fun toColonHex(bytes: ByteArray): String {
    val sb = StringBuilder(2 * bytes.size)
    for (i in bytes.indices) {
        // toHexString sign-extends negative bytes, so 0xAB gives "ffffffab" and is cut to its last
        // two characters, while 0x05 gives "5" and is padded to "05".
        var hex: String = java.lang.Integer.toHexString(bytes[i].toInt())
        val length = hex.length
        if (length == 1) {
            hex = "0$hex"
        }
        if (length > 2) {
            hex = hex.substring(length - 2, length)
        }
        // Only the letters a to f can appear here, so the default locale does not change how they
        // are uppercased.
        sb.append(hex.uppercase(Locale.getDefault()))
        // A colon goes only between bytes, so three bytes give a form like "0A:FF:10".
        if (i < bytes.size - 1) {
            sb.append(':')
        }
    }
    return sb.toString()
}
