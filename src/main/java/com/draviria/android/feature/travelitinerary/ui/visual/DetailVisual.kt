/*
 * One labelled detail row: local drawable or remote icon, optional value.
 */
package com.draviria.android.feature.travelitinerary.ui.visual

import androidx.annotation.DrawableRes

data class DetailVisual(
    @DrawableRes val iconId: Int?,
    val iconUrl: String? = null,
    val label: String,
    val value: String?
)
