/*
 * Lists the four kinds of trip: one-way, return, multi-city and nomad.
 */
package com.draviria.android.feature.travelitinerary.domain

enum class TravelType {
    ONE_WAY,
    RETURN,
    MULTI_CITY,
    NOMAD
}
