package com.draviria.android.shared.utils.datetime

import android.text.format.DateFormat

import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * How a date is shown. [skeleton] names the fields (as in [DateFormat.getBestDateTimePattern]); the locale
 * orders them. [yearWhenNotCurrent] styles add the year only to a date outside the current year.
 */
public enum class DateStyle(internal val skeleton: String, internal val yearWhenNotCurrent: Boolean = false) {
    Birthday("dMMMyyyy"),
    Calendar("EEEdMMM"),
    CalendarRange("dMMM"),
    CreditCardExpiration("MMyy"),
    CreditsExpiration("dMMMyyyy"),
    Deadline("dMMMyyyy"),
    DocumentExpiration("dMMMyyyy"),
    Itinerary("EEEdMMM"),
    ItineraryPresent("EEEdMMM", yearWhenNotCurrent = true),
    Message("dMMM"),
    Transaction("dMMMyyyy"),
}

/**
 * The one place a date turns into text: the joda and kotlinx dates are handed over as java.time dates.
 */
public fun formatDate(date: java.time.LocalDate, style: DateStyle, locale: Locale): String {
    val skeleton = if (style.yearWhenNotCurrent && date.year != java.time.LocalDate.now().year) {
        style.skeleton + "yyyy"
    } else {
        style.skeleton
    }
    val pattern = DateFormat.getBestDateTimePattern(locale, skeleton)
    return date.format(DateTimeFormatter.ofPattern(pattern, locale))
}
