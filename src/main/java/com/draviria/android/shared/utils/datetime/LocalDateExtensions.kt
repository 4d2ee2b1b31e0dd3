package com.draviria.android.shared.utils.datetime

import java.util.Locale

import org.joda.time.LocalDate

/**
 * @return Human-readable String representation
 */
public fun LocalDate.formatLocalized(style: DateStyle, locale: Locale = Locale.getDefault()): String =
    formatDate(java.time.LocalDate.of(year, monthOfYear, dayOfMonth), style, locale)
