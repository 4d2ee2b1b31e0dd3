/*
 * Formats kotlinx dates, times and durations for display in a locale, defaulting to the device's.
 * Dates and intervals go through formatDate with a DateStyle, and times use the locale's short
 * time format. Durations are built by hand from their components according to a DurationStyle.
 */
package com.draviria.android.shared.ui.compose.datetime

import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.DurationStyle
import com.draviria.android.shared.utils.datetime.KotlinLocalDateInterval
import com.draviria.android.shared.utils.datetime.formatDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.time.Duration
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalTime

/**
 * @return Human-readable String representation
 */
fun LocalDate.formatLocalized(style: DateStyle, locale: Locale = Locale.getDefault()): String =
    formatDate(toJavaLocalDate(), style, locale)

/**
 * Two dates that look the same in this style are shown once.
 */
fun KotlinLocalDateInterval.formatLocalized(style: DateStyle, locale: Locale = Locale.getDefault()): String {
    val from = dateFrom.formatLocalized(style, locale)
    val to = dateTo.formatLocalized(style, locale)
    // Two dates giving the same text, such as a one-day interval, are shown once. Otherwise both
    // are joined with a spaced en dash.
    return if (from == to) from else "$from \u2013 $to"
}

/**
 * The short style follows the locale, including its choice of 12- or 24-hour clock.
 */
fun LocalTime.formatLocalized(locale: Locale = Locale.getDefault()): String =
    toJavaLocalTime().format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT).withLocale(locale))

/**
 * locale is used only by GuaranteeExpiration.
 */
@Suppress("UNUSED_PARAMETER")
fun Duration.formatLocalized(style: DurationStyle, locale: Locale = Locale.getDefault()): String =
    toComponents { days, hours, minutes, seconds, _ ->
        when (style) {
            // Days fold into hours: 1 d 2 h 5 m gives "26h 5m", exactly 3 h gives "3h", and a zero
            // duration gives "0m". Seconds are ignored.
            DurationStyle.Itinerary -> listOfNotNull(
                (days * 24 + hours).takeIf { it != 0L }?.let { "${it}h" },
                minutes.takeIf { it != 0 || days * 24 + hours == 0L }?.let { "${it}m" },
            )
            // Starts at the first nonzero unit and keeps at most two. For example, 2 d 0 h 30 m
            // gives "2d", because take(2) drops the minutes and the zero hour is filtered out. 45
            // s gives "0m".
            DurationStyle.DeadlineRelative -> listOf(days to "d", hours.toLong() to "h", minutes.toLong() to "m")
                .dropWhile { it.first == 0L }
                .take(2)
                .filter { it.first != 0L }
                .map { "${it.first}${it.second}" }
                .ifEmpty { listOf("0m") }
            // Hours include days and are not padded, while minutes and seconds are two digits. For
            // example, 1 d 2 h 3 m 4 s gives "26:03:04".
            DurationStyle.GuaranteeExpiration -> listOf(
                "%d:%02d:%02d".format(locale, days * 24 + hours, minutes, seconds),
            )
        }.joinToString(separator = " ")
    }
