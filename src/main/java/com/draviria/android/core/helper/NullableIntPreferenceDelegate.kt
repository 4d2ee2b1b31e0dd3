/*
 * Stores an optional Int in the helper's preferences as JSON text, using Moshi's adapter for the
 * boxed Integer type.
 */
package com.draviria.android.core.helper

import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

class NullableIntPreferenceDelegate(private val key: Int, private val default: Int?) : Delegate<BasePreferencesHelper, Int?> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): Int? {
        var result = default
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            // The boxed type lets the adapter accept and produce null. For example, 42 is written
            // as the text 42 and read back as 42, while a stored null falls back to default.
            val nullableModel = reference.moshi.adapter(Int::class.javaObjectType).fromJson(value)

            if (nullableModel != null) {
                result = nullableModel.toInt()
            }
        }

        return result
    }

    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: Int?) {
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter(Int::class.javaObjectType).toJson(value))
                .apply()
    }
}
