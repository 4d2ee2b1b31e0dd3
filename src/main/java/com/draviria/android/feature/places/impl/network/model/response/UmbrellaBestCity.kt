/*
 * Holds one city with three required strings and an optional GPS position;
 * UmbrellaBestCityJsonAdapter rejects a null or missing string field.
 */
package com.draviria.android.feature.places.impl.network.model.response

import com.draviria.android.feature.places.impl.network.model.UmbrellaGps
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UmbrellaBestCity(
    val id: String,
    val legacyId: String,
    val name: String,
    val gps: UmbrellaGps?,
)
