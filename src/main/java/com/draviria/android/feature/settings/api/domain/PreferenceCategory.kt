package com.draviria.android.feature.settings.api.domain

/**
 * The settings screens a preference can appear on.
 */
enum class PreferenceCategory {
    MAIN, INFORMATION, BACKGROUND, AB_TESTS, DEBUG
}
