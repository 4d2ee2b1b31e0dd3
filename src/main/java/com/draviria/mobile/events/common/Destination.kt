package com.draviria.mobile.events.common

/**
 * Where an event goes. Senders keep the events whose destinations they support.
 */
enum class Destination {
    Bigquery,
    Datadog,
    Exponea,
    Firebase,
    Logmole,
}
