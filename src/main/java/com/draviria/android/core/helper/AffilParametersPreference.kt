/*
 * Backs an AffilParameters property of BasePreferencesHelper with JSON stored under a key whose
 * text comes from a string resource. Reads decode that JSON with the helper's Moshi adapter;
 * writes encode and save it.
 */
package com.draviria.android.core.helper

import androidx.annotation.StringRes
import com.draviria.android.deeplink.model.AffilParameters
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

internal class AffilParametersPreference(
    @StringRes private val key: Int,
    private val defaultValue: AffilParameters,
) : Delegate<BasePreferencesHelper, AffilParameters> {

    override operator fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): AffilParameters {
        // A missing key, or stored JSON of null, gives the default; malformed JSON makes fromJson
        // throw instead.
        val parameters = reference.preferences.getString(reference.resources.getString(key), null)?.let {
            reference.moshi.adapter(AffilParameters::class.java).fromJson(it)
        }

        return parameters ?: defaultValue
    }

    /**
     * apply() saves asynchronously.
     */
    override operator fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: AffilParameters) {
        reference.preferences.edit()
            .putString(
                reference.resources.getString(key),
                reference.moshi.adapter(AffilParameters::class.java).toJson(value)
            )
            .apply()
    }
}
