// Stands in for the renamed travel-guide SDK's com.brilabex.travel.sdk.places.model.geo.LatLngBounds (not served here).
package com.brilabex.travel.sdk.places.model.geo

data class LatLngBounds(
    val northEast: LatLng,
    val southWest: LatLng
)
