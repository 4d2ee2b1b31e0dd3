package com.draviria.android.app.security

import java.io.IOException
import java.security.GeneralSecurityException

/** Key-value storage whose values are kept encrypted with a key of the Android Keystore. */
interface ISecureStorage {

    /** The bytes stored under [key], or null when nothing is stored. */
    @Throws(GeneralSecurityException::class, IOException::class)
    fun getData(key: String): ByteArray?

    @Throws(GeneralSecurityException::class, IOException::class)
    fun putData(key: String, data: ByteArray)
}
