/*
 * Stores an AffilParameters object as JSON in the helper's preferences and reads it back through
 * Kotlin's delegated-property getValue/setValue pair. Each access first resolves the key resource
 * to a preference name, so the getter and setter share one stored entry.
 */
package com.draviria.android.core.helper

import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

class AffilParametersPreferenceDelegate(private val key: Int, private val default: AffilParameters) : Delegate<BasePreferencesHelper, AffilParameters> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): AffilParameters {
        // The default is returned when no string is stored under the key or when decoding yields
        // null.
        var result = default
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            val nullableModel = reference.moshi.adapter(AffilParameters::class.java).fromJson(value)

            if (nullableModel != null) {
                result = nullableModel
            }
        }

        return result
    }

    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: AffilParameters) {
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter(AffilParameters::class.java).toJson(value))
                .apply()
    }
}
