/*
 * Turns shared preference keys into settings entries that read and write them directly. Each
 * entry's value is a StateFlow fed by a change listener, so writes made here or anywhere else in
 * the app reach the screen. The state starts from a read on the calling thread, then the flow
 * re-reads on the IO dispatcher. Writes use apply, so they return before the file is written.
 */
package com.draviria.android.feature.settings.impl.domain

import android.content.Context
import android.content.SharedPreferences
import com.draviria.android.feature.settings.api.domain.IBooleanPreference
import com.draviria.android.feature.settings.api.domain.IEditableStringPreference
import com.draviria.android.feature.settings.api.domain.IPreference
import com.draviria.android.feature.settings.api.domain.ISharedPreferenceFactory
import com.draviria.android.feature.settings.api.domain.IStringPreference
import com.draviria.android.shared.utils.StringValue
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Preferences kept in the app's shared preferences, under the key a string resource names (the
 * key their readers use).
 */
class SharedPreferenceFactory(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val dispatchers: Dispatchers,
) : ISharedPreferenceFactory {

    /**
     * The key is resolved from its resource once; both variants share one flow, and only the
     * editable one carries an id, equal to that key, so an edit dialog can find it again.
     */
    override fun createCustomUrlString(
        coroutineScope: CoroutineScope,
        keyRes: Int,
        titleRes: Int,
        defaultValue: String,
        order: Int,
        isEditable: Boolean,
    ): IPreference {
        val key = context.getString(keyRes)
        val url = stringFlow(coroutineScope, key, defaultValue)

        return if (isEditable) {
            object : IEditableStringPreference {
                override val id: String = key
                override val title: StringValue = StringValue.SimpleString(titleRes)
                override val value: StateFlow<String> = url
                override val ordinal: Int = order
                override val isSummaryCopyable: Boolean = true

                override fun setValue(value: String) {
                    sharedPreferences.edit().putString(key, value).apply()
                }

                /**
                 * Only values OkHttp parses as an http or https URL pass; anything else, blank
                 * included, gets the message.
                 */
                override fun validate(value: String): String? =
                    if (value.toHttpUrlOrNull() == null) "Not a valid URL" else null
            }
        } else {
            // Read-only: it shows the stored URL or the default and has no id, so no edit dialog
            // can look it up.
            object : IStringPreference {
                override val title: StringValue = StringValue.SimpleString(titleRes)
                override val value: StateFlow<String> = url
                override val ordinal: Int = order
                override val isSummaryCopyable: Boolean = true
            }
        }
    }

    override fun createBoolean(coroutineScope: CoroutineScope, key: Int, title: Int, summary: Int): IPreference {
        val prefKey = context.getString(key)
        // Reads false while the key has never been set.
        val flag = valueFlow(coroutineScope, prefKey) { it.getBoolean(prefKey, false) }

        return object : IBooleanPreference {
            override val title: StringValue = StringValue.SimpleString(title)
            override val summary: StringValue = StringValue.SimpleString(summary)
            override val value: StateFlow<Boolean> = flag

            override fun setValue(value: Boolean) {
                sharedPreferences.edit().putBoolean(prefKey, value).apply()
            }
        }
    }

    /**
     * A missing key or a stored null falls back to [defaultValue].
     */
    private fun stringFlow(coroutineScope: CoroutineScope, key: String, defaultValue: String): StateFlow<String> =
        valueFlow(coroutineScope, key) { it.getString(key, null) ?: defaultValue }

    /**
     * The value under [key], again whenever it changes.
     */
    private fun <T> valueFlow(coroutineScope: CoroutineScope, key: String, read: (SharedPreferences) -> T): StateFlow<T> =
        callbackFlow {
            // The listener hears about every key in the file and re-reads only for [key]; a
            // removed key reads as its default again. The awaitClose block keeps it referenced,
            // which matters because SharedPreferences does not hold its listeners strongly.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changed ->
                if (changed == key) trySend(read(prefs))
            }
            // Registered before the first read, so a change landing between the two is not missed.
            sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
            // Re-sends the current value once collection starts, in case it changed after the
            // state's initial read.
            send(read(sharedPreferences))
            // Unregistered only when the scope ends, since Eagerly keeps collecting until then.
            awaitClose { sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
        }
            .flowOn(dispatchers.IO)
            .stateIn(coroutineScope, SharingStarted.Eagerly, read(sharedPreferences))
}
