/*
 * Maps a MessagingToken property onto a JSON string in BasePreferencesHelper's preferences. It
 * uses the helper's resources to turn key into the preference name and the helper's Moshi adapter
 * for the conversion in both directions.
 */
package com.draviria.android.core.helper

import com.draviria.android.messaging.model.MessagingToken
import com.draviria.mobile.util.kotlin.Delegate
import kotlin.reflect.KProperty

class MessagingTokenPreferenceDelegate2(private val key: Int, private val default: MessagingToken) : Delegate<BasePreferencesHelper, MessagingToken> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): MessagingToken {
        var result = default
        // Passing null as the fallback tells a missing entry apart from a stored one; a missing
        // entry skips decoding, and default is returned.
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            val nullableModel = reference.moshi.adapter(MessagingToken::class.java).fromJson(value)

            if (nullableModel != null) {
                result = nullableModel
            }
        }

        return result
    }

    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: MessagingToken) {
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter(MessagingToken::class.java).toJson(value))
                .apply()
    }
}
