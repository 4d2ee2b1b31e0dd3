package com.draviria.android.shared.datastore.extension

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value stored as a Long under key: written through toLong (null removes it), read back through
 * fromLong; defaultValue while nothing is stored.
 */
fun <T> SharedPreferences.longPreference(
    key: String,
    defaultValue: T,
    toLong: (T) -> Long?,
    fromLong: (Long) -> T,
): ReadWriteProperty<Any, T> = object : ReadWriteProperty<Any, T> {
    override fun getValue(thisRef: Any, property: KProperty<*>): T =
        if (contains(key)) fromLong(getLong(key, 0L)) else defaultValue

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        val stored = toLong(value)
        edit().apply { if (stored == null) remove(key) else putLong(key, stored) }.apply()
    }
}
