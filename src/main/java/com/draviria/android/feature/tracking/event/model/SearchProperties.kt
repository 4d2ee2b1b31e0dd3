/*
 * Passenger counts for infants, children and adults, kept as a plain serializable value.
 */
package com.draviria.android.feature.tracking.event.model

import com.squareup.moshi.JsonClass

import java.io.Serializable

/**
 * Moshi generates a JSON adapter for this class at compile time.
 */
@JsonClass(generateAdapter = true)
data class SearchProperties(
    val numberOfInfants: Int,
    val numberOfChildren: Int,
    val numberOfAdults: Int
) : Serializable
