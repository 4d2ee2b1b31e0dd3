/*
 * Property delegate for BasePreferencesHelper subclasses. The Int key is a string resource id, and
 * it is turned into the real preference name on every get and set. The value goes to and from JSON
 * through the helper's Moshi adapter for CoronavirusBannerKeys.
 */
package com.draviria.android.managemybooking.helper

import com.draviria.android.core.helper.BasePreferencesHelper
import com.draviria.android.managemybooking.model.CoronavirusBannerKeys
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

/**
 * Stores [CoronavirusBannerKeys] as JSON in shared preferences, falling back to [default].
 */
class PreferenceDelegate(
    private val key: Int,
    private val default: CoronavirusBannerKeys
) : Delegate<BasePreferencesHelper, CoronavirusBannerKeys> {
    override operator fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): CoronavirusBannerKeys {
        // Null when no entry has been written under this key yet.
        val value: String? = reference.preferences.getString(reference.resources.getString(key), null)
        // The default is also returned when fromJson yields null, as for a stored JSON null;
        // malformed JSON is not caught here, so Moshi's exception reaches the caller.
        return value?.let { reference.moshi.adapter(CoronavirusBannerKeys::class.java).fromJson(it) } ?: default
    }

    override operator fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: CoronavirusBannerKeys) {
        // apply() commits to disk in the background, but later reads in the same process already
        // see the new value.
        reference.preferences.edit()
            .putString(
                reference.resources.getString(key),
                reference.moshi.adapter(CoronavirusBannerKeys::class.java).toJson(value)
            )
            .apply()
    }
}
