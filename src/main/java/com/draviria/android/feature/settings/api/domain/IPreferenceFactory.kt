package com.draviria.android.feature.settings.api.domain

/**
 * Makes the settings screens' preferences that are not kept in shared preferences (see
 * [ISharedPreferenceFactory] for those). Its members come with the settings part.
 */
interface IPreferenceFactory
