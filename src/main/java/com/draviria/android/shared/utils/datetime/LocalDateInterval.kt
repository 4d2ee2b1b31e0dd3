package com.draviria.android.shared.utils.datetime

import org.joda.time.LocalDate

/** The days from [start] to [end], both included. */
public data class LocalDateInterval(
    val start: LocalDate,
    val end: LocalDate,
)
