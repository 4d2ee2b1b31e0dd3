/*
 * Backs a SearchBannerKeys property of BasePreferencesHelper with JSON stored under a key whose
 * text comes from a string resource. Reads decode it with the helper's Moshi adapter; writes
 * encode it and save it with apply().
 */
package com.draviria.android.core.helper

import androidx.annotation.StringRes
import com.draviria.mobile.util.kotlin.Delegate
import com.evtevia.skypicker.model.SearchBannerKeys
import kotlin.reflect.KProperty

internal class SearchBannerKeysPreference(
    @StringRes private val key: Int,
    private val defaultValue: SearchBannerKeys,
) : Delegate<BasePreferencesHelper, SearchBannerKeys> {

    override operator fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): SearchBannerKeys {
        // A missing key or a stored JSON null gives the default; malformed JSON throws.
        val keys = reference.preferences.getString(reference.resources.getString(key), null)?.let {
            reference.moshi.adapter(SearchBannerKeys::class.java).fromJson(it)
        }

        return keys ?: defaultValue
    }

    override operator fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: SearchBannerKeys) {
        reference.preferences.edit()
            .putString(
                reference.resources.getString(key),
                reference.moshi.adapter(SearchBannerKeys::class.java).toJson(value)
            )
            .apply()
    }
}
