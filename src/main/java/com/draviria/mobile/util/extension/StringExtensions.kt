/*
 * String helpers for trimming, whitespace removal, case-insensitive array checks and Base64
 * conversion through the app's Base64 class.
 */
package com.draviria.mobile.util.extension

import com.draviria.mobile.util.Base64
import kotlin.text.Regex

private val WHITESPACE_REGEX = Regex("\\s")

fun Array<String>.startsWithIgnoreCase(prefix: String): Boolean =
    any { s -> s.startsWith(prefix, true) }

fun String?.trimSpaces(): String {
    // Drops leading and trailing spaces and control characters, and null gives an empty string.
    return this?.trim { it <= ' ' } ?: ""
}

infix fun Array<String>.containsSubstringIgnoreCase(infix: String): Boolean {
    return this.any { string -> string.contains(infix, ignoreCase = true) }
}

fun String?.removeWhitespaces(): String {
    if (this == null) {
        return ""
    }

    // Removes inner whitespace as well as outer whitespace.
    return WHITESPACE_REGEX.replace(this, "")
}

fun ByteArray.toBase64(): String = Base64.encodeToString(this, Base64.DEFAULT)

/**
 * Encodes the text's UTF-8 bytes.
 */
fun String.toBase64(flags: Int): String = Base64.encodeToString(toByteArray(), flags)

fun String.fromBase64(): ByteArray = Base64.decode(this, Base64.DEFAULT)
