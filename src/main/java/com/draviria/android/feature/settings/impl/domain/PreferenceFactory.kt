/*
 * Builds list preferences whose chosen key comes from a caller's flow and whose changes go back
 * only through the caller's callback. The key flow becomes a state held in the screen's scope, the
 * shown text is derived from it, and the entry keeps no value of its own.
 */
package com.draviria.android.feature.settings.impl.domain

import com.draviria.android.feature.settings.api.domain.IListPreference
import com.draviria.android.feature.settings.api.domain.IPreferenceFactory
import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Builds preferences over values their callers keep; a choice is written in [appScope], so it is
 * kept even when the screen closes at once.
 */
class PreferenceFactory(
    private val appScope: CoroutineScope,
) : IPreferenceFactory {

    override fun createList(
        coroutineScope: CoroutineScope,
        id: String,
        title: StringValue,
        values: Map<String, String>,
        key: Flow<String?>,
        isValueInsteadOfSummary: Boolean,
        onSet: suspend (String) -> Unit,
    ): IListPreference {
        // Collection starts at once, but the key is null until the caller's flow first emits, so
        // the entry shows no choice until then.
        val keyState = key.stateIn(coroutineScope, SharingStarted.Eagerly, null)
        // A null key, or one not in [values], shows the empty string; e.g. key "b" with values of
        // only "a" to "A" shows "".
        val valueState = keyState.map { values[it].orEmpty() }
            .stateIn(coroutineScope, SharingStarted.Eagerly, "")

        return object : IListPreference {
            override val id: String = id
            override val title: StringValue = title
            override val key: StateFlow<String?> = keyState
            override val value: StateFlow<String> = valueState
            override val values: Map<String, String> = values
            override val isValueInsteadOfSummary: Boolean = isValueInsteadOfSummary

            override fun setValue(key: String) {
                // Returns at once; key and value change only when the caller's flow emits the
                // stored key, not from this call itself.
                appScope.launch { onSet(key) }
            }
        }
    }
}
