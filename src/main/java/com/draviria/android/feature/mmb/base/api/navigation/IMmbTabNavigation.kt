/*
 * Navigation entry points to a booking's detail or to search, each passing a tracking Source.
 */
package com.draviria.android.feature.mmb.base.api.navigation

import com.draviria.android.feature.tracking.event.model.common.Source

interface IMmbTabNavigation {
    fun showManageMyBookingDetail(authToken: String, bookingId: Int, deeplink: String? = null, source: Source)
    fun showSearch(source: Source)
}
