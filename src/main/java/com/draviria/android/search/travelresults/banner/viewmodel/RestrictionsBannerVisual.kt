/*
 * Display data for the travel restrictions banner: icon string, its colour value, title,
 * description, button visibility and button label.
 */
package com.draviria.android.search.travelresults.banner.viewmodel

import com.draviria.android.search.travelresults.viewmodel.IResultVisual

data class RestrictionsBannerVisual(
    val icon: String,
    val iconColor: Int,
    val title: String,
    val description: String,
    val checkRestrictionsButtonVisibility: Boolean,
    val checkRestrictionsButtonText: String
) : IResultVisual
