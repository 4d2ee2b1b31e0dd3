/*
 * Holds the picture, title and description resource ids plus the log value for one nomad trip
 * entry of type NOMAD_TRIP.
 */
package com.draviria.android.search.travelform.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NorthAmerica(
    @DrawableRes override val pictureResId: Int,
    @StringRes override val titleResId: Int,
    @StringRes override val descriptionResId: Int,
    override val logValue: String
) : INomadTrip {

    override val nomadItemType = NomadItemType.NOMAD_TRIP
}
