/*
 * Holds the units choice in a state flow that is seeded from shared preferences once, at
 * construction. Each set writes the preference and then updates the flow, so readers see the
 * change at once.
 */
package com.draviria.android.shared.units.preference

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Keeps the units choice in the app's shared preferences; metric until the user picks imperial.
 */
class UnitsPreferenceRepository(
    private val sharedPreferences: SharedPreferences,
) : IUnitsPreferenceRepository {

    private val isMetric = MutableStateFlow(sharedPreferences.getBoolean(KEY_METRIC, true))

    override fun isUsingMetricSystem(): StateFlow<Boolean> = isMetric.asStateFlow()

    override fun setUsingMetricSystem(isMetric: Boolean) {
        // apply() writes the preference to disk in the background, while the flow below is updated
        // straight away.
        sharedPreferences.edit().putBoolean(KEY_METRIC, isMetric).apply()
        this.isMetric.value = isMetric
    }

    private companion object {
        const val KEY_METRIC = "pref_key_units_metric"
    }
}
