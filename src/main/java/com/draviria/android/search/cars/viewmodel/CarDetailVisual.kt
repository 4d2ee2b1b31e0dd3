/*
 * Holds one car offer as display-ready strings and visibility flags, and extends JsonObject.
 */
package com.draviria.android.search.cars.viewmodel

import com.draviria.mobile.util.model.JsonObject

/**
 * The rating fields default to "N/A", "0" and hidden, and hasFreeCancellation defaults to false,
 * so callers can leave them out. imageUrl and providerImageUrl are the only nullable fields.
 * Equality compares every field, not just uniqueId.
 */
data class CarDetailVisual(
    val uniqueId: String,
    val imageUrl: String?,
    val providerImageUrl: String?,
    val label: String,
    val price: String,
    val seats: String,
    val doors: String,
    val transmission: String,
    val smallBaggage: String,
    val largeBaggage: String,
    val rating: String = "N/A",
    val isRatingVisible: Boolean = false,
    val ratingsCount: String = "0",
    val isRatingCountVisible: Boolean = false,
    val isAirConditionVisible: Boolean,
    val forDays: String,
    val mileage: String,
    val fuelPolicy: String,
    val hasFreeCancellation: Boolean = false,
    val pickUpLocationName: String,
    val pickUpLocationDescription: String,
    val dropOffLocationName: String,
    val dropOffLocationDescription: String
) : JsonObject()
