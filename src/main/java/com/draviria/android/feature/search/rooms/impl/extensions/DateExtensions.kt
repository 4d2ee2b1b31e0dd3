/*
 * Convert calendar dates between Joda-Time and kotlinx-datetime by copying year, month and day
 * unchanged.
 */
package com.draviria.android.feature.search.rooms.impl.extensions

import kotlinx.datetime.LocalDate

fun org.joda.time.LocalDate.toKotlinXLocalDate(): LocalDate =
    LocalDate(year, monthOfYear, dayOfMonth)

fun LocalDate.toJodaLocalDate(): org.joda.time.LocalDate =
    org.joda.time.LocalDate(this.year, this.monthNumber, this.dayOfMonth)
