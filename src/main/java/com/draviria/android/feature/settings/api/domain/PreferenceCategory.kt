package com.draviria.android.feature.settings.api.domain

/**
 * The settings screens a preference can appear on.
 */
enum class PreferenceCategory(val testTag: String) {
    MAIN("preferences_main"),
    INFORMATION("preferences_information"),
    BACKGROUND("preferences_background"),
    AB_TESTS("preferences_ab_tests"),
    DEBUG("preferences_debug"),
}
