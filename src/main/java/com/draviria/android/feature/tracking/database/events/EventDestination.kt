package com.draviria.android.feature.tracking.database.events

/**
 * Where Loglady forwards a stored event.
 */
enum class EventDestination {
    Datadog,
    Exponea,
    Logz,
    Facebook,
    Firebase,
    Logmole,
}
