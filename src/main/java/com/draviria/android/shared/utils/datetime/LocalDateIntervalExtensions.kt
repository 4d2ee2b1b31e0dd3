/*
 * Formats a date interval as localized text using each endpoint's own formatter.
 */
package com.draviria.android.shared.utils.datetime

import android.annotation.SuppressLint

import java.util.Locale

/**
 * @return Human-readable String representation
 */
@SuppressLint("DeprecatedFeatureDetector")
public fun LocalDateInterval.formatLocalized(dateStyle: DateStyle, locale: Locale = Locale.getDefault()): String {
    val startDate = start.formatLocalized(dateStyle, locale)
    val endDate = end.formatLocalized(dateStyle, locale)

    // Identical formatted ends print once; otherwise both are joined by an en dash.
    return if (startDate == endDate) startDate
    else "$startDate \u2013 $endDate"
}
