/*
 * Holds a latitude and longitude pair, each defaulting to 0.0.
 */
package com.draviria.android.feature.graphql.umbrella.network.type

data class GpsInput(
  val lat: Double = 0.0,
  val lng: Double = 0.0
)
