/*
 * Privacy levels that a trip can have.
 */
package com.brilabex.travel.sdk.trips.model

enum class TripPrivacyLevel {
    PRIVATE,
    SHAREABLE,
    PUBLIC
}
