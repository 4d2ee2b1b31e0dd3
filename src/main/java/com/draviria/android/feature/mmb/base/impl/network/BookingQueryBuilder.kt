package com.draviria.android.feature.mmb.base.impl.network

import com.draviria.android.feature.mmb.base.api.network.IBookingQueryBuilder

internal class BookingQueryBuilder : IBookingQueryBuilder {
    /**
     * Each builder instance keeps its own version value, starting at "2".
     */
    private var version = "2"
}
