/*
 * Backs a PendingPromocode property of BasePreferencesHelper with JSON stored under the text of a
 * string-resource key. Reads decode it with the helper's Moshi adapter; writes encode it and save
 * it asynchronously through apply().
 */
package com.draviria.android.core.helper

import androidx.annotation.StringRes
import com.draviria.android.booking.model.logic.PendingPromocode
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

internal class PendingPromocodePreference(
    @StringRes private val key: Int,
    private val defaultValue: PendingPromocode,
) : Delegate<BasePreferencesHelper, PendingPromocode> {

    override operator fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): PendingPromocode {
        // A missing key or a stored JSON null falls back to the default; malformed JSON throws
        // rather than returning it.
        val credentials = reference.preferences.getString(reference.resources.getString(key), null)?.let {
            reference.moshi.adapter(PendingPromocode::class.java).fromJson(it)
        }

        return credentials ?: defaultValue
    }

    override operator fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: PendingPromocode) {
        reference.preferences.edit()
            .putString(
                reference.resources.getString(key),
                reference.moshi.adapter(PendingPromocode::class.java).toJson(value)
            )
            .apply()
    }
}
