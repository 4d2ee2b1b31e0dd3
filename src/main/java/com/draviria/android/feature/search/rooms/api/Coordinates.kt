/*
 * Holds an optional latitude and longitude, usable as a Parcelable, as Serializable or through
 * Moshi.
 */
package com.draviria.android.feature.search.rooms.api

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
@JsonClass(generateAdapter = true)
data class Coordinates(
    val lat: Float? = null,
    val lng: Float? = null
) : Parcelable, Serializable
