/*
 * Models the outcomes of a calendar price download: prices per date with their legend, nothing to
 * show, or a failure with an optional code.
 */
package com.draviria.android.feature.search.calendar.impl.domain.model

import com.draviria.android.feature.search.calendar.impl.ui.viewmodel.PriceLegend
import com.draviria.android.feature.search.calendar.impl.ui.widget.TravelCalendarPrice
import org.joda.time.LocalDate

internal sealed interface DownloadedPrices {
    data class Success(val prices: Map<LocalDate, TravelCalendarPrice>, val legend: PriceLegend) : DownloadedPrices
    data object Empty : DownloadedPrices
    data class Error(val code: String? = null) : DownloadedPrices
}
