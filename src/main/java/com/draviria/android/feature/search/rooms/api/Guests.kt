/*
 * Holds the guest counts: a number of adults, one by default, plus a list of children.
 */
package com.draviria.android.feature.search.rooms.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class Guests(
    val countAdults: Int = 1,
    val children: List<Child> = emptyList()
) : Parcelable, Serializable {

    /**
     * This is computed at construction and left out of the parcel; unparceling runs the
     * constructor, so it is computed again.
     */
    @IgnoredOnParcel
    val totalCount: Int = countAdults + children.size
}
