/*
 * Adapter that exposes CommonInputFactory through ICommonInputFactory, forwarding each call
 * unchanged and returning the concrete request models as interface types. Only the LocalDate
 * overload of createDateRange is offered here; the DateRange and night-range builders are not
 * exposed by this adapter.
 */
package com.draviria.android.feature.search.results.impl.network.factory

import com.draviria.android.feature.search.results.api.network.ICommonInputFactory
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination

import kotlinx.datetime.LocalDate

class CommonInputDefaultFactory(
    private val factory: CommonInputFactory
) : ICommonInputFactory {
    override fun createDateRange(
        start: LocalDate,
        end: LocalDate
    ): ICommonInputFactory.IDateRangeInput? = factory.createDateRange(start, end)

    override fun createIdsAndSlugs(departure: Departure): ICommonInputFactory.IIdsAndSlugsInput? =
        factory.createIdsAndSlugs(departure)

    override fun createIdsAndSlugs(destination: Destination): ICommonInputFactory.IIdsAndSlugsInput? =
        factory.createIdsAndSlugs(destination)

}
