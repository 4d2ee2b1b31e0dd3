/*
 * Holds the optional criteria of a prices calendar search, built from the shared search input
 * types; every field defaults to null, so callers pass only the criteria they have.
 */
package com.draviria.android.feature.search.calendar.impl.network.model

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.ICabinClassInputFactory
import com.draviria.android.feature.search.results.api.network.ICommonInputFactory
import com.draviria.android.feature.search.results.api.network.IPassengersInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@IgnoreNulls
@Keep
internal data class SearchPricesCalendarInput(
    val source: ICommonInputFactory.IIdsAndSlugsInput? = null,
    val destination: ICommonInputFactory.IIdsAndSlugsInput? = null,
    val dates: ICommonInputFactory.IDateRangeInput? = null,
    val passengers: IPassengersInputFactory.IPassengersInput? = null,
    val cabinClass: ICabinClassInputFactory.ICabinClassInput? = null
)
