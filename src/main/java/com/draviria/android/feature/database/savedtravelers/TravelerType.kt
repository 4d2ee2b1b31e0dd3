package com.draviria.android.feature.database.savedtravelers

/**
 * OWNER is the account's own traveler, CO_TRAVELER one with an account of their own, CHILD one
 * without an account who is under 15, REGULAR any other.
 */
enum class TravelerType {
    OWNER,
    CO_TRAVELER,
    CHILD,
    REGULAR
}
