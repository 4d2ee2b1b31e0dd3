package com.draviria.android.shared.utils.datetime

import android.text.format.DateFormat
import org.joda.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * How a date with its time is shown. [skeleton] names the fields (as in
 * [DateFormat.getBestDateTimePattern]); the locale orders them and picks the 12- or 24-hour clock.
 */
public enum class DateTimeStyle(internal val skeleton: String) {
    Message("dMMMyyyyjmm"),
}

public fun LocalDateTime.formatLocalized(style: DateTimeStyle, locale: Locale = Locale.getDefault()): String {
    val pattern = DateFormat.getBestDateTimePattern(locale, style.skeleton)
    return java.time.LocalDateTime.of(year, monthOfYear, dayOfMonth, hourOfDay, minuteOfHour)
        .format(DateTimeFormatter.ofPattern(pattern, locale))
}
