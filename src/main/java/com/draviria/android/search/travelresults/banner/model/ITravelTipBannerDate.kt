/*
 * Travel tip variant that carries a date span as Joda LocalDate values.
 */
package com.draviria.android.search.travelresults.banner.model

import org.joda.time.LocalDate

interface ITravelTipBannerDate : ITravelTipBanner {
    val dateFrom: LocalDate
    val dateTo: LocalDate
}
