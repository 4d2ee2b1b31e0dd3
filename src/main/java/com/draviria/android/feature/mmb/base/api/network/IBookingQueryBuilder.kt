package com.draviria.android.feature.mmb.base.api.network

/**
 * Builds the query of the bookings and booking detail requests.
 */
interface IBookingQueryBuilder {

    fun locale(locale: String): IBookingQueryBuilder

    fun dateFrom(date: String): IBookingQueryBuilder

    fun dateTo(date: String): IBookingQueryBuilder

    fun buildQuery(): Map<String, String>
}
