package com.draviria.android.feature.settings.api.domain

/**
 * The settings screens; each asks every IPreferenceProvider for its groups.
 */
enum class PreferenceCategory {
    MAIN,
    BACKGROUND,
    INFORMATION,
    AB_TESTS,
    DEBUG,
}
