/*
 * Backs a List<String> property of BasePreferencesHelper with a JSON array stored under the text
 * of a string-resource key. Reads decode it with the helper's Moshi adapter and writes encode it;
 * for example, a list of a and b is saved as ["a","b"].
 */
package com.draviria.android.core.helper

import androidx.annotation.StringRes
import com.draviria.mobile.util.kotlin.Delegate
import com.squareup.moshi.Types
import kotlin.reflect.KProperty

@Suppress("UNCHECKED_CAST")
internal class StringListPreference(
    @StringRes private val key: Int,
    private val defaultValue: List<String>,
) : Delegate<BasePreferencesHelper, List<String>> {

    override operator fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): List<String> {
        val list = reference.preferences.getString(reference.resources.getString(key), null)?.let {
            // The parameterized type gives Moshi the element type, which the List class alone
            // lacks; a missing key or JSON null returns the default.
            reference.moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).fromJson(it)
        }

        return list ?: defaultValue
    }

    override operator fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: List<String>) {
        reference.preferences.edit()
            .putString(
                reference.resources.getString(key),
                reference.moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java)).toJson(value)
            )
            .apply()
    }
}
