/*
 * Names where a navigation into search started; each constant is serialized as its spaced
 * lowercase serial name.
 */
package com.draviria.mobile.events.search

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class NavigationSource {
    @SerialName("deals")
    Deals,
    @SerialName("deeplink")
    Deeplink,
    @SerialName("explore destination")
    ExploreDestination,
    @SerialName("manage my booking list")
    ManageMyBookingList,
    @SerialName("notifications")
    Notifications,
    @SerialName("price alerts")
    PriceAlerts,
    @SerialName("quick action")
    QuickAction,
    @SerialName("search")
    Search,
    /**
     * Search and SearchForm are separate values, written as "search" and "search form".
     */
    @SerialName("search form")
    SearchForm,
}
