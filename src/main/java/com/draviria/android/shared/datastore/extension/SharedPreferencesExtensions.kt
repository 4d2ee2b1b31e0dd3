package com.draviria.android.shared.datastore.extension

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A Long stored under key; 0 (or defaultValue) until first written.
 */
fun SharedPreferences.longPreference(
    key: String,
    defaultValue: Long = 0L,
): ReadWriteProperty<Any, Long> = object : ReadWriteProperty<Any, Long> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Long = getLong(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Long) {
        edit().putLong(key, value).apply()
    }
}

/**
 * A Boolean stored under key; false (or defaultValue) until first written.
 */
fun SharedPreferences.booleanPreference(
    key: String,
    defaultValue: Boolean = false,
): ReadWriteProperty<Any, Boolean> = object : ReadWriteProperty<Any, Boolean> {
    override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = getBoolean(key, defaultValue)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
        edit().putBoolean(key, value).apply()
    }
}

/**
 * A value stored as a String under key: written through writeTransform, read back through
 * readTransform; defaultValue until first written.
 */
fun <T> SharedPreferences.stringPreference(
    key: String,
    defaultValue: T,
    writeTransform: (T) -> String,
    readTransform: (String) -> T,
): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        getString(key, null)?.let(readTransform) ?: defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        edit().putString(key, writeTransform(value)).apply()
    }
}

/**
 * A String read under keyName (defaultValue when unset) and handed to observeValue; when nothing is
 * there to read, or observeValue throws, observeError gives the value instead.
 */
fun <T> SharedPreferences.stringPreference(
    keyName: String,
    defaultValue: String?,
    observeError: (Throwable) -> T,
    observeValue: (String) -> T,
): ReadOnlyProperty<Any, T> = ReadOnlyProperty { _, _ ->
    runCatching { observeValue(getString(keyName, defaultValue) ?: throw NoSuchElementException(keyName)) }
        .getOrElse(observeError)
}

/**
 * A String stored under keyName, handed to observeValue (observeError when that throws); defaultValue
 * when nothing is stored or either gives null.
 */
@JvmName("stringPreferenceOrDefault")
fun stringPreference(
    sharedPreferences: SharedPreferences,
    keyName: String,
    defaultValue: String,
    observeError: (Throwable) -> String?,
    observeValue: (String) -> String?,
): ReadOnlyProperty<Any, String> = ReadOnlyProperty { _, _ ->
    sharedPreferences.getString(keyName, null)
        ?.let { runCatching { observeValue(it) }.getOrElse(observeError) }
        ?: defaultValue
}
