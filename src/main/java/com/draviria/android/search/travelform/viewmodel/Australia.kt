/*
 * Immutable nomad trip card for Australia that pairs picture, title and description resources with
 * a logging value. Its item type is always NOMAD_TRIP.
 */
package com.draviria.android.search.travelform.viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Australia(@DrawableRes override val pictureResId: Int,
                     @StringRes override val titleResId: Int,
                     @StringRes override val descriptionResId: Int,
                     override val logValue: String) : INomadTrip {

    override val nomadItemType = NomadItemType.NOMAD_TRIP
}
