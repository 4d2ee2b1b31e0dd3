package com.draviria.android.shared.utils.datetime

import kotlinx.datetime.LocalDate

/** The days from [dateFrom] to [dateTo], both included. */
public data class KotlinLocalDateInterval(
    val dateFrom: LocalDate,
    val dateTo: LocalDate,
)
