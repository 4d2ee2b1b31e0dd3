/*
 * Persists a List<PendingPromocode> as one JSON array in the helper's preferences, under the
 * string resource passed as key. getValue falls back to default when nothing is stored or the
 * stored JSON decodes to null. setValue serializes the entire list and overwrites the previous
 * entry.
 */
package com.draviria.android.core.helper

import com.draviria.android.booking.model.logic.PendingPromocode
import com.draviria.mobile.util.kotlin.Delegate
import com.squareup.moshi.Types
import kotlin.reflect.KProperty

class PendingPromocodeListPreferenceDelegate(private val key: Int, private val default: List<PendingPromocode>) : Delegate<BasePreferencesHelper, List<PendingPromocode>> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): List<PendingPromocode> {
        var result = default
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            // Moshi needs the parameterized List<PendingPromocode> type because List::class.java
            // alone carries no element type, so the items would not be decoded as
            // PendingPromocode.
            val nullableModel = reference.moshi.adapter<List<PendingPromocode>>(Types.newParameterizedType(List::class.java, PendingPromocode::class.java)).fromJson(value)

            if (nullableModel != null) {
                result = nullableModel
            }
        }

        return result
    }

    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: List<PendingPromocode>) {
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter<List<PendingPromocode>>(Types.newParameterizedType(List::class.java, PendingPromocode::class.java)).toJson(value))
                .apply()
    }
}
