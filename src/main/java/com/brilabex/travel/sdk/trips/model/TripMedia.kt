/*
 * Model type exposing the square media identifier of trip media.
 */
package com.brilabex.travel.sdk.trips.model

class TripMedia {

    val squareMediaId: String
        get() = TODO()
}
