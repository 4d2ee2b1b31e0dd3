/*
 * Persists optional CarsSearchParams as JSON in the helper's preferences through the Kotlin
 * delegate getValue/setValue pair. A null value is encoded as well, as the JSON text null, instead
 * of the entry being removed.
 */
package com.draviria.android.core.helper

import com.draviria.android.search.cars.model.CarsSearchParams
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

class NullableCarsSearchParamsPreferenceDelegate(private val key: Int, private val default: CarsSearchParams?) : Delegate<BasePreferencesHelper, CarsSearchParams?> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): CarsSearchParams? {
        var result = default
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            val nullableModel = reference.moshi.adapter(CarsSearchParams::class.java).fromJson(value)

            // Example: after null is set, the stored text null decodes to null here, so the getter
            // returns default, which is non-null whenever default was non-null.
            if (nullableModel != null) {
                result = nullableModel
            }
        }

        return result
    }

    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: CarsSearchParams?) {
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter(CarsSearchParams::class.java).toJson(value))
                .apply()
    }
}
