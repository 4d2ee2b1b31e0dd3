/*
 * Travel tip variant that carries a departure description, such as DeparturePlace or
 * CenterAndRadius.
 */
package com.draviria.android.search.travelresults.banner.model

interface ITravelTipBannerOrigin : ITravelTipBanner {
    val flyFrom: IFlyFrom
}
