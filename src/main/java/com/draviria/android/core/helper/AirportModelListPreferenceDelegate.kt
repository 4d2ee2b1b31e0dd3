/*
 * Backs a List<AirportModel> property with a JSON string in the helper's preferences: setValue
 * encodes the whole list and replaces the stored entry, and getValue decodes it again. The
 * KProperty argument is ignored, so only the key resource decides where the data lives.
 */
package com.draviria.android.core.helper

import com.draviria.mobile.util.kotlin.Delegate
import com.squareup.moshi.Types
import com.evtevia.skypicker.model.exploreairport.network.AirportModel
import kotlin.reflect.KProperty

class AirportModelListPreferenceDelegate(private val key: Int, private val default: List<AirportModel>) : Delegate<BasePreferencesHelper, List<AirportModel>> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): List<AirportModel> {
        var result = default
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            // Example: a stored "[]" decodes to an empty list, which is returned as is, while a
            // missing entry returns default.
            val nullableModel = reference.moshi.adapter<List<AirportModel>>(Types.newParameterizedType(List::class.java, AirportModel::class.java)).fromJson(value)

            if (nullableModel != null) {
                result = nullableModel
            }
        }

        return result
    }

    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: List<AirportModel>) {
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter<List<AirportModel>>(Types.newParameterizedType(List::class.java, AirportModel::class.java)).toJson(value))
                .apply()
    }
}
