package com.draviria.android.app.security

import android.content.Context
import android.security.KeyPairGeneratorSpec
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.PublicKey
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

/** RSA with a key pair kept in the Android Keystore (API 18-22, before Keystore held AES keys). */
@Suppress("DEPRECATION")
class Sdk18SecureStorage(context: Context, deleteOnFailure: Boolean) : SecureStorage(context, deleteOnFailure) {

    init {
        if (!keyStore.containsAlias(KEY_ALIAS)) {
            val start = Calendar.getInstance()
            val end = Calendar.getInstance().apply { add(Calendar.YEAR, 25) }
            KeyPairGenerator.getInstance("RSA", ANDROID_KEY_STORE).run {
                initialize(
                    KeyPairGeneratorSpec.Builder(context)
                        .setAlias(KEY_ALIAS)
                        .setSubject(X500Principal("CN=$KEY_ALIAS"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.time)
                        .setEndDate(end.time)
                        .build()
                )
                generateKeyPair()
            }
        }
    }

    private val publicKey: PublicKey get() = keyStore.getCertificate(KEY_ALIAS).publicKey

    private val privateKey: PrivateKey get() = keyStore.getKey(KEY_ALIAS, null) as PrivateKey

    override fun encrypt(data: ByteArray): ByteArray =
        Cipher.getInstance(TRANSFORMATION).run {
            init(Cipher.ENCRYPT_MODE, publicKey)
            doFinal(data)
        }

    override fun decrypt(data: ByteArray): ByteArray =
        Cipher.getInstance(TRANSFORMATION).run {
            init(Cipher.DECRYPT_MODE, privateKey)
            doFinal(data)
        }

    private companion object {
        const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"
    }
}
