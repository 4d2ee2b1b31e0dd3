/*
 * Saves a Version object as JSON under the preference named by the key resource and reads it back
 * through Kotlin's delegated-property convention.
 */
package com.draviria.android.core.helper

import com.draviria.android.initialization.model.Version
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

class VersionPreferenceDelegate(private val key: Int, private val default: Version) : Delegate<BasePreferencesHelper, Version> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): Version {
        // result holds default until a stored string decodes to a non-null Version, so reading
        // from an empty preference store returns default.
        var result = default
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            val nullableModel = reference.moshi.adapter(Version::class.java).fromJson(value)

            if (nullableModel != null) {
                result = nullableModel
            }
        }

        return result
    }

    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: Version) {
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter(Version::class.java).toJson(value))
                .apply()
    }
}
