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

    /** A switch kept under the key [key]; off until set. */
    fun createBoolean(
        coroutineScope: CoroutineScope,
        @StringRes key: Int,
        @StringRes title: Int,
        @StringRes summary: Int,
    ): IPreference
}
