/*
 * Extensions that turn an api DateRange into LocalDate boundaries and check whether a range covers
 * a single day.
 */
@file:JvmName("CalendarDateRangeKt")

package com.draviria.android.feature.search.calendar.impl.ui.viewmodel

import com.draviria.android.feature.search.travelparams.api.DateRange

import org.joda.time.LocalDate

fun DateRange.toCalendarDateRange() =
    CalendarDateRange(LocalDate(this.firstDate), LocalDate(this.lastDate))

fun CalendarDateRange.isSpecific() = firstDate == lastDate
