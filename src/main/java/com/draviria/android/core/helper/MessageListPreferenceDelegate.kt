/*
 * Keeps a List<Message> in the helper's preferences as a JSON array, encoding and decoding it
 * through a List<Message> adapter from the helper's Moshi instance. Every write replaces the full
 * list, so adding one message means reading the list, changing it and setting it back.
 */
package com.draviria.android.core.helper

import com.draviria.mobile.util.kotlin.Delegate
import com.squareup.moshi.Types
import com.evtevia.skypicker.model.notification.logic.Message
import kotlin.reflect.KProperty

class MessageListPreferenceDelegate(private val key: Int, private val default: List<Message>) : Delegate<BasePreferencesHelper, List<Message>> {

    override fun getValue(reference: BasePreferencesHelper, property: KProperty<*>): List<Message> {
        var result = default
        val value = reference.preferences.getString(reference.resources.getString(key), null)

        if (value != null) {
            val nullableModel = reference.moshi.adapter<List<Message>>(Types.newParameterizedType(List::class.java, Message::class.java)).fromJson(value)

            if (nullableModel != null) {
                result = nullableModel
            }
        }

        return result
    }

    override fun setValue(reference: BasePreferencesHelper, property: KProperty<*>, value: List<Message>) {
        // The preference name is looked up from the key resource here just as in getValue, so both
        // sides read and write the same entry.
        reference.preferences
                .edit()
                .putString(reference.resources.getString(key), reference.moshi.adapter<List<Message>>(Types.newParameterizedType(List::class.java, Message::class.java)).toJson(value))
                .apply()
    }
}
