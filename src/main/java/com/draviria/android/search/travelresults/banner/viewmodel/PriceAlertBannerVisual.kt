/*
 * A singleton IResultVisual for the price alert banner, carrying no data.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import com.draviria.android.search.travelresults.viewmodel.IResultVisual

object PriceAlertBannerVisual : IResultVisual
