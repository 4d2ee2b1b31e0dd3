/*
 * Model type exposing whether a trip may be edited.
 */
package com.brilabex.travel.sdk.trips.model

class TripPrivileges {

    val edit: Boolean
        get() = TODO()
}
