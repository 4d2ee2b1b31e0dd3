/*
 * Persists a list of Address objects as one JSON string in the helper's preferences, for use as a
 * delegated property on BasePreferencesHelper. The preference key is the string resource named by
 * key, resolved on every get and set. Reads fall back to the default list when nothing is stored.
 */
package com.draviria.android.core.helper

import com.draviria.mobile.util.kotlin.Delegate
import com.squareup.moshi.Types
import com.evtevia.skypicker.model.affils.Address
import kotlin.reflect.KProperty

class AddressListPreferenceDelegate(private val key: Int, private val default: List<Address>) : Delegate<BasePreferencesHelper, List<Address>> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): List<Address> {
        var result = default
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            // The parameterized List<Address> type lets Moshi decode each element as an Address
            // even though generic types are erased at runtime.
            val nullableModel = reference.moshi.adapter<List<Address>>(Types.newParameterizedType(List::class.java, Address::class.java)).fromJson(value)

            if (nullableModel != null) {
                result = nullableModel
            }
        }

        return result
    }

    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: List<Address>) {
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter<List<Address>>(Types.newParameterizedType(List::class.java, Address::class.java)).toJson(value))
                .apply()
    }
}
