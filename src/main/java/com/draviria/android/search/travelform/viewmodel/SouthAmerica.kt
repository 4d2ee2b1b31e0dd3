/*
 * A nomad trip card record that carries picture, title and description resources plus a log value.
 */
package com.draviria.android.search.travelform.viewmodel

data class SouthAmerica(
        override val pictureResId: Int,
        override val titleResId: Int,
        override val descriptionResId: Int,
        override val logValue: String) : INomadTrip {

    override val nomadItemType: NomadItemType
        get() = NomadItemType.NOMAD_TRIP
}
