package com.draviria.android.feature.settings.api.domain

/**
 * One row of a settings screen.
 */
interface IPreference {
    val key: String
}
