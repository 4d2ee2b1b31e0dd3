/*
 * Converts and formats physical quantities and date-time values into display strings that follow
 * the app's locale. Lengths enter formatLength in meters and masses enter formatMass in grams.
 * Each picks metric or imperial units, either explicitly or through isUsingMetricSystem, then
 * scales the value, rounds it in formatDecimal and appends a unit name read lazily from resources.
 * The date and time overloads funnel LocalDate, LocalTime and LocalDateTime values into a
 * DateTime, then into a java.text formatter whose time zone is set to that DateTime's own zone.
 * The parsing helpers go the other way: they read text with a Joda pattern in UTC and return null
 * on any failure.
 */
package com.draviria.android.core.helper

import android.content.Context
import android.text.format.DateFormat
import com.draviria.android.architecture.helper.Helper
import com.skypicker.main.R
import com.evtevia.skypicker.extension.toDateTimeInUtc
import com.evtevia.skypicker.extension.toLocalDateTimeAtStartOfDay
import com.evtevia.skypicker.extension.toLocalDateTimeToday
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.chrono.ISOChronology
import org.joda.time.format.DateTimeFormat

/**
 * context is used only for the 24-hour setting, resources only for unit names, and localesHelper
 * only for the country code that decides between metric and imperial.
 */
class UnitsHelper(private val context: Context,
                  private val resources: ResourcesHelper,
                  private val localesHelper: LocalesHelper) : Helper() {

    /**
     * Picks which java.text.DateFormat factory createDateFormat uses: date and time together, date
     * only, or time only.
     */
    enum class TimeOutput { DATE_TIME, DATE, TIME }

    /**
     * Maps one-to-one onto DateFormat SHORT through FULL. Month and day-of-week formatting only
     * tell SHORT (abbreviated name) apart from every other style (full name).
     */
    enum class TimeStyle { SHORT, MEDIUM, LONG, FULL }

    /**
     * BY_LOCALE defers to isUsingMetricSystem on each call, while METRIC and IMPERIAL force the
     * unit system whatever the country.
     */
    enum class LengthSystem { BY_LOCALE, METRIC, IMPERIAL }

    /**
     * Chooses the unit pair: KM_MI gives kilometers or miles, and CM_IN gives centimeters or
     * inches.
     */
    enum class LengthScale { KM_MI, CM_IN }

    enum class MassSystem { BY_LOCALE, METRIC, IMPERIAL }

    enum class MassScale { KG_LB }

    /**
     * Country codes are compared after uppercasing, and any code not in this set counts as metric.
     */
    private val imperialCountries = setOf("US", "MM", "LR")

    /**
     * Unit names are read from resources on first use and then cached; a null result falls back to
     * an empty string.
     */
    private val kilometer by lazy { resources.getString(R.string.android_kilometer_unit) ?: "" }
    private val centimeter by lazy { resources.getString(R.string.android_centimeter_unit) ?: "" }
    private val mile by lazy { resources.getString(R.string.android_mile_unit) ?: "" }
    private val inch by lazy { resources.getString(R.string.android_inch_unit) ?: "" }

    private val kilogram by lazy { resources.getString(R.string.android_kilogram_unit) ?: "" }
    private val pound by lazy { resources.getString(R.string.android_pound_unit) ?: "" }

    /**
     * Reads the user's system 12/24-hour preference through the context. No formatter in this
     * class consults it, so they follow the locale's own style.
     */
    fun is24HourFormatEnabled() = DateFormat.is24HourFormat(context)

    fun isUsingMetricSystem(): Boolean {
        val locale = localesHelper.countryCode
        // Example: a country code of "us" is uppercased to "US", found in the set, and the result
        // is false.
        return !imperialCountries.contains(locale.uppercase(Locale.ROOT))
    }

    fun convertTextToLocalDateTime(text: String, pattern: String): LocalDateTime? {
        // Every Throwable is caught, so both a malformed pattern and text that does not match it
        // end in null.
        return try {
            DateTimeFormat.forPattern(pattern)
                    .withZoneUTC()
                    .parseLocalDateTime(text)
        } catch (throwable: Throwable) {
            null
        }
    }

    fun convertTextToDateTime(text: String, pattern: String): DateTime? {
        // Unlike the LocalDateTime variant, the result carries a zone, and that zone is UTC
        // because the formatter is set withZoneUTC.
        return try {
            DateTimeFormat.forPattern(pattern)
                    .withZoneUTC()
                    .parseDateTime(text)
        } catch (throwable: Throwable) {
            null
        }
    }

    fun convertIntervalToNights(interval: Interval): Int {
        // Both ends are truncated to midnight in their own zones before whole days are counted, so
        // times of day are ignored. For example, 23:00 on the 1st to 01:00 on the 2nd gives 1
        // night, and an end before the start gives a negative count.
        return Days.daysBetween(
                interval.start.withTimeAtStartOfDay(),
                interval.end.withTimeAtStartOfDay())
                .days
    }

    fun convertTextToLocalDate(text: String, pattern: String): LocalDate? {
        // Uses the same error handling as the other parsers; only the date fields of the result
        // are kept.
        return try {
            DateTimeFormat.forPattern(pattern)
                    .withZoneUTC()
                    .parseLocalDate(text)
        } catch (throwable: Throwable) {
            null
        }
    }

    /**
     * Rounds with roundToInt after the double conversion: 10 cm is 3.937 in and becomes 4.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun convertCentimetersToInches(value: Int): Int =
            convertCentimetersToInches(value.toDouble()).roundToInt()

    fun convertCentimetersToInches(value: Double): Double =
            value / 2.54

    fun convertCentimetersToMeters(value: Double): Double =
            value / 100

    /**
     * Dividing by 1e-3 multiplies by 1000, so 2.5 km becomes 2500 m.
     */
    fun convertKilometersToMeters(value: Double): Double =
            value / 1e-3

    /**
     * Same scaling as for kilometers: 1.2 kg becomes 1200 g, the unit formatMass expects.
     */
    fun convertKilogramsToGrams(value: Double): Double =
            value / 1e-3

    @Suppress("NOTHING_TO_INLINE")
    inline fun formatCentimeters(value: Int) =
            formatCentimeters(value.toDouble())

    @Suppress("NOTHING_TO_INLINE")
    inline fun formatCentimeters(value: Double,
                                 precision: Int = 0,
                                 isLongSuffix: Boolean = true): String {
        // formatLength takes meters, so centimeters are divided by 100 here and multiplied back in
        // the CM_IN metric branch. 180 cm becomes 1.8 m, which prints as "180" plus the centimeter
        // name, or in imperial as 1.8 × 39.37 = 70.87, rounded to "71" plus the inch name.
        return formatLength(convertCentimetersToMeters(value),
                LengthSystem.BY_LOCALE,
                LengthScale.CM_IN,
                precision,
                isLongSuffix = isLongSuffix)
    }

    /**
     * Expects the value in meters. Each branch multiplies by the factor paired with its unit name,
     * rounds through formatDecimal and appends the suffix.
     */
    fun formatLength(value: Double,
                     lengthSystem: LengthSystem = LengthSystem.BY_LOCALE,
                     lengthScale: LengthScale = LengthScale.CM_IN,
                     precision: Int = 0,
                     hasWhitespaceBeforeSuffix: Boolean = false,
                     isLongSuffix: Boolean = true): String {
        // isUsingMetricSystem is evaluated here and again in the else-if condition, so BY_LOCALE
        // is resolved against the country code current at call time.
        return if ((lengthSystem == LengthSystem.BY_LOCALE && isUsingMetricSystem()) ||
                lengthSystem == LengthSystem.METRIC) {
            when (lengthScale) {
                // Example: 5000 m with precision 1 gives "5.0" plus the kilometer name. In
                // imperial the same input gives 5000 × 0.000621… = 3.1 plus the mile name.
                LengthScale.KM_MI -> formatDecimal(value * 1e-3, precision, hasWhitespaceBeforeSuffix) +
                        getUnitSuffix(kilometer, isLongSuffix)
                LengthScale.CM_IN -> formatDecimal(value * 100, precision, hasWhitespaceBeforeSuffix) +
                        getUnitSuffix(centimeter, isLongSuffix)
            }
        } else if ((lengthSystem == LengthSystem.BY_LOCALE && !isUsingMetricSystem()) ||
                lengthSystem == LengthSystem.IMPERIAL) {
            when (lengthScale) {
                LengthScale.KM_MI -> formatDecimal(value * 0.0006213727366498067, precision, hasWhitespaceBeforeSuffix) +
                        getUnitSuffix(mile, isLongSuffix)
                LengthScale.CM_IN -> formatDecimal(value * 39.37007874015748, precision, hasWhitespaceBeforeSuffix) +
                        getUnitSuffix(inch, isLongSuffix)
            }
        } else {
            throw IllegalArgumentException("Could not determine length system.")
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun formatKilograms(value: Int) =
            formatKilograms(value.toDouble())

    /**
     * formatMass works in grams, so kilograms are scaled up first. 20 kg becomes 20000 g, which
     * prints as "20" plus the kilogram name, or in imperial as 20000 × 0.0022046 = 44.09, printed
     * "44" with the pound name.
     */
    @Suppress("NOTHING_TO_INLINE")
    inline fun formatKilograms(value: Double,
                               precision: Int = 0,
                               isLongSuffix: Boolean = true)
            = formatMass(convertKilogramsToGrams(value),
            MassSystem.BY_LOCALE,
            MassScale.KG_LB,
            precision,
            isLongSuffix = isLongSuffix)

    /**
     * Has the same branch structure as formatLength but a single scale, and the value must be in
     * grams.
     */
    fun formatMass(value: Double,
                   massSystem: MassSystem = MassSystem.BY_LOCALE,
                   massScale: MassScale = MassScale.KG_LB,
                   precision: Int = 0,
                   hasWhitespaceBeforeSuffix: Boolean = false,
                   isLongSuffix: Boolean = true): String {
        return if ((massSystem == MassSystem.BY_LOCALE && isUsingMetricSystem()) ||
                massSystem == MassSystem.METRIC) {
            when (massScale) {
                MassScale.KG_LB -> formatDecimal(value * 1e-3, precision, hasWhitespaceBeforeSuffix) +
                        getUnitSuffix(kilogram, isLongSuffix)
            }
        } else if ((massSystem == MassSystem.BY_LOCALE && !isUsingMetricSystem()) ||
                massSystem == MassSystem.IMPERIAL) {
            when (massScale) {
                MassScale.KG_LB -> formatDecimal(value * 0.002204622621848776, precision, hasWhitespaceBeforeSuffix) +
                        getUnitSuffix(pound, isLongSuffix)
            }
        } else {
            throw IllegalArgumentException("Could not determine length system.")
        }
    }

    /**
     * A dayTime period type has no years, months or weeks, so the whole length lands in days,
     * hours, minutes, seconds and millis, with 24-hour days under UTC. For example, 90,061,000 ms
     * becomes "1d 1h 1m 1s".
     */
    fun formatDuration(duration: Duration): String =
            formatPeriod(duration.toPeriod(PeriodType.dayTime(),
                    ISOChronology.getInstanceUTC()))

    fun formatPeriod(period: Period): String {
        // Only days through seconds are read, so any weeks, months, years or milliseconds in the
        // period are not shown.
        val tokens = listOf(period.days, period.hours, period.minutes, period.seconds)
        val units = listOf("d ", "h ", "m ", "s ")

        // The printed range runs from the first to the last non-zero unit and keeps zeros inside
        // it. For example, 2 days, 0 hours, 5 minutes and 0 seconds gives "2d 0h 5m", and a period
        // with all four at zero gives an empty string.
        val start = tokens.indexOfFirst { it != 0 }
        val end = tokens.indexOfLast { it != 0 }

        return if (start >= 0 && end >= 0) {
            val builder = StringBuilder()

            IntRange(start, end).forEach {
                builder.append(tokens[it])
                builder.append(units[it])
            }

            // trim removes the trailing space left by the last unit label.
            builder.toString().trim()
        } else {
            ""
        }
    }

    /**
     * These shorthand overloads fix the style to SHORT and use the device's default locale.
     */
    fun formatTime(time: DateTime) =
            formatTime(time, TimeOutput.DATE_TIME, TimeStyle.SHORT, Locale.getDefault())

    fun formatTime(time: DateTime, output: TimeOutput) =
            formatTime(time, output, TimeStyle.SHORT, Locale.getDefault())

    fun formatTime(time: LocalDateTime) =
            formatTime(time, TimeOutput.DATE_TIME, TimeStyle.SHORT, Locale.getDefault())

    fun formatTime(time: LocalDateTime, output: TimeOutput) =
            formatTime(time, output, TimeStyle.SHORT, Locale.getDefault())

    fun formatTime(localDate: LocalDate,
                   timeStyle: TimeStyle = TimeStyle.SHORT,
                   locale: Locale = Locale.getDefault()): String {
        // A date is formatted through its start-of-day value with DATE output, so the time part
        // never appears.
        val time = localDate.toLocalDateTimeAtStartOfDay()
        return formatTime(time, TimeOutput.DATE, timeStyle, locale)
    }

    fun formatTime(localTime: LocalTime,
                   timeStyle: TimeStyle = TimeStyle.SHORT,
                   locale: Locale = Locale.getDefault()): String {
        // The time is placed on a date with toLocalDateTimeToday, and TIME output hides that date.
        val time = localTime.toLocalDateTimeToday()
        return formatTime(time, TimeOutput.TIME, timeStyle, locale)
    }

    fun formatTime(localDateTime: LocalDateTime,
                   timeOutput: TimeOutput = TimeOutput.DATE_TIME,
                   timeStyle: TimeStyle = TimeStyle.SHORT,
                   locale: Locale = Locale.getDefault()): String {
        // After conversion with toDateTimeInUtc, the DateTime overload formats in the zone of the
        // converted value, not the device's zone.
        val time = localDateTime.toDateTimeInUtc()
        return formatTime(time, timeOutput, timeStyle, locale)
    }

    fun formatTime(dateTime: DateTime,
                   timeOutput: TimeOutput = TimeOutput.DATE_TIME,
                   timeStyle: TimeStyle = TimeStyle.SHORT,
                   locale: Locale = Locale.getDefault()): String {
        // The formatter's zone is set from the DateTime's own zone. Without this, java.text would
        // render the instant in the device's default zone and shift the printed wall-clock time.
        val zone = dateTime.zone.toTimeZone()
        val format = createDateFormat(
                timeOutput, timeStyle, locale, zone)

        return format.format(dateTime.toDate()).orEmpty()
    }

    fun formatTimeWithPattern(localDateTime: LocalDateTime,
                              pattern: String,
                              locale: Locale = Locale.getDefault()): String {
        val time = localDateTime.toDateTimeInUtc()
        return formatTimeWithPattern(time, pattern, locale)
    }

    fun formatTimeWithPattern(dateTime: DateTime,
                              pattern: String,
                              locale: Locale = Locale.getDefault()): String {
        // The pattern uses SimpleDateFormat syntax, and nothing here catches the exception an
        // invalid pattern throws. The zone is set for the same reason as in formatTime.
        val format = SimpleDateFormat(pattern, locale).apply {
            timeZone = dateTime.zone.toTimeZone()
        }

        return format.format(dateTime.toDate()).orEmpty()
    }

    fun formatTimeWithSkeleton(localDateTime: LocalDateTime,
                               skeleton: String,
                               locale: Locale = Locale.getDefault()): String {
        val time = localDateTime.toDateTimeInUtc()
        return formatTimeWithSkeleton(time, skeleton, locale)
    }

    fun formatTimeWithSkeleton(dateTime: DateTime,
                               skeleton: String,
                               locale: Locale): String {
        // Android orders and adjusts the skeleton's fields for the locale. The resulting pattern
        // goes through formatTimeWithPattern, so the DateTime's zone still applies.
        val pattern = DateFormat.getBestDateTimePattern(locale, skeleton)
        return formatTimeWithPattern(dateTime, pattern, locale)
    }

    fun formatTimeOfDay(hourOfDay: Int,
                        minuteOfHour: Int,
                        timeStyle: TimeStyle = TimeStyle.SHORT,
                        locale: Locale = Locale.getDefault()): String {
        // LocalTime throws for hours outside 0–23 or minutes outside 0–59.
        return formatTime(LocalTime(hourOfDay, minuteOfHour), timeStyle, locale)
    }

    fun formatMonthOfYear(monthOfYear: Int,
                          timeStyle: TimeStyle = TimeStyle.SHORT,
                          locale: Locale = Locale.getDefault()): String {
        // Only the month matters. The fixed carrier date uses day 1, which exists in every month,
        // and a month outside 1–12 makes withMonthOfYear throw.
        val time = LocalDateTime(1990, 1, 1, 0, 0).withMonthOfYear(monthOfYear)
        return formatMonthOfYear(time, timeStyle, locale)
    }

    fun formatMonthOfYear(localDateTime: LocalDateTime,
                          timeStyle: TimeStyle,
                          locale: Locale): String {
        val time = localDateTime.toDateTimeInUtc()
        return formatMonthOfYear(time, timeStyle, locale)
    }

    fun formatMonthOfYear(dateTime: DateTime,
                          timeStyle: TimeStyle,
                          locale: Locale): String {
        val zone = dateTime.zone.toTimeZone()
        // SHORT selects the abbreviated standalone month name ("LLL") and every other style the
        // full standalone name.
        val format = createMonthDateFormat(timeStyle, locale, zone)
        return format.format(dateTime.toDate()).orEmpty()
    }

    fun formatDayOfWeek(dayOfWeek: Int,
                        timeStyle: TimeStyle = TimeStyle.SHORT,
                        locale: Locale = Locale.getDefault()): String {
        // withDayOfWeek moves within the same ISO week, so 1 is Monday and 7 is Sunday; any other
        // value throws.
        val time = LocalDateTime(1990, 1, 1, 0, 0).withDayOfWeek(dayOfWeek)
        return formatDayOfWeek(time, timeStyle, locale)
    }

    fun formatDayOfWeek(localDateTime: LocalDateTime,
                        timeStyle: TimeStyle,
                        locale: Locale): String {
        val time = localDateTime.toDateTimeInUtc()
        return formatDayOfWeek(time, timeStyle, locale)
    }

    fun formatDayOfWeek(dateTime: DateTime,
                        timeStyle: TimeStyle,
                        locale: Locale): String {
        val zone = dateTime.zone.toTimeZone()
        val format = createDayDateFormat(timeStyle, locale, zone)
        return format.format(dateTime.toDate()).orEmpty()
    }

    fun formatInterval(interval: Interval,
                       timeOutput: TimeOutput = TimeOutput.DATE_TIME,
                       timeStyle: TimeStyle = TimeStyle.SHORT,
                       locale: Locale = Locale.getDefault()): String {
        // Each end gets its own formatter in its own zone, so an interval that spans zones prints
        // each end in its local time.
        val formats = Pair(
                createDateFormat(timeOutput, timeStyle, locale, interval.start.zone.toTimeZone()),
                createDateFormat(timeOutput, timeStyle, locale, interval.end.zone.toTimeZone()))

        val values = Pair(
                formats.first.format(interval.start.toDate()).orEmpty(),
                formats.second.format(interval.end.toDate()).orEmpty())

        // Equal strings collapse to one value: with DATE output, an interval inside a single day
        // prints one date instead of "date — date".
        return if (values.first == values.second) {
            values.first
        } else {
            "${values.first} — ${values.second}"
        }
    }

    fun formatIntervalWithSkeleton(interval: Interval,
                                   skeleton: String,
                                   locale: Locale = Locale.getDefault()): String {
        // Each end is formatted in its own zone through the skeleton pattern, and, as in
        // formatInterval, identical results print once.
        val values = Pair(
                formatTimeWithSkeleton(interval.start, skeleton, locale),
                formatTimeWithSkeleton(interval.end, skeleton, locale))

        return if (values.first != values.second) {
            "${values.first} — ${values.second}"
        } else {
            values.first
        }
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun createDateFormat(output: TimeOutput,
                                        style: TimeStyle,
                                        locale: Locale,
                                        zone: TimeZone): java.text.DateFormat {
        // DATE_TIME uses the same style for both the date and the time parts.
        val dateFormatStyle = style.toDateFormatStyle()
        val format = when (output) {
            TimeOutput.DATE_TIME -> java.text.DateFormat.getDateTimeInstance(dateFormatStyle, dateFormatStyle, locale)
            TimeOutput.DATE -> java.text.DateFormat.getDateInstance(dateFormatStyle, locale)
            TimeOutput.TIME -> java.text.DateFormat.getTimeInstance(dateFormatStyle, locale)
        }

        // A new formatter is built on each call, so setting its zone affects only this call.
        format.timeZone = zone
        return format
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun TimeStyle.toDateFormatStyle() =
            when (this) {
                TimeStyle.SHORT -> java.text.DateFormat.SHORT
                TimeStyle.MEDIUM -> java.text.DateFormat.MEDIUM
                TimeStyle.LONG -> java.text.DateFormat.LONG
                TimeStyle.FULL -> java.text.DateFormat.FULL
            }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun createMonthDateFormat(style: TimeStyle,
                                             locale: Locale,
                                             zone: TimeZone) =
            SimpleDateFormat(when (style) {
                TimeStyle.SHORT -> "LLL"
                else -> "LLLL"
            }, locale).apply {
                timeZone = zone
            }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun createDayDateFormat(style: TimeStyle,
                                           locale: Locale,
                                           zone: TimeZone) =
            SimpleDateFormat(when (style) {
                TimeStyle.SHORT -> "EEE"
                else -> "EEEE"
            }, locale).apply {
                timeZone = zone
            }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun formatDecimal(value: Double,
                                     precision: Int,
                                     hasWhitespaceBeforeSuffix: Boolean): String {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 2.345 rounds
        // HALF_UP to 2.35 at precision 2 without being affected by its binary form. At precision
        // 0, 2.5 becomes 3.
        var decimal = BigDecimal.valueOf(value).setScale(precision, RoundingMode.HALF_UP)

        // When hasWhitespaceBeforeSuffix is true, trailing zeros are stripped, so 2.50 becomes
        // 2.5. toPlainString then keeps a stripped 100 from printing as 1E+2.
        if (hasWhitespaceBeforeSuffix) {
            decimal = decimal.stripTrailingZeros()
        }

        return decimal.toPlainString()
    }

    @Suppress("NOTHING_TO_INLINE")
    private inline fun getUnitSuffix(suffix: String, isLong: Boolean): String {
        // The leading space separates the number from the unit name. When isLong is false, no unit
        // name is appended at all.
        return if (isLong) " $suffix" else ""
    }
}
