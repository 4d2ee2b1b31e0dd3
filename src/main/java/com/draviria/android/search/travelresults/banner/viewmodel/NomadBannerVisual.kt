/*
 * Carries the nomad banner's picture as a drawable resource id plus four display strings, as an
 * IResultVisual.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import androidx.annotation.DrawableRes

import com.draviria.android.search.travelresults.viewmodel.IResultVisual

data class NomadBannerVisual(
    @DrawableRes val pictureResId: Int,
    val upperTitle: String,
    val lowerTitle: String,
    val content: String,
    val places: String
) : IResultVisual
