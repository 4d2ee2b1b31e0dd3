package com.draviria.android.shared.ui.compose.datetime

import android.text.format.DateFormat
import com.draviria.android.shared.utils.datetime.ZonedDateTimeStyle
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

/**
 * The moment in the device's time zone, its fields ordered by the locale.
 */
fun Instant.formatLocalized(style: ZonedDateTimeStyle, locale: Locale = Locale.getDefault()): String {
    val pattern = DateFormat.getBestDateTimePattern(locale, style.skeleton)
    return toJavaInstant().atZone(ZoneId.systemDefault()).format(DateTimeFormatter.ofPattern(pattern, locale))
}
