package com.draviria.android.feature.settings.api.domain

import com.draviria.android.shared.utils.StringValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Makes preferences whose value is kept by the caller.
 */
interface IPreferenceFactory {

    /**
     * A list preference showing the entry of [values] whose key [key] gives; choosing one calls
     * [onSet] with its key.
     */
    fun createList(
        coroutineScope: CoroutineScope,
        id: String,
        title: StringValue,
        values: Map<String, String>,
        key: Flow<String?>,
        isValueInsteadOfSummary: Boolean,
        onSet: suspend (String) -> Unit,
    ): IListPreference
}
