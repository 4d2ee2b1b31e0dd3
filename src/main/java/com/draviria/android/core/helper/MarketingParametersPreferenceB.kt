/*
 * Behaves like MarketingParametersPreference: it keeps a MarketingParameters property of
 * BasePreferencesHelper as JSON under a string-resource key. The helper's Moshi adapter decodes
 * the JSON on reads and encodes it on writes.
 */
package com.draviria.android.core.helper

import androidx.annotation.StringRes
import com.draviria.android.deeplink.model.MarketingParameters
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

internal class MarketingParametersPreferenceB(
    @StringRes private val key: Int,
    private val defaultValue: MarketingParameters,
) : Delegate<BasePreferencesHelper, MarketingParameters> {

    override operator fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): MarketingParameters {
        // A missing key or a stored JSON null gives the default; malformed JSON throws from
        // fromJson.
        val parameters = reference.preferences.getString(reference.resources.getString(key), null)?.let {
            reference.moshi.adapter(MarketingParameters::class.java).fromJson(it)
        }

        return parameters ?: defaultValue
    }

    /**
     * apply() saves without waiting for the disk write.
     */
    override operator fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: MarketingParameters) {
        reference.preferences.edit()
            .putString(
                reference.resources.getString(key),
                reference.moshi.adapter(MarketingParameters::class.java).toJson(value)
            )
            .apply()
    }
}
