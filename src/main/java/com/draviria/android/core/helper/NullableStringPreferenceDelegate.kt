/*
 * Keeps an optional String in the helper's preferences, wrapped as JSON by Moshi instead of being
 * stored raw.
 */
package com.draviria.android.core.helper

import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

class NullableStringPreferenceDelegate(private val key: Int, private val default: String?) : Delegate<BasePreferencesHelper, String?> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): String? {
        var result = default
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            // Example: setting abc stores the quoted JSON string "abc", which decodes back to abc
            // here. A stored null decodes to null and leaves result at default.
            val nullableModel = reference.moshi.adapter(String::class.java).fromJson(value)

            if (nullableModel != null) {
                result = nullableModel
            }
        }

        return result
    }

    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: String?) {
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter(String::class.java).toJson(value))
                .apply()
    }
}
