package com.dalmerio.mc.client.android.util.navigation

import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.core.net.toUri
import com.dalmerio.mc.client.android.config.AppSettings
import com.dalmerio.mc.client.android.http.model.Point
import com.dalmerio.mc.client.android.util.logError
import com.dalmerio.mc.client.android.util.logTag
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Builds the route URI for the navigator app. On versions 2.40 and newer it also adds client and
 * signature parameters.
 */
class YandexNaviStarter(
    private val settings: AppSettings
) {

    val packageName = "ru.yandex.yandexnavi"

    @Throws(ActivityNotFoundException::class)
    private fun getVersionParts(context: Context) = try {
        context.packageManager.getPackageInfo(packageName, 0).versionName!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    } catch (e: Exception) {
        throw ActivityNotFoundException()
    }

    private fun signWithPrivateKey(privateKey: String, data: String): String? {
        // Removes the PEM header and footer and all whitespace, leaving the Base64 body of a
        // PKCS#8 RSA key.
        val privateKeyPEM = privateKey.replace("-----\\w+ PRIVATE KEY-----".toRegex(), "").replace("\\s".toRegex(), "")
        try {
            val encoded = Base64.decode(privateKeyPEM, Base64.DEFAULT)
            val kf = KeyFactory.getInstance("RSA")
            val keySpecPKCS8 = PKCS8EncodedKeySpec(encoded)
            val myPrivateKey = kf.generatePrivate(keySpecPKCS8)

            val sign = Signature.getInstance("SHA256withRSA")
            sign.initSign(myPrivateKey)
            sign.update(data.toByteArray())
            return Base64.encodeToString(sign.sign(), Base64.NO_WRAP)
        } catch (e: Exception) {
            e.message?.let { logError(it, logTag(), e) }
        }
        return null
    }

    fun buildRouteUri(context: Context, destination: Point): Uri? {
        val privateKey = settings.yandexRsaPrivateKey
        val versionParts = getVersionParts(context)
        if (versionParts.isNotEmpty()) {
            try {
                var uri: Uri = "yandexnavi://build_route_on_map".toUri().buildUpon()
                    .appendQueryParameter("lat_to", destination.lat.toString())
                    .appendQueryParameter("lon_to", destination.lon.toString())
                    .build()
                // A one-part or non-numeric version throws here, and the catch below makes the
                // result null.
                val v1 = versionParts[0].toInt()
                val v2 = versionParts[1].toInt()
                // For example, "2.39.1" stays unsigned, while "2.40" and "3.0" are signed.
                if (v1 > 2 || v1 == 2 && v2 >= 40) {
                    if (privateKey.isNullOrEmpty()) return null
                    val clientId = settings.yandexClientId
                    uri = uri.buildUpon().appendQueryParameter("client", clientId).build()
                    // The signature covers the whole URI, including client, so client must be
                    // appended before signing.
                    val signature = signWithPrivateKey(privateKey, uri.toString()) ?: return null
                    uri = uri.buildUpon().appendQueryParameter(
                        "signature",
                        signature
                    ).build()
                }
                return uri
            } catch (pae: Exception) {
                pae.message?.let { logError(it, logTag()) }
            }
        }

        return null
    }
}
