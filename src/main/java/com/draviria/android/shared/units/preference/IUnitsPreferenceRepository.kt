package com.draviria.android.shared.units.preference

import kotlinx.coroutines.flow.StateFlow

/**
 * The user's choice of units: metric, or imperial when false.
 */
interface IUnitsPreferenceRepository {

    fun isUsingMetricSystem(): StateFlow<Boolean>

    fun setUsingMetricSystem(isMetric: Boolean)
}
