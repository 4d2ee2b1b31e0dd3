package com.draviria.android.appinstance.api.domain.security

/**
 * Encrypts values this installation keeps on disk, with a key that never leaves the device.
 */
interface ICrypto {

    fun encrypt(plainText: String): String

    fun decrypt(cipherText: String): String
}
