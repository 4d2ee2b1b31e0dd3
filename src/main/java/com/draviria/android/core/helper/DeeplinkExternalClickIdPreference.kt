/*
 * Backs a DeeplinkExternalClickId property of BasePreferencesHelper with JSON stored under the
 * text of a string-resource key. Reads decode that JSON with the helper's Moshi adapter; writes
 * encode it and save it asynchronously with apply().
 */
package com.draviria.android.core.helper

import androidx.annotation.StringRes
import com.draviria.android.booking.deeplink.model.DeeplinkExternalClickId
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

internal class DeeplinkExternalClickIdPreference(
    @StringRes private val key: Int,
    private val defaultValue: DeeplinkExternalClickId,
) : Delegate<BasePreferencesHelper, DeeplinkExternalClickId> {

    override operator fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): DeeplinkExternalClickId {
        // An absent key, or a stored JSON null, yields the default; malformed JSON throws from
        // fromJson rather than falling back.
        val id = reference.preferences.getString(reference.resources.getString(key), null)?.let {
            reference.moshi.adapter(DeeplinkExternalClickId::class.java).fromJson(it)
        }

        return id ?: defaultValue
    }

    override operator fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: DeeplinkExternalClickId) {
        reference.preferences.edit()
            .putString(
                reference.resources.getString(key),
                reference.moshi.adapter(DeeplinkExternalClickId::class.java).toJson(value)
            )
            .apply()
    }
}
