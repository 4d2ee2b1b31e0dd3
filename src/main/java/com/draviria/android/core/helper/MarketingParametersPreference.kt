/*
 * Backs a MarketingParameters property of BasePreferencesHelper with JSON kept under a key whose
 * text is read from a string resource on each call. Reads decode that JSON through the helper's
 * Moshi adapter; writes encode it and save it with apply().
 */
package com.draviria.android.core.helper

import androidx.annotation.StringRes
import com.draviria.android.deeplink.model.MarketingParameters
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

internal class MarketingParametersPreference(
    @StringRes private val key: Int,
    private val defaultValue: MarketingParameters,
) : Delegate<BasePreferencesHelper, MarketingParameters> {

    override operator fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): MarketingParameters {
        // A missing key or a stored JSON null returns the default; malformed JSON throws instead.
        val parameters = reference.preferences.getString(reference.resources.getString(key), null)?.let {
            reference.moshi.adapter(MarketingParameters::class.java).fromJson(it)
        }

        return parameters ?: defaultValue
    }

    override operator fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: MarketingParameters) {
        reference.preferences.edit()
            .putString(
                reference.resources.getString(key),
                reference.moshi.adapter(MarketingParameters::class.java).toJson(value)
            )
            .apply()
    }
}
