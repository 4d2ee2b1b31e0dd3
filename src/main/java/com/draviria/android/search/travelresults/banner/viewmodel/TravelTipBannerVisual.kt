/*
 * Holds the finished texts, picture resource and button label of one travel tip banner shown among
 * the results.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import com.draviria.android.search.travelresults.viewmodel.IResultVisual

data class TravelTipBannerVisual(
    val title: String,
    val content: CharSequence,
    val pictureResId: Int,
    val actionButtonLabel: String
) : IResultVisual
