package com.draviria.android.shared.units

/**
 * The system units are shown in; callers may override the user's one.
 */
enum class MeasurementSystem {
    Metric, Imperial
}
