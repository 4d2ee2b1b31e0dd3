/*
 * Collects an optional locale and date range through chained setters and turns them into a
 * query-parameter map, where a repeated setter call overwrites the earlier value.
 */
package com.draviria.android.feature.mmb.base.impl.network

import com.draviria.android.feature.mmb.base.api.network.IBookingQueryBuilder

internal class BookingQueryBuilder : IBookingQueryBuilder {
    private var version = "2"
    private var locale: String? = null
    private var dateFrom: String? = null
    private var dateTo: String? = null

    /**
     * Each setter stores its value and returns this same builder, so calls can be chained in any
     * order before buildQuery.
     */
    override fun locale(locale: String): IBookingQueryBuilder = apply { this.locale = locale }

    override fun dateFrom(date: String): IBookingQueryBuilder = apply { dateFrom = date }

    override fun dateTo(date: String): IBookingQueryBuilder = apply { dateTo = date }

    /**
     * "v" is always sent; the other keys only when their setter was called.
     */
    override fun buildQuery(): Map<String, String> {
        // A new map is created on each call, so setter calls made later do not change maps already
        // returned.
        val map = mutableMapOf("v" to version)
        locale?.let { map["locale"] = it }
        dateFrom?.let { map["date_from"] = it }
        dateTo?.let { map["date_to"] = it }
        return map
    }
}
