/*
 * Builds shared request pieces: ids and slugs from a departure or a destination, and a date range
 * from two dates.
 */
package com.draviria.android.feature.search.results.api.network

import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import kotlinx.datetime.LocalDate

interface ICommonInputFactory {
    interface IIdsAndSlugsInput

    interface IDateRangeInput

    /**
     * Each builder here may return null, so callers must handle a missing input.
     */
    fun createIdsAndSlugs(departure: Departure): IIdsAndSlugsInput?

    fun createIdsAndSlugs(destination: Destination): IIdsAndSlugsInput?

    fun createDateRange(start: LocalDate, end: LocalDate): IDateRangeInput?
}
