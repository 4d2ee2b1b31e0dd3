/*
 * Formats a Joda LocalTime in the locale's short time style.
 */
package com.draviria.android.shared.utils.datetime

import java.util.Locale

import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * @return Human-readable String representation
 */
public fun LocalTime.formatLocalized(locale: Locale = Locale.getDefault()): String {
    // withLocale returns a copy, leaving the shared shortTime formatter untouched.
    return toString(DateTimeFormat.shortTime().withLocale(locale))
}
