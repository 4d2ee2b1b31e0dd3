/*
 * Small string and bundle helpers: padding both ends of a string, inserting text after a given
 * index, copying a map into a Bundle by each value's runtime type, and a receiver extension that
 * maps any value to true.
 */
package com.evtevia.skypicker.extension

import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable

import com.draviria.mobile.util.extension.serialize
import com.draviria.mobile.util.extension.toBase64

import java.io.Serializable

fun String.pad(padding: String): String {
    return padding + this + padding
}

/**
 * Writes into the given bundle and returns it. Null values are skipped, and an unsupported value
 * throws after the earlier entries have already been written.
 */
fun <V> Map<String, V?>.toBundle(bundle: Bundle = Bundle()): Bundle {
    for ((key, value) in this) {
        // Branch order matters here. String is matched before CharSequence, and a value that is
        // both Parcelable and Serializable is stored as Parcelable rather than as the encoded
        // string.
        when (value) {
            null -> {}
            is String -> bundle.putString(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is BooleanArray -> bundle.putBooleanArray(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is Byte -> bundle.putByte(key, value)
            is ByteArray -> bundle.putByteArray(key, value)
            is Char -> bundle.putChar(key, value)
            is CharArray -> bundle.putCharArray(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Float -> bundle.putFloat(key, value)
            is FloatArray -> bundle.putFloatArray(key, value)
            is Double -> bundle.putDouble(key, value)
            is DoubleArray -> bundle.putDoubleArray(key, value)
            is Int -> bundle.putInt(key, value)
            is IntArray -> bundle.putIntArray(key, value)
            is Long -> bundle.putLong(key, value)
            is LongArray -> bundle.putLongArray(key, value)
            is Short -> bundle.putShort(key, value)
            is ShortArray -> bundle.putShortArray(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putString(key, value.serialize().toBase64())
            is IBinder -> bundle.putBinder(key, value)
            else -> throw IllegalArgumentException("$value is of a type that is not currently supported")
        }
    }

    return bundle
}

/**
 * Appends stringToBeInserted after the character at index insertAt, so "abc".insert("-", 0) gives
 * "a-bc". An index outside 0 until length adds nothing.
 */
fun String.insert(stringToBeInserted: String, insertAt: Int): String {
    var result = ""

    for (i in 0 until length) {
        result += this[i]
        if (i == insertAt) {
            result += stringToBeInserted
        }
    }

    return result
}

/**
 * The receiver (a call's result) is dropped and true is returned, for handlers that must answer
 * "handled".
 */
fun Any?.returnTrue(): Boolean = true
