/*
 * Persists optional RoomsSearchParams as a JSON string under the preference named by the key
 * resource and decodes it again on every read. Nothing is cached, so each getter call re-reads and
 * re-parses the stored text.
 */
package com.draviria.android.core.helper

import com.draviria.android.search.rooms.viewmodel.RoomsSearchParams
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

class NullableRoomsSearchParamsPreferenceDelegate(private val key: Int, private val default: RoomsSearchParams?) : Delegate<BasePreferencesHelper, RoomsSearchParams?> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): RoomsSearchParams? {
        var result = default
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            val nullableModel = reference.moshi.adapter(RoomsSearchParams::class.java).fromJson(value)

            if (nullableModel != null) {
                result = nullableModel
            }
        }

        return result
    }

    /**
     * Storing null writes the JSON text null instead of clearing the entry, and a later read of
     * that entry then returns default.
     */
    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: RoomsSearchParams?) {
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter(RoomsSearchParams::class.java).toJson(value))
                .apply()
    }
}
