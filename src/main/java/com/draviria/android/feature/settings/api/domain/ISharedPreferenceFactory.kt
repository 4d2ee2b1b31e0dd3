package com.draviria.android.feature.settings.api.domain

import androidx.annotation.StringRes
import kotlinx.coroutines.CoroutineScope

/**
 * Makes preferences stored in the app's shared preferences.
 */
interface ISharedPreferenceFactory {

    /** An editable URL kept under the key [keyRes]; [defaultValue] until one is set. */
    fun createCustomUrlString(
        coroutineScope: CoroutineScope,
        @StringRes keyRes: Int,
        @StringRes titleRes: Int,
        defaultValue: String,
        order: Int,
        isEditable: Boolean,
    ): IPreference
}
