package com.draviria.android.shared.ui.compose.datetime

import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.DurationStyle
import java.util.Locale
import kotlin.time.Duration
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime

/*
 * The same formatting called with the value as the first argument. In a file of its own: on the JVM these
 * have the signatures of the extensions in DateTimeFormatting.kt.
 */

fun formatLocalized(value: LocalDate, style: DateStyle, locale: Locale = Locale.getDefault()): String =
    value.formatLocalized(style, locale)

fun formatLocalized(value: LocalTime, locale: Locale = Locale.getDefault()): String = value.formatLocalized(locale)

fun formatLocalized(value: Duration, style: DurationStyle, locale: Locale = Locale.getDefault()): String =
    value.formatLocalized(style, locale)
